/*
 * The starting pitchers of both sides of a baseball game; the IDs may be null, and win and loss
 * counts default to zero.
 */
package dalvilin.sportsdata.model;

public class BaseballGameStartingPitchers {
    public Integer AwayPitcherID;
    public Integer HomePitcherID;
    public String AwayPitcherName;
    public String HomePitcherName;
    public int AwayPitcherWins;
    public int AwayPitcherLosses;
    public int HomePitcherWins;
    public int HomePitcherLosses;
}
