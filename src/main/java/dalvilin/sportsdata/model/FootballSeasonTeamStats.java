/*
 * Football season team stats, adding nothing to SeasonTeamStats.
 */
package dalvilin.sportsdata.model;

public class FootballSeasonTeamStats extends SeasonTeamStats {

}
