/*
 * A tennis match as an Event: both players, sets and game scores, serving and winner codes, and
 * the Sets list. fromJson parses one match from JSON text with a default Gson.
 */
package dalvilin.sportsdata.model;

import com.google.gson.Gson;
import java.util.List;

public class TennisMatch extends Event {
    public int MatchID;
    public int SubStatus;
    public int TournamentID;
    public String TournamentName;
    public String RoundTitle;
    public int RoundNumber;
    public Integer Player1ACountryID;
    public String Player1AFirstName;
    public String Player1ALastName;
    public Integer Player2ACountryID;
    public String Player2AFirstName;
    public String Player2ALastName;
    public int Player1SetsWon;
    public int Player2SetsWon;
    public String Player1GameScore;
    public String Player2GameScore;
    public int ServingCode;
    public int WinnerCode;
    public List<TennisMatchSet> Sets;

    public static TennisMatch fromJson(String json) {
        // Each call builds a new Gson with no date format set, unlike the one RestClient builds,
        // so Date fields inherited from Event may be read differently here.
        return new Gson().fromJson(json, TennisMatch.class);
    }

    public static class TennisMatchSet {
        public int Player1Score;
        public int Player2Score;
        /** The tie-break points of the set, null when it had none. */
        public Integer Player1SubScore;
        public Integer Player2SubScore;

        /**
         * A null tie-break score reads as 0. A 6-3 set with no tie-break gives 0 from both
         * getters, while the Integer fields stay null.
         */
        public int getPlayer1SubScore() {
            return Player1SubScore != null ? Player1SubScore : 0;
        }

        public int getPlayer2SubScore() {
            return Player2SubScore != null ? Player2SubScore : 0;
        }
    }
}
