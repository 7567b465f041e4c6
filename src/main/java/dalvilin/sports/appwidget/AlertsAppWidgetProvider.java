/*
 * Draws the alerts home-screen widget and wires its buttons and game grid to
 * AlertsAppWidgetService. From API 26 (O) on, intents for the service are started or wrapped as
 * foreground services; on older versions they are plain services. When the service finishes, it
 * broadcasts an update carrying the widget id and an optional message. updateAppWidget then picks
 * the tennis or games layout from the widget's league, sets the status text and click targets,
 * attaches the grid adapter, pushes the views and tells the grid to reload. Each intent copies its
 * own URI form into its data so that intents for different widgets stay distinct.
 */
package dalvilin.sports.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.appwidget.SportsAppWidgetProvider;

public class AlertsAppWidgetProvider extends SportsAppWidgetProvider {
    @Override
    protected void startWidgetService(Context context, int appWidgetID, String action) {
        // Sends the given action to the service for one widget. It also packs the ids of every
        // widget of this provider class, so the service receives them all.
        Intent intent = new Intent(context, AlertsAppWidgetService.class);
        intent.setAction(action);

        ComponentName thisWidget = new ComponentName(context, getClass());
        int[] allWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
        // Intent matching ignores extras but compares data, so writing the intent's own URI, which
        // includes the extras, into its data keeps service starts and PendingIntents for different
        // widget ids from being merged.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        // Update the widgets via the service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }

    @Override
    protected PendingIntent getServicePendingIntent(Context context, int appWidgetID) {
        Intent intent = new Intent(context, AlertsAppWidgetService.class);
        intent.setAction("dalvilin.sports.intent.action.update");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, appWidgetID, intent, 0);
        }
        else {
            return PendingIntent.getService(context, appWidgetID, intent, 0);
        }
    }

    @Override
    protected void updateAppWidget(Context context, Intent intent) {
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // A broadcast without a widget id falls back to INVALID_APPWIDGET_ID and leaves every
        // widget untouched.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Get the widget activeLeagueId
            int leagueId = getActiveLeagueForWidget(context, appWidgetId);

            // Message to show in place of events, if any
            String errorMessage = intent.getStringExtra("EXTRA_DISPLAY_MESSAGE");

            // Tennis widgets use their own layout
            RemoteViews views;
            if(League.isTennis(leagueId)) {
                views = new RemoteViews(context.getPackageName(), R.layout.widget_tennis_matches);
            }
            else {
                views = new RemoteViews(context.getPackageName(), R.layout.widget_games);
            }

            // Bind all the data to the views
            readyViews(context, appWidgetId, leagueId, errorMessage, views);

            // Adapter to populate the GridView
            setupRemoteAdapter(context, appWidgetId, views);

            // The views are pushed before gv_games is told its data changed, so the grid's adapter
            // reloads against the freshly attached remote adapter.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            // Update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);

            // Force the adapter to refresh the data
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gv_games);
        }
    }


    /**
     * Chooses the status text from the stored events. A null list shows the service's message or a
     * generic loading error. An empty list shows the "no following games" text for league -1, and
     * otherwise the service's message. Failing that, it shows a week, today's-matches or
     * today's-games text by sport; a football league with no events reads
     * widget_no_games_this_week. A non-empty list hides the status so only the grid shows.
     */
    private void readyViews(Context context, int appWidgetId, int leagueId, String errorMessage, RemoteViews views) {
        // Display the error message on the widget if there is no items
        List items = LocalStorage.from(context).getActiveEventsForWidget(appWidgetId);

        if(items == null) {
            // There are no items in the widget data.
            if(errorMessage != null) {
                setupErrorMessage(views, errorMessage);
            }
            else {
                setupErrorMessage(views, context.getString(R.string.widget_error_loading_games));
            }
        }
        else if (items.size() == 0) {
            // There are no items in the widget data.
            if(leagueId == -1) {
                setupErrorMessage(views, context.getString(R.string.widget_no_following_games));
            }
            else if(errorMessage != null) {
                setupErrorMessage(views, errorMessage);
            }
            else if(League.sportIDFromID(leagueId) == League.SPORT_FOOTBALL) {
                setupErrorMessage(views, context.getString(R.string.widget_no_games_this_week));
            }
            else if(League.sportIDFromID(leagueId) == League.SPORT_SOCCER) {
                setupErrorMessage(views, context.getString(R.string.widget_no_matches_today));
            }
            else {
                setupErrorMessage(views, context.getString(R.string.widget_no_games_today));
            }
        }
        else {
            views.setViewVisibility(R.id.txt_games_status, View.GONE);
        }

        // Open settings screen on icon click
        views.setOnClickPendingIntent(R.id.btn_settings, getOnClickSettingsPendingIntent(context, appWidgetId));

        // Refresh the widget data on refresh button click.
        views.setOnClickPendingIntent(R.id.btn_refresh, getClickPendingIntent(context, appWidgetId, "dalvilin.sports.intent.action.onclick.refresh"));

        // Whatever the outcome, both spinners are hidden and the refresh button is restored,
        // undoing what the service's showProgressBar sets while loading.
        views.setViewVisibility(R.id.progress_large, View.GONE);
        views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        views.setViewVisibility(R.id.progress_small, View.GONE);
    }

    /**
     * The list service receives the widget id, its league and the stored data timestamp. Because
     * the URI written into the data includes these extras, a new timestamp yields a different
     * adapter intent each time the stored data changes.
     */
    private void setupRemoteAdapter(Context context, int appWidgetId, RemoteViews views) {
        Intent remoteIntent = new Intent(context, AlertsAppWidgetListService.class);
        remoteIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        remoteIntent.putExtra("leagueID", getActiveLeagueForWidget(context, appWidgetId));
        remoteIntent.putExtra("timestamp", LocalStorage.from(context).getTimestampForWidgetData(appWidgetId));
        remoteIntent.setData(Uri.parse(remoteIntent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.gv_games, remoteIntent);

        // Clicks on games (items in the gridview) are sent to the service
        views.setPendingIntentTemplate(R.id.gv_games, getClickPendingIntent(context, appWidgetId, "dalvilin.sports.intent.action.onclick.event"));
        // Reverses the INVISIBLE state that the service's progress display sets when no events are
        // stored.
        views.setViewVisibility(R.id.gv_games, View.VISIBLE);
    }


    /**
     * Shows message in the status view; when events exist, readyViews hides this view instead.
     */
    private void setupErrorMessage(RemoteViews views, String message) {
        views.setViewVisibility(R.id.txt_games_status, View.VISIBLE);
        views.setTextViewText(R.id.txt_games_status, message);
    }

    /**
     * Opens the settings screen for this widget in a new, cleared task. The widget id as request
     * code keeps each widget's settings intent separate.
     */
    private PendingIntent getOnClickSettingsPendingIntent(Context context, int appWidgetId) {
        Intent launchIntent = new Intent(context, AlertsAppWidgetSettingsActivity.class);
        launchIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        launchIntent.setData(Uri.parse(launchIntent.toUri(Intent.URI_INTENT_SCHEME)));
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, appWidgetId, launchIntent, 0);
    }

    /**
     * Delivers action to the service for one widget. This serves both the refresh button and, as a
     * fill-in template, taps on grid items.
     */
    private PendingIntent getClickPendingIntent(Context context, int appWidgetId, String action) {
        Intent intent = new Intent(context, AlertsAppWidgetService.class);
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, appWidgetId, intent, 0);
        }
        else {
            return PendingIntent.getService(context, appWidgetId, intent, 0);
        }
    }
}
