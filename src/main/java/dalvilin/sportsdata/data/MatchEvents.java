/*
 * Events of a match in two lists, plays and substitutions, each entry recording its side as the
 * AwayHome string together with PlayTime and ExtraTime. Every field is private and read through
 * getters, and the lists are returned as stored, so either one can be null when unset.
 */
package dalvilin.sportsdata.data;

import java.util.List;

public class MatchEvents {
    private List<Play> Plays;
    private List<Substitution> Substitutions;

    public List<Play> getPlays() {
        return Plays;
    }

    public List<Substitution> getSubstitutions() {
        return Substitutions;
    }

    /**
     * A single play, with its type code, player name, own-goal and penalty-kick flags, and timing.
     */
    public static class Play {
        private String AwayHome;
        private int PlayType;
        private String PlayerName;
        private boolean OwnGoal;
        private boolean PenaltyKick;
        private int PlayTime;
        private int ExtraTime;

        public String getAwayHome() {
            return AwayHome;
        }

        public int getPlayType() {
            return PlayType;
        }

        public String getPlayerName() {
            return PlayerName;
        }

        public boolean isOwnGoal() {
            return OwnGoal;
        }

        public boolean isPenaltyKick() {
            return PenaltyKick;
        }

        public int getPlayTime() {
            return PlayTime;
        }

        public int getExtraTime() {
            return ExtraTime;
        }
    }

    /**
     * One substitution, naming the player coming on and the player going off.
     */
    public static class Substitution {
        private String AwayHome;
        private String InPlayerName;
        private String OutPlayerName;
        private int PlayTime;
        private int ExtraTime;

        public String getAwayHome() {
            return AwayHome;
        }

        public String getInPlayerName() {
            return InPlayerName;
        }

        public String getOutPlayerName() {
            return OutPlayerName;
        }

        public int getPlayTime() {
            return PlayTime;
        }

        public int getExtraTime() {
            return ExtraTime;
        }
    }
}
