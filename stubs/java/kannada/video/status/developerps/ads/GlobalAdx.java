/* Stand-in for the app's ad helper: no ad loads, ad slots stay empty, the full-screen gate lets the caller through. */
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
