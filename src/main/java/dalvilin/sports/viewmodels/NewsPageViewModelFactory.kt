/*
 * Creates NewsPageViewModel from the application, league and team id, whatever class is requested.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import dalvilin.sportsdata.model.League

class NewsPageViewModelFactory(application: Application, league: League, teamId: Int) :
    ViewModelFactory({ NewsPageViewModel(application, league, teamId) })
