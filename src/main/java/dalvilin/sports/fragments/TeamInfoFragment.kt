/*
 * Fills a team page with the team's name and logo, its record and standing, its current or next
 * game, recent games, up to three notes and news items. Data comes from a view model shared at
 * activity scope and exposed as LiveData, which is observed once the activity exists. Each
 * emission calls one display method that writes into the view binding, and most of those methods
 * expand or reveal their own section. The binding exists only between onCreateView and
 * onDestroyView, and the observers follow the view lifecycle to match.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import java.text.SimpleDateFormat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.adapter.NewsItemsAdapter
import dalvilin.sports.databinding.FragmentTeamInfoBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration
import dalvilin.sportslib.utils.UIUtils

class TeamInfoFragment : Fragment() {

    /**
     * Scoped to the host activity through activityViewModels, so other fragments of the same
     * activity get the same instance.
     */
    private val viewModel: TeamPageViewModel by activityViewModels()

    private var _binding: FragmentTeamInfoBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding. Null emissions are ignored.
        viewModel.teamInfo.observe(viewLifecycleOwner) { team ->
            team?.let {
                displayTeamInfo(it)
                displayTeamRecord(it)
            }
        }

        viewModel.getPrevNextGames().observe(viewLifecycleOwner) { games ->
            games?.let {
                displayCurrentOrNextGame(it)
            }
        }

        // An empty list is skipped, so the recent-games section is never made visible.
        viewModel.getRecentGames().observe(viewLifecycleOwner) { games ->
            games?.takeIf { it.isNotEmpty() }?.let {
                displayRecentGames(it)
            }
        }

        // When getInsideEdgeNotes returns null, the ?. call registers no observer and the notes
        // section is left unexpanded.
        viewModel.getInsideEdgeNotes()?.observe(viewLifecycleOwner) { notes ->
            notes?.let { displayNotes(it) }
        }

        viewModel.getNewsItems(3).observe(viewLifecycleOwner) { newsItems ->
            newsItems?.takeIf { it.isNotEmpty() }?.let { displayNewsItems(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view tree reference once the view is gone. Later access through binding
        // throws.
        _binding = null
    }

    private fun displayTeamInfo(team: Team) {
        binding.tvTeamName.text = team.TeamName

        val teamId = team.TeamID
        displayIndividualTeamLogo(teamId, binding.ivTeamLogo)
    }

    /**
     * Example: 10 wins, 5 losses, 2 ties, place 1, a non-null ConferenceName and league 4 give
     * "10-5-2, 1st in " plus the division name. For soccer, both the record and the standing are
     * skipped, so the text is empty.
     */
    private fun displayTeamRecord(tempTeam: Team) {
        val isSoccer = League.sportIDFromID(viewModel.leagueId) == League.SPORT_SOCCER
        var record = if (isSoccer) "" else "${tempTeam.wins ?: 0}-" + "${tempTeam.losses ?: 0}"
        if (!isSoccer && (tempTeam.ties ?: 0) > 0) {
            record += "-${tempTeam.ties}"
        }

        // Get team standing
        tempTeam.displayPlace?.takeIf { !isSoccer }?.let { place ->
            val teamStandingNumberAsInt = place.toInt()
            // Places 1, 21 and 31 take "st", 2, 22 and 32 take "nd", 3, 23 and 33 take "rd", and
            // every other place takes "th", so 12 gives "12th".
            record += when (teamStandingNumberAsInt) {
                1, 21, 31 -> ", $teamStandingNumberAsInt" + "st"
                2, 22, 32 -> ", $teamStandingNumberAsInt" + "nd"
                3, 23, 33 -> ", $teamStandingNumberAsInt" + "rd"
                else -> ", $teamStandingNumberAsInt" + "th"
            }

            // ConferenceName only decides whether the " in ..." part appears. The text itself
            // comes from divisionName and conferenceAbbrev.
            if (tempTeam.ConferenceName != null) {
                record += " in "
                record += when (viewModel.leagueId) {
                    /**
                     * Leagues 4, 6, 79 and 80 show only the division. Other leagues join the
                     * abbreviation and the division with a space, which gives " " when both are
                     * null.
                     */
                    4, 6, 79, 80 -> tempTeam.divisionName ?: ""
                    else -> (tempTeam.conferenceAbbrev ?: "") + " " + (tempTeam.divisionName ?: "")
                }
            }
        }

        binding.tvTeamRecord.text = record
    }

    private fun displayCurrentOrNextGame(games: List<Game>) {
        // The first game is used only when its Status is 2 or 4. Otherwise the second game is
        // tried below, and only when its Status is 1.
        var game = if (games.size > 0 && (games.first().Status == 2 || games.first().Status == 4)) {
            games.first()
        } else {
            null
        }

        // Otherwise fall back to the following game if it is still scheduled
        if (game == null && games.size > 1 && games[1].Status == 1) {
            game = games[1]
        }

        // If neither game qualifies, the section is never expanded.
        if (game != null) {
            UIUtils.expand(binding.layoutCurrentNextGame)

            // Status is not 1 only when the first game was chosen, and that game is shown with the
            // live-game header.
            if (game.Status != 1) {
                binding.layoutCurrentGame.visibility = View.VISIBLE
                binding.tvCurrentNextGameHeader.setText(R.string.team_page_live_game)

                // Produces, for example, "Away 3, Home 5" from the team names and scores.
                var score = game.AwayTeamName + " " + game.AwayScore + ", " + game.HomeTeamName + " " + game.HomeScore
                binding.tvCurrentGameScore.text = score

                var gamePeriod = game.Period
                gamePeriod?.let {
                    if (League.sportIDFromID(viewModel.leagueId) == League.SPORT_BASEBALL) {
                        // For baseball, outs go on a second line only for periods starting with
                        // "Top" or "Bot", e.g. "Top 5\n2 out".
                        if (it.startsWith("Top") || it.startsWith("Bot")) {
                            gamePeriod += "\n" + game.Outs + " out"
                        }
                    } else if (!it.startsWith("Half") && !it.startsWith("End") && !it.startsWith("Start")) {
                        // Leagues 4 and 5 show tenths under a minute, so 7.5 becomes "\n:07.5".
                        // Otherwise the clock is minutes:seconds, so 125.7 truncates to 125 and
                        // becomes "\n2:05".
                        gamePeriod += if ((viewModel.leagueId == 4 || viewModel.leagueId == 5) && game.GameTimeFrac < 60) {
                            String.format("\n:%04.1f", game.GameTimeFrac)
                        } else {
                            String.format("\n%d:%02d", game.GameTimeFrac.toInt() / 60, game.GameTimeFrac.toInt() % 60)
                        }
                    }

                    // The period text is set only when Period is non-null.
                    binding.tvCurrentGamePeriod.text = gamePeriod
                }

            } else {
                binding.layoutNextGame.visibility = View.VISIBLE
                // Only the next-game layout opens game details. The live-game layout gets no click
                // listener here.
                binding.layoutNextGame.setOnClickListener { launchGameDetails(game) }
                binding.tvCurrentNextGameHeader.setText(R.string.team_page_next_game)

                // Decides which side is the opponent. At home, the versus string and the away team
                // are shown; otherwise the versus symbol and the home team are shown.
                val isHomeTeam = (game.HomeTeamID == viewModel.teamId)

                if (isHomeTeam) {
                    binding.tvNextGameVS.setText(R.string.game_activity_versus)
                    binding.tvNextGameTeamName.text = game.AwayTeamName
                    displayIndividualTeamLogo(game.AwayTeamID, binding.ivNextGameTeamLogo)
                } else {
                    binding.tvNextGameVS.setText(R.string.versus_symbol)
                    binding.tvNextGameTeamName.text = game.HomeTeamName
                    displayIndividualTeamLogo(game.HomeTeamID, binding.ivNextGameTeamLogo)
                }

                // When the start time is TBD, the format leaves out the clock time and keeps only
                // the weekday and the date.
                val dateFormat = if (game.StartTimeTBD) SimpleDateFormat("EEE, M/d", Locale.getDefault()) else SimpleDateFormat("EEE, M/d @ h:mm a", Locale.getDefault())
                binding.tvNextGameStartTime.text = dateFormat.format(game.startTime)
            }
        }
    }

    private fun displayRecentGames(recentGames: List<Game>) {
        // Receives the page's teamId alongside the games.
        val adapter = RecentGamesAdapter(recentGames, viewModel.teamId)
        adapter.itemClickListener = object : BaseItemClickListener<Game> {
            override fun onItemClicked(game: Game?) {
                launchGameDetails(game)
            }
        }
        binding.rvRecentGames.adapter = adapter
        binding.layoutRecentGames.visibility = View.VISIBLE
    }

    private fun displayNotes(notes: List<String>) {
        UIUtils.expand(binding.layoutTeamNotes)

        var noteText = ""

        // Uses at most the first three notes, each with a bullet and separated by a blank line, so
        // [a,b,c,d] gives "• a\n\n• b\n\n• c". An empty list leaves the text empty, but the
        // section is still expanded.
        for (i in 0..2) {
            if (i < notes.size) {
                if (noteText.length > 0) {
                    noteText += "\n\n"
                }
                noteText += "\u2022 "
                noteText += notes[i]
            }
        }

        binding.tvTeamNotes.text = noteText
    }

    private fun displayNewsItems(newsItems: List<NewsItem>) {
        UIUtils.expand(binding.layoutTeamNews)

        val adapter = NewsItemsAdapter()
        adapter.shouldShowLoadingView = false
        adapter.itemClickListener = object : BaseItemClickListener<NewsItem> {
            override fun onItemClicked(item: NewsItem) {
                // The view model turns the item into a URL, which is opened in a custom tab.
                SportsUIUtils.sendLinkToCustomTabs(requireActivity(), viewModel.getNewsItemUrl(item))
            }
        }
        adapter.updateWithNewsItems(newsItems)

        binding.rvNewsItems.addItemDecoration(DividerItemDecoration(requireActivity()))
        binding.rvNewsItems.isNestedScrollingEnabled = false
        binding.rvNewsItems.adapter = adapter
    }

    private fun displayIndividualTeamLogo(teamID: Int, imageView: ImageView) {
        // Chooses the logo URL for a dark or light theme according to the activity's current
        // theme.
        val imageURL = Functions.getTeamLogoUrlForTheme(requireActivity(), teamID, UIUtils.isMaterialDarkTheme(requireActivity()))
        UIUtils.displayImage(imageView, imageURL)
    }

    private fun launchGameDetails(game: Game?) {
        val intent = Intent(requireActivity(), GameActivity::class.java)
        // Does nothing when the game or its Status is null. Otherwise GameActivity starts with the
        // game's id under "gameID".
        if (game != null && game.Status != null) {
            intent.putExtra("gameID", game.GameID)
            startActivity(intent)
        }
    }
}
