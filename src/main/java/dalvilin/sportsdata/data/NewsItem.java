/*
 * One news entry with its id, title, link, thumbnail, source and publication date. Its getters
 * adapt two of the stored values.
 */
package dalvilin.sportsdata.data;

import java.util.Date;
import org.joda.time.DateTime;

public class NewsItem {
    private long NewsItemID;
    public Integer PlayerID;
    public int SourceID;
    private String Title;
    private String Link;
    private String ThumbnailUrl;
    private String SourceName;
    private Date PubDate;

    public long getNewsItemId() {
        return NewsItemID;
    }

    /**
     * A missing player id is returned as 0.
     */
    public int getPlayerId() {
        return PlayerID != null ? PlayerID : 0;
    }

    public String getTitle() {
        return Title;
    }

    public String getLink() {
        return Link;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public String getSourceName() {
        return SourceName;
    }

    public DateTime getPubDate() {
        // Wraps the stored Date in a new Joda DateTime on each call, or returns null when there is
        // no date.
        return PubDate != null ? new DateTime(PubDate) : null;
    }
}
