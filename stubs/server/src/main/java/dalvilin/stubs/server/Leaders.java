package dalvilin.stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static dalvilin.stubs.server.Data.name;
import static dalvilin.stubs.server.J.o;

/**
 * A league's season leaders of a stat, players or teams, worked out from the box scores of its
 * final games this season. Each stat is a formula over a player's or team's season totals (see
 * STATS); a stat the box scores don't keep has no leaders.
 */
final class Leaders {
    /**
     * Per sport, for players (p) or teams (t): each stat type's formula. A formula is a sum of
     * keys, over another sum when it has "/", with a factor before "*"; "-" in front ranks the
     * fewest first. A key is a box score line's key after its list's prefix (baseball B. batting
     * and P. pitching, football Pass. Rush. Rec. Kick. Punt. Def., hockey G. goalies), summed over
     * the games (the most of a "Long" key); G counts the games. A team also has its Score and
     * Shots, football's team stats after T., and its opponents' of each after O.
     */
    private static final String[] STATS = {
            "1p 1=B.Hits 2=B.RBIs 3=B.Homeruns 4=B.Runs 5=B.StolenBases 6=P.InningsPitched 11=P.Strikeouts 13=B.Hits/B.AtBats 14=B.Doubles 15=B.Triples"
                    + " 16=B.Hits+B.Walks/B.AtBats+B.Walks 17=B.TotalBases/B.AtBats 18=P.W 19=P.L 21=-9*P.EarnedRuns/P.InningsPitched 24=-P.Hits+P.Walks/P.InningsPitched",
            "1t 4=Score/G 3=B.Homeruns 13=B.Hits/B.AtBats 16=B.Hits+B.Walks/B.AtBats+B.Walks 17=B.TotalBases/B.AtBats 5=B.StolenBases"
                    + " 21=-9*P.EarnedRuns/P.InningsPitched 24=-P.Hits+P.Walks/P.InningsPitched",
            "2p 1=Pass.Yards 2=Pass.Touchdowns 3=Pass.Interceptions 4=100*Pass.Completions/Pass.Attempts 6=Rush.Yards 7=Rush.Touchdowns 8=Rush.Long"
                    + " 9=Rec.Receptions 10=Rec.Yards 11=Rec.Touchdowns 12=Rec.Long 13=Def.Tackles 14=Def.Sacks 15=Def.Interceptions 16=Kick.FieldGoals"
                    + " 17=Kick.FieldGoalLong 18=Kick.ExtraPoints 19=Punt.Punts 20=Punt.Yards/Punt.Punts 21=Punt.LongPunt 22=Punt.Inside20 23=Pass.Rating/G"
                    + " 24=100*Kick.FieldGoals/Kick.FieldGoalAttempts 25=Rush.Yards/Rush.Attempts 26=Rec.Yards/Rec.Receptions",
            "2t 27=Score/G 28=T.TotalYards/G 1=T.PassingYards/G 6=T.RushingYards/G 29=100*T.ThirdDownsMade/T.ThirdDownAttempts"
                    + " 30=100*T.FourthDownsMade/T.FourthDownAttempts 31=T.PossessionTime/G 32=-O.Score/G 33=-O.TotalYards/G 34=-O.PassingYards/G 35=-O.RushingYards/G",
            "3p 1=Points/G 2=Rebounds/G 3=Assists/G 4=Steals/G 5=Blocks/G 6=PersonalFouls/G 7=Turnovers/G 8=100*FieldGoalsMade/FieldGoalAttempts"
                    + " 9=100*ThreePointersMade/ThreePointerAttempts 10=100*FreeThrowsMade/FreeThrowAttempts",
            "3t 1=Points/G 2=Rebounds/G 3=Assists/G 4=Steals/G 5=Blocks/G 7=Turnovers/G 11=-O.Points/G 8=100*FieldGoalsMade/FieldGoalAttempts"
                    + " 9=100*ThreePointersMade/ThreePointerAttempts 10=100*FreeThrowsMade/FreeThrowAttempts",
            "4p 1=Goals 2=Assists 3=Goals+Assists 4=ShotsOnGoal 5=Hits 6=PenaltyMinutes 7=G.Saves/G.ShotsAgainst 8=-3600*G.GoalsAgainst/G.PlayTime 9=PlusMinus 12=G.W 13=G.SO",
            "4t 1=Score/G 4=Shots/G 17=100*FaceoffsWon/FaceoffsWon+FaceoffsLost 8=-O.Score/G 14=-O.Shots/G",
            "5p 1=Goals",
            "5t 1=Score"};

    private final Data d;
    private final Boxes boxes;

    Leaders(Data data, Boxes boxes) {
        d = data;
        this.boxes = boxes;
    }

    /** The players (the first ten, their rank in Position) or teams (their rank in Place) by the stat, the best first. */
    List<J> of(int league, int statType, boolean teams) {
        int sport = Data.sport(league);
        String formula = null;
        for (String row : STATS)
            if (row.startsWith(sport + (teams ? "t" : "p")))
                for (String stat : row.substring(3).split(" "))
                    if (stat.startsWith(statType + "="))
                        formula = stat.substring(stat.indexOf('=') + 1);
        List<J> out = new ArrayList<>();
        if (formula == null)
            return out;
        boolean fewestFirst = formula.startsWith("-");
        for (Map.Entry<Integer, Map<String, Float>> e : totals(league, teams).entrySet()) {
            String[] parts = formula.replace("-", "").split("/");
            float top = sum(parts[0], e.getValue()), bottom = parts.length > 1 ? sum(parts[1], e.getValue()) : 1;
            // none who has not played the stat (with nothing to divide by), or who has none of it
            if (bottom != 0 && (top != 0 || fewestFirst))
                out.add((teams ? d.team(e.getKey()) : d.player(e.getKey())).copy().with("StatValue", top / bottom));
        }
        out.sort((a, b) -> (fewestFirst ? 1 : -1) * Float.compare((Float) a.get("StatValue"), (Float) b.get("StatValue")));
        out = new ArrayList<>(out.subList(0, teams ? out.size() : Math.min(10, out.size())));
        for (int k = 0; k < out.size(); k++)
            out.get(k).put(teams ? "Place" : "Position", String.valueOf(k + 1));
        // the leaders list shows a pitcher's losses from StatValue2
        if (sport == 1 && statType == 19 && !teams)
            for (J l : out)
                l.with("StatValue2", l.get("StatValue"), "StatValue", 0f);
        return out;
    }

    private static float sum(String terms, Map<String, Float> totals) {
        float out = 0;
        for (String term : terms.split("\\+")) {
            int star = term.indexOf('*');
            out += (star < 0 ? 1 : Float.parseFloat(term.substring(0, star))) * totals.getOrDefault(term.substring(star + 1), 0f);
        }
        return out;
    }

    /** Each player's or team's totals over the league's final games of this season. */
    private Map<Integer, Map<String, Float>> totals(int league, boolean teams) {
        Map<Integer, Map<String, Float>> out = new LinkedHashMap<>();
        for (J g : d.games) {
            if (g.i("League") != league || g.i("Status") != 3 || g.i("SeasonType") != 2)
                continue;
            for (String side : new String[]{"Away", "Home"}) {
                String other = side.equals("Away") ? "Home" : "Away";
                if (teams) {
                    Map<String, Float> t = out.computeIfAbsent(g.i(side + "TeamID"), k -> new HashMap<>());
                    add(t, "", o("G", 1, "Score", g.i(side + "Score"), "Shots", g.i(side + "ShotsOnGoal")));
                    add(t, "O.", o("Score", g.i(other + "Score"), "Shots", g.i(other + "ShotsOnGoal")));
                    lines(g, side).forEach((prefix, lines) -> lines.forEach(l -> add(t, prefix, l)));
                    lines(g, other).forEach((prefix, lines) -> lines.forEach(l -> add(t, "O." + prefix, l)));
                    if (Data.sport(league) == 2)
                        boxes.footballTeamStats(g).forEach((key, value) -> add(t, key.startsWith(side) ? "T." : "O.", o(key.substring(4), value)));
                } else {
                    Set<Integer> seen = new HashSet<>();
                    lines(g, side).forEach((prefix, lines) -> lines.forEach(l -> {
                        Map<String, Float> p = out.computeIfAbsent(l.i("PlayerID"), k -> new HashMap<>());
                        add(p, prefix, l);
                        if (seen.add(l.i("PlayerID")))
                            add(p, "", o("G", 1));
                    }));
                }
            }
        }
        return out;
    }

    /** Adds the line's numbers to the totals under the prefix: the most of a "Long" key, the sum of the others. */
    private static void add(Map<String, Float> totals, String prefix, J line) {
        line.forEach((key, value) -> {
            if (value instanceof Number && !key.equals("PlayerID"))
                totals.merge(prefix + key, ((Number) value).floatValue(), key.contains("Long") ? Math::max : Float::sum);
        });
    }

    /** The side's box score lines by the prefix of their list, with a pitcher's or goalie's win, loss and shutout, and a soccer side's scorers. */
    private Map<String, List<J>> lines(J g, String side) {
        Map<String, List<J>> out = new LinkedHashMap<>();
        boolean won = g.i(side + "Score") > g.i((side.equals("Away") ? "Home" : "Away") + "Score");
        switch (Data.sport(g.i("League"))) {
            case 1: {
                J box = boxes.baseballLines(g, true);
                out.put("B.", (List<J>) box.get(side + "Batting"));
                List<J> pitching = new ArrayList<>();
                for (J l : (List<J>) box.get(side + "Pitching"))
                    pitching.add(l.copy().with("W", l.i("PlayerID") == g.i("WinningPitcherID") ? 1 : 0, "L", l.i("PlayerID") == g.i("LosingPitcherID") ? 1 : 0));
                out.put("P.", pitching);
                break;
            }
            case 2: {
                J box = boxes.football(g);
                for (String[] list : new String[][]{{"Pass.", "Passing"}, {"Rush.", "Rushing"}, {"Rec.", "Receiving"}, {"Kick.", "Kicking"}, {"Punt.", "Punting"}, {"Def.", "Defensive"}})
                    out.put(list[0], (List<J>) box.get(side + list[1] + "Stats"));
                break;
            }
            case 3:
                out.put("", (List<J>) boxes.basketball(g).get(side + "Stats"));
                break;
            case 4: {
                J box = boxes.hockey(g);
                out.put("", (List<J>) box.get(side + "Skaters"));
                List<J> goalies = new ArrayList<>();
                for (J l : (List<J>) box.get(side + "Goalies"))
                    goalies.add(l.copy().with("W", won ? 1 : 0, "SO", l.i("GoalsAgainst") == 0 ? 1 : 0));
                out.put("G.", goalies);
                break;
            }
            case 5: {
                List<J> scorers = new ArrayList<>(), roster = d.playersOf(g.i(side + "TeamID"));
                for (J e : (List<J>) boxes.matchEvents(g).get("Plays"))
                    if (e.i("PlayType") == 1 && e.s("AwayHome").equals(side.substring(0, 1)))
                        scorers.add(o("PlayerID", Data.first(roster, p -> name(p).equals(e.s("PlayerName"))).i("PlayerID"), "Goals", 1));
                out.put("", scorers);
                break;
            }
        }
        return out;
    }
}
