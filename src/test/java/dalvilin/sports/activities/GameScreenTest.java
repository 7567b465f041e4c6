/*
 * Drives the game screen end to end in Robolectric against the server that AppHost provides. setUp
 * launches the startup activity and then the main screen. Each test then fetches a real game of a
 * chosen league and status through RestClient, opens GameActivity with the same extras a
 * games-list row passes, and checks what the pages show. The helpers poll through AppHost.waitFor
 * with lambdas that return null or false until a view or fragment is ready. They also search every
 * nested fragment manager for a fragment and collect the texts of a view tree. Every activity
 * opened through start is recorded, so tearDown can close them all, newest first.
 */
package dalvilin.sports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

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
import java.util.function.Predicate;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.views.CustomPlayoffBracketView;
import dalvilin.sports.views.LineupPlayerView;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.PlayoffSerie;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sports.adapter.GameDriveAdapter;
import dalvilin.sports.adapter.GameIndicesAdapter;
import dalvilin.sports.fragments.GameDetailsBaseballFragment;
import dalvilin.sports.fragments.GameDetailsBasketballFragment;
import dalvilin.sports.fragments.GameDetailsFootballFragment;
import dalvilin.sports.fragments.GameDetailsHockeyFragment;
import dalvilin.sports.fragments.GameDetailsPreFragment;
import dalvilin.sports.fragments.GameDetailsWebViewFragment;
import dalvilin.sports.fragments.LineMovesPagerFragment;
import dalvilin.sports.fragments.MatchLineupsFragment;
import dalvilin.sportsdata.model.BasketballGameStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.model.PickHistory;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportslib.picks.activities.PicksHistoryActivity;
import dalvilin.sportslib.picks.adapters.PicksHistoryAdapter;

/** The game screen, opened as the games list opens it, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameScreenTest {

    /**
     * League ids, passed both to the server's games query and to the lookup among the leagues kept
     * in LocalStorage.
     */
    private static final int NFL = 2, NBA = 4, NHL = 6, BASEBALL = 1, SOCCER = 8;

    /**
     * The main screen reached in setUp; tests click its buttons and use it as the Context for
     * RestClient and LocalStorage.
     */
    private MainActivity main;

    /**
     * Controllers kept in the order their activities were started, so tearDown can walk them from
     * last to first.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        AppHost.newProcess();
        // The app's start stores the leagues the alerts tab reads.
        StartupActivity startup = start(StartupActivity.class, null);
        // The main screen is built from the intent the startup activity fires, so it gets exactly
        // the extras a real launch would; the lambda yields null until that activity has been
        // started.
        main = start(MainActivity.class, AppHost.waitFor("the main screen", () -> shadowOf(startup).getNextStartedActivity()));
    }

    /** Activities left alive would be recreated by a later test's theme change. */
    @After
    public void tearDown() {
        // Goes backwards, so an activity is paused, stopped and destroyed before the activity that
        // opened it.
        for (int i = started.size() - 1; i >= 0; i--)
            started.get(i).pause().stop().destroy();
    }

    /**
     * setup() creates, starts and resumes the activity and makes it visible, so its views exist
     * when this returns; the controller is kept for tearDown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** A tall screen, so that the games list shows more than its first row (which may be the header ad). */
    @Test
    @Config(qualifiers = "w360dp-h1200dp-xhdpi")
    public void tappingAGameInTheGamesListOpensTheGameScreenWithTheGame() throws Exception {
        // Waits for more than one child, because with a single bound row there may be nothing to
        // tap but the ad.
        RecyclerView games = AppHost.waitFor("the games list", () -> {
            View list = main.findViewById(android.R.id.list);
            return list instanceof RecyclerView && ((RecyclerView) list).getChildCount() > 1 ? (RecyclerView) list : null;
        });
        // The first row may be the header ad, which opens its link instead.
        Intent opened = null;
        // Keeps clicking rows while nothing has opened or the opened intent has no component. For
        // example, if row 0 is the ad, its click yields an intent with a link but no component, so
        // row 1 is tried next. If a click starts nothing, getNextStartedActivity gives null and
        // the next row is tried.
        for (int i = 0; i < games.getChildCount() && (opened == null || opened.getComponent() == null); i++) {
            games.getChildAt(i).performClick();
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("a row opened the game", opened);
        assertEquals(GameActivity.class.getName(), opened.getComponent().getClassName());
        // The game is read back from the JSON extra, so the id and title checks compare against
        // exactly what the row passed.
        Game game = Game.fromJson(opened.getStringExtra("EXTRA_EVENT"));
        // The id is compared as an int because that is how the extra is read back.
        assertEquals((int) game.GameID, opened.getIntExtra("gameID", -1));
        GameActivity activity = start(GameActivity.class, opened);
        // The expected title is the away abbreviation, " @ ", then the home abbreviation, for
        // example "BOS @ MIA".
        assertEquals(game.AwayTeamAbbrev + " @ " + game.HomeTeamAbbrev, activity.getTitle().toString());
    }

    /** Today's game of the league in the status: 1 scheduled, 2 in progress, 3 final. */
    private static Game today(int league, int status) throws Exception {
        // A synchronous call to the server; the first game in the returned order whose Status
        // matches is used.
        List<Game> games = RestClient.getRetrofit(RuntimeEnvironment.getApplication()).create(GamesService.class).getGames("games", league, 0).execute().body();
        for (Game game : games)
            if (game.Status == status)
                return game;
        // An empty day fails here with the league and status named, rather than later with a null
        // game.
        throw new AssertionError("no game of league " + league + " in status " + status);
    }

    /** Opens the game with the extras GamesPageFragment passes. */
    private GameActivity open(Game game) {
        // The game travels as JSON from the caller's object, so a test can change fields such as
        // Favorite or Line first and the screen shows the changed values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        intent.putExtra("gameID", game.GameID);
        intent.putExtra("EXTRA_EVENT", game.toJson());
        return start(GameActivity.class, intent);
    }

    /**
     * Taps the tab whose text equals title, and fails with an AssertionError when no tab has it.
     */
    private static void selectTab(GameActivity activity, String title) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                // Clicking the tab's own view sends the selection through the tab's click
                // handling, as a user's tap would.
                tabs.getTabAt(i).view.performClick();
                return;
            }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Searches depth first through fm and, below each added fragment, its child manager; it
     * returns the first instance of type, or null so a waitFor lambda can try again.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f))
                return type.cast(f);
            // Only added fragments are asked for their child manager, since a fragment not
            // attached to a host has none to give.
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null)
                    return child;
            }
        }
        return null;
    }

    /** The shown list in the current page that matches. */
    private static RecyclerView shownList(GameActivity activity, int id, Predicate<RecyclerView> ready) throws InterruptedException {
        // The list is looked up inside the fragment of the pager's current item, so a list with
        // the same id on another page is ignored.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return AppHost.waitFor("a list", () -> {
            // instantiateItem with the current position gives the page object the adapter holds
            // there, cast to the Fragment it is.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            View view = page.getView() == null ? null : page.getView().findViewById(id);
            // A match must be a RecyclerView, on screen, with an adapter, and must pass the
            // caller's ready test; until then the lambda returns null.
            return view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null && ready.test((RecyclerView) view) ? (RecyclerView) view : null;
        });
    }

    @Test
    public void aScheduledGameShowsThePreGamePageWithTheSeasonStatsComparison() throws Exception {
        // A scheduled NBA game opens on the pre-game page.
        Game game = today(NBA, 1);
        GameActivity activity = open(game);
        GameDetailsPreFragment pre = AppHost.waitFor("the pre-game page", () -> find(activity.getSupportFragmentManager(), GameDetailsPreFragment.class));
        // Waits for more than one item, so the stats have arrived and the list holds more than a
        // lone first row.
        RecyclerView stats = AppHost.waitFor("the team stats", () -> {
            RecyclerView list = pre.getView().findViewById(R.id.rv_team_stats);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 1 ? list : null;
        });
        // The home team's name being visible shows that the page is bound to this game.
        assertTrue(AppHost.visibleTexts(activity).contains(game.HomeTeamName));
        assertEquals(1 + 5, stats.getAdapter().getItemCount());
    }

    /** The pre-game page offers baseball's lineups only to a baseball game. */
    @Test
    public void aScheduledFootballGameOffersNoLineups() throws Exception {
        // A scheduled football game: the lineups button must stay hidden even though the odds have
        // arrived.
        GameActivity activity = open(today(NFL, 1));
        GameDetailsPreFragment pre = AppHost.waitFor("the pre-game page", () -> find(activity.getSupportFragmentManager(), GameDetailsPreFragment.class));
        // The line-moves button appearing marks that the odds are loaded, so the lineups check
        // below is not made too early.
        AppHost.waitFor("the odds", () -> pre.getView().findViewById(R.id.btnLineMoves).isShown());
        assertFalse(pre.getView().findViewById(R.id.btn_lineups).isShown());
    }

    /** A half-point spread keeps its sign on both pick sides. */
    @Test
    public void aHalfPointSpreadShowsMinusAndPlusHalfOnThePicks() throws Exception {
        Game game = today(NFL, 1);
        // Home is made the favourite by half a point before opening; only the local copy changes,
        // not the server's game.
        game.Favorite = "H";
        game.Line = -0.5f;
        GameActivity activity = open(game);
        GameDetailsPreFragment pre = AppHost.waitFor("the pre-game page", () -> find(activity.getSupportFragmentManager(), GameDetailsPreFragment.class));
        // The pick texts exist only once the pre-game view is inflated, hence the wait.
        TextView home = AppHost.waitFor("the home pick", () -> pre.getView() == null ? null : pre.getView().findViewById(R.id.tvUserPickHomeTeamName));
        TextView away = pre.getView().findViewById(R.id.tvUserPickAwayTeamName);
        // With Favorite "H" and Line -0.5, the home side reads "-½" and the away side "+½", each
        // after the team's full name.
        assertEquals(game.HomeTeamName + " -\u00BD", home.getText().toString());
        assertEquals(game.AwayTeamName + " +\u00BD", away.getText().toString());
    }

    /** The count of balls, strikes and outs and the chances to win go with the game in progress; the recap is the game's. */
    @Test
    public void aFinalBaseballGameShowsItsRecapAndNoCountNorChances() throws Exception {
        Game game = today(BASEBALL, 3);
        GameActivity activity = open(game);
        GameDetailsBaseballFragment details = AppHost.waitFor("the baseball page", () -> find(activity.getSupportFragmentManager(), GameDetailsBaseballFragment.class));
        // The home team's name becoming visible marks that the score has been bound.
        AppHost.waitFor("the score", () -> details.getView() != null && AppHost.visibleTexts(activity).contains(game.HomeTeamName));
        // The balls view belongs to an in-progress game and must be hidden once the game is final.
        assertFalse(details.getView().findViewById(R.id.balls).isShown());
        TextView recap = details.getView().findViewById(R.id.tvNewsItemContent);
        AppHost.waitFor("the recap", recap::isShown);
        // The recap is away name, away score, a comma, home name, home score; for example, away
        // "Boston" 101 and home "Miami" 99 give "Boston 101, Miami 99".
        assertEquals(game.AwayTeamName + " " + game.AwayScore + ", " + game.HomeTeamName + " " + game.HomeScore, recap.getText().toString());
        assertFalse(details.getView().findViewById(R.id.layoutWinPct).isShown());
    }

    /** A bout of a fight card has no page of its sport: its details are the server's page for it. */
    @Test
    public void aFightFromAToutsPickHistoryShowsTheServersDetailsPage() throws Exception {
        PicksService picks = RestClient.getRetrofit(main).create(PicksService.class);
        // Tries tout 1, then 2, asking for their pick history in league 59; the loop stops at 3
        // without asking, so tout 3 is used when neither of the first two has any.
        int tout = 1;
        while (tout < 3 && picks.getPickHistory(tout, 59).execute().body().isEmpty())
            tout++;
        Intent intent = new Intent(main, PicksHistoryActivity.class).putExtra("toutID", tout).putExtra("toutName", "Tout");
        PicksHistoryActivity history = start(PicksHistoryActivity.class, intent);
        RecyclerView list = AppHost.waitFor("the history", () -> {
            RecyclerView rv = history.findViewById(android.R.id.list);
            return rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
        PicksHistoryAdapter adapter = (PicksHistoryAdapter) list.getAdapter();
        int fight = 0;
        // Steps past rows whose content is not a PickHistory, or belongs to another league, until
        // it reaches the first league-59 pick.
        while (!(adapter.getItem(fight).getContent() instanceof PickHistory && ((PickHistory) adapter.getItem(fight).getContent()).getLeagueId() == 59))
            fight++;
        // Scrolls so that the row gets laid out and a view holder is bound at that position before
        // it is clicked.
        list.scrollToPosition(fight);
        // A final copy of the index, because the lambda below cannot capture fight, which the loop
        // changes.
        int position = fight;
        AppHost.waitFor("the fight's row", () -> list.findViewHolderForAdapterPosition(position)).itemView.performClick();

        // The intent the row started is run as a real GameActivity.
        GameActivity activity = start(GameActivity.class, shadowOf(history).getNextStartedActivity());
        GameDetailsWebViewFragment page = AppHost.waitFor("the web page", () -> find(activity.getSupportFragmentManager(), GameDetailsWebViewFragment.class));
        WebView web = AppHost.waitFor("the page's web view", () -> page.getView() == null ? null : page.getView().findViewById(R.id.gameWebView));
        // The loaded URL must carry league 59 and the same gameID the opened activity received;
        // the URL itself is the failure message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/GameDetails.aspx?leagueID=59&gameID=" + activity.getIntent().getIntExtra("gameID", 0)));
    }

    @Test
    public void aLiveFootballGameShowsItsScoreAndTheBoxScorePlayByPlayAndAlertsTabs() throws Exception {
        // An in-progress NFL game.
        Game game = today(NFL, 2);
        GameActivity activity = open(game);
        GameDetailsFootballFragment details = AppHost.waitFor("the football page", () -> find(activity.getSupportFragmentManager(), GameDetailsFootballFragment.class));
        TextView away = details.getView().findViewById(R.id.tvTotalScoreAway);
        // The details are fetched again so the score shown is compared with the server's current
        // one, not the copy taken from the day's list.
        Game fresh = RestClient.getRetrofit(activity).create(GamesService.class).getGameDetails(game.League, game.GameID, 1).execute().body();
        assertEquals(String.valueOf(fresh.AwayScore), away.getText().toString());
        // the chances to win come as fractions, shown as a percentage
        String chance = ((TextView) details.getView().findViewById(R.id.tvAwayWinPct)).getText().toString();
        // The regex expects the away abbreviation, two spaces, one or two digits, a point or a
        // comma (the decimal mark varies with locale), one digit and a percent sign, for example
        // "NE  47.5%".
        assertTrue(chance, chance.matches(game.AwayTeamAbbrev + "  \\d\\d?[.,]\\d%"));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The alerts tab must be the last tab, and play-by-play must be at index 3.
        assertEquals(activity.getString(R.string.set_alerts), tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
        assertEquals(activity.getString(R.string.playbyplay), tabs.getTabAt(3).getText().toString());
    }

    /** The texts of the page's list once it shows rows. */
    private static List<String> rows(GameActivity activity, Class<? extends Fragment> page, int id) throws InterruptedException {
        // Waits until the page's fragment exists, has a view, and shows the list with at least one
        // child; id is assumed to name a RecyclerView.
        RecyclerView list = AppHost.waitFor("the rows", () -> {
            Fragment details = find(activity.getSupportFragmentManager(), page);
            View view = details == null || details.getView() == null ? null : details.getView().findViewById(id);
            return view != null && view.isShown() && ((RecyclerView) view).getChildCount() > 0 ? (RecyclerView) view : null;
        });
        List<String> texts = new ArrayList<>();
        // Only the rows bound at that moment are read.
        texts(list, texts);
        return texts;
    }

    @Test
    public void aLiveHockeyGameListsItsGoals() throws Exception {
        Game game = today(NHL, 2);
        GameActivity activity = open(game);
        List<String> texts = rows(activity, GameDetailsHockeyFragment.class, R.id.rvScoringPlays);
        // The first scoring play in the server's order; get() throws if the game has none.
        GameDrivesPlays goal = RestClient.getRetrofit(activity).create(GamesService.class).getGamePlays(game.GameID).execute().body().stream().filter(p -> p.ScoringPlay).findFirst().get();
        // The play's details text must appear among the goal rows.
        assertTrue(texts.toString(), texts.contains(goal.PlayDetails));
    }

    @Test
    public void aLiveBasketballGameShowsThePlayersOnTheCourt() throws Exception {
        Game game = today(NBA, 2);
        GameActivity activity = open(game);
        List<String> texts = rows(activity, GameDetailsBasketballFragment.class, R.id.rvAwayPlayersInGame);
        // The players on the court come from a fresh details call; the first away player's short
        // name must be listed.
        Game fresh = RestClient.getRetrofit(activity).create(GamesService.class).getGameDetails(game.League, game.GameID, 1).execute().body();
        assertTrue(texts.toString(), texts.contains(fresh.AwayPlayersInGame.get(0).getShortName()));
    }

    @Test
    public void theBoxScoreListsTheAwayTeamsPlayers() throws Exception {
        Game game = today(NBA, 3);
        GameActivity activity = open(game);
        selectTab(activity, activity.getString(R.string.game_activity_player_stats));
        // Needs more than two items and more than two laid-out children, so player rows exist
        // beyond the header rows.
        RecyclerView list = shownList(activity, android.R.id.list, l -> l.getAdapter().getItemCount() > 2 && l.getChildCount() > 2);
        List<String> texts = new ArrayList<>();
        texts(list, texts);
        BasketballGameStats.Stats first = RestClient.getRetrofit(activity).create(GamesService.class).getBasketballGameStats(game.GameID).execute().body().AwayStats.get(0);
        // A box-score name is the first initial, a period, a space and the last name, for example
        // "J. Smith".
        assertTrue(texts.toString(), texts.contains(first.FirstName.charAt(0) + ". " + first.LastName));
        // The starters' header titles the columns of their rows.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.box_score_points)));
    }

    /** The texts in the view, in order; the pager's page need not be scrolled into sight. */
    private static void texts(View view, List<String> out) {
        // Any TextView, buttons included, adds its text; groups are walked child by child in
        // order. Visibility is not checked, so pages off screen are read too.
        if (view instanceof TextView)
            out.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void scoringOnlyGivesOneInningLabelPerInningHeader() throws Exception {
        // A final baseball game, viewed in play-by-play with only scoring plays.
        Game game = today(BASEBALL, 3);
        GameActivity activity = open(game);
        selectTab(activity, activity.getString(R.string.playbyplay));
        RecyclerView drives = shownList(activity, R.id.rlGameDrives, list -> list.getAdapter().getItemCount() > 0);
        // The scoring filter is applied after the drives have loaded.
        activity.findViewById(R.id.btnShowScoring).performClick();
        GameDriveAdapter driveAdapter = (GameDriveAdapter) drives.getAdapter();
        GameIndicesAdapter indices = (GameIndicesAdapter) ((RecyclerView) activity.findViewById(R.id.rlGameIndices)).getAdapter();
        // Counts the header rows the drive adapter reports.
        int headers = 0;
        for (int i = 0; i < driveAdapter.getItemCount(); i++)
            if (driveAdapter.isHeader(i))
                headers++;
        assertTrue(headers > 0);
        // The indices strip must hold exactly one label per inning header, and at least one header
        // must exist.
        assertEquals(headers, indices.getItemCount());
    }

    /** Latest first, each header still above its own plays, in all plays and in football's scoring plays. */
    @Test
    public void latestFirstKeepsEachDrivesHeaderAboveItsPlays() throws Exception {
        // An in-progress NFL game, viewed in play-by-play.
        GameActivity activity = open(today(NFL, 2));
        selectTab(activity, activity.getString(R.string.playbyplay));
        RecyclerView drives = shownList(activity, R.id.rlGameDrives, list -> list.getAdapter().getItemCount() > 0);
        // After sorting latest first, row 0 must still be a drive header and row 1 one of that
        // drive's own plays.
        activity.findViewById(R.id.btnSortDescending).performClick();
        GameDriveAdapter adapter = (GameDriveAdapter) drives.getAdapter();
        assertTrue(((GameDrive) adapter.getItem(0).getContent()).Plays.contains(adapter.getItem(1).getContent()));
        activity.findViewById(R.id.btnShowScoring).performClick();
        // With scoring only, the view type of row 0 must still inflate a header layout, the kind
        // that carries tv_period.
        assertNotNull(adapter.onCreateViewHolder(drives, adapter.getItemViewType(0)).itemView.findViewById(R.id.tv_period));

        // a drive from the 1st quarter that scores in the 2nd is headed by the 2nd
        GameDrive drive = new GameDrive();
        drive.StartPeriod = "1";
        GameDrivesPlays score = new GameDrivesPlays();
        score.Period = "2";
        score.ScoringPlay = true;
        drive.Plays = List.of(score);
        // Replaces the adapter's data with just this drive, so position 0 is its header.
        adapter.updateWith(List.of(drive), true, true);
        BaseHeaderFooterAdapter.ViewHolder header = adapter.onCreateViewHolder(drives, adapter.getItemViewType(0));
        adapter.onBindViewHolder(header, 0);
        // The header names the period of the scoring play ("2"), not StartPeriod ("1"), shown as
        // "2 Qtr".
        assertEquals("2 Qtr", ((TextView) header.itemView.findViewById(R.id.tv_period)).getText().toString());
    }

    @Test
    public void aLiveSoccerMatchOpensOnItsEventsAndItsLineupsShowTheNumbers() throws Exception {
        // the league picked in the strip gives the lineups tab
        SportsApplication.setLeague(ApplicationUtils.getLeagueById(dalvilin.sportsdata.storage.LocalStorage.from(main).getLeagues(), SOCCER));
        Game game = today(SOCCER, 2);
        GameActivity activity = open(game);
        // The first page's event list must have items once the match opens.
        RecyclerView events = shownList(activity, R.id.recyclerView, list -> list.getAdapter().getItemCount() > 0);
        assertEquals(activity.getString(R.string.game_activity_match_facts), ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        assertTrue(events.getAdapter().getItemCount() > 0);

        selectTab(activity, activity.getString(R.string.match_lineup));
        // Digs three levels into the home team view for the first player; a player with zero width
        // has not been laid out, so it is not used yet.
        LineupPlayerView player = AppHost.waitFor("a player on the pitch", () -> {
            MatchLineupsFragment lineups = find(activity.getSupportFragmentManager(), MatchLineupsFragment.class);
            ViewGroup pitch = lineups == null || lineups.getView() == null ? null : lineups.getView().findViewById(R.id.home_team_view);
            if (pitch == null || pitch.getChildCount() == 0 || ((ViewGroup) pitch.getChildAt(0)).getChildCount() == 0)
                return null;
            View view = ((ViewGroup) ((ViewGroup) pitch.getChildAt(0)).getChildAt(0)).getChildAt(0);
            return view.getWidth() > 0 ? (LineupPlayerView) view : null;
        });
        // The number is drawn in the middle of the player's own view, whatever canvas it is drawn on.
        float[] x = {-1};
        // The player is drawn on a canvas twice its size that records the x of the last drawText.
        // For example, with a width of 100 the canvas is 200 wide, so text centred on the canvas
        // would land at 100, while the expected x is 50.
        player.draw(new Canvas(Bitmap.createBitmap(2 * player.getWidth(), 2 * player.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(@NonNull String text, float atX, float atY, @NonNull Paint paint) {
                x[0] = atX;
            }
        });
        // Allows one pixel of rounding from width/2.
        assertEquals(player.getWidth() / 2f, x[0], 1);
    }

    @Test
    public void lineMovesOpenOverTheScreenWithSpreadMoneyAndTotal() throws Exception {
        // A scheduled NFL game: the line-moves panel opens from the pre-game page.
        Game game = today(NFL, 1);
        GameActivity activity = open(game);
        GameDetailsPreFragment pre = AppHost.waitFor("the pre-game page", () -> find(activity.getSupportFragmentManager(), GameDetailsPreFragment.class));
        pre.getView().findViewById(R.id.btnLineMoves).performClick();
        // The line-moves pager is a fragment over the game screen, found through the nested
        // managers.
        LineMovesPagerFragment moves = AppHost.waitFor("line moves", () -> find(activity.getSupportFragmentManager(), LineMovesPagerFragment.class));
        TabLayout tabs = AppHost.waitFor("the tabs", () -> moves.getView() == null ? null : moves.getView().findViewById(R.id.tab_layout));
        // Three tabs, with spread first.
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.line_moves_spread), tabs.getTabAt(0).getText().toString());
        WebView web = moves.getView().findViewById(R.id.webView);
        // The web view must have loaded a URL with this game's id and the line type and sub type
        // given here.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("gameID=" + game.GameID + "&lineType=0&lineSubType=1"));
        // Back must remove the fragment rather than close the screen; the wait ends once find
        // returns null.
        activity.onBackPressed();
        AppHost.waitFor("line moves closed", () -> find(activity.getSupportFragmentManager(), LineMovesPagerFragment.class) == null);
    }

    @Test
    public void aVideoTapPlaysIt() throws Exception {
        Game game = today(NBA, 3);
        GameActivity activity = open(game);
        selectTab(activity, activity.getString(R.string.game_videos));
        // Waits for exactly two items in the videos list.
        RecyclerView videos = shownList(activity, android.R.id.list, list -> list.getAdapter().getItemCount() == 2);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertNotNull(played);
        // The started intent's data must contain "yt", the game id and "x0"; the intent's text is
        // the failure message.
        assertTrue(String.valueOf(played), String.valueOf(played.getData()).contains("yt" + game.GameID + "x0"));
    }

    @Test
    public void theAlertsTabListsTheGamesAlerts() throws Exception {
        Game game = today(NBA, 1);
        GameActivity activity = open(game);
        selectTab(activity, activity.getString(R.string.set_alerts));
        // A scheduled game's alerts tab must list more than one item.
        RecyclerView alerts = shownList(activity, android.R.id.list, list -> list.getAdapter().getItemCount() > 1);
        assertTrue(alerts.getAdapter().getItemCount() > 1);
    }

    @Test
    public void theLineupsButtonOpensBothTeamsBattingOrders() throws Exception {
        Game game = today(BASEBALL, 1);
        GameActivity activity = open(game);
        GameDetailsPreFragment pre = AppHost.waitFor("the pre-game page", () -> find(activity.getSupportFragmentManager(), GameDetailsPreFragment.class));
        // Waits for the button to become VISIBLE, since it may exist before the game's data shows
        // it.
        View lineups = AppHost.waitFor("the lineups button", () -> {
            View button = pre.getView().findViewById(R.id.btn_lineups);
            return button != null && button.getVisibility() == View.VISIBLE ? button : null;
        });
        lineups.performClick();
        // The tap must start LineupActivity, which is then run with that intent.
        Intent lineupIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LineupActivity.class.getName(), lineupIntent.getComponent().getClassName());
        LineupActivity lineup = start(LineupActivity.class, lineupIntent);
        // More than three items marks that the batting orders have arrived.
        AppHost.waitFor("the away batters", () -> {
            RecyclerView list = lineup.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 3 ? list : null;
        });
        List<String> texts = AppHost.visibleTexts(lineup);
        assertTrue(texts.toString(), texts.contains(game.AwayTeamName));
        // a team bats nine
        assertTrue(texts.toString(), texts.contains("9"));
    }

    @Test
    public void aSeriesOfTheBracketListsItsGamesAndOpensOne() throws Exception {
        // NBA becomes the current league, since the bracket button opens that league's playoffs.
        League nba = ApplicationUtils.getLeagueById(dalvilin.sportsdata.storage.LocalStorage.from(main).getLeagues(), NBA);
        SportsApplication.setLeague(nba);
        main.findViewById(R.id.btnPlayoffBracket).performClick();
        Intent bracketIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayoffBracketActivity.class.getName(), bracketIntent.getComponent().getClassName());
        PlayoffBracketActivity bracket = start(PlayoffBracketActivity.class, bracketIntent);
        CustomPlayoffBracketView view = bracket.findViewById(R.id.playoffBracketView);
        // The zoom layout turning VISIBLE marks that the bracket has been drawn.
        AppHost.waitFor("the bracket", () -> bracket.findViewById(R.id.zoomLayout).getVisibility() == View.VISIBLE);

        PlayoffSerie serie = null;
        List<String> teams = new ArrayList<>();
        for (PlayoffSerie s : RestClient.getRetrofit(main).create(LeagueService.class).getPlayoffSeriesForLeague(NBA, nba.PlayoffSeason).execute().body()) {
            // The last series in the server's order that has both teams but no Game is the one
            // clicked; the first team of every series that has one is collected.
            if (s.Game == null && s.Team1ID != null && s.Team2ID != null)
                serie = s;
            if (s.Team1ID != null)
                teams.add(s.Team1Name);
        }
        // The first view, from the bracket's left edge, shows teams and not only lines and seeds.
        List<String> shown = AppHost.visibleTexts(bracket);
        // At least one visible text must be a team name from the series.
        assertTrue(shown.toString(), shown.stream().anyMatch(teams::contains));
        // The click goes through the bracket view's own series listener, as a tap on that series
        // would.
        view.getSeriesClickListener().onItemClicked(serie);
        RecyclerView games = AppHost.waitFor("the series games", () -> {
            RecyclerView list = bracket.findViewById(R.id.rv_games);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        // The first game row of the series must open GameActivity with a gameID extra.
        games.getChildAt(0).performClick();
        Intent opened = shadowOf(bracket).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getIntExtra("gameID", -1) >= 9000);
    }
}

