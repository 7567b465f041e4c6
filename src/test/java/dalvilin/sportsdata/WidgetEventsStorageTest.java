/*
 * Saves a list holding a Game and a TennisMatch as widget 1's active events and reads it back.
 * Each element must return in the saved order, as its own class and with its id intact.
 */
package dalvilin.sportsdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.storage.LocalStorage;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetEventsStorageTest {

    @Test
    public void aWidgetsGamesAndMatchesComeBackAsTheirOwnClasses() {
        LocalStorage storage = LocalStorage.from(RuntimeEnvironment.getApplication());
        Game game = new Game();
        game.GameID = 12;
        TennisMatch match = new TennisMatch();
        match.MatchID = 34;
        // The list mixes two Event subclasses, so the read-back can only pass if storage keeps
        // each element's class.
        storage.setActiveEventsForWidget(1, Arrays.asList(game, match));

        List<? extends Event> events = storage.getActiveEventsForWidget(1);
        assertTrue(events.get(0) instanceof Game);
        // GameID is compared with a boxed Integer, while MatchID is compared as an int.
        assertEquals(Integer.valueOf(12), ((Game) events.get(0)).GameID);
        assertEquals(34, ((TennisMatch) events.get(1)).MatchID);
    }
}
