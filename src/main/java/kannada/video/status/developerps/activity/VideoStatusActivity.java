/*
 * Shows a list of video statuses in a RecyclerView under a banner ad. The boolean extra FLAG
 * chooses between the new list and the regular list; both are static fields on Constants that must
 * be filled before this activity starts. If the chosen list is null, the title is still set but no
 * adapter is attached, so the list stays empty. The back image only finishes the activity.
 */
package kannada.video.status.developerps.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import kannada.video.status.developerps.R;
import kannada.video.status.developerps.adapter.NewVideoStatusListAdapter;
import kannada.video.status.developerps.adapter.VideoStatusListAdapter;
import kannada.video.status.developerps.ads.GlobalAdx;
import kannada.video.status.developerps.util.Constants;

public class VideoStatusActivity extends AppCompatActivity {

    Activity context;
    boolean isNewData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_status);
        context = this;

        LinearLayout llAds = findViewById(R.id.llBanner);
        GlobalAdx.loadBanner(context, llAds);

        if (getIntent() != null) {
            // A missing extra reads as false, so the regular list and title are used.
            isNewData = getIntent().getBooleanExtra("FLAG", false);
        }
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView tvTitle = findViewById(R.id.tvTitle);


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView rvVideoStatus = findViewById(R.id.rvVideoStatus);

        if (isNewData) {
            tvTitle.setText(R.string.new_video_status);
            // This is only a null check; an empty list still gets an adapter and simply shows no
            // rows.
            if (Constants.newVideoStatusDataList != null) {
                NewVideoStatusListAdapter adapter = new NewVideoStatusListAdapter(context, Constants.newVideoStatusDataList);
                rvVideoStatus.setAdapter(adapter);
            }
        } else {
            tvTitle.setText(R.string.video_status);
            if (Constants.videoStatusDataList != null) {
                VideoStatusListAdapter adapter = new VideoStatusListAdapter(context, Constants.videoStatusDataList);
                rvVideoStatus.setAdapter(adapter);
            }
        }
    }
}
