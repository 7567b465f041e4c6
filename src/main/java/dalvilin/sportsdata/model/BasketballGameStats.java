/*
 * A per-player basketball box score for one game, with one Stats list per side; each row holds
 * playing time, counting stats, and made and attempted shots.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class BasketballGameStats {
    public List<Stats> AwayStats;
    public List<Stats> HomeStats;

    public static class Stats {
        public int PlayerID;
        public String FirstName;
        public String LastName;
        public boolean Started;
        /**
         * InGame marks a player who is on the floor now, which is separate from Started.
         */
        public boolean InGame;
        public int PlayTime;
        public int Points;
        public int Rebounds;
        public int OffensiveRebounds;
        public int Assists;
        public int Steals;
        public int Blocks;
        public int Turnovers;
        public int PersonalFouls;
        /**
         * PlusMinus can be negative.
         */
        public int PlusMinus;
        public int FieldGoalsMade;
        public int FieldGoalAttempts;
        public int FreeThrowsMade;
        public int FreeThrowAttempts;
        public int ThreePointersMade;
        public int ThreePointerAttempts;
    }
}
