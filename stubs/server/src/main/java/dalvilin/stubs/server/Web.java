package dalvilin.stubs.server;

import java.util.List;

import dalvilin.stubs.server.LocalServer.Reply;
import dalvilin.stubs.server.LocalServer.Req;

import static dalvilin.stubs.server.Data.first;
import static dalvilin.stubs.server.Data.h;
import static dalvilin.stubs.server.Data.name;
import static dalvilin.stubs.server.Data.where;

/** The web pages the app opens under webBaseURL, as small HTML made from the data set. */
final class Web {
    private final Data d;
    private final Api api;

    Web(Data data, Api api) {
        d = data;
        this.api = api;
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
                for (J g : where(d.games, g -> g.i("Status") == 3 && (g.i("AwayTeamID") == team || g.i("HomeTeamID") == team))) {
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

    private static String p(String text) {
        return "<p>" + esc(text) + "</p>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
