package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.FootballUtils
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.network.services.ToutService

import org.joda.time.DateTime

class GamesPagerViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Date pagers keep 400 pages before the start date, so offset -3 maps to position 397 and
         * offset 0 to position 400.
         */
        private const val kOffsetAmount = 400
    }

    private val gamesRepo: GamesRepository
    private val localStorage: LocalStorage
    private val _pageOffset = MutableLiveData(0)

    var isFavoriteGamesSelected = false // true = favorites, false = all games
    var showLiveGames = false // true = show games currently in progress, false = show games for a given date
    var clearOldData = true

    /**
     * There is no initial value, so observers receive nothing until setShouldRefresh is first
     * called.
     */
    private val _shouldRefresh = MutableLiveData<Boolean>()
    val shouldRefresh: LiveData<Boolean>
        get() = _shouldRefresh
    fun setShouldRefresh(shouldRefresh: Boolean) {
        _shouldRefresh.value = shouldRefresh
    }

    var startDate: DateTime

    var gameHeaderAd: LiveData<GameHeaderAd?>?

    var league: League

    init {
        localStorage = LocalStorage.from(application)

        val apiService = RestClient.getRetrofit(application).create(GamesService::class.java)
        val apiIPLocationService = APIIPLocationClient.getRetrofit(application).create(GamesService::class.java)
        val conferencesService: ConferencesService = RestClient.getRetrofit(application)
                .create(ConferencesService::class.java)
        val toutService: ToutService = RestClient.getRetrofit(application)
                .create(ToutService::class.java)
        val teamsService: TeamsService = RestClient.getRetrofit(application)
                .create((TeamsService::class.java))

        gamesRepo = GamesRepository(application, apiService, apiIPLocationService, conferencesService, toutService, teamsService, localStorage)
        // Throws if no league is set on the application before this view model is created.
        league = SportsApplication.getLeague()!!

        // Saved offsets are relative to the saved start date, so restoring both brings back the
        // same day; with none saved, paging starts from today.
        startDate = localStorage.startDate ?: DateTime.now()

        val regionAdSegmentID = gamesRepo.getRegionAdSegment()
         // The ad is fetched again each time the region segment changes, and there is none until
         // the segment first emits.
         gameHeaderAd = regionAdSegmentID.switchMap { segmentID ->
            gamesRepo.getGameHeaderAd(segmentID)
        }
    }

    fun getPageOffset(): LiveData<Int> {
        return _pageOffset
    }

    val pageOffsetValue: Int
        get() = _pageOffset.value ?: 0

    // Adjust current page offset of games viewpager. Page offset will need to translate into current week or current date for the league.
    // A page offset passed in with a value > 0 means an offset forward from current, and < 0 is offset backwards from current
    fun setPageOffset(newValue: Int) {
        // Set before the value so observers, which setValue calls synchronously, already see the
        // flag.
        clearOldData = true
        _pageOffset.value = newValue
    }

    fun refreshDataAtCurrentOffset(clearOldData: Boolean) {
        // Must be assigned before the offset is re-set so observers reload with this flag.
        this.clearOldData = clearOldData
        _pageOffset.value = _pageOffset.value // re-setting the value makes observers reload the data
    }

    fun getCurrentDate() : DateTime {
        // Date pagers only: an offset of 5 gives the start date plus 5 days.
        return startDate.plusDays(pageOffsetValue)
    }

    /**
     * The favorites flag is read only when the offset emits, so changing the flag alone does not
     * recompute this until the offset is set again.
     */
    val showReasons: LiveData<Boolean> = _pageOffset.switchMap { offset ->
        val result = MutableLiveData<Boolean>()
        result.value = if (isFavoriteGamesSelected) {
            false
        } else {
            (league.LeagueID == 2 && FootballUtils.getWeekByPos(offset) <= league.defaultWeek)
        }
        result
    }

    // This function with return all of the conferences for this object's league
    fun getConferences(): LiveData<List<Conference>> {
        return gamesRepo.getConferences(league.LeagueID)
    }

    /**
     * For leagues 2, 3, 12 and 78, a negative stored value counts as nothing saved, and the pager
     * falls back to the position of the league's default week.
     */
    fun getDefaultOffset(): Int {
        if (isFavoriteGamesSelected) {
            return localStorage.gamesOffset
        }
        return when (league.LeagueID) {
            2 -> {
                val nflOffset = localStorage.gamesOffsetNFL
                if (nflOffset < 0) FootballUtils.getPosByWeek(league.defaultWeek) else nflOffset
            }
            3 -> {
                val ncaafbOffset = localStorage.gamesOffsetNCAAFB
                if (ncaafbOffset < 0) FootballUtils.getPosByWeek(league.defaultWeek) else ncaafbOffset
            }
            12 -> {
                val cflOffset = localStorage.gamesOffsetCFL
                if (cflOffset < 0) FootballUtils.getPosByWeek(league.defaultWeek) else cflOffset
            }
            78 -> {
                val xflOffset = localStorage.gamesOffsetXFL
                if (xflOffset < 0) FootballUtils.getPosByWeek(league.defaultWeek) else xflOffset
            }
            else -> localStorage.gamesOffset
        }
    }

    fun saveCurrentOffset() {
        // determine the current viewpager index and use it as default games offset
        // store in separate offsets for each league
        if (isFavoriteGamesSelected) {
            // Favorites share one slot across all leagues.
            localStorage.gamesOffset = pageOffsetValue
        } else {
            when (league.LeagueID) {
                2 -> localStorage.gamesOffsetNFL = pageOffsetValue
                3 -> localStorage.gamesOffsetNCAAFB = pageOffsetValue
                12 -> localStorage.gamesOffsetCFL = pageOffsetValue
                78 -> localStorage.gamesOffsetXFL = pageOffsetValue
                else -> localStorage.gamesOffset = pageOffsetValue
            }
        }

        // The offset is relative to the start date, so the start date is stored with it
        localStorage.startDate = startDate
    }

    fun getAdapterPositionFromOffset(offset: Int): Int {
        // Week-based leagues use the offset directly as the position, with no 400-page shift.
        return if (!isFavoriteGamesSelected && (league.LeagueID in listOf(2, 3, 12, 78))) {
            offset
        } else {
            offset + kOffsetAmount // Date-based pagers render 400 days before and 400 days after the start date, so the start date sits in the middle (index 400) of the viewpager and
            // every other day is found at its respective index.
        }
    }

    fun getOffsetFromAdapterPosition(position: Int) : Int {
        // See the description in getAdapterPositionFromOffset
        return if (isFavoriteGamesSelected || (League.sportIDFromID(league.LeagueID) != League.SPORT_FOOTBALL)) {
            position - kOffsetAmount
        } else {
            position
        }
    }

    fun getItemCount(): Int {
        return when {
            // Int.MAX_VALUE makes the pager effectively unbounded.
            isFavoriteGamesSelected -> Int.MAX_VALUE
            league.LeagueID == 2 -> (league.endWeek - league.startWeek)
            league.LeagueID == 3 -> league.endWeek
            league.LeagueID == 12 -> (league.endWeek - league.startWeek)
            league.LeagueID == 78 -> league.endWeek
            else -> Int.MAX_VALUE
        }
    }
}
