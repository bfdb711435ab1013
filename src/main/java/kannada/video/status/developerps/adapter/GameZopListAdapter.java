/*
 * Shows a list of drawable resource ids as images in the shared RowAdapter rows. The title view is
 * left untouched and no click handling is added.
 */
package kannada.video.status.developerps.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class GameZopListAdapter extends RowAdapter<Integer> {

    public GameZopListAdapter(Activity activity, List<Integer> drawables) {
        super(activity, drawables);
    }

    @Override
    protected void bind(Integer adapterData, int position, TextView tvTitle, ImageView img, View itemView) {
        img.setImageResource(adapterData);
    }
}
