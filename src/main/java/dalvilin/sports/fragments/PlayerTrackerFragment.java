/*
 * Shows the user's favorite team for the current league, followed by that league's custom teams,
 * and lets the user create, rename and delete custom teams or open the player, player-editing and
 * alert screens for a team. When the view is set up, the list is filled from LocalStorage. Each
 * onResume then fetches the user's teams through TeamsService, splits them into a per-league
 * favorite map and per-league custom lists, writes both back to LocalStorage and redraws. Creating
 * a team goes through PlayersService and is followed by a full refetch, while rename and delete
 * patch the adapter in place. A slide-down menu holds the create button, and a flag keeps its show
 * and hide animations from overlapping.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.AddFavoritePlayersActivity;
import dalvilin.sports.activities.FTEditPlayersActivity;
import dalvilin.sports.activities.FTPlayersActivity;
import dalvilin.sports.activities.SetNotificationsActivity;
import dalvilin.sports.adapter.CustomFancyTeamsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportsdata.network.services.TeamsService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerTrackerFragment extends Fragment
{
	private RecyclerView recyclerView;
	private RelativeLayout layoutTeamMenu;
	private LinearLayout layoutTeamButtons;
	private View viewTeamMenuBackground;
	private FrameLayout progressLayout;

	private LocalStorage localStorage;

	/**
	 * League ID to that league's favorite team (the one marked DefaultTeam); loaded from storage,
	 * then updated in place by saveTeams.
	 */
	private HashMap<Integer, Team> favoriteTeamsMap;
	/**
	 * League ID to that league's custom teams; saveTeams replaces this map with a new one on each
	 * successful fetch.
	 */
	private HashMap<Integer, List<Team>> customTeamsMap;

	private CustomFancyTeamsAdapter adapter;

	private TeamsService teamsService;
	private PlayersService playersService;

	/**
	 * Pending calls are kept so a newer call of the same kind can cancel the older one; onStop
	 * also cancels the fetch and add calls.
	 */
	private Call<List<Team>> requestCustomTeams;
	private Call<Integer> requestAddTeam;
	private Call<Void> requestUpdateTeamName, requestDeleteTeam;

	private int leagueId;
	/**
	 * True while a menu slide runs; toggleTeamMenu returns early while it is set, so a show and a
	 * hide can never overlap.
	 */
	private boolean isTeamMenuAnimating;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called and the add item does not appear.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_player_tracker, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		recyclerView = view.findViewById(R.id.recyclerView);
		layoutTeamMenu = view.findViewById(R.id.layoutTeamMenu);
		layoutTeamButtons = view.findViewById(R.id.layoutTeamButtons);
		viewTeamMenuBackground = view.findViewById(R.id.viewTeamMenuBackground);
		progressLayout = view.findViewById(R.id.progressLayout);

		// Tapping the dimmed background closes the menu; the create button opens the name dialog,
		// which closes the menu first.
		view.findViewById(R.id.viewTeamMenuBackground).setOnClickListener(view1 -> toggleTeamMenu());
		view.findViewById(R.id.btnCreateCustomTeam).setOnClickListener(view1 -> showTeamInputDialog());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// leagueId is read once here; displayTeams reads the league again on each call, while
		// creating a team and opening team details use this cached value.
		localStorage = LocalStorage.from(getContext());
		leagueId = SportsApplication.getLeague().LeagueID;

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));

		adapter = new CustomFancyTeamsAdapter();
		// Row tap opens the team screen, the add row opens the create menu, and the edit control
		// opens the per-team popup.
		adapter.setActionListener(new CustomFancyTeamsAdapter.TeamActionListener()
		{
			@Override
			public void onTeamClicked(Team team)
			{
				navigateToTeamDetails(team);
			}

			@Override
			public void onAddCustomTeam()
			{
				toggleTeamMenu();
			}

			@Override
			public void onEditClicked(Team team, View anchorView)
			{
				showTeamEditPopup(team, anchorView);
			}
		});

		recyclerView.setAdapter(adapter);

		// Cached teams appear at once; the fetch started in onResume replaces them when it
		// succeeds.
		loadTeamsFromCache();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.menu_player_tracker, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();

		// The toolbar add item opens the same menu as the adapter's add row.
		if (itemId == R.id.menu_add)
		{
			toggleTeamMenu();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Refetches on every resume, including each return from the activities this fragment
		// starts.
		getTeams();
	}

	@Override
	public void onStop()
	{
		super.onStop();

		// Only the fetch and add calls are cancelled here; rename and delete calls keep running.
		if (requestCustomTeams != null)
			requestCustomTeams.cancel();

		if (requestAddTeam != null)
			requestAddTeam.cancel();
	}

	/**
	 * Hiding slides the buttons out, fades the background to 0 and sets the menu GONE when the
	 * slide ends. Showing makes the menu visible first, then slides the buttons in and fades the
	 * background from 0 to 1.
	 */
	private void toggleTeamMenu()
	{
		if (layoutTeamMenu.getVisibility() == View.VISIBLE)
		{
			if (isTeamMenuAnimating)
				return;

			this.isTeamMenuAnimating = true;

			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top_y);
			// Disabled so that more taps on the background during the slide-out cannot start
			// another toggle; onAnimationEnd enables it again.
			viewTeamMenuBackground.setEnabled(false);
			animation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					// The menu is hidden only after the slide ends, so the slide-out stays
					// visible.
					layoutTeamMenu.setVisibility(View.GONE);
					viewTeamMenuBackground.setEnabled(true);
					isTeamMenuAnimating = false;
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}
			});

			layoutTeamButtons.startAnimation(animation);
			viewTeamMenuBackground.animate().setDuration(300).alpha(0).start();
		}
		else
		{
			if (isTeamMenuAnimating)
				return;

			this.isTeamMenuAnimating = true;

			// The menu must be visible before the slide-in starts, or the animation would not be
			// seen.
			layoutTeamMenu.setVisibility(View.VISIBLE);

			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top_y);
			animation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					isTeamMenuAnimating = false;
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}
			});

			layoutTeamButtons.startAnimation(animation);

			// The fade always starts from fully transparent, whatever alpha the layout or an
			// earlier fade left.
			viewTeamMenuBackground.setAlpha(0);
			viewTeamMenuBackground.animate().setDuration(300).alpha(1).start();
		}
	}

	/**
	 * When no custom map is stored, it starts empty and nothing is drawn until the fetch succeeds;
	 * otherwise the cached teams are displayed.
	 */
	private void loadTeamsFromCache()
	{
		favoriteTeamsMap = localStorage.getFavoriteTeamsMap();
		customTeamsMap = localStorage.getCustomTeamsMap();

		if (customTeamsMap == null)
		{
			customTeamsMap = new HashMap<>();
		}
		else
		{
			displayTeams();
		}
	}

	/**
	 * The favorite team always takes the first slot, even when the map has no entry for this
	 * league; custom teams follow. Both maps are read from LocalStorage, so saveTeams must have
	 * written them before this runs.
	 */
	private void displayTeams()
	{
		List<Team> teams = new ArrayList<>();

		Team favoriteTeam = localStorage.getFavoriteTeamsMap().get(SportsApplication.getLeague().LeagueID);
		teams.add(favoriteTeam);

		List<Team> customTeams = localStorage.getCustomTeamsMap().get(SportsApplication.getLeague().LeagueID);
		if (customTeams != null)
		{
			teams.addAll(customTeams);
		}

		adapter.updateWith(teams);
	}

	/**
	 * The service is created once. After that, any pending fetch is cancelled so only the latest
	 * response updates the list.
	 */
	private void getTeams()
	{
		if (teamsService == null)
		{
			teamsService = RestClient.getRetrofit(getContext()).create(TeamsService.class);
		}
		else if (requestCustomTeams != null)
		{
			requestCustomTeams.cancel();
		}

		showProgress();

		// The response can cover several leagues; saveTeams groups it by each team's League.
		requestCustomTeams = teamsService.getCustomTeams(localStorage.getUserUID());
		requestCustomTeams.enqueue(new Callback<List<Team>>()
		{
			@Override
			public void onResponse(Call<List<Team>> call, Response<List<Team>> response)
			{
				dismissProgress();

				// A failed status or an empty body leaves the cache and the list as they were;
				// only the progress view is hidden.
				if (response.isSuccessful())
				{
					if (response.body() != null)
					{
						saveTeams(response.body());
						displayTeams();
					}
				}
			}

			@Override
			public void onFailure(Call<List<Team>> call, Throwable t)
			{
				// A cancel from getTeams means a newer fetch has just shown the progress view, so
				// it is left visible.
				if (!call.isCanceled())
				{
					dismissProgress();
				}
			}
		});
	}

	private void showProgress()
	{
		progressLayout.setVisibility(View.VISIBLE);
	}

	private void dismissProgress()
	{
		progressLayout.setVisibility(View.GONE);
	}

	/**
	 * The custom map is rebuilt from scratch, so custom teams missing from the response drop out.
	 * The favorite map is updated in place, so a league absent from the response keeps its old
	 * favorite. Both maps are then saved.
	 */
	private void saveTeams(List<Team> newTeams)
	{
		customTeamsMap = new HashMap<>();

		for (Team team : newTeams)
		{
			if (team.DefaultTeam)
			{
				// Only favorite team names are decoded this way, e.g. "My%20Team" becomes "My
				// Team"; custom names are stored as received.
				team.TeamName = team.TeamName.replace("%20", " ");

				favoriteTeamsMap.put(team.League, team);
			}
			else
			{
				List<Team> customTeams = customTeamsMap.get(team.League);
				if (customTeams == null)
					customTeams = new ArrayList<>();

				customTeams.add(team);

				customTeamsMap.put(team.League, customTeams);
			}
		}

		localStorage.setFavoriteTeamsMap(favoriteTeamsMap);
		localStorage.setCustomTeamsMap(customTeamsMap);
	}

	/**
	 * The menu is closed before the dialog opens; the dialog's view is inflated without a parent.
	 */
	private void showTeamInputDialog()
	{
		toggleTeamMenu();

		if (getActivity() != null)
		{
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());

			View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_team_input, null);
			TextInputEditText editText = view.findViewById(R.id.editTeamName);

			builder.setView(view)
					.setTitle(R.string.players_page_new_team)
					.setPositiveButton("Save", (dialogInterface, i) ->
					{
						// Blank or whitespace-only names are ignored; any other name is trimmed,
						// so "  Bench " is sent as "Bench".
						if (editText.getText() != null && editText.getText().toString().trim().length() > 0)
							addCustomTeam(editText.getText().toString().trim());

					})
					.setNegativeButton("Cancel", null);
			builder.create().show();
		}
	}

	/**
	 * Follows the same lazy-create and cancel pattern as getTeams. On success the whole list is
	 * refetched rather than inserting the new team, and the returned Integer is not read; any
	 * failure just hides the progress view.
	 */
	private void addCustomTeam(String teamName)
	{
		if (playersService == null)
		{
			playersService = RestClient.getRetrofit(getContext()).create(PlayersService.class);
		}
		else if (requestAddTeam != null)
		{
			requestAddTeam.cancel();
		}

		showProgress();

		requestAddTeam = playersService.addCustomTeam(localStorage.getUserUID(), leagueId, teamName, null);
		requestAddTeam.enqueue(new Callback<Integer>()
		{
			@Override
			public void onResponse(Call<Integer> call, Response<Integer> response)
			{
				dismissProgress();

				if (response.isSuccessful())
				{
					// getTeams shows the progress view again until the refetch finishes.
					getTeams();
				}
			}

			@Override
			public void onFailure(Call<Integer> call, Throwable t)
			{
				if (!call.isCanceled())
					dismissProgress();
			}
		});
	}

	/**
	 * Passes the team together with the cached leagueId.
	 */
	private void navigateToTeamDetails(Team team)
	{
		Intent intent = new Intent(getActivity(), FTPlayersActivity.class);
		intent.putExtra("EXTRA_TEAM", team);
		intent.putExtra("leagueID", leagueId);
		startActivity(intent);
	}

	/**
	 * The IDs 1 to 5 are local to this popup and select the actions in the listener below. Delete
	 * and rename appear only for non-default teams, and remove players appears only when
	 * TotalPlayers is above 0. The order of the add calls sets the order on screen.
	 */
	private void showTeamEditPopup(final Team team, View anchorView)
	{
		if (getActivity() != null)
		{
			PopupMenu popup = new PopupMenu(getActivity(), anchorView);

			if (!team.DefaultTeam)
			{
				popup.getMenu().add(Menu.NONE, 5, Menu.NONE, R.string.players_page_delete_team);
				popup.getMenu().add(Menu.NONE, 4, Menu.NONE, R.string.players_page_edit_team_name);
			}

			popup.getMenu().add(Menu.NONE, 1, Menu.NONE, R.string.players_page_add_players);

			if (team.TotalPlayers > 0)
				popup.getMenu().add(Menu.NONE, 2, Menu.NONE, R.string.players_page_remove_players);

			popup.getMenu().add(Menu.NONE, 3, Menu.NONE, R.string.set_alerts);

			popup.setOnMenuItemClickListener(menuItem ->
			{
				if (menuItem.getItemId() == 5)
				{
					showDeleteTeam(team);
				}
				else if (menuItem.getItemId() == 4)
				{
					showEditTeamName(team);
				}
				else if (menuItem.getItemId() == 1)
				{
					showAddPlayers(team);
				}
				else if (menuItem.getItemId() == 2)
				{
					showEditPlayers(team);
				}
				else if (menuItem.getItemId() == 3)
				{
					showSetAlerts(team);
				}

				return true;
			});
			popup.show();
		}
	}

	/**
	 * The team is deleted only after the user confirms.
	 */
	private void showDeleteTeam(final Team team)
	{
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
		builder.setTitle(R.string.players_page_delete_team)
				.setMessage(R.string.players_page_delete_team_confirm_desc)
				.setPositiveButton("Yes", (dialogInterface, i) ->
				{
					deleteTeam(team);
				})
				.setNegativeButton("No", null);

		builder.create().show();
	}

	/**
	 * No progress view is shown. On success the team is removed from the adapter; this method
	 * leaves the cached maps untouched until the next successful fetch rebuilds them. Failures are
	 * silent.
	 */
	private void deleteTeam(final Team team)
	{
		if (playersService == null)
		{
			playersService = RestClient.getRetrofit(getContext()).create(PlayersService.class);
		}
		else if (requestDeleteTeam != null)
		{
			requestDeleteTeam.cancel();
		}

		requestDeleteTeam = playersService.deleteCustomTeam(localStorage.getUserUID(), team.TeamID);
		requestDeleteTeam.enqueue(new Callback<Void>()
		{
			@Override
			public void onResponse(Call<Void> call, Response<Void> response)
			{
				if (response.isSuccessful())
				{
					adapter.deleteTeam(team);
				}
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t)
			{
			}
		});
	}

	/**
	 * The name field is prefilled with the current name; blank input is ignored and other input is
	 * trimmed, as when creating a team.
	 */
	private void showEditTeamName(final Team team)
	{
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

		View view = getLayoutInflater().inflate(R.layout.dialog_team_input, null);
		TextInputEditText editText = view.findViewById(R.id.editTeamName);
		editText.setText(team.TeamName);

		builder.setView(view)
				.setTitle(R.string.players_page_team_name)
				.setPositiveButton("Save", (dialogInterface, i) ->
				{
					if (editText.getText() != null && editText.getText().toString().trim().length() > 0)
					{
						updateTeamName(team, editText.getText().toString().trim());
					}
				})
				.setNegativeButton("Cancel", null);

		builder.create().show();
	}

	/**
	 * On success the same Team object is renamed in place and the adapter is told to refresh it;
	 * failures leave the old name.
	 */
	private void updateTeamName(final Team team, final String teamName)
	{
		if (playersService == null)
		{
			playersService = RestClient.getRetrofit(getActivity()).create(PlayersService.class);
		}
		else if (requestUpdateTeamName != null)
		{
			requestUpdateTeamName.cancel();
		}

		requestUpdateTeamName = playersService.updateCustomTeamName(localStorage.getUserUID(), team.TeamID, teamName);
		requestUpdateTeamName.enqueue(new Callback<Void>()
		{
			@Override
			public void onResponse(Call<Void> call, Response<Void> response)
			{
				if (response.isSuccessful())
				{
					team.TeamName = teamName;
					adapter.updateTeam(team);
				}
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t)
			{

			}
		});
	}

	private void showAddPlayers(Team team)
	{
		Intent intent = new Intent(getActivity(), AddFavoritePlayersActivity.class);
		intent.putExtra("EXTRA_TEAM", team);
		startActivity(intent);
	}

	private void showEditPlayers(Team team)
	{
		Intent intent = new Intent(getActivity(), FTEditPlayersActivity.class);
		intent.putExtra("EXTRA_TEAM", team);
		startActivity(intent);
	}

	/**
	 * Opens the alerts screen with the custom notification category and the chosen team.
	 */
	private void showSetAlerts(Team team)
	{
		Intent intent = new Intent(getActivity(), SetNotificationsActivity.class);
		intent.putExtra("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM);
		intent.putExtra("EXTRA_TEAM", team);

		startActivity(intent);
	}
}
