/*
 * Fills short-video rows from ShortVideoData: the name becomes the title, and Utils.loadImage
 * loads the thumbnail. A tap first starts the player with the bound position and then, if a
 * ClickAdapter is registered, tells it too.
 */
package kannada.video.status.developerps.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kannada.video.status.developerps.activity.ShortVideoActivity;
import kannada.video.status.developerps.model.ShortVideoData;
import kannada.video.status.developerps.util.Utils;

/** A row of short videos. A tap opens ShortVideoActivity at that index of Constants.shortVideoDataList. */
public class ShortVideoListAdapter extends RowAdapter<ShortVideoData> {
    private ClickAdapter clickAdapter;

    /** Told of each tap on an item, besides the player that the tap opens. */
    public interface ClickAdapter {
        void onClickShortVideoItem(int position, ShortVideoData shortVideoData);
    }

    /**
     * Only stores the listener. Passing null turns off the extra callback, and taps still open the
     * player.
     */
    public void ShortVideoAdapterInterface(ClickAdapter clickAdapter) {
        this.clickAdapter = clickAdapter;
    }

    public ShortVideoListAdapter(Activity activity, List<ShortVideoData> adapterList) {
        super(activity, adapterList);
    }

    @Override
    protected void bind(ShortVideoData adapterData, int position, TextView tvTitle, ImageView img, View itemView) {
        tvTitle.setText(adapterData.getName());
        Utils.loadImage(activity, adapterData.getThumb(), img);
        itemView.setOnClickListener(view -> {
            // The position is the one captured when this row was bound, so the second item sends
            // 1.
            activity.startActivity(new Intent(activity, ShortVideoActivity.class).putExtra("position", position));
            if (clickAdapter != null) {
                clickAdapter.onClickShortVideoItem(position, adapterData);
            }
        });
    }
}
