/*
 * One team's row in a standings table: its place, division, win-loss-tie record, points and
 * scoring totals, plus conference, overtime, streak and last-ten figures. The core figures are
 * private and read through getters, while the rest are public fields.
 */
package dalvilin.sportsdata.data;

public class StandingsItem {
    private int TeamID;
    private String TeamName;
    private int DisplayPlace;
    private int DivisionID;
    private int Wins;
    private int Losses;
    private int Ties;
    private int Points;
    private int PointsFor;
    private int PointsAgainst;
    /**
     * This is nullable, so a missing playoff status stays null instead of reading as any number.
     */
    public Integer PlayoffStatus;
    public int ConferenceWins;
    public int ConferenceLosses;
    public int RegulationOvertimeWins;
    public float GamesBack;
    public String Streak;
    public String Last10;

    public int getTeamID() {
        return TeamID;
    }

    public String getTeamName() {
        return TeamName;
    }

    public int getDisplayPlace() {
        return DisplayPlace;
    }

    public int getDivisionID() {
        return DivisionID;
    }

    public int getWins() {
        return Wins;
    }

    public int getLosses() {
        return Losses;
    }

    public int getTies() {
        return Ties;
    }

    public int getPoints() {
        return Points;
    }

    public int getPointsFor() {
        return PointsFor;
    }

    public int getPointsAgainst() {
        return PointsAgainst;
    }
}
