/*
 * Connects the ShowWallpaper activity's view fields to the views in its layout and later detaches
 * them. The two-argument constructor looks up each of seven IDs under a source view, checks the
 * view's type and stores it on the target. unbind clears the same fields. The one-argument
 * constructor searches the activity window's decor view, so it only works after the layout has
 * been set.
 */
package kannada.video.status.developerps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import kannada.video.status.developerps.R;

public class ShowWallpaper_ViewBinding implements Unbinder {
  private ShowWallpaper target;

  public ShowWallpaper_ViewBinding(ShowWallpaper target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowWallpaper_ViewBinding(ShowWallpaper target, View source) {
    this.target = target;

    target.imgMainBG = Utils.findRequiredViewAsType(source, R.id.imgMainBG, "field 'imgMainBG'", ImageView.class);
    target.linearBtm = Utils.findRequiredViewAsType(source, R.id.linearBtm, "field 'linearBtm'", LinearLayout.class);
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    // The layout ID is viewpager while the field is mRecyclerView. The quoted text in each call
    // only labels the error raised when a view is missing or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mRecyclerView'", RecyclerViewPager.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", FloatingActionButton.class);
    target.btnSetWall = Utils.findRequiredViewAsType(source, R.id.btnSetWall, "field 'btnSetWall'", FloatingActionButton.class);
    target.btnHart = Utils.findRequiredViewAsType(source, R.id.btnHart, "field 'btnHart'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ShowWallpaper target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMainBG = null;
    target.linearBtm = null;
    target.toolTitle = null;
    target.mRecyclerView = null;
    target.btnShare = null;
    target.btnSetWall = null;
    target.btnHart = null;
  }
}
