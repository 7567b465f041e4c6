/*
 * Robolectric tests open the main screen on several leagues by id and label, then check tournament
 * lists, a tennis draw, rankings, fight cards, odds, a golf leaderboard and a race against fixed
 * names and row counts. setUp only brings up the server and a new process, so each test builds its
 * own main screen, directly or through tapEvent. Started screens are either taken with
 * Screens.started or read from the main screen's next started intent. Two tests drive an
 * ActivityController through stop and restart while data are still loading, to check that the
 * screen still fills in when the user comes back.
 */
package dalvilin.sports.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.activities.AutoRacingEventActivity;
import dalvilin.sports.activities.CombatMatchesActivity;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.LeaderboardActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.TournamentActivity;
import dalvilin.sports.fragments.LeaderboardFragment;

/** Tournaments, golf leaderboard, rankings, fight cards and races, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TournamentsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        // The server and the process are set up first, so every main screen a test builds finds
        // both already in place.
        AppHost.newProcess();
    }

    /** The league's tournaments section, then a tap on the named one. */
    private static MainActivity tapEvent(int leagueId, String league, String event) throws Exception {
        // Returns the main screen so that callers can take the screen its tap started, or read its
        // next started intent.
        MainActivity main = Screens.mainWith(leagueId, league);
        Screens.section(main, R.id.menu_navigation_view_tournaments);
        Screens.tap(Screens.shownText(main, event));
        return main;
    }

    @Test
    public void liveAndScheduledTournamentsAndATennisTournamentsMatches() throws Exception {
        MainActivity main = Screens.mainWith(55, "Tennis Tour");
        Screens.section(main, R.id.menu_navigation_view_tournaments);
        Screens.shownText(main, "Harbor City Open");
        List<String> live = AppHost.visibleTexts(main);
        // The list of visible texts is passed as the failure message. Riverton Classic must be
        // listed on the live page, while Lakeside Championships must not be.
        assertTrue(live.toString(), live.contains("Riverton Classic") && !live.contains("Lakeside Championships"));

        // a tap on a tab's title reaches its tab view
        ((View) Screens.shownText(main, "Scheduled").getParent()).performClick();
        ViewPager pages = main.findViewById(R.id.view_pager);
        // Index 1 is the Scheduled page.
        assertEquals(1, pages.getCurrentItem());
        // The Scheduled page's fragment is taken from the adapter at position 1, and the wait
        // searches for the tournament within that fragment's own view.
        Fragment scheduled = (Fragment) pages.getAdapter().instantiateItem(pages, 1);
        AppHost.waitFor("the scheduled tournament", () -> Screens.withText(scheduled.requireView(), "Lakeside Championships"));

        ((View) Screens.shownText(main, "Live & Completed").getParent()).performClick();
        Screens.tap(Screens.shownText(main, "Riverton Classic"));
        TournamentActivity tournament = Screens.started(main, TournamentActivity.class);
        assertEquals("Riverton Classic", tournament.getSupportActionBar().getTitle().toString());
        Screens.shownText(tournament, "Quarterfinal");
        Screens.shownText(tournament, "Mercer");
        Screens.tap(Screens.shownText(tournament, "Carver"));
        // The match row's tap must start GameActivity with 550000 in EXTRA_TENNIS_MATCH_ID.
        Intent match = AppHost.waitFor("the match screen", () -> shadowOf(tournament).getNextStartedActivity());
        assertEquals(GameActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(550000, match.getIntExtra("EXTRA_TENNIS_MATCH_ID", 0));
    }

    @Test
    public void aTournamentLeftWhileLoadingShowsItsMatchesOnReturn() throws Exception {
        MainActivity main = Screens.mainWith(55, "Tennis Tour");
        Screens.section(main, R.id.menu_navigation_view_tournaments);
        Screens.tap(Screens.shownText(main, "Riverton Classic"));
        Intent open = AppHost.waitFor("the tournament", () -> shadowOf(main).getNextStartedActivity());
        // the user leaves the screen before its matches arrive, then comes back
        ActivityController<TournamentActivity> screen = Robolectric.buildActivity(TournamentActivity.class, open).create().start().stop();
        TournamentActivity tournament = screen.restart().start().resume().visible().get();
        Screens.shownText(tournament, "Mercer");
        assertEquals(View.GONE, tournament.findViewById(R.id.progress_circular).getVisibility());
    }

    @Test
    public void theRankingsSectionListsThePlayersByRank() throws Exception {
        MainActivity main = Screens.mainWith(55, "Tennis Tour");
        Screens.section(main, R.id.menu_navigation_view_rankings);
        RecyclerView rows = Screens.shown(main, R.id.rv_rankings);
        // the header, then eight players
        AppHost.waitFor("the rankings", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 + 8);
        View header = AppHost.waitFor("the header row", () -> rows.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals("singles\nrank", text(header, R.id.tv_ranking));
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", text(first, R.id.tv_ranking));
        assertEquals("Alex Carver", text(first, R.id.tv_player_name));
        assertEquals("9000", text(first, R.id.tv_total_points));
    }

    @Test
    public void aFightCardAndTheOddsOfUpcomingFights() throws Exception {
        MainActivity main = tapEvent(59, "Fight League", "Fight Night: Harbor");
        CombatMatchesActivity card = Screens.started(main, CombatMatchesActivity.class);
        RecyclerView bouts = card.findViewById(R.id.view_matches);
        // the main and the preliminary card: a header, two bouts and a spacer each
        AppHost.waitFor("the bouts", () -> bouts.getAdapter().getItemCount() == 2 * 4);
        Screens.shownText(card, "Main Card");
        Screens.shownText(card, "Ned Walsh");
        Screens.shownText(card, "Decision (29-28, 29-28, 30-27)");

        MainActivity odds = Screens.mainWith(60, "Fight Odds");
        Screens.section(odds, R.id.menu_navigation_view_fightodds);
        RecyclerView upcoming = Screens.shown(odds, R.id.recyclerView);
        // four bouts between two spacers
        AppHost.waitFor("the odds", () -> upcoming.getAdapter() != null && upcoming.getAdapter().getItemCount() == 4 + 2);
        Screens.shownText(odds, "Ivan\nLowe");
        Screens.shownText(odds, "Book A");
        Screens.shownText(odds, "-160");
    }

    /**
     * Throws if the row has no view with the id, or if that view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theLeaderboardSectionShowsTheTournamentUnderway() throws Exception {
        MainActivity main = Screens.mainWith(57, "Golf Tour");
        Screens.section(main, R.id.menu_navigation_view_leaderboard);
        Screens.shownText(main, "Summit Invitational");
        RecyclerView rows = Screens.fragment(main, LeaderboardFragment.class).requireView().findViewById(R.id.recyclerView);
        // the tournament, the column titles and eight players: the leader first, the two who missed the cut last
        AppHost.waitFor("the players", () -> rows.getAdapter().getItemCount() == 2 + 8);
        View leader = AppHost.waitFor("the leader's line", () -> rows.findViewHolderForAdapterPosition(2)).itemView;
        assertEquals("1", text(leader, R.id.tvPlace));
        assertEquals("Ivan Irwin", text(leader, R.id.tvPlayerName));
        assertEquals("-11", text(leader, R.id.tvTotalScore));
        // The list is scrolled first so that a view holder is bound at position 9 before it is
        // read.
        rows.scrollToPosition(9);
        assertEquals("CUT", text(AppHost.waitFor("the last line", () -> rows.findViewHolderForAdapterPosition(9)).itemView, R.id.tvPlace));
    }

    @Test
    public void aLeaderboardLeftWhileLoadingLoadsOnReturn() throws Exception {
        MainActivity main = tapEvent(57, "Golf Tour", "Summit Invitational");
        Intent intent = AppHost.waitFor("the leaderboard screen", () -> shadowOf(main).getNextStartedActivity());
        // the user leaves before the players arrive, then comes back
        ActivityController<LeaderboardActivity> screen = Robolectric.buildActivity(LeaderboardActivity.class, intent).create().start();
        screen.stop().restart().resume().visible();
        RecyclerView rows = screen.get().findViewById(R.id.recyclerView);
        AppHost.waitFor("the players", () -> rows.getAdapter().getItemCount() == 2 + 8);
    }

    @Test
    public void aRaceShowsItsTrackLapsAndDrivers() throws Exception {
        MainActivity main = tapEvent(61, "Racing Series", "Summit 400");
        AutoRacingEventActivity race = Screens.started(main, AutoRacingEventActivity.class);
        Screens.shownText(race, "Summit Speedway");
        Screens.shownText(race, "120 of 200");
        RecyclerView rows = race.findViewById(R.id.view_matches);
        AppHost.waitFor("the drivers", () -> rows.getAdapter().getItemCount() == 2 + 8);

        // the other series' tab lists its own races
        ((View) Screens.shownText(main, "Truck Series").getParent()).performClick();
        Screens.shownText(main, "Harbor 200");
    }
}
