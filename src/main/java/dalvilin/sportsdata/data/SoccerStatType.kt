/*
 * Lists soccer leader statistics, goals as 1 and assists as 2, with a lookup that returns null for
 * any other id.
 */
package dalvilin.sportsdata.data

enum class SoccerStatType(override val id: Int) : LeaderStatType {
    SOCCER_STAT_GOALS(1),
    SOCCER_STAT_ASSISTS(2);

    companion object {
        fun from(id: Int): SoccerStatType? = values().firstOrNull { it.id == id }
    }
}
