/*
 * One pick on a game: the picked team and both teams' ids, names, abbreviations and scores, plus
 * the line, favourite, status and change flag. IsCorrect is boxed, so it can also be null.
 */
package dalvilin.sportsdata.data;

import java.util.Date;

public class FWGamePick {
    public int GameID;
    public int PickTeamID;
    public int AwayTeamID;
    public int HomeTeamID;
    public int AwayScore;
    public int HomeScore;
    public int Status;
    public boolean HasChanged;
    public Boolean IsCorrect;
    public String Favorite;
    public float Line;
    public String AwayTeamName;
    public String HomeTeamName;
    public String AwayTeamAbbrev;
    public String HomeTeamAbbrev;
    private Date StartTime;

    public Date getStartTime() {
        return StartTime;
    }
}
