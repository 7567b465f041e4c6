package dalvilin.sports.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.PlayersSectionAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Removes players from a tracked team ("EXTRA_TEAM"): tapping a player marks or unmarks him,
 * "done" removes the marked ones and closes. The tracker reloads its teams when it resumes.
 */
public class FTEditPlayersActivity extends AppCompatActivity {

    private Team team;
    private PlayersService playersService;
    private PlayersSectionAdapter adapter;
    private final List<Integer> removedPlayerIDs = new ArrayList<>();
    private View progressBar;
    private Call<List<Player>> requestPlayers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_edit_players);

        team = getIntent().getParcelableExtra("EXTRA_TEAM");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.players_page_remove_players);
            getSupportActionBar().setSubtitle(team.TeamName);
        }

        progressBar = findViewById(R.id.progress_circular);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        // Screen type 3 marks the players to remove in red.
        adapter = new PlayersSectionAdapter(3);
        adapter.setPlayerIDArray(removedPlayerIDs);
        adapter.setItemClickListener(player -> {
            Integer playerID = player.getPlayerId();
            if (!removedPlayerIDs.remove(playerID))
                removedPlayerIDs.add(playerID);
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);

        playersService = RestClient.getRetrofit(this).create(PlayersService.class);
        requestPlayers = playersService.getCustomTeamPlayers(team.TeamID);
        requestPlayers.enqueue(new Callback<List<Player>>() {
            @Override
            public void onResponse(Call<List<Player>> call, Response<List<Player>> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null)
                    adapter.updateWith(response.body());
            }

            @Override
            public void onFailure(Call<List<Player>> call, Throwable t) {
                if (!call.isCanceled())
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            removePlayers();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void removePlayers() {
        if (removedPlayerIDs.isEmpty()) {
            finish();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        playersService.deleteCustomTeamPlayers(LocalStorage.from(this).getUserUID(), team.TeamID,
                TextUtils.join(",", removedPlayerIDs)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful())
                    finish();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestPlayers != null)
            requestPlayers.cancel();
    }
}
