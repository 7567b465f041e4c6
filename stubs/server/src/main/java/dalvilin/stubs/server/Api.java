/*
 * Answers the app's service calls from a local data set. answer splits a path such as
 * "games/getGames" into service and method and hands the request to that service's method; a Reply
 * goes out as is, and any other value goes out as JSON after clean drops the keys starting with
 * "_". Read-only answers are worked out from Data, with box scores from Boxes and leader tables
 * from Leaders. Stored answers live in this object's maps and lists, so a later call sees what an
 * earlier one added, such as a favourite team, a custom team or a fan-game pick. Game status 1
 * marks a game not yet started, 2 one in progress and 3 a final, as the "in progress" and "Final"
 * texts below show.
 */
package dalvilin.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import dalvilin.stubs.server.LocalServer.Reply;
import dalvilin.stubs.server.LocalServer.Req;

import static dalvilin.stubs.server.Data.first;
import static dalvilin.stubs.server.Data.h;
import static dalvilin.stubs.server.Data.name;
import static dalvilin.stubs.server.Data.sport;
import static dalvilin.stubs.server.Data.where;
import static dalvilin.stubs.server.J.o;

/**
 * The endpoints of the app's services (dalvilin.sportsdata.network.services), at
 * "service/method": each answer is worked out from the data set, the request and what earlier
 * requests stored (users, favourites, alerts, custom teams, fan-game users and picks).
 */
final class Api {
    private final Data d;
    private final Boxes boxes;
    private final Leaders leaders;

    // What the app sends, kept for later answers.
    private final Map<String, Integer> userIds = new HashMap<>();
    /**
     * Team IDs each user, keyed by userUID, has marked as favourite; favoriteGames and
     * getFavoriteTeams read it.
     */
    private final Map<String, Set<Integer>> favorites = new HashMap<>();
    /**
     * Game IDs each user tracks; favoriteGames adds these games to those of the user's favourite
     * teams.
     */
    private final Map<String, Set<Integer>> tracked = new HashMap<>();
    /**
     * Each user's alert subscriptions, keyed "kind:id:notificationType", so a repeated add
     * replaces its entry and each notification type of one target is its own entry; insertion
     * order is kept.
     */
    private final Map<String, Map<String, J>> alerts = new HashMap<>();
    /**
     * The latest registration ID each user sent; a new one overwrites the old.
     */
    private final Map<String, String> pushTokens = new HashMap<>();
    /**
     * Per user, tout ID to the leagueIDs text of that tout's pick alert.
     */
    private final Map<String, Map<Integer, String>> toutAlerts = new HashMap<>();
    /**
     * Custom teams of every user in one list; "_user" names the owner and "_players" holds the
     * player IDs, and clean drops both before sending.
     */
    private final List<J> customTeams = new ArrayList<>();
    /**
     * Fan-game accounts in creation order; the order decides which account fwUser finds first, and
     * the count gives the next "fw-N" ID.
     */
    private final List<J> fwUsers = new ArrayList<>();
    /**
     * Fan-game picks: AuthUserUID to game ID to the picked team ID, one pick per game, where a
     * later save overwrites the earlier one.
     */
    private final Map<String, Map<Integer, Integer>> fwPicks = new HashMap<>();

    /**
     * Leaders takes the Boxes built on the line above, so boxes must be assigned first.
     */
    Api(Data data) {
        d = data;
        boxes = new Boxes(data);
        leaders = new Leaders(data, boxes);
    }

    /**
     * Entry point for every request. It is synchronized so that the plain HashMap and ArrayList
     * state is read and changed by one answer at a time through here. It returns null when the
     * path has no slash, when the service is unknown, or when the service's method returns null.
     */
    synchronized Reply answer(String path, Req r) {
        int slash = path.indexOf('/');
        if (slash < 0)
            return null;
        // The path is split at the first slash only: "games/getGames" gives service "games" and
        // method "getGames". Any further slashes stay in the method, which then matches no case.
        String service = path.substring(0, slash), method = path.substring(slash + 1);
        Object out;
        switch (service) {
            case "conferences": out = conferences(method, r); break;
            case "fanwars": out = fanWars(method, r); break;
            case "games": out = games(method, r); break;
            case "league": out = league(method, r); break;
            case "picks": out = picks(method, r); break;
            case "players": out = players(method, r); break;
            case "pushnotifications": out = push(method, r); break;
            case "teams": out = teams(method, r); break;
            case "tout": out = tout(method, r); break;
            // Picks a question by the current time in microseconds modulo the number of questions,
            // so repeated calls vary: for 40 questions and a time of 1234567 µs, the index is 7.
            case "trivia": out = "randomTriviaQuestion".equals(method) ? d.trivia.get((int) (System.nanoTime() / 1000 % d.trivia.size())) : null; break;
            case "user": out = user(method, r); break;
            case "videos": out = videos(method, r); break;
            default: return null;
        }
        if (out == null)
            return null;
        // A Reply already carries its status and headers and goes out unchanged; any other value
        // is cleaned and wrapped as JSON.
        return out instanceof Reply ? (Reply) out : Reply.json(clean(out));
    }

    /** Drops the data set's own keys (those starting with "_") from what is sent. */
    static Object clean(Object value) {
        // Builds a new LinkedHashMap rather than editing the value, so the data set keeps its "_"
        // keys and the key order is kept; keys are turned into strings. For {"TeamID":5,"_day":0}
        // the result is {"TeamID":5}.
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                if (!String.valueOf(e.getKey()).startsWith("_"))
                    out.put(String.valueOf(e.getKey()), clean(e.getValue()));
            return out;
        }
        // Collections become lists, with each element cleaned in turn, so maps nested at any depth
        // lose their "_" keys as well.
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value)
                out.add(clean(o));
            return out;
        }
        // Anything that is neither a Map nor a Collection, such as a number, string, date or null,
        // passes through unchanged.
        return value;
    }

    /**
     * The empty reply that every store or delete method answers with.
     */
    private static Reply done() {
        return Reply.empty();
    }

    // ---- conferences

    private Object conferences(String method, Req r) {
        // All conferences of the requested league; a league with none gives an empty list.
        if (method.equals("getConferences"))
            return where(d.conferences, c -> c.i("League") == r.i("leagueID"));
        return null;
    }

    // ---- games

    private List<J> gamesOn(int league, int dayOffset, int conferenceID) {
        // One league's games on one "_day" offset (0 is today, as the "today" message and the
        // Game-Date headers use it), limited to one conference unless conferenceID is 0 or less.
        List<J> out = where(d.games, g -> g.i("League") == league && g.i("_day") == dayOffset && inConference(g, conferenceID));
        // Sorted by start time, earliest first; the "startTime" values must be Dates, or the cast
        // fails.
        out.sort((a, b) -> ((Date) a.get("startTime")).compareTo((Date) b.get("startTime")));
        return out;
    }

    /**
     * A game is in a conference when either side belongs to it; a conferenceID of 0 or below means
     * no filter.
     */
    private static boolean inConference(J g, int conferenceID) {
        return conferenceID <= 0 || g.i("AwayTeamConferenceID") == conferenceID || g.i("HomeTeamConferenceID") == conferenceID;
    }

    private List<J> gamesOfWeek(int league, int week, int conferenceID) {
        // Only leagues whose sport is 2 have weeks here, so any other league gives an empty list;
        // playoff games are left out of every week.
        return where(d.games, g -> g.i("League") == league && sport(league) == 2 && g.i("Week") == week && !Boolean.TRUE.equals(g.get("IsPlayoffGame")) && inConference(g, conferenceID));
    }

    /**
     * An empty list still answers as JSON, with a Display-Message header such as "No games today"
     * for the app to show.
     */
    private Reply gameList(List<J> games, String when) {
        Reply reply = Reply.json(clean(games));
        if (games.isEmpty())
            reply.header("Display-Message", "No games " + when);
        return reply;
    }

    /**
     * ToutPicksCount is added to g.copy() rather than to g; the count is the number of tout picks
     * that name the game's GameID, found by scanning all tout picks once per game.
     */
    private List<J> withToutCounts(List<J> games) {
        List<J> out = new ArrayList<>();
        for (J g : games)
            out.add(g.copy().with("ToutPicksCount", where(d.toutPicks, p -> p.i("GameID") == g.i("GameID")).size()));
        return out;
    }

    /**
     * A user's games on one day across every league: those with a favourite team on either side,
     * plus the games the user tracks. An unknown user has empty sets and gets no games.
     */
    private List<J> favoriteGames(String user, int dayOffset) {
        Set<Integer> teams = favorites.getOrDefault(user, Set.of()), games = tracked.getOrDefault(user, Set.of());
        return where(d.games, g -> g.i("_day") == dayOffset && (teams.contains(g.i("AwayTeamID")) || teams.contains(g.i("HomeTeamID")) || games.contains(g.i("GameID"))));
    }

    private Object games(String m, Req r) {
        int league = r.i("leagueID"), gameID = r.i("gameID");
        J game = d.game(gameID);
        switch (m) {
            case "getGames":
                // With live=1 it gives every game of the league in progress (status 2), whatever
                // its day; otherwise it gives today's games of all conferences.
                return gameList(withToutCounts(r.i("live") == 1 ? where(d.games, g -> g.i("League") == league && g.i("Status") == 2) : gamesOn(league, 0, 0)),
                        r.i("live") == 1 ? "in progress" : "today");
            case "getGamesWithDate":
                return gameList(withToutCounts(gamesOn(league, d.offsetOf(r.s("date")), r.i("conferenceID"))), "on " + r.s("date"));
            case "getGamesWithWeek":
                return gameList(withToutCounts(gamesOfWeek(league, r.i("week"), r.i("conferenceID"))), "in week " + r.i("week"));
            case "getGamesWithDay":
                // day is an offset from today, and the message for an empty list shows it as a
                // date through d.day.
                return gameList(withToutCounts(gamesOn(league, r.i("day"), r.i("conferenceID"))), "on " + d.day(r.i("day")));
            case "getFavoriteTeamsGames":
                return gameList(withToutCounts(favoriteGames(r.s("userUID"), d.offsetOf(r.s("date")))), "of your favorite teams on " + r.s("date"));
            case "getFavoriteTeamsGamesWithDay":
                // Unlike getFavoriteTeamsGames, these games go out without ToutPicksCount.
                return gameList(favoriteGames(r.s("userUID"), r.i("day")), "of your favorite teams");
            case "getTennisMatchesWithDate": {
                int day = d.offsetOf(r.s("date"));
                Integer live = r.io("live");
                // A missing live parameter counts as not live; live=1 selects matches in progress
                // on any day, and otherwise the matches on the given date are selected.
                List<J> matches = where(d.tennisMatches, t -> t.i("League") == league && (live != null && live == 1 ? t.i("Status") == 2 : t.i("_day") == day));
                return gameList(matches, live != null && live == 1 ? "in progress" : "on " + d.day(day));
            }
            case "getTennisMatchesForTournament":
                return where(d.tennisMatches, t -> t.i("TournamentID") == r.i("tournamentID"));
            case "getGameDetails":
            case "getGame":
                // Both method names answer the same detailed game, with its tout count added
                // before GamePlays.withPlayersInGame.
                return game == null ? Reply.status(404, "no game " + gameID) : GamePlays.withPlayersInGame(d, boxes, withToutCounts(List.of(game)).get(0));
            case "getGameHeaderAd":
                // The ad ID and link follow segmentID, so segment 3 gives adID 103.
                return o("adID", 100 + r.i("segmentID"), "adLink", Data.BASE + "/web/Ad.aspx?segmentID=" + r.i("segmentID"),
                        "adTitle", "Every game, every day", "adText", "Scores of " + d.leagues.size() + " leagues", "isSBAppAd", false);
            case "getRegionAdSegment":
                // Segment 1, 2 or 3, from the number of query entries modulo 3: with 4 entries, 1
                // + 1 = 2.
                return Reply.text(1 + Math.floorMod(r.query.size(), 3));
            case "addTrackedGame":
                // Tracked games are a set per user, so tracking a game twice keeps one entry.
                tracked.computeIfAbsent(r.s("userUID"), k -> new HashSet<>()).add(gameID);
                return done();
            case "deleteTrackedGame":
                // For a user with nothing tracked, the remove works on a throwaway empty set, so
                // the call still succeeds.
                tracked.getOrDefault(r.s("userUID"), new HashSet<>()).remove(gameID);
                return done();
            case "getGamezopGames":
                return d.arcade;
            case "getBaseballDailyLeaders":
                return boxes.baseballLeaders(gamesOn(league, d.offsetOf(r.s("date")), r.i("conferenceID")), r.i("count"));
            case "getBasketballDailyLeaders":
                return boxes.basketballLeaders(gamesOn(league, d.offsetOf(r.s("date")), r.i("conferenceID")), r.i("count"));
            case "getFootballWeeklyLeaders":
                return boxes.footballLeaders(gamesOfWeek(league, r.i("week"), r.i("conferenceID")), r.i("count"));
            case "getGameBasketballTeamStats":
                // Each stat method below answers 404 for an unknown gameID instead of calling
                // Boxes with null.
                return game == null ? notFound(gameID) : boxes.basketballTeamStats(game);
            case "getGameFootballTeamStats":
                return game == null ? notFound(gameID) : boxes.footballTeamStats(game);
            case "getMatchStats":
                return game == null ? notFound(gameID) : boxes.matchStats(game);
            case "getMatchLineups":
                return game == null ? notFound(gameID) : boxes.matchLineups(game);
            case "getMatchEvents":
                return game == null ? notFound(gameID) : boxes.matchEvents(game);
            case "getGameStartingPitchers":
            case "getGameStartingPitchersWithStringBody":
                // The starting pitchers are repeated under the shorter "Pitcher" key names, along
                // with their names and win-loss records.
                return game == null ? notFound(gameID) : game.only("AwayStartingPitcherID", "HomeStartingPitcherID").with(
                        "AwayPitcherID", game.get("AwayStartingPitcherID"), "HomePitcherID", game.get("HomeStartingPitcherID"),
                        "AwayPitcherName", game.get("AwayStartingPitcherName"), "HomePitcherName", game.get("HomeStartingPitcherName"),
                        "AwayPitcherWins", game.get("AwayStartingPitcherWins"), "AwayPitcherLosses", game.get("AwayStartingPitcherLosses"),
                        "HomePitcherWins", game.get("HomeStartingPitcherWins"), "HomePitcherLosses", game.get("HomeStartingPitcherLosses"));
            case "getGameLineupAvailable":
                // Plain-text true only for a sport-1 game that has started or is played today; an
                // unknown game gives false.
                return Reply.text(game != null && sport(game.i("League")) == 1 && (game.i("Status") != 1 || game.i("_day") == 0));
            case "getBaseballGameLineups":
                return game == null ? notFound(gameID) : boxes.baseball(game, true);
            case "getGameOdds":
                return game == null ? notFound(gameID) : odds(game);
            case "getFootballSeasonTeamStats":
            case "getBaseballSeasonTeamStats":
            case "getBasketballSeasonTeamStats":
            case "getHockeySeasonTeamStats":
                // The four sport-specific names share one computation; teamIDs is comma-separated
                // text read by Data.csv.
                return seasonTeamStats(r.s("teamIDs"), league);
            case "getInsideEdgeReasonsCounts": {
                if (game == null)
                    return notFound(gameID);
                List<J> out = new ArrayList<>();
                // The same two team counts as getInsideEdgeReasonsCountsForGame, but as Key/Value
                // string pairs of TeamID and TotalReasons.
                for (J c : reasons(game))
                    out.add(o("Key", String.valueOf(c.i("TeamID")), "Value", String.valueOf(c.i("TotalReasons"))));
                return out;
            }
            case "getInsideEdgeReasonsCountsForGame":
                return game == null ? notFound(gameID) : reasons(game);
            case "getInsideEdgeReasonsCountsForWeek": {
                List<J> out = new ArrayList<>();
                // Always league 2 with all conferences, whatever leagueID says.
                for (J g : gamesOfWeek(2, r.i("week"), 0))
                    out.addAll(reasons(g));
                return out;
            }
            case "getGameNewsItems": {
                if (game == null)
                    return notFound(gameID);
                // The news of either team in the game.
                List<J> out = where(d.news, n -> n.i("_team") == game.i("AwayTeamID") || n.i("_team") == game.i("HomeTeamID"));
                // a game that is over has its recap first, which opens the game's details page
                if (game.i("Status") == 3)
                    out.add(0, o("NewsItemID", gameID, "Title", game.s("AwayTeamName") + " " + game.i("AwayScore") + ", " + game.s("HomeTeamName") + " " + game.i("HomeScore"),
                            "Link", Data.BASE + "/web/GameDetails.aspx?leagueID=" + game.i("League") + "&gameID=" + gameID, "ThumbnailUrl", Data.BASE + "/images/news/recap_" + gameID + ".png",
                            "SourceName", d.league(game.i("League")).s("Name") + Data.SOURCES[0]));
                // count is taken as at least 1 and at most the list size: count 0 gives one item,
                // and count 10 with 4 items gives 4.
                return out.subList(0, Math.min(Math.max(r.i("count"), 1), out.size()));
            }
            case "getGamesWithDayWithStringBody": {
                // For a sport-2 league, the fixed default week is sent: NFL's for league 2 and
                // NCAAF's for any other league. dayOffset then does not choose the games.
                List<J> list = sport(league) == 2 ? gamesOfWeek(league, league == 2 ? Data.NFL_DEFAULT_WEEK : Data.NCAAF_DEFAULT_WEEK, 0) : gamesOn(league, r.i("dayOffset"), 0);
                Reply reply = gameList(list, "on " + d.day(r.i("dayOffset")));
                // The Game-Week header tells the app which week the list covers.
                if (sport(league) == 2)
                    reply.header("Game-Week", league == 2 ? Data.NFL_DEFAULT_WEEK : Data.NCAAF_DEFAULT_WEEK);
                return reply;
            }
            case "getGameDetailsWithStringBody":
                return game == null ? notFound(gameID) : game;
            case "getFootballGameStatLeadersWithStringBody":
                return game == null ? notFound(gameID) : boxes.footballStatLeaders(game);
            case "getGameDrives":
                return game == null ? notFound(gameID) : boxes.drives(game);
            case "getGamePlays": {
                if (game == null)
                    return notFound(gameID);
                // The game's own plays come first, then each drive's plays in drive order; each
                // drive's "Plays" must be a list of J.
                List<J> plays = GamePlays.of(boxes, game);
                for (J drive : boxes.drives(game))
                    plays.addAll((List<J>) drive.get("Plays"));
                return plays;
            }
            case "getBaseballGameStats":
                return game == null ? notFound(gameID) : boxes.baseball(game, false);
            case "getBasketballGameStats":
                return game == null ? notFound(gameID) : boxes.basketball(game);
            case "getFootballGameStats":
                return game == null ? notFound(gameID) : boxes.football(game);
            case "getHockeyGameStats":
                return game == null ? notFound(gameID) : boxes.hockey(game);
            case "getPlayoffSeriesGames": {
                // team1ID and team2ID must differ, since Set.of rejects duplicates with
                // IllegalArgumentException; games between the two teams match in either home and
                // away order.
                Set<Integer> pair = Set.of(r.i("team1ID"), r.i("team2ID"));
                return where(d.games, g -> g.i("League") == league && Boolean.TRUE.equals(g.get("IsPlayoffGame")) && pair.contains(g.i("AwayTeamID")) && pair.contains(g.i("HomeTeamID")));
            }
            case "getGamesCount": {
                // Days are counted inclusive; without an endDate the range is 42 days, from
                // startDate to 41 days after it.
                int from = d.offsetOf(r.s("startDate")), to = r.s("endDate") == null ? from + 41 : d.offsetOf(r.s("endDate"));
                List<J> out = new ArrayList<>();
                for (int day = from; day <= to; day++) {
                    int dayOffset = day;
                    // dayOffset is a copy made for each iteration, because the lambdas need an
                    // effectively final value; each day's count adds the league's games and tennis
                    // matches.
                    int count = where(d.games, g -> g.i("League") == league && g.i("_day") == dayOffset).size()
                            + where(d.tennisMatches, t -> t.i("League") == league && t.i("_day") == dayOffset).size();
                    out.add(o("Key", d.day(day), "Value", count));
                }
                return out;
            }
            case "getGamePodcasts":
                return game == null ? notFound(gameID) : Podcasts.of(game);
        }
        return null;
    }

    /** The game's money lines (with the draw for soccer). */
    static J odds(J game) {
        int gameID = game.i("GameID");
        // LineType is 2 for sports 1, 4 and 5, and 1 otherwise. The favourite side gets -120 minus
        // h(gameID) % 60, and the other side gets 105 plus the same amount: with an away favourite
        // and h % 60 = 10, AwayLine is -130 and HomeLine is 115. DrawLine, for sport 5 only, is
        // 230 plus h(gameID) % 50.
        return o("LineType", sport(game.i("League")) == 1 || sport(game.i("League")) == 4 || sport(game.i("League")) == 5 ? 2 : 1,
                "SportsbookName", "Book A", "AwayLine", game.get("Favorite").equals("A") ? -120 - h(gameID) % 60 : 105 + h(gameID) % 60,
                "HomeLine", game.get("Favorite").equals("H") ? -120 - h(gameID) % 60 : 105 + h(gameID) % 60,
                "DrawLine", sport(game.i("League")) == 5 ? 230 + h(gameID) % 50 : null);
    }

    /**
     * A 404 reply naming the ID that was not found.
     */
    private static Reply notFound(int id) {
        return Reply.status(404, "not found: " + id);
    }

    /** Each team's season stats with its rank in the league (1 the best; the fewest first for what is allowed). */
    private Reply seasonTeamStats(String teamIDs, int league) {
        List<J> out = new ArrayList<>();
        List<J> leagueTeams = d.teamsOf(league);
        // Every team of the league gets its stats first, since each rank compares against all of
        // them.
        Map<Integer, Map<String, Float>> all = new HashMap<>();
        for (J t : leagueTeams)
            all.put(t.i("TeamID"), boxes.seasonStats(t));
        // IDs that are unknown or not in this league are skipped, so the answer may hold fewer
        // teams than were asked for.
        for (int id : Data.csv(teamIDs)) {
            J t = d.team(id);
            if (t == null || !all.containsKey(id))
                continue;
            Map<String, Float> stats = all.get(id);
            Map<String, Integer> ranks = new LinkedHashMap<>();
            for (String key : stats.keySet()) {
                boolean fewestFirst = key.contains("Allowed");
                // A rank is 1 plus the number of teams strictly better, so ties share a rank: with
                // values 12, 12 and 10, both 12s rank 1 and the 10 ranks 3. For a key containing
                // "Allowed", the smaller value is the better one.
                ranks.put(key, 1 + (int) all.values().stream().filter(o -> fewestFirst ? o.get(key) < stats.get(key) : o.get(key) > stats.get(key)).count());
            }
            out.add(o("TeamID", id, "TeamName", t.s("TeamName"), "Stats", stats, "Ranks", ranks));
        }
        // The Total-Teams header tells the app how many places the ranks run over.
        return Reply.json(out).header("Total-Teams", leagueTeams.size());
    }

    private List<J> reasons(J g) {
        List<J> out = new ArrayList<>();
        // One entry per side, away first; TotalReasons is the sum of the three kinds, which
        // reasonTexts later expands into one sentence per reason.
        for (String side : new String[]{"Away", "Home"}) {
            J t = d.team(g.i(side + "TeamID"));
            int offense = 1 + h(g.i("GameID"), t.i("TeamID"), 1) % 4, defense = 1 + h(g.i("GameID"), t.i("TeamID"), 2) % 3, other = h(g.i("GameID"), t.i("TeamID"), 3) % 3;
            out.add(o("TeamID", t.i("TeamID"), "ReasonsGameID", g.i("GameID"), "Nickname", t.s("Nickname"), "TotalReasons", offense + defense + other,
                    "OffenseReasons", offense, "DefenseReasons", defense, "OtherReasons", other));
        }
        return out;
    }

    /**
     * Inside-edge sentences for one team in game g. A team that is unknown or not playing in g
     * gives an empty list.
     */
    List<String> reasonTexts(J g, int teamID, int subjectType) {
        J t = d.team(teamID);
        J reasons = first(reasons(g), x -> x.i("TeamID") == teamID);
        List<String> out = new ArrayList<>();
        if (t == null || reasons == null)
            return out;
        // a reason counts the games of its window in which it held: in the team's games the data set holds before this one, the latest
        // first, the opponent held under its average and (where the line is a spread) the spread covered; the other games by a record
        // of the team's own, so a longer window counts no fewer games than a shorter one
        List<J> before = where(d.games, x -> x.i("Status") == 3 && x.i("_day") < g.i("_day") && (x.i("AwayTeamID") == teamID || x.i("HomeTeamID") == teamID));
        // Newest first, so each window covers the most recent games.
        before.sort((a, b) -> b.i("_day") - a.i("_day"));
        // Sports 2 and 3 have a spread result to check; in other sports the third kind is counted
        // from h, as the offense kind is.
        boolean spread = sport(g.i("League")) == 2 || sport(g.i("League")) == 3;
        String[] kinds = {"OffenseReasons", "DefenseReasons", "OtherReasons"};
        // Kinds 0, 1 and 2 match subjectType 1, 2 and 3; subjectType 0 takes every kind.
        for (int k = 0; k < kinds.length; k++)
            if (subjectType == 0 || subjectType == k + 1)
                for (int n = 0; n < reasons.i(kinds[k]); n++) {
                    int count = 0;
                    // For the defense kind, and for the third kind in spread sports, the team's
                    // earlier finished games give held's 0 or 1; beyond those games, and always
                    // for the offense kind, the value is h(teamID, k, x) % 2. With 12 earlier
                    // games and a window of 15, the last 3 values come from h.
                    for (int x = 0; x < 10 + 5 * n; x++)
                        count += x < before.size() && (k == 1 || k == 2 && spread) ? held(before.get(x), teamID, k) : h(teamID, k, x) % 2;
                    // The phrase is chosen by the kind's index, in the same order as kinds.
                    out.add(t.s("Nickname") + ": " + new String[]{"scored first in ", "held opponents under their average in ", "covered the spread in "}[k] + count + " of their last " + (10 + 5 * n) + " games");
                }
        return out;
    }

    /** 1 when the team held the opponent under its average score (k 1) or covered the spread (k 2) in the game, else 0. */
    private int held(J g, int teamID, int k) {
        // side is the team's own side and other is the opponent's; a team playing on neither side
        // is treated as away.
        String side = g.i("HomeTeamID") == teamID ? "Home" : "Away", other = side.equals("Home") ? "Away" : "Home";
        if (k == 1) {
            // All finished games of the opponent across the data set, g itself included.
            List<J> played = where(d.games, x -> x.i("Status") == 3 && (x.i("AwayTeamID") == g.i(other + "TeamID") || x.i("HomeTeamID") == g.i(other + "TeamID")));
            // The opponent's mean score over those games; with no such games the average is 0, and
            // no score falls under it.
            double average = played.stream().mapToInt(x -> x.i(x.i("HomeTeamID") == g.i(other + "TeamID") ? "HomeScore" : "AwayScore")).average().orElse(0);
            // For example, an opponent averaging 21.5 and held to 17 gives 1.
            return g.i(other + "Score") < average ? 1 : 0;
        }
        float line = ((Number) g.get("Line")).floatValue();
        // The margin from the team's side, plus Line when the team is the favourite and minus Line
        // when not; a result above 0 covers. With Line -3.5, a favourite winning 24-20 gives 4 -
        // 3.5 = 0.5, so 1, while a 23-20 win gives -0.5, so 0.
        return g.i(side + "Score") - g.i(other + "Score") + (g.s("Favorite").equals(side.substring(0, 1)) ? line : -line) > 0 ? 1 : 0;
    }

    // ---- league

    private Object league(String m, Req r) {
        int league = r.i("leagueID");
        switch (m) {
            case "getLeagues":
                return d.leagues;
            case "getLeague":
            case "getLeagueWithStringBody":
                return d.league(league) == null ? notFound(league) : d.league(league);
            case "getLeagueLeaders":
            case "getSoccerLeagueLeaders":
                // Player leaders; getLeagueTeamStatLeaders passes true for team leaders instead.
                return leaders.of(league, r.i("statType"), false);
            case "getLeagueTeamStatLeaders":
                return leaders.of(league, r.i("statType"), true);
            case "getLeaguesNews": {
                List<Integer> ids = Data.csv(r.s("leagueIDs"));
                String before = r.s("beforeNewsItemID"), after = r.s("afterNewsItemID");
                // An empty leagueIDs list means every league. The before and after IDs are
                // exclusive bounds, and a non-numeric one throws NumberFormatException from
                // Long.parseLong.
                List<J> out = where(d.news, n -> (ids.isEmpty() || ids.contains(n.i("_league")))
                        && (before == null || ((Number) n.get("NewsItemID")).longValue() < Long.parseLong(before))
                        && (after == null || ((Number) n.get("NewsItemID")).longValue() > Long.parseLong(after)));
                // The largest NewsItemID comes first, so count takes the newest items; count
                // defaults to 20.
                out.sort((a, b) -> Long.compare(((Number) b.get("NewsItemID")).longValue(), ((Number) a.get("NewsItemID")).longValue()));
                int count = r.i("count") > 0 ? r.i("count") : 20;
                return out.subList(0, Math.min(count, out.size()));
            }
            case "getCombatMatchOdds":
                // Only matches not yet started.
                return where(d.combatMatches, c -> c.i("League") == league && c.i("Status") == 1);
            case "getPlayoffSeriesForLeague":
                return where(d.series, s -> s.i("_league") == league);
            case "getPlayoffSettings":
                return o("Regions", List.of(o("RegionID", 1, "Title", "East", "Location", "Harbor City"), o("RegionID", 2, "Title", "West", "Location", "Summit")),
                        "Rounds", List.of(o("RoundNumber", 1, "StartDateStr", d.day(-2), "EndDateStr", d.day(0)), o("RoundNumber", 2, "StartDateStr", d.day(3), "EndDateStr", d.day(6))));
            case "getTennisTournaments":
            case "getGolfTournaments":
            case "getCombatEvents":
            case "getAutoRacingEvents":
                // upcoming=1 keeps events with status 1; any other value keeps the events of every
                // other status.
                return where(d.tournaments, t -> t.i("_league") == league && (r.i("upcoming") == 1) == (t.i("Status") == 1));
            case "getLeagueStandings":
                // League 6 gets one table for the whole league; other leagues get a table per
                // conference.
                return standings(league, league == 6 ? 0 : -2, false);
            case "getLeagueWildCardStandings":
                return standings(league, -3, false);
            case "getLeagueConferenceStandings":
                return standings(league, -1, false);
            case "getLeagueRankings":
                return standings(league, 0, true);
            case "getLeagueStandingsForConference":
                return standings(league, r.i("conferenceID"), false);
            case "getTennisRankings":
                return d.tennisPlayers;
            case "getGolfRankings":
                return d.golfers;
            case "getCombatRankings":
                return d.fighters;
            case "getGolfLeaderboard":
                return d.leaderboard(r.i("tournamentID"));
            case "getCombatMatches":
                return where(d.combatMatches, c -> c.i("EventID") == r.i("eventID"));
            case "getAutoRacingEventPlayers": {
                List<J> out = where(d.drivers, p -> p.i("_event") == r.i("eventID"));
                out.sort((a, b) -> a.i("CurrentPosition") == 0 ? a.i("StartingPosition") - b.i("StartingPosition") : a.i("CurrentPosition") - b.i("CurrentPosition"));
                return out;
            }
        }
        return null;
    }

    static float statValue(int id, int statType) {
        // h(id, statType) % 400 divided by 4, so values move in steps of 0.25: 1234 gives 234 / 4
        // = 58.5.
        return (float) (h(id, statType) % 400) / 4f;
    }

    /**
     * Standings: conferenceID > 0 one conference; -1 and -2 every conference (a soccer league's
     * groups); -3 wild card (the teams behind each conference's leader, in one table); 0 the whole
     * league in one table, or the ranked teams when ranked. Places follow the table's order: by
     * points where the rows show them (soccer, hockey), by winning percentage elsewhere.
     */
    private List<J> standings(int league, int conferenceID, boolean ranked) {
        List<J> out = new ArrayList<>();
        List<J> lt = d.teamsOf(league);
        // The single-table cases: the whole league, or the wild card.
        if (conferenceID == 0 || conferenceID == -3) {
            List<J> table = new ArrayList<>();
            for (J c : where(d.conferences, c -> c.i("League") == league)) {
                // Each conference is sorted on its own first, so that for the wild card subList(1,
                // ...) drops that conference's leader.
                List<J> conf = sorted(where(lt, t -> t.i("ConferenceID") == c.i("ConferenceID")));
                table.addAll(conferenceID == -3 ? conf.subList(1, conf.size()) : conf);
            }
            // When ranked, only teams with "_rank" above 0 are kept, and rows then orders them by
            // that rank.
            if (ranked)
                table = where(table, t -> t.i("_rank") > 0);
            // The merged table is sorted again, so places run across the whole league; its
            // ConferenceID and DivisionID carry the 0 or -3 that was asked for.
            out.add(o("ConferenceID", conferenceID, "ConferenceName", ranked ? "Top 25" : conferenceID == -3 ? "Wild Card" : d.league(league).s("Name"),
                    "Teams", rows(sorted(table), conferenceID, ranked)));
            return out;
        }
        // A negative conferenceID here (-1 or -2) lists every conference of the league, each as
        // its own table.
        for (J c : where(d.conferences, c -> c.i("League") == league && (conferenceID < 0 || c.i("ConferenceID") == conferenceID)))
            out.add(o("ConferenceID", c.i("ConferenceID"), "ConferenceName", c.s("ConferenceName"),
                    "Teams", rows(sorted(where(lt, t -> t.i("ConferenceID") == c.i("ConferenceID"))), c.i("ConferenceID"), false)));
        return out;
    }

    private static List<J> sorted(List<J> teams) {
        List<J> out = new ArrayList<>(teams);
        // Points decide only in sports 4 and 5, and only when they differ; otherwise, and in every
        // other sport, the higher winning percentage comes first.
        out.sort((a, b) -> points(b) != points(a) && (sport(a.i("League")) == 4 || sport(a.i("League")) == 5) ? points(b) - points(a) : Double.compare(pct(b), pct(a)));
        return out;
    }

    /** Three for a soccer win and one for a draw; two for a win elsewhere. */
    private static int points(J t) {
        // For example, a soccer team with 7 wins and 3 draws has 24 points, and a hockey team with
        // 10 wins and 4 ties also has 24.
        return t.i("Wins") * (sport(t.i("League")) == 5 ? 3 : 2) + t.i("Ties");
    }

    private static double pct(J t) {
        // A tie counts as half a win: 8 wins, 3 losses and 1 tie give 8.5 / 12 = 0.708.
        // Math.max(1, ...) makes a team with no games score 0 instead of dividing by zero.
        return (t.i("Wins") + t.i("Ties") / 2.0) / Math.max(1, t.i("Wins") + t.i("Losses") + t.i("Ties"));
    }

    private List<J> rows(List<J> teams, int divisionID, boolean ranked) {
        List<J> out = new ArrayList<>();
        // Sorts the list passed in; sorted() hands over a new list, so the data set's own order is
        // untouched.
        if (ranked)
            teams.sort((a, b) -> a.i("_rank") - b.i("_rank"));
        J leader = teams.isEmpty() ? null : teams.get(0);
        for (int k = 0; k < teams.size(); k++) {
            J t = teams.get(k);
            int id = t.i("TeamID");
            // The leader is the first row. A 10-4 leader and an 8-6 team give ((10 - 8) + (6 - 4))
            // / 2 = 2.0 games back; a team with a better record than the first row would go
            // negative, which Math.max(0, ...) turns into 0.
            float gamesBack = leader == null ? 0 : ((leader.i("Wins") - t.i("Wins")) + (t.i("Losses") - leader.i("Losses"))) / 2f;
            // PlayoffStatus is 1 for the first row, 2 for the second and null after that; the two
            // numbers of Last10 always add up to 10.
            out.add(o("TeamID", id, "TeamName", t.s("TeamName") + " " + t.s("Nickname"), "DisplayPlace", ranked ? t.i("_rank") : k + 1, "DivisionID", divisionID,
                    "Wins", t.i("Wins"), "Losses", t.i("Losses"), "Ties", t.i("Ties"), "Points", points(t),
                    "PointsFor", 20 + h(id, 1) % 60, "PointsAgainst", 20 + h(id, 2) % 60, "PlayoffStatus", k == 0 ? (Integer) 1 : k == 1 ? (Integer) 2 : null,
                    "ConferenceWins", t.i("Wins") / 2, "ConferenceLosses", t.i("Losses") / 2, "RegulationOvertimeWins", t.i("Wins") - 1,
                    "GamesBack", Math.max(0, gamesBack), "Streak", (h(id) % 2 == 0 ? "W" : "L") + (1 + h(id) % 4),
                    "Last10", (4 + h(id) % 5) + "-" + (6 - h(id) % 5)));
        }
        return out;
    }

    // ---- picks and touts

    private J toutOut(J t, Integer league) {
        // Active picks are those of today or later (_day of 0 or more), limited to one league when
        // league is not null.
        List<J> active = where(d.toutPicks, p -> p.i("ToutID") == t.i("ToutID") && p.i("_day") >= 0 && (league == null || p.i("LeagueID") == league));
        // Both counts are added to t.copy(), not to t.
        return t.copy().with("ActivePicksCount", active.size(), "PickPackageCount", where(d.packages, p -> p.i("ToutID") == t.i("ToutID")).size());
    }

    private List<J> picksFor(String user, List<J> picks) {
        List<J> out = new ArrayList<>();
        // Every pick goes out with IsPurchased false, in line with the purchase endpoints, which
        // answer 402.
        for (J p : picks)
            out.add(p.copy().with("IsPurchased", false));
        return out;
    }

    private Object picks(String m, Req r) {
        int toutID = r.i("toutID");
        J tout = first(d.touts, t -> t.i("ToutID") == toutID);
        switch (m) {
            case "getTout":
                return tout == null ? notFound(toutID) : toutOut(tout, null);
            case "getPicksPackages": {
                Integer league = r.io("leagueID");
                List<J> out = new ArrayList<>();
                // A null leagueID lists the tout's packages in every league; each package gets its
                // tout's pick counts for today and tomorrow in the package's own league.
                for (J p : where(d.packages, p -> p.i("ToutID") == toutID && (league == null || p.i("LeagueID") == league))) {
                    int lg = p.i("LeagueID");
                    out.add(p.copy().with("TotalPicksToday", count(toutID, lg, 0), "TotalPicksTomorrow", count(toutID, lg, 1)));
                }
                return out;
            }
            case "getToutPickPackagesPromoText": {
                List<J> out = new ArrayList<>();
                // One promo text for each of leagues 1, 2 and 4; an unknown tout gets empty texts.
                for (int league : new int[]{1, 2, 4})
                    out.add(o("League", league, "PromoText", tout == null ? "" : tout.s("ToutName") + ": " + count(toutID, league, 0) + " picks today"));
                return out;
            }
            case "getToutPickCountsTodayTomorrow": {
                List<J> out = new ArrayList<>();
                // Six rows, for leagues 1, 2 and 4, each for today (DayOffset 0) and tomorrow (1);
                // the Game-Date header names today.
                for (int league : new int[]{1, 2, 4})
                    for (int day = 0; day <= 1; day++)
                        out.add(o("League", league, "DayOffset", day, "TotalPicks", count(toutID, league, day)));
                return Reply.json(out).header("Game-Date", d.day(0));
            }
            case "getStartedUpcomingGameCountsToday": {
                List<Integer> ids = Data.csv(r.s("leagueIDs"));
                List<J> today = where(d.games, g -> g.i("_day") == 0 && (ids.isEmpty() || ids.contains(g.i("League"))));
                // Started means any status but 1, so finished games count as started; upcoming is
                // the rest of today's games.
                int started = where(today, g -> g.i("Status") != 1).size();
                return Reply.json(List.of(o("Key", "started", "Value", String.valueOf(started)), o("Key", "upcoming", "Value", String.valueOf(today.size() - started))))
                        .header("Game-Date", d.day(0));
            }
            case "completePickPackagePurchase":
            case "completeProductPurchase":
                // The server has sold nothing (billing answers unpaid), so no purchase checks out.
                return Reply.status(402, "purchase not found");
            case "activatePickPackagePurchase":
                // Activation-Status -1, with PackageID 0.
                return Reply.json(o("PackageID", 0)).header("Activation-Status", -1);
            case "getToutPicks": {
                Integer league = r.io("leagueID");
                return picksFor(r.s("userUID"), where(d.toutPicks, p -> p.i("ToutID") == toutID && p.i("_day") >= 0 && (league == null || p.i("LeagueID") == league)));
            }
            case "getGameToutPicks":
                return picksFor(r.s("userUID"), where(d.toutPicks, p -> p.i("GameID") == r.i("gameID")));
            case "getPickHistory": {
                Integer league = r.io("leagueID");
                List<J> out = new ArrayList<>();
                // The history is the tout's picks of past days (_day below 0); each pick's GameID
                // must name a game in the data set, since StartDate is read from that game.
                for (J p : where(d.toutPicks, p -> p.i("ToutID") == toutID && p.i("_day") < 0 && (league == null || p.i("LeagueID") == league)))
                    out.add(o("GameID", p.i("GameID"), "LeagueID", p.i("LeagueID"), "StarValue", p.i("StarValue"), "AwayTeamName", p.s("AwayTeamName"),
                            "HomeTeamName", p.s("HomeTeamName"), "PickText", p.s("PickText"), "StartDate", d.game(p.i("GameID")).get("startTime")));
                // the newest first: the history's headers group neighbouring picks of one day
                out.sort((a, b) -> ((Date) b.get("StartDate")).compareTo((Date) a.get("StartDate")));
                return out;
            }
        }
        return null;
    }

    private int count(int toutID, int league, int day) {
        // day is an offset from today: 0 for today, 1 for tomorrow.
        return where(d.toutPicks, p -> p.i("ToutID") == toutID && p.i("LeagueID") == league && p.i("_day") == day).size();
    }

    private Object tout(String m, Req r) {
        String user = r.s("userUID");
        switch (m) {
            case "getAllTouts": {
                List<J> out = new ArrayList<>();
                for (J t : d.touts)
                    out.add(toutOut(t, null));
                return out;
            }
            case "getTouts": {
                List<J> out = new ArrayList<>();
                for (J t : d.touts) {
                    // A tout is listed only when it has active picks in leagueID.
                    J o = toutOut(t, r.i("leagueID"));
                    if (o.i("ActivePicksCount") > 0)
                        out.add(o);
                }
                return out;
            }
            case "updateToutPickNotification":
                // One entry per tout per user; a later update replaces the leagueIDs text.
                toutAlerts.computeIfAbsent(user, k -> new HashMap<>()).put(r.i("toutID"), r.s("leagueIDs"));
                return done();
            case "deleteToutPickNotification":
                // For an unknown user, the remove works on a throwaway map.
                toutAlerts.getOrDefault(user, new HashMap<>()).remove(r.i("toutID"));
                return done();
            case "getToutsPicks": {
                // Picks counted per GameID, in the order the games first appear among the tout
                // picks; upcoming=1 counts only picks of today or later.
                Map<Integer, Integer> counts = new LinkedHashMap<>();
                for (J p : d.toutPicks)
                    if (r.i("upcoming") != 1 || p.i("_day") >= 0)
                        counts.merge(p.i("GameID"), 1, Integer::sum);
                List<J> out = new ArrayList<>();
                // Key and Value go out as strings.
                counts.forEach((game, n) -> out.add(o("Key", String.valueOf(game), "Value", String.valueOf(n))));
                return out;
            }
        }
        return null;
    }

    // ---- players and custom teams

    private J customTeam(int id) {
        return first(customTeams, t -> t.i("TeamID") == id);
    }

    private Object players(String m, Req r) {
        String user = r.s("userUID");
        // Looked up once for every method; null when customTeamID names no custom team.
        J custom = customTeam(r.i("customTeamID"));
        switch (m) {
            case "getPlayer":
            case "getSoccerPlayer": {
                J p = d.player(r.i("playerID"));
                return p == null ? notFound(r.i("playerID")) : p;
            }
            case "getPlayersByName": {
                String text = r.s("name") == null ? "" : r.s("name").toLowerCase();
                // A case-insensitive substring match on the player's name within leagueID; an
                // empty or missing name matches nobody.
                return where(d.players, p -> p.i("_league") == r.i("leagueID") && !text.isEmpty() && name(p).toLowerCase().contains(text));
            }
            case "getCustomTeamPlayerIDList":
                // Returns the stored player-ID list; clean copies it into a new list before
                // sending.
                return custom == null ? List.of() : custom.get("_players");
            case "getCustomTeamPlayers": {
                List<J> out = new ArrayList<>();
                if (custom != null)
                    for (Object id : (List<?>) custom.get("_players"))
                        out.add(d.player((Integer) id));
                return out;
            }
            case "addCustomTeam": {
                // IDs start at 70001 and follow the list size: with two custom teams held, the
                // next one gets 70003. The ID goes back as plain text.
                int id = 70001 + customTeams.size();
                customTeams.add(o("League", r.i("leagueID"), "TeamID", id, "TeamName", r.s("teamName") == null ? "My Team" : r.s("teamName"),
                        "DefaultTeam", "true".equals(r.s("defaultTeam")), "TotalPlayers", 0, "_user", user, "_players", new ArrayList<Integer>()));
                return Reply.text(id);
            }
            case "addCustomTeamPlayer":
                // Only the owner may add a player, and only a player found in the data set.
                if (!owns(custom, user) || d.player(r.i("playerID")) == null)
                    return Reply.status(403, "not your team or no such player");
                List<Integer> list = (List<Integer>) custom.get("_players");
                // A player already on the team is not added again; TotalPlayers is then set to the
                // list's size, so the two stay equal.
                if (!list.contains(r.i("playerID")))
                    list.add(r.i("playerID"));
                custom.put("TotalPlayers", list.size());
                return done();
            case "deleteCustomTeamPlayers":
                if (!owns(custom, user))
                    return Reply.status(403, "not your team");
                ((List<Integer>) custom.get("_players")).removeAll(Data.csv(r.s("playerIDs")));
                custom.put("TotalPlayers", ((List<?>) custom.get("_players")).size());
                return done();
            case "deleteCustomTeam":
                if (!owns(custom, user))
                    return Reply.status(403, "not your team");
                customTeams.remove(custom);
                return done();
            case "updateCustomTeamName":
                if (!owns(custom, user))
                    return Reply.status(403, "not your team");
                custom.put("TeamName", r.s("teamName"));
                return done();
        }
        return null;
    }

    private static boolean owns(J custom, String user) {
        // The team's "_user" must equal the requesting userUID.
        return custom != null && custom.s("_user").equals(user);
    }

    /**
     * A package-level lookup of a custom team by ID, without the owner check that the players
     * methods make.
     */
    J customTeamOf(int id) {
        return customTeam(id);
    }

    // ---- alerts

    private Object push(String m, Req r) {
        String user = r.s("userUID");
        // A request with no userUID uses the "" key, so all such requests share one set of alerts;
        // the map is created on first use, even for calls that only read.
        Map<String, J> mine = alerts.computeIfAbsent(user == null ? "" : user, k -> new LinkedHashMap<>());
        // notificationType is part of every key, so one target can hold a separate entry per type.
        String type = String.valueOf(r.i("notificationType"));
        switch (m) {
            case "googleUpdateRegistrationId":
                // The latest ID per user replaces any earlier one.
                pushTokens.put(user, r.s("registrationID"));
                return done();
            case "addLeagueNotification":
                mine.put("league:" + r.i("leagueID") + ":" + type, o("kind", "league", "id", r.i("leagueID")));
                return done();
            case "deleteLeagueNotification":
                mine.remove("league:" + r.i("leagueID") + ":" + type);
                return done();
            case "addTeamNotification":
            case "updateTeamNotificationSettings":
                // Add and update share one put, so an update of a missing subscription creates it,
                // and an add of an existing one replaces its settings.
                mine.put("team:" + r.i("teamID") + ":" + type, o("kind", "team", "id", r.i("teamID"), "newsSources", r.s("newsSources"), "lineTypes", r.s("lineTypes"), "lineSubTypes", r.s("lineSubTypes")));
                return done();
            case "deleteTeamNotification":
                mine.remove("team:" + r.i("teamID") + ":" + type);
                return done();
            case "addGameNotification":
            case "updateGameNotificationSettings":
                mine.put("game:" + r.i("gameID") + ":" + type, o("kind", "game", "id", r.i("gameID"), "lineTypes", r.s("lineTypes"), "lineSubTypes", r.s("lineSubTypes")));
                return done();
            case "deleteGameNotification":
                mine.remove("game:" + r.i("gameID") + ":" + type);
                return done();
            case "addTennisMatchNotification":
                mine.put("match:" + r.i("matchID") + ":" + type, o("kind", "match", "id", r.i("matchID")));
                return done();
            case "deleteTennisMatchNotification":
                mine.remove("match:" + r.i("matchID") + ":" + type);
                return done();
            case "addCustomTeamNotification":
                mine.put("custom:" + r.i("customTeamID") + ":" + type, o("kind", "custom", "id", r.i("customTeamID")));
                return done();
            case "deleteCustomTeamNotification":
                mine.remove("custom:" + r.i("customTeamID") + ":" + type);
                return done();
            case "deleteAllNotifications":
                mine.clear();
                return done();
            case "getSentNotifications":
                return sent(mine);
            case "getNewsSources": {
                Map<Integer, J> out = new TreeMap<>();
                for (J n : where(d.news, n -> n.i("_league") == r.i("leagueID")))
                    out.putIfAbsent(n.i("SourceID"), o("SourceID", n.i("SourceID"), "Name", n.s("SourceName"), "isSelected", true));
                return new ArrayList<>(out.values());
            }
        }
        return null;
    }

    /** The alerts a user's subscriptions would have sent: the final games of the teams, games and leagues followed. */
    private List<J> sent(Map<String, J> mine) {
        List<J> out = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (J a : mine.values()) {
            int id = a.i("id");
            for (J g : d.games) {
                // Only team, game and league subscriptions match games here, so match and custom
                // subscriptions add no alerts.
                boolean match = a.s("kind").equals("team") ? g.i("AwayTeamID") == id || g.i("HomeTeamID") == id
                        : a.s("kind").equals("game") ? g.i("GameID") == id : a.s("kind").equals("league") && g.i("League") == id;
                // seen.add returns false for a game already listed, so a game followed through
                // several subscriptions is alerted once. AlertDate is the start time plus three
                // hours, and NewAlert marks today's games.
                if (match && g.i("Status") == 3 && seen.add(g.i("GameID")))
                    out.add(o("AlertText", "Final: " + g.s("AwayTeamName") + " " + g.i("AwayScore") + ", " + g.s("HomeTeamName") + " " + g.i("HomeScore") + "\\n" + g.s("Venue"),
                            "LeagueID", g.i("League"), "NewAlert", g.i("_day") == 0, "AlertDate", new Date(((Date) g.get("startTime")).getTime() + 3 * 3600_000L)));
            }
        }
        // Newest alert first.
        out.sort((a, b) -> ((Date) b.get("AlertDate")).compareTo((Date) a.get("AlertDate")));
        return out;
    }

    // ---- teams

    private Object teams(String m, Req r) {
        String user = r.s("userUID");
        int league = r.i("leagueID"), teamID = r.i("teamID");
        J team = d.team(teamID);
        switch (m) {
            case "getTeams":
                return d.teamsOf(league);
            case "getTeamsWithConference":
                // A conferenceID of 0 or below lists the whole league.
                return where(d.teams, t -> t.i("League") == league && (r.i("conferenceID") <= 0 || t.i("ConferenceID") == r.i("conferenceID")));
            case "getFavoriteTeams":
                // Favourites from every league; an unknown user gets none.
                return where(d.teams, t -> favorites.getOrDefault(user, Set.of()).contains(t.i("TeamID")));
            case "addFavoriteTeam":
                if (team == null)
                    return notFound(teamID);
                // Only a team in the data set can become a favourite, and adding it twice keeps
                // one entry.
                favorites.computeIfAbsent(user, k -> new HashSet<>()).add(teamID);
                return done();
            case "deleteFavoriteTeam":
                favorites.getOrDefault(user, new HashSet<>()).remove(teamID);
                return done();
            case "getCustomTeams":
                // Only the requesting user's custom teams.
                return where(customTeams, t -> t.s("_user").equals(user));
            case "getTeamRoster": {
                // 7 (the player tracker's add by team) asks for the players it can follow: those with per-game stats, not of group 7
                Integer group = r.io("positionGroup");
                // A missing positionGroup gives the whole roster; any value other than 7 selects
                // that group only.
                return where(d.playersOf(teamID), p -> group == null || (group == 7 ? p.i("PositionGroup") != 7 : p.i("PositionGroup") == group));
            }
            case "getSoccerTeamRoster":
                return d.playersOf(teamID);
            case "getTeamSchedule": {
                Integer year = r.io("year"), month = r.io("month");
                // year and month filter only when both are given; a game's date is today plus its
                // "_day".
                List<J> out = where(d.games, g -> (g.i("AwayTeamID") == teamID || g.i("HomeTeamID") == teamID) && (year == null || month == null
                        || d.today.plusDays(g.i("_day")).getYear() == year && d.today.plusDays(g.i("_day")).getMonthValue() == month));
                // Earliest first; getTeamPrevNextGames and getTeamRecentGames rely on this order.
                out.sort((a, b) -> ((Date) a.get("startTime")).compareTo((Date) b.get("startTime")));
                return out;
            }
            case "teamsNotPlayingOnWeek": {
                Set<Integer> playing = new HashSet<>();
                for (J g : gamesOfWeek(league, r.i("week"), 0)) {
                    playing.add(g.i("AwayTeamID"));
                    playing.add(g.i("HomeTeamID"));
                }
                // A week with no games gives an empty list rather than every team.
                return playing.isEmpty() ? List.of() : where(d.teamsOf(league), t -> !playing.contains(t.i("TeamID")));
            }
            case "getTeamNews": {
                List<J> out = where(d.news, n -> n.i("_team") == teamID);
                // count defaults to 100, and the list keeps the data set's order.
                return out.subList(0, Math.min(r.i("count") > 0 ? r.i("count") : 100, out.size()));
            }
            case "getTeamInfo":
                return team == null ? notFound(teamID) : team;
            case "getTeamInjuries":
                return where(d.playersOf(teamID), p -> Boolean.TRUE.equals(p.get("Injured")));
            case "getTeamPrevNextGames": {
                List<J> out = new ArrayList<>();
                // Calls getTeamSchedule with only teamID, so the whole schedule comes back,
                // earliest first.
                List<J> all = (List<J>) teams("getTeamSchedule", Req.of("teamID", String.valueOf(teamID)));
                J prev = null, next = null;
                // prev ends as the latest finished game and next as the earliest game not
                // finished; either one is left out when there is none.
                for (J g : all) {
                    if (g.i("Status") == 3)
                        prev = g;
                    else if (next == null)
                        next = g;
                }
                if (prev != null)
                    out.add(prev);
                if (next != null)
                    out.add(next);
                return out;
            }
            case "getTeamRecentGames": {
                List<J> all = where((List<J>) teams("getTeamSchedule", Req.of("teamID", String.valueOf(teamID))), g -> g.i("Status") == 3);
                int count = r.i("count") > 0 ? r.i("count") : 5;
                // The last count finished games, oldest first: count 5 with 12 finals gives the
                // 8th to the 12th.
                return all.subList(Math.max(0, all.size() - count), all.size());
            }
            case "getTeamInsideEdgeNotes": {
                List<J> next = where((List<J>) teams("getTeamSchedule", Req.of("teamID", String.valueOf(teamID))), g -> g.i("Status") == 1);
                // The team's next game not yet started; subjectType 0 asks reasonTexts for every
                // kind.
                return next.isEmpty() ? List.of() : reasonTexts(next.get(0), teamID, 0);
            }
        }
        return null;
    }

    // ---- users and the fan game

    private Object user(String m, Req r) {
        String uid = r.s("userUID");
        switch (m) {
            case "getUserId": {
                if (uid == null)
                    return Reply.status(400, "userUID missing");
                Integer id = userIds.get(uid);
                // create=1 registers an unknown user; IDs start at 1001 and rise by one per new
                // user.
                if (id == null && r.i("create") == 1)
                    userIds.put(uid, id = 1000 + userIds.size() + 1);
                return id == null ? Reply.status(404, "unknown user") : Reply.text(id);
            }
            case "getStartupValues": {
                // Fixed startup settings, sent as Key/Value string pairs in this order.
                String[][] values = {{"showPreGameAd", "0"}, {"useTeamLogos", "1"}, {"showPlaceBetButton", "0"}, {"placeBetURL", Data.BASE + "/web/PlaceBet.aspx"},
                        {"showTicketsButton", "1"}, {"gametimeURL", Data.BASE + "/web/Tickets.aspx?vendor=1"}, {"ticketNetworkURL", Data.BASE + "/web/Tickets.aspx?vendor=2"},
                        {"ticketNetworksPct", "50"}, {"gameBetPromoPct", "0"}};
                List<J> out = new ArrayList<>();
                for (String[] v : values)
                    out.add(o("Key", v[0], "Value", v[1]));
                return out;
            }
            case "validateUser": {
                J u = fwUser(r);
                // A 204 with no body means no account matched.
                if (u == null)
                    return Reply.status(204, null);
                // The password is checked only for email sign-in; a matching Facebook or Twitter
                // ID is enough on its own.
                if (r.s("facebookID") == null && r.s("twitterID") == null && !u.s("_password").equals(r.s("password")))
                    return Reply.status(401, "wrong password");
                // The account ID as text, with its token in the Auth-Token header for later
                // fan-game calls.
                return Reply.text(u.s("AuthUserUID")).header("Auth-Token", u.s("_token"));
            }
            case "createAuthUser": {
                // Details that already match an account are answered with 204 instead of creating
                // a second account.
                if (fwUser(r) != null)
                    return Reply.status(204, null);
                // IDs run "fw-1", "fw-2" and so on, in creation order.
                String auth = "fw-" + (fwUsers.size() + 1);
                // UserName falls back to the email, and "_team" 0 means no team has been chosen
                // yet.
                J u = o("AuthUserUID", auth, "UserName", r.s("name") != null ? r.s("name") : r.s("email"), "ImageUrl", r.s("pictureURL"),
                        "Location", null, "_email", r.s("email"), "_password", String.valueOf(r.s("password")), "_facebook", r.s("facebookID"),
                        "_twitter", r.s("twitterID"), "_token", UUID.randomUUID().toString(), "_team", 0, "_league", r.i("leagueID"));
                fwUsers.add(u);
                return Reply.text(auth).header("Auth-Token", u.s("_token"));
            }
        }
        return null;
    }

    private J fwUser(Req r) {
        for (J u : fwUsers) {
            // Within each account, the Facebook ID is tried before the Twitter ID; the email
            // matches only when neither social ID is sent, and then ignoring case.
            if (r.s("facebookID") != null && r.s("facebookID").equals(u.s("_facebook")))
                return u;
            if (r.s("twitterID") != null && r.s("twitterID").equals(u.s("_twitter")))
                return u;
            if (r.s("facebookID") == null && r.s("twitterID") == null && r.s("email") != null && r.s("email").equalsIgnoreCase(u.s("_email")))
                return u;
        }
        return null;
    }

    private J fwUserById(String auth) {
        return first(fwUsers, u -> u.s("AuthUserUID").equals(auth));
    }

    private boolean tokenOK(Req r) {
        J u = fwUserById(r.s("authUserID"));
        // Both authUserID and authToken must match one account.
        return u != null && u.s("_token").equals(r.s("authToken"));
    }

    private J fwPick(String auth, J g) {
        // No pick gives PickTeamID 0.
        Integer pick = fwPicks.getOrDefault(auth, Map.of()).get(g.i("GameID"));
        boolean done = g.i("Status") == 3;
        // The home team wins only with the higher score, so a tie counts as an away win.
        int winner = g.i("HomeScore") > g.i("AwayScore") ? g.i("HomeTeamID") : g.i("AwayTeamID");
        // IsCorrect stays null until the game is final and has a pick.
        return o("GameID", g.i("GameID"), "PickTeamID", pick == null ? 0 : pick, "AwayTeamID", g.i("AwayTeamID"), "HomeTeamID", g.i("HomeTeamID"),
                "AwayScore", g.i("AwayScore"), "HomeScore", g.i("HomeScore"), "Status", g.i("Status"), "HasChanged", false,
                "IsCorrect", done && pick != null ? pick == winner : null, "Favorite", g.get("Favorite"), "Line", g.get("Line"),
                "AwayTeamName", g.s("AwayTeamName"), "HomeTeamName", g.s("HomeTeamName"), "AwayTeamAbbrev", g.s("AwayTeamAbbrev"),
                "HomeTeamAbbrev", g.s("HomeTeamAbbrev"), "StartTime", g.get("startTime"));
    }

    private int[] fwScore(String auth, Integer week) {
        int correct = 0, wrong = 0;
        // Only picked games that are final count, within one week when week is not null; the
        // result is {correct, wrong}.
        for (Map.Entry<Integer, Integer> e : fwPicks.getOrDefault(auth, Map.of()).entrySet()) {
            J g = d.game(e.getKey());
            if (g == null || g.i("Status") != 3 || week != null && g.i("Week") != week)
                continue;
            Boolean ok = (Boolean) fwPick(auth, g).get("IsCorrect");
            if (Boolean.TRUE.equals(ok)) correct++; else wrong++;
        }
        return new int[]{correct, wrong};
    }

    private J fwUserOut(J u, Integer week) {
        int[] s = fwScore(u.s("AuthUserUID"), week);
        J team = d.team(u.i("_team"));
        // Each correct pick is worth 10 points. GamePicksPct is null when nothing has been graded;
        // otherwise 3 right of 4, for example, gives 75.0 and 30 points. TeamRank stays 0 unless
        // getTeamFans sets it.
        return u.copy().with("Team", team == null ? null : fwTeam(team), "TotalPoints", s[0] * 10,
                "GamePicksPct", s[0] + s[1] == 0 ? null : 100.0 * s[0] / (s[0] + s[1]), "TeamRank", 0);
    }

    private J fwTeam(J t) {
        // A team's totals add up every fan's graded picks over all weeks.
        List<J> fans = where(fwUsers, u -> u.i("_team") == t.i("TeamID"));
        int correct = 0, total = 0;
        for (J f : fans) {
            int[] s = fwScore(f.s("AuthUserUID"), null);
            correct += s[0];
            total += s[0] + s[1];
        }
        // TeamIQ is an integer percentage: 7 right of 9 gives 700 / 9 = 77, while GamePicksPct
        // keeps 77.8. SeasonRank stays 0 until fwTeams sets it.
        return o("TeamID", t.i("TeamID"), "TeamName", t.s("TeamName"), "TeamAbbrev", t.s("TeamAbbrev"), "Nickname", t.s("Nickname"),
                "Location", t.s("Location"), "ConferenceID", t.i("ConferenceID"), "GamePicksPct", total == 0 ? null : 100.0 * correct / total,
                "SeasonRank", 0, "SeasonRankTied", false, "TeamIQ", total == 0 ? 0 : 100 * correct / total, "TotalFans", fans.size(),
                "PrimaryColor", t.i("PrimaryColor"), "SecondaryColor", t.i("SecondaryColor"), "TotalPoints", correct * 10);
    }

    private List<J> fwTeams(int league) {
        List<J> out = new ArrayList<>();
        for (J t : d.teamsOf(league))
            out.add(fwTeam(t));
        // Most points first; SeasonRank follows list position, so tied teams still get different
        // ranks.
        out.sort((a, b) -> b.i("TotalPoints") - a.i("TotalPoints"));
        for (int k = 0; k < out.size(); k++)
            out.get(k).with("SeasonRank", k + 1);
        return out;
    }

    private Object fanWars(String m, Req r) {
        String auth = r.s("authUserID");
        // A leagueID of 0 means league 2.
        int league = r.i("leagueID") == 0 ? 2 : r.i("leagueID");
        switch (m) {
            case "getTeams":
            case "getTeamsStandings":
                return fwTeams(league);
            case "setTeamForUser": {
                J team = d.team(r.i("teamID"));
                // Needs a valid token and a known team; the user's Location becomes the team's.
                if (!tokenOK(r) || team == null)
                    return Reply.status(401, "not signed in or no such team");
                fwUserById(auth).with("_team", team.i("TeamID"), "Location", team.s("Location"));
                return fwTeam(team);
            }
            case "getUserCompletedPicks": {
                List<J> out = new ArrayList<>();
                for (J g : gamesOfWeek(league, r.i("weekID"), 0))
                    if (g.i("Status") == 3 && fwPicks.getOrDefault(auth, Map.of()).containsKey(g.i("GameID")))
                        out.add(fwPick(auth, g));
                return out;
            }
            case "getUserWeekGamePicks": {
                List<J> out = new ArrayList<>();
                for (J g : gamesOfWeek(league, r.i("weekID"), 0))
                    out.add(fwPick(auth, g));
                return out;
            }
            case "getTeamsSeasonTotals": {
                List<J> out = new ArrayList<>(), ranked = fwTeams(league);
                // Teams keep the order of teamIDs and carry their SeasonRank from the full
                // ranking; unknown IDs are skipped.
                for (int id : Data.csv(r.s("teamIDs"))) {
                    J team = first(ranked, t -> t.i("TeamID") == id);
                    if (team != null)
                        out.add(team);
                }
                return out;
            }
            case "getFWUserGamePick": {
                J g = d.game(r.i("gameID"));
                return g == null ? notFound(r.i("gameID")) : fwPick(auth, g);
            }
            case "saveUserGamePicks": {
                if (!tokenOK(r))
                    return Reply.status(401, "not signed in");
                // The body maps game IDs to team IDs, as in {"1234": 56}, and an empty body saves
                // nothing; a non-numeric key throws NumberFormatException.
                JsonObject body = JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
                List<Integer> saved = new ArrayList<>();
                for (String key : body.keySet()) {
                    J g = d.game(Integer.parseInt(key.trim()));
                    int team = body.get(key).getAsInt();
                    // A pick is saved only for a known game not yet started and a team playing in
                    // it; other entries are skipped without error, and the answer lists the game
                    // IDs that were saved.
                    if (g != null && g.i("Status") == 1 && (team == g.i("AwayTeamID") || team == g.i("HomeTeamID"))) {
                        fwPicks.computeIfAbsent(auth, k -> new HashMap<>()).put(g.i("GameID"), team);
                        saved.add(g.i("GameID"));
                    }
                }
                return saved;
            }
            case "getLeaders": {
                List<J> out = new ArrayList<>();
                for (J u : fwUsers)
                    out.add(fwUserOut(u, r.io("weekID")));
                out.sort((a, b) -> b.i("TotalPoints") - a.i("TotalPoints"));
                return out;
            }
            case "getTeamFans": {
                List<J> out = new ArrayList<>();
                for (J u : where(fwUsers, u -> u.i("_team") == r.i("teamID")))
                    out.add(fwUserOut(u, null));
                out.sort((a, b) -> b.i("TotalPoints") - a.i("TotalPoints"));
                // TeamRank is the fan's place among the team's fans, by points.
                for (int k = 0; k < out.size(); k++)
                    out.get(k).put("TeamRank", k + 1);
                return out;
            }
            case "getUserWeeklyTotals": {
                List<J> out = new ArrayList<>();
                int dw = league == 2 ? Data.NFL_DEFAULT_WEEK : Data.NCAAF_DEFAULT_WEEK;
                // The three weeks ending at the default week: a default of 10 gives weeks 8, 9 and
                // 10.
                for (int w = dw - 2; w <= dw; w++) {
                    int[] s = fwScore(auth, w);
                    out.add(o("WeekID", w, "DisplayWeek", w, "CorrectGamePicks", s[0], "IncorrectGamePicks", s[1],
                            "GamePicksPct", s[0] + s[1] == 0 ? null : 100.0 * s[0] / (s[0] + s[1]), "TotalPoints", s[0] * 10));
                }
                return out;
            }
            case "getUser": {
                J u = fwUserById(auth);
                // An unknown auth user gives a 404 naming 0.
                return u == null ? notFound(0) : fwUserOut(u, null);
            }
        }
        return null;
    }

    // ---- videos

    private Object videos(String m, Req r) {
        List<J> games;
        // A game has videos once it has started; a team has videos only for its finished games.
        if (m.equals("getVideosForGame"))
            games = where(d.games, g -> g.i("GameID") == r.i("gameID") && g.i("Status") != 1);
        else if (m.equals("getVideosForTeam"))
            games = where(d.games, g -> (g.i("AwayTeamID") == r.i("teamID") || g.i("HomeTeamID") == r.i("teamID")) && g.i("Status") == 3);
        else
            return null;
        List<J> out = new ArrayList<>();
        // Two videos per game: index 0 is the highlights, watchable in the app, and index 1 is the
        // postgame.
        for (J g : games)
            for (int k = 0; k < 2; k++)
                out.add(o("VideoID", "v" + g.i("GameID") + "x" + k, "Title", g.s("AwayTeamName") + " at " + g.s("HomeTeamName") + (k == 0 ? ": highlights" : ": postgame"),
                        "Description", "From " + g.s("Venue"), "ThumbnailURL", Data.BASE + "/images/videos/video_" + g.i("GameID") + "_" + k + ".png",
                        "YouTubeID", "yt" + g.i("GameID") + "x" + k, "WatchInApp", k == 0));
        return out;
    }
}
