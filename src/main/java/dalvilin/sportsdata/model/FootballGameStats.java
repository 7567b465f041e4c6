/*
 * A per-player football box score for one game, with away and home lists for passing, rushing,
 * receiving, kicking, punting and defense. A single Stats type holds the fields of every category,
 * and a row's category comes from the list it is in.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class FootballGameStats {
    public List<Stats> AwayPassingStats, HomePassingStats;
    public List<Stats> AwayRushingStats, HomeRushingStats;
    public List<Stats> AwayReceivingStats, HomeReceivingStats;
    public List<Stats> AwayKickingStats, HomeKickingStats;
    public List<Stats> AwayPuntingStats, HomePuntingStats;
    public List<Stats> AwayDefensiveStats, HomeDefensiveStats;

    public static class Stats {
        public int PlayerID;
        public String FirstName;
        public String LastName;
        public int Completions, Attempts, Yards, Touchdowns, Interceptions, Long;
        public int Receptions, Targets;
        public int FieldGoals, FieldGoalAttempts, FieldGoalLong, ExtraPoints, ExtraPointAttempts;
        public int Punts, LongPunt, Touchbacks, Inside20, Blocked;
        public int Tackles, Assists, ForcedFumbles, PassesDefended, InterceptionTouchdowns;
        /**
         * These three are fractional: passer rating, average punt, and sacks, which can come in
         * halves.
         */
        public float Rating, AvgPunt, Sacks;
    }
}
