/*
 * Shows the ranking list of the league that SportsApplication holds as current, choosing the
 * LeagueService call by the league's kind and putting each result into a new RankingsAdapter. One
 * request field is shared by every step: loadRankings and load replace it, the callback clears it
 * once its call answers, onStop cancels it and onStart reloads when it finds it cancelled. This
 * way a load cut off by the fragment leaving the screen is repeated when the fragment returns.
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

import java.util.List;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.RankingsAdapter;
import dalvilin.sports.databinding.FragmentRankingsBinding;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The rankings section of the main screen: the current league's tennis, golf cup or fighter
 * rankings. Pull-to-refresh reloads the list.
 */
public class RankingsFragment extends Fragment {

    private FragmentRankingsBinding binding;
    private LeagueService leagueService;
    /**
     * The call in flight, or a cancelled one waiting to be restarted; null once a response has
     * arrived. The wildcards let the tennis, golf and combat calls share this one field.
     */
    private Call<? extends List<? extends Player>> request;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRankingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvRankings.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvRankings.addItemDecoration(new DividerItemDecoration(requireActivity()));
        binding.swipeContainer.setOnRefreshListener(this::loadRankings);
        binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
        binding.tvRankingType.setText(SportsApplication.getLeague().DisplayName);
        // Built once the view exists and before the first load, since loadRankings uses it.
        leagueService = RestClient.getRetrofit(requireContext()).create(LeagueService.class);
        loadRankings();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A call stopped by onStop is still stored and reports cancelled, so it is run again; a
        // call that got a response was set to null and is not.
        if (request != null && request.isCanceled())
            loadRankings();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (request != null)
            request.cancel();
    }

    private void loadRankings() {
        // Cancelling first keeps an earlier, slower call from replacing the newer list.
        if (request != null)
            request.cancel();
        League league = SportsApplication.getLeague();
        binding.tvNoRankings.setVisibility(View.GONE);
        // For a league that is none of the three kinds no request is made.
        if (league.isTennis())
            load(leagueService.getTennisRankings(league.LeagueID), true);
        else if (league.isGolf())
            load(leagueService.getGolfRankings(league.LeagueID), true);
        else if (league.isCombat())
            // Fighter rows show a record instead of the points and events columns the header names.
            load(leagueService.getCombatRankings(league.LeagueID), false);
    }

    private <T extends Player> void load(Call<List<T>> call, boolean hasHeader) {
        // Stored before enqueue, so onStop or the next loadRankings can cancel it.
        request = call;
        binding.swipeContainer.setRefreshing(true);
        call.enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(@NonNull Call<List<T>> call, @NonNull Response<List<T>> response) {
                binding.swipeContainer.setRefreshing(false);
                // Clears the field only if no newer call has replaced it, so that newer call can
                // still be cancelled.
                if (request == call)
                    request = null;
                List<T> rankings = response.body();
                if (response.isSuccessful() && rankings != null) {
                    // A fresh adapter, since RankingsAdapter appends to the rows it has.
                    RankingsAdapter<T> adapter = new RankingsAdapter<>(requireActivity());
                    adapter.updateWith(rankings, hasHeader);
                    binding.rvRankings.setAdapter(adapter);
                    binding.tvNoRankings.setVisibility(rankings.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<T>> call, @NonNull Throwable t) {
                // A cancelled call leaves the spinner alone, because the cancel came from onStop
                // or from a new load that has already turned it on.
                if (!call.isCanceled())
                    binding.swipeContainer.setRefreshing(false);
            }
        });
    }
}
