/*
 * Feeds status images into the base RowAdapter and loads each thumbnail from its path with Glide.
 * Row taps become an Rx stream of positions. setItems replaces the whole list and redraws it, and
 * getItemAtPosition maps an emitted position back to its image.
 */
package kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kannada.video.status.developerps.adapter.RowAdapter;
import kannada.video.status.developerps.StatusServerGalaxy.model.ImageModel;
import rx.Observable;
import rx.subjects.PublishSubject;

/** The recent status images; getOnItemClicks() emits the position of each tapped image. */
public class RecentImageListAdapter extends RowAdapter<ImageModel> {
    /**
     * A PublishSubject does not replay, so a subscriber sees only taps made after it subscribes.
     */
    private final PublishSubject<Integer> onItemClicks = PublishSubject.create();

    public RecentImageListAdapter() {
        // No activity is passed in, and this subclass never uses one; Glide loads through the
        // ImageView instead.
        super(null, new ArrayList<>());
    }

    public void setItems(List<ImageModel> images) {
        adapterList.clear();
        adapterList.addAll(images);
        notifyDataSetChanged();
    }

    public ImageModel getItemAtPosition(int position) {
        return adapterList.get(position);
    }

    public Observable<Integer> getOnItemClicks() {
        return onItemClicks;
    }

    @Override
    protected void bind(ImageModel image, int position, TextView tvTitle, ImageView img, View itemView) {
        Glide.with(img).load(image.getPath()).into(img);
        // Emits the position captured at bind time. setItems redraws every row, so the listeners
        // get rebound with current positions.
        itemView.setOnClickListener(view -> onItemClicks.onNext(position));
    }
}
