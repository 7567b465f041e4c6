package dalvilin.sports.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.activities.FTEditPlayersActivity;
import dalvilin.sports.activities.FTPlayersActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.PlayerStatsScheduleActivity;
import dalvilin.sports.activities.TeamActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportsdata.network.services.TeamsService;

/** J20 to J27: teams, team page, standings, players and leaders, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamsAndPlayersTest {

    private static final int NBA = 4;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        AppHost.newProcess();
        main = Screens.mainWith(NBA, "NBA");
    }

    private static TeamsService teams() {
        return RestClient.getRetrofit(RuntimeEnvironment.getApplication()).create(TeamsService.class);
    }

    private static PlayersService players() {
        return RestClient.getRetrofit(RuntimeEnvironment.getApplication()).create(PlayersService.class);
    }

    /** The teams section, then a tap on the first team's row. */
    private TeamActivity openFirstTeam() throws Exception {
        Screens.section(main, R.id.menu_navigation_view_teams);
        TextView name = Screens.shown(main, R.id.tvTeamName);
        Screens.tap(name);
        return Screens.started(main, TeamActivity.class);
    }

    private static void tab(TeamActivity team, String title) throws Exception {
        TabLayout tabs = team.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (title.contentEquals(tabs.getTabAt(i).getText()))
                tabs.getTabAt(i).view.performClick();
    }

    @Test
    public void J20_starringATeamInTheTeamsListMakesItAFavourite() throws Exception {
        Screens.section(main, R.id.menu_navigation_view_teams);
        Screens.shown(main, R.id.ivFavoriteTeam).performClick();
        String uid = LocalStorage.from(main).getUserUID();
        AppHost.waitFor("the favourite on the server", () -> {
            try {
                return !teams().getFavoriteTeams(uid).execute().body().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, LocalStorage.from(main).getTeamFavorites().size());
    }

    @Test
    public void J21_aTeamOpensOnItsSixTabsAndKeepsTheLastOne() throws Exception {
        TeamActivity team = openFirstTeam();
        TabLayout tabs = team.findViewById(R.id.tabLayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Injuries", tabs.getTabAt(3).getText().toString());
        tab(team, "Roster");
        // the page opens on the tab last viewed
        assertEquals(2, LocalStorage.from(team).getDefaultTeamTab());
    }
}
