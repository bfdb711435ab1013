/*
 * Declares what the object graph provides: injection into HomeFragment, plus direct access to the
 * shared FileHelper and to an ImageDetailsPresenter.
 */
package kannada.video.status.developerps.StatusServerGalaxy;

import kannada.video.status.developerps.StatusServerGalaxy.imageslider.imagedetails.ImageDetailsPresenter;
import kannada.video.status.developerps.fragment.HomeFragment;

public interface AppComponent {
    void inject(HomeFragment fragment);

    FileHelper fileHelper();

    ImageDetailsPresenter imageDetailsPresenter();
}
