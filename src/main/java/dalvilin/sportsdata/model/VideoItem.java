/*
 * One video: title, description, thumbnail, YouTube ID and an in-app flag.
 */
package dalvilin.sportsdata.model;

public class VideoItem {
    public String VideoID;
    public String Title;
    public String Description;
    public String ThumbnailURL;
    public String YouTubeID;
    public boolean WatchInApp;
}
