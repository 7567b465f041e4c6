package dalvilin.sportsdata.model;

import java.util.List;

public class BasketballDailyStatLeaders {
    public List<BasketballStats> Points;
    public List<BasketballStats> Rebounds;
    public List<BasketballStats> Assists;
}
