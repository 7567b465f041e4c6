/*
 * One playoff matchup between two teams: the round, a display section, seeds and sub-seeds, series
 * wins, the winner's ID and a Game. The Integer fields can be null.
 */
package dalvilin.sportsdata.model;

import java.io.Serializable;

public class PlayoffSerie {
    public Game Game;
    public Integer Round;
    public int DisplaySection;
    public Integer Team1ID;
    public Integer Team2ID;
    public Integer Team1Seed;
    public Integer Team2Seed;
    public String Team1SubSeed;
    public String Team2SubSeed;
    public String Team1Name;
    public String Team2Name;
    public Integer Team1Wins;
    public Integer Team2Wins;
    public Integer WinningTeamID;
}
