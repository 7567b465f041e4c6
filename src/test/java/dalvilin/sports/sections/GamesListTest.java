/*
 * Exercises the main screen's games section end to end, under Robolectric with native graphics on
 * a fixed 360x640dp xhdpi screen. Each test starts from a fresh AppHost process, reaches the main
 * screen for a league through Screens.mainWith, then taps views and reads the list back as text.
 * The helpers page, rows and texts flatten the resumed page's RecyclerView into one string per
 * row, and games strips out headers and the ad. page(main, title, text) waits until the toolbar
 * title and a row text both show, while menu, cell and openCalendar find the popup menus and
 * calendar dialog.
 */
package dalvilin.sports.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.fragments.GamesPageFragment;
import dalvilin.sports.fragments.LeagueLeadersFragment;
import dalvilin.sports.fragments.StandingsPagerFragment;
import dalvilin.sports.storage.LocalStorage;

/** The bottom bar, the games list, its calendar and following a game, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GamesListTest {

    /**
     * League id passed to Screens.mainWith for the NBA; the NHL test passes its id 6 directly.
     */
    private static final int NBA = 4;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        AppHost.newProcess();
    }

    /** The list of the page on screen (the pager keeps its neighbours too), or null before it has rows. */
    private static RecyclerView page(MainActivity main) {
        // GamesPageFragment instances live in the nav host's child fragment manager; the pager
        // keeps neighbouring pages too, so only a resumed one with a view counts.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments())
            if (f instanceof GamesPageFragment && f.isResumed() && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(android.R.id.list);
                // A list with no children yet returns null, which makes waiting callers keep
                // polling until rows are bound.
                return list.getChildCount() > 0 ? list : null;
            }
        return null;
    }

    /** The rows of the page on screen. */
    private static List<String> rows(MainActivity main) {
        RecyclerView list = page(main);
        // With no page yet, this reads as no rows rather than null.
        return list == null ? List.of() : rows(list);
    }

    /** Each row's texts, as the user reads them scrolling down the list. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only bound rows have view holders, so each position is scrolled to first. A position
        // whose holder is still missing adds an empty string, which keeps indices aligned with
        // adapter positions.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            List<String> texts = new ArrayList<>();
            if (holder != null)
                texts(holder.itemView, texts);
            rows.add(String.join(" ", texts));
        }
        // Scrolls back to the top after reading, so later lookups start from the first rows.
        list.scrollToPosition(0);
        return rows;
    }

    private static void texts(View view, List<String> out) {
        // A hidden view and everything under it are skipped, so rows read as the user sees them.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.txt_date)).getText().toString();
    }

    /**
     * A row equal to one of these exact strings is a section header.
     */
    private static final List<String> HEADERS = List.of("Favorite teams", "In progress", "Upcoming", "Completed");

    /** The game rows: neither a section header nor the header ad. */
    private static List<String> games(List<String> rows) {
        List<String> games = new ArrayList<>();
        for (String row : rows)
            if (!HEADERS.contains(row) && !row.contains("Every game, every day"))
                games.add(row);
        return games;
    }

    /** The rows once the page on screen shows the title and a row with the text. */
    private static List<String> page(MainActivity main, String title, String text) throws InterruptedException {
        try {
            // Both checks must hold on the same poll: the title must match exactly, and the text
            // may appear anywhere in any row because the list's toString is searched.
            return AppHost.waitFor(title + " with " + text, () -> {
                if (!title.equals(title(main)))
                    return null;
                List<String> rows = rows(main);
                return rows.toString().contains(text) ? rows : null;
            });
        } catch (AssertionError e) {
            // On timeout, the failure message is extended with the title and rows actually shown.
            throw new AssertionError(e.getMessage() + ": " + title(main) + " " + rows(main));
        }
    }

    @Test
    public void theBottomBarOffersTheLeaguesSectionsAndTheLeadersPanelItsLeaders() throws Exception {
        MainActivity main = Screens.mainWith(NBA, "NBA");
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < bar.getMenu().size(); i++)
            items.add(bar.getMenu().getItem(i).getTitle().toString());
        assertEquals(List.of("Games", "Teams", "Standings", "Players", "News"), items);

        Screens.tap(Screens.withText(bar, "Standings"));
        Screens.fragment(main, StandingsPagerFragment.class);
        assertEquals("NBA Standings", main.getTitle().toString());
        // The Standings section hides the games toolbar and sets a league-specific title.
        assertFalse(main.findViewById(R.id.layoutGamesToolbar).isShown());

        Screens.tap(Screens.withText(bar, "Games"));
        // The leaders button sits in the games panel, so the Games section is selected first.
        Screens.tap(Screens.shown(main, R.id.btnShowLeaders));
        Screens.fragment(main, LeagueLeadersFragment.class);
        assertTrue(main.getTitle().toString(), main.getTitle().toString().startsWith("NBA Leaders"));
        assertFalse(main.findViewById(R.id.layoutDayWeekLeaders).isShown());
    }

    @Test
    public void aLeagueWithoutDayLeadersKeepsThePanelsWaysToItsLeadersStandingsAndBracket() throws Exception {
        MainActivity main = Screens.mainWith(6, "NHL");
        // For the NHL, the panel shows the standings and bracket buttons but neither the day
        // leaders list nor its empty text.
        assertTrue(Screens.shown(main, R.id.btnShowStandings).isShown() && main.findViewById(R.id.btnPlayoffBracket).isShown());
        assertFalse(main.findViewById(R.id.rvDayWeekLeaders).isShown() || main.findViewById(R.id.tvNoLeaders).isShown());
        Screens.tap(main.findViewById(R.id.btnShowLeaders));
        Screens.fragment(main, LeagueLeadersFragment.class);
        assertTrue(main.getTitle().toString(), main.getTitle().toString().startsWith("NHL Leaders"));
    }

    @Test
    public void daysAndWeeksPageTheConferenceFiltersAndTheGameStyleRedrawsTheRows() throws Exception {
        MainActivity main = Screens.mainWith(NBA, "NBA");
        // Today's NBA page must reach a Completed section; tomorrow's reaches Upcoming and has no
        // Completed header.
        page(main, main.getString(R.string.time_today), "Completed");
        main.findViewById(R.id.btn_next).performClick();
        List<String> tomorrow = page(main, main.getString(R.string.time_tomorrow), "Upcoming");
        assertFalse(tomorrow.toString(), tomorrow.contains("Completed"));

        // college football pages by week, from the league's default week
        Screens.tap(Screens.withText(main.findViewById(R.id.rvLeagueSelector), "NCAA"));
        // Headers are filtered out before counting, so 3 counts game rows alone.
        assertEquals(3, games(page(main, "Week 6", "In progress")).size());
        main.findViewById(R.id.btn_next).performClick();
        assertEquals(3, games(page(main, "Week 7", "Upcoming")).size());

        TextView conference = main.findViewById(R.id.tv_conference);
        Screens.tap(conference);
        click(menu(), "Coastal");
        // Choosing Coastal in the menu shows the abbreviation COAS on the conference button.
        assertEquals("COAS", conference.getText().toString());
        // two of the week's three games have a Coastal team
        AppHost.waitFor("the Coastal games", () -> games(rows(main)).size() == 2);

        main.findViewById(R.id.btnGameStyleBasic).performClick();
        // Only detailed rows contain "line:", so its absence and then its return tell the two
        // styles apart.
        AppHost.waitFor("basic rows", () -> !rows(main).toString().contains("line:"));
        main.findViewById(R.id.btnGameStyleDetailed).performClick();
        AppHost.waitFor("detailed rows", () -> rows(main).toString().contains("line:"));

        // the grid, from the drawer: a card a game, a football game's start as weekday, date and time
        main.findViewById(R.id.btnGamesLayoutGridInSettings).performClick();
        // Waits until the page uses a GridLayoutManager, then reads its cards as game rows.
        List<String> cards = AppHost.waitFor("the grid", () -> page(main) != null
                && page(main).getLayoutManager() instanceof GridLayoutManager ? games(rows(main)) : null);
        // Two cards, the same count the Coastal filter left above.
        assertEquals(cards.toString(), 2, cards.size());
        for (String card : cards)
            assertTrue(card, card.matches(".* (Mon|Tue|Wed|Thu|Fri|Sat|Sun) \\d{1,2}/\\d{1,2} \\d{1,2}:\\d{2} [AP]M.*"));
        assertTrue(main.findViewById(R.id.btnGamesLayoutGridInSettings).isActivated());
    }

    @Test
    public void withAutoUpdatesOffTheListIsNotReloadedOnATimer() throws Exception {
        // Settings' "Off" is an interval of 0
        LocalStorage.from(AppHost.followToMain(AppHost.launch())).setUpdateInterval(0);
        // The interval is stored through an earlier launch, before mainWith opens the screen under
        // test.
        MainActivity main = Screens.mainWith(NBA, "NBA");
        page(main, main.getString(R.string.time_today), "Upcoming");
        // A one-element array lets the anonymous observer increment the count.
        int[] reloads = {0};
        page(main).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // Sixty simulated seconds pass one at a time; the short real sleep gives work on other
        // threads time to post back.
        for (int second = 0; second < 60; second++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        // Not one full-data change notification arrived during that minute.
        assertEquals(0, reloads[0]);
    }

    /** The menu that has just dropped down, its items as the user reads them. */
    private static ListView menu() throws InterruptedException {
        return AppHost.waitFor("a menu", () -> {
            // The app's latest popup window is searched for the ListView holding its items, and
            // only while it is showing.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() ? find(popup.getContentView(), ListView.class) : null;
        });
    }

    private static String item(ListView menu, int i) {
        // The menu adapter's items are MenuItem objects, so their titles are what the user reads.
        return ((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString();
    }

    private static void click(ListView menu, String title) {
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (title.equals(item(menu, i))) {
                // getChildAt takes a child index, so the first visible position is subtracted;
                // item 5 with first visible 3 is child 2.
                menu.performItemClick(menu.getChildAt(i - menu.getFirstVisiblePosition()), i, menu.getAdapter().getItemId(i));
                return;
            }
        throw new AssertionError("no " + title + " in the menu");
    }

    /** The calendar cell of the day, as it is on screen. */
    private static View cell(GridView grid, DateTime day) {
        for (int i = 0; i < grid.getCount(); i++) {
            // Calendar items are date4j DateTime objects, compared field by field with the Joda
            // day; both libraries number months from 1.
            hirondelle.date4j.DateTime d = (hirondelle.date4j.DateTime) grid.getItemAtPosition(i);
            if (d.getYear() == day.getYear() && d.getMonth() == day.getMonthOfYear() && d.getDay() == day.getDayOfMonth())
                return grid.getChildAt(i - grid.getFirstVisiblePosition());
        }
        throw new AssertionError("no cell for " + day);
    }

    private static GridView openCalendar(MainActivity main) throws InterruptedException {
        // The dialog present before the tap is kept, so waiting can tell the new calendar from an
        // older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        Screens.tap(main.findViewById(R.id.txt_date));
        Dialog calendar = AppHost.waitFor("the calendar", () -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        // The day grid inside the dialog is awaited as well, so the wait continues until the grid
        // is found in the dialog's view tree.
        return AppHost.waitFor("its days", () -> find(calendar.getWindow().getDecorView(), GridView.class));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search returning the first view of the type, the root itself included.
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void theCalendarCountsTheGamesOfEachDayAndOpensADayOrTheLiveGames() throws Exception {
        MainActivity main = Screens.mainWith(NBA, "NBA");
        // Calls AppHost.runGamesCountService until it returns false, before the calendar is opened
        // to read its counts.
        while (AppHost.runGamesCountService()) { }
        List<String> rows = page(main, main.getString(R.string.time_today), "Completed");
        // Live games are the rows between the In progress and Upcoming headers; headers at 1 and 5
        // leave 3 live games.
        int live = rows.indexOf("Upcoming") - rows.indexOf("In progress") - 1;

        GridView days = openCalendar(main);
        TextView today = cell(days, DateTime.now()).findViewById(R.id.tvGamesNum);
        // Today's cell shows the game count in parentheses, such as (12) for twelve game rows.
        assertEquals("(" + games(rows).size() + ")", today.getText().toString());
        // A day ten days ahead shows an empty count.
        assertEquals("", cell(days, DateTime.now().plusDays(10)).<TextView>findViewById(R.id.tvGamesNum).getText().toString());
        View yesterday = cell(days, DateTime.now().minusDays(1));
        // The adapter position is the child index plus the first visible position, the inverse of
        // cell's lookup.
        days.performItemClick(yesterday, days.indexOfChild(yesterday) + days.getFirstVisiblePosition(), 0);
        rows = page(main, main.getString(R.string.time_yesterday), "Completed");
        assertFalse(rows.toString(), rows.contains("Upcoming"));

        openCalendar(main);
        Button liveGames = ShadowDialog.getLatestDialog().findViewById(R.id.btnLiveGames);
        assertEquals("Live Games", liveGames.getText().toString());
        liveGames.performClick();
        rows = page(main, "Live Games", "In progress");
        assertFalse(rows.toString(), rows.contains("Upcoming") || rows.contains("Completed"));
        // Live Games keeps only in-progress games, so their number equals live from today's page.
        assertEquals(rows.toString(), live, games(rows).size());

        // football, still live: a menu of the weeks instead
        Screens.tap(Screens.withText(main.findViewById(R.id.rvLeagueSelector), "NFL"));
        page(main, "Live Games", "In progress");
        Screens.tap(main.findViewById(R.id.txt_date));
        // For the NFL, tapping the title opens a menu of weeks whose first entry is Live Games.
        ListView weeks = menu();
        assertEquals("Live Games", item(weeks, 0));
        click(weeks, "Week 6");
        assertTrue(page(main, "Week 6", "Upcoming").toString().contains("Upcoming"));
    }

    /** The row at the adapter position, scrolled onto the screen. */
    private static View rowAt(MainActivity main, int position) {
        RecyclerView list = page(main);
        // Scrolls the row onto the screen and idles, so its view holder exists before it is read.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bottom sheet a long press opens, once it shows the text; the text is tapped. */
    private static void sheet(String text) throws InterruptedException {
        View button = AppHost.waitFor("a sheet with " + text, () -> {
            // The latest dialog is taken as the sheet; the wait lasts until it is showing and
            // holds the text.
            Dialog sheet = ShadowDialog.getLatestDialog();
            return sheet != null && sheet.isShowing() ? Screens.withText(sheet.getWindow().getDecorView(), text) : null;
        });
        Screens.tap(button);
    }

    @Test
    public void aLongPressFollowsAGameIntoTheTopSectionAndItsAlertsShowAsABadge() throws Exception {
        MainActivity main = Screens.mainWith(NBA, "NBA");
        List<String> rows = page(main, main.getString(R.string.time_today), "Upcoming");
        // The first game under Upcoming; its away team name identifies it after it moves.
        View upcoming = rowAt(main, rows.indexOf("Upcoming") + 1);
        String team = ((TextView) upcoming.findViewById(R.id.tvAwayTeamName)).getText().toString();

        upcoming.performLongClick();
        sheet(main.getString(R.string.follow_game));
        rows = page(main, main.getString(R.string.time_today), "Favorite teams");
        int favorites = rows.indexOf("Favorite teams");
        // Favorite teams must come before In progress, and its first game must start with the
        // followed team's name.
        assertTrue(rows.toString(), favorites < rows.indexOf("In progress") && rows.get(favorites + 1).startsWith(team));

        rowAt(main, favorites + 1).performLongClick();
        sheet(main.getString(R.string.un_follow_game));
        AppHost.waitFor("the game back under Upcoming", () -> {
            List<String> now = rows(main);
            // After unfollowing, the section is gone and the game is back as the first Upcoming
            // row.
            return !now.contains("Favorite teams") && now.get(now.indexOf("Upcoming") + 1).startsWith(team);
        });

        // a game alert set on the game's screen shows on its row
        List<String> before = rows(main);
        Screens.tap(rowAt(main, before.indexOf("Upcoming") + 1));
        GameActivity game = Screens.started(main, GameActivity.class);
        TabLayout tabs = game.findViewById(R.id.tab_layout);
        // The game screen's last tab holds the alert options.
        tabs.getTabAt(tabs.getTabCount() - 1).view.performClick();
        Screens.tap(Screens.shownText(game, game.getString(R.string.notification_game_start)));
        AppHost.waitFor("the alert saved", () -> LocalStorage.from(game).getNotificationsGames().size() > 0);
        game.finish();

        // at the list's timed refresh
        TextView count = AppHost.waitFor("the badge", () -> {
            // The row is found again on each poll, so a refresh that rebinds the list is picked
            // up.
            View row = rowAt(main, rows(main).indexOf("Upcoming") + 1);
            return row.findViewById(R.id.countView).isShown() ? (TextView) row.findViewById(R.id.countTextView) : null;
        });
        // One alert was set, so the badge reads 1.
        assertEquals("1", count.getText().toString());
    }
}
