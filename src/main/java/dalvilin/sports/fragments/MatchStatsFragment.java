/*
 * Fetches a game's statistics and shows them in a RecyclerView with pull-to-refresh. The game ID
 * comes from the arguments that newInstance sets. onViewCreated and onActivityCreated bind and
 * configure the views before onResume registers on the EventBus and calls getMatchStats. Each
 * response is turned into rows by MatchStatsItem.build and shown through a new MatchStatsAdapter,
 * and failures show a snackbar whose reload action repeats the request. onPause unregisters and
 * cancels the call in flight.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.MatchStatsAdapter;
import dalvilin.sportsdata.data.MatchStatsItem;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MatchStatsFragment extends Fragment {

    /**
     * Stays 0 when no arguments were set.
     */
    private int gameID;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeLayout;
    private Snackbar snackbar;
    /**
     * Holds the latest stats call, which onPause or the next getMatchStats cancels.
     */
    private Call<MatchStatsItem.RawStats> requestStats;
    private GamesService gamesService;

    public static MatchStatsFragment newInstance(int gameID) {
        MatchStatsFragment fragment = new MatchStatsFragment();
        Bundle args = new Bundle();
        args.putInt("gameID", gameID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameID = getArguments().getInt("gameID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_stats, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar =  view.findViewById(R.id.progress_circular);
        // The reload action reruns getMatchStats, the same request that a swipe or onResume makes.
        snackbar = Snackbar.make(view, R.string.error_occurred, Snackbar.LENGTH_LONG).setAction(R.string.reload, v -> getMatchStats());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        swipeLayout.setOnRefreshListener(this::getMatchStats);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,android.R.color.holo_green_dark,android.R.color.holo_orange_dark,android.R.color.holo_red_dark);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        getMatchStats();
    }

    @Override
    public void onPause() {
        // Unregistering and cancelling happen before super.onPause; the cancelled call's onFailure
        // sees isCanceled and does nothing.
        EventBus.getDefault().unregister(this);
        if(requestStats !=null){
            requestStats.cancel();
        }
        super.onPause();
    }

    private void getMatchStats(){
        // The service is created on the first call only. After that the previous request is
        // cancelled, so a stale response can't replace the adapter set by the newest one.
        if(gamesService==null) {
            Retrofit retrofit = RestClient.getRetrofit(SportsApplication.getContext());
            gamesService = retrofit.create(GamesService.class);
        }
        else{
            if(requestStats !=null){
                requestStats.cancel();
            }
        }
        showProgress();
        requestStats =gamesService.getMatchStats(gameID);
        requestStats.enqueue(new Callback<MatchStatsItem.RawStats>() {
            @Override
            public void onResponse(@NonNull Call<MatchStatsItem.RawStats> call, @NonNull Response<MatchStatsItem.RawStats> response) {
                dismissProgress();
                // A null body counts as an error. Otherwise a new adapter replaces any previous
                // one, so each refresh rebuilds the whole list.
                if (response.isSuccessful() && response.body()!=null) {
                    ArrayList<MatchStatsItem> stats = MatchStatsItem.build(response.body());
                    MatchStatsAdapter adapter = new MatchStatsAdapter(stats);
                    recyclerView.setAdapter(adapter);
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MatchStatsItem.RawStats> call, @NonNull Throwable t) {
                // Skips cancelled calls, so a superseded or paused request neither hides the
                // indicators nor shows the error.
                if(!call.isCanceled()){
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    /**
     * The central bar shows only when the request did not come from a pull-down, whose own
     * indicator is already spinning.
     */
    private void showProgress(){
        if(!swipeLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);
    }

    private void dismissProgress(){
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    private void showErrorMessage(){
        snackbar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh event){
        // Enables or disables pull-to-refresh when other components post the event; the bus
        // delivers it on the main thread.
        if(swipeLayout!=null)
            swipeLayout.setEnabled(event.isShouldRefresh());
    }
}
