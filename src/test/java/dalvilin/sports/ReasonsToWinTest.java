/*
 * Reaches the main screen so the leagues are stored, then opens the reasons screen by intent for
 * the stored league with ID 2 and its default week. It checks the team list and the title, then
 * taps the first team to navigate to the reasons fragment. From there it follows the WebView's
 * last loaded URL as the subject and team tabs change. The chosen team is read back from the
 * activity's view model, so the expected counts and IDs come from the data the screen holds.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import dalvilin.sports.activities.InsideEdgeReasonsTeamsActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.viewmodels.InsideEdgeReasonsViewModel;
import dalvilin.sportsdata.data.TeamReasonsCounts;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

/**
 * The week's reasons to win, as the games pager's Reasons button opens them, and a team's page
 * with its team and subject tabs, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
// its own sandbox: screens other test classes leave open are not recreated in this one
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReasonsToWinTest {

    private final OpenScreens screens = new OpenScreens();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void theWeeksTeamsAreListedWithTheirCountsAndOpenTheirReasons() throws Exception {
        AppHost.server();
        AppHost.newProcess();
        MainActivity main = screens.main();
        // If the stored leagues hold no LeagueID 2, this stays null and getDefaultWeek throws a
        // NullPointerException.
        League nfl = null;
        for (League league : LocalStorage.from(main).getLeagues())
            if (league.LeagueID == 2)
                nfl = league;
        int week = nfl.getDefaultWeek();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsideEdgeReasonsTeamsActivity.class);
        // The league is passed as JSON built by JSONObjectCreator, and the week as an int extra.
        intent.putExtra("EXTRA_LEAGUE", JSONObjectCreator.createJson(nfl));
        intent.putExtra("EXTRA_WEEK", week);
        InsideEdgeReasonsTeamsActivity reasons = screens.open(InsideEdgeReasonsTeamsActivity.class, intent);

        RecyclerView list = reasons.findViewById(R.id.recyclerView);
        // More than one child means at least two team rows are bound.
        AppHost.waitFor("the teams", () -> list.getChildCount() > 1);
        assertEquals(nfl.weekHeaderText(week) + " Reasons to Win", reasons.getSupportActionBar().getTitle().toString());
        TextView name = list.getChildAt(0).findViewById(R.id.tvTeamName);
        TextView count = list.getChildAt(0).findViewById(R.id.tvReasonsCount);
        assertTrue(name.getText().length() > 0);
        // parseInt throws on a count that is not a number, which also fails the test.
        assertTrue(Integer.parseInt(count.getText().toString()) > 0);

        list.getChildAt(0).performClick();
        // Polls until the navigation controller's current destination is the reasons fragment.
        AppHost.waitFor("the team's reasons", () -> Navigation.findNavController(reasons, R.id.nav_host_fragment)
                .getCurrentDestination().getId() == R.id.insideEdgeReasonsFragment);

        // the page opens on the chosen team and its offense, and each tab asks the page again
        TeamReasonsCounts team = new ViewModelProvider(reasons, new ViewModelProvider.NewInstanceFactory())
                .get(InsideEdgeReasonsViewModel.class).getSelectedTeam();
        TabLayout teams = reasons.findViewById(R.id.tabLayoutTeams);
        TabLayout subjects = reasons.findViewById(R.id.tabLayoutSubjectTypes);
        WebView page = reasons.findViewById(R.id.webView);
        AppHost.waitFor("the subject tabs", subjects::isShown);
        // The team tab row must hold exactly two tabs.
        assertEquals(2, teams.getTabCount());
        assertEquals("Offense (" + team.OffenseReasons + ")", subjects.getTabAt(0).getText().toString());
        String line = ((TextView) reasons.findViewById(R.id.tvReasonsCount)).getText().toString();
        assertTrue(line, line.startsWith(team.TotalReasons + " reasons to like the "));
        String teamQuery = "?gameID=" + team.ReasonsGameID + "&teamID=" + team.TeamID;
        // The expected URL holds gameID and teamID, then subjectTypeID 1 for the first subject
        // tab. The trailing & means another parameter follows, so a subjectTypeID of 10 would not
        // match.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains(teamQuery + "&subjectTypeID=1&"));
        subjects.getTabAt(2).select();
        // Selecting the third subject tab must reload the page with subjectTypeID=3 for the same
        // team.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains(teamQuery + "&subjectTypeID=3&"));
        // One minus the selected position picks the other of the two tabs: 0 gives 1, and 1 gives
        // 0.
        teams.getTabAt(1 - teams.getSelectedTabPosition()).select();
        String other = shadowOf(page).getLastLoadedUrl();
        // The other team keeps the game ID and subject 3, but its team ID must be positive and
        // different from the first team's.
        assertTrue(other, other.matches(".*\\?gameID=" + team.ReasonsGameID + "&teamID=[1-9]\\d*&subjectTypeID=3&.*")
                && !other.contains(teamQuery));
    }
}
