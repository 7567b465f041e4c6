/*
 * Turns one set of raw match statistics into display rows, each pairing a home value and an away
 * value around a fixed label. RawStats is the Gson-mapped holder of sixteen integer counts, eight
 * home and eight away. build reads them in matched pairs and adds the rows in a fixed order, from
 * shots to red cards. Row values are strings, so a view can show them directly.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchStatsItem {

    private String homeStat;
    private String statTitle;
    private String awayStat;

    /**
     * Arguments run home value, label, away value; swapping the first and last puts each stat on
     * the wrong side.
     */
    public MatchStatsItem(String homeStat, String statTitle, String awayStat) {
        this.homeStat = homeStat;
        this.statTitle = statTitle;
        this.awayStat = awayStat;
    }

    /**
     * A null argument gives an empty list rather than null, so callers can bind the result without
     * a check; otherwise the list always holds exactly eight rows. Example: homeShots 12 and
     * awayShots 7 give the first row ("12", "Shots", "7").
     */
    public static ArrayList<MatchStatsItem> build(RawStats rawStats) {
        ArrayList<MatchStatsItem> matchStatsItems = new ArrayList<MatchStatsItem>();

        if (rawStats != null) {
            matchStatsItems.add(new MatchStatsItem(String.valueOf(rawStats.getHomeShots()), "Shots",
                    String.valueOf(rawStats.getAwayShots())));
            matchStatsItems.add(new MatchStatsItem(String.valueOf(rawStats.getHomeShotsOnGoal()), "On Target",
                    String.valueOf(rawStats.getAwayShotsOnGoal())));
            matchStatsItems.add(new MatchStatsItem(String.valueOf(rawStats.getHomeFouls()), "Fouls",
                    String.valueOf(rawStats.getAwayFouls())));
            matchStatsItems.add(new MatchStatsItem(String.valueOf(rawStats.getHomeCornerKicks()), "Corner Kicks",
                    String.valueOf(rawStats.getAwayCornerKicks())));
            matchStatsItems.add(new MatchStatsItem(String.valueOf(rawStats.getHomeOffsides()), "Offsides",
                    String.valueOf(rawStats.getAwayOffsides())));
            // The possession ints become text as they are, so 55 and 45 turn into "55" and "45"
            // with no percent sign added here.
            matchStatsItems.add(new MatchStatsItem(String.valueOf(rawStats.getHomePossessionPct()), "Possession",
                    String.valueOf(rawStats.getAwayPossessionPct())));
            matchStatsItems.add(new MatchStatsItem(String.valueOf(rawStats.getHomeYellowCards()), "Yellow Cards",
                    String.valueOf(rawStats.getAwayYellowCards())));
            matchStatsItems.add(new MatchStatsItem(String.valueOf(rawStats.getHomeRedCards()), "Red Cards",
                    String.valueOf(rawStats.getAwayRedCards())));
        }

        return matchStatsItems;
    }

    public String getHomeStat() {
        return homeStat;
    }

    public String getStatTitle() {
        return statTitle;
    }

    public String getAwayStat() {
        return awayStat;
    }

    /**
     * Gson fills these fields from the matching JSON keys; any key missing from the JSON leaves
     * its field at the int default 0, so build shows "0" for it instead of failing.
     */
    public static class RawStats {
        @SerializedName("AwayCornerKicks")
        private int awayCornerKicks;
        @SerializedName("AwayFouls")
        private int awayFouls;
        @SerializedName("AwayOffsides")
        private int awayOffsides;
        @SerializedName("AwayPossessionPct")
        private int awayPossessionPct;
        @SerializedName("AwayRedCards")
        private int awayRedCards;
        @SerializedName("AwayShots")
        private int awayShots;
        @SerializedName("AwayShotsOnGoal")
        private int awayShotsOnGoal;
        @SerializedName("AwayYellowCards")
        private int awayYellowCards;
        @SerializedName("HomeCornerKicks")
        private int homeCornerKicks;
        @SerializedName("HomeFouls")
        private int homeFouls;
        @SerializedName("HomeOffsides")
        private int homeOffsides;
        @SerializedName("HomePossessionPct")
        private int homePossessionPct;
        @SerializedName("HomeRedCards")
        private int homeRedCards;
        @SerializedName("HomeShots")
        private int homeShots;
        @SerializedName("HomeShotsOnGoal")
        private int homeShotsOnGoal;
        @SerializedName("HomeYellowCards")
        private int homeYellowCards;

        public int getAwayCornerKicks() {
            return awayCornerKicks;
        }

        public int getAwayFouls() {
            return awayFouls;
        }

        public int getAwayOffsides() {
            return awayOffsides;
        }

        public int getAwayPossessionPct() {
            return awayPossessionPct;
        }

        public int getAwayRedCards() {
            return awayRedCards;
        }

        public int getAwayShots() {
            return awayShots;
        }

        public int getAwayShotsOnGoal() {
            return awayShotsOnGoal;
        }

        public int getAwayYellowCards() {
            return awayYellowCards;
        }

        public int getHomeCornerKicks() {
            return homeCornerKicks;
        }

        public int getHomeFouls() {
            return homeFouls;
        }

        public int getHomeOffsides() {
            return homeOffsides;
        }

        public int getHomePossessionPct() {
            return homePossessionPct;
        }

        public int getHomeRedCards() {
            return homeRedCards;
        }

        public int getHomeShots() {
            return homeShots;
        }

        public int getHomeShotsOnGoal() {
            return homeShotsOnGoal;
        }

        public int getHomeYellowCards() {
            return homeYellowCards;
        }
    }
}
