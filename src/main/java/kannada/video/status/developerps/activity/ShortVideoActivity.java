/*
 * Adds auto-advance to the base player for the short-video list.
 */
package kannada.video.status.developerps.activity;

import android.os.Bundle;

import java.util.List;

import kannada.video.status.developerps.model.VideoStatusData;
import kannada.video.status.developerps.util.Constants;

/** Plays the short videos from the "position" extra on, each one after the last. */
public class ShortVideoActivity extends VideoStatusPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate has already started the first video, so this listener is attached
        // after playback begins.
        super.onCreate(savedInstanceState);
        videoView.setOnCompletionListener(mediaPlayer -> {
            // Stops at the last item. With 3 videos, finishing index 2 leaves position at 2 and
            // playback ends.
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
