/*
 * Shows one team's games for a league season. Football leagues show the whole season under a
 * header; other leagues show one month at a time, chosen from a horizontal strip of month buttons.
 * onActivityCreated looks up the league in local storage, builds the adapter and either the header
 * or the strip, then calls loadSelectedSchedule. That method turns the selected button's tag into
 * a year and month for getSchedule. Each fetch replaces scheduleRequest. Its callback hides
 * progress, adds bye-week placeholders for football, and fills the list or shows the empty text.
 * onStop cancels the pending call, and onStart issues it again if it was cancelled.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import dalvilin.sports.R;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.adapter.TeamScheduleAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.TeamsService;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TeamScheduleFragment extends Fragment 
{
	private HorizontalScrollView monthScrollView;
	private LinearLayout monthLayout;
	private RelativeLayout headerLayout;
	private TextView tvHeader;
	private ProgressBar progressBar;
	private RecyclerView recyclerView;
	
	private SwipeRefreshLayout swipeLayout;
	private TextView tvNoGamesScheduled;
	
	private int teamId;
	private int leagueId;
	
	private League league;
	
	private TeamScheduleAdapter adapter;
	
	private TeamsService teamsService;
	
	/**
	 * Non-null while a call is pending or after onStop cancelled it; the callbacks of finished
	 * calls that were not cancelled set it back to null.
	 */
	private Call<List<Game>> scheduleRequest;
	
	public static TeamScheduleFragment newInstance(int teamId, int leagueId) 
	{
		TeamScheduleFragment fragment = new TeamScheduleFragment();
		Bundle args = new Bundle();
		args.putInt("leagueID", leagueId);
		args.putInt("teamID", teamId);
		fragment.setArguments(args);
		return fragment;
	}

	public TeamScheduleFragment() 
	{
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setHasOptionsMenu(true);
		
		if (getArguments() != null)
		{
			teamId = getArguments().getInt("teamID", 0);
			leagueId = getArguments().getInt("leagueID", -1);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		return inflater.inflate(R.layout.fragment_team_schedule, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		super.onViewCreated(view, savedInstanceState);
		
		monthScrollView = (HorizontalScrollView) view.findViewById(R.id.monthScrollView);
		monthLayout = (LinearLayout) view.findViewById(R.id.monthLayout);
		headerLayout = (RelativeLayout) view.findViewById(R.id.headerLayout);
		tvHeader = (TextView) view.findViewById(R.id.tvHeader);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
		recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
		
		swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		tvNoGamesScheduled = (TextView) view.findViewById(R.id.tvNoGamesScheduled);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		
		// The result is used below without a null check, so leagueId must match a stored league.
		league = SportsApplicationUtils.getLeagueById(LocalStorage.from(getActivity()).getLeagues(), leagueId);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
		
		adapter = new TeamScheduleAdapter(league, teamId, LocalStorage.from(getActivity()).isPremium());
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseItemClickListener<Game>() 
		{
			@Override
			public void onItemClicked(Game object) 
			{
				Intent intent = new Intent(TeamScheduleFragment.this.getActivity(), GameActivity.class);
				
				// Only games with a Status open GameActivity, keyed by GameID.
				if (object != null &&
						object.Status != null)
				{
					intent.putExtra("gameID", object.GameID);
					startActivity(intent);
				}
			}
		});
		
		swipeLayout.setOnRefreshListener(() -> TeamScheduleFragment.this.loadSelectedSchedule());
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
				android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark,
				android.R.color.holo_red_dark);
		
		// Football schedules load in one request for the default season; other leagues load by
		// month.
		if (league.isFootballLeague())
		{
			headerLayout.setVisibility(View.VISIBLE);
			
			String headerText = String.format(getString(R.string.team_schedule_fragment_schedule), league.DefaultSeason);
			tvHeader.setText(headerText);
		}
		else
		{
			monthScrollView.setVisibility(View.VISIBLE);
			displayMonths();
		}
		
		loadSelectedSchedule();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		// A request that onStop cancelled before it finished is issued again.
		if (scheduleRequest != null && scheduleRequest.isCanceled())
		{
			loadSelectedSchedule();
		}
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		if (scheduleRequest != null)
		{
			scheduleRequest.cancel();
		}
	}

	/**
	 * Adds one button per month, from the league's start month through its end month inclusive.
	 * The button whose month matches today, clamped into that range, is selected.
	 */
	private void displayMonths()
	{
		TimeZone timeZone = TimeZone.getTimeZone("UTC");
		
		GregorianCalendar startCalendar = new GregorianCalendar(timeZone);
		startCalendar.setTime(league.getStartDate());
		// Pinning to day 1 means adding a month never rolls past a short month, so the loop steps
		// exactly once per month.
		startCalendar.set(GregorianCalendar.DAY_OF_MONTH, 1);
		
		GregorianCalendar endCalendar = new GregorianCalendar(timeZone);
		endCalendar.setTime(league.getEndDate());
		endCalendar.set(GregorianCalendar.DAY_OF_MONTH, 1);
		
		GregorianCalendar currentCalendar = new GregorianCalendar(timeZone);
		
		// If today falls before the season, the first month is selected; if it falls after, the
		// last month is selected.
		if (currentCalendar.before(startCalendar))
		{
			currentCalendar.setTime(startCalendar.getTime());
		}
		
		if (currentCalendar.after(endCalendar))
		{
			currentCalendar.setTime(endCalendar.getTime());
		}
		
		SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
		monthFormat.setTimeZone(timeZone);
		
		while (!startCalendar.after(endCalendar))
		{
			String monthName = monthFormat.format(startCalendar.getTime()).toUpperCase(Locale.getDefault());
			
			Button button = createMonthButton(monthName, startCalendar);

			int width = (int) getResources().getDimension(R.dimen.month_button_width);
			int height = (int) getResources().getDimension(R.dimen.month_button_height);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
			
			if (currentCalendar.get(GregorianCalendar.MONTH) == startCalendar.get(GregorianCalendar.MONTH))
			{
				button.setSelected(true);
			}
			else
			{
				button.setSelected(false);
			}
			
			monthLayout.addView(button, layoutParams);

			startCalendar.add(GregorianCalendar.MONTH, 1);
		}
	}
	
	/**
	 * A null year and month ask for the whole season. A pending call is cancelled before the new
	 * one replaces it, and its onFailure sees isCanceled and leaves progress and the field alone.
	 */
	private void getSchedule(Integer year, Integer month)
	{
		if (teamsService == null)
		{
			Retrofit retrofit = RestClient.getRetrofit(getContext());
			teamsService = retrofit.create(TeamsService.class);
		}
		else if (scheduleRequest != null)
		{
			scheduleRequest.cancel();
		}
		
		showProgress();
		
		scheduleRequest = teamsService.getTeamSchedule(teamId, league.DefaultSeason, year, month);
		scheduleRequest.enqueue(new Callback<List<Game>>()
		{
			@Override
			public void onResponse(Call<List<Game>> call, Response<List<Game>> response) 
			{
				dismissProgress();
				scheduleRequest = null;
				
				if (response.isSuccessful() &&
						response.body() != null)
				{
					// Copied into an ArrayList because insertByeWeeks inserts into it.
					ArrayList<Game> games = new ArrayList<>(response.body());
					
					if (league.isFootballLeague())
					{
						insertByeWeeks(games);
					}
					
					// With no games the list keeps its current visibility, which is INVISIBLE
					// after a month tap, and only the empty text shows.
					if (games.size() > 0)
					{
						adapter.updateWith(games);
						recyclerView.setVisibility(View.VISIBLE);
					}
					else
					{
						tvNoGamesScheduled.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onFailure(Call<List<Game>> call, Throwable t) 
			{
				// Cancelled calls keep scheduleRequest set, so onStart can see isCanceled and
				// reload.
				if (!call.isCanceled())
				{
					dismissProgress();
					scheduleRequest = null;
				}
			}
		});
	}
	
	private void showProgress()
	{
		if (!swipeLayout.isRefreshing())
		{
			progressBar.setVisibility(View.VISIBLE);
		}
		
		tvNoGamesScheduled.setVisibility(View.GONE);
	}
	
	private void dismissProgress()
	{
		swipeLayout.setRefreshing(false);
		progressBar.setVisibility(View.GONE);
	}
	
	private Button createMonthButton(String text, GregorianCalendar monthCalendar)
	{
		Button button = new Button(getActivity());
		// The background drawable is looked up by name at runtime in the activity's package.
		button.setBackgroundResource(getResources().getIdentifier("month_button_bg", "drawable", requireActivity().getPackageName()));
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		
		// The theme attribute resolves to a colour resource id, which ContextCompat turns into the
		// colour value.
		int color = SportsUIUtils.getResourceByAttribute(requireActivity(), R.attr.primaryTextColor);
		button.setTextColor(ContextCompat.getColor(requireActivity(), color));
		
		button.setPadding(0, 0, 0, 0);
		
		int year = monthCalendar.get(GregorianCalendar.YEAR);
		// Example: year Y with 0-based month 11 gives Y*100+12. loadSelectedSchedule divides by
		// 100 to get Y and takes the remainder to get 12.
		int month = monthCalendar.get(GregorianCalendar.MONTH);
		
		// Tag holds the month as yyyyMM with a 1-based month
		button.setTag(year * 100 + (month + 1));
		button.setText(text);
		
		button.setOnClickListener(view -> {
			// Clearing every other button keeps at most one month selected after a tap.
			for (int i = 0; i < monthLayout.getChildCount(); i++)
			{
				View monthButton = monthLayout.getChildAt(i);
				if (monthButton != view)
				{
					monthButton.setSelected(false);
				}
			}
			
			// Tapping the month already selected does nothing. Otherwise the list is hidden until
			// the new month's games arrive.
			if (!view.isSelected())
			{
				view.setSelected(true);
				
				recyclerView.setVisibility(View.INVISIBLE);
				
				loadSelectedSchedule();
			}
		});
		
		return button;
	}
	
	// Fills gaps in the week sequence with placeholder games marking bye weeks
	private void insertByeWeeks(ArrayList<Game> games)
	{
		// previousWeek holds the last real or inserted week. For weeks 1, 2, 4: at index 2, week 4
		// exceeds 2+1, so a placeholder for week 3 goes in at index 2 and previousWeek becomes 3.
		// The continue then moves to index 3, which is the week-4 game again, and it now passes. A
		// wider gap gets one placeholder per pass until it closes, and a first game in week 3 gets
		// placeholders for weeks 1 and 2.
		int previousWeek = 0;
		
		for (int i = 0; i < games.size(); i++)
		{
			Game game = games.get(i);
			
			// Only weeks 1 to 17 can open a gap. Weeks of 0 or below never insert and never move
			// previousWeek, while a week above 17 only updates previousWeek.
			if (game.Week > 0 &&
					game.Week <= 17)
			{
				if (game.Week > previousWeek + 1)
				{
					Game newGame = new Game();
					newGame.Week = previousWeek + 1;
					newGame.SeasonType = 2;
					
					games.add(i, newGame);
					previousWeek = newGame.Week;
					continue;
				}
			}
			
			if (game.Week > 0)
			{
				previousWeek = game.Week;
			}
		}
	}
	
	private void loadSelectedSchedule()
	{
		if (league.isFootballLeague())
		{
			getSchedule(null, null);
		}
		else
		{
			// -1 remains when no button is selected, and then no request is made; if several are
			// selected, the last one's tag is used.
			int selectedId = -1;

			for (int i = 0; i < monthLayout.getChildCount(); i++)
			{
				View monthButton = monthLayout.getChildAt(i);
				
				if (monthButton.isSelected())
				{
					selectedId = (int) monthButton.getTag();
				}
			}
			
			if (selectedId != -1)
			{
				int year = selectedId / 100;
				int month = selectedId % 100;

				getSchedule(year, month);
			}
		}
	}
}
