/*
 * Adds no fields; it is a separate type so short-video lists stay distinct.
 */
package kannada.video.status.developerps.model;

public class ShortVideoData extends VideoStatusData {
}
