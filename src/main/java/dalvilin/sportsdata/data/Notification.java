/*
 * Describes one alert type that can be switched on, together with the string resources for its
 * title and optional description. The constructor looks up the title in TITLES and marks the two
 * types that have extra settings. notificationsByCategory builds the list of alerts offered for a
 * game, team, league or custom team from the league's sport. Each alert is stored as JSON through
 * Gson and read back the same way.
 */
package dalvilin.sportsdata.data;

import com.google.gson.Gson;
import dalvilin.sportsdata.R;
import dalvilin.sportsdata.model.League;
import java.util.ArrayList;
import java.util.List;

public class Notification {
    public int NotificationType;
    /**
     * Starts false for every alert the constructor builds. toJson and fromJson carry it like the
     * other fields.
     */
    public boolean On;
    public boolean hasSettings;
    /** String resources of the title and the description (-1 for none). */
    public int title;
    /**
     * Unlike description, title starts at 0 and stays 0 for a type that TITLES does not list.
     */
    public int description = -1;

    /**
     * Pairs each alert type with its title string resource. Being static, the table is not written
     * by Gson.
     */
    private static final int[][] TITLES = {
            {SportsConstants.NOTIFICATION_TYPE_GAME_START, R.string.notification_game_start},
            {SportsConstants.NOTIFICATION_TYPE_GAME_END, R.string.notification_game_end},
            {SportsConstants.NOTIFICATION_TYPE_PERIOD_END, R.string.notification_period_end},
            {SportsConstants.NOTIFICATION_TYPE_SCORE_CHANGE, R.string.notification_score_change},
            {SportsConstants.NOTIFICATION_TYPE_LEAD_CHANGE, R.string.notification_lead_change},
            {SportsConstants.NOTIFICATION_TYPE_OVERTIME, R.string.notification_overtime},
            {SportsConstants.NOTIFICATION_TYPE_CLOSE_GAME, R.string.notification_close_game},
            {SportsConstants.NOTIFICATION_TYPE_LINEUP_AVAILABLE, R.string.notification_lineup_available},
            {SportsConstants.NOTIFICATION_TYPE_NOHITTER_THROUGH7, R.string.notification_nohitter_through7},
            {SportsConstants.NOTIFICATION_TYPE_NOHITTER, R.string.notification_nohitter},
            {SportsConstants.NOTIFICATION_TYPE_BASESLOADED, R.string.notification_basesloaded},
            {SportsConstants.NOTIFICATION_TYPE_END5THINNING, R.string.notification_end5thinning},
            {SportsConstants.NOTIFICATION_TYPE_REDZONE, R.string.notification_redzone},
            {SportsConstants.NOTIFICATION_TYPE_POWER_PLAY, R.string.notification_power_play},
            {SportsConstants.NOTIFICATION_TYPE_BETTING_LINE_MOVE, R.string.notification_betting_line_move},
            {SportsConstants.NOTIFICATION_TYPE_NEWS, R.string.notification_news},
            {SportsConstants.NOTIFICATION_TYPE_HIT_FOR_CYCLE, R.string.notification_hit_for_cycle},
            {SportsConstants.NOTIFICATION_TYPE_3HOMERUNS, R.string.notification_3homeruns},
            {SportsConstants.NOTIFICATION_TYPE_12STRIKEOUTS, R.string.notification_12strikeouts},
            {SportsConstants.NOTIFICATION_TYPE_300YARDSPASSING, R.string.notification_300yardspassing},
            {SportsConstants.NOTIFICATION_TYPE_100YARDSRUSHING, R.string.notification_100yardsrushing},
            {SportsConstants.NOTIFICATION_TYPE_100YARDSRECEIVING, R.string.notification_100yardsreceiving},
            {SportsConstants.NOTIFICATION_TYPE_40_POINTS, R.string.notification_40_points},
            {SportsConstants.NOTIFICATION_TYPE_TRIPLEDOUBLE, R.string.notification_tripledouble},
            {SportsConstants.NOTIFICATION_TYPE_20REBOUNDS, R.string.notification_20rebounds},
            {SportsConstants.NOTIFICATION_TYPE_HATTRICK, R.string.notification_hattrick},
            {SportsConstants.NOTIFICATION_TYPE_SHUTOUT, R.string.notification_shutout},
            {SportsConstants.NOTIFICATION_TYPE_HIT, R.string.notification_hit},
            {SportsConstants.NOTIFICATION_TYPE_RUN, R.string.notification_run},
            {SportsConstants.NOTIFICATION_TYPE_RBI, R.string.notification_rbi},
            {SportsConstants.NOTIFICATION_TYPE_HOMERUN, R.string.notification_homerun},
            {SportsConstants.NOTIFICATION_TYPE_STOLENBASE, R.string.notification_stolenbase},
            {SportsConstants.NOTIFICATION_TYPE_WINLOSSSAVE, R.string.notification_winlosssave},
            {SportsConstants.NOTIFICATION_TYPE_CAMETOBAT, R.string.notification_cametobat},
            {SportsConstants.NOTIFICATION_TYPE_TOUCHDOWN, R.string.notification_touchdown},
            {SportsConstants.NOTIFICATION_TYPE_FIELDGOAL, R.string.notification_fieldgoal},
            {SportsConstants.NOTIFICATION_TYPE_INTERCEPTIONTHROWN, R.string.notification_interceptionthrown},
            {SportsConstants.NOTIFICATION_TYPE_EVERY10POINTS, R.string.notification_every10points},
            {SportsConstants.NOTIFICATION_TYPE_EVERY5REBOUNDS, R.string.notification_every5rebounds},
            {SportsConstants.NOTIFICATION_TYPE_EVERY5ASSISTS, R.string.notification_every5assists},
            {SportsConstants.NOTIFICATION_TYPE_DOUBLEDOUBLE, R.string.notification_doubledouble},
            {SportsConstants.NOTIFICATION_TYPE_ENTEREDOREXITEDGAME, R.string.notification_enteredorexitedgame},
            {SportsConstants.NOTIFICATION_TYPE_FOULEDOUT, R.string.notification_fouledout},
            {SportsConstants.NOTIFICATION_TYPE_GOAL, R.string.notification_goal},
            {SportsConstants.NOTIFICATION_TYPE_ASSIST, R.string.notification_assist},
            {SportsConstants.NOTIFICATION_TYPE_GOALALLOWED, R.string.notification_goalallowed},
            {SportsConstants.NOTIFICATION_TYPE_EVERY10SAVES, R.string.notification_every10saves}
    };

    public Notification(int notificationType) {
        NotificationType = notificationType;
        // The loop does not stop at the first match, so if a type were listed twice its last row
        // would win.
        for (int[] row : TITLES) {
            if (row[0] == notificationType)
                title = row[1];
        }
        // news sources and line types are chosen in the alert's settings
        if (notificationType == SportsConstants.NOTIFICATION_TYPE_NEWS) {
            hasSettings = true;
            // Only news and betting line moves get a description and a settings flag. Every other
            // type keeps -1 and false.
            description = R.string.notification_news_description;
        } else if (notificationType == SportsConstants.NOTIFICATION_TYPE_BETTING_LINE_MOVE) {
            hasSettings = true;
            description = R.string.notification_betting_line_move_description;
        }
    }

    public String toJson() {
        // Writes every instance field, including the title and description resource ids, so
        // fromJson restores them as they were stored.
        return new Gson().toJson(this);
    }

    public static Notification fromJson(String json) {
        return new Gson().fromJson(json, Notification.class);
    }

    /**
     * The alerts offered for a game or a team (game events, line moves; a team adds its news), a
     * league (game events and the sport's milestones) or a custom team (its players' events).
     */
    public static List<Notification> notificationsByCategory(SportsConstants.NotificationCategory category, int leagueID) {
        // Each branch below depends only on the sport derived from the league id and on the
        // category. The returned list keeps the order in which the types were added.
        int sportID = League.sportIDFromID(leagueID);
        List<Integer> types = new ArrayList<>();
        switch (category) {
            case NOTIFICATION_CATEGORY_GAME:
            case NOTIFICATION_CATEGORY_TEAM:
                // Tennis games and teams get only start, period end and game end. The break skips
                // both the betting line move and news.
                if (sportID == League.SPORT_TENNIS) {
                    add(types, SportsConstants.NOTIFICATION_TYPE_GAME_START, SportsConstants.NOTIFICATION_TYPE_PERIOD_END, SportsConstants.NOTIFICATION_TYPE_GAME_END);
                    break;
                }
                // The seven alerts every other sport gets for a game or a team.
                add(types, SportsConstants.NOTIFICATION_TYPE_GAME_START, SportsConstants.NOTIFICATION_TYPE_GAME_END, SportsConstants.NOTIFICATION_TYPE_PERIOD_END,
                        SportsConstants.NOTIFICATION_TYPE_SCORE_CHANGE, SportsConstants.NOTIFICATION_TYPE_LEAD_CHANGE, SportsConstants.NOTIFICATION_TYPE_CLOSE_GAME,
                        SportsConstants.NOTIFICATION_TYPE_OVERTIME);
                // Only baseball, football and hockey add their own alerts here. For example, a
                // hockey team ends up with the seven common alerts, power play, betting line move
                // and news, which makes 10.
                if (sportID == League.SPORT_BASEBALL)
                    add(types, SportsConstants.NOTIFICATION_TYPE_LINEUP_AVAILABLE, SportsConstants.NOTIFICATION_TYPE_BASESLOADED, SportsConstants.NOTIFICATION_TYPE_END5THINNING);
                else if (sportID == League.SPORT_FOOTBALL)
                    add(types, SportsConstants.NOTIFICATION_TYPE_REDZONE);
                else if (sportID == League.SPORT_HOCKEY)
                    add(types, SportsConstants.NOTIFICATION_TYPE_POWER_PLAY);
                // Added after the sport's own alerts, for every sport except tennis.
                add(types, SportsConstants.NOTIFICATION_TYPE_BETTING_LINE_MOVE);
                // News is offered for a team but not for a single game.
                if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM)
                    add(types, SportsConstants.NOTIFICATION_TYPE_NEWS);
                break;
            case NOTIFICATION_CATEGORY_LEAGUE:
                // A league gets four of the game alerts. Baseball, football, basketball, hockey
                // and soccer then add their milestones, so a basketball league gets 7 in all.
                add(types, SportsConstants.NOTIFICATION_TYPE_GAME_START, SportsConstants.NOTIFICATION_TYPE_GAME_END, SportsConstants.NOTIFICATION_TYPE_CLOSE_GAME,
                        SportsConstants.NOTIFICATION_TYPE_OVERTIME);
                if (sportID == League.SPORT_BASEBALL)
                    add(types, SportsConstants.NOTIFICATION_TYPE_NOHITTER_THROUGH7, SportsConstants.NOTIFICATION_TYPE_NOHITTER, SportsConstants.NOTIFICATION_TYPE_HIT_FOR_CYCLE,
                            SportsConstants.NOTIFICATION_TYPE_3HOMERUNS, SportsConstants.NOTIFICATION_TYPE_12STRIKEOUTS);
                else if (sportID == League.SPORT_FOOTBALL)
                    add(types, SportsConstants.NOTIFICATION_TYPE_300YARDSPASSING, SportsConstants.NOTIFICATION_TYPE_100YARDSRUSHING, SportsConstants.NOTIFICATION_TYPE_100YARDSRECEIVING);
                else if (sportID == League.SPORT_BASKETBALL)
                    add(types, SportsConstants.NOTIFICATION_TYPE_40_POINTS, SportsConstants.NOTIFICATION_TYPE_TRIPLEDOUBLE, SportsConstants.NOTIFICATION_TYPE_20REBOUNDS);
                else if (sportID == League.SPORT_HOCKEY || sportID == League.SPORT_SOCCER)
                    add(types, SportsConstants.NOTIFICATION_TYPE_HATTRICK, SportsConstants.NOTIFICATION_TYPE_SHUTOUT);
                break;
            // Custom teams get only player events, for baseball, football, basketball and hockey.
            // Any other sport gets an empty list.
            case NOTIFICATION_CATEGORY_CUSTOM:
                if (sportID == League.SPORT_BASEBALL)
                    add(types, SportsConstants.NOTIFICATION_TYPE_CAMETOBAT, SportsConstants.NOTIFICATION_TYPE_HIT, SportsConstants.NOTIFICATION_TYPE_RUN,
                            SportsConstants.NOTIFICATION_TYPE_RBI, SportsConstants.NOTIFICATION_TYPE_HOMERUN, SportsConstants.NOTIFICATION_TYPE_STOLENBASE,
                            SportsConstants.NOTIFICATION_TYPE_WINLOSSSAVE);
                else if (sportID == League.SPORT_FOOTBALL)
                    add(types, SportsConstants.NOTIFICATION_TYPE_TOUCHDOWN, SportsConstants.NOTIFICATION_TYPE_FIELDGOAL, SportsConstants.NOTIFICATION_TYPE_INTERCEPTIONTHROWN,
                            SportsConstants.NOTIFICATION_TYPE_100YARDSRUSHING, SportsConstants.NOTIFICATION_TYPE_100YARDSRECEIVING);
                else if (sportID == League.SPORT_BASKETBALL)
                    add(types, SportsConstants.NOTIFICATION_TYPE_EVERY10POINTS, SportsConstants.NOTIFICATION_TYPE_EVERY5REBOUNDS, SportsConstants.NOTIFICATION_TYPE_EVERY5ASSISTS,
                            SportsConstants.NOTIFICATION_TYPE_DOUBLEDOUBLE, SportsConstants.NOTIFICATION_TYPE_ENTEREDOREXITEDGAME, SportsConstants.NOTIFICATION_TYPE_FOULEDOUT);
                else if (sportID == League.SPORT_HOCKEY)
                    add(types, SportsConstants.NOTIFICATION_TYPE_GOAL, SportsConstants.NOTIFICATION_TYPE_ASSIST, SportsConstants.NOTIFICATION_TYPE_GOALALLOWED,
                            SportsConstants.NOTIFICATION_TYPE_EVERY10SAVES);
                break;
        }

        List<Notification> notifications = new ArrayList<>();
        // Each type becomes a new Notification with its title and settings filled in and On false.
        for (int type : types)
            notifications.add(new Notification(type));
        return notifications;
    }

    /**
     * Appends the given types in the order they are passed.
     */
    private static void add(List<Integer> types, int... values) {
        for (int value : values)
            types.add(value);
    }
}
