/*
 * Shows a team's player roster in a list fetched through Retrofit, with pull-to-refresh and a
 * details dialog for a tapped player. loadPlayers issues the request and keeps it in
 * rosterRequest. The fragment is itself the callback, so onResponse and onFailure clear both
 * spinners and fill the adapter. onStop cancels a pending request and sets reloadOnStart so that
 * onStart repeats it. onActivityCreated wires the views before its first loadPlayers, because
 * loading reads the swipe layout and later fills the adapter.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.PlayersAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.TeamsService;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TeamRosterFragment extends Fragment implements Callback<List<Player>>, BaseItemClickListener<Player>, SwipeRefreshLayout.OnRefreshListener
{
	private RecyclerView recyclerView;
	private ProgressBar progressBar;
	private SwipeRefreshLayout swipeLayout;
	private TextView tvNoRosters;
	
	private int teamId;
	private int leagueId;
	
	private PlayersAdapter adapter;
	
	private TeamsService teamsService;
	
	private Call<List<Player>> rosterRequest;
	
	/**
	 * Set only when onStop cancels a pending request; onStart clears it and runs one reload.
	 */
	private boolean reloadOnStart;
	
	public TeamRosterFragment()
	{
	}
	
	public static TeamRosterFragment newInstance(int teamId, String teamTitle, int leagueId)
	{
		TeamRosterFragment fragment = new TeamRosterFragment();
	    Bundle args = new Bundle();
	    args.putInt("leagueID", leagueId);
	    args.putInt("teamID", teamId);
	    args.putString("teamName", teamTitle);
	    fragment.setArguments(args);
	    return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setHasOptionsMenu(true);
		
		// Missing keys fall back to team 0 and league -1.
		teamId = getArguments().getInt("teamID", 0);
		leagueId = getArguments().getInt("leagueID", -1);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_team_roster, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
		swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		tvNoRosters = (TextView) view.findViewById(R.id.tvNoRosters);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
		
		adapter = new PlayersAdapter(leagueId);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
		
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
				android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark,
				android.R.color.holo_red_dark);
		
		// The empty-roster text gets the league name only when the league is found in local
		// storage; otherwise its text is left unchanged.
		League league = SportsApplicationUtils.getLeagueById(LocalStorage.from(getActivity()).getLeagues(), leagueId);
		if (league != null)
		{
			tvNoRosters.setText(String.format(getString(R.string.team_activity_no_rosters), league.DisplayName));
		}
		
		loadPlayers();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		// A load cancelled by onStop is started again when the fragment returns.
		if (reloadOnStart)
		{
			reloadOnStart = false;
			loadPlayers();
		}
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		// The reference is nulled and flagged here. The cancelled call's onFailure then returns
		// early on isCanceled, and onStart issues the reload.
		if (rosterRequest != null)
		{
			rosterRequest.cancel();
			rosterRequest = null;
			reloadOnStart = true;
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{				
		return super.onOptionsItemSelected(item);
	}
	
	private void loadPlayers()
	{
		// During a swipe refresh the swipe indicator already shows progress, so the centre bar
		// appears only for other loads.
		if (!swipeLayout.isRefreshing())
		{
			progressBar.setVisibility(View.VISIBLE);
		}
		
		tvNoRosters.setVisibility(View.GONE);
		
		// The service is built once, on the first load; later loads cancel any pending call first
		// so only the newest one is tracked.
		if (teamsService == null)
		{
			Retrofit retroFit = RestClient.getRetrofit(getContext());
			teamsService = retroFit.create(TeamsService.class);
		}
		else if (rosterRequest != null)
		{
			rosterRequest.cancel();
			rosterRequest = null;
		}
		
		// Soccer leagues use a separate roster endpoint; other leagues pass null as the third
		// argument.
		if (League.isSoccerLeague(leagueId))
		{
			rosterRequest = teamsService.getSoccerTeamRoster(leagueId, teamId);
		}
		else
		{
			rosterRequest = teamsService.getTeamRoster(leagueId, teamId, null);
		}
		rosterRequest.enqueue(this);
	}

	@Override
	public void onResponse(Call<List<Player>> call, Response<List<Player>> response)
	{
		// Only the tracked call clears the reference, so a late answer from a replaced call leaves
		// the current request in place.
		if (call == rosterRequest)
		{
			rosterRequest = null;
		}
		progressBar.setVisibility(View.GONE);
		swipeLayout.setRefreshing(false);
		
		if (response.isSuccessful())
		{
			List<Player> players = response.body();
			adapter.updateWith(players);
			
			// Only a non-null empty list shows the no-roster text; a null body still goes to the
			// adapter but shows no message.
			if (players != null && players.size() == 0)
			{
				tvNoRosters.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onFailure(Call<List<Player>> call, Throwable t)
	{
		// Cancellation comes from onStop or a newer loadPlayers, and both lead to another request,
		// so the spinners are left as they are.
		if (call.isCanceled())
		{
			return;
		}
		if (call == rosterRequest)
		{
			rosterRequest = null;
		}
		progressBar.setVisibility(View.GONE);
		swipeLayout.setRefreshing(false);
		
		// Failures of calls that were not cancelled only log and clear both spinners.
		t.printStackTrace();
	}

	@Override
	public void onItemClicked(Player object) 
	{
		// The fragment manager is null while the fragment is not attached, and a tap then does
		// nothing.
		if (getFragmentManager() != null)
		{
			PlayerDetailsDialog.show(getFragmentManager(), object.getPlayerId(), leagueId);
		}
	}

	@Override
	public void onRefresh()
	{
		loadPlayers();
	}
}
