/*
 * Thin static wrappers over the AndroidX runtime-permission calls.
 */
package kannada.video.status.developerps.StatusServerGalaxy.main.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static boolean hasPermission(Activity activity, String permission) {
        // Any result other than PERMISSION_GRANTED counts as not held.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The request is asynchronous: the answer arrives later in the activity's
        // onRequestPermissionsResult, carrying this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Returns true after the user has denied the permission once without choosing not to be
        // asked again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
