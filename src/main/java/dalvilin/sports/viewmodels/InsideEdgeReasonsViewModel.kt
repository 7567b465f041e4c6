/*
 * Holds mutable state for an inside-edge reasons screen: week, league, game and selected team
 * counts, plus an observable page title.
 */
package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League

class InsideEdgeReasonsViewModel : ViewModel() {
    var week: Int = 0
    var league: League? = null
    var game: Game? = null
    var selectedTeam: TeamReasonsCounts? = null
    var pageTitle: MutableLiveData<String> = MutableLiveData()
}
