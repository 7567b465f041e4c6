/*
 * Marks one team as a favorite by its ID, which can be read and set.
 */
package dalvilin.sportsdata.data;

public class TeamFavorite {
    private int TeamID;

    public int getTeamID() {
        return TeamID;
    }

    public void setTeamID(int teamID) {
        TeamID = teamID;
    }
}
