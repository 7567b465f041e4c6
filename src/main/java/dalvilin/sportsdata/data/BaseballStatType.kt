/*
 * Lists baseball leader statistics, each tied to an integer id from 1 to 25, and maps an id back
 * to its constant.
 */
package dalvilin.sportsdata.data

enum class BaseballStatType(override val id: Int) : LeaderStatType  {
    BASEBALL_STAT_HITS(1),
    BASEBALL_STAT_RBI(2),
    BASEBALL_STAT_HOMERUNS(3),
    BASEBALL_STAT_RUNSSCORED(4),
    BASEBALL_STAT_STOLENBASES(5),
    BASEBALL_STAT_INNINGSPITCHED(6),
    BASEBALL_STAT_RUNSALLOWED(7),
    BASEBALL_STAT_EARNEDRUNSALLOWED(8),
    BASEBALL_STAT_HITSALLOWED(9),
    BASEBALL_STAT_WALKSALLOWED(10),
    BASEBALL_STAT_STRIKEOUTS(11),
    BASEBALL_STAT_PITCHCOUNT(12),
    BASEBALL_STAT_BATTINGAVG(13),
    BASEBALL_STAT_DOUBLES(14),
    BASEBALL_STAT_TRIPLES(15),
    BASEBALL_STAT_ONBASEPCT(16),
    BASEBALL_STAT_SLUGGINGPCT(17),
    BASEBALL_STAT_WINS(18),
    BASEBALL_STAT_LOSSES(19),
    BASEBALL_STAT_SAVES(20),
    BASEBALL_STAT_EARNEDRUNAVG(21),
    BASEBALL_STAT_COMPLETEGAMES(22),
    BASEBALL_STAT_SHUTOUTS(23),
    BASEBALL_STAT_WHIP(24),
    BASEBALL_STAT_TOTALBASES(25);

    companion object {
        /**
         * Scans every constant in order and returns the first with a matching id, or null for any
         * id without one, such as 0 or 26.
         */
        fun from(id: Int): BaseballStatType?  = values().firstOrNull { it.id == id }
    }
}
