package dalvilin.sports.utilities;

/**
 * Told by PlayerController whenever the playback state or the wish to play changes. States: 1
 * idle, 2 buffering, 3 ready, 4 ended.
 */
public interface PlayerMediaCallback {
    void onPlayerStateChanged(boolean playWhenReady, int playbackState, long position);
}
