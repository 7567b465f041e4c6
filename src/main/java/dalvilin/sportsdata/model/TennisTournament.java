/*
 * The shared Tournament fields plus court type and participant count for tennis.
 */
package dalvilin.sportsdata.model;

public class TennisTournament extends Tournament {
    public String CourtType;
    public int ParticipantCount;
}
