package dalvilin.sportsdata.model;

import com.google.gson.Gson;
import dalvilin.sportsdata.utilities.Functions;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class Game extends Event {
    public Integer GameID;
    public int AwayTeamID;
    public int HomeTeamID;
    public String AwayTeamName;
    public String HomeTeamName;
    public String AwayTeamAbbrev;
    public String HomeTeamAbbrev;
    public String AwayTeamFullName;
    public String HomeTeamFullName;
    public int AwayTeamRank;
    public int HomeTeamRank;
    /** RGB without alpha. */
    public int AwayTeamColor;
    public int HomeTeamColor;
    public int AwayTeamConferenceID;
    public int HomeTeamConferenceID;

    public int AwayScore;
    public int HomeScore;
    public Integer AwaySubScore;
    public Integer HomeSubScore;
    public Integer AwayAggregateScore;
    public Integer HomeAggregateScore;
    public int AwayTeamWins;
    public int AwayTeamLosses;
    public Integer AwayTeamTies;
    public int HomeTeamWins;
    public int HomeTeamLosses;
    public Integer HomeTeamTies;

    public String Period;
    /** Seconds left in the period. */
    public int GameTime;
    public float GameTimeFrac;
    public int ExtraTime;
    /** Football: 1 field goal try, 2 touchdown, 3 red zone (1-3 away, 4-6 home). */
    public Integer StatusIndicator;
    public int SeasonType;
    public int Week;
    public boolean IsPlayoffGame;
    public String Title;
    public String Venue;
    public String TVStations;
    public String Location;
    public int ToutPicksCount;

    /** "A" or "H" for the favorite team, "N" for a pick'em. */
    public String Favorite;
    /** The spread, or the money line of the favorite for baseball, hockey and soccer. */
    public float Line;
    public Float OverUnder;
    public String HalftimeFavorite;
    public float HalftimeLine;
    public Float HalftimeOverUnder;
    public float AwayWinPct;
    public float HomeWinPct;

    public String Possession;
    public String BallSpotField;
    public int BallSpotYard;
    public int Down;
    public int YardsToGo;
    public Integer AwayTotalYards;
    public Integer HomeTotalYards;

    public String PowerPlay;
    public int AwayShotsOnGoal;
    public int HomeShotsOnGoal;

    public List<BasketballStats> AwayScoringLeaders;
    public List<BasketballStats> HomeScoringLeaders;
    /** The five players of each side on the court while the game is on. */
    public List<BasketballStats> AwayPlayersInGame;
    public List<BasketballStats> HomePlayersInGame;

    public Integer AwayStartingPitcherID;
    public Integer HomeStartingPitcherID;
    public String AwayStartingPitcherName;
    public String HomeStartingPitcherName;
    public Integer AwayStartingPitcherWins;
    public Integer AwayStartingPitcherLosses;
    public Integer HomeStartingPitcherWins;
    public Integer HomeStartingPitcherLosses;
    public Integer CurrentBatterID;
    public String CurrentBatterName;
    public int CurrentBatterHits;
    public int CurrentBatterAtBats;
    public Integer CurrentBatterJerseyNumber;
    public Integer CurrentPitcherID;
    public String CurrentPitcherName;
    public int CurrentPitcherPitchCount;
    public int Balls;
    public int Strikes;
    public int Outs;
    /** Bases taken: 1 first, 2 second, 4 third, added up. */
    public Integer RunnersOnBase;
    public Integer WinningPitcherID;
    public Integer LosingPitcherID;
    public Integer SavePitcherID;
    public String WinningPitcherName;
    public String LosingPitcherName;
    public String SavePitcherName;
    public int WinningPitcherWins;
    public int WinningPitcherLosses;
    public int LosingPitcherWins;
    public int LosingPitcherLosses;
    public int SavePitcherSaves;

    public WeatherDetails weather;

    public static Game fromJson(String json) {
        return new Gson().fromJson(json, Game.class);
    }

    public Integer getStatusIndicator() {
        return StatusIndicator;
    }

    public String getPossession() {
        return Possession;
    }

    public int getOuts() {
        return Outs;
    }

    /**
     * The day the game is listed on. A game whose time is to be defined is sent at midnight
     * US Eastern time of its day, so its day is that of the Eastern zone.
     */
    public Date getDisplayDate() {
        if (startTime == null || !StartTimeTBD)
            return startTime;
        LocalDate day = new DateTime(startTime, DateTimeZone.forID("America/New_York")).toLocalDate();
        return day.toDateTimeAtStartOfDay().toDate();
    }

    /**
     * The favorite's abbreviation and line, e.g. "NE -6½" or, for a money line, "NYY -150"
     * ("NYY 1.67" in decimal odds); "PK" for a pick'em and "-" with no favorite.
     */
    public String getLineText(boolean halftime, boolean decimalOdds) {
        String favorite = halftime ? HalftimeFavorite : Favorite;
        float line = halftime ? HalftimeLine : Line;
        if (favorite == null)
            return "-";
        if (favorite.equals("N"))
            return "PK";

        String team = favorite.equals("H") ? HomeTeamAbbrev : AwayTeamAbbrev;
        int sportID = dalvilin.sportsdata.model.League.sportIDFromID(League);
        boolean moneyLine = sportID == dalvilin.sportsdata.model.League.SPORT_BASEBALL || sportID == dalvilin.sportsdata.model.League.SPORT_HOCKEY || sportID == dalvilin.sportsdata.model.League.SPORT_SOCCER;
        if (!moneyLine)
            return team + " " + halfText(line);
        if (decimalOdds)
            return String.format(Locale.US, "%s %.2f", team, Functions.decimalLineFromUS((int) line));
        return String.format(Locale.US, "%s %+d", team, (int) line);
    }

    /** The total, e.g. "45½"; "-" when there is none. */
    public String getOverUnderText(boolean halftime) {
        Float overUnder = halftime ? HalftimeOverUnder : OverUnder;
        return overUnder != null ? halfText(overUnder) : "-";
    }

    /** -6.5 gives "-6½", 7 gives "7", -0.5 gives "-½". */
    private static String halfText(float value) {
        int whole = (int) value;
        boolean half = Math.abs(value - whole) == 0.5f;
        String text = (value < 0 ? "-" : "") + (whole != 0 || !half ? String.valueOf(Math.abs(whole)) : "");
        return half ? text + "\u00BD" : text;
    }
}
