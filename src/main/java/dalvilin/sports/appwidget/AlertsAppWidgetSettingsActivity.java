/*
 * Settings screen for the alerts widget. It stores the fetched leagues and limits the choices to
 * six sports. After configuration it starts AlertsAppWidgetService for the widget being set up, as
 * a foreground service from API 26 on.
 */
package dalvilin.sports.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.SportsApplication;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.appwidget.SportsAppWidgetSettingsActivity;

public class AlertsAppWidgetSettingsActivity extends SportsAppWidgetSettingsActivity {
    /**
     * Matches the service's handling. Defaults are seeded from DefaultSelected only while no
     * selection is stored, and the first league becomes the application's league if none is set.
     */
    @Override
    protected void handleLeaguesResponse(List<League> leagues) {
        // Select any leagues marked as defaults, if it hasn't already been set.
        if (localStorage.getSelectedLeagues() == null) {
            List<Integer> defaultLeagues = new ArrayList<>();
            for (League league : leagues) {
                if (league.DefaultSelected) {
                    defaultLeagues.add(league.LeagueID);
                }
            }
            localStorage.setSelectedLeagues(defaultLeagues);
        }

        // Store all of the leagues.
        localStorage.setLeagues(leagues);

        if(SportsApplication.getLeague() == null) {
            League selectedLeague = leagues.get(0);
            SportsApplication.setLeague(selectedLeague);
        }
    }

    @Override
    protected boolean isLeagueSupported(int leagueID) {
        // Only these sports are offered; any other sport id returns false.
        switch(League.sportIDFromID(leagueID)) {
            case League.SPORT_BASEBALL:
            case League.SPORT_FOOTBALL:
            case League.SPORT_BASKETBALL:
            case League.SPORT_HOCKEY:
            case League.SPORT_SOCCER:
            case League.SPORT_TENNIS: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void startWidgetService() {
        Intent intent = new Intent(this, AlertsAppWidgetService.class);
        intent.setAction("dalvilin.sports.intent.action.update");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        // Update the widgets via the service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        }
        else {
            startService(intent);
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
}
