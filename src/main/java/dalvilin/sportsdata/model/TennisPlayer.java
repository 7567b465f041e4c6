/*
 * A tennis player: the shared Player data plus country, singles rank and points, and tournaments
 * played. The private fields have no setters, so they keep their defaults unless reflection such
 * as Gson's fills them.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Player;

public class TennisPlayer extends Player {
    private String Country;
    private int CountryID;
    private int SinglesRank;
    private int SinglesPoints;
    private int TournamentsPlayed;

    public String getCountry() {
        return Country;
    }

    public int getCountryId() {
        return CountryID;
    }

    public int getSinglesRank() {
        return SinglesRank;
    }

    public int getSinglesPoints() {
        return SinglesPoints;
    }

    public int getTournamentsPlayed() {
        return TournamentsPlayed;
    }
}
