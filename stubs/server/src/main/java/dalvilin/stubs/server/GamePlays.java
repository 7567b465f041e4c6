package dalvilin.stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static dalvilin.stubs.server.Data.name;
import static dalvilin.stubs.server.J.o;

/**
 * The plays of a hockey or basketball game under way or over (goals and penalties, then a shootout;
 * baskets and fouls) and the players on the court of a basketball game under way, worked out from its
 * box score, so that the plays add up to its score and to its players' lines. A final hockey game won
 * by one goal with an even id was decided in a shootout: its last goal is the shootout's.
 */
final class GamePlays {
    private static final String[] PENALTIES = {"tripping", "hooking", "slashing", "interference"};

    private GamePlays() {
    }

    /** The plays in the order they happened, as GamesService.getGamePlays answers. */
    static List<J> of(Boxes boxes, J g) {
        int sport = Data.sport(g.i("League"));
        List<J> out = new ArrayList<>();
        if (g.i("Status") == 1 || sport != 3 && sport != 4)
            return out;
        boolean hockey = sport == 4, live = g.i("Status") == 2;
        J box = hockey ? boxes.hockey(g) : boxes.basketball(g);
        int length = hockey ? 1200 : 720, elapsed = (live ? Integer.parseInt(g.s("Period")) : hockey ? 3 : 4) * length - (live ? g.i("GameTime") : 0);
        int margin = g.i("AwayScore") - g.i("HomeScore");
        boolean shootout = hockey && !live && Math.abs(margin) == 1 && g.i("GameID") % 2 == 0;
        // The plays as [time, points (0 a penalty or foul), side, the player's line]: each player's
        // baskets or goals with his fouls or penalties among them, one in each equal part of the time played.
        List<Object[]> plays = new ArrayList<>();
        for (int side = 0; side < 2; side++)
            for (J line : (List<J>) box.get((side == 0 ? "Away" : "Home") + (hockey ? "Skaters" : "Stats"))) {
                List<Integer> points = new ArrayList<>();
                int threes = hockey ? 0 : line.i("ThreePointersMade"), rest = hockey ? 0 : line.i("Points") - threes * 3;
                for (int k = 0; k < (hockey ? line.i("Goals") : 0); k++) points.add(1);
                for (int k = 0; k < threes; k++) points.add(3);
                for (int k = 0; k < rest / 2; k++) points.add(2);
                if (rest % 2 == 1) points.add(1);
                int fouls = hockey ? line.i("PenaltyMinutes") / 2 : line.i("PersonalFouls"), scores = points.size();
                for (int k = fouls - 1; k >= 0; k--)
                    points.add(k * scores / fouls, 0);
                int slot = elapsed / Math.max(1, points.size());
                for (int k = 0; k < points.size(); k++)
                    plays.add(new Object[]{slot * k + Data.h(line.i("PlayerID"), k) % slot, points.get(k), side, line});
            }
        plays.sort(Comparator.comparingInt(p -> (int) p[0]));
        if (shootout)
            for (int k = plays.size() - 1; k >= 0; k--)
                if ((int) plays.get(k)[1] > 0 && ((int) plays.get(k)[2] == 0) == (margin > 0)) {
                    plays.remove(k);
                    break;
                }
        int[] score = {0, 0};
        for (Object[] p : plays) {
            int time = (int) p[0], points = (int) p[1], side = (int) p[2];
            J line = (J) p[3];
            score[side] += points;
            String details = points > 0 ? name(line) + (hockey ? " scores" : points == 3 ? " makes a three-pointer" : points == 2 ? " makes a jump shot" : " makes a free throw")
                    : hockey ? name(line) + ", 2 minutes for " + PENALTIES[line.i("PlayerID") % PENALTIES.length] : "Personal foul by " + name(line);
            out.add(o("Period", String.valueOf(1 + time / length), "AwayHome", side == 0 ? "A" : "H", "PlayDetails", details,
                    "AwayScore", score[0], "HomeScore", score[1], "ScoringPlay", points > 0, "PlayTime", length - time % length));
        }
        if (shootout)
            for (int round = 0; round < 3; round++)
                for (int side = 0; side < 2; side++) {
                    boolean winner = (side == 0) == (margin > 0), scored = round == 0 || round == 1 && winner;
                    J shooter = ((List<J>) box.get((side == 0 ? "Away" : "Home") + "Skaters")).get(round);
                    out.add(o("Period", "SO", "AwayHome", side == 0 ? "A" : "H", "PlayDetails", name(shooter) + (scored ? " scores" : " is stopped"),
                            "AwayScore", g.i("AwayScore"), "HomeScore", g.i("HomeScore"), "ScoringPlay", scored, "PlayTime", 0));
                }
        return out;
    }

    /** The game with each side's five players on the court while a basketball game is under way. */
    static J withPlayersInGame(Data d, Boxes boxes, J g) {
        if (Data.sport(g.i("League")) != 3 || g.i("Status") != 2)
            return g;
        J box = boxes.basketball(g);
        for (String side : new String[]{"Away", "Home"}) {
            List<J> onCourt = new ArrayList<>();
            for (J line : (List<J>) box.get(side + "Stats"))
                if (Boolean.TRUE.equals(line.get("InGame")))
                    onCourt.add(line.only("PlayerID", "FirstName", "LastName", "Points", "Rebounds", "Assists", "PersonalFouls")
                            .with("JerseyNumber", d.player(line.i("PlayerID")).i("JerseyNumber")));
            g.put(side + "PlayersInGame", onCourt);
        }
        return g;
    }
}
