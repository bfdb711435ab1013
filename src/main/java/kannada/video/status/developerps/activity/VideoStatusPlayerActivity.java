/*
 * Base video player. play shows the item at the shared position field, and subclasses change the
 * source list by overriding videoList.
 */
package kannada.video.status.developerps.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kannada.video.status.developerps.R;
import kannada.video.status.developerps.model.VideoStatusData;
import kannada.video.status.developerps.util.Constants;

/** Plays the "position" item of videoList(), which the other players override. */
public class VideoStatusPlayerActivity extends AppCompatActivity {

    VideoView videoView;
    TextView tvTitle;
    /**
     * Index into videoList(). Subclasses change it and then call play again.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        videoView = findViewById(R.id.videoView);
        tvTitle = findViewById(R.id.tvTitle);
        // Falls back to the first video when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        play();
    }

    List<? extends VideoStatusData> videoList() {
        return Constants.videoStatusDataList;
    }

    void play() {
        // position must be inside the list, or get throws.
        VideoStatusData videoData = videoList().get(position);
        tvTitle.setText(videoData.getName());
        videoView.setVideoURI(Uri.parse(videoData.getVideo()));
        // VideoView starts playback once the source is prepared.
        videoView.start();
    }
}
