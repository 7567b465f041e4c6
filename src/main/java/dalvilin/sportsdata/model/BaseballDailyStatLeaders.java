package dalvilin.sportsdata.model;

import java.util.List;

public class BaseballDailyStatLeaders {
    public List<BaseballGameStats.Stats> Hits;
    public List<BaseballGameStats.Stats> Homeruns;
    public List<BaseballGameStats.Stats> RBI;
    public List<BaseballGameStats.Stats> TotalBases;
    public List<BaseballGameStats.Stats> Strikeouts;
}
