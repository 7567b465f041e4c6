/*
 * Exercises the tout screens: setUp stores a user id and three leagues, opens the touts list and
 * waits for its first row, which every test starts from. Tests either tap a button on that row and
 * build the recorded activity through open, or build the packages screen directly. They then wait
 * for the asynchronously loaded rows before asserting. Pick alerts are checked in LocalStorage,
 * and purchases by what stays on screen.
 */
package dalvilin.sportslib.picks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.picks.activities.PicksActivity;
import dalvilin.sportslib.picks.activities.PicksHistoryActivity;
import dalvilin.sportslib.picks.activities.PicksPackagesActivity;
import dalvilin.sportslib.picks.activities.ToutsActivity;
import dalvilin.sportslib.picks.fragments.ToutNotificationsFragment;

/** Touts and their pick alerts, a tout's picks and history, pick packages (billing answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class PicksTest {
    /**
     * The touts screen and its first row, set in setUp and used by every test's taps.
     */
    private ToutsActivity touts;
    private View firstTout;

    private static League league(int id, String name) {
        League league = new League();
        league.LeagueID = id;
        league.Name = name;
        league.DisplayName = name;
        return league;
    }

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        Application app = AppHost.newProcess();
        LocalStorage.from(app).setUserUID("picks-touts-user");
        LocalStorage.from(app).setLeagues(Arrays.asList(league(1, "MLB"), league(2, "NFL"), league(4, "NBA")));
        touts = Robolectric.buildActivity(ToutsActivity.class).setup().get();
        RecyclerView list = touts.findViewById(android.R.id.list);
        // The rows load asynchronously, so the wait hands back the first child once it exists.
        firstTout = AppHost.waitFor("the touts", () -> list.getChildAt(0));
    }

    /** Opens the screen a tout row's button starts. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        firstTout.findViewById(button).performClick();
        // Robolectric only records the start, so the intent is read back, checked against the
        // expected screen and used to build that activity.
        Intent intent = shadowOf(touts).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theBellLetsTheUserChooseTheLeaguesOfATOutsPickAlerts() throws Exception {
        assertEquals("Sharp Sam", ((TextView) firstTout.findViewById(R.id.tvToutName)).getText().toString());
        firstTout.findViewById(R.id.btnSetAlerts).performClick();
        // Idling the main looper lets the fragment transaction run, so the alerts fragment can
        // then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        View alerts = touts.getSupportFragmentManager().findFragmentByTag(ToutNotificationsFragment.class.getCanonicalName()).requireView();
        ListView leagues = alerts.findViewById(android.R.id.list);
        // Clicks position 2 (id 2), the third league, so the saved list for tout 1 must then be
        // exactly [4], the third league id stored in setUp.
        leagues.performItemClick(null, 2, 2);
        alerts.findViewById(R.id.btnSave).performClick();

        // Saving finishes later, so the test waits for a non-empty list before comparing.
        AppHost.waitFor("the saved alerts", () -> !LocalStorage.from(touts).getPickNotificationsForTout(1).isEmpty());
        assertEquals(Collections.singletonList(4), LocalStorage.from(touts).getPickNotificationsForTout(1));
    }

    @Test
    public void aToutsPicksShowTheirStorePriceAndStayHiddenWhilePurchasesAreRefused() throws Exception {
        PicksActivity picks = open(R.id.btnPicks, PicksActivity.class);
        RecyclerView list = picks.findViewById(android.R.id.list);
        // Scans the visible rows for a purchase button priced $0.99 and hands it back once one
        // appears.
        TextView buy = AppHost.waitFor("a priced pick", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView button = list.getChildAt(i).findViewById(R.id.btnPurchase);
                if (button != null && "$0.99".contentEquals(button.getText()))
                    return button;
            }
            return null;
        });
        buy.performClick();
        // After the click and an idle, the button stays visible and its row's pick text stays
        // gone, so the refused purchase unlocked nothing.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals(View.GONE, ((View) buy.getParent()).findViewById(R.id.tvPick).getVisibility());
    }

    @Test
    public void aToutsPickHistoryListsPastPicksByDay() throws Exception {
        PicksHistoryActivity history = open(R.id.btnPickHistory, PicksHistoryActivity.class);
        RecyclerView list = history.findViewById(android.R.id.list);
        // Waits for at least two rows, so that row 1 exists and its teams text can be checked for
        // " @ ".
        AppHost.waitFor("the history", () -> list.getChildCount() > 1);

        assertEquals("Sharp Sam", history.getTitle().toString());
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tvTeams)).getText().toString().contains(" @ "));
        // the league strip starts with every league
        RecyclerView leagues = history.findViewById(R.id.rvLeagues);
        assertEquals("All Leagues", ((TextView) leagues.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // each day's picks stand under one header
        List<String> days = new ArrayList<>();
        // Each adapter position is scrolled into view so a view holder exists for it; rows without
        // a tvHeader are skipped and header texts are collected.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int position = i;
            TextView header = AppHost.waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(position)).itemView.findViewById(R.id.tvHeader);
            if (header != null)
                days.add(header.getText().toString());
        }
        // No header text may repeat: the set's size must equal the list's size, and the list
        // doubles as the failure message.
        assertEquals(days.toString(), new HashSet<>(days).size(), days.size());
    }

    @Test
    public void buyingAPackageWhileBillingAnswersUnpaidActivatesNothing() throws Exception {
        // The screen is built straight from an intent whose "tout" extra is a JSON tout, not
        // opened from the touts row.
        Intent packages = new Intent(touts, PicksPackagesActivity.class).putExtra("tout", "{\"ToutID\":1,\"ToutName\":\"Sharp Sam\",\"PickPackageCount\":6}");
        PicksPackagesActivity activity = Robolectric.buildActivity(PicksPackagesActivity.class, packages).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for a shown today-price button whose text contains a dollar sign.
        TextView today = AppHost.waitFor("a priced package", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView price = list.getChildAt(i).findViewById(R.id.btn_today);
                if (price != null && price.isShown() && price.getText().toString().contains("$"))
                    return price;
            }
            return null;
        });
        today.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every visible text after the tap is checked case-insensitively, and none may contain
        // "thank you".
        List<String> texts = AppHost.visibleTexts(activity);
        for (String text : texts)
            assertTrue(texts.toString(), !text.toLowerCase().contains("thank you"));
    }
}
