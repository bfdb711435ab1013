package kannada.video.status.developerps.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kannada.video.status.developerps.R;
import kannada.video.status.developerps.ads.GlobalAdx;
import kannada.video.status.developerps.model.NewVideoStatusData;
import kannada.video.status.developerps.model.VideoStatusData;
import kannada.video.status.developerps.util.Constants;
import kannada.video.status.developerps.util.Utils;

/**
 * Shows one of two shared lists from Constants. The FLAG extra picks the new list (true) or the
 * regular list (false, also the default).
 */
public class VideoStatusActivity extends AppCompatActivity {

    Activity context;
    Boolean isNewData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_status);
        context = this;

        LinearLayout llAds = (LinearLayout) findViewById(R.id.llBanner);
        GlobalAdx.loadBanner(context, llAds);

        if (getIntent() != null) {
            isNewData = getIntent().getBooleanExtra("FLAG", false);
        }
        ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView rvVideoStatus = (RecyclerView) findViewById(R.id.rvVideoStatus);

        if (isNewData) {
            tvTitle.setText(R.string.new_video_status);
            // If the shared list is null, no adapter is set and the list stays empty.
            if (Constants.newVideoStatusDataList != null) {
                NewVideoStatusListAdapter popularAdapter = new NewVideoStatusListAdapter(context, Constants.newVideoStatusDataList);
                rvVideoStatus.setAdapter(popularAdapter);
            }
        } else {
            tvTitle.setText(R.string.video_status);
            if (Constants.videoStatusDataList != null) {
                VideoStatusListAdapter popularAdapter = new VideoStatusListAdapter(context, Constants.videoStatusDataList);
                rvVideoStatus.setAdapter(popularAdapter);
            }
        }
    }

    /**
     * Adapter for the regular list. The player receives only the item index, so that index refers
     * to Constants.videoStatusDataList order.
     */
    public class VideoStatusListAdapter extends RecyclerView.Adapter<VideoStatusListAdapter.MyViewHolder> {
        private Activity activity;
        private List<VideoStatusData> adapterList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTitle;
            private ImageView img;
            private LinearLayout llAds;
            FrameLayout nativeAdContainer;

            public MyViewHolder(View view) {
                super(view);
                tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                img = (ImageView) view.findViewById(R.id.img);
                llAds = (LinearLayout) view.findViewById(R.id.llAds);
                nativeAdContainer = (FrameLayout) view.findViewById(R.id.native_container);
            }
        }

        public VideoStatusListAdapter(Activity activity, List<VideoStatusData> albumList) {
            this.activity = activity;
            this.adapterList = albumList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both view types inflate the same row. The type only decides whether the ad area is
            // shown.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_video_status_list, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            VideoStatusData adapterData = adapterList.get(position);
            holder.tvTitle.setText(adapterData.getName());

            Utils.loadImage(activity, adapterData.getThumb(), holder.img);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player opens only once the full-screen ad callback completes.
                    GlobalAdx.showFullScreenAds(VideoStatusActivity.this, new GlobalAdx.onAdWorkCompletedListener() {
                        @Override
                        public void onAdWorkCompleted() {
                            Intent intent = new Intent(context, VideoStatusPlayerActivity.class);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });
                }
            });
            // Holders are recycled, so both branches set llAds visibility. Otherwise an ad row's
            // visible area would carry over to a plain row.
            if (getItemViewType(position) == 0) {
                holder.llAds.setVisibility(View.VISIBLE);
                GlobalAdx.loadNative(context, holder.nativeAdContainer);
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

    /**
     * Adapter for the new list. It uses the same row layout, adds a category line, and passes the
     * index into Constants.newVideoStatusDataList.
     */
    public class NewVideoStatusListAdapter extends RecyclerView.Adapter<NewVideoStatusListAdapter.MyViewHolder> {
        private Activity activity;
        private List<NewVideoStatusData> adapterList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTitle, tvCategory;
            private ImageView img;
            private LinearLayout llAds;
            FrameLayout nativeAdContainer;

            LinearLayout llNativeAds;

            public MyViewHolder(View view) {
                super(view);
                tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                tvCategory = (TextView) view.findViewById(R.id.tvCategory);
                img = (ImageView) view.findViewById(R.id.img);
                llAds = (LinearLayout) view.findViewById(R.id.llAds);
                nativeAdContainer = (FrameLayout) view.findViewById(R.id.native_container);

                // Only this adapter fills tvCategory, so it is made visible for every holder it
                // creates.
                tvCategory.setVisibility(View.VISIBLE);
            }
        }

        public NewVideoStatusListAdapter(Activity activity, List<NewVideoStatusData> albumList) {
            this.activity = activity;
            this.adapterList = albumList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
                    Intent intent = new Intent(context, NewVideoStatusPlayerActivity.class);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            // Both branches set visibility, because recycled holders keep the state of their
            // previous row.
            if (getItemViewType(position) == 0) {
                holder.llAds.setVisibility(View.VISIBLE);
                GlobalAdx.loadNative(context, holder.nativeAdContainer);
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

}
