/*
 * A golfer: the shared Player data plus country and cup rank, points and events. The private
 * fields have no setters, so they keep their defaults unless reflection fills them, as Gson does.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Player;

public class GolfPlayer extends Player {
    private String Country;
    private int CountryID;
    private int CupRank;
    private int CupPoints;
    private int CupEvents;

    public String getCountry() {
        return Country;
    }

    public int getCountryId() {
        return CountryID;
    }

    public int getCupRank() {
        return CupRank;
    }

    public int getCupPoints() {
        return CupPoints;
    }

    public int getCupEvents() {
        return CupEvents;
    }
}
