/*
 * Base adapter for rows that all use the raw_video_status_list layout. onCreateViewHolder inflates
 * that layout, and onBindViewHolder looks up tvTitle and img again on every bind. It then passes
 * them, the item at that position and the item view to the subclass's bind, which sets the text,
 * the image and the click.
 */
package kannada.video.status.developerps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kannada.video.status.developerps.R;

/** A list shown in raw_video_status_list items; each subclass fills an item's title, image and tap. */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Activity activity;
    protected List<T> adapterList;

    protected RowAdapter(Activity activity, List<T> adapterList) {
        this.activity = activity;
        this.adapterList = adapterList;
    }

    /**
     * Called on every bind. A recycled view keeps the last listener it was given, so the subclass
     * sets its click listener here each time.
     */
    protected abstract void bind(T adapterData, int position, TextView tvTitle, ImageView img, View itemView);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_video_status_list, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        bind(adapterList.get(position), position, itemView.findViewById(R.id.tvTitle), itemView.findViewById(R.id.img), itemView);
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }
}
