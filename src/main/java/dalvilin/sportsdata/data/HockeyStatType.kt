/*
 * Lists hockey leader statistics with ids 1 to 17 and looks one up by id.
 */
package dalvilin.sportsdata.data

enum class HockeyStatType(override val id: Int) : LeaderStatType {
    HOCKEY_STAT_GOALS(1),
    HOCKEY_STAT_ASSISTS(2),
    HOCKEY_STAT_POINTS(3),
    HOCKEY_STAT_SHOTSONGOAL(4),
    HOCKEY_STAT_HITS(5),
    HOCKEY_STAT_PENALTYMINUTES(6),
    HOCKEY_STAT_SAVES(7),
    HOCKEY_STAT_GOALSAGAINST(8),
    HOCKEY_STAT_PLUSMINUS(9),
    HOCKEY_STAT_POWERPLAYGOALS(10),
    HOCKEY_STAT_SHORTHANDEDGOALS(11),
    HOCKEY_STAT_WINS(12),

    HOCKEY_STAT_SHUTOUTS(13),
    HOCKEY_STAT_SHOTSALLOWED(14),
    HOCKEY_STAT_POWERPLAYPCT(15),
    HOCKEY_STAT_PENALTYKILLPCT(16),
    HOCKEY_STAT_FACEOFFPCT(17);

    companion object {
        /**
         * Returns null for an unmatched id. The same id names a different stat in each sport's
         * enum, so the sport must be known first; 7 is saves here, turnovers in basketball and
         * runs allowed in baseball.
         */
        fun from(id: Int): HockeyStatType? = values().firstOrNull { it.id == id }
    }
}
