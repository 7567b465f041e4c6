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
import dalvilin.sports.adapter.AutoRacingEventDetailsAdapter;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.AutoRacingEventPlayer;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One auto race: its details and the drivers' places. The event arrives as JSON in the "EXTRA_EVENT"
 * extra.
 * Pull-to-refresh reloads it.
 */
public class AutoRacingEventActivity extends AppCompatActivity {

    private View progressBar;
    private SwipeRefreshLayout swipeLayout;
    private AutoRacingEventDetailsAdapter adapter;
    private AutoRacingEvent event;
    private LeagueService leagueService;
    private Call<List<AutoRacingEventPlayer>> requestPlayers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_details);

        event = JSONObjectCreator.createObject(getIntent().getStringExtra("EXTRA_EVENT"), AutoRacingEvent.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(event.Name);
        }

        progressBar = findViewById(R.id.progress_circular);
        swipeLayout = findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this::getPlayers);

        RecyclerView view = findViewById(R.id.view_matches);
        view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AutoRacingEventDetailsAdapter(event);
        view.setAdapter(adapter);

        leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
        getPlayers();
    }

    private void getPlayers() {
        if (requestPlayers != null)
            requestPlayers.cancel();
        if (!swipeLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);

        requestPlayers = leagueService.getAutoRacingEventPlayers(event.TournamentID);
        requestPlayers.enqueue(new Callback<List<AutoRacingEventPlayer>>() {
            @Override
            public void onResponse(Call<List<AutoRacingEventPlayer>> call, Response<List<AutoRacingEventPlayer>> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null)
                    adapter.updateWith(response.body());
            }

            @Override
            public void onFailure(Call<List<AutoRacingEventPlayer>> call, Throwable t) {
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
            getPlayers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (requestPlayers != null)
            requestPlayers.cancel();
    }
}
