/*
 * A per-player baseball box score for one game, split into batting and pitching lists for each
 * side. Every row is a Stats, and the same type serves both batting and pitching rows.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Team;
import java.util.List;

public class BaseballGameStats {
    public List<Stats> AwayBatting;
    public List<Stats> AwayPitching;
    public List<Stats> HomeBatting;
    public List<Stats> HomePitching;

    public static class Stats {
        public int PlayerID;
        public String FirstName;
        public String LastName;
        public String Position;
        public String Rank;
        public Team Team;
        public boolean Started;
        public int AtBats;
        public int Runs;
        public int Hits;
        public int RBIs;
        public int Walks;
        public int Strikeouts;
        public int Homeruns;
        public int Doubles;
        public int Triples;
        public int StolenBases;
        public int TotalBases;
        public int EarnedRuns;
        public int PitchCount;
        /**
         * These averages are nullable, so a missing average stays null instead of reading as 0.
         */
        public Float BattingAvg;
        public Float EarnedRunAvg;
        /**
         * A float rather than an int, so that partial innings can be held.
         */
        public float InningsPitched;
        public float WHIP;
    }
}
