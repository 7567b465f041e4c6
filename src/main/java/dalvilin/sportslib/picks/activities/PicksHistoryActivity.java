/*
 * Loads a tout's pick history from the picks service, for all leagues or one, and shows it below a
 * horizontal league chooser. onCreate reads toutID and toutName from the intent, fills the chooser
 * from stored leagues and starts an unfiltered load. Picking a league reloads with its ID, or with
 * null when the ID is 0. Each load cancels the previous call and clears the list first, so only
 * the latest answer fills it. Row and odds taps open the game through the application object, and
 * the info button shows the pick in an alert.
 */
package dalvilin.sportslib.picks.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.PickHistory;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.common.ui.adapters.LeagueDropdownAdapter;
import dalvilin.sportslib.picks.adapters.PicksHistoryAdapter;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A tout's past picks grouped by day, filtered by league ("All Leagues" first); a row opens its
 * game, the info button shows the pick.
 */
public class PicksHistoryActivity extends AppCompatActivity implements PicksHistoryAdapter.OnPickHistoryClickedListener {
    private int toutID;
    private PicksHistoryAdapter adapter;
    private View progressBar;
    private TextView tvNoResults;
    private Call<List<PickHistory>> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picks_history);
        // Defaults to 0 when the intent has no toutID.
        toutID = getIntent().getIntExtra("toutID", 0);
        setTitle(getIntent().getStringExtra("toutName"));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar);
        tvNoResults = findViewById(R.id.tvNoResults);

        RecyclerView rvLeagues = findViewById(R.id.rvLeagues);
        rvLeagues.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<League> leagues = LocalStorage.from(this).getLeagues();
        // A null league list from storage is replaced by an empty one, so the adapter is always
        // given a list.
        LeagueDropdownAdapter leagueAdapter = new LeagueDropdownAdapter(this, leagues != null ? leagues : new ArrayList<>());
        // League ID 0 is sent as null, meaning no league filter; choosing a league with ID 3 sends
        // 3.
        leagueAdapter.setOnDropdownItemClickListener(league -> loadHistory(league.LeagueID == 0 ? null : league.LeagueID));
        rvLeagues.setAdapter(leagueAdapter);

        RecyclerView recyclerView = findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PicksHistoryAdapter(this, new ArrayList<>());
        adapter.setOnPickHistoryClickedListener(this);
        recyclerView.setAdapter(adapter);

        // The first load has no league filter.
        loadHistory(null);
    }

    private void loadHistory(Integer leagueID) {
        // Cancelling keeps a slower answer for the former league from filling the list; its
        // onFailure sees isCanceled and does nothing.
        if (request != null)
            request.cancel();
        // Clearing first keeps the former league's rows from showing while the new ones load.
        adapter.clearData();
        tvNoResults.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        request = RestClient.getRetrofit(this).create(PicksService.class).getPickHistory(toutID, leagueID);
        request.enqueue(new Callback<List<PickHistory>>() {
            @Override
            public void onResponse(Call<List<PickHistory>> call, Response<List<PickHistory>> response) {
                progressBar.setVisibility(View.GONE);
                // An empty list is treated like a missing body: no rows, only the message.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    adapter.setData(response.body());
                    adapter.notifyDataSetChanged();
                } else {
                    tvNoResults.setVisibility(View.VISIBLE);
                    // A successful but empty answer shows the "none" text, and an error status
                    // shows the loading error.
                    tvNoResults.setText(response.isSuccessful() ? R.string.picks_history_none : R.string.picks_activity_error_loading);
                }
            }

            @Override
            public void onFailure(Call<List<PickHistory>> call, Throwable t) {
                // A cancelled call leaves the views to the newer request.
                if (!call.isCanceled()) {
                    progressBar.setVisibility(View.GONE);
                    tvNoResults.setVisibility(View.VISIBLE);
                    tvNoResults.setText(R.string.picks_activity_error_loading);
                }
            }
        });
    }

    @Override
    public void onPickInfoClicked(PickHistory pickHistory) {
        // The title reads "away @ home". The body puts the star value before the pick text, so a
        // value of 3 gives "3-star pick: " followed by the text.
        UIUtils.showSimpleAlert(this, String.format(Locale.getDefault(), "%s @ %s", pickHistory.getAwayTeamName(), pickHistory.getHomeTeamName()),
                String.format(Locale.getDefault(), "%d-star pick: %s", pickHistory.getStarValue(), pickHistory.getPickText()));
    }

    @Override
    public void onOddsClicked(PickHistory pickHistory) {
        // A tap on the odds opens the same game as a tap on the row.
        onGameClicked(pickHistory.getGameId(), pickHistory.getLeagueId());
    }

    @Override
    public void onGameClicked(int gameId, int leagueId) {
        // Opens the game screen through the application object, with this activity as the starting
        // context.
        SportsLibraryApplication.getContext().startGameActivityWithGameID(this, gameId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending load from touching views after the screen is gone.
        if (request != null)
            request.cancel();
    }
}
