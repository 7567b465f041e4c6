/*
 * Creates TeamPageViewModel from the application, league id, team id and name, whatever class is
 * requested.
 */
package dalvilin.sports.viewmodels

import android.app.Application

class TeamPageViewModelFactory(application: Application, leagueId: Int, teamId: Int, teamName: String) :
    ViewModelFactory({ TeamPageViewModel(application, leagueId, teamId, teamName) })
