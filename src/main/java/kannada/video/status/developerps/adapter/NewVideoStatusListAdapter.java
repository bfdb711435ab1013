/*
 * Binds NewVideoStatusData to rows of the shared video-status layout: title, category and
 * thumbnail, plus a native ad slot on every fifth row. A tap opens NewVideoStatusPlayerActivity at
 * the tapped index and then notifies the optional ClickAdapter. The index passed is the adapter
 * position, so adapterList must be the same list the player reads, in the same order.
 */
package kannada.video.status.developerps.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kannada.video.status.developerps.R;
import kannada.video.status.developerps.activity.NewVideoStatusPlayerActivity;
import kannada.video.status.developerps.ads.GlobalAdx;
import kannada.video.status.developerps.model.NewVideoStatusData;
import kannada.video.status.developerps.util.Utils;

/**
 * Adapter for the new list. It uses the same row layout, adds a category line, and passes the
 * index into Constants.newVideoStatusDataList.
 */
public class NewVideoStatusListAdapter extends RecyclerView.Adapter<NewVideoStatusListAdapter.MyViewHolder> {
    /**
     * The Context used for image loading, for ads and for starting the player.
     */
    private Activity activity;
    /**
     * Held by reference. Changes to this list appear only after the caller notifies the adapter.
     */
    private List<NewVideoStatusData> adapterList;
    /**
     * Stays null until NewVideoStatusAdapterInterface is called; taps still open the player while
     * it is null.
     */
    private ClickAdapter clickAdapter;

    /**
     * Told of each tap on an item, besides the player that the tap opens.
     */
    public interface ClickAdapter {
        void onClickNewVideoStatusItem(int position, NewVideoStatusData newVideoStatusData);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvCategory;
        private ImageView img;
        private LinearLayout llAds;
        /**
         * Holds the native ad. llAds is the wrapper whose visibility onBindViewHolder switches on
         * and off.
         */
        FrameLayout nativeAdContainer;

        LinearLayout llNativeAds;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvCategory = view.findViewById(R.id.tvCategory);
            img = view.findViewById(R.id.img);
            llAds = view.findViewById(R.id.llAds);
            nativeAdContainer = view.findViewById(R.id.native_container);

            // Only this adapter fills tvCategory, so it is made visible for every holder it
            // creates.
            tvCategory.setVisibility(View.VISIBLE);
        }
    }

    public NewVideoStatusListAdapter(Activity activity, List<NewVideoStatusData> adapterList) {
        this.activity = activity;
        this.adapterList = adapterList;
    }

    /**
     * Registers the tap listener. Passing null turns the callback off again.
     */
    public void NewVideoStatusAdapterInterface(ClickAdapter clickAdapter) {
        this.clickAdapter = clickAdapter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the layout params come from the RecyclerView but the view is
        // not added twice.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_video_status_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewVideoStatusData adapterData = adapterList.get(position);
        holder.tvTitle.setText(adapterData.getName());
        holder.tvCategory.setText(adapterData.getCategory());

        Utils.loadImage(activity, adapterData.getThumb(), holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the regular list, this one opens the player directly, with no
                // full-screen ad first.
                Intent intent = new Intent(activity, NewVideoStatusPlayerActivity.class);
                // Passes the position captured at bind time. It matches the list index as long as
                // the list has not changed between bind and tap.
                intent.putExtra("position", position);
                activity.startActivity(intent);
                // Runs after startActivity, so the listener cannot stop the player from opening.
                if (clickAdapter != null) {
                    clickAdapter.onClickNewVideoStatusItem(position, adapterData);
                }
            }
        });
        // Both branches set visibility, because recycled holders keep the state of their
        // previous row.
        if (getItemViewType(position) == 0) {
            holder.llAds.setVisibility(View.VISIBLE);
            // A new native ad load starts every time an ad row is bound, including each rebind
            // during scrolling.
            GlobalAdx.loadNative(activity, holder.nativeAdContainer);
        } else {
            holder.llAds.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    // Type 0 marks every fifth item (after the first) as carrying a native ad.
    @Override
    public int getItemViewType(int position) {
        // Same rule as the regular list: type 0 only at 5, 10, 15 and so on, never at 0.
        if (position == 0) {
            return 1;
        } else if (position % 5 == 0) {
            return 0;
        }
        return 1;
    }
}
