/*
 * Robolectric tests drive MainActivity and the screens it starts through taps, then check what
 * they show against the same data fetched directly from the local server through Retrofit services
 * built by RestClient. setUp brings up the server and a new process before it builds the main
 * screen on the NBA league, so every test starts from that main screen. Effects that must reach
 * the server, such as favourites, alerts and tracked teams, are checked by waiting in
 * AppHost.waitFor until a service call shows them, with any failed call treated as not yet.
 * Private helpers walk view trees for text, colours and loaded web views. They fetch a web view's
 * last URL again with OkHttp to read its HTML, and they drive popup menus and dialogs through
 * Robolectric shadows.
 */
package dalvilin.sports.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.AddFavoritePlayersActivity;
import dalvilin.sports.activities.FTEditPlayersActivity;
import dalvilin.sports.activities.FTPlayersActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.PlayerStatsScheduleActivity;
import dalvilin.sports.activities.SetNotificationsActivity;
import dalvilin.sports.activities.TeamActivity;
import dalvilin.sports.adapter.TeamPagerAdapter;
import dalvilin.sports.fragments.FindPlayersByNameFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.LeaderStatType;
import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.PlayoffSerie;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.network.services.TeamsService;
import dalvilin.sportsdata.network.services.VideosService;

/** Teams, team page, standings, players and leaders, from the main screen. */
@RunWith(RobolectricTestRunner.class)
// native graphics: the leaders' toggle buttons reshape on every measure, which the legacy path shadow makes slow
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamsAndPlayersTest {

    /**
     * League ids passed both to Screens.mainWith and to the service calls. NBA is the league of
     * the main screen that setUp builds, while MLB is used only by the test that builds its own
     * main screen.
     */
    private static final int MLB = 1;
    private static final int NBA = 4;
    /**
     * Rebuilt before each test. customTeam reads the user UID from this activity's LocalStorage,
     * so it always checks the tracked teams of the user on this screen, even when another
     * MainActivity is driving the flow.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server and the process are set up before the main screen is built, so the screen
        // starts with both already in place.
        AppHost.server();
        AppHost.newProcess();
        main = Screens.mainWith(NBA, "NBA");
    }

    /**
     * Retrofit's create makes a new service proxy on each call. Building it on the application
     * context lets static helpers and waitFor lambdas use it with no activity at hand.
     */
    private static TeamsService teams() {
        return RestClient.getRetrofit(RuntimeEnvironment.getApplication()).create(TeamsService.class);
    }

    private static PlayersService players() {
        return RestClient.getRetrofit(RuntimeEnvironment.getApplication()).create(PlayersService.class);
    }

    /** The teams section, then a tap on the first team's row. */
    private TeamActivity openFirstTeam() throws Exception {
        // The first tvTeamName that Screens.shown finds is tapped. Calling this twice, as one test
        // does, starts a second TeamActivity from the same main screen.
        Screens.section(main, R.id.menu_navigation_view_teams);
        TextView name = Screens.shown(main, R.id.tvTeamName);
        Screens.tap(name);
        return Screens.started(main, TeamActivity.class);
    }

    private static void tab(TeamActivity team, String title) throws Exception {
        // Clicks every tab whose text matches the title. contentEquals compares the characters of
        // the CharSequence, so styled tab text still matches, and a title with no match clicks
        // nothing and does not fail.
        TabLayout tabs = team.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (title.contentEquals(tabs.getTabAt(i).getText()))
                tabs.getTabAt(i).view.performClick();
    }

    @Test
    public void starringATeamInTheTeamsListMakesItAFavourite() throws Exception {
        Screens.section(main, R.id.menu_navigation_view_teams);
        // Stars the team in the first shown row. The UID read next names the user whose favourites
        // the server is then asked for.
        Screens.shown(main, R.id.ivFavoriteTeam).performClick();
        String uid = LocalStorage.from(main).getUserUID();
        AppHost.waitFor("the favourite on the server", () -> {
            try {
                return !teams().getFavoriteTeams(uid).execute().body().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        // The local count is checked only after the server holds the favourite, so the two stores
        // are compared once both have been written.
        assertEquals(1, LocalStorage.from(main).getTeamFavorites().size());

        // a second star, then the favourites star of the league strip lists both
        RecyclerView rows = main.findViewById(android.R.id.list);
        // Child 1 is the second bound row, a different team from the one starred above.
        rows.getChildAt(1).findViewById(R.id.ivFavoriteTeam).performClick();
        List<Team> starred = AppHost.waitFor("both favourites on the server", () -> {
            try {
                List<Team> favourites = teams().getFavoriteTeams(uid).execute().body();
                // Returns null until the server holds exactly two favourites, so the wait ends
                // with that list, and the strip check below uses it as the expected names.
                return favourites.size() == 2 ? favourites : null;
            } catch (Exception e) {
                return null;
            }
        });
        RecyclerView strip = main.findViewById(R.id.rvLeagueSelector);
        Screens.tap(strip.getChildAt(0));
        Screens.shownText(main, "Favorite Teams");
        // The favourites page must show the league's display name and the name of every team the
        // server returned.
        Screens.shownText(main, SportsApplication.getLeague().DisplayName);
        for (Team team : starred)
            Screens.shownText(main, team.TeamName);
    }

    @Test
    public void aTeamOpensOnItsSixTabsKeepsTheLastOneAndListsItsRoster() throws Exception {
        TeamActivity team = openFirstTeam();
        TabLayout tabs = team.findViewById(R.id.tabLayout);
        // Six tabs, with Injuries at index 3. The Roster tab sits at index 2, as the stored
        // default tab below shows.
        assertEquals(6, tabs.getTabCount());
        assertEquals("Injuries", tabs.getTabAt(3).getText().toString());
        // a page the pager asks for again, after letting it go, is a new fragment
        TeamPagerAdapter pages = (TeamPagerAdapter) ((ViewPager2) team.findViewById(R.id.viewPager)).getAdapter();
        assertNotSame(pages.createFragment(0), pages.createFragment(0));
        tab(team, "Roster");
        // The roster row reads "Last, First" for the first player the server lists for the team
        // whose teamID extra opened this page.
        Player first = teams().getTeamRoster(NBA, teamId(team), null).execute().body().get(0);
        Screens.shownText(team, first.getLastName() + ", " + first.getFirstName());
        // the page opens again on the tab last viewed
        assertEquals(2, LocalStorage.from(team).getDefaultTeamTab());
        TeamActivity again = openFirstTeam();
        assertEquals(2, ((ViewPager2) again.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void theInjuriesAndVideosTabsListTheirRows() throws Exception {
        TeamActivity team = openFirstTeam();
        // The injured player is fetched before the tab opens. Injury rows read "First Last",
        // unlike the roster's "Last, First".
        Player injured = teams().getTeamInjuries(teamId(team)).execute().body().get(0);
        tab(team, "Injuries");
        Screens.shownText(team, injured.getFirstName() + " " + injured.getLastName());

        VideoItem video = RestClient.getRetrofit(team).create(VideosService.class).getVideosForTeam(teamId(team)).execute().body().get(0);
        tab(team, "Videos");
        Screens.shownText(team, video.Title);
    }

    @Test
    public void aTeamsAlertSetFromItsPageReachesTheServer() throws Exception {
        TeamActivity team = openFirstTeam();
        // The shadow clicks the alerts menu item directly, without opening the toolbar's menu.
        shadowOf(team).clickMenuItem(R.id.menu_alerts);
        SetNotificationsActivity alerts = Screens.started(team, SetNotificationsActivity.class);
        Screens.tap(Screens.shownText(alerts, alerts.getString(R.string.notification_game_end)));

        String uid = LocalStorage.from(team).getUserUID();
        // The name comes from the "teamName" extra that TeamActivity was started with. Any sent
        // notification whose AlertText contains it counts as the alert having reached the server.
        String name = team.getIntent().getStringExtra("teamName");
        AppHost.waitFor("the team's alerts on the server", () -> {
            try {
                return RestClient.getRetrofit(team).create(PushNotificationsService.class).getSentNotifications(null, uid).execute().body()
                        .stream().anyMatch(sent -> sent.AlertText.contains(name));
            } catch (Exception e) {
                return false;
            }
        });
        // the page's alerts icon shows the alert set
        team.invalidateOptionsMenu();
        // invalidateOptionsMenu makes the activity rebuild its menu. The waits then read the
        // toolbar's menu until the alerts item's drawable was created from the
        // baseline_notifications_black_24 resource.
        MenuItem icon = AppHost.waitFor("the alerts icon", () -> ((Toolbar) team.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_alerts));
        AppHost.waitFor("the icon of alerts set", () -> shadowOf(icon.getIcon()).getCreatedFromResId() == R.drawable.baseline_notifications_black_24);
    }

    @Test
    public void standingsShowEachConferenceTheSoccerZonesAndTheKnockoutBracket() throws Exception {
        Screens.section(main, R.id.menu_navigation_view_standings);
        // a page per conference, then both conferences on the "Conference" page
        AppHost.waitFor("the East table", () -> endsWith(main, " Blaze"));
        assertFalse(endsWith(main, " Kings"));
        tapTab(main, main.getString(R.string.standings_activity_conference));
        AppHost.waitFor("both conferences", () -> endsWith(main, " Blaze") && endsWith(main, " Kings"));
        // each table is headed by its conference's name
        AppHost.waitFor("the West header", () -> {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT also matches views whose text merely contains "West", so the
            // filter keeps only shown tvConfDiv headers.
            main.findViewById(R.id.nav_host_fragment).findViewsWithText(found, "West", View.FIND_VIEWS_WITH_TEXT);
            return found.stream().anyMatch(v -> v.getId() == R.id.tvConfDiv && v.isShown());
        });

        // soccer: the zones of the places, with their legend
        MainActivity soccer = Screens.mainWith(8, "Premier\nLeague");
        Screens.section(soccer, R.id.menu_navigation_view_standings);
        Screens.shownText(soccer, soccer.getString(R.string.standings_champions_league));
        // placeColor reads the ColorDrawable behind places 1 and 6. The two must match the
        // Champions League and relegation colours from resources.
        assertEquals(soccer.getColor(R.color.champions_league_color), placeColor(soccer, "1"));
        assertEquals(soccer.getColor(R.color.relegation_color), placeColor(soccer, "6"));

        // a cup: its group stage in its groups, its knockout stage draws the series
        MainActivity cup = Screens.mainWith(11, "World\nCup");
        Screens.section(cup, R.id.menu_navigation_view_standings);
        Screens.shownText(cup, "Group B");
        tapTab(cup, "knockout stage");
        // The first series the server lists for league 11 in the league's PlayoffSeason. Both of
        // its team names must be drawn on the knockout page.
        PlayoffSerie semi = league().getPlayoffSeriesForLeague(11, SportsApplication.getLeague().PlayoffSeason).execute().body().get(0);
        Screens.shownText(cup, semi.Team1Name);
        Screens.shownText(cup, semi.Team2Name);
    }

    @Test
    public void aPlayerFoundByNameOpensHisCardWithStatsAndNewsAndTheStarKeepsHim() throws Exception {
        // The first player of team 401's roster, fetched first so the search and the card can be
        // checked against the server's own data.
        Player player = teams().getTeamRoster(NBA, 401, null).execute().body().get(0);
        Screens.section(main, R.id.menu_navigation_view_players);
        SearchView search = Screens.shown(main, R.id.searchView);
        // The query is set with submit false, so the list must update from the typed text alone.
        search.setQuery(player.getLastName(), false);
        Screens.tap(Screens.shownText(main, player.getLastName() + ", " + player.getFirstName()));

        // requireView throws if the dialog fragment has no view yet. The checks below read the
        // card's name, team and both web views.
        View card = Screens.fragment(main, PlayerDetailsDialog.class).requireView();
        String name = player.getFirstName() + " " + player.getLastName();
        AppHost.waitFor("the card", () -> name.contentEquals(((TextView) card.findViewById(R.id.tvPlayerName)).getText()));
        assertEquals(player.getTeam().TeamName, ((TextView) card.findViewById(R.id.tvTeamName)).getText().toString());
        // page waits for each web view to load a URL, then reads the HTML that URL serves. The
        // stats must hold "First Last — " and the news "First Last leads ".
        assertTrue(page(card, R.id.webViewStats).contains(name + " — "));
        assertTrue(page(card, R.id.webViewNews).contains(name + " leads "));

        ImageView star = card.findViewById(R.id.btnFavorite);
        Screens.tap(star);
        String uid = LocalStorage.from(main).getUserUID();
        AppHost.waitFor("the player among the favourites", () -> {
            try {
                // Looks for the user's default custom team in the NBA and checks that its player
                // id list holds the player. If no such team exists yet or a call fails, the loop
                // falls through to false and the wait goes on.
                for (Team t : teams().getCustomTeams(uid).execute().body())
                    if (t.DefaultTeam && t.League == NBA)
                        return players().getCustomTeamPlayerIDList(t.TeamID).execute().body().contains(player.getPlayerId());
            } catch (Exception ignored) {
            }
            return false;
        });
        // Once the server holds the player, the star's drawable must come from ic_star_white_36dp.
        assertEquals(R.drawable.ic_star_white_36dp, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSearchWithNoMatchLeavesAnEmptyListUnderItsStatus() throws Exception {
        Player player = teams().getTeamRoster(NBA, 401, null).execute().body().get(0);
        Screens.section(main, R.id.menu_navigation_view_players);
        SearchView search = Screens.shown(main, R.id.searchView);
        search.setQuery(player.getLastName(), false);
        Screens.shownText(main, player.getLastName() + ", " + player.getFirstName());

        // A real match is shown first, so the list has held rows. The no-match query must then
        // bring up the status text and also leave the adapter with zero items, with no stale rows
        // left behind.
        search.setQuery("Zzyzx", false);
        Screens.shownText(main, main.getString(R.string.players_page_no_players_found));
        RecyclerView list = Screens.fragment(main, FindPlayersByNameFragment.class).requireView().findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aTrackedTeamIsCreatedRenamedFilledFollowedEmptiedAndDeleted() throws Exception {
        createTrackedTeam(main, "Aces");
        teamMenu(Screens.shownText(main, "Aces"), R.string.players_page_edit_team_name);
        // answer types into the latest dialog's editTeamName field and confirms it, renaming Aces
        // to Jokers.
        answer("Jokers");

        // add a player found by name
        teamMenu(Screens.shownText(main, "Jokers"), R.string.players_page_add_players);
        AddFavoritePlayersActivity add = Screens.started(main, AddFavoritePlayersActivity.class);
        Player player = teams().getTeamRoster(NBA, 401, null).execute().body().get(0);
        String listed = player.getLastName() + ", " + player.getFirstName();
        ((SearchView) Screens.shown(add, R.id.searchView)).setQuery(player.getLastName(), false);
        Screens.tap(Screens.shownText(add, listed));
        // customTeam returns the team only once it is named Jokers and holds exactly 1 player. Its
        // TeamID is compared later with the alerts intent's extra.
        Team jokers = AppHost.waitFor("the player on the team", () -> customTeam("Jokers", 1));

        // back on the tracker, which reloads as it shows again
        tapTab(main, main.getString(R.string.find_players));
        tapTab(main, main.getString(R.string.players_page_player_tracker));
        // The count label appears only once the reload has picked up the player added on the other
        // screen.
        Screens.shownText(main, "(1 player)");
        Screens.tap(Screens.shownText(main, "Jokers"));
        FTPlayersActivity stats = Screens.started(main, FTPlayersActivity.class);
        // loadedWebView searches the stats screen's decor view depth-first for the first shown
        // WebView with a loaded URL.
        WebView day = AppHost.waitFor("the day's page", () -> loadedWebView(stats.getWindow().getDecorView()));
        assertTrue(page(day).contains(player.getFirstName() + " " + player.getLastName()));

        teamMenu(Screens.shownText(main, "Jokers"), R.string.set_alerts);
        // The alerts screen is checked through its intent: the target class, and an EXTRA_TEAM
        // parcelable whose TeamID equals the server's id for Jokers.
        Intent alerts = shadowOf(main).getNextStartedActivity();
        assertEquals(SetNotificationsActivity.class.getName(), alerts.getComponent().getClassName());
        assertEquals(jokers.TeamID, ((Team) alerts.getParcelableExtra("EXTRA_TEAM")).TeamID);

        teamMenu(Screens.shownText(main, "Jokers"), R.string.players_page_remove_players);
        FTEditPlayersActivity remove = Screens.started(main, FTEditPlayersActivity.class);
        // Tapping the player's row and then the Done menu item removes him. The wait then expects
        // the server's team to hold 0 players.
        Screens.tap(Screens.shownText(remove, listed));
        shadowOf(remove).clickMenuItem(R.id.menu_done);
        AppHost.waitFor("the team emptied", () -> customTeam("Jokers", 0));

        teamMenu(Screens.shownText(main, "Jokers"), R.string.players_page_delete_team);
        // A null answer confirms the delete dialog without typing anything.
        answer(null);
        // Screens.withText returning null means no view in the window shows "Jokers" any more.
        AppHost.waitFor("the team gone", () -> Screens.withText(main.getWindow().getDecorView(), "Jokers") == null);
    }

    @Test
    public void aPlayerIsAddedByTeamFromTheRosterDrawer() throws Exception {
        MainActivity mlb = Screens.mainWith(MLB, "MLB");
        // Each tracked team is created in the players section's tracker tab, through the add-team
        // and create-custom-team buttons, then named in a dialog.
        createTrackedTeam(mlb, "Aces");
        teamMenu(Screens.shownText(mlb, "Aces"), R.string.players_page_add_players);
        AddFavoritePlayersActivity add = Screens.started(mlb, AddFavoritePlayersActivity.class);
        tapTab(add, "by team");

        // a team's tap opens its roster in the drawer
        Team first = teams().getTeams(MLB).execute().body().get(0);
        Screens.tap(Screens.shownText(add, first.TeamName));
        // The first player the server lists for that team's roster, queried with 7 as its third
        // argument, must appear in the drawer.
        Player player = teams().getTeamRoster(MLB, first.TeamID, 7).execute().body().get(0);
        Screens.tap(drawnText(add, player.getLastName() + ", " + player.getFirstName()));
        AppHost.waitFor("the player on the team", () -> customTeam("Aces", 1));
    }

    @Test
    public void theGameStatsButtonOfARosterPlayerOpensHisGames() throws Exception {
        // a team's page, open on the Roster tab last viewed
        LocalStorage.from(main).setDefaultTeamTab(2);
        TeamActivity team = openFirstTeam();
        Player player = teams().getTeamRoster(NBA, teamId(team), null).execute().body().get(0);
        Screens.tap(Screens.shownText(team, player.getLastName() + ", " + player.getFirstName()));
        View card = Screens.fragment(team, PlayerDetailsDialog.class).requireView();
        // Returns null until the bottom bar is visible, so the wait ends with the game stats
        // button only once it can be tapped.
        Button games = AppHost.waitFor("the game stats button", () -> card.findViewById(R.id.layoutBottomBar).getVisibility() == View.VISIBLE
                ? (Button) card.findViewById(R.id.btnGameStats) : null);
        Screens.tap(games);

        PlayerStatsScheduleActivity stats = Screens.started(team, PlayerStatsScheduleActivity.class);
        String name = player.getFirstName() + " " + player.getLastName();
        assertEquals(name, stats.getSupportActionBar().getTitle().toString());
        String html = page(stats.findViewById(R.id.webView));
        // The HTML is passed as the failure message. The page must hold the "First Last — game
        // stats" heading and at least one table row starting "<tr><td>".
        assertTrue(html, html.contains(name + " — game stats") && html.contains("<tr><td>"));
    }

    @Test
    public void leadersListPlayersByTheChosenStatThenTeams() throws Exception {
        Screens.tap(Screens.shown(main, R.id.btnShowLeaders));
        Button statType = Screens.shown(main, R.id.btnStatType);
        Screens.tap(statType);
        // The popup is the latest one Robolectric saw. Its listener is called directly with the
        // item at index 1, and the button must then show that item's title.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem second = popup.getMenu().getItem(1);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(second);
        assertEquals(second.getTitle().toString(), statType.getText().toString());

        // The chosen item's order indexes the stat types listed for NBA. For example, order 1
        // picks the second type, and that type's id is the one sent to getLeagueLeaders.
        int statTypeId = LeaderStatType.Companion.getStatTypesFor(NBA, false).get(second.getOrder()).getId();
        Player top = league().getLeagueLeaders(NBA, SportsApplication.getLeague().StatsSeason, statTypeId).execute().body().get(0);
        // firstRowText returns the first row only when its view shows the leader's name, otherwise
        // null, so the wait lasts until the list is sorted by the chosen stat.
        AppHost.waitFor("the leader", () -> firstRowText(main, R.id.tvPlayerName, top.getFirstName() + " " + top.getLastName()));

        Screens.tap(Screens.shown(main, R.id.btnTeams));
        // the teams' stat type is the one the screen starts on, as stored for the league
        Integer teamStatType = LocalStorage.from(main).getDefaultTeamsLeadersStatType(NBA);
        // When no stat type is stored for the league, 0 is sent.
        Team leader = league().getLeagueTeamStatLeaders(NBA, teamStatType == null ? 0 : teamStatType).execute().body().get(0);
        View row = AppHost.waitFor("the leading team", () -> firstRowText(main, R.id.tvTeamName, leader.TeamName));
        Screens.tap(row);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped team row must open TeamActivity with the leader's id in the "teamID" extra. A
        // missing extra reads as 0.
        assertEquals(leader.TeamID, opened.getIntExtra("teamID", 0));
    }

    @Test
    public void leagueNewsPagesOnAndATeamShowsItsOwnNews() throws Exception {
        Screens.section(main, R.id.menu_navigation_view_league_news);
        RecyclerView list = Screens.shown(main, R.id.recyclerView);
        // The 20 newest items, which the test treats as the size of the list's first page.
        List<NewsItem> newest = league().getLeaguesNews(String.valueOf(NBA), null, null, 20).execute().body();
        Screens.shownText(main, newest.get(0).getTitle());
        // The count is recorded once the first page has arrived. Scrolling far past the end must
        // then load a page that grows it.
        AppHost.waitFor("the first page", () -> list.getAdapter().getItemCount() >= 20);
        int firstPage = list.getAdapter().getItemCount();
        list.scrollBy(0, 100_000);
        AppHost.waitFor("the next page", () -> list.getAdapter().getItemCount() > firstPage);
        list.scrollToPosition(0);
        Screens.tap(Screens.shownText(main, newest.get(0).getTitle()));
        // The opened intent's data string must carry newsItemID followed by the first item's id.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("newsItemID=" + newest.get(0).getNewsItemId()));

        // a team's page, then its News tab
        TeamActivity team = openFirstTeam();
        tab(team, "News");
        // Up to 100 of the team's news items, checked for being non-empty first so the loop below
        // cannot pass vacuously. Every one of their titles must be shown.
        List<NewsItem> own = teams().getTeamNews(NBA, teamId(team), 100).execute().body();
        assertFalse(own.isEmpty());
        for (NewsItem item : own)
            Screens.shownText(team, item.getTitle());
    }

    /**
     * 0 when the intent has no teamID extra.
     */
    private static int teamId(TeamActivity team) {
        return team.getIntent().getIntExtra("teamID", 0);
    }

    private static LeagueService league() {
        return RestClient.getRetrofit(RuntimeEnvironment.getApplication()).create(LeagueService.class);
    }

    /** Whether a shown text ends with the suffix (a standings row's team). */
    private static boolean endsWith(MainActivity main, String suffix) {
        // Only the navigation host's tree is searched, so text outside the current section never
        // matches.
        return endsWith(main.findViewById(R.id.nav_host_fragment), suffix);
    }

    private static boolean endsWith(View view, String suffix) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole. The search returns at the first depth-first match.
        if (!view.isShown())
            return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(suffix))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (endsWith(((ViewGroup) view).getChildAt(i), suffix))
                    return true;
        return false;
    }

    /** The zone colour behind a standings place. */
    private static int placeColor(MainActivity main, String place) throws Exception {
        // Only bound children are checked, so the place has to be on screen. The background must
        // be a ColorDrawable, otherwise the cast throws.
        RecyclerView rows = Screens.shown(main, R.id.recyclerView);
        TextView cell = AppHost.waitFor("place " + place, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView v = rows.getChildAt(i).findViewById(R.id.tvPlace);
                if (v != null && place.contentEquals(v.getText()))
                    return v;
            }
            return null;
        });
        return ((ColorDrawable) cell.getBackground()).getColor();
    }

    /** The first row of the shown list, when its view with the id shows the text. */
    private static View firstRowText(MainActivity main, int id, String text) {
        // The first recyclerView inside the navigation host. With no list or no rows, null is
        // returned so the caller's wait goes on.
        RecyclerView rows = main.findViewById(R.id.nav_host_fragment).findViewById(R.id.recyclerView);
        if (rows == null || rows.getChildCount() == 0)
            return null;
        TextView v = rows.getChildAt(0).findViewById(id);
        return v != null && text.contentEquals(v.getText()) ? rows.getChildAt(0) : null;
    }

    /** The page a web view has loaded, as the local server serves it. */
    private static String page(View root, int id) throws Exception {
        // The view is looked up again on every try, and its resource entry name labels the wait.
        WebView web = AppHost.waitFor("a page in " + root.getResources().getResourceEntryName(id),
                () -> shadowOf((WebView) root.findViewById(id)).getLastLoadedUrl() != null ? (WebView) root.findViewById(id) : null);
        return page(web);
    }

    private static String page(WebView web) throws Exception {
        // A new OkHttpClient fetches the WebView's last URL again. try-with-resources closes the
        // response after its body is read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(shadowOf(web).getLastLoadedUrl()).build()).execute()) {
            return response.body().string();
        }
    }

    private static WebView loadedWebView(View view) {
        // Depth-first. It returns the first shown WebView that has loaded a URL, or null.
        if (view instanceof WebView && view.isShown() && shadowOf((WebView) view).getLastLoadedUrl() != null)
            return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = loadedWebView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The shown view with the text, the screen drawn as the display draws it: a drawer slides in as it is drawn. */
    private static View drawnText(Activity activity, String text) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, and createBitmap throws when the width or
        // height is 0. Each try of the wait draws the whole window onto this one canvas before it
        // looks for the text.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        return AppHost.waitFor("\"" + text + "\" drawn", () -> {
            decor.draw(canvas);
            return Screens.withText(decor, text);
        });
    }

    /** A tap on the tab of the title. */
    private static void tapTab(Activity activity, String title) throws InterruptedException {
        ((View) Screens.shownText(activity, title).getParent()).performClick();
    }

    /** From the player tracker's page, a new tracked team of the name. */
    private static void createTrackedTeam(MainActivity activity, String name) throws InterruptedException {
        // Opens the players section and the tracker tab, taps the add-team button and then the
        // create-custom-team button, and names the team in the dialog that follows.
        Screens.section(activity, R.id.menu_navigation_view_players);
        tapTab(activity, activity.getString(R.string.players_page_player_tracker));
        Screens.tap(Screens.shown(activity, R.id.btnAddTeam));
        Screens.tap(Screens.shown(activity, R.id.btnCreateCustomTeam));
        answer(name);
    }

    /** The tracked team's pencil, then the item of its menu. */
    private static void teamMenu(View name, int item) {
        ((View) name.getParent()).findViewById(R.id.ivEditIcon).performClick();
        // The latest popup, opened by the pencil next to the team's name. The loop clicks every
        // item whose title equals the string resource, and an item with no match leaves the popup
        // untouched.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        String title = name.getResources().getString(item);
        for (int i = 0; i < popup.getMenu().size(); i++)
            if (title.contentEquals(popup.getMenu().getItem(i).getTitle()))
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
    }

    /** Types the text (if any) into the dialog shown and confirms it. */
    private static void answer(String text) {
        // The latest dialog is cast to AlertDialog. With null text the field is left alone, which
        // is how the delete confirmation is answered.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null)
            ((TextView) dialog.findViewById(R.id.editTeamName)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The user's tracked team of the name, once it holds that many players. */
    private Team customTeam(String name, int players) {
        try {
            // Returns null when no team matches both the name and the count, or when the call
            // fails, which keeps the callers' waits going.
            for (Team t : teams().getCustomTeams(LocalStorage.from(main).getUserUID()).execute().body())
                if (name.equals(t.TeamName) && t.TotalPlayers == players)
                    return t;
        } catch (Exception ignored) {
        }
        return null;
    }
}
