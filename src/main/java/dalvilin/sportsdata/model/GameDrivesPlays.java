/*
 * One play of a game drive: the down, yards to go, ball spot, both scores, a scoring flag and the
 * seconds left. The helpers format that clock and tell which side ran the play.
 */
package dalvilin.sportsdata.model;

import java.util.Locale;

public class GameDrivesPlays {
    public String Period;
    public String AwayHome;
    public String BallSpotField;
    public String PlayDetails;
    public int AwayScore;
    public int HomeScore;
    public int Down;
    public int YardsToGo;
    public int BallSpotYard;
    public boolean ScoringPlay;
    /** Seconds left in the period. */
    public int PlayTime;

    /** The clock as m:ss. */
    public String getPlayTime() {
        // PlayTime is in seconds, so 125 gives "2:05". The seconds are zero-padded to two digits,
        // and Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d:%02d", PlayTime / 60, PlayTime % 60);
    }

    public boolean isHomePlay() {
        // The match is exact and case-sensitive, so a null or any other code makes both this and
        // isAwayPlay false.
        return "H".equals(AwayHome);
    }

    public boolean isAwayPlay() {
        return "A".equals(AwayHome);
    }
}
