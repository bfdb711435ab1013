/*
 * Lists other apps by name and logo through RowAdapter. Tapping a row opens that app's link with
 * an ACTION_VIEW intent.
 */
package kannada.video.status.developerps.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kannada.video.status.developerps.model.MoreAppData;
import kannada.video.status.developerps.util.Utils;

public class MoreAppListAdapter extends RowAdapter<MoreAppData> {

    public MoreAppListAdapter(Activity activity, List<MoreAppData> adapterList) {
        super(activity, adapterList);
    }

    @Override
    protected void bind(MoreAppData adapterData, int position, TextView tvTitle, ImageView img, View itemView) {
        tvTitle.setText(adapterData.name);
        Utils.loadImage(activity, adapterData.logo, img);
        // Any app that handles the link can respond. If none can, startActivity throws
        // ActivityNotFoundException.
        itemView.setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapterData.link))));
    }
}
