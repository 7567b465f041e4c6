/*
 * Keeps trivia and picks progress flags and a weekly answer total in the shared preferences
 * inherited from the sports-data LocalStorage, through one process-wide instance. Each setter
 * writes with apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a getter called right after sees the new value. Unset flags read as false, and
 * the answer total reads as 20 until a value is stored.
 */
package dalvilin.fanwars.storage;

import android.content.Context;

public class LocalStorage extends dalvilin.sportsdata.storage.LocalStorage {

    private static final String TOTAL_ANSWERS = "WEEK_TOTAL_ANSWERS";
    private static final String HAS_STARTED_TRIVIA = "HAS_STARTED_TRIVIA";
    private static final String HAS_STARTED_PICKS = "HAS_STARTED_PICKS";
    private static final String TRIVIA_TOTALS_UPDATE_NEEDED = "TRIVIA_TOTALS_UPDATE_NEEDED";
    private static final String PICK_TOTALS_UPDATE_NEEDED = "PICK_TOTALS_UPDATE_NEEDED";

    private static LocalStorage sInstance;

    private LocalStorage(final Context context) {
        super(context);
    }

    /**
     * Synchronized so two threads can't each build an instance; only the context passed on the
     * first call is kept, and later contexts are ignored.
     */
    public static synchronized LocalStorage from(final Context context) {
        if (sInstance == null) {
            sInstance = new LocalStorage(context);
        }

        return sInstance;
    }

    public void setTotalAnswers(int totalAnswers) {
        sharedPreferences.edit().putInt(TOTAL_ANSWERS, totalAnswers).apply();
    }

    public int getTotalAnswers() {
        return sharedPreferences.getInt(TOTAL_ANSWERS, 20);
    }

    public void setHasStartedTrivia(boolean answeredQuestion) {
        sharedPreferences.edit().putBoolean(HAS_STARTED_TRIVIA, answeredQuestion).apply();
    }

    public boolean hasStartedTrivia() {
        return sharedPreferences.getBoolean(HAS_STARTED_TRIVIA, false);
    }

    public void setHasStartedPicks(boolean answeredPick) {
        sharedPreferences.edit().putBoolean(HAS_STARTED_PICKS, answeredPick).apply();
    }

    public boolean hasStartedPicks() {
        return sharedPreferences.getBoolean(HAS_STARTED_PICKS, false);
    }

    public void setTriviaTotalsUpdateNeeded(boolean triviaTotalsUpdateNeeded) {
        sharedPreferences.edit().putBoolean(TRIVIA_TOTALS_UPDATE_NEEDED, triviaTotalsUpdateNeeded).apply();
    }

    public boolean triviaTotalsUpdateNeeded() {
        return sharedPreferences.getBoolean(TRIVIA_TOTALS_UPDATE_NEEDED, false);
    }

    public void setPickTotalsUpdateNeeded(boolean pickTotalsUpdateNeeded) {
        sharedPreferences.edit().putBoolean(PICK_TOTALS_UPDATE_NEEDED, pickTotalsUpdateNeeded).apply();
    }

    public boolean pickTotalsUpdateNeeded() {
        return sharedPreferences.getBoolean(PICK_TOTALS_UPDATE_NEEDED, false);
    }

}
