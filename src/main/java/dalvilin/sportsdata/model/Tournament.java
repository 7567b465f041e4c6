/*
 * The base of GolfTournament and TennisTournament: ID, name, status, location and three dates.
 * getFormattedStartTime renders StartTime through the shared formatStartTime helper.
 */
package dalvilin.sportsdata.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tournament {
    public int TournamentID;
    public String Name;
    /** 1 scheduled, 2 and 4 live, 3 completed. */
    public int Status;
    public String Location;
    private Date StartTime;
    private Date StartDate;
    private Date EndDate;

    public Date getStartTime() {
        return StartTime;
    }

    public Date getStartDate() {
        return StartDate;
    }

    public Date getEndDate() {
        return EndDate;
    }

    /** E.g. "Sat, Mar 2, 7:00 PM" in the device's zone; "" for no date. */
    public String getFormattedStartTime() {
        return formatStartTime(StartTime);
    }

    /**
     * Package-private so other model classes can format a Date the same way. A null date gives "",
     * and each call builds its own formatter in the default locale and time zone.
     */
    static String formatStartTime(Date date) {
        return date != null ? new SimpleDateFormat("EEE, MMM d, h:mm a", Locale.getDefault()).format(date) : "";
    }
}
