package dalvilin.sports.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import dalvilin.sportsdata.model.League;

/**
 * Serves the widget's grid: tennis leagues get the match factory, every other league the games
 * factory.
 */
public class AlertsAppWidgetListService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        if (League.isTennis(intent.getIntExtra("leagueID", 0))) {
            return new AlertsAppTennisMatchesFactory(getApplicationContext(), intent);
        }
        return new AlertsAppRemoteViewsFactory(getApplicationContext(), intent);
    }
}
