/*
 * Builds the graph behind AppComponent from hand-wired providers. There is one FileHelper per
 * component, created on first request and shared by every consumer. RecentPicsPresenter and
 * RecentImageListAdapter are built anew on each request. initialize wires all providers once, from
 * the constructor, and the public methods only call get on them.
 */
package kannada.video.status.developerps.StatusServerGalaxy;

import android.content.Context;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kannada.video.status.developerps.StatusServerGalaxy.imageslider.imagedetails.ImageDetailsPresenter;
import kannada.video.status.developerps.StatusServerGalaxy.imageslider.imagedetails.ImageDetailsPresenter_Factory;
import kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen.RecentImageListAdapter;
import kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen.RecentPicsPresenter;
import kannada.video.status.developerps.fragment.HomeFragment;
import kannada.video.status.developerps.fragment.HomeFragment_MembersInjector;

/** AppComponent in the form of Dagger's generated components, kept as source like the factories. */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Wrapped in DoubleCheck, so the FileHelper is built on the first get and reused after that.
     */
    private Provider<FileHelper> fileHelperProvider;
    private Provider<RecentPicsPresenter> recentPicsPresenterProvider;
    private Provider<RecentImageListAdapter> recentImageListAdapterProvider;
    private Provider<ImageDetailsPresenter> imageDetailsPresenterProvider;

    private DaggerAppComponent(Context context) {
        initialize(context);
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static AppComponent create(Context context) {
        return new DaggerAppComponent(context);
    }

    private void initialize(final Context context) {
        // Captures the Context given to create. StatusApplication passes itself here.
        this.fileHelperProvider = DoubleCheck.provider(() -> new FileHelper(context));
        // Not scoped: each get builds a new presenter, but all of them share the one FileHelper.
        this.recentPicsPresenterProvider = () -> new RecentPicsPresenter(fileHelperProvider.get());
        this.recentImageListAdapterProvider = RecentImageListAdapter::new;
        // Receives the FileHelper provider itself, not a built FileHelper.
        this.imageDetailsPresenterProvider = ImageDetailsPresenter_Factory.create(fileHelperProvider);
    }

    @Override
    public void inject(HomeFragment fragment) {
        // Fills HomeFragment's injected members with a new presenter and a new adapter on each
        // call. Call it before the fragment uses those members.
        HomeFragment_MembersInjector.create(recentPicsPresenterProvider, recentImageListAdapterProvider).injectMembers(fragment);
    }

    @Override
    public FileHelper fileHelper() {
        return fileHelperProvider.get();
    }

    @Override
    public ImageDetailsPresenter imageDetailsPresenter() {
        return imageDetailsPresenterProvider.get();
    }
}
