/*
 * One past pick on a game: its league, star value, team names, pick text and start date.
 * League.getLeaguePickHistoryName turns a league ID into the name used to filter picks. The
 * private fields have no setters and keep their defaults unless reflection such as Gson's fills
 * them.
 */
package dalvilin.sportsdata.model;

import java.util.Date;

public class PickHistory {
    private int GameID;
    private int LeagueID;
    private int StarValue;
    private String AwayTeamName;
    private String HomeTeamName;
    private String PickText;
    private Date StartDate;

    public int getGameId() {
        return GameID;
    }

    public int getLeagueId() {
        return LeagueID;
    }

    public int getStarValue() {
        return StarValue;
    }

    public String getAwayTeamName() {
        return AwayTeamName;
    }

    public String getHomeTeamName() {
        return HomeTeamName;
    }

    public String getPickText() {
        return PickText;
    }

    public Date getStartDate() {
        return StartDate;
    }
}
