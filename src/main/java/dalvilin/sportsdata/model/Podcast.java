/*
 * One podcast episode of a game, as GamesService.getGamePodcasts lists them, readable only through
 * getters.
 */
package dalvilin.sportsdata.model;

public class Podcast {
    private String Title;
    private String AudioURL;
    private long Duration;

    public String getTitle() {
        return Title;
    }

    public String getAudioURL() {
        return AudioURL;
    }

    public long getDuration() {
        return Duration;
    }
}
