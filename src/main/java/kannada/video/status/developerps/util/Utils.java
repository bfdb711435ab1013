/*
 * Static helpers: Glide image loading into an ImageView, a tap animation, and one shared progress
 * dialog that showProgressDialog replaces and hideProgressDialog clears.
 */
package kannada.video.status.developerps.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Utils {
    /** True while the home screen is in front; HomeFragment clears it when it opens the saver. */
    public static boolean isDashboard = true;
    /**
     * At most one dialog is tracked; showing another first dismisses the current one.
     */
    private static ProgressDialog progressDialog;

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }

    /** A short press-and-release scale of a tapped view. */
    public static void animationPopUp(Activity activity, View view) {
        // Shrinks to 90% over 100 ms, then the end action grows it back over another 100 ms.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100));
    }

    public static void showProgressDialog(Context context) {
        hideProgressDialog();
        progressDialog = ProgressDialog.show(context, null, "Loading...", true, false);
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so a second hide does nothing.
        progressDialog = null;
    }
}
