/*
 * Lists the recent status images in a RecyclerView and opens the viewer for the one tapped. The
 * list is read once, on the main thread, when the activity is created.
 */
package kannada.video.status.developerps.StatusServerGalaxy.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import kannada.video.status.developerps.R;
import kannada.video.status.developerps.StatusServerGalaxy.StatusApplication;
import kannada.video.status.developerps.StatusServerGalaxy.imageslider.ImageSliderActivity;
import kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen.RecentImageListAdapter;

public class StatusServerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_server);
        RecentImageListAdapter adapter = new RecentImageListAdapter();
        adapter.setItems(((StatusApplication) getApplication()).getAppComponent().fileHelper().getRecentImages());
        // The adapter emits a position, and the item at that position is sent as a Parcelable. The
        // imageType extra of 0 is not read by ImageSliderActivity.
        adapter.getOnItemClicks().subscribe(position -> startActivity(new Intent(this, ImageSliderActivity.class)
                .putExtra("imageType", 0).putExtra("imageData", adapter.getItemAtPosition(position))));
        ((RecyclerView) findViewById(R.id.rvStatus)).setAdapter(adapter);
    }
}
