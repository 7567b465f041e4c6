/*
 * One sportsbook's lines for a game; the three Integer lines can be null.
 */
package dalvilin.sportsdata.model;

public class GameOdds {
    public int LineType;
    public String SportsbookName;
    public Integer AwayLine;
    public Integer HomeLine;
    public Integer DrawLine;
}
