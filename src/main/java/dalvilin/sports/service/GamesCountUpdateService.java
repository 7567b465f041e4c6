/*
 * Runs as an IntentService, so onHandleIntent works on a background thread and calls the server
 * synchronously, one selected league after another. The last-update times are read once from
 * LocalStorage, changed in memory for each league that loads and written back in one step at the
 * end. A league whose fetch or parse fails keeps its old time, so the next run tries it again.
 */
package dalvilin.sports.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.GameCount;
import dalvilin.sportsdata.db.Database;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.utilities.DateUtils;
import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Fetches the number of games of each day, from the start of last month to the end of the month
 * after next, for every selected league, and stores it in Database for the calendar. A league is
 * fetched again once its counts are older than UPDATE_INTERVAL.
 */
public class GamesCountUpdateService extends IntentService {

    /**
     * Twelve hours in milliseconds: 12 × 60 × 60 × 1000 = 43,200,000.
     */
    private static final long UPDATE_INTERVAL = 12 * 60 * 60 * 1000L;

    public GamesCountUpdateService() {
        super("GamesCountUpdateService");
    }

    public static void launch(Context context) {
        context.startService(new Intent(context, GamesCountUpdateService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LocalStorage localStorage = LocalStorage.from(this);
        List<Integer> leagueIDs = localStorage.getSelectedLeagues();
        if (leagueIDs == null)
            return;

        GamesService gamesService = RestClient.getRetrofit(this).create(GamesService.class);
        // In month M this is the first day of M−1. Adding four months and taking away one day
        // gives the last day of M+2, so the range covers four whole months.
        DateTime firstDay = DateTime.now().withDayOfMonth(1).minusMonths(1);
        String startDate = DateUtils.getServerDateFormatter().print(firstDay);
        String endDate = DateUtils.getServerDateFormatter().print(firstDay.plusMonths(4).minusDays(1));
        HashMap<Integer, Long> lastUpdates = localStorage.getGamesCountLastUpdateForLeagues();
        // Taken once, so every league fetched in this run gets the same time.
        long now = System.currentTimeMillis();

        for (Integer leagueID : leagueIDs) {
            Long lastUpdate = lastUpdates.get(leagueID);
            // A league is skipped only when a time is stored and less than the interval has passed
            // since it.
            if (lastUpdate != null && now - lastUpdate < UPDATE_INTERVAL)
                continue;
            try {
                Response<ResponseBody> response = gamesService.getGamesCount(leagueID, startDate, endDate).execute();
                // A rejected or empty response leaves the league unmarked.
                if (!response.isSuccessful() || response.body() == null)
                    continue;
                JSONArray counts = new JSONArray(response.body().string());
                List<GameCount> gameCounts = new ArrayList<>();
                for (int i = 0; i < counts.length(); i++)
                    gameCounts.add(GameCount.from(counts.getJSONObject(i)));
                Database.setGamesCounts(leagueID, gameCounts);
                // Marked only after the counts are stored.
                lastUpdates.put(leagueID, now);
            } catch (IOException | JSONException | IllegalArgumentException e) {
                // Any of these errors skips this league without marking it, and the remaining
                // leagues still run.
                Timber.w(e, "games count of league %d", leagueID);
            }
        }
        localStorage.setGamesCountLastUpdateForLeagues(lastUpdates);
    }
}
