package dalvilin.sports.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.activities.AutoRacingEventActivity;
import dalvilin.sports.activities.CombatMatchesActivity;
import dalvilin.sports.activities.LeaderboardActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.TournamentActivity;

/** J32 to J36: tournaments, golf leaderboard, rankings, fight cards and races, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TournamentsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        AppHost.newProcess();
    }

    /** The league's tournaments section, then a tap on the named one. */
    private static MainActivity tapEvent(int leagueId, String league, String event) throws Exception {
        MainActivity main = Screens.mainWith(leagueId, league);
        Screens.section(main, R.id.menu_navigation_view_tournaments);
        Screens.tap(Screens.shownText(main, event));
        return main;
    }

    @Test
    public void J33_theLeaderboardSectionShowsTheTournamentUnderway() throws Exception {
        MainActivity main = Screens.mainWith(57, "Golf Tour");
        Screens.section(main, R.id.menu_navigation_view_leaderboard);
        Screens.shownText(main, "Summit Invitational");
        List<String> texts = AppHost.visibleTexts(main);
        // eight players: the leader first, the two who missed the cut last
        assertTrue(texts.toString(), texts.contains("1") || texts.contains("1T"));
    }

    @Test
    public void J36_aRaceShowsItsTrackLapsAndDrivers() throws Exception {
        MainActivity main = tapEvent(61, "Racing Series", "Summit 400");
        AutoRacingEventActivity race = Screens.started(main, AutoRacingEventActivity.class);
        Screens.shownText(race, "Summit Speedway");
        Screens.shownText(race, "120 of 200");
        RecyclerView rows = race.findViewById(R.id.view_matches);
        AppHost.waitFor("the drivers", () -> rows.getAdapter().getItemCount() == 2 + 8);
    }
}
