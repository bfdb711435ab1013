/*
 * Display callbacks for a recent-images screen. RecentPicsPresenter calls the loading, list, empty
 * and show-image callbacks; it never calls the saved or delete callbacks.
 */
package kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen;

import java.util.List;

import kannada.video.status.developerps.StatusServerGalaxy.model.ImageModel;

public interface RecentPicsView {
    void displayLoadingAnimation(boolean loadingStatus);

    void displayRecentImages(List<ImageModel> images);

    void displayNoImagesInfo();

    void displayImageSavedMsg();

    void displayImage(int position, ImageModel image);

    void displayDeleteConfirmPrompt(ImageModel deletableImage, int position);

    void displayDeleteSuccessMsg();
}
