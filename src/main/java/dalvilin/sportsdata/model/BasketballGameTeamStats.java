/*
 * Team totals for one basketball game, each stat kept as an away and home pair on one line, such
 * as AwayRebounds beside HomeRebounds. Every field is an int and defaults to zero.
 */
package dalvilin.sportsdata.model;

public class BasketballGameTeamStats {
    public int AwayFieldGoalsMade, HomeFieldGoalsMade;
    public int AwayFieldGoalAttempts, HomeFieldGoalAttempts;
    public int AwayThreePointersMade, HomeThreePointersMade;
    public int AwayThreePointerAttempts, HomeThreePointerAttempts;
    public int AwayFreeThrowsMade, HomeFreeThrowsMade;
    public int AwayFreeThrowAttempts, HomeFreeThrowAttempts;
    public int AwayOffensiveRebounds, HomeOffensiveRebounds;
    public int AwayRebounds, HomeRebounds;
    public int AwayAssists, HomeAssists;
    public int AwaySteals, HomeSteals;
    public int AwayBlocks, HomeBlocks;
    public int AwayTurnovers, HomeTurnovers;
    public int AwayPersonalFouls, HomePersonalFouls;
}
