/*
 * Turns Joda DateTime values into display strings for game days and news items. getDateStringTitle
 * compares calendar days against the device clock, and getNewsPubDateStr picks a minutes, hours or
 * full-date label from the item's age. Each formatter is a static field that is built on its first
 * use and reused after that.
 */
package dalvilin.sportsdata.utilities;

import android.content.Context;

import dalvilin.sportsdata.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {

    private static DateTimeFormatter serverDateFormatter;
    private static DateTimeFormatter gameDayDateFormatter;

    private static DateTimeFormatter newsServerDateFormatter;
    private static DateTimeFormatter newsDateFormatter;

    private static final int YESTERDAY_OFFSET = -1;
    private static final int TOMORROW_OFFSET = 1;

    public static String getDateStringTitle(Context context, DateTime startDate) {
        if ( startDate == null )
            return null;

        // Both ends are cut back to start of day, so the count is in whole calendar days. For
        // example, a game at 00:30 tomorrow checked at 23:50 today gives 1, not 0.
        int daysBetween = Days.daysBetween( DateTime.now().withTimeAtStartOfDay(), startDate.withTimeAtStartOfDay()).getDays();
        // Any offset outside -1..1 skips the relative labels and prints a date such as a short
        // weekday, month and day.
        if ( daysBetween < YESTERDAY_OFFSET || daysBetween > TOMORROW_OFFSET )
            return DateUtils.getGameDayDateFormatter().print(startDate);

        int leagueId = Functions.getMetaIntValue(context, "leagueID");
        // For league ids 2, 3 and 12 from manifest meta-data, the near-day case returns the
        // this-week string followed by the raw offset (-1, 0 or 1) instead of yesterday, today or
        // tomorrow.
        if ( leagueId == 2 || leagueId == 3 || leagueId == 12 ) {
            return context.getString(R.string.time_this_week) + " " + daysBetween;
        }

        if ( daysBetween == YESTERDAY_OFFSET )
            return context.getString(R.string.time_yesterday);
        else if ( daysBetween == TOMORROW_OFFSET )
            return context.getString(R.string.time_tomorrow);
        else
            return context.getString(R.string.time_today);
    }

    /**
     * Returns true for any time after one hour before now, so future times also count.
     */
    public static boolean isPastHour(DateTime pubDate) {
        DateTime hourAgo = DateTime.now().minusHours(1);
        return pubDate.isAfter(hourAgo);
    }

    /**
     * The caller supplies dayAgo, which sets the cut-off between the hours label and the full
     * date. For example, 90 minutes ago fails isPastHour, passes dayAgo, and hoursBetween
     * truncates to 1, so the singular form is used.
     */
    public static String getNewsPubDateStr(Context context, DateTime pubDate, DateTime dayAgo) {

        if ( isPastHour(pubDate) ) {
            int minutesAgo = Minutes.minutesBetween(pubDate, DateTime.now()).getMinutes();
            // Zero minutes, or a negative count from a future pubDate, both show the "now" string.
            if ( minutesAgo <= 0 )
                return context.getString(R.string.time_now);
            else if ( minutesAgo == 1 )
                return minutesAgo + " " + context.getString(R.string.time_minute_ago);
            else
                return minutesAgo + " " + context.getString(R.string.time_minutes_ago);
        }
        else if ( pubDate.isAfter(dayAgo.getMillis()) ) {
            int hoursAgo = Hours.hoursBetween(pubDate, DateTime.now()).getHours();

            if ( hoursAgo == 1 )
                return hoursAgo + " " + context.getString(R.string.time_hour_ago);
            else
                return hoursAgo + " " + context.getString(R.string.time_hours_ago);
        }
        else
            return DateUtils.getNewsDateFormatter().print(pubDate);

    }

    public static DateTimeFormatter getServerDateFormatter() {
        if ( serverDateFormatter == null )
            serverDateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy");

        return serverDateFormatter;
    }

    private static DateTimeFormatter getGameDayDateFormatter() {
        if ( gameDayDateFormatter == null )
            gameDayDateFormatter = DateTimeFormat.forPattern("EEE, MMM dd");

        return gameDayDateFormatter;
    }

    public static DateTimeFormatter getNewsServerDateFormatter() {
        if ( newsServerDateFormatter == null )
            newsServerDateFormatter = DateTimeFormat.forPattern("M/d/yyyy H:mm").withZoneUTC();

        return newsServerDateFormatter;
    }

    private static DateTimeFormatter getNewsDateFormatter() {
        if ( newsDateFormatter == null )
            newsDateFormatter = DateTimeFormat.forPattern("E M/d @ h:mm a").withZone(DateTimeZone.getDefault());
        return newsDateFormatter;
    }

}
