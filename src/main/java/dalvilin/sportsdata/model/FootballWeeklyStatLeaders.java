/*
 * One week's football leaders in passing, rushing and receiving, each list starting empty.
 */
package dalvilin.sportsdata.model;

import java.util.ArrayList;
import java.util.List;

public class FootballWeeklyStatLeaders {
    public List<FootballPlayerStat> Passing = new ArrayList<>();
    public List<FootballPlayerStat> Rushing = new ArrayList<>();
    public List<FootballPlayerStat> Receiving = new ArrayList<>();
}
