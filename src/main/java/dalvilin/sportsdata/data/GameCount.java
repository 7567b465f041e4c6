/*
 * Pairs a date with a number of games, parsed from a JSON object whose "Key" holds the date text
 * and "Value" the count.
 */
package dalvilin.sportsdata.data;

import dalvilin.sportsdata.utilities.DateUtils;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class GameCount {
    private static final String GAMES_COUNT_JSON_PARAM = "Value";
    private static final String DATE_JSON_TAG = "Key";
    private DateTime date;

    private int gamesCount;

    /**
     * A missing key, or a count that cannot be read as a number, raises JSONException from
     * getString or getInt.
     */
    public static GameCount from(JSONObject jsonObj) throws JSONException {
        GameCount gameCount = new GameCount();

        String dateStr = jsonObj.getString(DATE_JSON_TAG);
        // Parsing with the shared server formatter set to UTC gives a DateTime in UTC whatever the
        // device zone; text that does not fit the format throws IllegalArgumentException, not
        // JSONException.
        gameCount.setDate(DateUtils.getServerDateFormatter().withZoneUTC().parseDateTime(dateStr));
        gameCount.setGamesCount(jsonObj.getInt(GAMES_COUNT_JSON_PARAM));

        return gameCount;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public int getGamesCount() {
        return gamesCount;
    }

    public void setGamesCount(int gamesCount) {
        this.gamesCount = gamesCount;
    }
}
