/*
 * Starts the app from its launch intent, follows SplashActivity into DrawerActivity and waits for
 * the four content rows. It then prints each visible row's title and the bound title of every item
 * in it, one line per row.
 */
package kannada.video.status.developerps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kannada.video.status.developerps.activity.AppTest;
import kannada.video.status.developerps.activity.SplashActivity;

/** The app's host: opens it as the launcher does and prints the home rows (README, Start). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        AppTest.waitFor(splash::isFinishing);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // VISIBLE is 0 while INVISIBLE and GONE are positive, so the sum equals VISIBLE only when
        // all four rows are visible. waitFor gives up after about 10 s, and the test goes on
        // regardless.
        AppTest.waitFor(() -> home.findViewById(R.id.llVideoStatus).getVisibility() + home.findViewById(R.id.llNewVideoStatus).getVisibility()
                + home.findViewById(R.id.llWallpaper).getVisibility() + home.findViewById(R.id.llShortVideo).getVisibility() == View.VISIBLE);
        System.out.println("Home screen of " + home.getTitle() + ":");
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.llBanner).getParent();
        // Starts at index 1, skipping the first child of llBanner's parent.
        for (int i = 1; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            // Read before the visibility check, so even a hidden row must end with a RecyclerView
            // or the cast fails.
            RecyclerView.Adapter items = ((RecyclerView) row.getChildAt(row.getChildCount() - 1)).getAdapter();
            if (row.getVisibility() != View.VISIBLE) continue;
            StringBuilder line = new StringBuilder("  " + ((TextView) row.getChildAt(0)).getText() + ":");
            for (int p = 0; p < items.getItemCount(); p++) {
                // Creates and binds a fresh holder with the row as parent, without attaching it,
                // just to read the title the adapter would set.
                RecyclerView.ViewHolder holder = items.createViewHolder(row, items.getItemViewType(p));
                items.bindViewHolder(holder, p);
                CharSequence name = ((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText();
                // An empty title prints its 1-based slot, so an untitled first item becomes [tile
                // 1].
                line.append(" [").append(name.length() == 0 ? "tile " + (p + 1) : name).append("]");
            }
            System.out.println(line);
        }
    }
}
