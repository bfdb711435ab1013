/*
 * Shared static lists: adapters send only an index, and the screen they open reads its item here.
 * Each list is null until assigned, as after a response without data.
 */
package kannada.video.status.developerps.util;

import java.util.List;

import kannada.video.status.developerps.model.NewVideoStatusData;
import kannada.video.status.developerps.model.ShortVideoData;
import kannada.video.status.developerps.model.VideoStatusData;
import kannada.video.status.developerps.model.WallpaperData;

public class Constants {
    public static List<VideoStatusData> videoStatusDataList;
    public static List<NewVideoStatusData> newVideoStatusDataList;
    public static List<WallpaperData> wallpaperDataList;
    public static List<ShortVideoData> shortVideoDataList;
}
