/*
 * One header ad, as GamesService.getGameHeaderAd returns it for a segment.
 */
package dalvilin.sportsdata.model;

public class GameHeaderAd {
    public int adID;
    public String adLink;
    public String adTitle;
    public String adText;
    public boolean isSBAppAd;
}
