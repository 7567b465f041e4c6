/*
 * Drives the home-screen games widget under Robolectric. setUp creates one widget for a stored
 * user id, and each test then enters the widget code a different way: the system update broadcast,
 * the update service started directly for two widgets, or the settings screen. Games arrive
 * asynchronously, so the tests wait on each widget's entries in LocalStorage before checking them.
 * They then check the widget's rendered view, the rows built by the list service's
 * RemoteViewsFactory, or the league stored for the widget.
 */
package dalvilin.sports.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.appwidget.SportsAppWidgetService;

/** The home-screen games widget, from the system's update broadcast and its settings button. */
@RunWith(RobolectricTestRunner.class)
public class GamesWidgetTest {
    /**
     * The Application returned by AppHost.newProcess, rebuilt before every test; each LocalStorage
     * lookup goes through it.
     */
    private Application app;
    /**
     * Id that the AppWidgetManager shadow gives the widget created in setUp; stored games and the
     * chosen league are both keyed by it.
     */
    private int widgetId;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        app = AppHost.newProcess();
        // The user id is stored before the widget exists, so every widget code path in the tests
        // runs with one set.
        LocalStorage.from(app).setUserUID("picks-widget-user");
        // createWidget registers a widget for AlertsAppWidgetProvider inflated from widget_games
        // and returns its new id.
        widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AlertsAppWidgetProvider.class, R.layout.widget_games);
    }

    @Test
    public void theUpdateBroadcastFillsTheWidgetWithTheLeaguesGames() throws Exception {
        League nba = new League();
        nba.LeagueID = 4;
        // League 4 becomes the app's current league; the list service intent below passes the same
        // 4 as leagueID.
        SportsApplication.setLeague(nba);
        // Drops services started during setup, so getNextStartedService below returns the one the
        // broadcast causes.
        shadowOf(app).clearStartedServices();

        // setClass makes the broadcast explicit, so it goes straight to the provider.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, AlertsAppWidgetProvider.class);
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        app.sendBroadcast(update);
        // Idling the main looper delivers the queued broadcast before the started service is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AlertsAppWidgetService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the service is built from the
        // captured intent and given onStartCommand with startId 1.
        ServiceController<AlertsAppWidgetService> service = Robolectric.buildService(AlertsAppWidgetService.class, start).create().startCommand(0, 1);
        // a second widget asks while the first one's games are on their way: each gets its own
        int second = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AlertsAppWidgetProvider.class, R.layout.widget_games);
        // The same controller is reused, so the second command reaches the service instance that
        // is still handling the first; the intent is a copy of the first with the second widget's
        // id added.
        service.withIntent(new Intent(start).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, second)).startCommand(0, 2);

        AppHost.waitFor("the widget's games", () -> LocalStorage.from(app).getActiveEventsForWidget(widgetId));
        AppHost.waitFor("the second widget's games", () -> LocalStorage.from(app).getActiveEventsForWidget(second));
        // Waiting only shows that something was stored; this requires at least one game for the
        // first widget.
        assertTrue(LocalStorage.from(app).getActiveEventsForWidget(widgetId).size() > 0);
        // getViewFor returns the widget's view as last updated through the AppWidgetManager.
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.gv_games).getVisibility());

        // the grid's rows, as the home screen gets them from the list service: a game's two teams and its status
        Intent list = new Intent(app, AlertsAppWidgetListService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("leagueID", 4);
        // onGetViewFactory is called with the same intent the home screen would use to bind the
        // grid's adapter.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(AlertsAppWidgetListService.class, list)
                .create().get().onGetViewFactory(list);
        // The factory is driven in the host's order, onCreate and then onDataSetChanged, before
        // any count or view is requested.
        rows.onCreate();
        rows.onDataSetChanged();
        // The factory must produce one row per game stored for this widget.
        assertEquals(LocalStorage.from(app).getActiveEventsForWidget(widgetId).size(), rows.getCount());
        // apply inflates the first row's RemoteViews into real views so their texts can be read.
        View row = rows.getViewAt(0).apply(app, new FrameLayout(app));
        for (int id : new int[]{R.id.tvTeam1Name, R.id.tvTeam2Name, R.id.tvStatus})
            assertTrue(((TextView) row.findViewById(id)).getText().length() > 0);
    }

    @Test
    public void twoWidgetsStartedBeforeTheLeagueIsKnownEachGetTheirGames() throws Exception {
        int second = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AlertsAppWidgetProvider.class, R.layout.widget_games);
        // The provider is bypassed: the service is started directly with SportsAppWidgetService's
        // update action, and this test sets no league beforehand.
        Intent update = new Intent(app, AlertsAppWidgetService.class).setAction(SportsAppWidgetService.INTENT_ACTION_UPDATE);
        // Both commands go to one service instance, with startIds 1 and 2, each intent naming a
        // different widget.
        Robolectric.buildService(AlertsAppWidgetService.class, new Intent(update).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
                .create().startCommand(0, 1)
                .withIntent(new Intent(update).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, second)).startCommand(0, 2);

        AppHost.waitFor("the first widget's games", () -> LocalStorage.from(app).getActiveEventsForWidget(widgetId));
        AppHost.waitFor("the second widget's games", () -> LocalStorage.from(app).getActiveEventsForWidget(second));
    }

    @Test
    public void theSettingsScreenStoresTheChosenLeagueForTheWidget() throws Exception {
        Intent settings = new Intent(app, AlertsAppWidgetSettingsActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // setup takes the settings activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(AlertsAppWidgetSettingsActivity.class, settings).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        // The leagues list fills asynchronously, so the test waits for more than one entry before
        // searching it.
        AppHost.waitFor("the leagues", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);

        int hockey = -1;
        // Adapter items are compared as strings; if several match, the last one wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if ("Hockey".equals(list.getAdapter().getItem(i)))
                hockey = i;
        list.performItemClick(null, hockey, hockey);

        // The Hockey entry must store league id 6 for this widget.
        assertEquals(6, LocalStorage.from(app).getActiveLeagueForWidget(widgetId));
        // Picking a league ends the configuration with RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
