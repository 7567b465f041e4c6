/*
 * One team's season statistics, with values and ranks held in maps keyed by string.
 */
package dalvilin.sportsdata.model;

import java.util.Map;

public class SeasonTeamStats {
    public int TeamID;
    public String TeamName;
    public Map<String, Float> Stats;
    public Map<String, Integer> Ranks;
}
