/*
 * Update intervals held in minutes. getValueInMillis multiplies by 60 × 1000 in long arithmetic,
 * so ONE_HOUR gives 3,600,000 ms.
 */
package dalvilin.sportsdata.data;

public enum GamesAppwidgetUpdateInterval {
    FIFTEEN_MINUTES(15),
    THIRTY_MINUTES(30),
    ONE_HOUR(60),
    TWO_HOURS(120);

    private final int minutes;

    GamesAppwidgetUpdateInterval(int minutes) {
        this.minutes = minutes;
    }

    public long getValueInMillis() {
        return minutes * 60 * 1000L;
    }
}
