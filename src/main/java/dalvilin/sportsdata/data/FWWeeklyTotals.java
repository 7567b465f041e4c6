/*
 * Results for one week: its id, the week number shown, the counts of correct and incorrect picks,
 * and boxed totals that may be null.
 */
package dalvilin.sportsdata.data;

public class FWWeeklyTotals {
    private int WeekID;
    private int DisplayWeek;
    private int CorrectGamePicks;
    private int IncorrectGamePicks;
    public Double GamePicksPct;
    public Integer TotalPoints;

    public int getWeekID() {
        return WeekID;
    }

    public int getDisplayWeek() {
        return DisplayWeek;
    }

    public int getCorrectGamePicks() {
        return CorrectGamePicks;
    }

    public int getIncorrectGamePicks() {
        return IncorrectGamePicks;
    }
}
