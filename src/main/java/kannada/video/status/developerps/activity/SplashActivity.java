/*
 * Shows a splash screen, fetches remote settings, then opens DrawerActivity. onCreate starts a
 * full-screen ad load and sends a GET request for JSON. The URL comes from the native
 * MoreAppListPrmList, and the app's package name is added as a query parameter. A response stores
 * ad unit IDs and an icon value in SaveData. If a non-empty newpackage arrives and update prompts
 * are still enabled, an update dialog appears, and each of its buttons calls nextScreenOpen.
 * Otherwise, and on a network error, nextScreenOpen runs directly and switches screens one second
 * later.
 */
package kannada.video.status.developerps.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import kannada.video.status.developerps.DrawerActivity;
import kannada.video.status.developerps.R;
import kannada.video.status.developerps.ads.GlobalAdx;
import kannada.video.status.developerps.util.SaveData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    SaveData saveData;

    static {
        // Loads native-lib when the class is first initialised; MoreAppListPrmList is bound to it
        // and would throw UnsatisfiedLinkError if called before loading.
        System.loadLibrary("native-lib");
    }

    public static native String MoreAppListPrmList();

    /**
     * The package name from the response is appended to this prefix to build the web store link.
     */
    String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        saveData = new SaveData(this);

        GlobalAdx.loadFullScreen(this);

        callMoreApp();
    }

    private void nextScreenOpen() {
        // finish runs after startActivity so the splash leaves the back stack and Back from the
        // drawer does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    private void callMoreApp() {

        Rx2AndroidNetworking.get(MoreAppListPrmList())
                .addQueryParameter("package", getPackageName())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // Only the first element of googleadx is read. A missing key or an
                            // empty array leaves the stored IDs as they were. A missing field
                            // inside the element throws, which skips the icon and update steps.
                            if (response.has("googleadx")) {
                                JSONArray jsonArray = response.getJSONArray("googleadx");
                                if (jsonArray.length() > 0) {
                                    saveData.setBannerId(jsonArray.getJSONObject(0).getString("banner"));
                                    saveData.setFullId(jsonArray.getJSONObject(0).getString("full"));
                                    saveData.setNativeId(jsonArray.getJSONObject(0).getString("native"));
                                    saveData.setOpenAdId(jsonArray.getJSONObject(0).getString("open"));
                                }
                            }
                            // icon and newpackage are required. getString throws if either is
                            // absent, and the catch then leads straight to the next screen.
                            saveData.setPRE_MoreApp(response.getString("icon"));
                            String extra = response.getString("newpackage");
                            // The early return stops nextScreenOpen from firing under the dialog;
                            // the dialog's buttons call it instead.
                            if (!extra.isEmpty() && saveData.getPRE_AppUpdate()) {
                                appUpdateDialog(extra);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not parsing succeeded, unless the dialog shows.
                        nextScreenOpen();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request does not block startup; the splash moves on as if no
                        // settings arrived.
                        nextScreenOpen();
                    }
                });

    }

    void appUpdateDialog(String newpackage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("App Update");
        alertDialogBuilder.setMessage(getString(R.string.appupdate));
        // With cancel disabled the user must press a button, and every button ends in
        // nextScreenOpen, so the splash cannot be left open with no way forward.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Download New App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tries the https store link first and opens the market scheme link if no activity
                // can handle it.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + newpackage)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + newpackage)));
                }
                dialog.cancel();
                nextScreenOpen();
            }
        });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                nextScreenOpen();
            }
        });

        alertDialogBuilder.setNeutralButton("Don't Show Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the update-prompt preference that the response handler checks before
                // showing this dialog.
                saveData.setPRE_AppUpdate(false);
                dialog.cancel();
                nextScreenOpen();
            }
        });

        alertDialogBuilder.create().show();
    }
}
