/*
 * Shows the matches of one tournament, which arrives as JSON in the launching intent. onCreate
 * decodes the tournament, sets up the toolbar, pull-to-refresh and the list, then calls
 * getMatches. getMatches fetches the tournament's tennis matches through Retrofit and hands them
 * to the adapter. requestMatches holds the one outstanding call: getMatches cancels any earlier
 * one, dismissProgress clears it when the call ends, onStop cancels it and onRestart reloads if it
 * was cancelled. Progress is shown by either the swipe spinner or the separate progress view,
 * never both.
 */
package dalvilin.sports.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.GamesAdapter;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.model.Tournament;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TournamentActivity extends AppCompatActivity
{
    private View progressBar;
    private SwipeRefreshLayout swipeLayout;
    private GamesAdapter adapter;
    /**
     * Non-null while a load is pending, and also after a load was cancelled. dismissProgress
     * resets it to null, so a non-null, cancelled value means a load was interrupted.
     */
    private Call<List<TennisMatch>> requestMatches;

    private Tournament tournament;
    private GamesService gamesService;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_details);

        // Name and TournamentID are read from this object without a null check, so the intent must
        // carry a decodable tournament under this key.
        tournament = JSONObjectCreator.createObject(getIntent().getStringExtra("extra_tournament"), Tournament.class);

        //set the action bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //check for header bar
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            //set title for header bar
            getSupportActionBar().setTitle(tournament.Name);
        }

        progressBar = findViewById(R.id.progress_circular);
        swipeLayout = findViewById(R.id.swipe_container);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_red_dark);
        // A pull reruns the same load; the swipe layout is already refreshing then, so
        // showProgress leaves the progress view hidden.
        swipeLayout.setOnRefreshListener(this::getMatches);

        RecyclerView view = findViewById(R.id.view_matches);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new GamesAdapter(this, true);
        adapter.setItemActionListener(new GamesAdapter.ItemActionListener()
        {
            @Override
            public void onClickEvent(Event event)
            {
                Intent details = new Intent(TournamentActivity.this, GameActivity.class);
                // The cast holds because the adapter is filled only through
                // updateWithTennisMatches. The match id and the whole event as JSON both go to the
                // details screen.
                details.putExtra("EXTRA_TENNIS_MATCH_ID", ((TennisMatch)event).MatchID);
                details.putExtra("EXTRA_EVENT", event.toJson());
                startActivity(details);
            }

            // Long clicks and ad clicks do nothing on this screen.
            @Override
            public void onLongClickEvent(Event event)
            {

            }

            @Override
            public void onClickAd(String toLoad)
            {

            }

            @Override
            public void onClickAdClose(int adID)
            {

            }
        });

        view.setAdapter(adapter);

        getMatches();

    }

    private void getMatches()
    {
        // The service is created on the first load. On later loads (refresh, restart) a pending
        // call is cancelled first, so only the newest response updates the list.
        if(gamesService==null)
        {
            Retrofit retrofit = RestClient.getRetrofit(this);
            gamesService = retrofit.create(GamesService.class);
        }
        else if(requestMatches!=null) {
            requestMatches.cancel();
        }

        showProgress();
        requestMatches = gamesService.getTennisMatchesForTournament(tournament.TournamentID, 1);
        requestMatches.enqueue(new Callback<List<TennisMatch>>()
        {
            @Override
            public void onResponse(Call<List<TennisMatch>> call, Response<List<TennisMatch>> response)
            {
                dismissProgress();
                // An unsuccessful response or an empty body leaves the list as it was; progress is
                // still dismissed.
                if(response.isSuccessful() && response.body()!=null)
                    adapter.updateWithTennisMatches(response.body());

            }

            @Override
            public void onFailure(Call<List<TennisMatch>> call, Throwable t)
            {
                // Cancellation arrives here as a failure. Skipping dismissProgress keeps
                // requestMatches set. For example, leaving mid-load makes onStop cancel, this
                // branch is skipped, and onRestart sees a cancelled call and loads again.
                if(!call.isCanceled())
                    dismissProgress();
            }
        });
    }

    private void showProgress() {
        //only show the progress bar if the swipe layout isn't already refreshing
        if(!swipeLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        // Clearing the call marks that no load is outstanding, so onRestart will not reload.
        requestMatches = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

        // A load cancelled in onStop left requestMatches set, so start it again.
        if(requestMatches!=null && requestMatches.isCanceled())
            getMatches();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        if(requestMatches!=null)
            requestMatches.cancel();
    }
}
