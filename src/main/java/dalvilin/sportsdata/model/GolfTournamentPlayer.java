/*
 * One player's row on a golf tournament leaderboard, with cut status, place, running scores and
 * the strokes of each round in Rounds.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class GolfTournamentPlayer {
    private String FirstName;
    private String LastName;
    public boolean MadeCut;
    public boolean PlaceTied;
    public int CutReason;
    /**
     * These Integer fields can be null, unlike the int ones, so check them before unboxing.
     */
    public Integer Place;
    public Integer CurrentRoundScore;
    public Integer CurrentHole;
    public Integer TotalScore;
    public Integer TotalStrokes;
    public List<Round> Rounds;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public static class Round {
        public int RoundNumber;
        public int Strokes;
    }
}
