/*
 * Builds the game screen from an event carried in the launching intent or fetched by id, then
 * drives its pager, title and podcast card. onCreate picks the route: a tennis match or game
 * decoded from EXTRA_EVENT goes straight to showEvent, while a bare id goes through loadGame and
 * reaches showEvent only when the server answers; missing data or a failed fetch closes the
 * screen. showEvent stores the event that updateTitle reads, builds the tabs and, for a Game,
 * starts loadPodcast, whose first result is what playClicked hands to the player service. EventBus
 * subscriptions, registered between onStart and onStop, keep the card in step with the player and
 * the title in step with refreshed game data.
 */
package dalvilin.sports.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.adapter.GamePagerAdapter;
import dalvilin.sports.events.EventsPlayer;
import dalvilin.sports.service.PodcastPlayerService;
import dalvilin.sports.views.GameDetailsPodcastView;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.Podcast;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The game screen: a tab per page of GamePagerAdapter. The event comes as JSON in EXTRA_EVENT with
 * "gameID" or "EXTRA_TENNIS_MATCH_ID"; a bare "gameID" is loaded from the server first. A game's
 * first podcast shows in a card that plays it through PodcastPlayerService.
 */
public class GameActivity extends AppCompatActivity implements GameDetailsPodcastView.PlayerControlsListener {

    /**
     * The event on screen, null until showEvent runs; onGameUpdated later replaces it with the
     * refreshed game.
     */
    private Event event;
    private MaterialToolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Kept so onDestroy can cancel the fetch; stays null when the event came in the intent.
     */
    private Call<Game> requestGame;
    private GameDetailsPodcastView podcastView;
    /**
     * Set only when the podcast request returns a non-empty list; playClicked reads it.
     */
    private Podcast podcast;
    /**
     * Stays null for a tennis match, since only games request podcasts.
     */
    private Call<List<Podcast>> requestPodcasts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        podcastView = findViewById(R.id.podcast_view);
        podcastView.setPlayerControlsListener(this);

        // Pages with pull-to-refresh allow it only while the app bar is fully expanded.
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses, so
        // an offset of -40 posts false and a return to 0 posts true; an event goes out on every
        // offset change.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, verticalOffset) ->
                EventBus.getDefault().post(new EventsUI.EventSwipeRefresh(verticalOffset == 0)));

        // An intent with no extras gets an empty Bundle, so each lookup below returns its default
        // and the last branch closes the screen.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // -1 marks an absent id in both id lookups.
        int gameID = extras.getInt("gameID", -1);
        String eventJson = extras.getString("EXTRA_EVENT");

        // The tennis id is tested first, so an intent carrying both ids and JSON is read as a
        // TennisMatch. A game id with JSON needs no request, an id without JSON is fetched, and
        // anything else closes the screen.
        if (extras.getInt("EXTRA_TENNIS_MATCH_ID", -1) != -1 && eventJson != null) {
            showEvent(TennisMatch.fromJson(eventJson));
        } else if (gameID != -1 && eventJson != null) {
            showEvent(Game.fromJson(eventJson));
        } else if (gameID != -1) {
            loadGame(gameID);
        } else {
            finish();
        }
    }

    /**
     * Asynchronous: the pager stays empty until onResponse calls showEvent, and an error status or
     * an empty body closes the screen.
     */
    private void loadGame(int gameID) {
        requestGame = RestClient.getRetrofit(this).create(GamesService.class).getGame(gameID, null, null);
        requestGame.enqueue(new Callback<Game>() {
            @Override
            public void onResponse(@NonNull Call<Game> call, @NonNull Response<Game> response) {
                if (response.isSuccessful() && response.body() != null)
                    showEvent(response.body());
                else
                    finish();
            }

            @Override
            public void onFailure(@NonNull Call<Game> call, @NonNull Throwable t) {
                // Cancelling in onDestroy also lands here; the isCanceled check keeps that case
                // from calling finish on a screen already being destroyed.
                if (!call.isCanceled())
                    finish();
            }
        });
    }

    /**
     * Sets the adapter and lets setupWithViewPager build the tabs from the adapter's pages; the
     * event is stored first because updateTitle reads the field.
     */
    private void showEvent(Event event) {
        this.event = event;
        updateTitle();
        viewPager.setAdapter(new GamePagerAdapter(getSupportFragmentManager(), this, event));
        tabLayout.setupWithViewPager(viewPager);
        // A TennisMatch has no podcast lookup, so its card is never set up.
        if (event instanceof Game)
            loadPodcast(((Game) event).GameID);
    }

    /**
     * An error, a failure or an empty list leaves the card untouched and podcast unset.
     */
    private void loadPodcast(int gameID) {
        requestPodcasts = RestClient.getRetrofit(this).create(GamesService.class).getGamePodcasts(gameID);
        requestPodcasts.enqueue(new Callback<List<Podcast>>() {
            @Override
            public void onResponse(@NonNull Call<List<Podcast>> call, @NonNull Response<List<Podcast>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    // Only the first podcast is used; with three returned, the card shows index 0.
                    podcast = response.body().get(0);
                    podcastView.setupWithPodcast(podcast);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Podcast>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Playback starts by handing the podcast's audio URL, duration and title to
     * PodcastPlayerService as intent extras; play/pause and seeking afterwards go over EventBus
     * instead.
     */
    @Override
    public void playClicked() {
        Intent intent = new Intent(this, PodcastPlayerService.class);
        intent.putExtra("audio", podcast.getAudioURL());
        intent.putExtra("duration", podcast.getDuration());
        intent.putExtra("title", podcast.getTitle());
        startService(intent);
    }

    @Override
    public void playPauseClicked() {
        EventBus.getDefault().post(new EventsPlayer.OnPlayPauseClicked());
    }

    @Override
    public void onSeek(int position) {
        EventBus.getDefault().post(new EventsPlayer.OnSeek(position));
    }

    @Override
    public void visitWebsiteClicked() {
    }

    /**
     * Posted by the player service on every change of its player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerUpdated(EventsPlayer.UpdateViewsState state) {
        // Duration and current position are cast to int for the view; the buffered position is
        // passed as it comes.
        podcastView.updateViewsState(state.isPlaying(), (int) state.getDuration(), (int) state.getCurrentPosition(), state.getBufferedPosition());
    }

    private void updateTitle() {
        if (event instanceof Game) {
            // The title is away @ home, e.g. "AAA @ BBB". With AwayScore 3, HomeScore 5 and Period
            // "Q4" the subtitle reads "3 - 5  Q4", and a null Period leaves the two spaces at the
            // end.
            Game game = (Game) event;
            setTitle(game.AwayTeamAbbrev + " @ " + game.HomeTeamAbbrev);
            // The score shows once the game has started.
            if (game.Status != null && game.Status != 1)
                toolbar.setSubtitle(String.format(Locale.getDefault(), "%d - %d  %s", game.AwayScore, game.HomeScore, game.Period != null ? game.Period : ""));
        } else if (event instanceof TennisMatch) {
            TennisMatch match = (TennisMatch) event;
            // Tennis titles join the two players' last names with " - "; any other event type
            // leaves the title as it is.
            setTitle(match.Player1ALastName + " - " + match.Player2ALastName);
        }
    }

    /**
     * Posted after each refresh of the info page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameUpdated(EventsUI.OnGameUpdated onGameUpdated) {
        // A null game is ignored. The pager keeps the adapter built from the earlier event; only
        // the title and subtitle follow the refresh.
        if (onGameUpdated.getGame() != null) {
            event = onGameUpdated.getGame();
            updateTitle();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so each start registers once and each stop undoes
        // it.
        ApplicationUtils.registerEventBus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationUtils.unregisterEventBus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either request may never have been made, hence the null checks: a game from the intent
        // skips requestGame, and a tennis match skips requestPodcasts.
        if (requestGame != null)
            requestGame.cancel();
        if (requestPodcasts != null)
            requestPodcasts.cancel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up takes the same path as Back, including the task-root handling below.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Opened from a widget or a notification the screen is the task's root: leave to the main screen.
        if (isTaskRoot() && getSupportFragmentManager().getBackStackEntryCount() == 0)
            startActivity(new Intent(this, MainActivity.class));
        // Runs in both cases: with a fragment on the back stack it pops that, which is why the
        // check above opens MainActivity only when no fragment remains to pop.
        super.onBackPressed();
    }
}
