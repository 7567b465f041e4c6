/*
 * Creates GamesPageViewModel from the application, offset and league, whatever class is requested.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import dalvilin.sportsdata.model.League

class GamesPageViewModelFactory(application: Application, offset: Int, league: League) :
    ViewModelFactory({ GamesPageViewModel(application, offset, league) })
