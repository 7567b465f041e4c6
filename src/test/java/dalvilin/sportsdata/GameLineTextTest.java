/*
 * Checks how a Game turns its favorite, line and over/under into display text, using a helper that
 * sets only those fields plus fixed team abbreviations.
 */
package dalvilin.sportsdata;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dalvilin.sportsdata.model.Game;

public class GameLineTextTest {

    private static Game game(int league, String favorite, float line) {
        Game game = new Game();
        game.League = league;
        game.AwayTeamAbbrev = "AWY";
        game.HomeTeamAbbrev = "HOM";
        game.Favorite = favorite;
        game.Line = line;
        return game;
    }

    @Test
    public void spreadShowsTheFavoriteWithHalfPoints() {
        assertEquals("HOM -6\u00BD", game(2, "H", -6.5f).getLineText(false, false));
        assertEquals("PK", game(4, "N", 0).getLineText(false, false));
    }

    @Test
    public void baseballMoneyLineFollowsTheOddsFormat() {
        Game game = game(1, "A", -150);
        // With the second flag true, -150 is shown as decimal odds: 1 + 100/150 = 1.667, rounded
        // to 1.67.
        assertEquals("AWY -150", game.getLineText(false, false));
        assertEquals("AWY 1.67", game.getLineText(false, true));
    }

    @Test
    public void overUnderShowsHalvesAndADashWhenMissing() {
        Game game = game(2, "H", -3);
        game.OverUnder = 45.5f;
        assertEquals("45\u00BD", game.getOverUnderText(false));
        // With the flag false, 45.5 is written 45 with a half sign; with it true, the text is a
        // single dash even though OverUnder is set.
        assertEquals("-", game.getOverUnderText(true));
    }
}
