/*
 * A wallpaper's name and image address, filled only by reflective parsing.
 */
package kannada.video.status.developerps.model;

public class WallpaperData {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
