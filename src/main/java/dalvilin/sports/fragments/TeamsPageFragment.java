/*
 * Shows one page of a team list and loads it only when the page's position matches the selected
 * position in a view model shared with the parent fragment. Page 0 shows either the user's
 * favorite teams or the league's teams; with the NCAA league check true, or on any other page, it
 * shows the teams of the selected conference. A single Retrofit call is kept in a field: onStop
 * cancels it, and onStart sends it again if it was still loading. Favorite responses are mirrored
 * into LocalStorage as team IDs. Star toggles on a row call the favorite endpoints, and tapping a
 * row opens TeamActivity.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.TeamActivity;
import dalvilin.sports.adapter.FavoriteTeamsAdapter;
import dalvilin.sports.adapter.TeamsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.viewmodels.TeamsPageViewModel;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.TeamsService;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamsPageFragment extends Fragment {

    private LocalStorage localStorage;
    private TeamsService teamsService;
    /**
     * The latest team request. getTeams replaces it and onStop cancels it, and it is not cleared
     * when the request completes.
     */
    private Call<List<Team>> requestTeams;
    /**
     * Set true when a request is enqueued. It is cleared on any response, or on a failure that is
     * not a cancel, so a request cut off by onStop leaves it true.
     */
    private boolean teamsLoading;
    private TeamsPageViewModel viewModel;

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private TextView tvAddFavoriteTeams;

    /**
     * Index of this page within the parent. Page 0 gets the favorites and all-teams branches in
     * getTeams, and every other index gets only conference teams.
     */
    private int pagePosition = 0;

    /**
     * The position goes into the arguments Bundle so a re-created fragment gets it back in
     * onCreate.
     */
    public static TeamsPageFragment newInstance(int pagePosition) {
        TeamsPageFragment pageFragment = new TeamsPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("pagePosition", pagePosition);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pagePosition = getArguments().getInt("pagePosition", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teams_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress_circular);
        recyclerView = view.findViewById(android.R.id.list);
        tvAddFavoriteTeams = view.findViewById(R.id.tvAddFavoriteTeams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        localStorage = LocalStorage.from(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        // The view model is scoped to the parent fragment, so all sibling pages share one instance
        // and one selected position. Without a parent, viewModel stays null and this page never
        // loads.
        if (getParentFragment() != null) {
            ViewModelProvider provider = new ViewModelProvider(getParentFragment(), new ViewModelProvider.NewInstanceFactory());
            viewModel = provider.get(TeamsPageViewModel.class);
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            // If a value is already set, LiveData sends it once the observer is active, so a page
            // that is already selected loads right away.
            viewModel.getSelectedPosition().observe(getViewLifecycleOwner(), integer -> {
                if (integer != null) {
                    // For example, if the selected position becomes 2, only the page created with
                    // pagePosition 2 fetches.
                    if (pagePosition == integer) {
                        getTeams(viewModel.getSelectedConference());
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row from the adapter's current data when the fragment comes back to the
        // foreground.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // teamsLoading still being true here means onStop canceled the call before it finished, so
        // the same request is sent again.
        if (teamsLoading && viewModel != null) {
            getTeams(viewModel.getSelectedConference());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requestTeams != null) {
            requestTeams.cancel();
        }
    }

    /**
     * Creates the service on first use; on later calls it cancels the previous request first. It
     * then shows the spinner, hides the empty-favorites prompt, removes the old rows and picks an
     * endpoint. For example, on page 0 with favorites off, an NCAA league and a null conference,
     * no call is built, requestTeams stays null and teamsLoading is unchanged.
     */
    private void getTeams(Conference conference) {
        if (teamsService == null) {
            teamsService = RestClient.getRetrofit(getContext()).create(TeamsService.class);
        } else {
            if (requestTeams != null) {
                requestTeams.cancel();
                requestTeams = null;
            }
        }
        progressBar.setVisibility(View.VISIBLE);
        tvAddFavoriteTeams.setVisibility(View.GONE);
        // Clearing the adapter keeps rows from the previous request off screen while the new one
        // loads.
        recyclerView.setAdapter(null);
        League league = SportsApplication.getLeague();
        if (pagePosition == 0) {
            if (localStorage.isFavoriteTeamsSelected()) {
                requestTeams = teamsService.getFavoriteTeams(LocalStorage.from(getActivity()).getUserUID());
            } else {
                if (league.isNCAALeague()) {
                    if (conference != null) {
                        requestTeams = teamsService.getTeamsWithConference(league.LeagueID, conference.ConferenceID);
                    }
                } else {
                    requestTeams = teamsService.getTeams(league.LeagueID);
                }
            }
        } else {
            if (conference != null) {
                requestTeams = teamsService.getTeamsWithConference(league.LeagueID, conference.ConferenceID);
            }
        }
        // Null when no branch above built a call.
        if (requestTeams != null) {
            teamsLoading = true;
            requestTeams.enqueue(new Callback<List<Team>>() {
                @Override
                public void onResponse(@NonNull Call<List<Team>> call, @NonNull Response<List<Team>> response) {
                    // Any HTTP response, successful or not, ends loading and hides the spinner.
                    // Only a successful response with a non-null body changes the list.
                    teamsLoading = false;
                    progressBar.setVisibility(View.GONE);
                    List<Team> teams = response.body();
                    if (response.isSuccessful() && teams != null) {
                        // The favorites flag is read again here, at response time, not from the
                        // branch that built the request.
                        if (localStorage.isFavoriteTeamsSelected()) {
                            // An empty favorites list shows the prompt and returns without an
                            // adapter, so the list stays empty.
                            if (teams.size() == 0) {
                                tvAddFavoriteTeams.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Each returned team becomes a TeamFavorite holding only its TeamID,
                            // and the list is handed to LocalStorage.
                            List<TeamFavorite> uids = new ArrayList<>();
                            for (Team team : teams) {
                                TeamFavorite teamFavorite = new TeamFavorite();
                                teamFavorite.setTeamID(team.TeamID);
                                uids.add(teamFavorite);
                            }
                            localStorage.setTeamFavorites(uids);
                        }
                        setupAdapter(teams);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Team>> call,@NonNull Throwable t) {
                    // A canceled call leaves teamsLoading true and the spinner visible, which is
                    // what onStart checks to resume.
                    if (!call.isCanceled()) {
                        teamsLoading = false;
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Favorites mode uses an adapter that only reacts to un-favoriting. The regular list can both
     * add and remove favorites. A failed removal in favorites mode reloads the list; the other
     * server calls ignore their results: no retry and no change to the rows.
     */
    private void setupAdapter(List<Team> teams) {
        // The adapter type follows the favorites flag as it stands when the response arrives.
        if (localStorage.isFavoriteTeamsSelected()) {
            FavoriteTeamsAdapter adapter = new FavoriteTeamsAdapter(getActivity(), teams);
            adapter.setItemClickListener(this::showTeamDetails);
            adapter.setTeamFavoriteListener((isFavorite, teamID) -> {
                if (!isFavorite) {
                    // remove team from favorites
                    teamsService.deleteFavoriteTeam(localStorage.getUserUID(), teamID).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            // do nothing
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // The list is reloaded from the server after a failed removal, so the
                            // server's set of favorites shows again.
                            getTeams(viewModel.getSelectedConference());
                        }
                    });
                    // This runs right after the delete is enqueued, not after the reply, so the
                    // prompt depends on the adapter's own item count.
                    if (adapter.getItemCount() == 0) {
                        tvAddFavoriteTeams.setVisibility(View.VISIBLE);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            TeamsAdapter adapter = new TeamsAdapter(getActivity(), teams);
            adapter.setItemClickListener(this::showTeamDetails);
            adapter.setTeamFavoriteListener((isFavorite, teamID) -> {
                if (isFavorite) {
                    teamsService.addFavoriteTeam(localStorage.getUserUID(), teamID).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            // do nothing
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // do nothing
                        }
                    });

                } else {
                    teamsService.deleteFavoriteTeam(localStorage.getUserUID(), teamID).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            // do nothing
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // do nothing
                        }
                    });
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The team's ID, name, nickname and league are passed as extras under these keys.
     */
    private void showTeamDetails(Team team) {
        Intent launchIntent = new Intent(getActivity(), TeamActivity.class);
        launchIntent.putExtra("teamID", team.TeamID);
        launchIntent.putExtra("teamName", team.TeamName);
        launchIntent.putExtra("teamNickname", team.Nickname);
        launchIntent.putExtra("leagueID", team.League);
        startActivity(launchIntent);
    }
}
