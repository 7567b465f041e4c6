/*
 * One alert sent to the user, with its text, league, new flag and date.
 */
package dalvilin.sportsdata.data;

import java.util.Date;

public class SentNotification {
    public String AlertText;
    public int LeagueID;
    public boolean NewAlert;
    private Date AlertDate;

    public Date getAlertDate() {
        return AlertDate;
    }
}
