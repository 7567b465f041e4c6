/*
 * Plays one audio stream on a single MediaPlayer that is created on the first updateSource and
 * then reset and reused for each later source. The player's listeners move playbackState from
 * buffering to ready, ended or idle, and every change is sent to the PlayerMediaCallback.
 * playWhenReady records whether playback is wanted, whatever state the player is in, so calling
 * start before preparation finishes only sets the flag and the prepared listener starts playback.
 * releasePlayer frees the player, and the next updateSource then builds a fresh one.
 */
package dalvilin.sports.utilities;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio stream with android.media.MediaPlayer. Playback states: 1 idle (no source, or
 * the source failed), 2 buffering (preparing), 3 ready, 4 ended.
 */
public class PlayerController {

    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;

    /**
     * The application context is kept, and it is used only to open the data source in
     * updateSource.
     */
    private final Context context;
    /**
     * Null until the first updateSource and again after releasePlayer, so every method that uses
     * it checks for null or checks the state first.
     */
    private MediaPlayer mediaPlayer;
    private PlayerMediaCallback playerMediaCallback;

    private int playbackState = STATE_IDLE;
    /**
     * The wish to play. The prepared listener reads it, and completion, pause and releasePlayer
     * clear it.
     */
    private boolean playWhenReady;
    /**
     * Percentage from 0 to 100 reported by the buffering listener. It goes back to 0 for each new
     * source.
     */
    private int bufferedPercent;
    /**
     * Kept even while there is no player, so the prepared listener can apply it to each newly
     * prepared source.
     */
    private float volume = 1f;

    public PlayerController(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayerMediaCallback(PlayerMediaCallback playerMediaCallback) {
        this.playerMediaCallback = playerMediaCallback;
    }

    /**
     * Loads a new stream in place of the current one; with playWhenReady it starts as soon as it
     * is prepared.
     */
    public void updateSource(String url, boolean playWhenReady) {
        // The listeners are set only here, when the player is created; a later source reuses the
        // same player and its listeners.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            // Playback starts only if playWhenReady is still true at this moment, so a pause
            // during buffering leaves the stream ready but not playing.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.setVolume(volume, volume);
                if (this.playWhenReady) {
                    mp.start();
                }
                changeState(STATE_READY);
            });
            // The flag is cleared so the callback reports ended with no wish to play. A later
            // start() from the ended state plays again.
            mediaPlayer.setOnCompletionListener(mp -> {
                this.playWhenReady = false;
                changeState(STATE_ENDED);
            });
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener; reset returns the player to the idle state.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                changeState(STATE_IDLE);
                return true;
            });
        } else {
            // setDataSource is only allowed on an idle player, so the previous source must be
            // dropped first.
            mediaPlayer.reset();
        }

        // Set before prepareAsync, so the prepared listener sees this call's value rather than the
        // previous one.
        this.playWhenReady = playWhenReady;
        bufferedPercent = 0;

        try {
            mediaPlayer.setDataSource(context, android.net.Uri.parse(url));
            // The state becomes buffering only after setDataSource has accepted the URI. On any of
            // the caught failures, the player is reset and the callback is told the state is idle.
            changeState(STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            e.printStackTrace();
            mediaPlayer.reset();
            changeState(STATE_IDLE);
        }
    }

    public boolean isInitialized() {
        return mediaPlayer != null;
    }

    public boolean isPlaying() {
        return isPrepared() && mediaPlayer.isPlaying();
    }

    public void start() {
        playWhenReady = true;
        // In idle or buffering this only records the wish, and the prepared listener starts
        // playback later. From ended it replays and the state goes back to ready.
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            mediaPlayer.start();
            changeState(STATE_READY);
        }
    }

    public void pause() {
        playWhenReady = false;
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        // The state is not changed because ready covers both playing and paused. The callback
        // tells the two apart by playWhenReady, which is now false.
        notifyState();
    }

    public void seekTo(int position) {
        // Seeks made before preparation are dropped; they are not kept for later.
        if (isPrepared()) {
            mediaPlayer.seekTo(position);
        }
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public long getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        // A negative duration from the player is clamped to 0.
        return isPrepared() ? Math.max(mediaPlayer.getDuration(), 0) : 0;
    }

    public long getBufferPosition() {
        // Buffered share of the duration, computed in long. For example, 200000 ms at 45% gives
        // 200000 × 45 / 100 = 90000 ms.
        return getDuration() * bufferedPercent / 100;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * Sets the state straight to idle without notifying the callback.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playWhenReady = false;
        playbackState = STATE_IDLE;
    }

    private boolean isPrepared() {
        // Prepared means ready or ended. Those are the only states in which the position, duration
        // and seeking are queried.
        return mediaPlayer != null && (playbackState == STATE_READY || playbackState == STATE_ENDED);
    }

    private void changeState(int state) {
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        if (playerMediaCallback != null) {
            // The position comes from getCurrentPosition, so it is 0 in idle and buffering.
            playerMediaCallback.onPlayerStateChanged(playWhenReady, playbackState, getCurrentPosition());
        }
    }
}
