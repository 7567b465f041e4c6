/*
 * Builds the stats screen from an intent that carries the title and the image URL as extras,
 * checks the title text and checks that Done finishes the screen. No server call or new process is
 * made first.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalvilin.sports.activities.VirtualLeagueStatsActivity;

/** The virtual league stats image screen shows its title, and Done closes it. */
@RunWith(RobolectricTestRunner.class)
public class VirtualLeagueStatsTest {

    @Test
    public void showsTheTitleAndDoneCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VirtualLeagueStatsActivity.class);
        intent.putExtra("title", "Virtual league stats");
        intent.putExtra("statsUrl", "http://127.0.0.1:8765/images/stats.png");
        // setup runs create, start and resume, so the views exist before the checks.
        VirtualLeagueStatsActivity stats = Robolectric.buildActivity(VirtualLeagueStatsActivity.class, intent).setup().get();

        assertEquals("Virtual league stats", ((TextView) stats.findViewById(R.id.tv_title)).getText().toString());
        stats.findViewById(R.id.tv_done).performClick();
        assertTrue(stats.isFinishing());
    }
}
