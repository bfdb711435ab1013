/*
 * Wraps a data array of short videos; getData is null when the key is absent.
 */
package kannada.video.status.developerps.model;

import java.util.List;

public class ShortVideoResponse {
    private List<ShortVideoData> data;

    public List<ShortVideoData> getData() {
        return data;
    }
}
