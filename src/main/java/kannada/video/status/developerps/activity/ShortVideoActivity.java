package kannada.video.status.developerps.activity;

import android.os.Bundle;

import java.util.List;

import kannada.video.status.developerps.model.VideoStatusData;
import kannada.video.status.developerps.util.Constants;

/**
 * Plays Constants.shortVideoDataList from the "position" extra (0 when absent); when one video
 * completes, the next one starts.
 */
public class ShortVideoActivity extends VideoStatusPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView.setOnCompletionListener(mediaPlayer -> {
            if (position + 1 < videoList().size()) {
                position++;
                play();
            }
        });
    }

    @Override
    List<? extends VideoStatusData> videoList() {
        return Constants.shortVideoDataList;
    }
}
