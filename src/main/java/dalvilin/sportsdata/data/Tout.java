/*
 * A tout's ID and name, with counts of its active picks and pick packages.
 */
package dalvilin.sportsdata.data;

public class Tout {
    public int ToutID;
    public String ToutName;
    public int ActivePicksCount;
    public int PickPackageCount;
}
