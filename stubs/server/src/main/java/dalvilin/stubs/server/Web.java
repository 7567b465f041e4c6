package dalvilin.stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dalvilin.stubs.server.LocalServer.Reply;
import dalvilin.stubs.server.LocalServer.Req;

import static dalvilin.stubs.server.Data.first;
import static dalvilin.stubs.server.Data.h;
import static dalvilin.stubs.server.Data.name;
import static dalvilin.stubs.server.Data.sport;
import static dalvilin.stubs.server.Data.where;
import static dalvilin.stubs.server.J.o;

/** The web pages the app opens under webBaseURL, as small HTML made from the data set. */
final class Web {
    private final Data d;
    private final Api api;
    private final Boxes boxes;

    Web(Data data, Api api) {
        d = data;
        this.api = api;
        boxes = new Boxes(data);
    }

    Reply answer(String path, Req r) {
        StringBuilder body = new StringBuilder();
        String title;
        switch (path.toLowerCase()) {
            case "touts/toutbio.aspx": {
                J t = first(d.touts, x -> x.i("ToutID") == r.i("toutID"));
                if (t == null)
                    return Reply.status(404, "no tout");
                title = t.s("ToutName");
                List<J> picks = where(d.toutPicks, p -> p.i("ToutID") == t.i("ToutID"));
                body.append(p(title + " has handicapped games for " + (5 + h(t.i("ToutID")) % 15) + " years and has " + picks.size() + " picks on this week's board."));
                for (J p : picks)
                    if (p.i("_day") < 0)
                        body.append(p(p.s("Title") + ": " + p.s("PickText")));
                break;
            }
            case "playerseasonstats.aspx": {
                J p = d.player(r.i("playerID"));
                if (p == null)
                    return Reply.status(404, "no player");
                title = name(p) + " — " + (r.s("season") == null ? d.season : r.s("season")) + " season";
                body.append("<table><tr><th>Stat</th><th>Value</th></tr>");
                for (int stat = 1; stat <= ("1".equals(r.s("extendedStats")) ? 6 : 3); stat++)
                    body.append("<tr><td>Stat ").append(stat).append("</td><td>").append(Api.statValue(p.i("PlayerID"), stat)).append("</td></tr>");
                body.append("</table>");
                break;
            }
            case "playergamestats.aspx": {
                J p = d.player(r.i("playerID"));
                if (p == null)
                    return Reply.status(404, "no player");
                title = name(p) + " — game stats";
                int team = p.i("_team");
                body.append("<table><tr><th>Date</th><th>Opponent</th><th>Result</th><th>Stat</th></tr>");
                for (J g : d.finals(team)) {
                    boolean home = g.i("HomeTeamID") == team;
                    body.append("<tr><td>").append(d.day(g.i("_day"))).append("</td><td>").append(home ? "vs " : "at ")
                            .append(esc(g.s(home ? "AwayTeamAbbrev" : "HomeTeamAbbrev"))).append("</td><td>")
                            .append(g.i("AwayScore")).append("-").append(g.i("HomeScore")).append("</td><td>")
                            .append(h(p.i("PlayerID"), g.i("GameID")) % 30).append("</td></tr>");
                }
                body.append("</table>");
                break;
            }
            case "playernews.aspx": {
                J p = d.player(r.i("playerID"));
                if (p == null)
                    return Reply.status(404, "no player");
                title = name(p) + " news";
                for (J n : where(d.news, n -> n.i("PlayerID") == p.i("PlayerID")))
                    body.append("<h3>").append(esc(n.s("Title"))).append("</h3>").append(p(n.s("_body")));
                if (body.length() == 0)
                    body.append(p("No news for " + name(p) + "."));
                break;
            }
            case "teamnewsitem.aspx": {
                J n = first(d.news, x -> ((Number) x.get("NewsItemID")).longValue() == r.i("newsItemID"));
                if (n == null)
                    return Reply.status(404, "no news item");
                title = n.s("Title");
                body.append(p(n.s("SourceName"))).append(p(n.s("_body")));
                break;
            }
            case "insideedgereasons.aspx": {
                J g = d.game(r.i("gameID"));
                J t = d.team(r.i("teamID"));
                if (g == null || t == null)
                    return Reply.status(404, "no game or team");
                title = "Reasons to pick the " + t.s("Nickname");
                for (String reason : api.reasonTexts(g, t.i("TeamID"), r.i("subjectTypeID")))
                    body.append(p(reason));
                break;
            }
            case "customteamstats.aspx": {
                J team = api.customTeamOf(r.i("customTeamID"));
                if (team == null)
                    return Reply.status(404, "no custom team");
                title = team.s("TeamName") + (r.s("week") != null ? " — week " + r.s("week") : " — " + (r.s("date") == null ? d.day(0) : r.s("date")));
                body.append("<table><tr><th>Player</th><th>Team</th><th>Points</th></tr>");
                for (Object id : (List<?>) team.get("_players")) {
                    J p = d.player((Integer) id);
                    int points = h(p.i("PlayerID"), r.s("week") != null ? r.i("week") : d.offsetOf(r.s("date"))) % 30;
                    body.append("<tr><td>").append(esc(name(p))).append("</td><td>").append(esc(((J) p.get("Team")).s("TeamAbbrev"))).append("</td><td>").append(points).append("</td></tr>");
                }
                body.append("</table>");
                break;
            }
            case "linemoves.aspx": {
                J g = d.game(r.i("gameID"));
                if (g == null)
                    return Reply.status(404, "no game");
                title = g.s("AwayTeamAbbrev") + " @ " + g.s("HomeTeamAbbrev") + ": " + (r.i("lineType") == 3 ? "second half " : "")
                        + (r.i("lineSubType") == 1 ? "spread" : r.i("lineSubType") == 3 ? "total" : "money line") + " moves";
                lineMoves(g, r.i("lineType"), r.i("lineSubType"), body);
                break;
            }
            case "gamedetails.aspx": {
                J g = d.game(r.i("gameID"));
                if (g == null)
                    return Reply.status(404, "no game");
                title = g.s("AwayTeamName") + " at " + g.s("HomeTeamName");
                gameDetails(g, body);
                break;
            }
            default: {
                String page = path.replace(".aspx", "");
                title = page.isEmpty() ? "Local server" : page;
                body.append(p("This page stands in for " + page + " on the local server."));
            }
        }
        boolean dark = "1".equals(r.s("theme")) || "dark".equalsIgnoreCase(r.s("theme"));
        String style = dark ? "background:#121212;color:#eeeeee" : "background:#ffffff;color:#202020";
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body style=\"font-family:sans-serif;" + style + "\"><h2>" + esc(title) + "</h2>" + body + "</body></html>");
    }

    /**
     * The line's last five moves, 18 hours apart up to the start (or now), ending at its current value:
     * spreads and totals half a point a move, money lines 3 (the money went the underdog's way:
     * earlier the favourite cost more and the underdog paid more). The second half (line type 3)
     * halves spread and total.
     */
    private void lineMoves(J g, int lineType, int lineSubType, StringBuilder body) {
        int sport = sport(g.i("League"));
        boolean half = lineType == 3, homeFavorite = "H".equals(g.s("Favorite"));
        J odds = Api.odds(g);
        float spread = sport == 2 || sport == 3 ? Math.abs(((Number) g.get("Line")).floatValue()) : 1.5f;
        float homeSpread = (homeFavorite ? -1 : 1) * (half ? Math.round(spread) / 2f : spread);
        float total = ((Number) g.get("OverUnder")).floatValue() / (half ? 2 : 1);
        int toward = h(g.i("GameID"), lineType, lineSubType) % 2 == 0 ? 1 : -1;
        boolean draw = lineSubType == 2 && odds.get("DrawLine") != null;
        body.append("<table><tr><th>Time</th>");
        if (lineSubType == 3)
            body.append("<th>Over/under</th>");
        else
            body.append("<th>").append(esc(g.s("AwayTeamAbbrev"))).append("</th><th>").append(esc(g.s("HomeTeamAbbrev"))).append("</th>").append(draw ? "<th>Draw</th>" : "");
        body.append("</tr>");
        SimpleDateFormat time = new SimpleDateFormat("MMM d, h:mm a", Locale.US);
        long last = Math.min(((Date) g.get("startTime")).getTime(), System.currentTimeMillis());
        for (int k = 4; k >= 0; k--) {
            body.append("<tr><td>").append(time.format(new Date(last - k * 18 * 3600_000L))).append("</td>");
            if (lineSubType == 1)
                body.append(cell(signed(-(homeSpread + toward * k / 2f)))).append(cell(signed(homeSpread + toward * k / 2f)));
            else if (lineSubType == 3)
                body.append(cell(String.valueOf(total + toward * k / 2f)));
            else {
                body.append(cell(money(odds.i("AwayLine") + Integer.signum(odds.i("AwayLine")) * 3 * k)))
                        .append(cell(money(odds.i("HomeLine") + Integer.signum(odds.i("HomeLine")) * 3 * k)));
                if (draw)
                    body.append(cell(money(odds.i("DrawLine") + 3 * k)));
            }
            body.append("</tr>");
        }
        body.append("</table>");
    }

    /** The game's score, status, place and time; for soccer its goals, cards and substitutions and the match stats. */
    private void gameDetails(J g, StringBuilder body) {
        int status = g.i("Status");
        body.append("<h1>").append(esc(g.s("AwayTeamAbbrev"))).append(' ').append(status == 1 ? "" : g.i("AwayScore") + " - " + g.i("HomeScore") + " ")
                .append(esc(g.s("HomeTeamAbbrev"))).append("</h1>");
        body.append(p(status == 1 ? "Scheduled" : status == 3 ? "Final" : "In progress, " + g.s("Period")));
        body.append(p(new SimpleDateFormat("EEE, MMM d, h:mm a", Locale.US).format((Date) g.get("startTime")) + (g.s("Venue") == null ? "" : " at " + g.s("Venue")) + (g.s("TVStations") == null ? "" : ", on " + g.s("TVStations"))));
        if (sport(g.i("League")) != 5 || status == 1)
            return;
        J events = boxes.matchEvents(g);
        List<J> rows = new ArrayList<>();
        for (J e : (List<J>) events.get("Plays"))
            rows.add(o("time", e.i("PlayTime"), "side", e.s("AwayHome"), "text", (e.i("PlayType") == 1 ? "Goal" + (Boolean.TRUE.equals(e.get("PenaltyKick")) ? " (penalty)" : "") : "Yellow card") + ": " + e.s("PlayerName")));
        for (J e : (List<J>) events.get("Substitutions"))
            rows.add(o("time", e.i("PlayTime"), "side", e.s("AwayHome"), "text", e.s("InPlayerName") + " on for " + e.s("OutPlayerName")));
        rows.sort(Comparator.comparingInt(e -> e.i("time")));
        body.append("<h3>Match events</h3><table>");
        for (J e : rows)
            body.append("<tr><td>").append(e.i("time") / 60).append("'</td><td>").append(esc(g.s(e.s("side").equals("A") ? "AwayTeamAbbrev" : "HomeTeamAbbrev")))
                    .append("</td><td>").append(esc(e.s("text"))).append("</td></tr>");
        body.append("</table><h3>Match stats</h3><table><tr><th>").append(esc(g.s("AwayTeamAbbrev"))).append("</th><th></th><th>").append(esc(g.s("HomeTeamAbbrev"))).append("</th></tr>");
        J stats = boxes.matchStats(g);
        String[][] lines = {{"PossessionPct", "Possession %"}, {"Shots", "Shots"}, {"ShotsOnGoal", "Shots on goal"}, {"CornerKicks", "Corners"},
                {"Fouls", "Fouls"}, {"Offsides", "Offsides"}, {"YellowCards", "Yellow cards"}, {"RedCards", "Red cards"}};
        for (String[] row : lines)
            body.append("<tr><td>").append(stats.i("Away" + row[0])).append("</td><td>").append(row[1]).append("</td><td>").append(stats.i("Home" + row[0])).append("</td></tr>");
        body.append("</table>");
    }

    private static String cell(String text) {
        return "<td>" + esc(text) + "</td>";
    }

    private static String signed(float line) {
        return line == 0 ? "PK" : (line > 0 ? "+" : "") + line;
    }

    private static String money(int line) {
        return (line > 0 ? "+" : "") + line;
    }

    private static String p(String text) {
        return "<p>" + esc(text) + "</p>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
