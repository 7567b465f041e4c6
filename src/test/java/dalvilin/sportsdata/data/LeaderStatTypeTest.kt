package dalvilin.sportsdata.data

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The league leaders screen offers the stat types of getStatTypesFor in its popup and shows the
 * title of the chosen one: every type offered must have a title.
 */
class LeaderStatTypeTest {

    @Test
    fun everyOfferedStatTypeHasATitle() {
        for (leagueId in listOf(1, 2, 3, 4, 5, 6, 11)) {
            for (isTeam in listOf(false, true)) {
                for (statType in LeaderStatType.getStatTypesFor(leagueId, isTeam)) {
                    assertNotNull("league $leagueId team $isTeam $statType",
                        LeaderStatType.getStatLeadersTitle(leagueId, statType.id, isTeam))
                }
            }
        }
        assertTrue(LeaderStatType.getStatTypesFor(4, false).isNotEmpty())
    }
}
