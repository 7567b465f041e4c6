/*
 * Fetches events for one widget and redraws it. getEvents picks a request by the widget's league
 * and hands the call to processGamesRequest or processTennisMatchesRequest. The choices are
 * favourite-team games for league -1, NCAA games for the widget's selected conference, tennis
 * matches with the device's time-zone offset, or plain games. While a request runs,
 * showProgressBar swaps the refresh button for a small spinner. updateAppWidget then broadcasts an
 * explicit update to AlertsAppWidgetProvider, which rebuilds the views from stored events, and
 * stops the service.
 */
package dalvilin.sports.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.appwidget.SportsAppWidgetService;

import retrofit2.Call;

public class AlertsAppWidgetService extends SportsAppWidgetService {
    /**
     * Created on the first getEvents call and reused afterwards.
     */
    private GamesService gamesService;

    /**
     * Both calls are cleared before a new request is chosen, so at most one of them is set after a
     * getEvents pass.
     */
    private Call<List<Game>> requestGames;
    private Call<List<TennisMatch>> requestTennisMatches;
    /** The widget the last requests were made for. */
    private int requestsWidgetId;

    @Override
    protected void showProgressBar() {
        RemoteViews views;

        if(League.isTennis(getActiveLeagueForWidget())) {
            views = new RemoteViews(getPackageName(), R.layout.widget_tennis_matches);
        }
        else {
            views = new RemoteViews(getPackageName(), R.layout.widget_games);
        }

        // Update the progress bar
        views.setViewVisibility(R.id.btn_refresh, View.GONE);
        views.setViewVisibility(R.id.progress_small, View.VISIBLE);

        // If there is no data currently displayed, show large progress bar in the centre of the widget.
        List items = localStorage.getActiveEventsForWidget(appWidgetId);

        // With no stored events there is nothing to keep on screen, so the large spinner replaces
        // the status text and the grid. Otherwise the current grid stays visible behind the small
        // spinner.
        if(items == null || items.size() == 0) {
            views.setViewVisibility(R.id.progress_large, View.VISIBLE);
            views.setViewVisibility(R.id.txt_games_status, View.INVISIBLE);
            views.setViewVisibility(R.id.gv_games, View.INVISIBLE);
        }

        AppWidgetManager.getInstance(this).updateAppWidget(appWidgetId, views);
    }

    /**
     * Stores the fetched leagues. The selected leagues are seeded from those flagged
     * DefaultSelected only while no selection is stored. If the application has no league yet, it
     * gets the first league in the list.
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
    protected void getEvents(boolean showProgress) {
        // Cancel the previous network call, and perform a new request.
        if(gamesService == null) {
            // The Retrofit service is built once. Later calls for the same widget cancel any
            // request still in flight, so an older response can't redraw over a newer one.
            gamesService = RestClient.getRetrofit(this).create(GamesService.class);
        }
        else {
            if (requestGames != null) {
                // A pending call made for a different widget is not cancelled here, only
                // forgotten.
                if (requestsWidgetId == appWidgetId) requestGames.cancel();
                requestGames = null;
            }
            if (requestTennisMatches != null) {
                if (requestsWidgetId == appWidgetId) requestTennisMatches.cancel();
                requestTennisMatches = null;
            }
        }
        requestsWidgetId = appWidgetId;

        int leagueID = getActiveLeagueForWidget();
        if(leagueID == -1) {
            // Favorite teams
            requestGames = gamesService.getFavoriteTeamsGamesWithDay(localStorage.getUserUID(), 0);
        }
        else if(League.isNCAALeague(leagueID)) {
            Conference conference = localStorage.getSelectedConferenceForLeagueWidget(appWidgetId, leagueID);
            // conferenceID stays null when the widget has no conference selected, and is passed to
            // the request as null.
            Integer conferenceID = null;
            if(conference != null) {conferenceID = conference.ConferenceID;}
            requestGames = gamesService.getGamesWithDay("games", leagueID, null, conferenceID);
        }
        else {
            switch(League.sportIDFromID(leagueID)) {
                case League.SPORT_TENNIS: {
                    // Offset of the default time zone at the current instant, in minutes:
                    // milliseconds are divided by 1000 and then by 60, so UTC-5 gives -18000000 ms
                    // and -300.
                    int timeZoneOffset = (TimeZone.getDefault().getOffset(new Date().getTime())/1000/60);
                    requestTennisMatches = gamesService.getTennisMatchesWithDate(leagueID, timeZoneOffset, null, 1, null);
                    break;
                }
                // Combat leagues make no request, so neither request block below runs.
                case League.SPORT_COMBAT: {
                    break;
                }
                default: {
                    requestGames = gamesService.getGamesWithDay("games", leagueID, null, null);
                    break;
                }
            }
        }

        // The progress display is drawn only when a request was made and the caller asked for it.
        if(requestGames != null) {
            if(showProgress) {
                showProgressBar();
            }

            processGamesRequest(requestGames);
        }
        if(requestTennisMatches != null) {
            if(showProgress) {
                showProgressBar();
            }

            processTennisMatchesRequest(requestTennisMatches);
        }
    }

    @Override
    protected void updateAppWidget(String errorMessage) {
        // Update the widget
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("EXTRA_DISPLAY_MESSAGE", errorMessage);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        intent.setComponent(new ComponentName(getApplicationContext(), AlertsAppWidgetProvider.class));

        sendBroadcast(intent);

        // Stop the service
        stopSelf();
    }
}
