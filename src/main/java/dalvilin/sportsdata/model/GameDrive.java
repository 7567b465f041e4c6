package dalvilin.sportsdata.model;

import java.util.ArrayList;
import java.util.List;

public class GameDrive {
    public String AwayHome;
    public String Period;
    public String StartPeriod;
    public String Result;
    public List<GameDrivesPlays> Plays;

    /** The scoring plays of the drive; empty when it has none. */
    public ArrayList<GameDrivesPlays> findScoringPlays() {
        ArrayList<GameDrivesPlays> scoringPlays = new ArrayList<>();
        if (Plays != null) {
            for (GameDrivesPlays play : Plays) {
                if (play.ScoringPlay)
                    scoringPlays.add(play);
            }
        }
        return scoringPlays;
    }

    /** The drive's label: its result, or its period. */
    @Override
    public String toString() {
        return Result != null ? Result : Period;
    }
}
