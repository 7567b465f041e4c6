/*
 * One day's basketball leaders in points, rebounds and assists, each list starting empty.
 */
package dalvilin.sportsdata.model;

import java.util.ArrayList;
import java.util.List;

public class BasketballDailyStatLeaders {
    public List<BasketballStats> Points = new ArrayList<>();
    public List<BasketballStats> Rebounds = new ArrayList<>();
    public List<BasketballStats> Assists = new ArrayList<>();
}
