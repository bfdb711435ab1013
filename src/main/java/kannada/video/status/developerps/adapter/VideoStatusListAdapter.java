/*
 * Builds the regular video list: each row shows the item's name and thumbnail. A tap first goes
 * through GlobalAdx.showFullScreenAds, whose completion callback starts VideoStatusPlayerActivity
 * with the bound position. getItemViewType marks some positions as ad rows, but onCreateViewHolder
 * inflates the same layout for every type. onBindViewHolder alone therefore decides, from
 * getItemViewType, whether the holder's llAds area is shown and a native ad is loaded into its
 * container.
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
import kannada.video.status.developerps.activity.VideoStatusPlayerActivity;
import kannada.video.status.developerps.ads.GlobalAdx;
import kannada.video.status.developerps.model.VideoStatusData;
import kannada.video.status.developerps.util.Utils;

/**
 * Adapter for the regular list. The player receives only the item index, so that index refers
 * to Constants.videoStatusDataList order.
 */
public class VideoStatusListAdapter extends RecyclerView.Adapter<VideoStatusListAdapter.MyViewHolder> {
    private Activity activity;
    private List<VideoStatusData> adapterList;

    /**
     * Looks up the four views once per inflated row, so later binds reuse them instead of
     * searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView img;
        private LinearLayout llAds;
        /**
         * Unlike the other fields it is package-private; GlobalAdx.loadNative receives it on ad
         * rows.
         */
        FrameLayout nativeAdContainer;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            img = view.findViewById(R.id.img);
            llAds = view.findViewById(R.id.llAds);
            nativeAdContainer = view.findViewById(R.id.native_container);
        }
    }

    public VideoStatusListAdapter(Activity activity, List<VideoStatusData> adapterList) {
        this.activity = activity;
        this.adapterList = adapterList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same row. The type only decides whether the ad area is
        // shown.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_video_status_list, parent, false);
        // llAds visibility is not set here; the first bind sets it.
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so get stays inside the list.
        VideoStatusData adapterData = adapterList.get(position);
        holder.tvTitle.setText(adapterData.getName());

        Utils.loadImage(activity, adapterData.getThumb(), holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player opens only once the full-screen ad callback completes.
                GlobalAdx.showFullScreenAds(activity, new GlobalAdx.onAdWorkCompletedListener() {
                    @Override
                    public void onAdWorkCompleted() {
                        Intent intent = new Intent(activity, VideoStatusPlayerActivity.class);
                        // The position is fixed when the row is bound. Tapping the second row
                        // sends 1, and AppTest expects the player to play the item at index 1.
                        intent.putExtra("position", position);
                        activity.startActivity(intent);
                    }
                });
            }
        });
        // Holders are recycled, so both branches set llAds visibility. Otherwise an ad row's
        // visible area would carry over to a plain row.
        if (getItemViewType(position) == 0) {
            holder.llAds.setVisibility(View.VISIBLE);
            // Runs on every bind of an ad row, so scrolling an ad row back into view asks for a
            // native ad again.
            GlobalAdx.loadNative(activity, holder.nativeAdContainer);
        } else {
            holder.llAds.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The activity builds this adapter only with a non-null list.
        return adapterList.size();
    }

    // Type 0 marks every fifth item (after the first) as carrying a native ad.
    @Override
    public int getItemViewType(int position) {
        // Position 0 would pass the modulo test, so it is checked first. For example, 5, 10
        // and 15 return 0, while 0 to 4 and 6 to 9 return 1.
        if (position == 0) {
            return 1;
        } else if (position % 5 == 0) {
            return 0;
        }
        return 1;
    }
}
