package dalvilin.sportsdata.model;

public class TennisPlayer {
    private String FirstName;
    private String LastName;
    private String Country;
    private int CountryID;
    private int SinglesRank;
    private int SinglesPoints;
    private int TournamentsPlayed;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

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
