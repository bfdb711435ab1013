/*
 * Wraps the private SharedPreferences file save_data. Each setter writes one key with apply, and
 * the getters supply defaults for keys never written. AppTest opens the same file by name to read
 * and seed these keys.
 */
package kannada.video.status.developerps.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Stored settings: ad ids, more-apps JSON, update and first-open flags, favourite wallpapers. */
public class SaveData {
    private final SharedPreferences preferences;

    public SaveData(Context context) {
        preferences = context.getSharedPreferences("save_data", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply updates memory at once and the disk in the background, so a getter called right
        // after already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public void setBannerId(String id) {
        put("banner_id", id);
    }

    public void setFullId(String id) {
        put("full_id", id);
    }

    public void setNativeId(String id) {
        put("native_id", id);
    }

    public void setOpenAdId(String id) {
        put("open_ad_id", id);
    }

    public void setPRE_MoreApp(String json) {
        put("more_app", json);
    }

    public String getPRE_MoreApp() {
        // An empty string until more-apps JSON has been stored.
        return preferences.getString("more_app", "");
    }

    public boolean getPRE_AppUpdate() {
        // Defaults to true, so the first check on a fresh install sees the flag set.
        return preferences.getBoolean("app_update", true);
    }

    public void setPRE_AppUpdate(boolean show) {
        preferences.edit().putBoolean("app_update", show).apply();
    }

    public boolean getPRE_FirstTimeOpen() {
        return preferences.getBoolean("first_time_open", true);
    }

    public void setPRE_FirstTimeOpen(boolean firstTime) {
        preferences.edit().putBoolean("first_time_open", firstTime).apply();
    }

    /** The image addresses of the favourite wallpapers. */
    public Set<String> getPRE_Favourites() {
        // Copies the stored set, because the set getStringSet returns must not be modified;
        // callers may change the copy freely.
        return new HashSet<>(preferences.getStringSet("favourites", new HashSet<>()));
    }

    public void setPRE_Favourites(Set<String> favourites) {
        preferences.edit().putStringSet("favourites", favourites).apply();
    }
}
