/*
 * A video entry that also carries a category string.
 */
package kannada.video.status.developerps.model;

public class NewVideoStatusData extends VideoStatusData {
    private String category;

    public String getCategory() {
        return category;
    }
}
