/*
 * Holds the main screen's state: the selected league, a game-style flag, the games layout style
 * (persisted through LocalStorage) and the current navigation section as an internal number.
 * loadLeaders picks the stat-leaders request by the league's sport, cancels any earlier leader
 * request and publishes the result, an empty placeholder or null into dayWeekLeaders.
 * confirmPurchase sends a purchase to the picks service and stores the premium flag from the
 * outcome. The nav helpers convert between menu ids and section numbers, and
 * getCurrentNavItemTitle builds the toolbar title for the current section.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.Purchase

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.BaseballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.PicksService
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportsdata.utilities.Functions

import okhttp3.ResponseBody

import org.joda.time.DateTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

	/**
	 * Starts from SportsApplication.getLeague() at construction; setLeague changes only this
	 * LiveData, not the application's league.
	 */
	private val _league: MutableLiveData<League?> = MutableLiveData(SportsApplication.getLeague())
	val league: LiveData<League?> = _league

	private val _gameStyle = MutableLiveData<Boolean>()
	val gameStyle: LiveData<Boolean> = _gameStyle

	private val localStorage = LocalStorage.from(getApplication())

	/**
	 * Seeded from storage so the chosen layout survives restarts; setGamesLayoutStyle writes it
	 * back.
	 */
	private val _gamesLayoutStyle: MutableLiveData<GamesLayoutStyle> = MutableLiveData(localStorage.getGamesLayoutStyle())
	val gamesLayoutStyle: LiveData<GamesLayoutStyle> = _gamesLayoutStyle

	private val picksService: PicksService
	private var gamesService: GamesService
	/**
	 * Pending leader calls are kept so the next loadLeaders can cancel them before starting
	 * another.
	 */
	private var requestBaseballLeaders: Call<BaseballDailyStatLeaders>? = null
	private var requestBasketballLeaders: Call<BasketballDailyStatLeaders>? = null
	private var requestFootballLeaders: Call<FootballWeeklyStatLeaders>? = null
	/**
	 * Typed Any because it carries a baseball, basketball or football leaders object depending on
	 * the sport, or null after a failed request.
	 */
	val dayWeekLeaders = MutableLiveData<Any>()

	/**
	 * False while the favorite-games view is selected; with no league the id falls back to 0 for
	 * the support check.
	 */
	val supportDayWeekLeaders: Boolean
	get() = !localStorage.isFavoriteGamesSelected() &&
			League.supportsDayWeekLeaders(_league.value?.LeagueID ?: 0)

	var shouldSaveOffset = false
	/**
	 * Assigned in init from the starting league.
	 */
	var currentNavItem: Int

	fun setLeague(value: League?) {
		_league.value = value
	}

	fun setGameStyle(value: Boolean) {
		_gameStyle.value = value
	}

	fun setGamesLayoutStyle(newStyle: GamesLayoutStyle) {
		// Skipping an unchanged style avoids a storage write and a redundant observer
		// notification.
		if (this._gamesLayoutStyle.value != newStyle) {
			localStorage.setGamesLayoutStyle(newStyle)
			_gamesLayoutStyle.value = newStyle
		}
	}

	/**
	 * Confirm a purchase item with the service
	 */
	fun confirmPurchase(purchase: Purchase) {
		val appID = Functions.getMetaStringValue(getApplication(), "appID")
		picksService.completeProductPurchase(appID, localStorage.getUserUID(),
			purchase.originalJson, purchase.signature)
			.enqueue(object : Callback<ResponseBody> {
				override fun onResponse(
					call: Call<ResponseBody>,
					response: Response<ResponseBody>
				) {
					// Any unsuccessful HTTP status clears premium, as does a network failure
					// below.
					localStorage.setPremium(response.isSuccessful)
				}

				override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
					localStorage.setPremium(false)
				}
			})
	}

	/**
	 * The three calls are cancelled first so a slow response for an earlier date or week cannot
	 * overwrite the new selection; cancelled calls land in onFailure, where the isCanceled check
	 * keeps them from posting null.
	 */
	fun loadLeaders(selectedDate: DateTime, week: Int) {
		requestBaseballLeaders?.cancel()
		requestBasketballLeaders?.cancel()
		requestFootballLeaders?.cancel()

		// With no league, or a sport not matched below, nothing is requested and dayWeekLeaders
		// keeps its previous value.
		_league.value?.let {
			// load by the selected sport
			when (it.SportID) {
				League.SPORT_BASEBALL -> {
					// Dates after now get an empty leaders object without a network request.
					if (selectedDate.isAfter(DateTime.now())) {
						dayWeekLeaders.value = BaseballDailyStatLeaders()
					} else {
						// The date is sent in the server's format, asking for at most
						// kLeadersCount leaders.
						requestBaseballLeaders = gamesService.getBaseballDailyLeaders(it.LeagueID,
							DateUtils.getServerDateFormatter().print(selectedDate), null,
							kLeadersCount)
						requestBaseballLeaders?.apply {
							enqueue(object : Callback<BaseballDailyStatLeaders> {
								override fun onResponse(
									call: Call<BaseballDailyStatLeaders>,
									response: Response<BaseballDailyStatLeaders>
								) {
									// Retrofit's body() is null for an unsuccessful response, so
									// an HTTP error also posts null.
									dayWeekLeaders.value = response.body()
								}

								override fun onFailure(
									call: Call<BaseballDailyStatLeaders>,
									t: Throwable
								) {
									if (!call.isCanceled) dayWeekLeaders.value = null
								}
							})
						}
					}
				}
				League.SPORT_BASKETBALL -> {
					if (selectedDate.isAfter(DateTime.now())) {
						dayWeekLeaders.value = BasketballDailyStatLeaders()
					} else {
						requestBasketballLeaders = gamesService.getBasketballDailyLeaders(it.LeagueID,
							DateUtils.getServerDateFormatter().print(selectedDate),
							null, kLeadersCount)
						requestBasketballLeaders?.apply {
							enqueue(object : Callback<BasketballDailyStatLeaders> {
								override fun onResponse(
									call: Call<BasketballDailyStatLeaders>,
									response: Response<BasketballDailyStatLeaders>
								) {
									dayWeekLeaders.value = response.body()
								}

								override fun onFailure(
									call: Call<BasketballDailyStatLeaders>,
									t: Throwable
								) {
									if (!call.isCanceled) dayWeekLeaders.value = null
								}
							})
						}
					}
				}
				League.SPORT_FOOTBALL -> {
					val maxWeek = it.defaultWeek
					// An empty result is posted without a request when maxWeek is negative and
					// week is below it, or when week is positive and past maxWeek. With maxWeek 5,
					// week 6 gives the empty object, while weeks 5 and 0 are requested; with
					// maxWeek -1, week -3 gives the empty object and week -1 is requested.
					if ((week + 1 <= maxWeek && -1 >= maxWeek) ||
						(week > 0 && week > maxWeek)) {
						dayWeekLeaders.value = FootballWeeklyStatLeaders()
					} else {
						requestFootballLeaders =
							gamesService.getFootballWeeklyLeaders(it.LeagueID, week,
								null, kLeadersCount)
						requestFootballLeaders?.apply {
							enqueue(object : Callback<FootballWeeklyStatLeaders> {
								override fun onResponse(
									call: Call<FootballWeeklyStatLeaders>,
									response: Response<FootballWeeklyStatLeaders>
								) {
									dayWeekLeaders.value = response.body()
								}

								override fun onFailure(
									call: Call<FootballWeeklyStatLeaders>,
									t: Throwable
								) {
									if (!call.isCanceled) dayWeekLeaders.value = null
								}
							})
						}
					}
				}
			}
		}
	}

	/**
	 * Unknown menu ids map to -1; section 4 has no menu id, so it appears in neither mapping.
	 */
	fun getNavItemFromId(navItemId: Int): Int {
		return when (navItemId) {
			R.id.menu_navigation_view_games -> 0

			R.id.menu_navigation_view_leaderboard -> 12

			R.id.menu_navigation_view_fightodds -> 13

			R.id.menu_navigation_view_teams -> 1

			R.id.menu_navigation_view_tournaments -> 10

			R.id.menu_navigation_view_rankings -> 11

			R.id.menu_navigation_view_standings -> 2

			R.id.menu_navigation_view_players -> 3

			R.id.menu_navigation_view_league_news -> 5

			else -> -1
		}
	}

	/**
	 * Inverse of getNavItemFromId, returning null for numbers without a menu item, including 4.
	 */
	fun getNavItemIdFrom(navItem: Int): Int? {
		return when (navItem) {
			0 -> R.id.menu_navigation_view_games

			1 -> R.id.menu_navigation_view_teams

			2 -> R.id.menu_navigation_view_standings

			3 -> R.id.menu_navigation_view_players

			5 -> R.id.menu_navigation_view_league_news

			10 -> R.id.menu_navigation_view_tournaments

			11 -> R.id.menu_navigation_view_rankings

			12 -> R.id.menu_navigation_view_leaderboard

			13 -> R.id.menu_navigation_view_fightodds

			else -> null
		}
	}

	/**
	 * Reads the league from SportsApplication rather than from the league LiveData; returns null
	 * for games and for unknown sections.
	 */
	fun getCurrentNavItemTitle(): String? {
		val league = SportsApplication.getLeague()
		return when (currentNavItem) {
			// fight odds
			13 -> {
				"Upcoming Fights"
			}

			// games
			0 -> {
				null
			}

			// news
			5 -> {
				"${league.Name} News"
			}

			// teams
			1 -> {
				// The favorite-teams selection overrides the league-based title.
				if (localStorage.isFavoriteTeamsSelected()) {
					"Favorite Teams"
				} else {
					// Soccer leagues use a separate string resource for the teams word.
					String.format(Locale.getDefault(), "%s %s", league.Name,
						if (league.isSoccerLeague) {
							getApplication<SportsApplication>().getString(R.string.teams_soccer_activity_title)
						} else {
							getApplication<SportsApplication>().getString(R.string.teams_activity_title)
						}
					)
				}
			}

			// standings
			2 -> {
				String.format(
					Locale.getDefault(), "%s %s", league.Name,
					if (league.isSoccerLeague) "Table" else "Standings"
				)
			}

			// tournaments
			10 -> {
				// Combat and auto-racing leagues call their tournaments events.
				if (league.SportID == League.SPORT_COMBAT || league.SportID == League.SPORT_AUTO_RACING) "${league.Name} Events"
				else "${league.Name} Tournaments"
			}

			// players
			3 -> {
				"${league.Name} Players"
			}

			// league leaders
			4 -> {
				// Both branches pass two arguments to the resource format, with an empty string
				// when no stats season is set.
				if (league.StatsSeason != null) {
					String.format(
						getApplication<SportsApplication>().getString(R.string.league_leaders_activity_title),
						league.Name, league.StatsSeason
					)
				} else {
					String.format(
						getApplication<SportsApplication>().getString(R.string.league_leaders_activity_title),
						league.Name, ""
					)
				}
			}

			// rankings
			11 -> {
				"${league.Name} Rankings"
			}

			// leaderboard
			12 -> {
				"${league.Name} Leaderboard"
			}

			else -> {
				null
			}
		}
	}

	init {
		// Both services are created from the same Retrofit instance supplied by RestClient.
		picksService = RestClient.getRetrofit(getApplication()).create(PicksService::class.java)
		gamesService = RestClient.getRetrofit(getApplication()).create(GamesService::class.java)
		// start on the leaderboard, tournaments, fight odds or games section depending on the league
		currentNavItem = when {
			_league.value?.isGolf == true -> 12
			_league.value?.LeagueID == 59 -> 10
			_league.value?.SportID == League.SPORT_AUTO_RACING -> 10
			_league.value?.LeagueID == 60 -> 13
			else -> 0
		}
	}

	companion object {
		/**
		 * Upper bound on leaders requested per sport call.
		 */
		private const val kLeadersCount = 10
	}

}
