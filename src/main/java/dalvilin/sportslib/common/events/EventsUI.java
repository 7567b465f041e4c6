package dalvilin.sportslib.common.events;

import dalvilin.sportsdata.model.Game;

/**
 * EventBus events shared by the screens.
 */
public class EventsUI {

    /**
     * Posted by a page that wants its host to show its title.
     */
    public static class EventSetTitleNavItem {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Posted with the answer to a runtime permission request.
     */
    public static class OnPermissionGranted {
        private final boolean granted;

        public OnPermissionGranted(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }

    /**
     * Tells the game pages whether their pull-to-refresh may be used.
     */
    public static class EventSwipeRefresh {
        private final boolean shouldRefresh;

        public EventSwipeRefresh(boolean shouldRefresh) {
            this.shouldRefresh = shouldRefresh;
        }

        public boolean isShouldRefresh() {
            return shouldRefresh;
        }
    }

    /**
     * Posted when a game page has loaded a fresh copy of its game.
     */
    public static class OnGameUpdated {
        private Game game;

        public Game getGame() {
            return game;
        }

        public void setGame(Game game) {
            this.game = game;
        }
    }
}
