/*
 * Drives the main screen's drawer entries under Robolectric with native graphics on a fixed
 * 360x640dp xhdpi screen. Each test gets a main screen through OpenScreens and clicks a drawer
 * button. It then either checks only the class of the intent the click recorded, or opens that
 * intent as a screen of its own with OpenScreens.open. Server answers arrive asynchronously, so
 * every check of loaded content goes through AppHost.waitFor instead of reading views at once.
 * Every screen opened this way is destroyed in tearDown, newest first.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import dalvilin.sports.activities.ArcadeGamesActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.ReceivedAlertsActivity;
import dalvilin.sports.activities.SetNotificationsActivity;
import dalvilin.sports.trivia.TriviaFragment;
import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.sportslib.picks.activities.ToutsActivity;

/** The trivia, arcade games, picks, fan game, league alerts and received alerts entries, from the main screen's drawer, against the local server. */
@RunWith(RobolectricTestRunner.class)
// its own sandbox: screens other test classes leave open are not recreated in this one
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawerScreensTest {

    /**
     * Records each activity a test opens so that tearDown can destroy it; JUnit builds a new test
     * object for each test method, so no list is shared between tests.
     */
    private final OpenScreens screens = new OpenScreens();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts with the server call made and a new process.
        AppHost.server();
        AppHost.newProcess();
    }

    @After
    public void tearDown() {
        // Runs after a failing test as well, so screens opened before an assertion failed are
        // still destroyed.
        screens.closeAll();
    }

    @Test
    public void triviaShowsAQuestionThenItsAnswerAndDoneCloses() throws Exception {
        MainActivity main = screens.main();
        main.findViewById(R.id.btnTrivia).performClick();
        // The lambda returns the view only once it is shown and holds text, so waitFor keeps
        // polling while the fragment loads and its result is the filled question view.
        TextView question = AppHost.waitFor("a question", () -> {
            TextView q = main.findViewById(R.id.tv_question);
            return q != null && q.isShown() && q.getText().length() > 0 ? q : null;
        });
        TextView category = main.findViewById(R.id.tv_category);
        TextView answer = main.findViewById(R.id.tv_answer);
        // The category view must hold two lines, for example "category: History" then "question
        // year: 1998": one capital letter followed by lowercase letters, then exactly four digits.
        assertTrue(category.getText().toString(), category.getText().toString().matches("category: [A-Z][a-z]+\nquestion year: \\d{4}"));
        // INVISIBLE rather than GONE, so the answer keeps its space until Show answer is tapped.
        assertEquals(View.INVISIBLE, answer.getVisibility());
        assertTrue(AppHost.visibleTexts(main).containsAll(List.of("Done", "Skip")));

        // Revealing the answer must also bring up the next-question control, which is checked two
        // lines down.
        main.findViewById(R.id.tv_show_answer).performClick();
        assertTrue(answer.isShown());
        assertTrue(answer.getText().length() > 0);
        assertTrue(main.findViewById(R.id.tv_next_question).isShown());
        assertTrue(question.getText().toString().endsWith("?"));

        main.findViewById(R.id.tv_done).performClick();
        // Done must empty the back stack, and the loop that follows checks that no TriviaFragment
        // is left among the manager's fragments either.
        AppHost.waitFor("trivia to close", () -> main.getSupportFragmentManager().getBackStackEntryCount() == 0);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            assertTrue(!(f instanceof TriviaFragment));
    }

    @Test
    public void arcadeGamesOpenFromTheDrawerWhichClosesAreListedByCategoryAndOpenInACustomTab() throws Exception {
        MainActivity main = screens.main();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Passing false opens the drawer without animation, so it is already fully open when the
        // button is clicked.
        drawer.openDrawer(GravityCompat.START, false);
        main.findViewById(R.id.btnArcadeGames).performClick();
        // closed for the user's return; the drawer slides as frames are drawn
        Canvas frame = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        // The canvas is allocated once and reused on every poll; drawing the decor view on each
        // poll moves the drawer's slide forward until it is no longer visible.
        AppHost.waitFor("the drawer closed", () -> {
            main.getWindow().getDecorView().draw(frame);
            return !drawer.isDrawerVisible(GravityCompat.START);
        });
        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity takes the oldest one not yet taken.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ArcadeGamesActivity.class.getName(), started.getComponent().getClassName());

        ArcadeGamesActivity arcade = screens.open(ArcadeGamesActivity.class, started);
        RecyclerView list = arcade.findViewById(R.id.recyclerView);
        // Five children match the texts checked below: two category headers and three games.
        AppHost.waitFor("the games", () -> list.getAdapter() != null && list.getChildCount() == 5);
        List<String> texts = AppHost.visibleTexts(arcade);
        // Each category name must come before its games: Sports, Penalty Shootout, Hoop Shot,
        // Puzzle, Block Drop. A missing text makes indexOf return -1, which breaks this chain of
        // comparisons whichever text is missing.
        int sports = texts.indexOf("Sports"), puzzle = texts.indexOf("Puzzle");
        assertTrue(texts.toString(), sports >= 0 && sports < texts.indexOf("Penalty Shootout")
                && texts.indexOf("Penalty Shootout") < texts.indexOf("Hoop Shot") && texts.indexOf("Hoop Shot") < puzzle
                && puzzle < texts.indexOf("Block Drop"));
        // Once the list has loaded, the progress bar must be GONE, not just invisible.
        assertEquals(View.GONE, arcade.findViewById(R.id.progressBar).getVisibility());

        // Child 1 is the first game row under the Sports header.
        list.getChildAt(1).performClick();
        Intent tab = shadowOf(arcade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The address must end with the arcade page and gameID=1, so the first Sports row maps to
        // game ID 1.
        assertTrue(tab.getDataString(), tab.getDataString().endsWith("/web/Arcade.aspx?gameID=1"));
        // The click may start exactly one activity: no second intent may be queued.
        assertNull(shadowOf(arcade).getNextStartedActivity());
    }

    @Test
    public void picksFanGameAndAlertsOpenFromTheDrawer() throws Exception {
        MainActivity main = screens.main();
        main.findViewById(R.id.btnPicks).performClick();
        // The picks and fan game screens are checked only by the class of the intent they start;
        // neither screen is opened.
        assertEquals(ToutsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnFanWars).performClick();
        assertEquals(FWMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btnLeagueAlerts).performClick();
        SetNotificationsActivity alerts = screens.open(SetNotificationsActivity.class, shadowOf(main).getNextStartedActivity());
        // The action bar title must be the same string resource that the drawer entry uses.
        assertEquals(alerts.getString(R.string.nav_drawer_set_league_alerts), alerts.getSupportActionBar().getTitle().toString());
        // the prompt until a league of the strip is picked, then that league's alerts under the strip
        View prompt = alerts.findViewById(R.id.tvDescription);
        assertTrue(prompt.isShown());
        RecyclerView strip = alerts.findViewById(R.id.rvLeagueSelector);
        // The strip must be exactly one item high.
        assertEquals(strip.getChildAt(0).getHeight(), strip.getHeight());
        strip.getChildAt(0).performClick();
        RecyclerView rows = AppHost.waitFor("the league's alerts", () -> {
            RecyclerView list = alerts.findViewById(android.R.id.list);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        // Each array receives the view's x and y on screen, and index 1 is y. The rows must start
        // at or below the strip's bottom edge and be more than twice its height, and the prompt
        // must be gone.
        int[] list = new int[2], top = new int[2];
        rows.getLocationOnScreen(list);
        strip.getLocationOnScreen(top);
        assertTrue(!prompt.isShown() && list[1] >= top[1] + strip.getHeight() && rows.getHeight() > 2 * strip.getHeight());

        main.findViewById(R.id.btnReceivedAlerts).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceivedAlertsActivity.class.getName(), started.getComponent().getClassName());
        ReceivedAlertsActivity received = screens.open(ReceivedAlertsActivity.class, started);
        assertEquals(received.getString(R.string.received_alerts_title), received.getTitle().toString());
        // a new user has been sent none yet
        TextView none = received.findViewById(R.id.tvHeaderTitle);
        // The header appears only after the answer arrives, so its text is read after the wait.
        AppHost.waitFor("the server's answer", () -> none.isShown());
        assertEquals(received.getString(R.string.received_alerts_none), none.getText().toString());
    }
}
