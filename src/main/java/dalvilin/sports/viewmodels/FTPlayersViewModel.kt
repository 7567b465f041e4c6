/*
 * Holds a selected team and a base date that is shifted by a day offset; for example, an offset of
 * 3 gives startDate plus three days, and an unset offset counts as 0.
 */
package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dalvilin.sportsdata.data.Team
import org.joda.time.DateTime

class FTPlayersViewModel : ViewModel() {
    var team: Team? = null
    var startDate: DateTime = DateTime.now()
    val offset = MutableLiveData<Int>()
    fun getOffsetValue(): Int {
        return offset.value ?: 0
    }

    fun getCurrentDate(): DateTime {
        return startDate.plusDays(getOffsetValue())
    }
}
