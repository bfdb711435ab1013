/*
 * Builds an alert with a title, a message and a single OK button whose click goes to the given
 * listener. The dialog is returned without being shown, so the caller must call show.
 */
package kannada.video.status.developerps.StatusServerGalaxy.main.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFactory {

    public static Dialog createSimpleOkErrorDialog(Activity activity, String title, String message,
                                                   DialogInterface.OnClickListener okListener) {
        // With a null listener, OK simply dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .create();
    }
}
