/*
 * Builds the week labels shown for the current league and converts between a label's list position
 * and the league's week number. Preseason weeks are negative numbers and regular and postseason
 * weeks positive ones, and the title list puts preseason labels first, from week -1 downward.
 * getWeekByPos and getPosByWeek are inverses that assume that same order, so changes to the title
 * loops must be mirrored in both.
 */
package dalvilin.sports.utilities;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sportsdata.model.League;

public class FootballUtils {
    private static List<String> getWeekTitles(League league, Context context) {
        List<String> titles = new ArrayList<>();

        int startWeek = league.getStartWeek();
        int endWeek = league.getEndWeek();

        // League ID selects the layout; any ID other than 12, 2 or 3 yields an empty list.
        switch (league.LeagueID) {
            case 12:
                // Counts down from -1 to startWeek; with startWeek -3 this gives preseason labels
                // 1, 2, 3.
                for (int i = -1; i >= startWeek; i--) {
                    titles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.pre_season_week), Math.abs(i)));
                }

                // Weeks 22 to 24 get named titles instead of a number.
                for (int i = 1; i <= endWeek; i++) {
                    switch (i) {
                        case 22:
                            titles.add(context.getString(R.string.week_conf_semi_final));
                            break;
                        case 23:
                            titles.add(context.getString(R.string.week_conf_final));
                            break;
                        case 24:
                            titles.add(context.getString(R.string.week_grey_cup));
                            break;
                        default:
                            titles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), i));
                            break;
                    }
                }
                break;
            case 2:
                // Week -1 is the hall of fame label, so numbering shifts by one: with startWeek -4
                // the labels are hall of fame, then preseason 1, 2, 3.
                for (int i = -1; i >= startWeek; i--) {
                    if (i != -1)
                        titles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.pre_season_week), Math.abs(i) - 1));
                    else
                        titles.add(context.getString(R.string.week_hall_of_fame));
                }

                for (int i = 1; i <= endWeek; i++) {
                    switch (i) {
                        case 18:
                            titles.add(context.getString(R.string.week_wild_card));
                            break;
                        case 19:
                            titles.add(context.getString(R.string.week_divisional));
                            break;
                        case 20:
                            titles.add(context.getString(R.string.week_conference));
                            break;
                        case 21:
                            titles.add(context.getString(R.string.week_pro_bowl));
                            break;
                        case 22:
                            titles.add(context.getString(R.string.week_super_bowl));
                            break;
                        default:
                            titles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), i));
                            break;
                    }
                }
                break;
            case 3:
                // endWeek is exclusive here and its slot becomes the bowl games label: startWeek 1
                // and endWeek 16 give weeks 1 to 15 plus bowl games, 16 entries.
                for (int i = startWeek; i < endWeek; i++) {
                    titles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), i));
                }
                titles.add(context.getString(R.string.week_bowl_games));
                break;
        }

        return titles;
    }

    public static List<String> getWeekTitles() {
        return getWeekTitles(SportsApplication.getLeague(), SportsApplication.getContext());
    }

    public static int getWeekByPos(int pos) {
        switch (SportsApplication.getLeague().LeagueID) {
            case 2: // NFL
            case 12: // CFL
                // Positions below the preseason count map to negative weeks: position 0 gives -1,
                // and with startWeek -4 position 4 gives week 1.
                if (pos < Math.abs(SportsApplication.getLeague().getStartWeek())) {
                    return -(pos + 1);
                } else
                    return pos + SportsApplication.getLeague().getStartWeek() + 1;
            case 3: // NCAAF
            case 78:
                // Straight offset: with startWeek 1, position 0 is week 1.
                return pos + SportsApplication.getLeague().getStartWeek();
            default:
                break;
        }
        return 0;
    }

    /**
     * Takes a week number and returns its position, inverting getWeekByPos: week -1 gives 0, and
     * with startWeek -4 week 1 gives 4.
     */
    public static int getPosByWeek(int pos) {
        switch (SportsApplication.getLeague().LeagueID) {
            case 2: // NFL
            case 12: // CFL
                if (pos < 0) {
                    return Math.abs(pos) - 1;
                } else
                    return pos - SportsApplication.getLeague().getStartWeek() - 1;
            case 3: // NCAAF
            case 78:
                return pos - SportsApplication.getLeague().getStartWeek();
            default:
                break;
        }
        // -1 marks a league with no week mapping.
        return -1;
    }
}
