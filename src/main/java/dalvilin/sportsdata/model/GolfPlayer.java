package dalvilin.sportsdata.model;

public class GolfPlayer {
    private String FirstName;
    private String LastName;
    private String Country;
    private int CountryID;
    private int CupRank;
    private int CupPoints;
    private int CupEvents;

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
