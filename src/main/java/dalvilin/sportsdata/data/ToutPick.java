/*
 * One tout pick for a game: the pick, game, tout and league IDs, a star value, external and
 * purchased flags, a product ID, the team names, display texts, and a link button title and URL.
 */
package dalvilin.sportsdata.data;

public class ToutPick {
    public int PickID;
    public int GameID;
    public int ToutID;
    public int LeagueID;
    public int LineSubType;
    public int StarValue;
    public boolean IsExternal;
    public boolean IsPurchased;
    public boolean PlatformProduct;
    public String ProductID;
    public String ToutName;
    public String ToutShortName;
    public String AwayTeamName;
    public String HomeTeamName;
    public String PickText;
    public String Title;
    public String PromoText;
    public String ToutLinkButtonTitle;
    public String ToutLinkURL;
}
