/*
 * Shows the wallpaper list by reusing the video-status screen layout, retitled to Wallpapers, with
 * a back button that finishes the activity. The list comes directly from
 * Constants.wallpaperDataList, the same list ShowWallpaper pages through.
 */
package kannada.video.status.developerps.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import kannada.video.status.developerps.R;
import kannada.video.status.developerps.adapter.WallpaperListAdapter;
import kannada.video.status.developerps.util.Constants;

public class WallpaperListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_status);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.wallpapers);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        RecyclerView rvWallpaper = findViewById(R.id.rvVideoStatus);
        rvWallpaper.setAdapter(new WallpaperListAdapter(this, Constants.wallpaperDataList));
    }
}
