/*
 * Plays podcast audio in the background as a started Android service. It drives a PlayerController
 * and mirrors its state into a media session, a media-style notification and EventBus view-state
 * events. onStartCommand reads the stream URL, duration and title from the intent extras and then
 * creates or reloads the player. Play and pause requests arrive either as EventBus events from the
 * app's views or as media session transport callbacks, and both kinds run through startPlayback
 * and pausePlayback. Audio focus changes pause, duck or resume playback, and while the player is
 * neither idle nor ended a self-reposting handler runnable publishes progress about once per
 * second.
 */
package dalvilin.sports.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dalvilin.sports.R;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.events.EventsPlayer;
import dalvilin.sports.utilities.PlayerController;
import dalvilin.sports.utilities.PlayerMediaCallback;
import dalvilin.sports.utilities.SportsApplicationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class that provides podcast background audio capabilities to the app.
 */
public class PodcastPlayerService extends Service implements PlayerMediaCallback
{
    /**
     * Fixed id, so each notify replaces the same notification and stopPlayerSession can cancel
     * exactly that one.
     */
    private static final int NOTIFICATION_ID = 12355;

    /**
     * Created lazily by scheduledUpdate and null until then, so every caller checks it before
     * removing callbacks.
     */
    private Handler handlerProgressUpdate;

    /**
     * Calls scheduledUpdate, which posts this same runnable again, forming the progress loop.
     */
    private final Runnable actionProgressUpdate = new Runnable() {
        public void run() {
            scheduledUpdate();
        }
    };

    private Handler handlerAudioFocus = new Handler();

    /**
     * Posted 30 seconds after a permanent focus loss as a second pause of the player.
     * clearAudioFocusCallback removes it when the user plays, seeks or skips before it fires.
     */
    private Runnable actionDelayedPause = new Runnable() {
        @Override
        public void run() {
            if (playerController != null) {
                playerController.pause();
            }
        }
    };

    private PlayerController playerController;
    private BecomingNoisyReceiver noisyAudioStreamReceiver;
    private IntentFilter noisyIntentFilter;
    private AudioManager audioManager;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Static so that MediaReceiver, a static nested class with no service instance, can reach the
     * session. It is replaced in each onCreate and cleared in onDestroy.
     */
    private static MediaSessionCompat mediaSession;
    private PlaybackStateCompat.Builder stateBuilder;

    /**
     * Compared against incoming requests in stopServiceIfNotSameTrack to decide whether the
     * current session survives.
     */
    private String podcastStream;
    /**
     * Shown as the notification time only while no player exists. Once a controller exists, the
     * remaining time is read from it instead.
     */
    private long podcastDuration;
    private String podcastTitle;

    /**
     * Volume saved just before ducking, and written back on focus gain only when the last loss was
     * a duckable one.
     */
    private float volume = 0.0f;

    /**
     * Last focus change seen, which lets the AUDIOFOCUS_GAIN branch know whether a duck must be
     * undone.
     */
    private int lastState;
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                lastState = AudioManager.AUDIOFOCUS_LOSS;

                // pausePlayback also abandons focus, unregisters the noisy receiver and stops
                // progress updates, so this loss ends the focus request entirely.
                pausePlayback();

                handlerAudioFocus.postDelayed(actionDelayedPause, TimeUnit.SECONDS.toMillis(30));
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                lastState = AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;

                // A transient loss only pauses and keeps the focus request, so the system can
                // later send AUDIOFOCUS_GAIN and the branch below restarts playback.
                if (playerController != null) {
                    playerController.pause();
                }
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                lastState = AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;

                if (playerController != null) {
                    // Saves the current level before lowering it to 0.1, so gain can restore the
                    // user's own volume rather than a fixed one.
                    volume = playerController.getVolume();
                    playerController.setVolume(0.1f);
                }
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (playerController != null) {
                    // Volume is touched only after a duck. A transient pause never changed it.
                    if (lastState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                        playerController.setVolume(volume);
                    }
                }

                lastState = AudioManager.AUDIOFOCUS_GAIN;

                // Any gain restarts a stopped player, whatever the kind of the previous loss.
                if (playerController != null) {
                    if (!playerController.isPlaying()) {
                        playerController.start();
                    }
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients must start the service with an intent.
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Registration lets the @Subscribe methods receive events. It is undone in onDestroy.
        SportsApplicationUtils.registerEventBus(this);

        initializeMediaSession();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Initialize the player controller.
        if (intent != null && intent.getExtras() != null) {
            // Missing extras give null for the strings and 0 for the duration.
            podcastStream = intent.getExtras().getString("audio");
            podcastDuration = intent.getExtras().getLong("duration");
            podcastTitle = intent.getExtras().getString("title");

            // Reactivates the session, because stopPlayerSession deactivates it without releasing
            // it.
            if (mediaSession != null) {
                mediaSession.setActive(true);
            }

            initPlayer();
        }

        // With START_STICKY the system may restart the service with a null intent. The guard above
        // then leaves the player untouched.
        return START_STICKY;
    }

    // Creates the player on first use, otherwise reloads the source once the player is initialized.
    private void initPlayer() {
        // On first start this creates the controller with this service as its callback and fetches
        // the AudioManager. hasAudioFocus returns false until that has happened.
        if (playerController == null) {
            playerController = new PlayerController(this);
            playerController.setPlayerMediaCallback(this);

            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            playerController.updateSource(podcastStream, true);

            updatePlayerUI();
            scheduledUpdate();
        }
        else {
            // With an existing controller, the source is reloaded only when it reports being
            // initialized. The stored extras above change either way.
            if (playerController.isInitialized()) {
                playerController.updateSource(podcastStream, true);

                updatePlayerUI();
                scheduledUpdate();
            }
        }
    }

    private void initializeMediaSession() {
        // The filter and receiver are built once here. startPlayback registers the receiver and
        // pause or stop unregisters it.
        noisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        noisyAudioStreamReceiver = new BecomingNoisyReceiver();

        // Create a MediaSessionCompat.
        mediaSession = new MediaSessionCompat(this, PodcastPlayerService.class.getCanonicalName());

        // Enable callbacks from MediaButtons and TransportControls.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Do not let MediaButtons restart the player when the app is not visible.
        mediaSession.setMediaButtonReceiver(null);

        // Set an initial PlaybackState with ACTION_PLAY, so media buttons can start the player.
        stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(
                        PlaybackStateCompat.ACTION_PLAY_PAUSE |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_SEEK_TO);

        // The initial state carries only the allowed actions and no playing or paused state.
        mediaSession.setPlaybackState(stateBuilder.build());

        // SessionCallback has methods that handle callbacks from a media controller.
        mediaSession.setCallback(new SessionCallback());

        // Set the session active  (and update metadata and state)
        mediaSession.setActive(true);
    }

    /**
     * Translates player states into session states, recording the position at normal speed. Ready
     * with playWhenReady means playing and restarts the progress loop, ready without it means
     * paused, and ended means stopped and gives up audio focus. Any other state, such as idle or
     * buffering, leaves the session and notification as they were.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState, long position)
    {
        // Player playback states: 3 = ready, 4 = ended.
        if (playbackState == 3 && playWhenReady) {
            stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, position, 1f);

            updateMediaNotification();

            scheduledUpdate();
        }
        else if (playbackState == 3) {
            stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, position, 1f);

            updateMediaNotification();
        }
        else if (playbackState == 4) {
            stateBuilder.setState(PlaybackStateCompat.STATE_STOPPED, position, 1f);

            audioManager.abandonAudioFocus(afChangeListener);

            updateMediaNotification();
        }
    }

    /**
     * Pushes the builder's current state to the session and rebuilds the notification.
     * updatePlayerUI calls this, so every UI refresh also reposts the notification.
     */
    private void updateMediaNotification() {
        mediaSession.setPlaybackState(stateBuilder.build());

        showNotification(stateBuilder.build());
    }

    /**
     * Method that will handle whenever the user wants to play or pause the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayPauseClicked(EventsPlayer.OnPlayPauseClicked event) {
        // Events that arrive before any player exists are ignored.
        if (playerController != null) {
            if (playerController.isPlaying()) {
                pausePlayback();
            }
            else {
                // Cancels a pending delayed pause so it cannot stop playback the user has just
                // resumed.
                clearAudioFocusCallback();

                // startPlayback does nothing when audio focus is refused, though the UI is still
                // refreshed below.
                startPlayback();
            }

            updatePlayerUI();
        }
    }

    /**
     * Method that will handle when the user wants to seek to a given position in the audio.
     * @param event the event to handle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeek(EventsPlayer.OnSeek event) {
        if (playerController != null) {
            playerController.seekTo(event.getPosition());

            updatePlayerUI();
        }
    }

    /**
     * Method that will handle whenever the service should be stopped
     * @param event EventsPlayer event that happens
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopService(EventsPlayer.StopPlayerService event) {
        stopPlayerSession();
    }

    /**
     * Method that will stop the service when a different track than the current one is requested
     * @param event EventsPlayer event that happens
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopServiceIfNotSameTrack(EventsPlayer.StopPlayerServiceIfNotSameTrack event) {
        if (playerController != null) {
            // A request for the same URL keeps the current session running, while any other URL
            // releases the player and clears the notification.
            if (!event.getAudio().equals(podcastStream)) {
                stopPlayerSession();
            }
        }
    }

    /**
     * Method that will update the player user interface, by using event bus to notify any subscribers,
     * and schedule the next progress update while the player is active.
     */
    private void scheduledUpdate() {
        updatePlayerUI();

        // Read before the state checks, because it sets the delay that aligns ticks to whole
        // seconds.
        long currentPosition = playerController == null ? 0 : playerController.getCurrentPosition();

        if (handlerProgressUpdate != null) {
            // Removing the queued runnable first keeps at most one progress update pending, even
            // though several paths call this method.
            handlerProgressUpdate.removeCallbacks(actionProgressUpdate);
        }

        // Player playback states: 1 = idle, 3 = ready, 4 = ended.
        int playbackState = playerController == null ? 1 : playerController.getPlaybackState();

        // The loop ends when there is no controller, which counts as idle, or when the player is
        // idle or ended. In the other states playerController is non-null here.
        if (playbackState != 1 && playbackState != 4) {
            long delayMs;

            if (playerController.isPlaying() && playbackState == 3) {
                // Aims the next tick at the next whole second of playback. At 12,350 ms the delay
                // is 650 ms. At 12,900 ms it would be 100 ms, which is under 200, so it becomes
                // 1,100 ms and lands on 14,000 instead of ticking twice in quick succession.
                delayMs = 1000 - (currentPosition % 1000);
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                // Paused or buffering players are polled at a flat one-second interval.
                delayMs = 1000;
            }

            if (handlerProgressUpdate == null) {
                handlerProgressUpdate = new Handler();
            }

            handlerProgressUpdate.postDelayed(actionProgressUpdate, delayMs);
        }
    }

    /**
     * Maps media session transport controls, such as those from the notification button or a
     * headset, onto the same helpers the EventBus handlers use.
     */
    private class SessionCallback extends MediaSessionCompat.Callback
    {
        @Override
        public void onPlay() {
            clearAudioFocusCallback();

            startPlayback();
        }

        @Override
        public void onPause() {
            pausePlayback();
        }

        @Override
        public void onSkipToPrevious() {
            clearAudioFocusCallback();

            if (playerController != null) {
                // Previous restarts the current episode from the beginning, since there is no
                // track list.
                playerController.seekTo(0);
            }

            updatePlayerUI();
        }

        @Override
        public void onSkipToNext() {
            // There is no next track, so this only cancels a pending delayed pause.
            super.onSkipToNext();

            clearAudioFocusCallback();
        }

        @Override
        public void onSeekTo(long pos) {
            clearAudioFocusCallback();

            if (playerController != null) {
                // The position is narrowed to int, so it must stay below Integer.MAX_VALUE
                // milliseconds.
                playerController.seekTo((int) pos);
            }

            updatePlayerUI();
        }
    }

    private void showNotification(PlaybackStateCompat state) {
        // A null state cancels every notification of the app instead of building one.
        if (state == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }

            return;
        }

        String channel = "Sports Alerts podcast";
        String notificationChannel = channel + " notifications";
        // Runs on every refresh. Creating a channel whose id already exists does not change the
        // importance it was first given.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notifChannel = new NotificationChannel(channel, notificationChannel, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notifManager != null) {
                notifManager.createNotificationChannel(notifChannel);
            }
        }

        builder = new NotificationCompat.Builder(this, channel);

        int iconId;
        String title;

        // The icon and label show the action the button will perform: pause while playing, play
        // otherwise.
        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            iconId = R.drawable.ic_pause_white_24dp;
            title = "Pause";
        }
        else {
            iconId = R.drawable.ic_play_arrow_white_24dp;
            title = "Play";
        }

        // The button's pending intent carries a play/pause media button event, which is routed
        // back into the session's callback.
        NotificationCompat.Action playButton = new NotificationCompat.Action(
                iconId, title,
                MediaButtonReceiver.buildMediaButtonPendingIntent(this,
                        PlaybackStateCompat.ACTION_PLAY_PAUSE));

        Intent intent = new Intent(this, MainActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        int durationVideo;

        // The text shows remaining time, which is duration minus position. For example 3,725,000
        // ms remaining is formatted below as 01:02:05.
        if (playerController == null) {
            durationVideo = (int) podcastDuration;
        }
        else {
            durationVideo = (int) (playerController.getDuration() - playerController.getCurrentPosition());
        }

        // Hours are not wrapped at 24. Minutes and seconds are the remainders after the larger
        // units are taken away.
        String hmsVideo = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(durationVideo),
                TimeUnit.MILLISECONDS.toMinutes(durationVideo) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(durationVideo)),
                TimeUnit.MILLISECONDS.toSeconds(durationVideo) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationVideo)));

        builder.setContentTitle(podcastTitle)
                .setContentText(hmsVideo)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.whistle)
                .addAction(playButton)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setOngoing(state.getState() == PlaybackStateCompat.STATE_PLAYING);

        Bitmap iconBip = BitmapFactory.decodeResource(getResources(), R.drawable.btb_logo);
        builder.setLargeIcon(iconBip);
        // Compact view shows action index 0, which is the play/pause button, the only action
        // added.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.getSessionToken())
                .setShowActionsInCompactView(0));

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private class BecomingNoisyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires when audio output is about to become noisy, for example when headphones are
            // unplugged. This path pauses directly, without abandoning focus or unregistering.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                if (playerController != null) {
                    playerController.pause();
                }
            }
        }
    }

    public static class MediaReceiver extends BroadcastReceiver {
        /**
         * A public no-argument constructor lets the system instantiate this receiver from the
         * manifest.
         */
        public MediaReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MediaButtonReceiver.handleIntent(mediaSession, intent);
        }
    }

    private void clearAudioFocusCallback() {
        if (handlerAudioFocus != null) {
            handlerAudioFocus.removeCallbacks(actionDelayedPause);
        }
    }

    private void startPlayback() {
        if (hasAudioFocus()) {
            // Registered on each start. pausePlayback and stopPlayerSession unregister it and
            // catch the IllegalArgumentException thrown when it is not registered.
            registerReceiver(noisyAudioStreamReceiver, noisyIntentFilter);

            if (playerController != null) {
                playerController.start();
            }

            scheduledUpdate();
        }
    }

    private void pausePlayback() {
        if (playerController != null) {
            playerController.pause();
        }

        updatePlayerUI();

        // Pause can happen without a prior start, for example on a focus loss, in which case
        // unregistering throws.
        try {
            unregisterReceiver(noisyAudioStreamReceiver);
        }
        catch (IllegalArgumentException exc) {
            exc.printStackTrace();
        }

        if (audioManager != null) {
            audioManager.abandonAudioFocus(afChangeListener);
        }

        if (handlerProgressUpdate != null) {
            handlerProgressUpdate.removeCallbacks(actionProgressUpdate);
        }
    }

    /**
     * Tears down playback but keeps the service and the session object, which is only deactivated
     * here. onDestroy releases it.
     */
    private void stopPlayerSession() {
        try {
            unregisterReceiver(noisyAudioStreamReceiver);
        }
        catch (IllegalArgumentException ignored) {}

        if (audioManager != null) {
            audioManager.abandonAudioFocus(afChangeListener);
        }

        if (handlerProgressUpdate != null) {
            handlerProgressUpdate.removeCallbacks(actionProgressUpdate);
        }

        if (playerController != null) {
            // Releasing and clearing the controller before updatePlayerUI makes the UI event
            // report not playing and zero positions.
            playerController.releasePlayer();
            playerController = null;
        }

        updatePlayerUI();

        // Cancelled after updatePlayerUI because that call reposts the notification.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }

        if (mediaSession != null) {
            mediaSession.setActive(false);
        }
    }

    /**
     * Builds a snapshot of the player for the views, refreshing the notification before posting
     * it. Without a controller it reports zeros.
     */
    private void updatePlayerUI() {
        EventsPlayer.UpdateViewsState event = new EventsPlayer.UpdateViewsState();

        if (playerController != null) {
            event.setPlaying(playerController.isPlaying());
            event.setDuration(playerController.getDuration());
            event.setCurrentPosition(playerController.getCurrentPosition());
            // Buffered position is narrowed to int for the event.
            event.setBufferedPosition((int) playerController.getBufferPosition());
        }
        else {
            event.setPlaying(false);
            event.setDuration(0);
            event.setCurrentPosition(0);
            event.setBufferedPosition(0);
        }

        this.updateMediaNotification();

        EventBus.getDefault().post(event);
    }

    private boolean hasAudioFocus() {
        // Requests permanent focus on the music stream. It is false before the first initPlayer
        // sets audioManager.
        return audioManager != null && audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        SportsApplicationUtils.unregisterEventBus(this);

        // Runs before the session is released below, because stopPlayerSession still deactivates
        // the session.
        stopPlayerSession();

        if (mediaSession != null) {
            mediaSession.release();
            // Clears the shared static reference so the released session is no longer held.
            mediaSession = null;
        }
    }
}
