/*
 * Creates the app-wide component once, when the process starts, and hands it out through
 * getAppComponent, so every screen shares its single FileHelper.
 */
package kannada.video.status.developerps.StatusServerGalaxy;

import android.app.Application;

public class StatusApplication extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.create(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
