/*
 * Lists the games played between the two teams of one playoff series and opens GameActivity for a
 * tapped game. The series travels in the arguments as JSON and is read back in onCreate, so the
 * fragment can be rebuilt from its arguments alone. The adapter starts empty; getGames fills it on
 * the first view and on each pull-to-refresh, and onDestroyView cancels any call still running.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.adapter.PlayoffSerieGamesAdapter;
import dalvilin.sports.databinding.FragmentPlayoffSerieBinding;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.PlayoffSerie;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The games of one playoff series, laid over the bracket. Tapping a game opens it.
 */
public class SeriesGamesFragment extends Fragment {

    /**
     * Passed on to the adapter and used to find the league's playoff season.
     */
    private int leagueId;
    private PlayoffSerie serie;
    private FragmentPlayoffSerieBinding binding;
    private PlayoffSerieGamesAdapter adapter;
    private Call<List<Game>> requestGames;

    public static SeriesGamesFragment newInstance(int leagueId, PlayoffSerie serie) {
        SeriesGamesFragment fragment = new SeriesGamesFragment();
        Bundle args = new Bundle();
        args.putInt("leagueID", leagueId);
        // JSONObjectCreator turns the series into a string here, and onCreate turns it back under
        // the same key.
        args.putString("serie", JSONObjectCreator.createJson(serie));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leagueId = requireArguments().getInt("leagueID");
        serie = JSONObjectCreator.createObject(requireArguments().getString("serie"), PlayoffSerie.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlayoffSerieBinding.inflate(inflater, container, false);

        binding.toolbar.setTitle(serie.Team1Name + " - " + serie.Team2Name);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // Back removes this fragment from the parent's back stack, which shows whatever lay
        // beneath it.
        binding.toolbar.setNavigationOnClickListener(v -> getParentFragmentManager().popBackStack());

        // Starts with no rows; getGames hands the fetched list to updateWith.
        adapter = new PlayoffSerieGamesAdapter(leagueId, new ArrayList<>());
        adapter.setItemClickListener(game -> {
            Intent intent = new Intent(getActivity(), GameActivity.class);
            // The tapped game's id goes in as the "gameID" extra, the same key NotificationHelper
            // uses for GameActivity.
            intent.putExtra("gameID", game.GameID);
            startActivity(intent);
        });
        binding.rvGames.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGames.addItemDecoration(new DividerItemDecoration(getContext()));
        binding.rvGames.setAdapter(adapter);
        binding.swipeContainer.setOnRefreshListener(this::getGames);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load is not started by a pull, so the spinner is turned on here by hand.
        binding.swipeContainer.setRefreshing(true);
        getGames();
    }

    private void getGames() {
        // A pull during a running load drops the older call.
        if (requestGames != null)
            requestGames.cancel();
        // The season comes from the stored league with this id; when no stored league matches,
        // null is passed as the season.
        League league = ApplicationUtils.getLeagueById(LocalStorage.from(getContext()).getLeagues(), leagueId);
        requestGames = RestClient.getRetrofit(requireContext()).create(GamesService.class)
                .getPlayoffSeriesGames(leagueId, league != null ? league.PlayoffSeason : null, serie.Team1ID, serie.Team2ID);
        requestGames.enqueue(new Callback<List<Game>>() {
            @Override
            public void onResponse(@NonNull Call<List<Game>> call, @NonNull Response<List<Game>> response) {
                binding.swipeContainer.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null)
                    adapter.updateWith(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<List<Game>> call, @NonNull Throwable t) {
                // Cancellation comes from a newer getGames or from onDestroyView, and either way
                // the spinner is left as it is.
                if (!call.isCanceled())
                    binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps a late response from reaching the adapter after the view is gone; the cancelled
        // call ends in onFailure, which skips it.
        if (requestGames != null)
            requestGames.cancel();
    }
}
