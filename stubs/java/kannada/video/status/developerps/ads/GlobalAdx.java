/* Stand-in for the app's ad helper (the ad network is not rebuilt here): no ad ever loads, banner and
 * native slots stay empty, and the full-screen gate lets the caller through at once. */
package kannada.video.status.developerps.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class GlobalAdx {

    public interface onAdWorkCompletedListener {
        void onAdWorkCompleted();
    }

    public static void loadFullScreen(Activity activity) {
    }

    public static void loadBanner(Activity activity, LinearLayout container) {
    }

    public static void loadNative(Activity activity, FrameLayout container) {
    }

    public static void showFullScreenAds(Activity activity, onAdWorkCompletedListener listener) {
        listener.onAdWorkCompleted();
    }
}
