/*
 * Builds ImageDetailsPresenter objects for dependency injection, each given a FileHelper. get()
 * hands the stored provider to provideInstance; create wraps a provider in a factory, and
 * newImageDetailsPresenter takes a FileHelper already in hand.
 */
package kannada.video.status.developerps.StatusServerGalaxy.imageslider.imagedetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import kannada.video.status.developerps.StatusServerGalaxy.FileHelper;

/**
 *  Dagger factory that creates ImageDetailsPresenter instances
 */

public final class ImageDetailsPresenter_Factory implements Factory<ImageDetailsPresenter> {

    private final Provider<FileHelper> fileHelperProvider;

    public ImageDetailsPresenter_Factory(Provider<FileHelper> fileHelperProvider) {
        this.fileHelperProvider = fileHelperProvider;
    }

    @Override
    public ImageDetailsPresenter get() {
        return provideInstance(fileHelperProvider);
    }

    public static ImageDetailsPresenter provideInstance(
            Provider<FileHelper> fileHelperProvider) {
        // The provider is queried on every call, so whether presenters share one FileHelper
        // depends on how that provider is scoped.
        return new ImageDetailsPresenter(fileHelperProvider.get());
    }


    public static ImageDetailsPresenter_Factory create(
            Provider<FileHelper> fileHelperProvider) {
        return new ImageDetailsPresenter_Factory(fileHelperProvider);
    }


    public static ImageDetailsPresenter newImageDetailsPresenter(
            FileHelper fileHelper) {
        return new ImageDetailsPresenter(fileHelper);
    }
}
