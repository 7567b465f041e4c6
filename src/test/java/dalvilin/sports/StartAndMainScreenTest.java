package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.StartupActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;

/** J01 to J06: from the launcher to the main screen, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAndMainScreenTest {

    private Object server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @After
    public void tearDown() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        AppHost.server();
    }

    @Test
    public void theLauncherReachesTheMainScreenWithTheServersLeagues() throws Exception {
        StartupActivity startup = AppHost.launch();
        assertEquals("version 2.11.1", ((TextView) startup.findViewById(R.id.versionTextView)).getText().toString());

        MainActivity main = AppHost.followToMain(startup);
        assertTrue(LocalStorage.from(main).getUserID() > 0);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("MLB"));
        assertTrue(texts.toString(), texts.contains("NBA"));
        assertNotNull("games count service started", shadowOf(main.getApplication()).peekNextStartedService());
    }

    @Test
    public void whileTheServerIsDownTheSplashShowsItsErrorAndRetries() throws Exception {
        AppHost.stop(server);
        StartupActivity startup = AppHost.launch();
        TextView loading = startup.findViewById(R.id.loadingTextView);
        String error = startup.getString(R.string.startup_activity_error);
        AppHost.waitFor("the error text", () -> error.equals(loading.getText().toString()));

        AppHost.server();
        assertNotNull(AppHost.followToMain(startup));
    }

    @Test
    public void pickingALeagueInTheStripShowsIt() throws Exception {
        MainActivity main = AppHost.followToMain(AppHost.launch());
        RecyclerView strip = main.findViewById(R.id.rvLeagueSelector);
        View nba = AppHost.waitFor("NBA in the strip", () -> childWithText(strip, "NBA"));
        nba.performClick();
        AppHost.waitFor("the league", () -> SportsApplication.getLeague().LeagueID == 4);
        assertEquals("NBA", LocalStorage.from(main).getLastLeague().Name);
        assertTrue(nba.findViewById(R.id.tvLeagueName).isActivated() || childWithText(strip, "NBA").findViewById(R.id.tvLeagueName).isActivated());
    }

    @Test
    public void theDrawersDarkThemeAppliesAtOnce() throws Exception {
        MainActivity main = AppHost.followToMain(AppHost.launch());
        main.findViewById(R.id.btnThemeDark).performClick();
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
        AppHost.waitFor("leaders", () -> leaders.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, main.findViewById(R.id.tvNoLeaders).getVisibility());
    }

    @Test
    public void theWalkthroughIsShownOnce() throws Exception {
        MainActivity first = AppHost.followToMain(AppHost.launch());
        View walkthrough = first.findViewById(R.id.layoutWalkthrough);
        assertTrue(walkthrough.isShown());
        first.findViewById(R.id.btnWalkthroughDone).performClick();
        assertFalse(walkthrough.isShown());

        MainActivity second = AppHost.followToMain(AppHost.launch());
        assertFalse(second.findViewById(R.id.layoutWalkthrough).isShown());
        assertFalse(second.findViewById(R.id.layoutNewFeatures).isShown());
    }

    private static View childWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvLeagueName);
            if (name != null && text.equals(name.getText().toString()))
                return list.getChildAt(i);
        }
        return null;
    }
}
