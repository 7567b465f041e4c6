/*
 * Drives the app's system-started services and its ad banner adapter under Robolectric, then
 * checks what each one leaves behind: notifications, stored registration state, watch replies, the
 * podcast player's shown time and ad failure codes. setUp runs AppHost.server() and then builds a
 * new process with a stored user id. Services are built with Robolectric and started by hand.
 * Answers that arrive later are awaited with AppHost.waitFor, which hands back the value its
 * lambda produced.
 */
package dalvilin.sports.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.wearable.WatchLink;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.CustomAdBanner;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.Podcast;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;

/** The services the system starts, as it starts them. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        app = AppHost.newProcess();
        LocalStorage.from(app).setUserUID("picks-system-user");
    }

    /**
     * Builds the messaging service with the given intent, then runs onCreate and onStartCommand
     * with flags 0 and start id 1, the way the system does when it delivers an intent.
     */
    private void deliver(Intent intent) {
        Robolectric.buildService(SportsFcmListenerService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensItsGame() {
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        push.putExtra("alert", "Final: Boston 101, Miami 99");
        // The game id travels as the string "1004", but the opened intent must carry it as the int
        // 1004, so the service converts it on the way.
        push.putExtra("gameID", "1004");
        deliver(push);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must exist, so get(0) below is the one this push made.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Final: Boston 101, Miami 99", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is a PendingIntent, and its shadow exposes the intent it wraps, which
        // must target the game screen with the converted id.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(GameActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1004, open.getIntExtra("gameID", 0));
    }

    @Test
    public void aNewPushTokenIsRegisteredWithTheServer() throws Exception {
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN);
        token.putExtra("token", "token-1");
        deliver(token);

        // The registration finishes later, so the test polls until a cache time above zero is
        // stored instead of asserting at once.
        AppHost.waitFor("the registration time", () -> LocalStorage.from(app).getRegIdCacheTime() > 0);
    }

    @Test
    public void aWatchAskingForTheLeagueGetsItOnTheSamePath() throws Exception {
        League nba = new League();
        nba.LeagueID = 4;
        SportsApplication.setLeague(nba);
        // SENT is shared between tests, and clearing it makes entry 0 this test's reply.
        WatchLink.SENT.clear();

        WearMessageService service = Robolectric.buildService(WearMessageService.class).create().get();
        // The message has a null payload, and the reply must go back to the asking node on the
        // same path.
        service.onMessageReceived(WatchLink.message("watch-1", "/league", null));

        WatchLink.Sent reply = AppHost.waitFor("the reply", () -> WatchLink.SENT.isEmpty() ? null : WatchLink.SENT.get(0));
        assertEquals("watch-1", reply.nodeId);
        assertEquals("/league", reply.path);
        // The reply body is UTF-8 JSON of the league set above, so its id 4 appears as
        // "LeagueID":4.
        assertTrue(new String(reply.data, StandardCharsets.UTF_8).contains("\"LeagueID\":4"));
    }

    @Test
    public void aWatchAskingForTodaysGamesWithNoPayloadGetsThem() throws Exception {
        League nba = new League();
        nba.LeagueID = 4;
        SportsApplication.setLeague(nba);
        WatchLink.SENT.clear();

        WearMessageService service = Robolectric.buildService(WearMessageService.class).create().get();
        // Same setup as the league request, but on the games path with a null payload, and only
        // the reply path is checked.
        service.onMessageReceived(WatchLink.message("watch-1", "/games", null));

        WatchLink.Sent reply = AppHost.waitFor("the reply", () -> WatchLink.SENT.isEmpty() ? null : WatchLink.SENT.get(0));
        assertEquals("/games", reply.path);
    }

    /** From the game screen: play on the game's podcast card starts the player, whose notification and card follow it. */
    @Test
    public void playOnAGamesPodcastCardStartsThePlayerThatTheNotificationAndTheCardFollow() throws Exception {
        GamesService games = RestClient.getRetrofit(app).create(GamesService.class);
        // Takes the first game returned for the arguments "games", 4 and 0, then that game's first
        // podcast; either list being empty makes get(0) throw.
        Game game = games.getGames("games", 4, 0).execute().body().get(0);
        Podcast podcast = games.getGamePodcasts(game.GameID).execute().body().get(0);
        // Registers the podcast URL with the media player shadow as 60,000 ms long with no
        // preparation delay, so the player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse(podcast.getAudioURL())), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        GameActivity screen = Robolectric.buildActivity(GameActivity.class, new Intent(app, GameActivity.class).putExtra("gameID", game.GameID)).setup().get();

        AppHost.waitFor("the podcast card", () -> screen.findViewById(R.id.view_play).isShown() ? true : null);
        screen.findViewById(R.id.view_play).performClick();
        // Robolectric only records a started service, so the test reads its intent, checks the
        // audio and duration extras, and starts the player itself.
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(podcast.getAudioURL(), play.getStringExtra("audio"));
        assertEquals(podcast.getDuration(), play.getLongExtra("duration", 0));
        Robolectric.buildService(PodcastPlayerService.class, play).create().startCommand(0, 1);
        // Advancing the main looper five seconds plays five seconds of the clip, so the card's
        // elapsed label reads 00:00:05 and its remaining label equals the notification text with a
        // leading minus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(podcast.getTitle(), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("00:00:05", ((TextView) screen.findViewById(R.id.tv_duration_left)).getText().toString());
        assertEquals("-" + notification.extras.getString(Notification.EXTRA_TEXT), ((TextView) screen.findViewById(R.id.tv_duration_right)).getText().toString());
    }

    /** Each network's request is sent (Smaato's needs the manifest's ad space id) and ends as AdMob's no-fill. */
    @Test
    public void anAmazonOrSmaatoBannerThatDoesNotFillIsReportedAsNoFill() throws Exception {
        for (String network : new String[]{"Amazon", "Smaato"}) {
            // -100 is a sentinel that no listener call sets, so the wait ends only once
            // onAdFailedToLoad has reported a code.
            int[] failure = {-100};
            // A dynamic proxy stands in as the listener: every call returns null, and only
            // onAdFailedToLoad's first argument is kept.
            CustomEventBannerListener listener = (CustomEventBannerListener) java.lang.reflect.Proxy.newProxyInstance(
                    getClass().getClassLoader(), new Class[]{CustomEventBannerListener.class}, (proxy, method, args) -> {
                        if (method.getName().equals("onAdFailedToLoad"))
                            failure[0] = (Integer) args[0];
                        return null;
                    });
            // Requests a standard banner with a null server parameter and empty extras, passing
            // the network name as the label argument.
            new CustomAdBanner().requestBannerAd(app, listener, network, AdSize.BANNER, null, new Bundle());

            AppHost.waitFor(network + "'s failure", () -> failure[0] != -100);
            // 3 is the Mobile Ads no-fill code, and the network name serves as the assertion
            // message.
            assertEquals(network, 3, failure[0]);
        }
    }
}
