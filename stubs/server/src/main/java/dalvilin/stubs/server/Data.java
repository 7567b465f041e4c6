package dalvilin.stubs.server;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static dalvilin.stubs.server.J.o;

/**
 * The data set: leagues of every kind the screens handle, with their teams, players and games
 * from three days before to three days after the day the server starts (football by weeks around
 * the current one). Every value is worked out from ids, so each start gives the same set shifted
 * to its day.
 */
final class Data {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final String BASE = "http://127.0.0.1:8765";

    final ZoneId zone = ZoneId.systemDefault();
    final ZonedDateTime started = ZonedDateTime.now(zone);
    final LocalDate today = started.toLocalDate();
    final String season = String.valueOf(today.getYear());

    final List<J> leagues = new ArrayList<>();
    final List<J> conferences = new ArrayList<>();
    final List<J> teams = new ArrayList<>();
    final List<J> players = new ArrayList<>();
    final List<J> games = new ArrayList<>();
    final List<J> tennisPlayers = new ArrayList<>();
    final List<J> tennisMatches = new ArrayList<>();
    final List<J> tournaments = new ArrayList<>();
    final List<J> golfers = new ArrayList<>();
    final List<J> fighters = new ArrayList<>();
    final List<J> combatMatches = new ArrayList<>();
    final List<J> drivers = new ArrayList<>();
    final List<J> news = new ArrayList<>();
    final List<J> touts = new ArrayList<>();
    final List<J> toutPicks = new ArrayList<>();
    final List<J> packages = new ArrayList<>();
    final List<J> series = new ArrayList<>();
    final List<J> trivia = new ArrayList<>();
    final List<J> arcade = new ArrayList<>();

    static final int[] TEAM_LEAGUES = {1, 2, 3, 4, 5, 6, 7, 8, 11};
    static final int NFL_DEFAULT_WEEK = 5, NCAAF_DEFAULT_WEEK = 6;

    private static final String[] CITIES = {"Harbor City", "Riverton", "Lakeside", "Summit", "Bayview", "Ironwood", "Fairmont", "Cedar Falls",
            "Oakridge", "Westport", "Northgate", "Silverton", "Maple Grove", "Eastbrook", "Redstone", "Clearwater"};
    private static final String[] ABBREVS = {"HBC", "RIV", "LAK", "SUM", "BAY", "IRW", "FAI", "CDF", "OAK", "WES", "NOR", "SIL", "MAP", "EAS", "RED", "CLW"};
    private static final String[] FIRST = {"Alex", "Ben", "Carl", "Dan", "Eli", "Finn", "Gus", "Hal", "Ivan", "Jon", "Kai", "Leo", "Max", "Ned", "Oscar", "Paul", "Ray", "Sam", "Tom", "Vic"};
    private static final String[] LAST = {"Adler", "Brooks", "Carver", "Dalton", "Ellis", "Foster", "Grant", "Hayes", "Irwin", "Jensen", "Keller", "Lowe", "Mercer", "Nolan", "Owens", "Porter", "Quinn", "Reyes", "Sutton", "Tate", "Upton", "Vance", "Walsh", "Young"};

    Data() {
        addLeagues();
        for (int league : TEAM_LEAGUES)
            addTeamsAndPlayers(league);
        for (int league : TEAM_LEAGUES)
            addGames(league);
        addTennis();
        addGolf();
        addCombat();
        addAutoRacing();
        addNews();
        addTouts();
        addSeries();
        addTriviaAndArcade();
    }

    // ---- helpers

    static int h(int... values) {
        int x = 17;
        for (int v : values)
            x = x * 31 + v;
        x ^= x >>> 13;
        x *= 0x5bd1e995;
        x ^= x >>> 15;
        return Math.abs(x % 100000);
    }

    static int sport(int league) {
        switch (league) {
            case 0: return 0;
            case 1: return 1;
            case 2: case 3: case 12: case 78: return 2;
            case 4: case 5: case 9: case 10: case 79: return 3;
            case 6: case 80: return 4;
            case 55: case 56: return 6;
            case 57: case 58: return 7;
            case 59: case 60: return 8;
            case 61: case 62: return 9;
            default: return 5;
        }
    }

    static boolean ncaa(int league) {
        return league == 3 || league == 5 || league == 10;
    }

    Date at(int dayOffset, int hour, int minute) {
        return Date.from(today.plusDays(dayOffset).atTime(hour, minute).atZone(zone).toInstant());
    }

    String day(int dayOffset) {
        return today.plusDays(dayOffset).format(DAY);
    }

    /** The offset in days from today of a "MM/dd/yyyy" date; today when absent or unreadable. */
    int offsetOf(String date) {
        try {
            return date == null ? 0 : (int) (LocalDate.parse(date, DAY).toEpochDay() - today.toEpochDay());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    int offsetOf(Date date) {
        return (int) (date.toInstant().atZone(zone).toLocalDate().toEpochDay() - today.toEpochDay());
    }

    static List<J> where(List<J> list, Predicate<J> test) {
        List<J> out = new ArrayList<>();
        for (J j : list)
            if (test.test(j))
                out.add(j);
        return out;
    }

    static J first(List<J> list, Predicate<J> test) {
        for (J j : list)
            if (test.test(j))
                return j;
        return null;
    }

    J league(int id) {
        return first(leagues, l -> l.i("LeagueID") == id);
    }

    J team(int id) {
        return first(teams, t -> t.i("TeamID") == id);
    }

    J player(int id) {
        return first(players, p -> p.i("PlayerID") == id);
    }

    /** A game, or a bout of a fight card as the games service answers it (the fighters as its two sides). */
    J game(int id) {
        J bout = first(combatMatches, m -> m.i("MatchID") == id);
        if (bout == null)
            return first(games, g -> g.i("GameID") == id);
        J a = (J) bout.get("Player1"), b = (J) bout.get("Player2");
        return o("GameID", id, "League", bout.i("League"), "League_2", bout.i("League"), "Status", bout.i("Status"), "startTime", bout.get("startTime"),
                "StartTimeTBD", false, "Title", bout.s("WeightClass"), "AwayTeamName", name(a), "HomeTeamName", name(b),
                "AwayTeamAbbrev", a.s("LastName"), "HomeTeamAbbrev", b.s("LastName"), "AwayScore", bout.i("WinnerCode") == 1 ? 1 : 0,
                "HomeScore", bout.i("WinnerCode") == 2 ? 1 : 0, "Period", bout.i("Status") == 3 ? "Final" : null, "_day", offsetOf((Date) bout.get("startTime")));
    }

    /** The countries of the players of tennis, golf and combat (whose flags the app shows). */
    Set<Integer> countries() {
        Set<Integer> out = new HashSet<>();
        for (List<J> list : List.of(tennisPlayers, golfers, fighters))
            for (J p : list)
                out.add(p.i("CountryID"));
        return out;
    }

    /** The team's final games of this season (the playoffs' are last season's). */
    List<J> finals(int teamID) {
        return where(games, g -> g.i("Status") == 3 && g.i("SeasonType") == 2 && (g.i("AwayTeamID") == teamID || g.i("HomeTeamID") == teamID));
    }

    List<J> teamsOf(int league) {
        return where(teams, t -> t.i("League") == league);
    }

    List<J> playersOf(int teamID) {
        return where(players, p -> p.i("_team") == teamID);
    }

    /** The team as a player, news item or stats line carries it. */
    static J brief(J team) {
        return team == null ? null : team.only("League", "TeamID", "TeamName", "TeamAbbrev", "Nickname", "Location", "ConferenceID", "ConferenceName", "PrimaryColor", "SecondaryColor");
    }

    static String name(J player) {
        return player.s("FirstName") + " " + player.s("LastName");
    }

    // ---- leagues, teams, players

    private void addLeagues() {
        Object[][] rows = {
                {1, "MLB", "Baseball"}, {2, "NFL", "Pro Football"}, {3, "NCAA Football", "College Football"},
                {4, "NBA", "Pro Basketball"}, {5, "NCAA Basketball", "College Basketball"}, {6, "NHL", "Hockey"},
                {7, "MLS", "Pro Soccer"}, {8, "Premier Soccer", "Premier Soccer"}, {11, "World Cup", "World Cup"},
                {55, "Tennis Tour", "Tennis"}, {57, "Golf Tour", "Golf"}, {59, "Fight League", "Fighting"}, {60, "Fight Odds", "Upcoming Fights"},
                {61, "Racing Series", "Auto Racing"}, {62, "F1", "Formula Racing"}};
        for (Object[] r : rows) {
            int id = (int) r[0];
            J l = o("LeagueID", id, "SportID", sport(id), "CountryID", 1, "Name", r[1], "DisplayName", r[2],
                    "DefaultSeason", season, "StatsSeason", season,
                    "PlayoffSeason", Arrays.stream(PLAYOFF_LEAGUES).anyMatch(p -> p == id) ? String.valueOf(today.getYear() - 1) : null,
                    "DefaultSelected", id <= 6, "DisplayMatchStats", sport(id) == 5, "DisplayMatchLineup", sport(id) == 5,
                    "StartDate", at(-60, 0, 0), "EndDate", at(120, 0, 0), "Settings", null);
            if (id == 2)
                l.with("StartWeek", -4, "EndWeek", 22, "DefaultWeek", NFL_DEFAULT_WEEK);
            if (id == 3)
                l.with("StartWeek", 1, "EndWeek", 16, "DefaultWeek", NCAAF_DEFAULT_WEEK);
            if (id == 8)
                l.with("ChampionsLeagueCount", 1, "ChampionsQualifyingCount", 1, "EuropaLeagueCount", 1, "RelegationCount", 1);
            if (id == 11)
                l.with("KnockoutStageCount", 2, "KnockoutStagePossibleCount", 1);
            if (id == 61)
                l.with("Settings", o("seriesTitles", "Cup Series,Truck Series"));
            leagues.add(l);
        }
    }

    private static final String[][] CONFERENCES = {
            {}, {"American", "National"}, {"AFC", "NFC"}, {"Coastal", "Mountain"}, {"East", "West"}, {"Coastal", "Mountain"},
            {"Eastern", "Western"}, {"Eastern", "Western"}, {"Premier"}, {}, {}, {"Group A", "Group B"}};
    private static final String[][] NICKNAMES = {
            // the leagues with a bracket have sixteen teams, eight to a conference (a cup's group)
            {}, {"Comets", "Pilots", "Owls", "Foxes", "Drifters", "Lumberjacks", "Sailors", "Pioneers", "Miners", "Herons", "Anchors", "Outlaws", "Bulldogs", "Condors", "Voyagers", "Thunderbirds"},
            {"Stallions", "Ironmen", "Vipers", "Gulls", "Rams", "Bison", "Hawks", "Storm"},
            {"Wolves", "Badgers", "Otters", "Lynx", "Cougars", "Elks", "Falcons", "Beavers"},
            {"Blaze", "Flyers", "Giants", "Jets", "Titans", "Surge", "Dragons", "Monarchs", "Sparks", "Rockets", "Thunder", "Stars", "Kings", "Suns", "Cyclones", "Knights"},
            {"Bears", "Hornets", "Tigers", "Eagles", "Mustangs", "Ravens"},
            {"Blades", "Frost", "Wolfpack", "Glaciers", "Avalanche", "Huskies", "Sabres", "Timberwolves", "Icebergs", "Penguins", "Polar Bears", "Walruses", "Blizzard", "Yetis", "Narwhals", "Grizzlies"},
            {"United", "City FC", "Athletic", "Rovers", "Galaxy", "Sporting"},
            {"Albion", "Wanderers", "Town", "County", "Rangers", "Dynamo"},
            {}, {}, {"Real", "Olympic", "Inter", "Atletico", "Nacional", "Dinamo", "Progreso", "Estrella", "Union", "Academy", "Victoria", "Spartak", "Lokomotiv", "Rapid", "Torpedo", "Juventud"}};
    private static final String[][] POSITIONS = {
            {}, {"SP", "SP", "C", "1B", "SS", "CF", "2B", "3B", "LF", "RF", "DH", "RP"}, {"QB", "RB", "WR", "WR", "K", "LB"}, {"PG", "SG", "SF", "PF", "C", "G"},
            {"G", "C", "LW", "RW", "D", "D"}, {"GK", "D", "D", "D", "D", "M", "M", "M", "M", "F", "F", "GK", "D", "F"}};

    private void addTeamsAndPlayers(int league) {
        String[] confs = CONFERENCES[league];
        for (int c = 0; c < confs.length; c++)
            conferences.add(o("League", league, "ConferenceID", league * 10 + c + 1, "ConferenceName", confs[c], "Abbreviation", confs[c].substring(0, Math.min(4, confs[c].length())).toUpperCase()));
        String[] nicks = NICKNAMES[league];
        int sport = sport(league);
        String[] positions = POSITIONS[sport];
        Set<String> names = new HashSet<>();
        for (int k = 0; k < nicks.length; k++) {
            int id = league * 100 + k + 1;
            int c = k * confs.length / nicks.length;
            String city = ncaa(league) ? CITIES[k] + " State" : CITIES[k];
            int hash = h(id);
            J t = o("League", league, "TeamID", id, "TeamName", city, "TeamAbbrev", ABBREVS[k], "Nickname", nicks[k],
                    "DefaultTeam", false, "TotalPlayers", positions.length, "Location", CITIES[k], "ConferenceID", league * 10 + c + 1,
                    "ConferenceName", confs[c], "SportsDataTeamID", id,
                    "Wins", 6 + hash % 12, "Losses", 3 + (hash / 12) % 10, "Ties", sport == 5 || sport == 2 ? hash % 3 : 0,
                    "ConferenceAbbrev", confs[c].substring(0, Math.min(4, confs[c].length())).toUpperCase(), "DivisionName", confs[c],
                    "PrimaryColor", (hash * 2654435) & 0xFFFFFF, "SecondaryColor", (hash * 40503) & 0xFFFFFF,
                    "_rank", ncaa(league) && k < 4 ? k * 5 + 3 : 0);
            teams.add(t);
            for (int n = 0; n < positions.length; n++) {
                int pid = id * 100 + n + 1;
                boolean group7 = positions[n].endsWith("P") || positions[n].equals("G") && sport == 4 || positions[n].equals("GK");
                // names are unique in the league: a name taken goes on to the next last name
                int last = h(pid, 7);
                while (!names.add(FIRST[h(pid) % FIRST.length] + " " + LAST[last % LAST.length]))
                    last++;
                J p = o("PlayerID", pid, "FirstName", FIRST[h(pid) % FIRST.length], "LastName", LAST[last % LAST.length],
                        "Position", positions[n], "JerseyNumber", 1 + (h(id, 3) + n * 7) % 98, "Team", brief(t),
                        "Injured", n == 2, "LastNewsUpdate", at(-(n % 3), 9, 0),
                        "Height", (5 + n % 2) + "-" + (h(pid) % 12), "Weight", 170 + h(pid, 5) % 80,
                        "BatsHand", n % 3 == 0 ? "L" : "R", "ThrowsHand", n % 4 == 0 ? "L" : "R", "PositionGroup", group7 ? 7 : 1 + n % 3,
                        "_team", id, "_league", league);
                p.put("PlayerName", name(p));
                if (n == 2)
                    p.with("InjuredDate", at(-5, 12, 0), "InjuryStatus", "Questionable", "InjuryType", "Ankle", "InjuryReturn", "Day-to-day");
                players.add(p);
            }
        }
    }

    // ---- games

    private void addGames(int league) {
        List<J> lt = teamsOf(league);
        if (sport(league) == 2) {
            int dw = league == 2 ? NFL_DEFAULT_WEEK : NCAAF_DEFAULT_WEEK;
            for (int w = dw - 4; w <= dw + 2; w++)
                addRound(league, lt, (w - dw) * 7, w, w, 3);
        } else {
            for (int d = -3; d <= 3; d++)
                addRound(league, lt, d, 0, d + 3, lt.size() / 2);
        }
    }

    /** The games of a day (football's three, the other sports' every team's): teams rotated by the round, the rest have a bye. */
    private void addRound(int league, List<J> lt, int dayOffset, int week, int round, int count) {
        int n = lt.size();
        List<J> order = new ArrayList<>();
        for (int k = 0; k < n; k++)
            order.add(lt.get(Math.floorMod(k + round, n)));
        for (int g = 0; g < count; g++) {
            J away = order.get(g), home = order.get(n - 1 - g);
            if (round % 2 == 1) {
                J swap = away;
                away = home;
                home = swap;
            }
            int status = dayOffset < 0 ? 3 : dayOffset > 0 ? 1 : new int[]{3, 2, 1}[g % 3];
            games.add(game(league, 1000 + games.size(), away, home, dayOffset, g % 3, week, status));
        }
    }

    Date startOf(int dayOffset, int slot) {
        if (dayOffset != 0)
            return at(dayOffset, new int[]{13, 16, 19}[slot], slot == 2 ? 30 : 0);
        ZonedDateTime time = started.plusHours(new int[]{-3, -1, 2}[slot]);
        ZonedDateTime dayStart = today.atStartOfDay(zone).plusMinutes(1), dayEnd = today.atTime(LocalTime.of(23, 58)).atZone(zone);
        if (time.isBefore(dayStart))
            time = dayStart;
        if (time.isAfter(dayEnd))
            time = dayEnd;
        return Date.from(time.toInstant());
    }

    private J game(int league, int id, J away, J home, int dayOffset, int slot, int week, int status) {
        int sport = sport(league);
        int hash = h(id);
        int[] scoreRange = {0, 9, 35, 40, 6, 5, 4};
        int base = new int[]{0, 1, 10, ncaa(league) ? 55 : 85, 0, 1, 0}[sport];
        int awayScore = base + hash % scoreRange[sport], homeScore = base + (hash / 7) % scoreRange[sport];
        if (status == 3 && awayScore == homeScore && sport != 5)
            homeScore++;
        if (status == 1)
            awayScore = homeScore = 0;
        if (status == 2) {
            awayScore = awayScore * 2 / 3;
            homeScore = homeScore * 2 / 3;
        }
        boolean homeFavorite = winChance(home, away) >= 0.5f;
        boolean moneyLine = sport == 1 || sport == 4 || sport == 5;
        float line = moneyLine ? -(110 + hash % 90) : -(1.5f + hash % 8);
        float total = new float[]{0, 8.5f, 44.5f, league == 5 ? 142.5f : 221.5f, 5.5f, 2.5f}[sport];
        J g = o("GameID", id, "League", league, "League_2", league, "Status", status, "startTime", startOf(dayOffset, slot), "StartTimeTBD", false,
                "AwayTeamID", away.i("TeamID"), "HomeTeamID", home.i("TeamID"),
                "AwayTeamName", away.s("TeamName"), "HomeTeamName", home.s("TeamName"),
                "AwayTeamAbbrev", away.s("TeamAbbrev"), "HomeTeamAbbrev", home.s("TeamAbbrev"),
                "AwayTeamFullName", away.s("TeamName") + " " + away.s("Nickname"), "HomeTeamFullName", home.s("TeamName") + " " + home.s("Nickname"),
                "AwayTeamRank", away.i("_rank"), "HomeTeamRank", home.i("_rank"),
                "AwayTeamColor", away.i("PrimaryColor"), "HomeTeamColor", home.i("PrimaryColor"),
                "AwayTeamConferenceID", away.i("ConferenceID"), "HomeTeamConferenceID", home.i("ConferenceID"),
                "AwayScore", awayScore, "HomeScore", homeScore,
                "AwayTeamWins", away.i("Wins"), "AwayTeamLosses", away.i("Losses"), "HomeTeamWins", home.i("Wins"), "HomeTeamLosses", home.i("Losses"),
                "AwayTeamTies", sport == 5 || sport == 2 ? away.i("Ties") : null, "HomeTeamTies", sport == 5 || sport == 2 ? home.i("Ties") : null,
                "SeasonType", 2, "Week", week, "IsPlayoffGame", false,
                "Venue", home.s("Location") + (sport == 3 || sport == 4 ? " Arena" : " Stadium"), "TVStations", slot == 1 ? "National TV" : "Local TV",
                "Location", home.s("Location"),
                "Favorite", homeFavorite ? "H" : "A", "Line", line, "OverUnder", total,
                // a final game's chances are decided: the app hides them when absent
                "AwayWinPct", status == 3 ? null : winChance(away, home), "HomeWinPct", status == 3 ? null : winChance(home, away),
                "_day", dayOffset);
        if (sport == 1 || sport == 2 || sport == 5) {
            int wind = 3 + hash % 12;
            String condition = wind >= 12 ? "windy" : new String[]{"sunny", "cloudy", "rain"}[hash % 3];
            g.put("weather", o("Condition", condition, "Forecast", condition.substring(0, 1).toUpperCase() + condition.substring(1), "Temperature", 55 + hash % 30, "WindSpeed", wind, "WindDirection", "NW"));
        }
        if (status == 3)
            g.put("Period", sport == 5 ? "FT" : "Final");
        List<J> ap = playersOf(away.i("TeamID")), hp = playersOf(home.i("TeamID"));
        if (sport == 1) {
            J awayPitcher = ap.get(id % 2), homePitcher = hp.get(id % 2);
            g.with("AwayStartingPitcherID", awayPitcher.i("PlayerID"), "AwayStartingPitcherName", name(awayPitcher),
                    "AwayStartingPitcherWins", 3 + h(awayPitcher.i("PlayerID")) % 9, "AwayStartingPitcherLosses", 2 + h(awayPitcher.i("PlayerID")) % 6,
                    "HomeStartingPitcherID", homePitcher.i("PlayerID"), "HomeStartingPitcherName", name(homePitcher),
                    "HomeStartingPitcherWins", 3 + h(homePitcher.i("PlayerID")) % 9, "HomeStartingPitcherLosses", 2 + h(homePitcher.i("PlayerID")) % 6);
            if (status == 2) {
                // this game's inning, count and runners; the batting side's batter, and the other side's starter, its reliever after six innings
                int inning = 3 + hash % 6, balls = hash % 4, strikes = hash / 4 % 3;
                boolean top = hash / 12 % 2 == 0;
                List<J> batters = where(top ? ap : hp, p -> !p.s("Position").endsWith("P"));
                J batter = batters.get(hash % batters.size());
                J pitcher = inning <= 6 ? (top ? homePitcher : awayPitcher) : first(top ? hp : ap, p -> "RP".equals(p.s("Position")));
                g.with("Period", (top ? "Top " : "Bottom ") + inning, "Balls", balls, "Strikes", strikes, "Outs", hash / 24 % 3, "RunnersOnBase", hash / 72 % 8,
                        "CurrentBatterID", batter.i("PlayerID"), "CurrentBatterName", name(batter), "CurrentBatterHits", hash % 2, "CurrentBatterAtBats", 1 + (inning - 1) / 3,
                        "CurrentBatterJerseyNumber", batter.i("JerseyNumber"), "CurrentPitcherID", pitcher.i("PlayerID"), "CurrentPitcherName", name(pitcher),
                        "CurrentPitcherPitchCount", 15 * (inning <= 6 ? inning - 1 : inning - 7) + 3 + balls + strikes);
            }
            if (status == 3) {
                J win = homeScore > awayScore ? homePitcher : awayPitcher, lose = homeScore > awayScore ? awayPitcher : homePitcher;
                g.with("WinningPitcherID", win.i("PlayerID"), "WinningPitcherName", name(win), "WinningPitcherWins", 8, "WinningPitcherLosses", 4,
                        "LosingPitcherID", lose.i("PlayerID"), "LosingPitcherName", name(lose), "LosingPitcherWins", 5, "LosingPitcherLosses", 7);
            }
        }
        if (sport == 2) {
            // this game's quarter, clock, ball and down; the total yards are the box score's
            int yard = 1 + hash / 16 % 49;
            if (status == 2)
                g.with("Period", String.valueOf(2 + hash % 3), "GameTime", 30 + hash % 840, "GameTimeFrac", (float) (30 + hash % 840), "Possession", hash / 4 % 2 == 0 ? "H" : "A",
                        "BallSpotField", hash / 8 % 2 == 0 ? "A" : "H", "BallSpotYard", yard, "Down", 1 + hash / 800 % 4, "YardsToGo", Math.min(yard, 1 + hash / 3200 % 10), "StatusIndicator", 6);
            J stats = new Boxes(this).footballTeamStats(g);
            g.with("AwayTotalYards", status == 1 ? null : stats.get("AwayTotalYards"), "HomeTotalYards", status == 1 ? null : stats.get("HomeTotalYards"));
        }
        if (sport == 3) {
            if (status == 2)
                g.with("Period", String.valueOf(2 + hash % 3), "GameTime", 30 + hash % 660, "GameTimeFrac", 30.5f + hash % 660);
            if (status != 1) {
                g.put("AwayScoringLeaders", List.of(new Boxes(this).scoringLeader(g, "Away")));
                g.put("HomeScoringLeaders", List.of(new Boxes(this).scoringLeader(g, "Home")));
            }
        }
        if (sport == 4) {
            g.with("AwayShotsOnGoal", status == 1 ? 0 : 20 + hash % 15, "HomeShotsOnGoal", status == 1 ? 0 : 18 + hash % 17);
            if (status == 2)
                g.with("Period", String.valueOf(1 + hash % 3), "GameTime", 30 + hash % 1140, "GameTimeFrac", (float) (30 + hash % 1140), "PowerPlay", new String[]{"A", "H", null}[hash / 3 % 3]);
        }
        if (sport == 5 && status == 2)
            g.with("Period", hash % 2 == 0 ? "1H" : "2H", "GameTimeFrac", (float) (hash % 2 == 0 ? 300 + hash % 2400 : 2700 + hash % 2400), "ExtraTime", 0);
        return g;
    }

    /** The team's chance to beat the other, a fraction worked out from both records. */
    static float winChance(J team, J other) {
        float a = (float) team.i("Wins") / (team.i("Wins") + team.i("Losses")), b = (float) other.i("Wins") / (other.i("Wins") + other.i("Losses"));
        return a * (1 - b) / (a * (1 - b) + b * (1 - a));
    }

    J basketballLine(J player, J team, int points) {
        int pid = player.i("PlayerID");
        return o("PlayerID", pid, "FirstName", player.s("FirstName"), "LastName", player.s("LastName"), "PlayerName", name(player),
                "Rank", "1", "Team", brief(team), "JerseyNumber", player.i("JerseyNumber"),
                "Points", points, "Rebounds", 3 + h(pid) % 9, "Assists", 1 + h(pid, 1) % 8, "PersonalFouls", h(pid, 2) % 5);
    }

    // ---- individual sports

    private void addTennis() {
        String[] countries = {"USA", "Spain", "Italy", "Serbia", "Germany", "France", "Norway", "Chile"};
        for (int k = 0; k < 8; k++)
            tennisPlayers.add(o("FirstName", FIRST[(k * 3) % FIRST.length], "LastName", LAST[(k * 5 + 2) % LAST.length], "Country", countries[k],
                    "CountryID", k + 1, "SinglesRank", k + 1, "SinglesPoints", 9000 - k * 850, "TournamentsPlayed", 14 + k % 5));
        tournaments.add(tournament(55, 5501, "Harbor City Open", 2, -2, 4).with("CourtType", "Hard", "ParticipantCount", 8));
        tournaments.add(tournament(55, 5502, "Riverton Classic", 3, -12, -6).with("CourtType", "Clay", "ParticipantCount", 8));
        tournaments.add(tournament(55, 5503, "Lakeside Championships", 1, 8, 14).with("CourtType", "Grass", "ParticipantCount", 8));
        int id = 550000;
        // each tournament's draw of the eight players in order: the quarter-finals (1 v 8, 4 v 5, 3 v 6, 2 v 7), the semi-finals and the final,
        // each match of a round between the winners of two matches of the round before; a round is listed once the players are known
        int[][] plan = {{5502, -8, 3}, {5502, -8, 3}, {5502, -8, 3}, {5502, -8, 3}, {5502, -7, 3}, {5502, -7, 3}, {5502, -6, 3},
                {5501, -1, 3}, {5501, -1, 3}, {5501, 0, 3}, {5501, 0, 2}, {5501, 0, 1}};
        int[][] seeds = {{0, 7}, {3, 4}, {2, 5}, {1, 6}};
        int[] roundStart = {0, 4, 6};
        String[] roundTitles = {"Quarterfinal", "Semifinal", "Final"};
        List<J> winners = new ArrayList<>();
        for (int[] p : plan) {
            int m = id - 550000;
            if (m > 0 && plan[m - 1][0] != p[0])
                winners.clear();
            int n = winners.size(), round = n < 4 ? 0 : n < 6 ? 1 : 2, from = round == 0 ? 0 : roundStart[round - 1] + 2 * (n - roundStart[round]);
            J a = round == 0 ? tennisPlayers.get(seeds[n][0]) : winners.get(from), b = round == 0 ? tennisPlayers.get(seeds[n][1]) : winners.get(from + 1);
            J t = first(tournaments, x -> x.i("TournamentID") == p[0]);
            List<J> sets = new ArrayList<>();
            // a finished match is over at two sets won, a live one has played its first set; a set is won 6-2 to 7-5, or 7-6 on a tie-break
            int setsDone = 0, won1 = 0, won2 = 0;
            for (; setsDone < (p[2] == 3 ? 3 : p[2] == 2 ? 1 : 0) && Math.max(won1, won2) < 2; setsDone++) {
                boolean first = (h(id, setsDone) % 3) != 0;
                boolean tie = h(id, setsDone, 1) % 4 == 0;
                int loser = tie ? 6 : 2 + h(id, setsDone, 2) % 4, winner = loser == 5 || tie ? 7 : 6;
                sets.add(o("Player1Score", first ? winner : loser, "Player2Score", first ? loser : winner,
                        "Player1SubScore", tie ? (first ? 7 : 4) : null, "Player2SubScore", tie ? (first ? 4 : 7) : null));
                if (first) won1++; else won2++;
            }
            // a live match's set in play, its games so far
            if (p[2] == 2)
                sets.add(o("Player1Score", h(id, setsDone) % 6, "Player2Score", h(id, setsDone, 1) % 6, "Player1SubScore", null, "Player2SubScore", null));
            tennisMatches.add(o("MatchID", id, "League", 55, "League_2", 55, "Status", p[2], "SubStatus", 0, "startTime", startOf(p[1], Math.min(2, m % 3)),
                    "StartTimeTBD", false, "TournamentID", p[0], "TournamentName", t.s("Name"),
                    "RoundTitle", roundTitles[round], "RoundNumber", 3 + round,
                    "Player1ACountryID", a.i("CountryID"), "Player1AFirstName", a.s("FirstName"), "Player1ALastName", a.s("LastName"),
                    "Player2ACountryID", b.i("CountryID"), "Player2AFirstName", b.s("FirstName"), "Player2ALastName", b.s("LastName"),
                    "Player1SetsWon", won1, "Player2SetsWon", won2,
                    "Player1GameScore", p[2] == 2 ? "30" : null, "Player2GameScore", p[2] == 2 ? "15" : null,
                    "ServingCode", p[2] == 2 ? 1 : 0, "WinnerCode", p[2] == 3 ? (won1 > won2 ? 1 : 2) : 0, "Sets", sets, "_day", p[1]));
            winners.add(p[2] != 3 ? null : won1 > won2 ? a : b);
            id++;
        }
    }

    private J tournament(int league, int id, String name, int status, int startDay, int endDay) {
        return o("_league", league, "TournamentID", id, "Name", name, "Status", status, "Location", name.split(" ")[0],
                "StartTime", at(startDay, 10, 0), "StartDate", at(startDay, 0, 0), "EndDate", at(endDay, 0, 0));
    }

    private void addGolf() {
        tournaments.add(tournament(57, 5701, "Summit Invitational", 2, -2, 1).with("Par", 72, "TotalRounds", 4, "PlayoffRounds", 0));
        tournaments.add(tournament(57, 5702, "Bayview Links Classic", 3, -10, -7).with("Par", 71, "TotalRounds", 4, "PlayoffRounds", 1));
        tournaments.add(tournament(57, 5703, "Ironwood Masters", 1, 5, 8).with("Par", 72, "TotalRounds", 4, "PlayoffRounds", 0));
        for (int k = 0; k < 8; k++)
            golfers.add(o("FirstName", FIRST[(k * 7 + 1) % FIRST.length], "LastName", LAST[(k * 3 + 5) % LAST.length], "Country", k % 2 == 0 ? "USA" : "Ireland",
                    "CountryID", k % 2 == 0 ? 1 : 9, "CupRank", k + 1, "CupPoints", 3000 - k * 240, "CupEvents", 10 + k % 4));
    }

    /** A golf tournament's leaderboard: rounds played so far, sorted by total. */
    List<J> leaderboard(int tournamentID) {
        J t = first(tournaments, x -> x.i("TournamentID") == tournamentID);
        if (t == null || t.i("_league") != 57 || t.i("Status") == 1)
            return new ArrayList<>();
        int par = t.i("Par");
        int played = t.i("Status") == 3 ? 4 : 3;
        List<J> rows = new ArrayList<>();
        for (int k = 0; k < golfers.size(); k++) {
            J g = golfers.get(k);
            List<J> rounds = new ArrayList<>();
            int strokes = 0;
            for (int r = 1; r <= played; r++) {
                int s = par - 4 + h(tournamentID, k, r) % 9;
                rounds.add(o("RoundNumber", r, "Strokes", s));
                strokes += s;
            }
            boolean cut = k < 6;
            rows.add(o("FirstName", g.s("FirstName"), "LastName", g.s("LastName"), "MadeCut", cut, "CutReason", cut ? 0 : 1,
                    "TotalStrokes", strokes, "TotalScore", strokes - par * played, "CurrentRoundScore", t.i("Status") == 2 ? -1 + k % 3 : null,
                    "CurrentHole", t.i("Status") == 2 ? 9 + k : null, "Rounds", rounds));
        }
        rows.sort((a, b) -> Integer.compare(a.i("TotalStrokes") + (a.get("MadeCut").equals(true) ? 0 : 1000), b.i("TotalStrokes") + (b.get("MadeCut").equals(true) ? 0 : 1000)));
        for (int k = 0; k < rows.size(); k++) {
            J row = rows.get(k);
            boolean tiedPrev = k > 0 && rows.get(k - 1).i("TotalStrokes") == row.i("TotalStrokes");
            boolean tiedNext = k + 1 < rows.size() && rows.get(k + 1).i("TotalStrokes") == row.i("TotalStrokes");
            row.with("Place", (Boolean) row.get("MadeCut") ? (tiedPrev ? rows.get(k - 1).get("Place") : k + 1) : null, "PlaceTied", tiedPrev || tiedNext);
        }
        return rows;
    }

    private void addCombat() {
        String[] records = {"21-3-0", "18-2-0", "15-4-1", "24-6-0", "12-1-0", "19-5-0", "16-3-0", "22-7-0"};
        for (int k = 0; k < 8; k++)
            fighters.add(o("FirstName", FIRST[(k * 5 + 3) % FIRST.length], "LastName", LAST[(k * 7 + 4) % LAST.length], "Country", k % 3 == 0 ? "Brazil" : "USA",
                    "Rank", k + 1, "CountryID", k % 3 == 0 ? 5 : 1, "Record", records[k]));
        tournaments.add(tournament(59, 5901, "Fight Night: Summit", 1, 3, 3).with("TotalMatches", 4));
        tournaments.add(tournament(59, 5902, "Fight Night: Harbor", 3, -6, -6).with("TotalMatches", 4));
        tournaments.add(tournament(59, 5903, "Fight Night: Bayview", 2, 0, 0).with("TotalMatches", 4));
        // league 60 lists only its upcoming bouts with their odds
        tournaments.add(tournament(60, 6001, "Title Fight: Harbor", 1, 4, 4).with("TotalMatches", 4));
        String[] classes = {"Heavyweight", "Lightweight", "Welterweight", "Flyweight"};
        for (int e : new int[]{5901, 5902, 5903, 6001}) {
            J event = first(tournaments, x -> x.i("TournamentID") == e);
            int day = offsetOf((Date) event.get("StartDate"));
            for (int m = 0; m < 4; m++) {
                int id = e * 10 + m;
                int status = event.i("Status") == 2 ? (m < 2 ? 1 : 3) : event.i("Status");
                J a = fighters.get((m * 2 + e) % 8), b = fighters.get((m * 2 + 1 + e) % 8);
                // money lines: the better ranked fighter is the favourite, by more the further apart they are; a favourite's line is at most -100, the other's at least +100
                int line = 130 + 20 * Math.abs(a.i("Rank") - b.i("Rank")) + h(id) % 20;
                List<J> odds = new ArrayList<>();
                for (int book = 0; book < 2; book++)
                    odds.add(o("LineType", 1, "SportsbookName", book == 0 ? "Book A" : "Book B", "AwayLine", a.i("Rank") < b.i("Rank") ? -line + book * 10 : line - 20 - book * 10,
                            "HomeLine", a.i("Rank") < b.i("Rank") ? line - 20 - book * 10 : -line + book * 10, "DrawLine", null));
                J match = o("MatchID", id, "EventID", e, "League", event.i("_league"), "League_2", event.i("_league"), "Status", status, "startTime", at(day, 22 - m, 0), "StartTimeTBD", false,
                        "CardType", m < 2 ? 1 : 2, "WeightClass", classes[m], "Player1", a, "Player2", b, "Odds", odds, "WinnerCode", 0);
                // a decision goes the distance, on the judges' scores; a knockout ends in its round
                boolean decision = h(id) % 2 == 0;
                if (status == 3)
                    match.with("WinnerCode", 1 + h(id) % 2, "Scorecard", decision ? "29-28, 29-28, 30-27" : null, "VictoryType", decision ? "Decision" : "KO/TKO",
                            "VictoryMethod", decision ? "Unanimous" : "Punches", "VictoryRound", decision ? 3 : 1 + h(id, 1) % 3, "VictoryRoundTime", decision ? 300 : 20 + h(id, 2) % 270);
                combatMatches.add(match);
            }
        }
    }

    private void addAutoRacing() {
        // each series of league 61 (its tabs) and league 62 have a race done or under way and one to come
        Object[][] races = {
                {61, 6101, "Summit 400", 2, 0, "Summit Speedway", "Cup Series", 200, 400f}, {61, 6102, "Lakeside 500", 3, -7, "Lakeside Motor Park", "Cup Series", 250, 500f},
                {61, 6104, "Ironwood 300", 1, 3, "Ironwood Oval", "Cup Series", 300, 300f}, {61, 6103, "Bayview 250", 1, 6, "Bayview Raceway", "Truck Series", 167, 250f},
                {61, 6105, "Harbor 200", 3, -4, "Harbor City Speedway", "Truck Series", 200, 200f},
                {62, 6201, "Riverton Grand Prix", 3, -5, "Riverton Circuit", "F1", 58, 190f}, {62, 6202, "Fairmont Grand Prix", 1, 9, "Fairmont Street Circuit", "F1", 70, 190f}};
        for (Object[] r : races) {
            int e = (int) r[1], status = (int) r[3], laps = (int) r[7];
            tournaments.add(tournament((int) r[0], e, (String) r[2], status, (int) r[4], (int) r[4]).with("TrackName", r[5], "TVStations", status == 3 ? null : "Race TV",
                    "CupName", r[6], "Laps", laps, "LapsCompleted", status == 3 ? laps : status == 2 ? laps * 3 / 5 : 0, "Miles", r[8]));
            for (int k = 0; k < 8; k++)
                drivers.add(o("_event", e, "FirstName", FIRST[(k * 9 + 2) % FIRST.length], "LastName", LAST[(k * 11 + 1) % LAST.length],
                        "CurrentPosition", status == 1 ? 0 : 1 + (k + e) % 8, "Points", status == 1 ? 0 : 50 - ((k + e) % 8) * 5,
                        "CarNumber", 2 + k * 7, "StartingPosition", 1 + (k * 3) % 8));
        }
    }

    // ---- news, touts, series, trivia, arcade

    /** A league's news sources: its wire and insider (team items) and its notebook (league notes). */
    static final String[] SOURCES = {" Wire", " Insider", " Notebook"};

    private void addNews() {
        long id = 5000;
        for (J t : teams) {
            List<J> roster = playersOf(t.i("TeamID"));
            for (int k = 0; k < 2; k++) {
                J p = roster.get(k == 0 ? 0 : 2);
                String title = k == 0 ? name(p) + " leads " + t.s("Nickname") + " in practice" : name(p) + " listed as questionable (ankle)";
                news.add(o("NewsItemID", id, "PlayerID", p.i("PlayerID"), "SourceID", t.i("League") * 10 + 1 + k, "Title", title,
                        "Link", BASE + "/web/TeamNewsItem.aspx?newsItemID=" + id, "ThumbnailUrl", BASE + "/images/news/news_" + id + ".png",
                        "SourceName", league(t.i("League")).s("Name") + SOURCES[k], "PubDate", Date.from(started.minusHours(2 + (id % 40)).toInstant()),
                        "_league", t.i("League"), "_team", t.i("TeamID"), "_body", title + ". The " + t.s("TeamName") + " " + t.s("Nickname") + " report on their roster before the next game."));
                id++;
            }
        }
        // league-wide notes, of no team: with them a league's news runs past the app's first page of 20
        for (int league : TEAM_LEAGUES)
            for (int k = 1; k <= 10; k++) {
                String title = league(league).s("Name") + " notebook, part " + k;
                news.add(o("NewsItemID", id, "PlayerID", 0, "SourceID", league * 10 + 3, "Title", title,
                        "Link", BASE + "/web/TeamNewsItem.aspx?newsItemID=" + id, "ThumbnailUrl", BASE + "/images/news/news_" + id + ".png",
                        "SourceName", league(league).s("Name") + SOURCES[2], "PubDate", Date.from(started.minusHours(k).toInstant()),
                        "_league", league, "_team", 0, "_body", title + ": the talk around the league this week."));
                id++;
            }
    }

    private void addTouts() {
        String[] names = {"Sharp Sam", "The Line Doctor", "Underdog Ursula"};
        for (int k = 0; k < names.length; k++)
            touts.add(o("ToutID", k + 1, "ToutName", names[k], "ActivePicksCount", 0, "PickPackageCount", 0, "_short", names[k].split(" ")[1]));
        int pickID = 1;
        for (J g : games) {
            int league = g.i("League");
            if (league > 6 || g.i("Status") == 2)
                continue;
            int day = g.i("_day");
            if (day < -3 || day > 1)
                continue;
            J tout = touts.get(h(g.i("GameID")) % touts.size());
            boolean spread = sport(league) == 2 || sport(league) == 3;
            boolean home = h(g.i("GameID"), 1) % 2 == 0;
            String team = home ? g.s("HomeTeamAbbrev") : g.s("AwayTeamAbbrev");
            String text = spread ? team + " " + (home ? "" : "+") + Math.abs(g.get("Line") instanceof Float ? (Float) g.get("Line") : 0f) : team + " ML";
            toutPicks.add(o("PickID", pickID, "GameID", g.i("GameID"), "ToutID", tout.i("ToutID"), "LeagueID", league, "LineSubType", spread ? 1 : 2,
                    "StarValue", 1 + h(pickID) % 5, "IsExternal", false, "IsPurchased", false, "PlatformProduct", true, "ProductID", "pick_" + pickID,
                    "ToutName", tout.s("ToutName"), "ToutShortName", tout.s("_short"), "AwayTeamName", g.s("AwayTeamName"), "HomeTeamName", g.s("HomeTeamName"),
                    "PickText", text, "Title", g.s("AwayTeamAbbrev") + " @ " + g.s("HomeTeamAbbrev"), "PromoText", tout.s("ToutName") + "'s best bet",
                    "ToutLinkButtonTitle", "About " + tout.s("_short"), "ToutLinkURL", BASE + "/web/Touts/ToutBio.aspx?toutID=" + tout.i("ToutID"),
                    "_day", day, "_home", home));
            pickID++;
        }
        // a tout's picks of the fight cards' bouts that are over
        for (J m : where(combatMatches, m -> m.i("League") == 59 && m.i("Status") == 3)) {
            J g = game(m.i("MatchID")), tout = touts.get(h(m.i("MatchID")) % touts.size());
            toutPicks.add(o("PickID", pickID++, "GameID", g.i("GameID"), "ToutID", tout.i("ToutID"), "LeagueID", 59, "LineSubType", 2, "StarValue", 1 + h(pickID) % 5,
                    "ToutName", tout.s("ToutName"), "AwayTeamName", g.s("AwayTeamName"), "HomeTeamName", g.s("HomeTeamName"),
                    "PickText", g.s("AwayTeamAbbrev") + " ML", "Title", g.s("AwayTeamAbbrev") + " vs " + g.s("HomeTeamAbbrev"), "_day", g.i("_day"), "_home", false));
        }
        int packageID = 1;
        for (J tout : touts) {
            for (int league : new int[]{1, 2, 4}) {
                for (int duration : new int[]{1, 7}) {
                    packages.add(o("PackageID", packageID, "ToutID", tout.i("ToutID"), "LeagueID", league, "Duration", duration,
                            "ProductID", "package_" + packageID, "Price", duration == 1 ? 9.99 : 39.99));
                    packageID++;
                }
            }
        }
    }

    /** The leagues whose playoffs the bracket shows: last season's, played out 52 weeks before this season's days. The others have no playoff season. */
    static final int[] PLAYOFF_LEAGUES = {1, 4, 6, 11};
    static final int LAST_SEASON = -364;

    /**
     * Each bracket's rounds as the bracket draws them: the first round's eight series, four a side, then
     * each round's series between the winners of two of the round before, the winners of the two sides
     * meeting in the final; a cup's losers of the semi-finals play for third place.
     */
    private void addSeries() {
        for (int league : PLAYOFF_LEAGUES) {
            boolean cup = league == 11;
            String[] titles = cup ? new String[]{"Round of 16", "Quarter-final", "Semi-final", "Final"} : new String[]{"First Round", "Conference Semi-final", "Conference Final", "Final"};
            // a side's first round: the first seed meets the eighth, the fourth the fifth, the third the sixth and the second the seventh,
            // all of its conference; a cup's group's places meet the other group's
            List<J> round = new ArrayList<>();
            for (int c = 1; c <= 2; c++) {
                List<J> conf = ranked(league, c), other = ranked(league, cup ? 3 - c : c);
                for (int seed : new int[]{1, 4, 3, 2})
                    round.add(serie(league, 1, round.size() + 1, conf.get(seed - 1), seed, other.get(8 - seed), 9 - seed, -18, titles[0], 1));
            }
            // the conference rounds and the final in a best of three (a cup's each in one game), six days apart;
            // as the bracket draws them, the upper series' winner is team1, the left side's in the final
            for (int r = 2; r <= 4; r++) {
                List<J> last = round;
                round = new ArrayList<>();
                for (int k = 0; k < last.size(); k += 2) {
                    J a = last.get(k), b = last.get(k + 1);
                    round.add(serie(league, r, k / 2 + 1, team(a.i("WinningTeamID")), winnerSeed(a), team(b.i("WinningTeamID")), winnerSeed(b), -24 + 6 * r, titles[r - 1], cup ? 1 : 3));
                }
                if (cup && r == 3)
                    serie(league, 4, 2, team(loserID(round.get(0))), loserSeed(round.get(0)), team(loserID(round.get(1))), loserSeed(round.get(1)), -1, "Third place", 1);
            }
        }
    }

    /** The conference's (a cup's group's) teams, the most wins first. */
    private List<J> ranked(int league, int conference) {
        List<J> out = where(teamsOf(league), t -> t.i("ConferenceID") == league * 10 + conference);
        out.sort((a, b) -> b.i("Wins") - a.i("Wins"));
        return out;
    }

    private static int winnerSeed(J serie) {
        return serie.i(serie.i("WinningTeamID") == serie.i("Team1ID") ? "Team1Seed" : "Team2Seed");
    }

    private static int loserID(J serie) {
        return serie.i(serie.i("WinningTeamID") == serie.i("Team1ID") ? "Team2ID" : "Team1ID");
    }

    private static int loserSeed(J serie) {
        return serie.i(serie.i("WinningTeamID") == serie.i("Team1ID") ? "Team2Seed" : "Team1Seed");
    }

    /**
     * A series of last season's playoffs from its day on: team1 (on the bracket's upper line) and team2 take
     * turns at home, in one game or a best of three. Team1Wins and Team2Wins are the games won; a cup's
     * series is its game, whose score the bracket shows, and its seeds carry the team's group. It joins the
     * bracket's series.
     */
    private J serie(int league, int round, int section, J team1, int seed1, J team2, int seed2, int day, String title, int count) {
        int id = 9000 + series.size() * 3;
        int[] score = new int[2];
        List<J> played = new ArrayList<>();
        for (int k = 0; k < count && Math.max(score[0], score[1]) < 2; k++) {
            boolean oneHome = k % 2 == 0;
            String one = oneHome ? "Home" : "Away", two = oneHome ? "Away" : "Home";
            J g = game(league, id + k, oneHome ? team2 : team1, oneHome ? team1 : team2, LAST_SEASON + day + k, 1, 0, 3)
                    .with("IsPlayoffGame", true, "SeasonType", 3, "Title", title + (count == 1 ? "" : ", game " + (k + 1)));
            // a soccer game is decided in extra time
            if (g.i("HomeScore") == g.i("AwayScore"))
                g.put("HomeScore", g.i("HomeScore") + 1);
            score[g.i(one + "Score") > g.i(two + "Score") ? 0 : 1]++;
            games.add(g);
            played.add(g);
        }
        boolean cup = league == 11;
        J serie = o("_league", league, "Game", count == 1 ? played.get(0) : null, "Round", round, "DisplaySection", section,
                "Team1ID", team1.i("TeamID"), "Team2ID", team2.i("TeamID"), "Team1Seed", seed1, "Team2Seed", seed2,
                "Team1SubSeed", cup ? team1.s("ConferenceName").substring(6) : null, "Team2SubSeed", cup ? team2.s("ConferenceName").substring(6) : null,
                "Team1Name", team1.s("TeamName"), "Team2Name", team2.s("TeamName"), "Team1Wins", cup ? null : score[0], "Team2Wins", cup ? null : score[1],
                "WinningTeamID", (score[0] > score[1] ? team1 : team2).i("TeamID"));
        series.add(serie);
        return serie;
    }

    private void addTriviaAndArcade() {
        String[][] questions = {
                {"Baseball", "How many outs does each team get in a regulation inning?", "Three"},
                {"Football", "How many points is a touchdown worth before the extra point?", "Six"},
                {"Basketball", "How far is the free-throw line from the backboard, in feet?", "Fifteen"},
                {"Hockey", "How many players does each side have on the ice at full strength, goalie included?", "Six"},
                {"Soccer", "How long is each half of a regulation match, in minutes?", "Forty-five"},
                {"Tennis", "What is the score called when both players have 40?", "Deuce"}};
        for (int k = 0; k < questions.length; k++)
            trivia.add(o("Category", questions[k][0], "QuestionText", questions[k][1], "AnswerText", questions[k][2], "ShowDateStr", day(-k * 365)));
        String[][] games = {{"Penalty Shootout", "Sports"}, {"Block Drop", "Puzzle"}, {"Hoop Shot", "Sports"}};
        for (int k = 0; k < games.length; k++)
            arcade.add(o("GameID", k + 1, "Name", games[k][0], "Description", "A quick " + games[k][0].toLowerCase() + " game.",
                    "GameURL", BASE + "/web/Arcade.aspx?gameID=" + (k + 1), "ThumbnailURL", BASE + "/images/arcade/game_" + (k + 1) + ".png",
                    "PreviewURL", BASE + "/images/arcade/preview_" + (k + 1) + ".png", "Category", games[k][1]));
    }

    List<Integer> ids(List<J> list, String key) {
        List<Integer> out = new ArrayList<>();
        for (J j : list)
            out.add(j.i(key));
        return out;
    }

    static List<Integer> csv(String text) {
        List<Integer> out = new ArrayList<>();
        if (text != null)
            for (String part : text.split(","))
                try {
                    out.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException ignored) {
                }
        return out;
    }

    static List<String> list(String... values) {
        return Arrays.asList(values);
    }
}
