/*
 * A hockey game's box score, split into away and home skaters and goalies. Skater and goalie rows
 * share the Stats class, so each row carries both skater columns and goalie columns.
 */
package dalvilin.sportsdata.model;

import java.util.List;
import java.util.Locale;

public class HockeyGameStats {
    public List<Stats> AwaySkaters;
    public List<Stats> AwayGoalies;
    public List<Stats> HomeSkaters;
    public List<Stats> HomeGoalies;

    public static class Stats {
        public int PlayerID;
        public String FirstName;
        public String LastName;
        public int Goals;
        public int Assists;
        public int ShotsOnGoal;
        public int PlusMinus;
        public int PenaltyMinutes;
        public int Hits;
        public int Blocks;
        public int FaceoffsWon;
        public int FaceoffsLost;
        public int ShotsAgainst;
        public int GoalsAgainst;
        public int Saves;
        private int PlayTime;

        /** The ice time as m:ss. */
        public String getPlayTime() {
            // PlayTime is in seconds, so 1234 gives "20:34". It is private with no setter, so only
            // reflection such as Gson's fills it.
            return String.format(Locale.US, "%d:%02d", PlayTime / 60, PlayTime % 60);
        }
    }
}
