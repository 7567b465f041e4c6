/*
 * Creates PlayoffViewModel from the application, league id and season, whatever class is
 * requested.
 */
package dalvilin.sports.viewmodels

import android.app.Application

class PlayoffViewModelFactory(application: Application, leagueId: Int, playoffSeason: String) :
    ViewModelFactory({ PlayoffViewModel(application, leagueId, playoffSeason) })
