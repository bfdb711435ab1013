/*
 * Wraps a data array of new videos; getData is null without it.
 */
package kannada.video.status.developerps.model;

import java.util.List;

public class NewVideoStatusResponse {
    private List<NewVideoStatusData> data;

    public List<NewVideoStatusData> getData() {
        return data;
    }
}
