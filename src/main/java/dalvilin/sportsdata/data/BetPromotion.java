/*
 * Four raw maps of promotion content, each read or set directly.
 */
package dalvilin.sportsdata.data;

import java.util.Map;

public class BetPromotion {
    public Map HeadlineMap;
    public Map GamePromoMap;
    public Map RegistrationMap;
    public Map RegistrationCompleteMap;
}
