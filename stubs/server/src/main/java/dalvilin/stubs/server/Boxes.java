package dalvilin.stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static dalvilin.stubs.server.Data.brief;
import static dalvilin.stubs.server.Data.h;
import static dalvilin.stubs.server.Data.name;
import static dalvilin.stubs.server.J.o;

/**
 * Box scores, team stats, leaders, soccer match details and football drives of a game, worked
 * out from its teams' rosters and its score (nothing for a game not yet started), and a team's
 * season stats from its games.
 */
final class Boxes {
    private final Data d;

    Boxes(Data data) {
        d = data;
    }

    private static boolean started(J g) {
        return g.i("Status") != 1;
    }

    private List<J> roster(J g, String side) {
        return d.playersOf(g.i(side + "TeamID"));
    }

    /** A seed of the game and the side's own team, so that each side gets its own numbers. */
    private static int seed(J g, String side) {
        return h(g.i("GameID"), g.i(side + "TeamID"));
    }

    /** The seconds played in a game of periods of the length: all of them once it is over. */
    static int played(J g, int length, int periods) {
        return g.i("Status") == 2 ? Integer.parseInt(g.s("Period")) * length - g.i("GameTime") : periods * length;
    }

    private J line(J player) {
        return o("PlayerID", player.i("PlayerID"), "FirstName", player.s("FirstName"), "LastName", player.s("LastName"));
    }

    /** Splits a total over n shares, weighted by the ids, so the parts add up to it. */
    private static int[] split(int total, int n, int seed) {
        int[] parts = new int[n];
        int left = total;
        for (int k = 0; k < n - 1; k++) {
            parts[k] = Math.min(left, total * (10 + h(seed, k) % 30) / 100);
            left -= parts[k];
        }
        parts[n - 1] = left;
        return parts;
    }

    // ---- baseball

    /** The roster's batters: all but its pitchers. */
    private static List<J> batters(List<J> players) {
        return Data.where(players, p -> !p.s("Position").endsWith("P"));
    }

    /** The side's runs in each inning: nine, or those it has batted in a game under way (the away side's of the inning too in its bottom half). */
    private static int[] runsByInning(J g, String side) {
        String[] period = g.i("Status") == 2 ? g.s("Period").split(" ") : new String[]{"", "10"};
        return split(g.i(side + "Score"), Integer.parseInt(period[1]) - 1 + (period[0].equals("Bottom") && side.equals("Away") ? 1 : 0), seed(g, side));
    }

    /** The game's box score (its lineups before it starts), with each player's season figures from his team's final games. */
    J baseball(J g, boolean lineupsOnly) {
        J out = baseballLines(g, started(g) && !lineupsOnly);
        for (String side : new String[]{"Away", "Home"}) {
            for (J l : (List<J>) out.get(side + "Batting")) {
                float[] s = season(g.i(side + "TeamID"), l.i("PlayerID"));
                l.put("BattingAvg", s[0] == 0 ? null : s[1] / s[0]);
                if (lineupsOnly)
                    l.with("Homeruns", (int) s[2], "RBIs", (int) s[3]);
            }
            for (J l : (List<J>) out.get(side + "Pitching")) {
                float[] s = season(g.i(side + "TeamID"), l.i("PlayerID"));
                l.put("EarnedRunAvg", s[5] == 0 ? null : 9 * s[4] / s[5]);
            }
        }
        return out;
    }

    private static final String[] SEASON = {"AtBats", "Hits", "Homeruns", "RBIs", "EarnedRuns", "InningsPitched"};

    /** A player's totals of SEASON over his team's final games. */
    private float[] season(int teamID, int playerID) {
        float[] sum = new float[SEASON.length];
        for (J g : d.finals(teamID))
            for (Object lines : baseballLines(g, true).values())
                for (J l : (List<J>) lines)
                    if (l.i("PlayerID") == playerID)
                        for (int k = 0; k < SEASON.length; k++)
                            sum[k] += l.containsKey(SEASON[k]) ? ((Number) l.get(SEASON[k])).floatValue() : 0;
        return sum;
    }

    J baseballLines(J g, boolean played) {
        J out = new J();
        // the batters' lines are their plate appearances in the plays: a hitter scores, a homer brings in its runs
        List<J> plays = new ArrayList<>();
        if (played)
            for (J inning : innings(g))
                plays.addAll((List<J>) inning.get("Plays"));
        for (String side : new String[]{"Away", "Home"}) {
            List<J> players = roster(g, side);
            J team = brief(d.team(g.i(side + "TeamID")));
            List<J> batters = batters(players);
            List<J> batting = new ArrayList<>();
            for (int k = 0; k < batters.size(); k++) {
                int pid = batters.get(k).i("PlayerID"), atBats = 0, runs = 0, hits = 0, doubles = 0, homers = 0, rbis = 0, walks = 0, strikeouts = 0, steals = 0;
                for (J play : plays) {
                    int bases = play.i("_bases");
                    if (play.i("_batter") == pid) {
                        atBats += bases == 9 ? 0 : 1;
                        runs += bases == 1 || bases == 4 ? 1 : 0;
                        hits += bases > 0 && bases < 9 ? 1 : 0;
                        doubles += bases == 2 ? 1 : 0;
                        homers += bases == 4 ? 1 : 0;
                        rbis += play.i("_rbi");
                        walks += bases == 9 ? 1 : 0;
                        strikeouts += Boolean.TRUE.equals(play.get("_strikeout")) ? 1 : 0;
                    }
                    steals += play.i("_steal") == pid ? 1 : 0;
                }
                batting.add(line(batters.get(k)).with("Position", batters.get(k).s("Position"), "Team", team, "Started", true,
                        "AtBats", atBats, "Runs", runs, "Hits", hits, "RBIs", rbis, "Walks", walks, "Strikeouts", strikeouts, "Homeruns", homers, "Doubles", doubles,
                        "Triples", 0, "StolenBases", steals, "TotalBases", hits + doubles + homers * 3));
            }
            // the starter pitches six innings (those played so far in a game under way) and the reliever the rest,
            // each charged with the hits, walks, strikeouts and runs of the plays while he pitches
            J starter = d.player(g.i(side + "StartingPitcherID")), reliever = Data.first(players, p -> "RP".equals(p.s("Position")));
            int[] against = runsByInning(g, "Away".equals(side) ? "Home" : "Away");
            int starterInnings = played ? Math.min(6, against.length) : 0, other = "Away".equals(side) ? 1 : 0;
            List<J> pitching = new ArrayList<>();
            if (starter != null)
                pitching.add(pitcherLine(starter, team, true, 0, starterInnings, Data.where(plays, p -> p.containsKey("_batter") && p.i("_team") == other && p.i("_inning") < starterInnings)));
            if (starter != null && played && against.length > starterInnings)
                pitching.add(pitcherLine(reliever, team, false, starterInnings, against.length, Data.where(plays, p -> p.containsKey("_batter") && p.i("_team") == other && p.i("_inning") >= starterInnings)));
            out.put(side + "Batting", batting);
            out.put(side + "Pitching", pitching);
        }
        return out;
    }

    /** A pitcher's line for the innings he pitched (from the first to before the last), from the plate appearances against him. */
    private J pitcherLine(J pitcher, J team, boolean started, int first, int last, List<J> faced) {
        int innings = last - first, allowed = 0, hits = 0, homers = 0, walks = 0, strikeouts = 0;
        for (J play : faced) {
            allowed += play.i("_rbi");
            hits += play.i("_bases") > 0 && play.i("_bases") < 9 ? 1 : 0;
            homers += play.i("_bases") == 4 ? 1 : 0;
            walks += play.i("_bases") == 9 ? 1 : 0;
            strikeouts += Boolean.TRUE.equals(play.get("_strikeout")) ? 1 : 0;
        }
        return line(pitcher).with("Position", pitcher.s("Position"), "Team", team, "Started", started, "InningsPitched", (float) innings,
                "Hits", hits, "Runs", allowed, "EarnedRuns", allowed, "Walks", walks, "Strikeouts", strikeouts, "Homeruns", homers,
                "PitchCount", innings == 0 ? 0 : 15 * innings + 3, "WHIP", innings == 0 ? 0f : (float) (hits + walks) / innings);
    }

    J baseballLeaders(List<J> games, int count) {
        List<J> lines = new ArrayList<>();
        for (J g : games)
            if (started(g)) {
                J box = baseball(g, false);
                for (String key : new String[]{"AwayBatting", "HomeBatting", "AwayPitching", "HomePitching"})
                    lines.addAll((List<J>) box.get(key));
            }
        return o("Hits", top(where(lines, "AtBats"), "Hits", count), "Homeruns", top(where(lines, "AtBats"), "Homeruns", count), "RBI", top(lines, "RBIs", count),
                "TotalBases", top(lines, "TotalBases", count), "Strikeouts", top(where(lines, "InningsPitched"), "Strikeouts", count));
    }

    private static List<J> where(List<J> lines, String key) {
        return Data.where(lines, l -> l.containsKey(key));
    }

    /** The lines with the most of a stat (none with zero), ranked "1", "2", ... */
    private static List<J> top(List<J> lines, String key, int count) {
        List<J> out = new ArrayList<>();
        for (J l : lines)
            if (l.i(key) > 0)
                out.add(l.copy());
        out.sort(Comparator.comparingInt((J l) -> -l.i(key)));
        out = new ArrayList<>(out.subList(0, Math.min(count > 0 ? count : 10, out.size())));
        for (int k = 0; k < out.size(); k++)
            out.get(k).put("Rank", String.valueOf(k + 1));
        return out;
    }

    // ---- basketball

    J basketball(J g) {
        J out = new J();
        for (String side : new String[]{"Away", "Home"}) {
            List<J> players = roster(g, side);
            int[] points = split(started(g) ? g.i(side + "Score") : 0, players.size(), seed(g, side));
            List<J> lines = new ArrayList<>();
            for (int k = 0; k < players.size(); k++) {
                int seed = h(players.get(k).i("PlayerID"), g.i("GameID"));
                boolean on = started(g);
                // threes, free throws and twos that make the player's points
                int threes = Math.min(points[k] / 3, seed % 4), rest = points[k] - threes * 3, frees = rest % 2 + Math.min(rest / 2, seed % 2) * 2;
                int twos = (rest - frees) / 2;
                lines.add(line(players.get(k)).with("Started", k < 5, "InGame", g.i("Status") == 2 && k < 5, "PlayTime", on ? (1200 + seed % 900) * played(g, 720, 4) / 2880 : 0,
                        "Points", points[k], "Rebounds", on ? 2 + seed % 9 : 0, "OffensiveRebounds", on ? seed % 3 : 0, "Assists", on ? 1 + seed % 7 : 0,
                        "Steals", on ? seed % 3 : 0, "Blocks", on ? seed % 2 : 0, "Turnovers", on ? seed % 4 : 0, "PersonalFouls", on ? seed % 5 : 0,
                        "PlusMinus", on ? g.i(side + "Score") - g.i(("Away".equals(side) ? "Home" : "Away") + "Score") : 0,
                        "FieldGoalsMade", twos + threes, "FieldGoalAttempts", on ? (twos + threes) * 2 + 1 : 0, "FreeThrowsMade", frees,
                        "FreeThrowAttempts", on ? frees + seed % 2 : 0, "ThreePointersMade", threes, "ThreePointerAttempts", on ? threes * 2 + 1 : 0));
            }
            out.put(side + "Stats", lines);
        }
        return out;
    }

    J basketballTeamStats(J g) {
        J box = basketball(g), out = new J();
        String[][] keys = {{"FieldGoalsMade"}, {"FieldGoalAttempts"}, {"ThreePointersMade"}, {"ThreePointerAttempts"}, {"FreeThrowsMade"}, {"FreeThrowAttempts"},
                {"OffensiveRebounds"}, {"Rebounds"}, {"Assists"}, {"Steals"}, {"Blocks"}, {"Turnovers"}, {"PersonalFouls"}};
        for (String side : new String[]{"Away", "Home"})
            for (String[] key : keys) {
                int sum = 0;
                for (J l : (List<J>) box.get(side + "Stats"))
                    sum += l.i(key[0]);
                out.put(side + key[0], sum);
            }
        return out;
    }

    J basketballLeaders(List<J> games, int count) {
        List<J> lines = new ArrayList<>();
        for (J g : games)
            if (started(g)) {
                J box = basketball(g);
                for (String side : new String[]{"Away", "Home"})
                    for (J l : (List<J>) box.get(side + "Stats"))
                        lines.add(leader(g, side, l));
            }
        return o("Points", top(lines, "Points", count), "Rebounds", top(lines, "Rebounds", count), "Assists", top(lines, "Assists", count));
    }

    /** A box score line as a leader's line: the player with his team, points, rebounds, assists and fouls. */
    private J leader(J g, String side, J l) {
        return d.basketballLine(d.player(l.i("PlayerID")), d.team(g.i(side + "TeamID")), l.i("Points")).with("Rebounds", l.i("Rebounds"), "Assists", l.i("Assists"), "PersonalFouls", l.i("PersonalFouls"));
    }

    /** The side's top scorer in the game's box score. */
    J scoringLeader(J g, String side) {
        return leader(g, side, Collections.max((List<J>) basketball(g).get(side + "Stats"), Comparator.comparingInt(l -> l.i("Points"))));
    }

    // ---- football

    J football(J g) {
        J out = new J();
        List<J> drives = drives(g);
        for (String side : new String[]{"Away", "Home"}) {
            List<J> p = roster(g, side);
            int seed = seed(g, side);
            boolean on = started(g);
            int passing = on ? 150 + seed % 180 : 0, rushing = on ? 60 + seed % 90 : 0;
            // the touchdowns (with the kick made, missed or none), extra points and field goals that make the score, as the drives score them
            List<Integer> scores = scores(g.i(side + "Score"));
            int fieldGoals = Collections.frequency(scores, 3);
            // each touchdown goes to the player who scores it in the drives: a run's to the runner, a pass's to the passer and its receiver;
            // a field goal is kicked from 17 yards behind the spot (the end zone and the snap)
            List<Integer> scorers = new ArrayList<>();
            int fieldGoalLong = 0;
            for (J play : plays(drives, side)) {
                if (play.containsKey("_scorer"))
                    scorers.add(play.i("_scorer"));
                if (play.s("PlayDetails").endsWith("field goal is good"))
                    fieldGoalLong = Math.max(fieldGoalLong, play.i("BallSpotYard") + 17);
            }
            int rushingTouchdowns = Collections.frequency(scorers, p.get(1).i("PlayerID"));
            out.put(side + "PassingStats", on ? List.of(line(p.get(0)).with("Completions", 18 + seed % 10, "Attempts", 30 + seed % 8, "Yards", passing,
                    "Touchdowns", scorers.size() - rushingTouchdowns, "Interceptions", interceptions(drives, side), "Long", 20 + seed % 40, "Rating", 80f + seed % 40, "Sacks", (float) (seed % 3))) : List.of());
            out.put(side + "RushingStats", on ? List.of(line(p.get(1)).with("Attempts", 12 + seed % 10, "Yards", rushing, "Touchdowns", rushingTouchdowns, "Long", 8 + seed % 30)) : List.of());
            List<J> receiving = new ArrayList<>();
            if (on)
                for (int k = 2; k <= 3; k++)
                    receiving.add(line(p.get(k)).with("Receptions", 4 + k, "Targets", 6 + k, "Yards", passing * (k == 2 ? 6 : 4) / 10, "Touchdowns", Collections.frequency(scorers, p.get(k).i("PlayerID")), "Long", 15 + k * 6));
            out.put(side + "ReceivingStats", receiving);
            out.put(side + "KickingStats", on ? List.of(line(p.get(4)).with("FieldGoals", fieldGoals, "FieldGoalAttempts", fieldGoals,
                    "FieldGoalLong", fieldGoalLong, "ExtraPoints", Collections.frequency(scores, 7),
                    "ExtraPointAttempts", Collections.frequency(scores, 7) + Collections.frequency(scores, 6))) : List.of());
            out.put(side + "PuntingStats", on ? List.of(line(p.get(4)).with("Punts", 3 + seed % 4, "Yards", (3 + seed % 4) * 44, "AvgPunt", 44f, "LongPunt", 55, "Touchbacks", 1, "Inside20", 2, "Blocked", 0)) : List.of());
            out.put(side + "DefensiveStats", on ? List.of(line(p.get(5)).with("Tackles", 6 + seed % 6, "Assists", 2, "Sacks", 1.5f, "ForcedFumbles", seed % 2,
                    "PassesDefended", 2, "Interceptions", interceptions(drives, "Away".equals(side) ? "Home" : "Away"), "InterceptionTouchdowns", 0)) : List.of());
        }
        return out;
    }

    /** The plays of the side's drives. */
    private static List<J> plays(List<J> drives, String side) {
        List<J> out = new ArrayList<>();
        for (J drive : drives)
            if (drive.s("AwayHome").equals(side.substring(0, 1)))
                out.addAll((List<J>) drive.get("Plays"));
        return out;
    }

    /** The passes the side's passer throws that the other side intercepts in its drives. */
    private static int interceptions(List<J> drives, String side) {
        return Data.where(plays(drives, side), p -> p.s("PlayDetails").contains(" intercepted")).size();
    }

    J footballTeamStats(J g) {
        J box = football(g), out = new J();
        // the sides' times of possession share out the time played
        int played = !started(g) ? 0 : g.i("Status") == 2 ? Integer.parseInt(g.s("Period")) * 900 - g.i("GameTime") : 3600;
        int awayPossession = played * (40 + h(g.i("GameID")) % 21) / 100;
        for (String side : new String[]{"Away", "Home"}) {
            int seed = seed(g, side);
            int passing = sum(box, side + "PassingStats", "Yards"), rushing = sum(box, side + "RushingStats", "Yards");
            boolean on = started(g);
            out.with(side + "FirstDowns", on ? (passing + rushing) / 18 : 0, side + "TotalYards", passing + rushing, side + "PassingYards", passing,
                    side + "RushingYards", rushing, side + "ThirdDownsMade", on ? 4 + h(seed, 1) % 4 : 0, side + "ThirdDownAttempts", on ? 11 + h(seed, 2) % 4 : 0,
                    side + "FourthDownsMade", on ? h(seed, 3) % (1 + h(seed, 4) % 4) : 0, side + "FourthDownAttempts", on ? h(seed, 4) % 4 : 0, side + "Penalties", on ? 4 + seed % 5 : 0,
                    side + "PenaltyYards", on ? 35 + seed % 30 : 0, side + "TimesSacked", on ? seed % 4 : 0, side + "SackYardsLost", on ? (seed % 4) * 7 : 0,
                    side + "FumblesLost", on ? seed % 2 : 0, side + "InterceptionsThrown", sum(box, side + "PassingStats", "Interceptions"),
                    side + "Punts", sum(box, side + "PuntingStats", "Punts"), side + "AvgPunt", on ? 44f : 0f, side + "PossessionTime", "Away".equals(side) ? awayPossession : played - awayPossession);
        }
        return out;
    }

    private static int sum(J box, String list, String key) {
        int total = 0;
        for (J l : (List<J>) box.get(list))
            total += l.i(key);
        return total;
    }

    J footballLeaders(List<J> games, int count) {
        List<J> passing = new ArrayList<>(), rushing = new ArrayList<>(), receiving = new ArrayList<>();
        for (J g : games)
            if (started(g)) {
                J box = football(g);
                for (String side : new String[]{"Away", "Home"}) {
                    J team = brief(d.team(g.i(side + "TeamID")));
                    for (J l : (List<J>) box.get(side + "PassingStats"))
                        passing.add(o("PlayerID", l.get("PlayerID"), "FirstName", l.get("FirstName"), "LastName", l.get("LastName"), "Team", team, "Yards", l.i("Yards")));
                    for (J l : (List<J>) box.get(side + "RushingStats"))
                        rushing.add(o("PlayerID", l.get("PlayerID"), "FirstName", l.get("FirstName"), "LastName", l.get("LastName"), "Team", team, "Yards", l.i("Yards")));
                    for (J l : (List<J>) box.get(side + "ReceivingStats"))
                        receiving.add(o("PlayerID", l.get("PlayerID"), "FirstName", l.get("FirstName"), "LastName", l.get("LastName"), "Team", team, "Yards", l.i("Yards")));
                }
            }
        return o("Passing", top(passing, "Yards", count), "Rushing", top(rushing, "Yards", count), "Receiving", top(receiving, "Yards", count));
    }

    /** The passing, rushing and receiving leader of each side, as the watch shows them. */
    J footballStatLeaders(J g) {
        J box = football(g), out = new J();
        for (String side : new String[]{"Away", "Home"})
            for (String kind : new String[]{"Passing", "Rushing", "Receiving"}) {
                List<J> lines = (List<J>) box.get(side + kind + "Stats");
                out.put(side + kind, lines.isEmpty() ? null : lines.get(0));
            }
        return out;
    }

    /**
     * Drives whose scoring plays add up to the game's score so far, a few per quarter. Each drive
     * moves the ball from its own 25 play by play (down, distance and spot follow it) to its result.
     */
    List<J> drives(J g) {
        List<J> out = new ArrayList<>();
        if (started(g) && Data.sport(g.i("League")) == 1)
            return innings(g);
        if (!started(g) || Data.sport(g.i("League")) != 2)
            return out;
        List<Integer> away = scores(g.i("AwayScore")), home = scores(g.i("HomeScore"));
        boolean live = g.i("Status") == 2;
        int quarters = live ? Integer.parseInt(g.s("Period")) : 4;
        // the sides take turns; each side's scores are spread over its drives, the others end in a punt
        int perSide = Math.max(away.size(), home.size()) * 3 / 2 + 1, drivesCount = perSide * 2;
        int[] score = {0, 0};
        for (int k = 0; k < drivesCount; k++) {
            boolean isAway = k % 2 == 0;
            List<Integer> mine = isAway ? away : home;
            int n = k / 2;
            Integer points = (n + 1) * mine.size() / perSide > n * mine.size() / perSide ? mine.get(n * mine.size() / perSide) : null;
            int quarter = quarterOf(k, quarters, drivesCount), first = k, count = 0;
            while (first > 0 && quarterOf(first - 1, quarters, drivesCount) == quarter)
                first--;
            while (first + count < drivesCount && quarterOf(first + count, quarters, drivesCount) == quarter)
                count++;
            // the drive's share of its quarter's clock (of the time played in a live game's quarter)
            int length = (900 - (live && quarter == quarters ? g.i("GameTime") : 0)) / count;
            out.add(drive(g, isAway ? "Away" : "Home", k, points, String.valueOf(quarter), 900 - (k - first) * length, length, score));
        }
        return out;
    }

    private static int quarterOf(int drive, int quarters, int drivesCount) {
        return Math.min(quarters, 1 + drive * quarters / drivesCount);
    }

    private J drive(J g, String side, int k, Integer points, String period, int clock, int length, int[] score) {
        List<J> p = roster(g, side);
        String ah = side.substring(0, 1), other = "Away".equals(side) ? "H" : "A";
        String passer = name(p.get(0)), runner = name(p.get(1)), kicker = name(p.get(4));
        int seed = h(g.i("GameID"), k), team = "Away".equals(side) ? 0 : 1;
        // yards from the offense's own goal line
        int at = 25, down = 1, toGo = 10;
        int target = points == null ? 35 + seed % 15 : points < 6 ? 62 + seed % 12 : 100;
        List<J> plays = new ArrayList<>();
        while (at < target) {
            int s = h(seed, plays.size());
            // a short gain on first down, the rest of the distance on the next
            int gain = Math.min(down == 1 ? 2 + s % 9 : toGo + s % 6, target - at);
            J carrier = s % 2 == 0 ? p.get(2 + s / 2 % 2) : p.get(1);
            String text = (s % 2 == 0 ? passer + " pass complete to " + name(carrier) + " for " : runner + " runs for ") + gain + (gain == 1 ? " yard" : " yards");
            boolean touchdown = at + gain == 100;
            if (touchdown) {
                score[team] += points;
                text += ", touchdown" + (points == 8 ? " (two-point conversion good)" : points == 6 ? " (kick missed)" : " (" + kicker + " kick)");
            }
            plays.add(play(ah, period, at <= 50 ? ah : other, at <= 50 ? at : 100 - at, down, toGo, text, touchdown, score));
            if (touchdown)
                plays.get(plays.size() - 1).put("_scorer", carrier.i("PlayerID"));
            at += gain;
            if (gain >= toGo) {
                down = 1;
                toGo = Math.min(10, 100 - at);
            } else {
                down++;
                toGo -= gain;
            }
        }
        String result = "Touchdown";
        if (at < 100) {
            for (; down < 4; down++)
                plays.add(play(ah, period, at <= 50 ? ah : other, at <= 50 ? at : 100 - at, down, toGo, passer + " pass incomplete", false, score));
            if (points != null)
                score[team] += points;
            result = points == null ? "Punt" : "Field Goal";
            String text = points == null ? kicker + " punts " + (38 + seed % 15) + " yards" : kicker + " " + (117 - at) + " yard field goal is good";
            plays.add(play(ah, period, at <= 50 ? ah : other, at <= 50 ? at : 100 - at, 4, toGo, text, points != null, score));
        }
        for (int n = 0; n < plays.size(); n++)
            plays.get(n).put("PlayTime", clock - length * (n + 1) / (plays.size() + 1));
        return o("AwayHome", ah, "Period", period, "StartPeriod", period, "Result", result, "Plays", plays);
    }

    private static J play(String ah, String period, String field, int yard, int down, int toGo, String text, boolean scoring, int[] score) {
        return o("Period", period, "AwayHome", ah, "BallSpotField", field, "BallSpotYard", yard, "Down", down, "YardsToGo", toGo,
                "PlayDetails", text, "AwayScore", score[0], "HomeScore", score[1], "ScoringPlay", scoring);
    }

    /** Baseball play-by-play: a drive per half-inning, its batters in order, three outs and the hits that bring in its runs. */
    private List<J> innings(J g) {
        List<J> out = new ArrayList<>();
        // a live game's runs came in the innings played so far
        int[] away = runsByInning(g, "Away"), home = runsByInning(g, "Home");
        int[] score = {0, 0}, next = {0, 0};
        String[] th = {"1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th"};
        for (int k = 0; k < away.length + home.length; k++) {
            int team = k % 2;
            String side = team == 0 ? "Away" : "Home", period = (team == 0 ? "Top " : "Bottom ") + th[k / 2];
            List<J> batters = batters(roster(g, side));
            int runs = (team == 0 ? away : home)[k / 2];
            // a ground out, then each run a batter who singles and comes home on a homer (at most four to a homer), then a fly out and a strikeout;
            // in some innings without a run a batter doubles, or walks (9) and steals second, and is left on base
            List<Integer> bases = new ArrayList<>(List.of(0));
            for (int left = runs; left > 0; left -= 4) {
                for (int n = 1; n < Math.min(left, 4); n++)
                    bases.add(1);
                bases.add(4);
            }
            if (runs == 0 && h(g.i("GameID"), k) % 4 > 1)
                bases.add(h(g.i("GameID"), k) % 4 == 2 ? 2 : 9);
            bases.addAll(List.of(0, 0));
            List<J> plays = new ArrayList<>();
            for (int n = 0, left = runs; n < bases.size(); n++) {
                J batter = batters.get(next[team]++ % batters.size());
                int in = bases.get(n) == 4 ? Math.min(left, 4) : 0;
                left -= in;
                score[team] += in;
                String text = bases.get(n) == 1 ? " singles to left" : bases.get(n) == 2 ? " doubles to right" : bases.get(n) == 9 ? " walks"
                        : in > 0 ? " homers, " + in + (in == 1 ? " run scores" : " runs score")
                        : n == 0 ? " grounds out to short" : n < bases.size() - 1 ? " flies out to center" : " strikes out swinging";
                plays.add(o("Period", period, "AwayHome", side.substring(0, 1), "PlayDetails", name(batter) + text,
                        "AwayScore", score[0], "HomeScore", score[1], "ScoringPlay", in > 0,
                        "_batter", batter.i("PlayerID"), "_team", team, "_inning", k / 2, "_bases", bases.get(n), "_rbi", in, "_strikeout", n == bases.size() - 1));
                if (bases.get(n) == 9)
                    plays.add(o("Period", period, "AwayHome", side.substring(0, 1), "PlayDetails", name(batter) + " steals second",
                            "AwayScore", score[0], "HomeScore", score[1], "ScoringPlay", false, "_steal", batter.i("PlayerID")));
            }
            out.add(o("AwayHome", side.substring(0, 1), "Period", period, "StartPeriod", period, "Result", runs + (runs == 1 ? " run" : " runs"), "Plays", plays));
        }
        return out;
    }

    /** A score as touchdowns (7; 6 or 8 as the try goes) and field goals, the most touchdowns first. */
    private static List<Integer> scores(int points) {
        List<Integer> out = new ArrayList<>();
        for (int t = points / 7; t >= 0; t--)
            for (int extra = 0; extra <= t; extra++)
                for (int sign : new int[]{1, -1}) {
                    int rest = points - 7 * t - sign * extra;
                    if (rest >= 0 && rest % 3 == 0) {
                        for (int n = 0; n < t; n++)
                            out.add(7 + (n < extra ? sign : 0));
                        for (int n = 0; n < rest / 3; n++)
                            out.add(3);
                        return out;
                    }
                }
        // none for 1, 2, 4 or 5: no football score here is one of them
        return out;
    }

    // ---- hockey

    J hockey(J g) {
        J out = new J();
        for (String side : new String[]{"Away", "Home"}) {
            List<J> players = roster(g, side);
            boolean on = started(g);
            int[] goals = split(on ? g.i(side + "Score") : 0, players.size() - 1, seed(g, side));
            // the team's shots shared out over the skaters, each with his goals among them
            int[] misses = split(on ? g.i(side + "ShotsOnGoal") - g.i(side + "Score") : 0, players.size() - 1, h(seed(g, side), 1));
            List<J> skaters = new ArrayList<>(), goalies = new ArrayList<>();
            String other = "Away".equals(side) ? "Home" : "Away";
            int against = g.i(other + "Score");
            // each goal assisted by one or two of the scorer's team-mates; the five skaters are on the ice for every goal for and against
            int[] assists = new int[goals.length];
            for (int k = 0; k < goals.length; k++)
                for (int n = 0; n < goals[k]; n++) {
                    int s = h(seed(g, side), k, n), mate = s % (goals.length - 1);
                    assists[(k + 1 + mate) % goals.length]++;
                    if (s % 3 > 0)
                        assists[(k + 1 + (mate + 1) % (goals.length - 1)) % goals.length]++;
                }
            int k = 0;
            for (J p : players) {
                int seed = h(p.i("PlayerID"), g.i("GameID"));
                if (p.i("PositionGroup") == 7) {
                    int shots = on ? g.i(other + "ShotsOnGoal") : 0;
                    goalies.add(line(p).with("ShotsAgainst", shots, "GoalsAgainst", on ? against : 0, "Saves", on ? shots - against : 0, "PlayTime", on ? played(g, 1200, 3) : 0));
                } else {
                    skaters.add(line(p).with("Goals", goals[k], "Assists", assists[k], "ShotsOnGoal", goals[k] + misses[k], "PlusMinus", on ? g.i(side + "Score") - against : 0,
                            "PenaltyMinutes", on && seed % 4 == 0 ? 2 : 0, "Hits", on ? seed % 5 : 0, "Blocks", on ? seed % 3 : 0,
                            "FaceoffsWon", on && "C".equals(p.s("Position")) ? 8 + seed % 6 : 0, "FaceoffsLost", on && "C".equals(p.s("Position")) ? 6 + seed % 6 : 0,
                            "PlayTime", on ? (900 + seed % 500) * played(g, 1200, 3) / 3600 : 0));
                    k++;
                }
            }
            out.put(side + "Skaters", skaters);
            out.put(side + "Goalies", goalies);
        }
        return out;
    }

    // ---- season

    private static final String[][] SEASON_KEYS = {{},
            {"RunsPerGame", "RunsAllowedPerGame", "HitsPerGame", "HomeRunsPerGame", "StrikeoutsPerGame"},
            {"PointsPerGame", "PointsAllowedPerGame", "TotalYardsPerGame", "PassingYardsPerGame", "RushingYardsPerGame"},
            {"PointsPerGame", "PointsAllowedPerGame", "ReboundsPerGame", "AssistsPerGame", "FieldGoalPct"},
            {"GoalsPerGame", "GoalsAllowedPerGame", "ShotsPerGame", "ShotsAllowedPerGame", "FaceoffPct"}};

    /** A team's season stats, with the keys of its sport, worked out from the box scores of its final games. */
    Map<String, Float> seasonStats(J team) {
        int id = team.i("TeamID"), sport = Data.sport(team.i("League"));
        float[] totals = new float[5], of = new float[5];
        for (J g : d.finals(id)) {
            String side = g.i("AwayTeamID") == id ? "Away" : "Home", other = "Away".equals(side) ? "Home" : "Away";
            // a game's part of each stat and what it is divided by (the game itself, or attempts, faceoffs)
            float[] part, per = {1, 1, 1, 1, 1};
            if (sport == 1) {
                J box = baseball(g, false);
                part = new float[]{g.i(side + "Score"), g.i(other + "Score"), sum(box, side + "Batting", "Hits"), sum(box, side + "Batting", "Homeruns"), sum(box, side + "Pitching", "Strikeouts")};
            } else if (sport == 2) {
                J box = football(g);
                int passing = sum(box, side + "PassingStats", "Yards"), rushing = sum(box, side + "RushingStats", "Yards");
                part = new float[]{g.i(side + "Score"), g.i(other + "Score"), passing + rushing, passing, rushing};
            } else if (sport == 3) {
                J box = basketball(g);
                part = new float[]{g.i(side + "Score"), g.i(other + "Score"), sum(box, side + "Stats", "Rebounds"), sum(box, side + "Stats", "Assists"), 100 * sum(box, side + "Stats", "FieldGoalsMade")};
                per[4] = sum(box, side + "Stats", "FieldGoalAttempts");
            } else {
                J box = hockey(g);
                int won = sum(box, side + "Skaters", "FaceoffsWon");
                part = new float[]{g.i(side + "Score"), g.i(other + "Score"), g.i(side + "ShotsOnGoal"), g.i(other + "ShotsOnGoal"), 100 * won};
                per[4] = won + sum(box, side + "Skaters", "FaceoffsLost");
            }
            for (int k = 0; k < 5; k++) {
                totals[k] += part[k];
                of[k] += per[k];
            }
        }
        Map<String, Float> out = new LinkedHashMap<>();
        for (int k = 0; k < 5; k++)
            out.put(SEASON_KEYS[sport][k], of[k] == 0 ? 0f : totals[k] / of[k]);
        return out;
    }

    // ---- soccer

    J matchStats(J g) {
        J out = new J();
        boolean on = started(g);
        int seed = h(g.i("GameID"));
        int awayPossession = on ? 40 + seed % 21 : 0;
        List<J> events = (List<J>) matchEvents(g).get("Plays");
        for (String side : new String[]{"Away", "Home"}) {
            int s = seed(g, side);
            // a draw of the side's seed per stat
            out.with(side + "CornerKicks", on ? 2 + h(s, 1) % 7 : 0, side + "Fouls", on ? 6 + h(s, 2) % 8 : 0, side + "Offsides", on ? h(s, 3) % 4 : 0,
                    side + "PossessionPct", on ? ("Away".equals(side) ? awayPossession : 100 - awayPossession) : 0, side + "RedCards", 0,
                    side + "Shots", on ? g.i(side + "Score") * 3 + 4 + h(s, 4) % 6 : 0, side + "ShotsOnGoal", on ? g.i(side + "Score") + 2 + h(s, 5) % 3 : 0,
                    side + "YellowCards", Data.where(events, e -> e.i("PlayType") == 2 && e.s("AwayHome").equals(side.substring(0, 1))).size());
        }
        return out;
    }

    J matchLineups(J g) {
        J out = o("HomeFormation", "4-4-2", "AwayFormation", "4-3-3");
        for (String side : new String[]{"Away", "Home"}) {
            String formation = "1-" + out.s(side + "Formation");
            List<J> roster = roster(g, side);
            List<J> lineup = new ArrayList<>();
            String[] rows = formation.split("-");
            int n = 0;
            for (int row = 0; row < rows.length; row++)
                for (int col = 0; col < Integer.parseInt(rows[row]); col++, n++)
                    lineup.add(o("Position", (row + 1) + "," + (col + 1), "JerseyNumber", roster.get(n).i("JerseyNumber"), "PlayerName", name(roster.get(n))));
            // the rest of the roster is on the bench
            for (; n < roster.size(); n++)
                lineup.add(o("Position", "0", "JerseyNumber", roster.get(n).i("JerseyNumber"), "PlayerName", name(roster.get(n))));
            out.put(side + "Players", lineup);
        }
        return out;
    }

    /** Goals by the forwards and a midfielder (as many as the score), a card each side, a substitution from the bench. */
    J matchEvents(J g) {
        List<J> plays = new ArrayList<>(), subs = new ArrayList<>();
        if (started(g)) {
            int end = g.i("Status") == 2 ? (int) ((Number) g.get("GameTimeFrac")).floatValue() : 5400;
            for (String side : new String[]{"Away", "Home"}) {
                List<J> roster = roster(g, side);
                String ah = side.substring(0, 1);
                for (int k = 0; k < g.i(side + "Score"); k++) {
                    J scorer = roster.get(10 - k % 3);
                    plays.add(o("AwayHome", ah, "PlayType", 1, "PlayerName", name(scorer), "OwnGoal", false, "PenaltyKick", k == 1,
                            "PlayTime", end * (k + 1) / (g.i(side + "Score") + 2) + seed(g, side) % 300, "ExtraTime", 0));
                }
                plays.add(o("AwayHome", ah, "PlayType", 2, "PlayerName", name(roster.get(1)), "OwnGoal", false, "PenaltyKick", false, "PlayTime", end / 3, "ExtraTime", 0));
                subs.add(o("AwayHome", ah, "InPlayerName", name(roster.get(12)), "OutPlayerName", name(roster.get(4)), "PlayTime", Math.min(end, 3900), "ExtraTime", 0));
            }
            plays.sort(Comparator.comparingInt(p -> p.i("PlayTime")));
        }
        return o("Plays", plays, "Substitutions", subs);
    }
}
