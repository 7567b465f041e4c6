/*
 * Stores one day's game count for league 5 in the database, then looks it up by a millisecond
 * timestamp and a league.
 */
package dalvilin.sportsdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import dalvilin.sportsdata.data.GameCount;
import dalvilin.sportsdata.db.Database;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamesCountDatabaseTest {

    @Test
    public void theCountOfADayIsFoundByItsUtcMidnightAndLeague() throws Exception {
        Database.initialize(RuntimeEnvironment.getApplication());
        // The key is a month/day/year string, and the lookup below must find it by the UTC
        // midnight of that same day.
        GameCount count = GameCount.from(new JSONObject("{\"Key\":\"03/15/2024\",\"Value\":7}"));
        Database.setGamesCounts(5, Collections.singletonList(count));

        long day = new DateTime(2024, 3, 15, 0, 0, DateTimeZone.UTC).getMillis();
        assertEquals(7, Database.getGamesCount(day, 5).getGamesCount());
        // A lookup returns null when the league differs, or when the time is one day (86,400,000
        // ms) later.
        assertNull(Database.getGamesCount(day, 4));
        assertNull(Database.getGamesCount(day + 24 * 3600 * 1000L, 5));
    }
}
