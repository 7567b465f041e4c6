/*
 * One bout within a combat event, with its two fighters, result fields and odds; helpers format
 * its round time and start time.
 */
package dalvilin.sportsdata.model;

import java.util.List;
import java.util.Locale;

public class CombatMatch extends Event {
    public int MatchID;
    public int EventID;
    public Integer CardType;
    public String WeightClass;
    public CombatPlayer Player1;
    public CombatPlayer Player2;
    public int WinnerCode;
    public String Scorecard;
    public String VictoryType;
    public String VictoryMethod;
    public Integer VictoryRound;
    /** Seconds into the round. */
    public Integer VictoryRoundTime;
    public List<GameOdds> Odds;

    /** The victory time within its round as m:ss. */
    public String getRoundTime() {
        // A null time counts as 0 and gives "0:00"; 125 seconds splits into 2 and 5 and shows as
        // "2:05".
        int seconds = VictoryRoundTime != null ? VictoryRoundTime : 0;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Applies Tournament's shared start-time formatting to the inherited startTime.
     */
    public String getFormattedStartTime() {
        return Tournament.formatStartTime(startTime);
    }
}
