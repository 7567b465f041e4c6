/*
 * A user's id, name, image, team and team rank, read through getters. The public boxed TotalPoints
 * and GamePicksPct can be null, while TeamRank reads 0 when unset.
 */
package dalvilin.sportsdata.data;

public class FWUser {
    private String AuthUserUID;
    private String UserName;
    private String ImageUrl;
    private FWTeam Team;
    private int TeamRank;
    public Integer TotalPoints;
    public Double GamePicksPct;
    public String Location;

    public String getAuthUserUID() {
        return AuthUserUID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public FWTeam getTeam() {
        return Team;
    }

    public int getTeamRank() {
        return TeamRank;
    }
}
