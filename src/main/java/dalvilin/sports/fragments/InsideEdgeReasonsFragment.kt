/*
 * Shows how many reasons to like each team in one game and loads a web page that lists those
 * reasons, with one tab row for the two teams and another for offense, defense and other.
 * onActivityCreated reads the game and team from a view model shared across the activity. If the
 * game is already known, it shows the team names and fetches the counts; otherwise getGame fetches
 * the game first, selects the matching team tab and then fetches the counts. A counts response
 * with exactly two entries leads to displayReasons, which labels the tabs and calls
 * loadReasonsPage to build the URL from both selected tabs. onStop cancels the game request and
 * onDestroyView cancels the counts request; onStart reissues a game request that was cancelled
 * before it finished.
 */
package dalvilin.sports.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.flurry.android.FlurryAgent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentInsideEdgeReasonsBinding
import dalvilin.sports.viewmodels.InsideEdgeReasonsViewModel
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportslib.utils.UIUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsideEdgeReasonsFragment : Fragment() {

    private var _binding: FragmentInsideEdgeReasonsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because onDestroyView sets _binding to
     * null and any access after that throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so game, selectedTeam and pageTitle are shared with other fragments
     * of the same activity.
     */
    private lateinit var viewModel: InsideEdgeReasonsViewModel

    private var game: Game? = null
    /**
     * Used for both network requests, and stays 0 when the view model has neither a game nor a
     * selected team.
     */
    private var gameID: Int = 0
    /**
     * Only picks the first team tab after getGame; loadReasonsPage uses its own local teamID taken
     * from the selected tab.
     */
    private var teamID: Int = 0

    /**
     * Stays null until a counts response arrives, and is requested only once game is set, so a
     * non-null value also means game is available.
     */
    private var reasonsCounts: List<TeamReasonsCounts>? = null

    private var gamesService: GamesService? = null
    private var requestGame: Call<Game>? = null
    private var requestCounts: Call<List<TeamReasonsCounts>>? = null

    private var isDarkTheme = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInsideEdgeReasonsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            InsideEdgeReasonsViewModel::class.java)
        // Cleared until displayTeamNames sets the "Away @ Home" title.
        viewModel.pageTitle.value = ""

        game = viewModel.game
        if(game != null) {
            // A game in the view model takes precedence; otherwise the selected team's
            // ReasonsGameID names the game to fetch.
            gameID = game!!.GameID
        } else {
            gameID = viewModel.selectedTeam?.ReasonsGameID ?: 0
        }
        teamID = viewModel.selectedTeam?.TeamID ?: 0

        // Respond to when the selected team changes
        binding.tabLayoutTeams.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Switching teams before the counts arrive does nothing, which keeps
                // loadReasonsPage from dereferencing a null game.
                if(reasonsCounts != null) {
                    // Stops the previous team's page so it cannot finish loading after the new one
                    // starts.
                    binding.webView.stopLoading()
                    displayReasons()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Respond to when the selected game subject type (offense, defense, other) changes
        binding.tabLayoutSubjectTypes.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only the page is reloaded, because the tab labels depend on the team and not on
                // the subject type.
                loadReasonsPage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Respond to when Inside Edge logo is clicked
        binding.ivInsideEdgeLogo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                UIUtils.sendLinkToCustomTabs(activity, "https://www.inside-edge.com/")
                FlurryAgent.logEvent("Inside_Edge_Site")
            }
        })

        binding.webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.primary_dark))

        if(game != null) {
            displayTeamNames(game!!)
            getInsideEdgeReasonsCounts()
        } else {
            getGame()
        }
    }

    override fun onStart() {
        super.onStart()

        // Resume a game request that onStop canceled before it completed.
        if(game == null && requestGame?.isCanceled == true)
            getGame()
    }

    override fun onStop() {
        super.onStop()

        // Only the game request is cancelled here; the counts request keeps running until
        // onDestroyView.
        if(requestGame != null)
            requestGame!!.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requestCounts?.cancel()
        _binding = null
    }

    private fun getGame() {
        // Creates the service once and shares it with getInsideEdgeReasonsCounts; on later calls
        // it cancels the previous game request, and that request's onFailure then sees isCanceled
        // and shows no error.
        if(gamesService == null)
            gamesService = RestClient.getRetrofit(activity).create(GamesService::class.java)
        else if(requestGame != null)
            requestGame!!.cancel()

        binding.progressLayout.visibility = View.VISIBLE

        requestGame = gamesService?.getGame(gameID, null, null)
        requestGame?.enqueue(object: Callback<Game> {
            override fun onResponse(call: Call<Game>, response: Response<Game>) {
                if (response.isSuccessful && response.body() != null) {
                    game = response.body()

                    // Tab 0 is the away team and tab 1 is the home team; if teamID matches
                    // neither, for example 0, the current selection stays. Selecting a tab here
                    // reloads nothing, since reasonsCounts is still null.
                    if (teamID == game?.AwayTeamID) {
                        binding.tabLayoutTeams.getTabAt(0)?.select()
                    } else if (teamID == game?.HomeTeamID) {
                        binding.tabLayoutTeams.getTabAt(1)?.select()
                    }

                    displayTeamNames(game!!)
                    getInsideEdgeReasonsCounts()
                } else{
                    // The progress layout stays visible because the error dialog leads away from
                    // this screen.
                    displayLoadingError()
                }
            }

            override fun onFailure(call: Call<Game>, t: Throwable) {
                // Cancellations from onStop or from a newer request end here silently.
                if (!call.isCanceled)
                    displayLoadingError()
            }
        })
    }

    private fun getInsideEdgeReasonsCounts() {
        if (gamesService == null)
            gamesService = RestClient.getRetrofit(activity).create(GamesService::class.java)
        else if (requestCounts != null)
            requestCounts!!.cancel()

        binding.progressLayout.visibility = View.VISIBLE

        requestCounts = gamesService?.getInsideEdgeReasonsCountsForGame(gameID)
        requestCounts?.enqueue(object : Callback<List<TeamReasonsCounts>> {
            override fun onResponse(
                    call: Call<List<TeamReasonsCounts>>,
                    response: Response<List<TeamReasonsCounts>>
            ) {
                // Hidden for any response, successful or not, but not in onFailure.
                binding.progressLayout.visibility = View.GONE

                if (response.isSuccessful && response.body() != null) {
                    reasonsCounts = response.body()
                    // Only a list of exactly two entries, one per team, shows the subject tabs and
                    // the reasons; any other size leaves the screen without reasons and shows no
                    // error.
                    if(reasonsCounts!!.size == 2) {
                        binding.tabLayoutSubjectTypes.visibility = View.VISIBLE
                        displayReasons()
                    }
                } else{
                    displayLoadingError()
                }
            }

            override fun onFailure(call: Call<List<TeamReasonsCounts>>, t: Throwable) {
                if (!call.isCanceled)
                    displayLoadingError()
            }
        })
    }

    private fun displayLoadingError() {
        // The response can arrive after the fragment has left its activity, and requireActivity
        // would throw in that case.
        if(activity != null) {
            MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.error)
                    .setMessage("Error loading")
                    .setPositiveButton("OK", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            findNavController().navigateUp()
                        }
                    })
                    .show()
        }
    }

    private fun displayTeamNames(game: Game) {
        // A null name becomes empty, so a missing away name gives " @ Home".
        viewModel.pageTitle.value = (game.AwayTeamName ?: "") + " @ " + (game.HomeTeamName ?: "")

        binding.tabLayoutTeams.getTabAt(0)?.text = game.AwayTeamName
        binding.tabLayoutTeams.getTabAt(1)?.text = game.HomeTeamName
    }

    private fun displayReasons() {
        // Looks up the counts entry whose TeamID matches the selected team. For example, Offense
        // 4, Defense 2, Other 1 and Total 7 give "7 reasons to like the <full name>" and tabs
        // "Offense (4)", "Defense (2)" and "Other (1)". With no matching entry, the tabs show
        // plain labels. Any other tab position skips labelling but still loads the page.
        if(binding.tabLayoutTeams.selectedTabPosition == 0) {
            val reasonsCountsAway = reasonsCounts?.firstOrNull {
                it.TeamID == game?.AwayTeamID
            }
            if (reasonsCountsAway != null) {
                binding.tvReasonsCount.text = String.format(
                        "%d reasons to like the %s", reasonsCountsAway.TotalReasons,
                        game?.AwayTeamFullName)

                binding.tabLayoutSubjectTypes.getTabAt(0)?.text = "Offense (" + reasonsCountsAway.OffenseReasons + ")"
                binding.tabLayoutSubjectTypes.getTabAt(1)?.text = "Defense (" + reasonsCountsAway.DefenseReasons + ")"
                binding.tabLayoutSubjectTypes.getTabAt(2)?.text = "Other (" + reasonsCountsAway.OtherReasons + ")"
            } else {
                binding.tvReasonsCount.text =
                        String.format("Reasons to like the %s", game?.AwayTeamFullName)

                binding.tabLayoutSubjectTypes.getTabAt(0)?.text = "Offense"
                binding.tabLayoutSubjectTypes.getTabAt(1)?.text = "Defense"
                binding.tabLayoutSubjectTypes.getTabAt(2)?.text = "Other"
            }
        } else if(binding.tabLayoutTeams.selectedTabPosition == 1) {
            val reasonsCountsHome = reasonsCounts?.firstOrNull {
                it.TeamID == game?.HomeTeamID
            }
            if (reasonsCountsHome != null) {
                binding.tvReasonsCount.text = String.format(
                        "%d reasons to like the %s", reasonsCountsHome.TotalReasons,
                        game?.HomeTeamFullName)

                binding.tabLayoutSubjectTypes.getTabAt(0)?.text = "Offense (" + reasonsCountsHome.OffenseReasons + ")"
                binding.tabLayoutSubjectTypes.getTabAt(1)?.text = "Defense (" + reasonsCountsHome.DefenseReasons + ")"
                binding.tabLayoutSubjectTypes.getTabAt(2)?.text = "Other (" + reasonsCountsHome.OtherReasons + ")"
            } else {
                binding.tvReasonsCount.text =
                        String.format("Reasons to like the %s", game?.HomeTeamFullName)

                binding.tabLayoutSubjectTypes.getTabAt(0)?.text = "Offense"
                binding.tabLayoutSubjectTypes.getTabAt(1)?.text = "Defense"
                binding.tabLayoutSubjectTypes.getTabAt(2)?.text = "Other"
            }
        }

        loadReasonsPage()
    }

    private fun loadReasonsPage() {
        // Stays 0 when no team tab is selected, so the URL then carries teamID=0.
        var teamID = 0
        if(binding.tabLayoutTeams.selectedTabPosition == 0) {
            teamID = game!!.AwayTeamID
        } else if(binding.tabLayoutTeams.selectedTabPosition == 1) {
            teamID = game!!.HomeTeamID
        }

        // The subject tab position is shifted by one, so Offense at 0 sends 1, Defense sends 2 and
        // Other sends 3. For example, game 123, home team 45 and the Defense tab give
        // "<webBaseURL>/InsideEdgeReasons.aspx?gameID=123&teamID=45&subjectTypeID=2&theme=light".
        val url = getString(R.string.webBaseURL) + "/" +
                "InsideEdgeReasons.aspx" + "?gameID=" + game!!.GameID +
                "&teamID=" + teamID +
                "&subjectTypeID=" + (binding.tabLayoutSubjectTypes.selectedTabPosition + 1) +
                "&theme=" + (if (isDarkTheme) "dark" else "light")

        binding.webView.loadUrl(url)
    }
}
