/*
 * Loads one team's stats for a game and shows them in a list whose adapter depends on the sport.
 * onResume registers for refresh-toggle events and starts getStats; onPause unregisters and
 * cancels the pending call. getStats picks the service call by the sport of the game's league and
 * gives enqueue a maker that turns the response body into an adapter. enqueue's callback then
 * installs that adapter or shows the no-stats text. The shared request field holds the latest call
 * so that a new load or a pause can cancel it.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.adapter.BaseballGameStatsAdapter;
import dalvilin.sports.adapter.BasketballGameStatsAdapter;
import dalvilin.sports.adapter.FootballGameStatsAdapter;
import dalvilin.sports.adapter.HockeyGameStatsAdapter;
import dalvilin.sports.databinding.FragmentGameStatsTeamBinding;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sports.widgets.CustomHorizontalScrollView;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportsdata.model.BasketballGameStats;
import dalvilin.sportsdata.model.FootballGameStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.HockeyGameStats;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One team's box score, by sport: batters and pitchers, starters and bench, skaters and goalies,
 * or the football stat groups. The stat columns of all rows scroll sideways together; a tap on a
 * player opens the player card.
 */
public class GameStatsTeamFragment extends Fragment {

    private Game game;
    /**
     * True on the away team's page; it selects the Away or Home half of each stats response.
     */
    private boolean away;
    /**
     * Read from the game once; it decides the sport in getStats and is passed on to the player
     * card.
     */
    private int leagueId;
    private FragmentGameStatsTeamBinding binding;
    /**
     * Latest call started by getStats, of whichever stats type; kept so it can be cancelled.
     */
    private Call<?> request;

    public static GameStatsTeamFragment newInstance(Game game, boolean away) {
        GameStatsTeamFragment fragment = new GameStatsTeamFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        args.putBoolean("away", away);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = Game.fromJson(requireArguments().getString("EXTRA_EVENT"));
        // A missing key reads as false, which means the home team.
        away = requireArguments().getBoolean("away");
        leagueId = game.League_2;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameStatsTeamBinding.inflate(inflater, container, false);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh runs the same load as onResume.
        binding.swipeContainer.setOnRefreshListener(this::getStats);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ApplicationUtils.registerEventBus(this);
        // Stats are fetched again on every resume, so returning to the page refreshes them.
        getStats();
    }

    @Override
    public void onPause() {
        ApplicationUtils.unregisterEventBus(this);
        // Cancelling here keeps a late response from touching the list while the page is not
        // current. The cancelled call reports to onFailure, which ignores it.
        if (request != null)
            request.cancel();
        super.onPause();
    }

    private void getStats() {
        // Only one load runs at a time: a refresh during a pending load drops the older call.
        if (request != null)
            request.cancel();
        // During a pull-to-refresh the swipe spinner is already showing, so the centre progress
        // bar is shown only for other loads.
        if (!binding.swipeContainer.isRefreshing())
            binding.progressBar.setVisibility(View.VISIBLE);
        GamesService service = RestClient.getRetrofit(requireContext()).create(GamesService.class);
        // For a sport outside these four cases no request starts, and request keeps its previous,
        // already cancelled call.
        switch (League.sportIDFromID(leagueId)) {
            case League.SPORT_BASEBALL:
                request = enqueue(service.getBaseballGameStats(game.GameID), stats -> {
                    BaseballGameStatsAdapter adapter = new BaseballGameStatsAdapter();
                    // The chosen side's batters and pitchers become the two sections of the list.
                    adapter.updateWith(away ? stats.AwayBatting : stats.HomeBatting, away ? stats.AwayPitching : stats.HomePitching);
                    adapter.setScrollListener(scrollListener);
                    adapter.setItemClickListener(player -> showPlayer(player.PlayerID));
                    return adapter;
                });
                break;
            case League.SPORT_FOOTBALL:
                request = enqueue(service.getFootballGameStats(game.GameID), stats -> {
                    // The football adapter receives the whole response and chooses the side itself
                    // from away and the league id.
                    FootballGameStatsAdapter adapter = new FootballGameStatsAdapter(stats, away, leagueId);
                    adapter.setItemClickListener(player -> showPlayer(player.PlayerID));
                    return adapter;
                });
                break;
            case League.SPORT_BASKETBALL:
                request = enqueue(service.getBasketballGameStats(game.GameID), stats -> {
                    List<BasketballGameStats.Stats> starters = new ArrayList<>();
                    List<BasketballGameStats.Stats> bench = new ArrayList<>();
                    // Splits the chosen side's players by their Started flag and keeps the
                    // response order within each group; for example, five starters and eight
                    // others give sections of 5 and 8.
                    for (BasketballGameStats.Stats player : away ? stats.AwayStats : stats.HomeStats)
                        (player.Started ? starters : bench).add(player);
                    BasketballGameStatsAdapter adapter = new BasketballGameStatsAdapter();
                    adapter.updateWith(starters, bench);
                    adapter.setScrollListener(scrollListener);
                    adapter.setItemClickListener(player -> showPlayer(player.PlayerID));
                    return adapter;
                });
                break;
            case League.SPORT_HOCKEY:
                request = enqueue(service.getHockeyGameStats(game.GameID), stats -> {
                    HockeyGameStatsAdapter adapter = new HockeyGameStatsAdapter();
                    adapter.updateWith(away ? stats.AwaySkaters : stats.HomeSkaters, away ? stats.AwayGoalies : stats.HomeGoalies);
                    adapter.setScrollListener(scrollListener);
                    adapter.setItemClickListener(player -> showPlayer(player.PlayerID));
                    return adapter;
                });
                break;
        }
    }

    /**
     * Builds the list adapter from a successful response body; T is the body type of the matching
     * call.
     */
    private interface AdapterMaker<T> {
        RecyclerView.Adapter<?> make(T stats);
    }

    /**
     * Starts the call asynchronously and returns it so getStats can store it in request. Both
     * callbacks write to binding, and they stay harmless only because onPause cancels the call.
     */
    private <T> Call<T> enqueue(Call<T> call, AdapterMaker<T> maker) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeContainer.setRefreshing(false);
                // A non-success status or a null body gives a null adapter, which empties the
                // list.
                RecyclerView.Adapter<?> adapter = response.isSuccessful() && response.body() != null ? maker.make(response.body()) : null;
                binding.list.setAdapter(adapter);
                // The no-stats text shows when there is no adapter and also when the adapter has
                // zero rows.
                binding.tvNoStats.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // A cancel from onPause or from a newer getStats lands here; skipping it leaves
                // the spinner and the list to the newer load.
                if (!call.isCanceled()) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.swipeContainer.setRefreshing(false);
                    binding.tvNoStats.setVisibility(View.VISIBLE);
                }
            }
        });
        return call;
    }

    /**
     * A row scrolled sideways: the other rows on screen follow it.
     */
    private final OnItemScrollListener scrollListener = (position, scrollX) -> {
        // Only the list's currently attached child views are visited.
        for (int i = 0; i < binding.list.getChildCount(); i++) {
            CustomHorizontalScrollView row = findScrollView(binding.list.getChildAt(i));
            // Rows already at scrollX are left alone.
            if (row != null && row.getScrollX() != scrollX)
                row.setScrollX(scrollX);
        }
    };

    /**
     * Depth-first search of a row's view tree that returns the first CustomHorizontalScrollView
     * found, or null when the row contains none.
     */
    private static CustomHorizontalScrollView findScrollView(View view) {
        if (view instanceof CustomHorizontalScrollView)
            return (CustomHorizontalScrollView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CustomHorizontalScrollView found = findScrollView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private void showPlayer(int playerId) {
        // The dialog is shown in the child fragment manager and is given the league id along with
        // the player id.
        PlayerDetailsDialog.show(getChildFragmentManager(), playerId, leagueId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh event) {
        if (binding != null)
            binding.swipeContainer.setEnabled(event.isShouldRefresh());
    }
}
