/*
 * Shows a golf leaderboard in a list with pull-to-refresh. With arguments, the tournament comes
 * from their JSON and load goes straight to loadPlayers. Without arguments, load first fetches the
 * current league's tournaments, keeps the one with the latest start date, and then loads its
 * players. The tournament field is shared by both requests: loadPlayers reads it, and the adapter
 * receives it with the players. onStop cancels both calls and notes whether a load was still
 * running, so that onStart can restart it.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.LeaderboardAdapter;
import dalvilin.sports.databinding.FragmentLeaderboardBinding;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.GolfTournamentPlayer;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A golf tournament's leaderboard. Given a tournament ("extra_tournament", JSON) it shows that
 * one; as the leaderboard section of the main screen it shows the league's latest tournament
 * that has started. Pull-to-refresh reloads it.
 */
public class LeaderboardFragment extends Fragment {

    private FragmentLeaderboardBinding binding;
    /**
     * Created in onViewCreated and kept for the view's lifetime; both response paths write into
     * it.
     */
    private LeaderboardAdapter adapter;
    private LeagueService leagueService;
    private GolfTournament tournament;
    /**
     * Each call field holds only the latest request, so a new load or onStop can cancel it.
     */
    private Call<List<GolfTournament>> requestTournaments;
    private Call<List<GolfTournamentPlayer>> requestPlayers;
    /**
     * Set in onStop when a refresh was cut off, so that onStart reloads once.
     */
    private boolean reloadOnStart;

    public static LeaderboardFragment newInstance(String tournamentJson) {
        LeaderboardFragment fragment = new LeaderboardFragment();
        Bundle arguments = new Bundle();
        arguments.putString("extra_tournament", tournamentJson);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parsed on each view creation. With no arguments, tournament stays unset until the
        // tournaments response picks one.
        if (getArguments() != null)
            tournament = JSONObjectCreator.createObject(getArguments().getString("extra_tournament"), GolfTournament.class);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity()));
        adapter = new LeaderboardAdapter();
        // Scrolling one row's columns scrolls the other visible rows the same way.
        adapter.setScrollListener((targetItemPosId, scrollX) -> {
            // Only the positions currently on screen are adjusted. For example, with rows 4 to 9
            // visible and row 6 scrolled, rows 4, 5 and 7 to 9 follow it.
            for (int i = manager.findFirstVisibleItemPosition(); i <= manager.findLastVisibleItemPosition(); i++) {
                if (i == targetItemPosId)
                    continue;
                RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(i);
                // Header rows and player rows use separate holder types, each with its own scroll
                // view. Any other holder, and any position with no bound holder, is skipped.
                if (holder instanceof LeaderboardAdapter.PlayerViewHolder)
                    ((LeaderboardAdapter.PlayerViewHolder) holder).horizontalScrollView.setScrollX(scrollX);
                else if (holder instanceof LeaderboardAdapter.HeaderViewHolder)
                    ((LeaderboardAdapter.HeaderViewHolder) holder).horizontalScrollView.setScrollX(scrollX);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.swipeContainer.setOnRefreshListener(this::load);
        binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // The service has to exist before load runs, because load uses it straight away.
        leagueService = RestClient.getRetrofit(requireContext()).create(LeagueService.class);
        load();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a load that onStop interrupted is repeated; a finished load is not fetched again
        // when the screen comes back.
        if (reloadOnStart) {
            reloadOnStart = false;
            load();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A spinner that is still showing means a request was pending. Cancelling that request
        // below leaves the spinner on, because onFailure skips cancelled calls.
        reloadOnStart = binding.swipeContainer.isRefreshing();
        if (requestTournaments != null)
            requestTournaments.cancel();
        if (requestPlayers != null)
            requestPlayers.cancel();
    }

    private void load() {
        // The spinner stays on until a response, or a failure that is not a cancel, turns it off.
        binding.swipeContainer.setRefreshing(true);
        binding.tvNoResults.setVisibility(View.GONE);
        if (getArguments() != null) {
            loadPlayers();
            return;
        }
        if (requestTournaments != null)
            requestTournaments.cancel();
        // 0 asks for the live and completed tournaments.
        requestTournaments = leagueService.getGolfTournaments(SportsApplication.getLeague().LeagueID, 0);
        requestTournaments.enqueue(new Callback<List<GolfTournament>>() {
            @Override
            public void onResponse(@NonNull Call<List<GolfTournament>> call, @NonNull Response<List<GolfTournament>> response) {
                // Cleared first so that a failed or empty response cannot leave the previous
                // tournament selected.
                tournament = null;
                if (response.isSuccessful() && response.body() != null) {
                    // Keeps the entry with the latest start date. Because after is strict, a tie
                    // goes to the earlier entry in the list: start dates A < B = C pick B.
                    for (GolfTournament t : response.body())
                        if (tournament == null || t.getStartDate().after(tournament.getStartDate()))
                            tournament = t;
                }
                if (tournament != null) {
                    loadPlayers();
                } else {
                    binding.swipeContainer.setRefreshing(false);
                    // Clearing the adapter removes any leaderboard left from an earlier load.
                    adapter.clear();
                    binding.tvNoResults.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<GolfTournament>> call, @NonNull Throwable t) {
                // A cancelled call belongs to a load that was replaced or stopped, so the spinner
                // is left to the newer load or to onStart.
                if (!call.isCanceled())
                    binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    private void loadPlayers() {
        if (requestPlayers != null)
            requestPlayers.cancel();
        // The request id comes from tournament at the moment the call starts, but setData reads
        // the field again when the response arrives.
        requestPlayers = leagueService.getGolfLeaderboard(tournament.TournamentID);
        requestPlayers.enqueue(new Callback<List<GolfTournamentPlayer>>() {
            @Override
            public void onResponse(@NonNull Call<List<GolfTournamentPlayer>> call, @NonNull Response<List<GolfTournamentPlayer>> response) {
                binding.swipeContainer.setRefreshing(false);
                // A non-success status leaves the previous rows and the no-results text unchanged.
                // A success with a null or empty body is still passed to setData and shows the
                // no-results text.
                if (response.isSuccessful()) {
                    adapter.setData(tournament, response.body());
                    binding.tvNoResults.setVisibility(response.body() == null || response.body().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<GolfTournamentPlayer>> call, @NonNull Throwable t) {
                if (!call.isCanceled())
                    binding.swipeContainer.setRefreshing(false);
            }
        });
    }
}
