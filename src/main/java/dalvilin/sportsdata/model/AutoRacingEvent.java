/*
 * A racing tournament with its track, TV stations, cup, lap counts and distance in miles.
 */
package dalvilin.sportsdata.model;

public class AutoRacingEvent extends Tournament {
    public String TrackName;
    public String TVStations;
    public String CupName;
    public int Laps;
    public int LapsCompleted;
    public float Miles;
}
