/*
 * Home and away formations, each with its own list of players, read through getters.
 */
package dalvilin.sportsdata.data;

import java.util.List;

public class MatchLineupItem {
    private String HomeFormation;
    private String AwayFormation;
    private List<FormationPlayer> HomePlayers;
    private List<FormationPlayer> AwayPlayers;

    public String getHomeFormation() {
        return HomeFormation;
    }

    public String getAwayFormation() {
        return AwayFormation;
    }

    public List<FormationPlayer> getHomePlayers() {
        return HomePlayers;
    }

    public List<FormationPlayer> getAwayPlayers() {
        return AwayPlayers;
    }

    /**
     * One player in a formation, with a position string, jersey number and name.
     */
    public static class FormationPlayer {
        private String Position;
        private int JerseyNumber;
        private String PlayerName;

        public String getPosition() {
            return Position;
        }

        public int getJerseyNumber() {
            return JerseyNumber;
        }

        public String getPlayerName() {
            return PlayerName;
        }
    }
}
