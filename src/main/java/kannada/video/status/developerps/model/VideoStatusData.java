/*
 * There are no setters, so only reflective parsing, such as the tests' Gson, fills these fields.
 * Absent keys stay null: thumb is null when the JSON says image instead.
 */
package kannada.video.status.developerps.model;

/** One video of the server's lists: its name, thumbnail address and video address. */
public class VideoStatusData {
    private String name;
    private String thumb;
    private String video;

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideo() {
        return video;
    }
}
