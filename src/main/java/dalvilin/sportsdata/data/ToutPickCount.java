/*
 * The total tout picks for one league on a day given as an offset.
 */
package dalvilin.sportsdata.data;

import dalvilin.sportsdata.model.League;

public class ToutPickCount {
    public int League;
    public int DayOffset;
    public int TotalPicks;
}
