/*
 * Promo text for one league, identified by an integer league ID.
 */
package dalvilin.sportsdata.data;

import dalvilin.sportsdata.model.League;

public class ToutPackagePromo {
    public int League;
    public String PromoText;
}
