/*
 * Per-team counts of reasons for one game, split into offense, defense and other.
 */
package dalvilin.sportsdata.data;

public class TeamReasonsCounts {
    public int TeamID;
    public int ReasonsGameID;
    public String Nickname;
    public int TotalReasons;
    public int OffenseReasons;
    public int DefenseReasons;
    public int OtherReasons;
}
