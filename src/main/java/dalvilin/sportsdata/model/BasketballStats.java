/*
 * One basketball player's line with rank, team, jersey number, points, rebounds, assists and
 * fouls, plus a short display name.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Team;

public class BasketballStats {
    public int PlayerID;
    public String FirstName;
    public String LastName;
    public String PlayerName;
    public String Rank;
    public Team Team;
    public int JerseyNumber;
    public int Points;
    public int Rebounds;
    public int Assists;
    public int PersonalFouls;

    /** First initial and last name, e.g. "J. Smith". */
    public String getShortName() {
        // With a null or empty first name, only LastName is returned.
        if (FirstName == null || FirstName.isEmpty())
            return LastName;
        return FirstName.charAt(0) + ". " + LastName;
    }
}
