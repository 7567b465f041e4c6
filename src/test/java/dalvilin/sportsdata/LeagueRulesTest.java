/*
 * Pins League's static id rules (the sport id of a league, the college and soccer flags) and the
 * pro football week header texts.
 */
package dalvilin.sportsdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dalvilin.sportsdata.model.League;

public class LeagueRulesTest {

    private static League league(int leagueID) {
        League league = new League();
        league.LeagueID = leagueID;
        return league;
    }

    @Test
    public void collegeBasketballIsBasketballAndOtherLeaguesAreSoccer() {
        // Each pair fixes a league id to the sport id it must map to; only these values are
        // checked.
        assertEquals(3, League.sportIDFromID(5));
        assertTrue(League.isNCAALeague(5));
        assertEquals(2, League.sportIDFromID(78));
        assertEquals(9, League.sportIDFromID(61));
        assertEquals(9, League.sportIDFromID(62));
        assertEquals(6, League.sportIDFromID(55));
        assertTrue(League.isSoccerLeague(11));
        // The instance check reads the league's own LeagueID: 7 answers false and 11 answers true.
        assertFalse(league(7).isSoccerLeagueWithoutMLS());
        assertTrue(league(11).isSoccerLeagueWithoutMLS());
    }

    @Test
    public void proFootballWeekTitlesCountPreseasonAfterTheHallOfFameGame() {
        League nfl = league(2);
        // Negative weeks are preseason: -1 is the Hall of Fame game and -2 is preseason week 1.
        // Week 17 prints as a number, while 22 has its own title.
        assertEquals("Hall of Fame", nfl.weekHeaderText(-1));
        assertEquals("Preseason Week 1", nfl.weekHeaderText(-2));
        assertEquals("Week 17", nfl.weekHeaderText(17));
        assertEquals("Super Bowl", nfl.weekHeaderText(22));
    }
}
