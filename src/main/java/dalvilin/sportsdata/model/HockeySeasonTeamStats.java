/*
 * Gives getHockeySeasonTeamStats its own result type while adding nothing to SeasonTeamStats.
 */
package dalvilin.sportsdata.model;

public class HockeySeasonTeamStats extends SeasonTeamStats {

}
