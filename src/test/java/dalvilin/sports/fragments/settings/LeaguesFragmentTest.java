/*
 * Checks that dragging a league row by its handle in LeaguesFragment rewrites the stored order of
 * selected leagues. The test seeds LocalStorage with three leagues and their selected order, then
 * attaches the fragment to a plain FragmentActivity. It sends the RecyclerView a synthetic down,
 * ten moves and an up, idling the main looper after the moves and the up so the list can react
 * between events. Finally it reads the selected order back from storage.
 */
package dalvilin.sports.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dalvilin.fanwars.FanWarsApp;
import dalvilin.sports.R;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;

/** The active leagues are reordered by dragging a row's handle, and the order is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FanWarsApp.class)
public class LeaguesFragmentTest {

    /**
     * Builds a League with only LeagueID and DisplayName set.
     */
    private static League league(int id, String name) {
        League l = new League();
        l.LeagueID = id;
        l.DisplayName = name;
        return l;
    }

    @Test
    public void draggingTheFirstLeagueBelowTheSecondStoresTheNewOrder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalStorage storage = LocalStorage.from(activity);
        // Storage is filled before the fragment is added, so its first load sees leagues 1, 2 and
        // 6 in that order.
        storage.setLeagues(Arrays.asList(league(1, "MLB"), league(2, "NFL"), league(6, "NHL")));
        storage.setSelectedLeagues(Arrays.asList(1, 2, 6));

        LeaguesFragment fragment = new LeaguesFragment();
        // commitNow attaches the fragment synchronously; the idle that follows lets the list lay
        // out its rows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rv = fragment.requireView().findViewById(R.id.rvActiveLeagues);
        View row0 = rv.findViewHolderForAdapterPosition(0).itemView;
        View row1 = rv.findViewHolderForAdapterPosition(1).itemView;
        View handle = row0.findViewById(R.id.ivHandler);
        // The touch lands at the handle's centre. The handle's offsets are relative to its row, so
        // y adds the row's top, while x uses only the handle's left edge.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = row0.getTop() + handle.getTop() + handle.getHeight() / 2f;

        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // dy runs from row 0's top to row 1's bottom; with two 100px rows that is 200px, so the
        // finger ends past the second row.
        float dy = row1.getBottom() - row0.getTop();
        // Ten steps of dy/10, with the looper idled after each, give a gradual drag instead of one
        // jump.
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The finger lifts at the final point, 200ms after the down event.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The dragged league 1 now follows 2, and 6 stays last.
        assertEquals(Arrays.asList(2, 1, 6), LocalStorage.from(activity).getSelectedLeagues());
    }
}
