package dalvilin.sportsdata.model;

import java.util.List;

public class FootballWeeklyStatLeaders {
    public List<FootballPlayerStat> Passing;
    public List<FootballPlayerStat> Rushing;
    public List<FootballPlayerStat> Receiving;
}
