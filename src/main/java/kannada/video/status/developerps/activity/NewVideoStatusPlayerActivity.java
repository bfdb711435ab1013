/*
 * Reuses the base player unchanged but reads from the new-videos list, so the position extra must
 * be an index into Constants.newVideoStatusDataList.
 */
package kannada.video.status.developerps.activity;

import java.util.List;

import kannada.video.status.developerps.model.VideoStatusData;
import kannada.video.status.developerps.util.Constants;

public class NewVideoStatusPlayerActivity extends VideoStatusPlayerActivity {

    @Override
    List<? extends VideoStatusData> videoList() {
        return Constants.newVideoStatusDataList;
    }
}
