/*
 * Keeps one helper in a static field; initialize creates it, and the static read and write methods
 * both use it, so initialize must run before either of them. setGamesCounts writes a league's day
 * counts in a single transaction, and getGamesCount reads one count back by league and day millis.
 * The table's key joins league and date, which is what lets a later write replace an earlier count
 * for the same day.
 */
package dalvilin.sportsdata.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.List;

import dalvilin.sportsdata.data.GameCount;

/**
 * The app's SQLite database: the number of games of each day per league, for the calendar. A day
 * is kept as the milliseconds of its midnight in UTC.
 */
public class Database extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "sports.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_GAMES_COUNT = "games_count";
    private static final String COLUMN_LEAGUE_ID = "league_id";
    private static final String COLUMN_DATE = "date";
    private static final String COLUMN_GAMES_COUNT = "games_count";

    /**
     * This is null until initialize runs, and every static accessor shares it.
     */
    private static Database instance;

    private Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so that two first calls cannot both create a helper; keeping the application
     * context means the static field holds no activity.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null)
            instance = new Database(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on league and date keeps each day at most once per league, and it is the
        // key that CONFLICT_REPLACE in setGamesCounts acts on.
        db.execSQL("CREATE TABLE " + TABLE_GAMES_COUNT + " (" + COLUMN_LEAGUE_ID + " INTEGER NOT NULL, "
                + COLUMN_DATE + " INTEGER NOT NULL, " + COLUMN_GAMES_COUNT + " INTEGER NOT NULL, "
                + "PRIMARY KEY (" + COLUMN_LEAGUE_ID + ", " + COLUMN_DATE + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade drops the table and builds it again, so all stored counts are discarded.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GAMES_COUNT);
        onCreate(db);
    }

    /** Stores the counts of a league, replacing those of the same days. */
    public static void setGamesCounts(int leagueID, List<GameCount> gameCounts) {
        SQLiteDatabase db = instance.getWritableDatabase();
        // One transaction covers the whole list, so either every row is stored or none is, and
        // there is no commit per row.
        db.beginTransaction();
        try {
            for (GameCount gameCount : gameCounts) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_LEAGUE_ID, leagueID);
                // The day key is the given DateTime's millis as they are; a stored row only
                // matches getGamesCount when that exact UTC-midnight value is asked for.
                values.put(COLUMN_DATE, gameCount.getDate().getMillis());
                values.put(COLUMN_GAMES_COUNT, gameCount.getGamesCount());
                // REPLACE removes any row with the same league and date and inserts the new one,
                // so sending a day again overwrites its count.
                db.insertWithOnConflict(TABLE_GAMES_COUNT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Without this mark endTransaction rolls back; an exception inside the loop skips it,
            // so nothing is written.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The count of the day whose UTC midnight is date, or null when none is stored. */
    public static GameCount getGamesCount(long date, int leagueID) {
        // Try-with-resources closes the cursor. The date must equal the stored millis exactly, so
        // a time one millisecond off finds no row.
        try (Cursor cursor = instance.getReadableDatabase().query(TABLE_GAMES_COUNT, new String[]{COLUMN_GAMES_COUNT},
                COLUMN_LEAGUE_ID + " = ? AND " + COLUMN_DATE + " = ?",
                new String[]{String.valueOf(leagueID), String.valueOf(date)}, null, null, null)) {
            if (!cursor.moveToFirst())
                return null;
            GameCount gameCount = new GameCount();
            // The date is rebuilt in UTC from the requested millis, which equal the stored value
            // because the query matched on them.
            gameCount.setDate(new DateTime(date, DateTimeZone.UTC));
            gameCount.setGamesCount(cursor.getInt(0));
            return gameCount;
        }
    }
}
