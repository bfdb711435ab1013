/*
 * Only reflection sets data, and getData returns that same parsed list, not a copy.
 */
package kannada.video.status.developerps.model;

import java.util.List;

/** The server's answer: {"data": [...]}. A missing "data" leaves getData() null. */
public class VideoStatusResponse {
    private List<VideoStatusData> data;

    public List<VideoStatusData> getData() {
        return data;
    }
}
