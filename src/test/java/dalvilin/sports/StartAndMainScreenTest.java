/*
 * Walks from the launcher to the main screen, then checks the league strip, the leaders panel, the
 * theme switch, the return from editing leagues and the walkthrough. setUp keeps the server handle
 * so a test can pass it to AppHost.stop, then starts a new process. Most tests reach the main
 * screen through AppHost.launch and followToMain. The edit-leagues test builds MainActivity with
 * its own controller so it can move that screen through its lifecycle around the settings screen.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.StartupActivity;
import dalvilin.sports.activities.settings.SettingsActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sportsdata.model.League;

/** From the launcher to the main screen, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAndMainScreenTest {

    /**
     * Typed as Object; it is only handed back to AppHost.stop.
     */
    private Object server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @After
    public void tearDown() throws Exception {
        // AppCompatDelegate's default night mode is static and lasts for the whole process, so
        // resetting it keeps the dark theme test from affecting later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        AppHost.server();
    }

    @Test
    public void theLauncherReachesTheMainScreenWithTheServersLeagues() throws Exception {
        StartupActivity startup = AppHost.launch();
        // The splash's version text is checked against the exact literal string.
        assertEquals("version 2.11.1", ((TextView) startup.findViewById(R.id.versionTextView)).getText().toString());

        MainActivity main = AppHost.followToMain(startup);
        // Once the main screen is reached, the locally stored user ID must be positive.
        assertTrue(LocalStorage.from(main).getUserID() > 0);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("MLB"));
        assertTrue(texts.toString(), texts.contains("NBA"));
        // peekNextStartedService looks at the queued service without taking it off the queue.
        assertNotNull("games count service started", shadowOf(main.getApplication()).peekNextStartedService());
    }

    @Test
    public void whileTheServerIsDownTheSplashShowsItsErrorAndRetries() throws Exception {
        // With the server stopped, the splash's loading text must turn into the error string.
        AppHost.stop(server);
        StartupActivity startup = AppHost.launch();
        TextView loading = startup.findViewById(R.id.loadingTextView);
        String error = startup.getString(R.string.startup_activity_error);
        AppHost.waitFor("the error text", () -> error.equals(loading.getText().toString()));

        // The same splash must then reach the main screen once the server is back, which shows
        // that it retries.
        AppHost.server();
        assertNotNull(AppHost.followToMain(startup));
    }

    @Test
    public void pickingALeagueInTheStripShowsIt() throws Exception {
        MainActivity main = AppHost.followToMain(AppHost.launch());
        RecyclerView strip = main.findViewById(R.id.rvLeagueSelector);
        // childWithText returns null until the NBA row is bound, so waitFor keeps polling until it
        // appears.
        View nba = AppHost.waitFor("NBA in the strip", () -> childWithText(strip, "NBA"));
        nba.performClick();
        // Polls the league the application holds until it has ID 4.
        AppHost.waitFor("the league", () -> SportsApplication.getLeague().LeagueID == 4);
        assertEquals("NBA", LocalStorage.from(main).getLastLeague().Name);
        // The row may be rebound after the pick, so either the tapped view or the child now
        // showing NBA may be the one whose name is activated.
        assertTrue(nba.findViewById(R.id.tvLeagueName).isActivated() || childWithText(strip, "NBA").findViewById(R.id.tvLeagueName).isActivated());
    }

    @Test
    public void theDrawersDarkThemeAppliesAtOnce() throws Exception {
        MainActivity main = AppHost.followToMain(AppHost.launch());
        main.findViewById(R.id.btnThemeDark).performClick();
        // One tap must set the process-wide default night mode to YES and also store the choice
        // locally.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(LocalStorage.from(main).isDarkTheme());
    }

    @Test
    public void theLeadersPanelIsFilledFromTheServer() throws Exception {
        MainActivity main = AppHost.followToMain(AppHost.launch());
        RecyclerView strip = main.findViewById(R.id.rvLeagueSelector);
        AppHost.waitFor("MLB in the strip", () -> childWithText(strip, "MLB")).performClick();
        AppHost.waitFor("MLB", () -> SportsApplication.getLeague().LeagueID == 1);
        // as the games page asks on each day it shows
        main.resetDayWeekLeaders(DateTime.now(), 0, true);
        RecyclerView leaders = main.findViewById(R.id.rvDayWeekLeaders);
        // Polls until the adapter holds five leaders.
        AppHost.waitFor("leaders", () -> leaders.getAdapter().getItemCount() == 5);
        View noLeaders = main.findViewById(R.id.tvNoLeaders);
        // With leaders loaded, the no-leaders text must be GONE.
        assertEquals(View.GONE, noLeaders.getVisibility());

        // paging days quickly: the call of the day left behind is cancelled, which is no failure
        List<Integer> shown = new ArrayList<>();
        // ViewModelProvider with main as owner returns the view model stored for main. Each value
        // it posts records the no-leaders visibility at that moment into shown.
        MainActivityViewModel panel = new ViewModelProvider(main).get(MainActivityViewModel.class);
        panel.getDayWeekLeaders().observe(main, value -> shown.add(noLeaders.getVisibility()));
        main.resetDayWeekLeaders(DateTime.now().minusDays(1), 0, true);
        main.resetDayWeekLeaders(DateTime.now(), 0, true);
        // Waits for at least two updates, with the last one showing GONE, meaning today's leaders
        // are back.
        AppHost.waitFor("today's leaders again", () -> shown.size() > 1 && shown.get(shown.size() - 1) == View.GONE);
        // No update at any point may have shown the no-leaders text.
        assertFalse("\"no leaders\" was shown", shown.contains(View.VISIBLE));
    }

    @Test
    public void aDayWithNoLeadersSaysSo() throws Exception {
        MainActivity main = AppHost.followToMain(AppHost.launch());
        RecyclerView strip = main.findViewById(R.id.rvLeagueSelector);
        AppHost.waitFor("MLB in the strip", () -> childWithText(strip, "MLB")).performClick();
        RecyclerView leaders = main.findViewById(R.id.rvDayWeekLeaders);
        View noLeaders = main.findViewById(R.id.tvNoLeaders);
        // Today's leaders must be showing before the step, so the switch that follows comes from
        // the step.
        AppHost.waitFor("today's leaders", () -> leaders.isShown() && leaders.getChildCount() > 0);

        // one step on: tomorrow no one has played yet
        main.findViewById(R.id.btn_next).performClick();
        // Both conditions must hold together: the no-leaders text is shown and the list is hidden.
        AppHost.waitFor("no leaders", () -> noLeaders.isShown() && !leaders.isShown());
    }

    @Test
    public void leaguesRemovedInEditLeaguesLeaveTheStripAndTheSheetOnReturn() throws Exception {
        // what the screens of earlier tests started is no part of this one
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        StartupActivity startup = AppHost.launch();
        Intent start = AppHost.waitFor("the main screen to be started", () -> shadowOf(startup).getNextStartedActivity());
        // Built by hand instead of through followToMain, so this test can pause, stop and restart
        // the screen itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        MainActivity main = controller.get();
        RecyclerView strip = main.findViewById(R.id.rvLeagueSelector);
        AppHost.waitFor("MLB in the strip", () -> childWithText(strip, "MLB")).performClick();
        AppHost.waitFor("MLB on screen", () -> "MLB".equals(main.getTitle().toString()));
        // The count before removal; afterwards the sheet must hold one league fewer.
        int leagues = LocalStorage.from(main).getSelectedLeagues().size();

        main.findViewById(R.id.btnEditLeagues).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), edit.getComponent().getClassName());
        // Pausing and stopping main models it going behind the settings screen that is opened
        // next.
        controller.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, edit).setup();
        RecyclerView active = AppHost.waitFor("the chosen leagues", () -> settings.get().<RecyclerView>findViewById(R.id.rvActiveLeagues));
        // The index of league ID 1 in the stored selection is used as the adapter position of its
        // row, so the list must follow the stored order.
        int mlb = LocalStorage.from(main).getSelectedLeagues().indexOf(1);
        // Polls until a holder exists at that position, then clicks that row's remove button.
        AppHost.waitFor("MLB among them", () -> active.findViewHolderForAdapterPosition(mlb)).itemView.findViewById(R.id.btnRemove).performClick();
        settings.pause().stop().destroy();

        // Restart, start and resume bring main back to the front, as when the user returns from
        // settings.
        controller.restart().start().resume();
        // NFL must still be in the strip, so an empty strip cannot pass this wait.
        AppHost.waitFor("MLB gone from the strip", () -> childWithText(strip, "MLB") == null && childWithText(strip, "NFL") != null);
        RecyclerView sheet = main.findViewById(R.id.rvBottomLeagueSelection);
        assertEquals(leagues - 1, sheet.getAdapter().getItemCount());
        // MLB was the league on screen: the first league still chosen takes its place, marked in the strip
        League first = SportsApplication.getLeague();
        // The first ID in the stored selection must be the league the application now holds.
        assertEquals((int) LocalStorage.from(main).getSelectedLeagues().get(0), first.LeagueID);
        assertEquals(first.Name, main.getTitle().toString());
        // The strip row may be bound after the title changes, so the activated mark is polled for.
        AppHost.waitFor(first.Name + " marked", () -> childWithText(strip, first.Name).findViewById(R.id.tvLeagueName).isActivated());
    }

    @Test
    public void theWalkthroughIsShownOnce() throws Exception {
        // On the first run the walkthrough must be shown, and Done must hide it.
        MainActivity first = AppHost.followToMain(AppHost.launch());
        View walkthrough = first.findViewById(R.id.layoutWalkthrough);
        assertTrue(walkthrough.isShown());
        first.findViewById(R.id.btnWalkthroughDone).performClick();
        assertFalse(walkthrough.isShown());

        // A second launch in the same process must show neither the walkthrough nor the
        // new-features layout.
        MainActivity second = AppHost.followToMain(AppHost.launch());
        assertFalse(second.findViewById(R.id.layoutWalkthrough).isShown());
        assertFalse(second.findViewById(R.id.layoutNewFeatures).isShown());
    }

    /**
     * Returns the first bound child whose tvLeagueName matches the text exactly, or null. Only
     * children that are currently bound are searched, so a league scrolled out of the strip is not
     * found.
     */
    private static View childWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvLeagueName);
            if (name != null && text.equals(name.getText().toString()))
                return list.getChildAt(i);
        }
        return null;
    }
}
