/*
 * Drives the fan-game screens end to end under Robolectric, against the local server that AppHost
 * starts. Each test begins in a fresh simulated process with its own user UID, so accounts and
 * picks from one test do not leak into another. signUp walks the signed-out dashboard, team
 * selection and the email dialog. Each test builds every started activity itself from the intent
 * the previous one recorded, and waits with AppHost.waitFor wherever a screen depends on a server
 * reply.
 */
package dalvilin.fanwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.fanwars.activity.FWRegistrationLoginActivity;
import dalvilin.fanwars.activity.FWSelectTeamActivity;
import dalvilin.fanwars.fragments.FWPicksListFragment;
import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.fanwars.adapters.FWGamePicksAdapter;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.network.services.UserService;
import dalvilin.sportsdata.storage.LocalStorage;
import retrofit2.Response;

/** Fan-game sign-up (team, then email) from the signed-out dashboard, and the dashboard: leaders, a week's picks, making a pick, changing team. */
@RunWith(RobolectricTestRunner.class)
public class FanGameTest {
    /**
     * The application of the current simulated process, replaced before each test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        app = AppHost.newProcess();
        // The nanoTime suffix makes the UID unique, giving each test its own user on the server
        // every sandbox shares.
        LocalStorage.from(app).setUserUID("picks-fan-" + System.nanoTime());
    }

    /** Signs up from the signed-out dashboard and returns the dashboard sign-up opens. */
    private Intent signUp(String email) throws Exception {
        // Robolectric does not start activities on its own; each screen is built from the intent
        // the previous one recorded, read with getNextStartedActivity.
        FWMainActivity signedOut = Robolectric.buildActivity(FWMainActivity.class).setup().get();
        signedOut.findViewById(R.id.btnSignUp).performClick();
        FWSelectTeamActivity select = Robolectric.buildActivity(FWSelectTeamActivity.class, shadowOf(signedOut).getNextStartedActivity()).setup().get();
        RecyclerView teams = select.findViewById(R.id.recyclerView);
        // Waits until the team list has bound its first row, then taps that row's first team;
        // action_next moves on with it.
        AppHost.waitFor("the teams", () -> teams.getChildAt(0)).findViewById(R.id.layoutTeam1).performClick();
        shadowOf(select).clickMenuItem(R.id.action_next);

        Intent login = shadowOf(select).getNextStartedActivity();
        // The chosen team travels to the login screen as a positive teamID extra; the default of
        // -1 would fail this check.
        assertTrue(login.getIntExtra("teamID", -1) > 0);
        FWRegistrationLoginActivity registration = Robolectric.buildActivity(FWRegistrationLoginActivity.class, login).setup().get();
        registration.findViewById(R.id.btnConnectEmail).performClick();
        // The email sign-up form is a dialog, so its fields are found through the latest shown
        // dialog rather than the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.first_name)).setText("Pat");
        ((EditText) dialog.findViewById(R.id.last_name)).setText("Fan");
        ((EditText) dialog.findViewById(R.id.edit_email)).setText(email);
        ((EditText) dialog.findViewById(R.id.edit_password)).setText("secret");
        dialog.findViewById(R.id.email_btn_ok).performClick();

        // Registration has to reach the server before the dashboard is started, so the looper is
        // turned until that intent appears.
        Intent dashboard = AppHost.waitFor("the dashboard", () -> shadowOf(registration).getNextStartedActivity());
        // The signed-out dashboard must be finishing by now, so back from the new dashboard does
        // not land on it.
        assertTrue(signedOut.isFinishing());
        return dashboard;
    }

    @Test
    public void signingUpWithATeamAndEmailOpensTheDashboard() throws Exception {
        Intent dashboard = signUp("pat1@example.com");

        assertEquals(FWMainActivity.class.getName(), dashboard.getComponent().getClassName());
        // A stored auth user id shows that sign-up completed and the id was saved locally.
        assertNotNull(LocalStorage.from(app).getAuthUserId());

        // the password travels in the body, not in the address, and signs in again
        UserService users = RestClient.getRetrofit(app).create(UserService.class);
        String uid = LocalStorage.from(app).getUserUID();
        // Building the call without executing it is enough to inspect its URL; a null password
        // query parameter means the password is not in the address.
        assertNull(users.createAuthUser(uid, 2, "Pat Fan", "pat1@example.com", "secret", null, "pat1@example.com", null, null).request().url().queryParameter("password"));
        Response<String> login = users.validateUser(uid, "pat1@example.com", "secret", null, null).execute();
        assertNull(login.raw().request().url().queryParameter("password"));
        // Signing in again with the same credentials must return the id the app stored at sign-up.
        assertEquals(LocalStorage.from(app).getAuthUserId(), login.body());
    }

    @Test
    public void anEmailWithALongTopLevelDomainSignsUp() throws Exception {
        // The .online address checks that sign-up accepts a top-level domain longer than the usual
        // two or three letters.
        Intent dashboard = signUp("pat4@fans.online");

        assertEquals(FWMainActivity.class.getName(), dashboard.getComponent().getClassName());
    }

    @Test
    public void theChangeTeamConfirmPageSurvivesARotation() throws Exception {
        // Opening with EXTRA_TEAM set gives the screen a current team, here the first team the
        // server lists.
        FWTeam team = RestClient.getRetrofit(app).create(FanWarsService.class).getTeams(2).execute().body().get(0);
        Intent change = new Intent(app, FWSelectTeamActivity.class).putExtra("EXTRA_TEAM", team);
        ActivityController<FWSelectTeamActivity> controller = Robolectric.buildActivity(FWSelectTeamActivity.class, change).setup();
        RecyclerView teams = controller.get().findViewById(R.id.recyclerView);
        // Choosing the second row's team and pressing next shows the confirm page; idling lets it
        // appear before the rotation.
        AppHost.waitFor("the teams", () -> teams.getChildAt(1)).findViewById(R.id.layoutTeam2).performClick();
        shadowOf(controller.get()).clickMenuItem(R.id.action_next);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity the way a rotation does; the confirm button
        // must still be there afterwards.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(controller.get().findViewById(R.id.btnConfirm));
    }

    @Test
    public void theDashboardListsLeadersAndOpensAWeeksPicks() throws Exception {
        FWMainActivity main = Robolectric.buildActivity(FWMainActivity.class, signUp("pat2@example.com")).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // More than one bound row means the leaders have arrived from the server.
        AppHost.waitFor("the leaders", () -> list.getChildCount() > 1);

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The wait after this tab change checks that the first row is a week row with tvWeek, not
        // a leftover from the leaders list.
        tabs.getTabAt(3).select();
        AppHost.waitFor("the weeks", () -> list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.tvWeek) != null);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The week's picks open as a fragment tagged with its class name, and the page title
        // switches to the picks-list title.
        FWPicksListFragment week = (FWPicksListFragment) main.getSupportFragmentManager().findFragmentByTag(FWPicksListFragment.class.getCanonicalName());
        assertNotNull(week);
        assertEquals(main.getString(R.string.picks_list_page_title), main.getTitle().toString());
        // A non-empty user name shows the fragment has bound the signed-in user's data.
        assertTrue(((TextView) week.requireView().findViewById(R.id.tvUserName)).getText().length() > 0);
    }

    @Test
    public void aPickOnAScheduledGameIsSavedAndTheTeamCanBeChanged() throws Exception {
        Intent opened = signUp("pat3@example.com");
        FWMainActivity main = Robolectric.buildActivity(FWMainActivity.class, opened).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        AppHost.waitFor("the leaders", () -> list.getChildCount() > 1);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).select();
        // a save before the week's picks have loaded has nothing to save
        shadowOf(main).clickMenuItem(R.id.action_save);
        // The list shows the week's games once its adapter has become an FWGamePicksAdapter.
        FWGamePicksAdapter games = AppHost.waitFor("the week's games", () -> list.getAdapter() instanceof FWGamePicksAdapter ? (FWGamePicksAdapter) list.getAdapter() : null);
        int scheduled = 0;
        // Finds the first game whose Status is 1. If no game has that status, get runs past the
        // end of the list and throws.
        while (games.getUpdatedPicksList().get(scheduled).Status != 1)
            scheduled++;
        // The row has to be scrolled into view and laid out before its view holder exists.
        list.scrollToPosition(scheduled);
        shadowOf(Looper.getMainLooper()).idle();
        View away = list.findViewHolderForAdapterPosition(scheduled).itemView.findViewById(R.id.layoutAwayTeam);
        String picked = ((TextView) away.findViewById(R.id.tvAwayTeamName)).getText().toString();
        away.performClick();
        // Saving reloads the picks into a new adapter, so the old one is kept to tell when the
        // reload has happened.
        RecyclerView.Adapter<?> before = list.getAdapter();
        shadowOf(main).clickMenuItem(R.id.action_save);

        FWGamePicksAdapter saved = AppHost.waitFor("the picks again", () -> list.getAdapter() != before ? (FWGamePicksAdapter) list.getAdapter() : null);
        // The reloaded list must hold a pick of the away team, under the name read from the tapped
        // row.
        assertTrue(saved.getUpdatedPicksList().stream().anyMatch(pick -> pick.PickTeamID == pick.AwayTeamID && picked.equals(pick.AwayTeamName)));

        // action_next on the dashboard opens team selection to change the team.
        shadowOf(main).clickMenuItem(R.id.action_next);
        Intent change = shadowOf(main).getNextStartedActivity();
        FWSelectTeamActivity select = Robolectric.buildActivity(FWSelectTeamActivity.class, change).setup().get();
        RecyclerView teams = select.findViewById(R.id.recyclerView);
        AppHost.waitFor("the teams", () -> teams.getChildAt(1)).findViewById(R.id.layoutTeam2).performClick();
        shadowOf(select).clickMenuItem(R.id.action_next);
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.btnConfirm).performClick();
        // Confirming saves the team, and the screen finishes afterwards with the chosen team in
        // its result.
        AppHost.waitFor("the team saved", select::isFinishing);
        FWTeam team = shadowOf(select).getResultIntent().getParcelableExtra("EXTRA_TEAM");
        // Delivering the result to the dashboard, as the system would, is what produces its
        // team-changed toast.
        shadowOf(main).receiveResult(change, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // The server's copy of the user must now have the team that the selection screen returned.
        FWUser user = RestClient.getRetrofit(app).create(FanWarsService.class).getUser(LocalStorage.from(app).getAuthUserId(), 2).execute().body();
        assertEquals(team.getTeamId(), user.getTeam().getTeamId());
        assertEquals(main.getString(R.string.fw_main_page_team_changed), ShadowToast.getTextOfLatestToast());
    }
}
