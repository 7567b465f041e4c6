/*
 * Loads the Gamezop game list once when the view model is created and publishes it through
 * gamezopGames. Calling loadGamezopGames again reloads the list. A failed request, an empty body
 * or a thrown exception publishes null, so observers must treat null as a failed load.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.GamesService

class ArcadeGamesActivityViewModel(app: Application) : AndroidViewModel(app) {

    private val gamesRepository : GamesRepository = GamesRepository(app,
            RestClient.getRetrofit(app).create(GamesService::class.java), null, null, null, null, LocalStorage.from(app))

    private val _gamezopGames = MutableLiveData<List<GamezopGame>>()
    val gamezopGames : LiveData<List<GamezopGame>>
        get () = _gamezopGames

    init {
        loadGamezopGames()
    }

    fun loadGamezopGames() {
        // The Retrofit call runs synchronously with execute, so it is moved to the IO dispatcher,
        // and results go out with postValue because this is not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = gamesRepository.getGamezopGames()?.execute()
                if (response != null && response.isSuccessful && response.body() != null) {
                    _gamezopGames.postValue(response.body())
                }
                else {
                    _gamezopGames.postValue(null)
                }
            }
            catch (e: Exception) {
                _gamezopGames.postValue(null)
            }
        }
    }
}
