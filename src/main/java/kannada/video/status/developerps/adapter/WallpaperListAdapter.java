/*
 * Wallpaper rows: each WallpaperData name is the title, and its image (not a thumbnail) fills the
 * picture. A tap opens ShowWallpaper with the bound position.
 */
package kannada.video.status.developerps.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kannada.video.status.developerps.activity.ShowWallpaper;
import kannada.video.status.developerps.model.WallpaperData;
import kannada.video.status.developerps.util.Utils;

public class WallpaperListAdapter extends RowAdapter<WallpaperData> {

    public WallpaperListAdapter(Activity activity, List<WallpaperData> adapterList) {
        super(activity, adapterList);
    }

    @Override
    protected void bind(WallpaperData adapterData, int position, TextView tvTitle, ImageView img, View itemView) {
        tvTitle.setText(adapterData.getName());
        Utils.loadImage(activity, adapterData.getImage(), img);
        // Only the index travels in the intent. Tapping the second row sends 1, and AppTest then
        // sees the title w1 on the opened screen.
        itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity, ShowWallpaper.class).putExtra("position", position)));
    }
}
