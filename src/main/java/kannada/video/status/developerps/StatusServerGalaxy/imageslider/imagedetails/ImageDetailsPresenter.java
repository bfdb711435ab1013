/*
 * Wraps FileHelper's save for the viewer. It turns an IOException into a null result, so callers
 * only have to check for null.
 */
package kannada.video.status.developerps.StatusServerGalaxy.imageslider.imagedetails;

import java.io.File;
import java.io.IOException;

import kannada.video.status.developerps.StatusServerGalaxy.FileHelper;
import kannada.video.status.developerps.StatusServerGalaxy.model.ImageModel;

public class ImageDetailsPresenter {
    private final FileHelper fileHelper;

    public ImageDetailsPresenter(FileHelper fileHelper) {
        this.fileHelper = fileHelper;
    }

    public File saveImage(ImageModel image) {
        try {
            return fileHelper.saveImage(image);
        } catch (IOException e) {
            return null;
        }
    }
}
