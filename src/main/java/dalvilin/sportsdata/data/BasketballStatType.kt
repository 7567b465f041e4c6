/*
 * Lists basketball leader statistics with ids 1 to 11. The lookup returns the matching constant,
 * or null for an id outside that range.
 */
package dalvilin.sportsdata.data

enum class BasketballStatType(override val id: Int) : LeaderStatType {
    BASKETBALL_STAT_POINTS(1),
    BASKETBALL_STAT_REBOUNDS(2),
    BASKETBALL_STAT_ASSISTS(3),
    BASKETBALL_STAT_STEALS(4),
    BASKETBALL_STAT_BLOCKS(5),
    BASKETBALL_STAT_PERSONALFOULS(6),
    BASKETBALL_STAT_TURNOVERS(7),
    BASKETBALL_STAT_FIELDGOALPCT(8),
    BASKETBALL_STAT_THREEPOINTERPCT(9),
    BASKETBALL_STAT_FREETHROWPCT(10),
    BASKETBALL_STAT_POINTSALLOWED(11);

    companion object {
        fun from(id: Int): BasketballStatType? = values().firstOrNull { it.id == id }
    }
}
