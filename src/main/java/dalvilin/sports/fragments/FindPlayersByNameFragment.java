/*
 * Searches players of the current league as the user types into a SearchView, and shows the
 * matches in a RecyclerView. Once the query has at least two characters, a request goes to
 * PlayersService. Later queries that extend the text of the last successful search are filtered
 * from the cached list instead of going back to the server. A tap either opens a details dialog or
 * passes the player to the host's PlayerDataController, depending on the adapter type given in the
 * arguments. When MainActivity's view model reports a new league, the query and results are reset,
 * and onStop cancels any pending request.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.PlayersSectionAdapter;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportslib.common.interfaces.PlayerDataController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches players by name
 * The user has to type at least 2 characters before a search starts
 */
public class FindPlayersByNameFragment extends Fragment
{
    private PlayersSectionAdapter adapter;
    private SearchView searchView;
    private TextView tvSearchStatus;
    private RecyclerView recyclerView;

    private PlayersService playersService;

    private PlayerDataController playerDataController;
    private Call<List<Player>> requestFindPlayers;
    private List<Player> players;

    /**
     * Read from the arguments in onCreate and also passed to the adapter. On a tap, 1 opens the
     * details dialog, 2 selects the player through the controller, and any other value, including
     * 0 when no arguments were set, does nothing.
     */
    private int playerAdapterType;
    private static final String EXTRA_ADAPTER_TYPE = "EXTRA_ADAPTER_TYPE";

    private League league;

    /**
     * Query text whose server response filled players. It is null while no cached list matches the
     * current league and request, so the next long-enough query goes to the server.
     */
    private String lastSearchText;

    private static final int N_CHARS_TO_SEARCH = 2;

    /**
     * The screen value is stored in the arguments so that it is restored with the fragment and
     * read back in onCreate.
     */
    public static FindPlayersByNameFragment newInstance(int screen)
    {
        FindPlayersByNameFragment fragment = new FindPlayersByNameFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_ADAPTER_TYPE, screen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            playerAdapterType = getArguments().getInt(EXTRA_ADAPTER_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_find_players_by_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.searchView);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvSearchStatus = view.findViewById(R.id.tvSearchStatus);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The controller is only set when the host implements the interface; otherwise the ID
        // array step below is skipped.
        if (getActivity() instanceof PlayerDataController)
        {
            playerDataController = (PlayerDataController) getActivity();
        }

        league = SportsApplication.getLeague();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlayersSectionAdapter(playerAdapterType);

        adapter.setItemClickListener(player ->
        {
            if (playerAdapterType == 1)
            {
                PlayerDetailsDialog.show(getChildFragmentManager(), player.getPlayerId(), league.LeagueID);
            }
            else if (playerAdapterType == 2)
            {
                playerDataController.selectPlayer(player);
                // The ID array is refreshed after each selection so the adapter reflects the
                // controller's updated set.
                adapter.setPlayerIDArray(playerDataController.getPlayerIDArray());
            }
        });

        if (playerDataController != null)
        {
            adapter.setPlayerIDArray(playerDataController.getPlayerIDArray());
        }

        recyclerView.setAdapter(adapter);

        // Only a MainActivity host provides the league view model. The observer is tied to the
        // view lifecycle, so it stops with the view.
        if (getActivity() instanceof MainActivity)
        {
            MainActivityViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
            viewModel.getLeague().observe(getViewLifecycleOwner(), leagueSelected ->
            {
                league = leagueSelected;
                // Clearing the cached search text forces the next query to be requested again with
                // the new league's ID rather than filtered from the old league's players.
                lastSearchText = null;
                adapter.clear();
                tvSearchStatus.setVisibility(View.GONE);
                searchView.setQuery("", false);
                searchView.clearFocus();
            });
        }

        setupSearchView();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        if (requestFindPlayers != null)
        {
            requestFindPlayers.cancel();
        }
    }

    private void setupSearchView()
    {
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // For example, "a" clears the list and hides the status, while "ab" shows the
                // status and either filters or searches.
                if (newText.length() < N_CHARS_TO_SEARCH)
                {
                    adapter.clear();
                    tvSearchStatus.setVisibility(View.GONE);
                }
                else
                {
                    tvSearchStatus.setVisibility(View.VISIBLE);

                    // If the last successful search was "sm", typing "smi" is filtered locally,
                    // while "sa" sends a new request. While a request is in flight lastSearchText
                    // is null, so each keystroke sends a fresh request.
                    if (lastSearchText != null && newText.startsWith(lastSearchText))
                    {
                        //Filter results from last search
                        filterAndDisplayResult();
                    }
                    else
                    {
                        //Send new server request
                        performSearch(newText);
                    }
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
    }

    private void performSearch(final String searchText)
    {
        // The service is created lazily on the first search. Later searches cancel the previous
        // call, so only the newest query's response reaches the callback.
        if (playersService == null)
        {
            playersService = RestClient.getRetrofit(getContext()).create(PlayersService.class);
        }
        else if (requestFindPlayers != null)
        {
            requestFindPlayers.cancel();
        }

        // The cache key is cleared until this response arrives, so keystrokes typed meanwhile
        // don't filter the previous query's players.
        lastSearchText = null;

        tvSearchStatus.setText(R.string.players_page_searching);

        requestFindPlayers = playersService.getPlayersByName(league.LeagueID, searchText);
        requestFindPlayers.enqueue(new Callback<List<Player>>()
        {
            @Override
            public void onResponse(@NonNull Call<List<Player>> call, @NonNull Response<List<Player>> response)
            {
                if (response.isSuccessful() && response.body() != null)
                {
                    players = response.body();
                    // The text that produced this list is recorded so that later queries starting
                    // with it can reuse the list.
                    lastSearchText = searchText;
                    filterAndDisplayResult();
                }
                else
                {
                    tvSearchStatus.setText(R.string.players_page_find_players_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Player>> call, @NonNull Throwable t)
            {
                // A call cancelled by a newer search or by onStop also ends here. It is ignored so
                // the status keeps "searching" rather than showing an error.
                if (!call.isCanceled())
                {
                    tvSearchStatus.setText(R.string.players_page_find_players_error);
                }
            }
        });
    }

    private void filterAndDisplayResult()
    {
        // Filtering uses the current query, not the text that was sent, so text typed while the
        // request ran is applied too. The match is a case-insensitive "contains" on the last name,
        // using the default locale: "smi" keeps "Smith" and "Goldsmith".
        String text = searchView.getQuery().toString();

        // An empty server list shows the not-found message and clears the adapter without
        // filtering.
        if (players.size() > 0)
        {
            List<Player> filteredList = new ArrayList<>();

            for (Player currentPlayer : players)
            {
                if (currentPlayer.getLastName().toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault())))
                {
                    filteredList.add(currentPlayer);
                }
            }

            if (filteredList.size() > 0)
            {
                tvSearchStatus.setVisibility(View.GONE);
                adapter.updateWith(filteredList);
            }
            else
            {
                tvSearchStatus.setText(R.string.players_page_no_players_found);
                adapter.clear();
            }
        }
        else
        {
            tvSearchStatus.setText(R.string.players_page_no_players_found);
            adapter.clear();
        }
    }
}
