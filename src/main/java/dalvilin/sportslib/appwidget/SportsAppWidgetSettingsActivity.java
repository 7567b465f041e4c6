/*
 * Control runs from onCreate to showLeagues, either directly from cached data or after getLeagues
 * and its callbacks, then to onLeagueSelected on a tap. That step writes LocalStorage, resets the
 * AlarmManager schedule and finishes with RESULT_OK. Rows and leagueIDs are rebuilt together, so a
 * row position indexes the ID list. Subclasses supply four hooks: the league filter, the handling
 * of a fetched list, the service start and the alarm's PendingIntent.
 */
package dalvilin.sportslib.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Widget configuration screen: lists the leagues the widget supports (and the favourite teams'
 * games, league -1); the chosen league is stored for the widget, its refresh alarm is armed and
 * the widget service is started.
 */
public abstract class SportsAppWidgetSettingsActivity extends AppCompatActivity
{
	/**
	 * localStorage and appWidgetId are set in onCreate, before any hook can run, and stay fixed
	 * for the activity's life.
	 */
	protected LocalStorage localStorage;
	protected int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	/**
	 * Parallel to the list rows: index 0 is -1 for the favourite-teams row, then one ID per
	 * supported league in display order.
	 */
	private final List<Integer> leagueIDs = new ArrayList<>();
	private ListView listView;
	private View progressView;
	/**
	 * getLeagues sets only one of these two requests, depending on the build; both are kept so
	 * onDestroy can cancel whichever is pending.
	 */
	private Call<List<League>> leaguesRequest;
	private Call<League> leagueRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_widget_settings);

		// Backing out leaves the widget unconfigured.
		setResult(RESULT_CANCELED);

		localStorage = LocalStorage.from(this);
		// Without a widget ID from the host there is nothing to configure, so the activity closes
		// with the cancelled result already set.
		appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		if(appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
		{
			finish();
			return;
		}

		listView = findViewById(android.R.id.list);
		progressView = findViewById(R.id.progressLayout);
		listView.setOnItemClickListener((parent, view, position, id) -> onLeagueSelected(leagueIDs.get(position)));

		// Cached leagues skip the network and handleLeaguesResponse; a null or empty cache
		// triggers a fetch.
		if(localStorage.getLeagues() == null || localStorage.getLeagues().isEmpty())
		{
			getLeagues();
		}
		else
		{
			showLeagues(localStorage.getLeagues());
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// A cancelled call reports through onFailure with isCanceled true, which both callbacks
		// ignore, so no UI is touched after destroy.
		if(leaguesRequest != null)
		{
			leaguesRequest.cancel();
		}

		if(leagueRequest != null)
		{
			leagueRequest.cancel();
		}
	}

	private void getLeagues()
	{
		progressView.setVisibility(View.VISIBLE);
		LeagueService leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
		if(ApplicationUtils.isAllSportsApp())
		{
			leaguesRequest = leagueService.getLeagues(Functions.getMetaStringValue(this, "appID"), ApplicationUtils.getAppVersion(this), ApplicationUtils.getAppBuild(this));
			leaguesRequest.enqueue(new Callback<List<League>>()
			{
				@Override
				public void onResponse(Call<List<League>> call, Response<List<League>> response)
				{
					// An empty list counts as an error, which keeps the screen from showing only
					// the favourites row.
					if(response.isSuccessful() && response.body() != null && !response.body().isEmpty())
					{
						handleLeaguesResponse(response.body());
						showLeagues(response.body());
					}
					else
					{
						showError();
					}
				}

				@Override
				public void onFailure(Call<List<League>> call, Throwable t)
				{
					if(!call.isCanceled())
					{
						showError();
					}
				}
			});
		}
		else
		{
			leagueRequest = leagueService.getLeague(Functions.getMetaIntValue(this, "leagueID"));
			leagueRequest.enqueue(new Callback<League>()
			{
				@Override
				public void onResponse(Call<League> call, Response<League> response)
				{
					if(response.isSuccessful() && response.body() != null)
					{
						List<League> leagues = new ArrayList<>();
						leagues.add(response.body());
						handleLeaguesResponse(leagues);
						showLeagues(leagues);
					}
					else
					{
						showError();
					}
				}

				@Override
				public void onFailure(Call<League> call, Throwable t)
				{
					if(!call.isCanceled())
					{
						showError();
					}
				}
			});
		}
	}

	private void showError()
	{
		progressView.setVisibility(View.GONE);
		UIUtils.showMessage(this, R.string.widget_error_loading_games);
	}

	private void showLeagues(List<League> leagues)
	{
		progressView.setVisibility(View.GONE);

		// Example: leagues with IDs 5 (supported) and 7 (not) give leagueIDs [-1, 5] and two rows,
		// favourite teams and league 5's DisplayName, or its Name when DisplayName is null.
		List<String> names = new ArrayList<>();
		leagueIDs.clear();
		leagueIDs.add(-1);
		names.add(getString(R.string.widget_favorite_teams));
		for(League league : leagues)
		{
			if(isLeagueSupported(league.LeagueID))
			{
				leagueIDs.add(league.LeagueID);
				names.add(league.DisplayName != null ? league.DisplayName : league.Name);
			}
		}

		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
		// Pre-checks the row of the league stored for this widget; if that league is not in the
		// list, indexOf gives -1 and no row is checked.
		int checked = leagueIDs.indexOf(localStorage.getActiveLeagueForWidget(appWidgetId));
		if(checked >= 0)
		{
			listView.setItemChecked(checked, true);
		}
	}

	private void onLeagueSelected(int leagueID)
	{
		localStorage.setActiveLeagueForWidget(appWidgetId, leagueID);
		localStorage.setTimestampForWidgetData(appWidgetId, System.currentTimeMillis());
		localStorage.setGamesAppWidgetActive(true);

		AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		if(am != null)
		{
			// Clears any alarm set with a PendingIntent equal to this one before the new schedule
			// is armed.
			am.cancel(getServicePendingIntent(this, appWidgetId));
			// ELAPSED_REALTIME does not wake the device; the first run comes one interval after
			// the tap, then every interval, e.g. at 30, 60 and 90 minutes for a 30-minute
			// interval.
			am.setRepeating(AlarmManager.ELAPSED_REALTIME,
							SystemClock.elapsedRealtime() + localStorage.getDefaultGamesAppwidgetUpdateInterval().getValueInMillis(),
							localStorage.getDefaultGamesAppwidgetUpdateInterval().getValueInMillis(),
							getServicePendingIntent(this, appWidgetId));
		}

		startWidgetService();

		Intent result = new Intent();
		result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		setResult(RESULT_OK, result);
		finish();
	}

	/**
	 * Receives each list fetched from the server before it is shown; never called when leagues
	 * come from LocalStorage.
	 */
	protected abstract void handleLeaguesResponse(List<League> leagues);

	protected abstract boolean isLeagueSupported(int leagueID);

	protected abstract void startWidgetService();

	/**
	 * Called twice per selection, for cancel and for setRepeating; cancel only removes an alarm
	 * whose PendingIntent is equal to the one it gets.
	 */
	protected abstract PendingIntent getServicePendingIntent(Context context, int appWidgetID);
}
