package dalvilin.sportsdata.model;

public class CombatPlayer {
    private String FirstName;
    private String LastName;
    private String Country;
    public int Rank;
    public Integer CountryID;
    public String Record;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getCountry() {
        return Country;
    }
}
