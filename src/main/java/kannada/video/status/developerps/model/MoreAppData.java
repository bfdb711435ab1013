/*
 * One more-apps entry; its fields are public, so parsers set them directly.
 */
package kannada.video.status.developerps.model;

public class MoreAppData {
    public String name;
    public String logo;
    public String link;
}
