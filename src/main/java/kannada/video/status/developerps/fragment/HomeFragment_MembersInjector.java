/*
 * Dagger members injector for HomeFragment: it keeps one provider each for the presenter and the
 * recent-images adapter, and injectMembers takes a value from each and writes it straight into the
 * matching field.
 */
package kannada.video.status.developerps.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen.RecentImageListAdapter;
import kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen.RecentPicsPresenter;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<RecentPicsPresenter> presenterProvider;
    private final Provider<RecentImageListAdapter> adapterProvider;

    public HomeFragment_MembersInjector(Provider<RecentPicsPresenter> presenterProvider, Provider<RecentImageListAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<RecentPicsPresenter> presenterProvider, Provider<RecentImageListAdapter> adapterProvider) {
        return new HomeFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    /**
     * Sets presenter before adapter; the static setters can also be called on their own.
     */
    @Override
    public void injectMembers(HomeFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * The direct field write works because the field is package-private and this class is in
     * HomeFragment's package.
     */
    public static void injectPresenter(HomeFragment instance, RecentPicsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(HomeFragment instance, RecentImageListAdapter adapter) {
        instance.adapter = adapter;
    }
}
