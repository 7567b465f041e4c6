/*
 * A player's yards with rank and team, used as one entry in the weekly football leader lists.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Team;

public class FootballPlayerStat {
    public int PlayerID;
    public String FirstName;
    public String LastName;
    public String Rank;
    public Team Team;
    public int Yards;
}
