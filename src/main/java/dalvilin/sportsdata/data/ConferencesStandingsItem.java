/*
 * One conference's id and name together with the standings rows of its teams, all read through
 * getters.
 */
package dalvilin.sportsdata.data;

import java.util.List;

public class ConferencesStandingsItem {
    private int ConferenceID;
    private String ConferenceName;
    private List<StandingsItem> Teams;

    public int getConferenceID() {
        return ConferenceID;
    }

    public String getConferenceName() {
        return ConferenceName;
    }

    public List<StandingsItem> getTeams() {
        return Teams;
    }
}
