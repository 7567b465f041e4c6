/*
 * Shows a baseball game's lineups in two tabs fed by one request. launch puts the game as JSON in
 * the intent; onCreate decodes it for the title and pager, then fetches the lineups by GameID and
 * publishes the result through a LiveData the pages reach through getLineups. Up simply finishes
 * the screen.
 */
package dalvilin.sports.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;
import dalvilin.sports.adapter.LineupPagerAdapter;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A baseball game's announced lineups: the away team's page, then the home team's. The pages read
 * the lineups from {@link #getLineups()}.
 */
public class LineupActivity extends AppCompatActivity {

    /**
     * Holds the latest lineup response. A page that starts observing after the answer arrived
     * still receives the stored value, so pages need not be ready before the request returns.
     */
    private final MutableLiveData<BaseballGameStats> lineups = new MutableLiveData<>();
    private Call<BaseballGameStats> requestLineups;

    /**
     * Pairs with onCreate: both use the EXTRA_EVENT key, so the game travels as JSON.
     */
    public static void launch(Context context, Game game) {
        Intent intent = new Intent(context, LineupActivity.class);
        intent.putExtra("EXTRA_EVENT", game.toJson());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineup);

        Game game = Game.fromJson(getIntent().getStringExtra("EXTRA_EVENT"));

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(game.AwayTeamAbbrev + " @ " + game.HomeTeamAbbrev);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.view_pager);
        // The pager is built before the request, so the tabs show at once and fill in when the
        // LiveData gets a value.
        viewPager.setAdapter(new LineupPagerAdapter(getSupportFragmentManager(), game));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        requestLineups = RestClient.getRetrofit(this).create(GamesService.class).getBaseballGameLineups(game.GameID);
        requestLineups.enqueue(new Callback<BaseballGameStats>() {
            @Override
            public void onResponse(@NonNull Call<BaseballGameStats> call, @NonNull Response<BaseballGameStats> response) {
                // A successful response is published even with a null body; a failure publishes
                // nothing, leaving observers without a value.
                if (response.isSuccessful())
                    lineups.setValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<BaseballGameStats> call, @NonNull Throwable t) {
            }
        });
    }

    public LiveData<BaseballGameStats> getLineups() {
        return lineups;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending lineup request once the screen is gone, so the callback no longer sets
        // the LiveData.
        requestLineups.cancel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
