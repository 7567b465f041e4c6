/*
 * The shared Tournament fields plus par and round counts for golf.
 */
package dalvilin.sportsdata.model;

public class GolfTournament extends Tournament {
    public int Par;
    public int TotalRounds;
    public int PlayoffRounds;
}
