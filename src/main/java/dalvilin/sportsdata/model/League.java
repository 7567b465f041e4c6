package dalvilin.sportsdata.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.R;

/**
 * A league as the server sends it. The sport, NCAA and week rules go by LeagueID, so a League
 * built with only its ID answers them too.
 */
public class League {
    public static final int SPORT_BASEBALL = 1;
    public static final int SPORT_FOOTBALL = 2;
    public static final int SPORT_BASKETBALL = 3;
    public static final int SPORT_HOCKEY = 4;
    public static final int SPORT_SOCCER = 5;
    public static final int SPORT_TENNIS = 6;
    public static final int SPORT_GOLF = 7;
    public static final int SPORT_COMBAT = 8;
    public static final int SPORT_AUTO_RACING = 9;

    private static final int LEAGUE_MLS = 7;

    public int LeagueID;
    public int SportID;
    public int CountryID;
    public String Name;
    public String DisplayName;
    public String DefaultSeason;
    public String StatsSeason;
    public String PlayoffSeason;
    public boolean DefaultSelected;
    public boolean DisplayMatchStats;
    public boolean DisplayMatchLineup;
    public int KnockoutStageCount;
    public int KnockoutStagePossibleCount;
    public int ChampionsLeagueCount;
    public int ChampionsQualifyingCount;
    public int EuropaLeagueCount;
    public int EuropaQualifyingCount;
    public int PromotionCount;
    public int PromotionQualifyingCount;
    public int RelegationCount;
    public int RelegationPlayoffCount;
    public LeagueSettings Settings;

    private int StartWeek;
    private int EndWeek;
    private int DefaultWeek;
    private Date StartDate;
    private Date EndDate;

    public static class LeagueSettings {
        // comma-separated series names (tabs of the auto racing schedule)
        public String seriesTitles;
    }

    /**
     * 1 baseball: 1; 2 football: 2, 3, 12, 78; 3 basketball: 4, 5, 9, 10, 79; 4 hockey: 6, 80;
     * 6 tennis: 55, 56; 7 golf: 57, 58; 8 combat: 59, 60; 9 auto racing: 61, 62; 0 for 0 (all
     * sports); every other league is soccer (5).
     */
    public static int sportIDFromID(int leagueID) {
        switch (leagueID) {
            case 0:
                return 0;
            case 1:
                return SPORT_BASEBALL;
            case 2:
            case 3:
            case 12:
            case 78:
                return SPORT_FOOTBALL;
            case 4:
            case 5:
            case 9:
            case 10:
            case 79:
                return SPORT_BASKETBALL;
            case 6:
            case 80:
                return SPORT_HOCKEY;
            case 55:
            case 56:
                return SPORT_TENNIS;
            case 57:
            case 58:
                return SPORT_GOLF;
            case 59:
            case 60:
                return SPORT_COMBAT;
            case 61:
            case 62:
                return SPORT_AUTO_RACING;
            default:
                return SPORT_SOCCER;
        }
    }

    public static boolean isNCAALeague(int leagueID) {
        return leagueID == 3 || leagueID == 5 || leagueID == 10;
    }

    public static boolean isFootballLeague(int leagueID) {
        return sportIDFromID(leagueID) == SPORT_FOOTBALL;
    }

    public static boolean isSoccerLeague(int leagueID) {
        return sportIDFromID(leagueID) == SPORT_SOCCER;
    }

    public static boolean isTennis(int leagueID) {
        return sportIDFromID(leagueID) == SPORT_TENNIS;
    }

    /** Custom teams of players: the pro baseball, football, basketball and hockey leagues. */
    public static boolean supportsPlayerTracking(int leagueID) {
        return leagueID == 1 || leagueID == 2 || leagueID == 4 || leagueID == 6;
    }

    /** Daily baseball and basketball leaders and weekly football leaders, as MainActivityViewModel loads them by sport. */
    public static boolean supportsDayWeekLeaders(int leagueID) {
        int sportID = sportIDFromID(leagueID);
        return sportID >= SPORT_BASEBALL && sportID <= SPORT_BASKETBALL;
    }

    public static String getLeagueName(int leagueID) {
        switch (leagueID) {
            case 1: return "MLB";
            case 2: return "NFL";
            case 3: return "NCAA Football";
            case 4: return "NBA";
            case 5: return "NCAA Basketball";
            case 6: return "NHL";
            case 9: return "WNBA";
            case 10: return "NCAA Women's Basketball";
            case 12: return "CFL";
            case LEAGUE_MLS: return "MLS";
            default: return "";
        }
    }

    /** The name in the pick history league filter: "All Leagues" for 0, "" (filtered out) for unknown leagues. */
    public static String getLeaguePickHistoryName(int leagueID) {
        if (leagueID == 0)
            return "All Leagues";
        String name = getLeagueName(leagueID);
        return name.isEmpty() ? "" : name + " Picks";
    }

    public int getStartWeek() {
        return StartWeek;
    }

    public int getEndWeek() {
        return EndWeek;
    }

    public int getDefaultWeek() {
        return DefaultWeek;
    }

    public Date getStartDate() {
        return StartDate;
    }

    public Date getEndDate() {
        return EndDate;
    }

    public boolean isNCAALeague() {
        return isNCAALeague(LeagueID);
    }

    public boolean isFootballLeague() {
        return isFootballLeague(LeagueID);
    }

    public boolean isSoccerLeague() {
        return isSoccerLeague(LeagueID);
    }

    public boolean isSoccerLeagueWithoutMLS() {
        return isSoccerLeague() && LeagueID != LEAGUE_MLS;
    }

    public boolean isTennis() {
        return isTennis(LeagueID);
    }

    public boolean isSoccerOrTennis() {
        return isSoccerLeague() || isTennis();
    }

    public boolean isGolf() {
        return sportIDFromID(LeagueID) == SPORT_GOLF;
    }

    public boolean isCombat() {
        return sportIDFromID(LeagueID) == SPORT_COMBAT;
    }

    /** Team sports have conference pages; of the soccer leagues only MLS. */
    public boolean hasConferences() {
        int sportID = sportIDFromID(LeagueID);
        return (sportID >= SPORT_BASEBALL && sportID <= SPORT_HOCKEY) || LeagueID == LEAGUE_MLS;
    }

    /** Season leaders exist for the team sports, but not for the virtual leagues. */
    public boolean supportsSeasonLeaders() {
        int sportID = sportIDFromID(LeagueID);
        return sportID >= SPORT_BASEBALL && sportID <= SPORT_SOCCER && LeagueID != 79 && LeagueID != 80;
    }

    /** The games pager title of a week, e.g. "Week 5", "Preseason Week 2", "Super Bowl". */
    public String weekHeaderText(int week) {
        return weekTitle(week, null);
    }

    public String weekScheduleText(int week, Context context) {
        return weekTitle(week, context);
    }

    /**
     * The titles of the weeks in pager order: pre-season weeks (-1 down to StartWeek), then
     * weeks 1 to EndWeek; college football runs StartWeek to EndWeek.
     */
    public List<String> getWeekTitles(Context context) {
        List<String> titles = new ArrayList<>();
        if (LeagueID == 3) {
            for (int i = StartWeek; i <= EndWeek; i++)
                titles.add(weekTitle(i, context));
        } else if (LeagueID == 2 || LeagueID == 12) {
            for (int i = -1; i >= StartWeek; i--)
                titles.add(weekTitle(i, context));
            for (int i = 1; i <= EndWeek; i++)
                titles.add(weekTitle(i, context));
        }
        return titles;
    }

    /**
     * Week -1 of league 2 is the Hall of Fame game, so its pre-season weeks count from -2. League 2
     * names weeks 18 to 22, league 12 weeks 22 to 24, league 3 its EndWeek (bowl games). Without
     * a Context the English text is given.
     */
    private String weekTitle(int week, Context context) {
        if (LeagueID == 2) {
            switch (week) {
                case -1: return text(context, R.string.week_hall_of_fame, "Hall of Fame");
                case 18: return text(context, R.string.week_wild_card, "Wild Card");
                case 19: return text(context, R.string.week_divisional, "Divisional");
                case 20: return text(context, R.string.week_conference, "Conference");
                case 21: return text(context, R.string.week_pro_bowl, "Pro Bowl");
                case 22: return text(context, R.string.week_super_bowl, "Super Bowl");
            }
            if (week < 0)
                week++;
        } else if (LeagueID == 12) {
            switch (week) {
                case 22: return text(context, R.string.week_conf_semi_final, "Conference Semi-Final");
                case 23: return text(context, R.string.week_conf_final, "Conference Final");
                case 24: return text(context, R.string.week_grey_cup, "Grey Cup");
            }
        } else if (LeagueID == 3 && week == EndWeek) {
            return text(context, R.string.week_bowl_games, "Bowl Games");
        }

        if (week < 0)
            return String.format(Locale.getDefault(), "%s %d", text(context, R.string.pre_season_week, "Preseason Week"), Math.abs(week));
        return String.format(Locale.getDefault(), "%s %d", text(context, R.string.week, "Week"), week);
    }

    private static String text(Context context, int resID, String english) {
        return context != null ? context.getString(resID) : english;
    }
}
