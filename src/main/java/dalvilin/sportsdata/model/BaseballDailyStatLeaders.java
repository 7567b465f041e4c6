/*
 * One day's baseball leaders, one list per stat category. Each list starts empty rather than null,
 * so it can be iterated without a null check.
 */
package dalvilin.sportsdata.model;

import java.util.ArrayList;
import java.util.List;

public class BaseballDailyStatLeaders {
    public List<BaseballGameStats.Stats> Hits = new ArrayList<>();
    public List<BaseballGameStats.Stats> Homeruns = new ArrayList<>();
    public List<BaseballGameStats.Stats> RBI = new ArrayList<>();
    public List<BaseballGameStats.Stats> TotalBases = new ArrayList<>();
    public List<BaseballGameStats.Stats> Strikeouts = new ArrayList<>();
}
