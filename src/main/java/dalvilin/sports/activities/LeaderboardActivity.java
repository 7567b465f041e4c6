/*
 * Shows one golf tournament's leaderboard: the JSON extra is decoded here only for the toolbar
 * title, and the same string goes unchanged to LeaderboardFragment.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import dalvilin.sports.R;
import dalvilin.sports.fragments.LeaderboardFragment;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

/**
 * The leaderboard of one golf tournament, which arrives as JSON in the "extra_tournament" extra.
 */
public class LeaderboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        String tournamentJson = getIntent().getStringExtra("extra_tournament");
        GolfTournament tournament = JSONObjectCreator.createObject(tournamentJson, GolfTournament.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(tournament.Name);
        }

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment with its state, which a second replace would discard.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, LeaderboardFragment.newInstance(tournamentJson))
                    .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow arrives as android.R.id.home and is handled as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
