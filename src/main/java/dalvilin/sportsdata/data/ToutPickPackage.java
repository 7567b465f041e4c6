/*
 * A pick package for a league, with its duration, today's and tomorrow's pick totals, product ID
 * and price.
 */
package dalvilin.sportsdata.data;

public class ToutPickPackage {
    public int PackageID;
    public int LeagueID;
    public int Duration;
    public int TotalPicksToday;
    public int TotalPicksTomorrow;
    public String ProductID;
    public double Price;
}
