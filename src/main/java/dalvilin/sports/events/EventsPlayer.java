/*
 * Defines each message as its own class, so a subscriber picks an event by its parameter type. The
 * empty classes carry nothing but their type, the others carry one value set in the constructor,
 * and UpdateViewsState carries a snapshot filled through setters.
 */
package dalvilin.sports.events;

/**
 * EventBus events between the podcast player service and the screens that show the player.
 */
public class EventsPlayer {

    public static class OnPlayPauseClicked {
    }

    /**
     * The seek position is an int, narrower than the long times in UpdateViewsState.
     */
    public static class OnSeek {
        private final int position;

        public OnSeek(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class StopPlayerService {
    }

    /**
     * Carries one audio string, fixed at construction.
     */
    public static class StopPlayerServiceIfNotSameTrack {
        private final String audio;

        public StopPlayerServiceIfNotSameTrack(String audio) {
            this.audio = audio;
        }

        public String getAudio() {
            return audio;
        }
    }

    /**
     * Posted by the service on every player change; times are in milliseconds.
     */
    public static class UpdateViewsState {
        /**
         * Fields start at false and zero and keep those values until a setter runs, so a receiver
         * can't tell an unset value from a real zero.
         */
        private boolean playing;
        private long duration;
        private long currentPosition;
        private int bufferedPosition;

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public long getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(long currentPosition) {
            this.currentPosition = currentPosition;
        }

        public int getBufferedPosition() {
            return bufferedPosition;
        }

        public void setBufferedPosition(int bufferedPosition) {
            this.bufferedPosition = bufferedPosition;
        }
    }
}
