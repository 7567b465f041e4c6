/*
 * A fighter: a Player with a rank, a country, a nullable country ID and a record string.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Player;

public class CombatPlayer extends Player {
    private String Country;
    public int Rank;
    public Integer CountryID;
    public String Record;

    public String getCountry() {
        return Country;
    }
}
