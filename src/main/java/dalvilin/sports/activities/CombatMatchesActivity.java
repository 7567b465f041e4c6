package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.CombatMatchesAdapter;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fight card of one combat event, which arrives as JSON in the "extra_tournament" extra.
 * Pull-to-refresh reloads it.
 */
public class CombatMatchesActivity extends AppCompatActivity {

    private View progressBar;
    private SwipeRefreshLayout swipeLayout;
    private CombatMatchesAdapter adapter;
    private CombatEvent event;
    private LeagueService leagueService;
    private Call<List<CombatMatch>> requestMatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_details);

        event = JSONObjectCreator.createObject(getIntent().getStringExtra("extra_tournament"), CombatEvent.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(event.Name);
        }

        progressBar = findViewById(R.id.progress_circular);
        swipeLayout = findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this::getMatches);

        RecyclerView view = findViewById(R.id.view_matches);
        view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CombatMatchesAdapter(this, event.TournamentID);
        view.setAdapter(adapter);

        leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
        getMatches();
    }

    private void getMatches() {
        if (requestMatches != null)
            requestMatches.cancel();
        if (!swipeLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);

        requestMatches = leagueService.getCombatMatches(event.TournamentID);
        requestMatches.enqueue(new Callback<List<CombatMatch>>() {
            @Override
            public void onResponse(Call<List<CombatMatch>> call, Response<List<CombatMatch>> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null)
                    adapter.updateWith(response.body());
            }

            @Override
            public void onFailure(Call<List<CombatMatch>> call, Throwable t) {
                if (!call.isCanceled())
                    dismissProgress();
            }
        });
    }

    private void dismissProgress() {
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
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
    protected void onRestart() {
        super.onRestart();
        // A load that onStop canceled left the spinner up; it is started again.
        if (progressBar.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing())
            getMatches();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (requestMatches != null)
            requestMatches.cancel();
    }
}
