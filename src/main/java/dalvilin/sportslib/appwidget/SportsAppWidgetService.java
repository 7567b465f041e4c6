/*
 * Loads events for one app widget at a time and stores them in LocalStorage for the widget to
 * draw. Each start promotes the service to foreground and picks the widget id from the intent. If
 * no league is loaded yet, it fetches the league or the league list before asking the subclass for
 * events; otherwise it dispatches the intent's action. The appWidgetId field is shared by all
 * starts and moved on by each one, so every network callback first restores the id captured when
 * its request was made. Failures clear the widget's events, redraw it and stop the service.
 */
package dalvilin.sportslib.appwidget;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SportsAppWidgetService extends Service
{
	public static final String INTENT_ACTION_UPDATE = "dalvilin.sports.intent.action.update";
	public static final String INTENT_ACTION_SHOW_LEAGUES = "dalvilin.sports.intent.action.show.leagues";
	public static final String INTENT_ACTION_SHOW_LINESUBTYPES = "dalvilin.sports.intent.action.show.linesubtypes";
	public static final String INTENT_ACTION_ONCLICK_REFRESH = "dalvilin.sports.intent.action.onclick.refresh";
	public static final String INTENT_ACTION_ONCLICK_LEAGUE = "dalvilin.sports.intent.action.onclick.league";
	public static final String INTENT_ACTION_ONCLICK_LINE_SUBTYPE = "dalvilin.sports.intent.action.onclick.line_subtype";
	public static final String INTENT_ACTION_ONCLICK_EVENT = "dalvilin.sports.intent.action.onclick.event";

	protected static final int DAY_WEEK_OFFSET = 0;

	protected LocalStorage localStorage;
	/**
	 * The widget now being served; each start overwrites it, and callbacks set it back before they
	 * write events.
	 */
	protected int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	private LeagueService leagueService;
	private Call<List<League>> leaguesRequest;
	private Call<League> leagueRequest;
	/** The widget the last league request was made for. */
	private int leaguesWidgetId;

	@Override
	public void onCreate()
	{
		super.onCreate();

		localStorage = LocalStorage.from(this);
	}

	@Override
	public IBinder onBind(Intent i)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent i, int flag, int startId)
	{
		// The notification is shown before any other work, because a service launched with
		// startForegroundService on API 26 and later must call startForeground promptly or the
		// system ends the app.
		if(Build.VERSION.SDK_INT >= 26)
		{
			String CHANNEL_ID = createChannelId();
			Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.widget_updating_widget_events))
				.setSmallIcon(R.drawable.ic_app_image)
				.setAutoCancel(true);
			Notification notification = builder.build();

			// Both branches use notification id 1, so each start replaces the same notification.
			startForeground(1, notification);
		}
		else
		{
			NotificationCompat.Builder b = new NotificationCompat.Builder(this).setPriority(NotificationCompat.PRIORITY_DEFAULT);
			b.setContentTitle(getString(R.string.app_name));
			b.setContentText(getString(R.string.widget_updating_widget_events));
			b.setSmallIcon(R.drawable.ic_app_image);
			b.setAutoCancel(true);

			startForeground(1, b.build());
		}

		// The single id extra wins; otherwise the first entry of the id array is used, so an
		// intent carrying ids {5, 9} serves widget 5 only.
		appWidgetId = i.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

		if(appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
		{
			int[] extraAppWidgetIds = i.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
			if(extraAppWidgetIds != null && extraAppWidgetIds.length > 0)
			{
				appWidgetId = extraAppWidgetIds[0];
			}
		}

		if(appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
		{
			// Without a loaded league the intent's action is not dispatched, and a fetched league
			// always continues with getEvents(false).
			if(SportsLibraryApplication.getLeague() == null)
			{
				if(ApplicationUtils.isAllSportsApp())
				{
					getLeagues();
				}
				else
				{
					getLeague();
				}
			}
			else
			{
				handleIntent(i);
			}
		}
		else
		{
			stopSelf();
		}

		// START_NOT_STICKY: a killed service is not restarted until the next start request.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Cancelled calls reach onFailure with isCanceled true, which the callbacks ignore, so
		// events are not cleared for a service that is going away.
		if(leaguesRequest != null)
		{
			leaguesRequest.cancel();
		}

		if(leagueRequest != null)
		{
			leagueRequest.cancel();
		}
	}

	@TargetApi(26)
	private String createChannelId()
	{
		// The app name becomes the channel's user-visible name, while the id returned is the fixed
		// string sports; creating an existing channel again leaves the importance the user chose.
		String CHANNEL_ID = getString(R.string.app_name);

		NotificationChannel channel = new NotificationChannel("sports", CHANNEL_ID, NotificationManager.IMPORTANCE_NONE);
		channel.setLightColor(Color.BLUE);
		channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

		NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		if(manager != null)
		{
			manager.createNotificationChannel(channel);
		}

		return "sports";
	}

	private void getLeagues()
	{
		// The service interface is created once. After that, leaguesWidgetId, which getLeague also
		// sets, decides whether a pending request is cancelled: only when this start is for the
		// same widget.
		if(leagueService == null)
		{
			leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
		}
		else if(leaguesRequest != null && leaguesWidgetId == appWidgetId)
		{
			leaguesRequest.cancel();
		}

		showProgressBar();

		leaguesRequest = leagueService.getLeagues(Functions.getMetaStringValue(SportsAppWidgetService.this, "appID"), ApplicationUtils.getAppVersion(SportsAppWidgetService.this), ApplicationUtils.getAppBuild(SportsAppWidgetService.this));
		// Another widget's start neither cancels this request nor takes its events.
		leaguesWidgetId = appWidgetId;
		final int widgetId = appWidgetId;
		leaguesRequest.enqueue(new Callback<List<League>>()
		{
			@Override
			public void onResponse(Call<List<League>> call, Response<List<League>> response)
			{
				appWidgetId = widgetId;
				if(response.isSuccessful() && response.body() != null)
				{
					// The subclass picks the league from the list first, then events are requested
					// with scrollToCalendar false.
					handleLeaguesResponse(response.body());

					getEvents(false);
				}
				else
				{
					handleErrorResponse();
				}
			}

			@Override
			public void onFailure(Call<List<League>> call, Throwable t)
			{
				if(!call.isCanceled())
				{
					appWidgetId = widgetId;
					handleErrorResponse();
				}
			}
		});
	}

	private void getLeague()
	{
		if(leagueService == null)
		{
			leagueService = RestClient.getRetrofit(SportsAppWidgetService.this).create(LeagueService.class);
		}
		else if(leagueRequest != null && leaguesWidgetId == appWidgetId)
		{
			leagueRequest.cancel();
		}

		showProgressBar();

		leagueRequest = leagueService.getLeague(Functions.getMetaIntValue(SportsAppWidgetService.this, "leagueID"));
		// Another widget's start neither cancels this request nor takes its events.
		leaguesWidgetId = appWidgetId;
		final int widgetId = appWidgetId;
		leagueRequest.enqueue(new Callback<League>()
		{
			@Override
			public void onResponse(Call<League> call, Response<League> response)
			{
				appWidgetId = widgetId;
				if(response.isSuccessful() && response.body() != null)
				{
					// Once the league is stored app-wide, later starts skip this fetch and
					// dispatch their intent.
					SportsLibraryApplication.setLeague(response.body());

					getEvents(false);
				}
				else
				{
					handleErrorResponse();
				}
			}

			@Override
			public void onFailure(Call<League> call, Throwable t)
			{
				if(!call.isCanceled())
				{
					appWidgetId = widgetId;
					handleErrorResponse();
				}
			}
		});
	}

	protected void handleErrorResponse()
	{
		// Events are cleared before the redraw so the widget shows none rather than stale ones;
		// null passes no message.
		localStorage.setActiveEventsForWidget(appWidgetId, null); // clear any events
		updateAppWidget(null); // refresh the widget
		stopSelf(); // stop the service
	}

	protected void handleIntent(Intent intent)
	{
		String action = intent.getAction();

		if(action == null)
		{
			stopSelf();
			return;
		}

		switch(action)
		{
			// A scheduled update and a refresh click both reload events with the calendar scroll
			// requested.
			case INTENT_ACTION_UPDATE:
			case INTENT_ACTION_ONCLICK_REFRESH:
			{
				getEvents(true);
				break;
			}
			case INTENT_ACTION_ONCLICK_EVENT:
			{
				Event event = null;

				int gameID = intent.getIntExtra("gameID", -1);
				int tennisMatchID = intent.getIntExtra("EXTRA_TENNIS_MATCH_ID", -1);
				String jsonEventString = intent.getStringExtra("EXTRA_EVENT");

				// A game id takes precedence over a tennis id, and with neither id nothing is
				// launched.
				if(gameID != -1)
				{
					event = Game.fromJson(jsonEventString);
				}
				else if(tennisMatchID != -1)
				{
					event = TennisMatch.fromJson(jsonEventString);
				}

				if(event != null)
				{
					launchEventDetails(event);
				}

				// The service stops after a click whether or not an event was launched.
				stopSelf();
				break;
			}
			// In this class any other action, including the show and the league or line-subtype
			// click actions declared above, just stops the service.
			default:
			{
				stopSelf();
				break;
			}
		}
	}

	protected abstract void getEvents(final boolean scrollToCalendar);

	protected abstract void handleLeaguesResponse(List<League> leagues);

	/**
	 * Receives null for a normal redraw, or the server's Display-Message header when no event list
	 * came back.
	 */
	protected abstract void updateAppWidget(final String result);

	protected abstract void showProgressBar();

	protected void processGamesRequest(Call<List<Game>> requestGames)
	{
		// A later start for another widget moves appWidgetId on, so the answer is put back on
		// the widget that asked for it.
		final int widgetId = appWidgetId;
		requestGames.enqueue(new Callback<List<Game>>()
		{
			@Override
			public void onResponse(Call<List<Game>> call, Response<List<Game>> response)
			{
				appWidgetId = widgetId;
				if(response.isSuccessful())
				{
					List<Game> games = response.body();
					if(games != null)
					{
						// put the games of favorite teams first, followed by the remaining games
						List<Game> newGames = new ArrayList<>();
						// A null favourites list is treated as empty, which leaves the response
						// order unchanged.
						List<TeamFavorite> favoriteTeams = localStorage.getTeamFavorites();
						if(favoriteTeams == null)
							favoriteTeams = new ArrayList<>();

						// Favourites keep the response order: games A (teams 1 v 2), B (3 v 4) and
						// C (5 v 1) with favourite team 1 become A, C, B, and the contains check
						// stops a game whose two teams are both favourites being added twice.
						for(Game game : games)
						{
							for(TeamFavorite teamFavorite : favoriteTeams)
							{
								if(teamFavorite.getTeamID() == game.HomeTeamID || teamFavorite.getTeamID() == game.AwayTeamID)
								{
									if(!newGames.contains(game))
									{
										newGames.add(game);
									}
								}
							}
						}

						for(Game game : games)
						{
							if(!newGames.contains(game))
							{
								newGames.add(game);
							}
						}

						localStorage.setActiveEventsForWidget(appWidgetId, newGames);
						updateAppWidget(null);
					}
					else
					{
						localStorage.setActiveEventsForWidget(appWidgetId, null); // clear any events
						// With no body the stored events are cleared and the Display-Message
						// header, null when absent, is shown instead.
						updateAppWidget(response.headers().get("Display-Message"));
					}
				}
				else
				{
					// An unsuccessful HTTP status is handled like a network failure.
					handleErrorResponse();
				}
			}

			@Override
			public void onFailure(Call<List<Game>> call, Throwable t)
			{
				if(!call.isCanceled())
				{
					appWidgetId = widgetId;
					handleErrorResponse();
				}
			}
		});
	}

	protected void processTennisMatchesRequest(Call<List<TennisMatch>> requestTennisMatches)
	{
		// As for games, the answer goes back to the widget that asked for it.
		final int widgetId = appWidgetId;
		requestTennisMatches.enqueue(new Callback<List<TennisMatch>>()
		{
			@Override
			public void onResponse(Call<List<TennisMatch>> call, Response<List<TennisMatch>> response)
			{
				appWidgetId = widgetId;
				if(response.isSuccessful())
				{
					List<TennisMatch> tennisMatches = response.body();
					if(tennisMatches != null)
					{
						// Sorts the response list in place, with status 2 or 4 first and then by
						// start time: X (status 1, start 9), Y (status 4, start 12) and Z (status
						// 2, start 10) become Z, Y, X.
						Collections.sort(tennisMatches, new Comparator<TennisMatch>()
						{
							@Override
							public int compare(TennisMatch lhs, TennisMatch rhs)
							{
								// only lhs has status 2 or 4: place lhs first
								if((lhs.Status == 2 || lhs.Status == 4) && (rhs.Status != 2 && rhs.Status != 4))
									return -1;

								// only rhs has status 2 or 4: place rhs first
								if((rhs.Status == 2 || rhs.Status == 4) && (lhs.Status != 2 && lhs.Status != 4))
									return 1;

								return lhs.getStartTime().compareTo(rhs.getStartTime());
							}
						});

						localStorage.setActiveEventsForWidget(appWidgetId, tennisMatches);
						updateAppWidget(null);
					}
					else
					{
						localStorage.setActiveEventsForWidget(appWidgetId, null); // clear any events
						updateAppWidget(response.headers().get("Display-Message"));
					}
				}
				else
				{
					handleErrorResponse();
				}
			}

			@Override
			public void onFailure(Call<List<TennisMatch>> call, Throwable t)
			{
				if(!call.isCanceled())
				{
					appWidgetId = widgetId;
					handleErrorResponse();
				}
			}
		});
	}

	protected void launchEventDetails(Event event)
	{
		Bundle extras = new Bundle();

		if(event instanceof Game)
		{
			extras.putInt("gameID", ((Game)event).GameID);
		}
		else if(event instanceof TennisMatch)
		{
			extras.putInt("EXTRA_TENNIS_MATCH_ID", ((TennisMatch)event).MatchID);
		}
		else if(event instanceof CombatMatch)
		{
			extras.putInt("EXTRA_COMBAT_MATCH_ID", ((CombatMatch)event).MatchID);
		}

		// The JSON travels with the id under the same keys handleIntent reads, so the whole event
		// is passed on; event must not be null here.
		extras.putString("EXTRA_EVENT", event.toJson());

		// Without the application context nothing is launched.
		if(SportsLibraryApplication.getContext() != null)
		{
			SportsLibraryApplication.getContext().startGameActivityFromWidget(this, extras);
		}
	}

	protected int getActiveLeagueForWidget()
	{
		// As in the provider, zero means unset, so the app's loaded league is used and stored for
		// the widget now being served.
		int leagueID = localStorage.getActiveLeagueForWidget(appWidgetId);
		if(leagueID == 0 && SportsLibraryApplication.getLeague() != null)
		{
			leagueID = SportsLibraryApplication.getLeague().LeagueID;
			localStorage.setActiveLeagueForWidget(appWidgetId, leagueID);
		}

		return leagueID;
	}
}
