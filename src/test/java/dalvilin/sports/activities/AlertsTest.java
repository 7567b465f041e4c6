/*
 * Checks a team alert's settings and the received alerts list. setUp starts the server and a new
 * process, stores a user UID, and makes a single league with ID 4 both the current league and the
 * whole stored leagues list. The first test follows a team's news alert to its source settings and
 * reads the result that screen returns. The second test registers a game-end alert for that league
 * through the REST service, then opens the received alerts.
 */
package dalvilin.sports.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;

/** A team alert's settings, and the alerts received. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    /**
     * The application of the new process that newProcess returns; it is used for storage, intents
     * and the REST client.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        app = AppHost.newProcess();
        // The same UID is passed to addLeagueNotification below, so the alert is registered for
        // the user the app runs as.
        LocalStorage.from(app).setUserUID("picks-alerts-user");
        League nba = new League();
        nba.LeagueID = 4;
        nba.DisplayName = "Pro Basketball";
        SportsApplication.setLeague(nba);
        LocalStorage.from(app).setLeagues(Collections.singletonList(nba));
    }

    /**
     * Scrolls to the last item first, then returns the first bound child whose tvTitle matches the
     * text, or null. contentEquals compares the CharSequence without calling toString on it.
     */
    private static View rowWithText(RecyclerView list, String text) {
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0)
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null && text.contentEquals(title.getText()))
                return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aTeamsNewsAlertOpensItsSourcesAndReturnsTheOnesKept() throws Exception {
        Team team = new Team();
        team.TeamID = 401;
        team.TeamName = "Boston";
        // The team notification category and the team itself are passed as extras.
        Intent alerts = new Intent(app, SetNotificationsActivity.class)
                .putExtra("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM)
                .putExtra("EXTRA_TEAM", team);
        SetNotificationsActivity activity = Robolectric.buildActivity(SetNotificationsActivity.class, alerts).setup().get();
        RecyclerView list = activity.findViewById(android.R.id.list);
        View news = AppHost.waitFor("the news alert", () -> rowWithText(list, activity.getString(R.string.notification_news)));
        news.performClick();

        // The tap on the news row starts the settings screen, and the test opens that intent
        // itself.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), settings.getComponent().getClassName());
        ActivityController<NotificationSettingsActivity> controller = Robolectric.buildActivity(NotificationSettingsActivity.class, settings).setup();
        RecyclerView sources = controller.get().findViewById(android.R.id.list);
        View first = AppHost.waitFor("the news sources", () -> rowWithText(sources, "NBA Wire"));
        first.performClick();
        // Going back after one tap must set RESULT_OK and return the kept sources as JSON.
        controller.get().onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        // The expected result is compared as the exact JSON text, brackets included.
        assertEquals("[42,43]", shadowOf(controller.get()).getResultIntent().getStringExtra("EXTRA_NEWS_SOURCES"));
    }

    @Test
    public void theReceivedAlertsListShowsTheFinalsOfAFollowedLeague() throws Exception {
        PushNotificationsService service = RestClient.getRetrofit(app).create(PushNotificationsService.class);
        // getMetaStringValue reads appID from the manifest meta-data, and execute runs the call
        // synchronously, so the alert exists before the screen opens.
        assertTrue(service.addLeagueNotification(Functions.getMetaStringValue(app, "appID"), "picks-alerts-user", 4,
                SportsConstants.NOTIFICATION_TYPE_GAME_END).execute().isSuccessful());

        // Built without an intent, so the screen works only from the stored user and league.
        ReceivedAlertsActivity activity = Robolectric.buildActivity(ReceivedAlertsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(android.R.id.list);
        AppHost.waitFor("the alerts", () -> list.getChildCount() > 0);
        // Idling the main looper runs any pending posts before the visible texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = AppHost.visibleTexts(activity);
        // At least one visible text must start with "Final: ".
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Final: ")));

        // a tap shows the whole alert, its lines as the row breaks them
        list.getChildAt(0).performClick();
        // Runs the work the click posted, so the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView row = list.getChildAt(0).findViewById(R.id.tvAlertContent);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(row.getText().toString(), message.getText().toString());
        // The message must hold real line breaks, not a backslash followed by the letter n.
        assertTrue(message.getText().toString().contains("\n") && !message.getText().toString().contains("\\n"));
    }
}
