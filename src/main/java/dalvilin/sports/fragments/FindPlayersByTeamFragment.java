/*
 * Lets the user browse the current league's teams and pick players from a team's roster. On start
 * the team list is loaded; tapping a team opens a drawer on the end side with the team's name and
 * loads its roster there. Tapping a player passes it to the host activity as a
 * PlayerDataController. Both requests are kept in fields so onStop can cancel them and onStart can
 * restart any load whose progress bar was still showing. A failed load shows a snackbar whose
 * reload action repeats the same request.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.FindPlayersByTeamsAdapter;
import dalvilin.sports.adapter.PlayersSectionAdapter;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.TeamsService;
import dalvilin.sportslib.common.interfaces.PlayerDataController;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPlayersByTeamFragment extends Fragment
{
    private DrawerLayout drawerLayout;
    private RecyclerView rvTeams;
    private ProgressBar progressTeams;
    /**
     * Built once per view and reused for every failure of the team list.
     */
    private Snackbar snackbarTeams;

    private RecyclerView rvPlayers;
    private ProgressBar progressPlayers;

    private TeamsService teamsService;

    private PlayerDataController playerDataController;

    private TextView tvTeamName;

    private Call<List<Team>> requestTeams;
    private Call<List<Player>> requestPlayers;
    /**
     * Team of the latest roster request, kept so that onStart can repeat that request after it was
     * cancelled.
     */
    private Team rosterTeam;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_find_players_by_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        drawerLayout = view.findViewById(R.id.drawerLayout);
        rvTeams = view.findViewById(R.id.rvTeams);
        rvPlayers = view.findViewById(R.id.rvPlayers);
        progressTeams = view.findViewById(R.id.progressTeams);
        progressPlayers = view.findViewById(R.id.progressPlayers);

        // The reload action calls getTeams, which cancels any earlier team call before sending a
        // new one.
        snackbarTeams = Snackbar.make(view, R.string.error_occurred, Snackbar.LENGTH_LONG)
                .setAction(R.string.reload, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        getTeams();
                    }
                });

        tvTeamName = view.findViewById(R.id.tvTeamName);

        view.findViewById(R.id.btnHide).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement PlayerDataController; otherwise this cast throws a
        // ClassCastException.
        playerDataController = (PlayerDataController) getActivity();

        // Locking the drawer closed stops the user from swiping it open. selectTeam still opens it
        // programmatically, and btnHide closes it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        rvTeams.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPlayers.setLayoutManager(new LinearLayoutManager(getContext()));

        getTeams();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // A load cancelled in onStop left its progress visible, so it is started again.
        if (requestTeams != null && requestTeams.isCanceled() && progressTeams.getVisibility() == View.VISIBLE)
        {
            getTeams();
        }

        // Same as for teams: a cancelled roster load is repeated for rosterTeam.
        if (requestPlayers != null && requestPlayers.isCanceled() && progressPlayers.getVisibility() == View.VISIBLE)
        {
            getPlayersByTeam(rosterTeam);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Cancelled calls skip the progress reset in onFailure, so their progress bars stay
        // visible, and onStart relies on that to detect them.
        if (requestTeams != null)
        {
            requestTeams.cancel();
        }

        if (requestPlayers != null)
        {
            requestPlayers.cancel();
        }
    }

    private void getTeams()
    {
        // The service is created lazily, and any earlier team call is cancelled so an older
        // response cannot replace a newer list.
        if (teamsService == null)
        {
            teamsService = RestClient.getRetrofit(getContext()).create(TeamsService.class);
        }
        else if (requestTeams != null)
        {
            requestTeams.cancel();
        }

        progressTeams.setVisibility(View.VISIBLE);

        // The league is read from SportsApplication on each call, so a reload uses the league that
        // is current at that time.
        requestTeams = teamsService.getTeams(SportsApplication.getLeague().LeagueID);
        requestTeams.enqueue(new Callback<List<Team>>()
        {
            @Override
            public void onResponse(@NonNull Call<List<Team>> call, @NonNull Response<List<Team>> response)
            {
                // The progress bar is hidden for any response, both successful and failed.
                progressTeams.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null)
                {
                    // A new adapter is built for each successful load, replacing the previous list
                    // and its click listener.
                    FindPlayersByTeamsAdapter adapter = new FindPlayersByTeamsAdapter(response.body());
                    adapter.setOnItemClickListener(new BaseItemClickListener<Team>()
                    {
                        @Override
                        public void onItemClicked(Team item)
                        {
                            selectTeam(item);
                        }
                    });
                    rvTeams.setAdapter(adapter);
                }
                else
                {
                    snackbarTeams.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Team>> call, @NonNull Throwable t)
            {
                if (!call.isCanceled())
                {
                    progressTeams.setVisibility(View.GONE);
                    snackbarTeams.show();
                }
            }
        });
    }

    private void selectTeam(Team team)
    {
        // Opening the drawer from code works even though it is locked closed against gestures.
        drawerLayout.openDrawer(Gravity.END);
        tvTeamName.setText(team.TeamName);
        getPlayersByTeam(team);
    }

    private void getPlayersByTeam(final Team team)
    {
        // The same service is used as for teams. A previous roster call is cancelled, so if two
        // teams are tapped quickly, only the second team's roster is shown.
        if (teamsService == null)
        {
            teamsService = RestClient.getRetrofit(getContext()).create(TeamsService.class);
        }
        else if (requestPlayers != null)
        {
            requestPlayers.cancel();
        }

        // The team is stored before the request is sent, so onStart can repeat the request if
        // onStop cancels it.
        rosterTeam = team;
        progressPlayers.setVisibility(View.VISIBLE);
        // The old roster is removed while the new one loads.
        rvPlayers.setAdapter(null);

        requestPlayers = teamsService.getTeamRoster(SportsApplication.getLeague().LeagueID, team.TeamID, 7);
        requestPlayers.enqueue(new Callback<List<Player>>()
        {
            @Override
            public void onResponse(@NonNull Call<List<Player>> call, @NonNull Response<List<Player>> response)
            {
                progressPlayers.setVisibility(View.GONE);

                if (response.isSuccessful() && response.body() != null)
                {
                    // Each roster response gets its own adapter. Its listener selects the player
                    // through the controller and then refreshes the adapter's ID array.
                    final PlayersSectionAdapter adapter = new PlayersSectionAdapter(2);
                    adapter.setItemClickListener(new BaseItemClickListener<Player>()
                    {
                        @Override
                        public void onItemClicked(Player item)
                        {
                            playerDataController.selectPlayer(item);
                            adapter.setPlayerIDArray(playerDataController.getPlayerIDArray());
                        }
                    });
                    rvPlayers.setAdapter(adapter);
                    adapter.updateWith(response.body());
                    // The controller's current ID array is applied after the data, so the new
                    // roster starts out consistent with the players already held by the
                    // controller.
                    adapter.setPlayerIDArray(playerDataController.getPlayerIDArray());
                }
                else
                {
                    showPlayersError(team);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Player>> call, @NonNull Throwable t)
            {
                if (!call.isCanceled())
                {
                    progressPlayers.setVisibility(View.GONE);
                    showPlayersError(team);
                }
            }
        });
    }

    /**
     * A new snackbar is anchored to the roster list on each failure. Its reload action repeats the
     * request for the same team.
     */
    private void showPlayersError(final Team team)
    {
        Snackbar.make(rvPlayers, R.string.error_occurred, Snackbar.LENGTH_LONG)
                .setAction(R.string.reload, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        getPlayersByTeam(team);
                    }
                })
                .show();
    }
}
