/*
 * Drives a RecentPicsView. It loads the status images through FileHelper, brackets the load with
 * the loading animation, and then tells the view to show either the images or a no-images message.
 * attachView must be called before any load, because every method uses the view.
 */
package kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen;

import java.util.List;

import kannada.video.status.developerps.StatusServerGalaxy.FileHelper;
import kannada.video.status.developerps.StatusServerGalaxy.model.ImageModel;

public class RecentPicsPresenter {
    private final FileHelper fileHelper;
    private RecentPicsView view;

    public RecentPicsPresenter(FileHelper fileHelper) {
        this.fileHelper = fileHelper;
    }

    public void attachView(RecentPicsView view) {
        this.view = view;
    }

    public void loadRecentImages() {
        view.displayLoadingAnimation(true);
        List<ImageModel> images = fileHelper.getRecentImages();
        view.displayLoadingAnimation(false);
        // An empty list, such as the one returned for a missing folder, takes the no-images
        // branch.
        if (images.isEmpty()) {
            view.displayNoImagesInfo();
        } else {
            view.displayRecentImages(images);
        }
    }

    public void loadImageViewer(ImageModel image, int position) {
        view.displayImage(position, image);
    }
}
