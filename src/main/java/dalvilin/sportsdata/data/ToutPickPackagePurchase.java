/*
 * A bought pick package, holding an activation code, a user key, and start and end dates kept as
 * server strings that are parsed only on request.
 */
package dalvilin.sportsdata.data;

import dalvilin.sportsdata.utilities.DateUtils;
import org.joda.time.DateTime;

public class ToutPickPackagePurchase {
    public int PackageID;
    public int LeagueID;
    public String ActivationCode;
    public String UserKey;
    public String StartDateStr;
    public String EndDateStr;

    /** The dates come as MM/dd/yyyy in GMT. */
    public DateTime getStartDate() {
        return StartDateStr != null ? DateUtils.getServerDateFormatter().withZoneUTC().parseDateTime(StartDateStr) : null;
    }

    /**
     * Parses the same way as getStartDate: null stays null, and any other string is read in UTC. A
     * string off the server format makes Joda throw.
     */
    public DateTime getEndDate() {
        return EndDateStr != null ? DateUtils.getServerDateFormatter().withZoneUTC().parseDateTime(EndDateStr) : null;
    }
}
