package dalvilin.sportslib.common.interfaces;

import java.util.List;

import dalvilin.sportsdata.data.Player;

/**
 * Implemented by the screen that edits a custom team's players; the player lists call it.
 */
public interface PlayerDataController {
    void selectPlayer(Player player);
    List<Integer> getPlayerIDArray();
    void deletePlayer(int playerID);
    void addPlayer(int playerID);
    void addTeamAndPlayer(int playerID);
}
