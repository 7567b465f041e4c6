/*
 * Lets the user pick players for a favorite or custom team. Each pick is toggled locally at once
 * and then saved to the server through PlayersService. The team arrives in the intent; a TeamID of
 * 0 means it does not yet exist on the server, so the first pick creates it and every held pick is
 * then added under the new id. playerIDArray is the shared state: failed requests roll their local
 * change back, and each server success rewrites the team in the local cache with the new player
 * count. Stopping the screen cancels all pending calls.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.fragments.FindPlayersByNameFragment;
import dalvilin.sports.fragments.FindPlayersByTeamFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportslib.common.interfaces.PlayerDataController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFavoritePlayersActivity extends AppCompatActivity implements PlayerDataController {

    private PlayersService playersService;
    /**
     * Null means the team's id list has not loaded yet; a failed or unsuccessful load, or a new
     * team, sets it to an empty list instead.
     */
    private Call<List<Integer>> requestPlayerIDArray;
    private Call<Void> requestDeletePlayer;
    private Call<Void> requestAddPlayer;
    private Call<Integer> requestAddCustomTeam;
    private LocalStorage localStorage;
    private FrameLayout progressLayout;
    private Team team;
    private List<Integer> playerIDArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_players);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // No up arrow is shown, so the done menu item is the way out.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle(R.string.players_page_add_players);
        }

        team = getIntent().getParcelableExtra("EXTRA_TEAM");

        localStorage = LocalStorage.from(this);
        progressLayout = findViewById(R.id.progressLayout);

        setupTabLayout();

        // A saved team loads its current players first and shows the by-name fragment when they
        // arrive; a new team has none to load.
        if (team.TeamID != 0) {
            fetchPlayerIDArray();
        } else {
            progressLayout.setVisibility(View.GONE);
            playerIDArray = new ArrayList<>();
            showFindPlayersByName();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            // Nothing is saved here, because each pick was already sent when it was toggled.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Retrofit reports a cancelled call through onFailure, where each callback skips its
        // rollback when isCanceled is true.
        if (requestPlayerIDArray != null) requestPlayerIDArray.cancel();
        if (requestDeletePlayer != null) requestDeletePlayer.cancel();
        if (requestAddPlayer != null) requestAddPlayer.cancel();
        if (requestAddCustomTeam != null) requestAddCustomTeam.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // An id load stopped with the activity is started again on return.
        if (playerIDArray == null) fetchPlayerIDArray();
    }

    private void setupTabLayout() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab byNameTab = tabLayout.newTab().setText("by name");
        TabLayout.Tab byTeamTab = tabLayout.newTab().setText("by team");

        tabLayout.addTab(byNameTab);
        tabLayout.addTab(byTeamTab);

        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the by-name tab and position 1 the by-team tab, matching the order
                // they were added.
                if (tab.getPosition() == 0) {
                    showFindPlayersByName();
                } else if (tab.getPosition() == 1) {
                    showFindPlayersByTeam();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        byNameTab.select();
    }

    private void fetchPlayerIDArray() {
        if (playersService == null) {
            playersService = RestClient.getRetrofit(this).create(PlayersService.class);
        } else {
            // Cancelling any earlier id load keeps a late reply from overwriting the newer one.
            if (requestPlayerIDArray != null) requestPlayerIDArray.cancel();
        }

        progressLayout.setVisibility(View.VISIBLE);

        requestPlayerIDArray = playersService.getCustomTeamPlayerIDList(team.TeamID);
        requestPlayerIDArray.enqueue(new Callback<List<Integer>>() {
            @Override
            public void onResponse(Call<List<Integer>> call, Response<List<Integer>> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    playerIDArray = response.body();
                    showFindPlayersByName();
                } else {
                    // An unsuccessful reply leaves an empty list so later picks still have a list
                    // to change, but no fragment is replaced.
                    playerIDArray = new ArrayList<>();
                }
            }

            @Override
            public void onFailure(Call<List<Integer>> call, Throwable t) {
                // A cancel from onStop leaves playerIDArray null, so onRestart loads it again.
                if (!call.isCanceled()) {
                    progressLayout.setVisibility(View.GONE);
                    playerIDArray = new ArrayList<>();
                }
            }
        });
    }

    private void doFragmentTransaction(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        // commitAllowingStateLoss does not throw when the activity state is already saved, which
        // can happen when a network callback lands late. The change may then be lost if the
        // activity is rebuilt from that state.
        transaction.commitAllowingStateLoss();
    }

    private void showFindPlayersByName() {
        String tag = FindPlayersByNameFragment.class.getCanonicalName();
        // An existing fragment is found by its class-name tag and reused rather than built anew.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment == null) {
            fragment = FindPlayersByNameFragment.newInstance(2);
        }

        doFragmentTransaction(fragment, tag);
    }

    private void showFindPlayersByTeam() {
        String tag = FindPlayersByTeamFragment.class.getCanonicalName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment == null) {
            fragment = new FindPlayersByTeamFragment();
        }

        doFragmentTransaction(fragment, tag);
    }

    @Override
    public void selectPlayer(Player player) {
        int playerID = player.getPlayerId();
        // Each tap toggles a player: a held id is removed and deleted on the server, and a new one
        // is added and saved. Example: with [5, 9], tapping 9 leaves [5] and sends a delete; if
        // that call fails, onFailure puts 9 back, giving [5, 9].
        if (playerIDArray.contains(playerID)) {
            // Boxing to Integer makes List.remove drop the element by value; remove(int) would
            // drop the element at that index.
            playerIDArray.remove(Integer.valueOf(playerID));
            deletePlayer(playerID);
        } else {
            playerIDArray.add(playerID);
            if (team.TeamID != 0) {
                addPlayer(playerID);
            } else {
                addTeamAndPlayer(playerID);
            }
        }
    }

    @Override
    public List<Integer> getPlayerIDArray() {
        return playerIDArray;
    }

    @Override
    public void deletePlayer(final int playerID) {
        if (playersService == null) {
            playersService = RestClient.getRetrofit(this).create(PlayersService.class);
        }

        // The server takes the player id as a string here, unlike addCustomTeamPlayer.
        requestDeletePlayer = playersService.deleteCustomTeamPlayers(localStorage.getUserUID(), team.TeamID, String.valueOf(playerID));
        requestDeletePlayer.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    saveTeamToCache(team);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // The contains check keeps the id from being added twice if the user picked it
                // again while the delete was pending.
                if (!call.isCanceled() && !playerIDArray.contains(playerID)) playerIDArray.add(playerID);
            }
        });
    }

    @Override
    public void addPlayer(final int playerID) {
        if (playersService == null) {
            playersService = RestClient.getRetrofit(this).create(PlayersService.class);
        }

        requestAddPlayer = playersService.addCustomTeamPlayer(localStorage.getUserUID(), team.TeamID, playerID);
        requestAddPlayer.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    saveTeamToCache(team);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Rolls back the optimistic add so the list matches the server.
                if (!call.isCanceled()) playerIDArray.remove(Integer.valueOf(playerID));
            }
        });
    }

    @Override
    public void addTeamAndPlayer(final int playerID) {
        if (playersService == null) {
            playersService = RestClient.getRetrofit(this).create(PlayersService.class);
        } else {
            // A creation in flight adds every picked player once the new id comes back.
            if (requestAddCustomTeam != null) return;
        }

        // The team is created in the current league under the name it arrived with.
        requestAddCustomTeam = playersService.addCustomTeam(localStorage.getUserUID(), SportsApplication.getLeague().LeagueID, team.TeamName, true);
        requestAddCustomTeam.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // Cleared in both callbacks so a pick after this reply starts a fresh creation if
                // one is still needed.
                requestAddCustomTeam = null;
                if (response.isSuccessful() && response.body() != null) {
                    // Storing the new id makes later picks in selectPlayer go straight to
                    // addPlayer.
                    team.TeamID = response.body();
                    saveTeamToCache(team);
                    for (Integer id : playerIDArray) addPlayer(id);
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                requestAddCustomTeam = null;
                // No pick can be saved without a team, so all local picks are dropped.
                if (!call.isCanceled()) playerIDArray.clear();
            }
        });
    }

    private void saveTeamToCache(Team team) {
        // Counts the local list, which already holds picks whose requests are still pending.
        team.TotalPlayers = playerIDArray.size();

        // A default team is the one entry kept for its league and replaces that entry outright.
        if (team.DefaultTeam) {
            HashMap<Integer, Team> cacheMap = localStorage.getFavoriteTeamsMap();
            cacheMap.put(team.League, team);
            localStorage.setFavoriteTeamsMap(cacheMap);
        } else {
            HashMap<Integer, List<Team>> cacheMap = localStorage.getCustomTeamsMap();
            List<Team> customTeamPlayers = cacheMap.get(team.League);
            if (customTeamPlayers == null) customTeamPlayers = new ArrayList<>();

            // Custom teams are matched by TeamID. For example, with league 3 holding teams 11 and
            // 12, saving team 12 replaces index 1 and saving team 14 appends it.
            int oldTeamIndex = -1;
            for (int i = 0; i < customTeamPlayers.size(); i++) {
                if (customTeamPlayers.get(i).TeamID == team.TeamID) {
                    oldTeamIndex = i;
                    break;
                }
            }

            if (oldTeamIndex != -1) {
                customTeamPlayers.set(oldTeamIndex, team);
            } else {
                customTeamPlayers.add(team);
            }

            // The map is read, changed and written back whole, so the list must be put back even
            // when it was newly created.
            cacheMap.put(team.League, customTeamPlayers);
            localStorage.setCustomTeamsMap(cacheMap);
        }
    }

}
