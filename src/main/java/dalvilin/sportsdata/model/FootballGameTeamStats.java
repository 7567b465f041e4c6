/*
 * Team totals for one football game as away and home pairs, covering yardage, downs, penalties,
 * sacks, turnovers, punts and possession time.
 */
package dalvilin.sportsdata.model;

public class FootballGameTeamStats {
    public int AwayFirstDowns, HomeFirstDowns;
    public int AwayTotalYards, HomeTotalYards;
    public int AwayPassingYards, HomePassingYards;
    public int AwayRushingYards, HomeRushingYards;
    public int AwayThirdDownsMade, HomeThirdDownsMade;
    public int AwayThirdDownAttempts, HomeThirdDownAttempts;
    public int AwayFourthDownsMade, HomeFourthDownsMade;
    public int AwayFourthDownAttempts, HomeFourthDownAttempts;
    public int AwayPenalties, HomePenalties;
    public int AwayPenaltyYards, HomePenaltyYards;
    public int AwayTimesSacked, HomeTimesSacked;
    public int AwaySackYardsLost, HomeSackYardsLost;
    public int AwayFumblesLost, HomeFumblesLost;
    public int AwayInterceptionsThrown, HomeInterceptionsThrown;
    public int AwayPunts, HomePunts;
    /**
     * Average punt is the only float pair; every other pair is an int.
     */
    public float AwayAvgPunt, HomeAvgPunt;
    public int AwayPossessionTime, HomePossessionTime;
}
