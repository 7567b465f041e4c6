/*
 * Shows one player's game-by-game stats by loading a server page into a WebView. The URL is built
 * from the base URL resource, the league and player ids, the league's stats season taken from the
 * stored league list, and a theme suffix.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.League;

/**
 * A player's stats game by game, as a server page. The player arrives in the "playerID" extra
 * and the league id in "leagueID".
 */
public class PlayerStatsScheduleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_stats_schedule);

        // Used below without a null check, so the extra must hold a Player.
        Player player = getIntent().getParcelableExtra("playerID");
        int leagueId = getIntent().getIntExtra("leagueID", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(String.format("%s %s", player.getFirstName(), player.getLastName()));
        }

        League league = SportsApplicationUtils.getLeagueById(LocalStorage.from(this).getLeagues(), leagueId);
        // An id not in the stored leagues sends an empty season parameter.
        String season = league != null ? league.StatsSeason : "";

        WebView webView = findViewById(R.id.webView);
        // JavaScript is switched on so the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Locale.US keeps the %d ids in ASCII digits whatever the device locale, so the query
        // string stays parseable.
        webView.loadUrl(String.format(Locale.US, "%s/PlayerGameStats.aspx?leagueID=%d&playerID=%d&platform=Android&season=%s",
                getString(R.string.webBaseURL), leagueId, player.getPlayerId(), season)
                + SportsUIUtils.buildStringForTheme(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves exactly like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
