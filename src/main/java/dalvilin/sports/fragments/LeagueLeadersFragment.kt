/*
 * Shows a league's stat leaders as a list of players or teams, switched by a toggle group and
 * narrowed by a stat type picked from a popup menu. The shared activity view model supplies the
 * league, and each non-null league is copied into this fragment's own view model, which resets the
 * default stat types before a fetch starts. Results arrive on the players or teams LiveData, whose
 * observers hide the spinner, end any refresh and fill the single adapter. Soccer leagues are
 * forced into player mode with the toggle hidden, and taps on their players do nothing.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dalvilin.sports.R
import dalvilin.sports.activities.TeamActivity
import dalvilin.sports.adapter.LeadersAdapter
import dalvilin.sports.databinding.FragmentLeagueLeadersBinding
import dalvilin.sports.viewmodels.LeagueLeadersViewModel
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.views.dialog.PlayerDetailsDialog
import dalvilin.sportsdata.data.LeaderStatType
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration

class LeagueLeadersFragment : Fragment() {

    private var _binding: FragmentLeagueLeadersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    private val viewModel by viewModels<LeagueLeadersViewModel>()

    /**
     * Created once per fragment instance, so it outlives each view and is attached again in
     * onViewCreated.
     */
    private val adapter = LeadersAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeagueLeadersBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Players and teams each keep their own selected stat ID, so a mode switch must refresh
        // the button title as well as reload the list.
        binding.buttonGroupPlayersTeams.addOnButtonCheckedListener { _, _, _ ->
            setupStatTypeButton()
            fetchStatLeaders()
        }

        binding.btnStatType.setOnClickListener { showStatTypePopup() }
        binding.swipeLayout.setOnRefreshListener { fetchStatLeaders() }

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity()))
        binding.recyclerView.adapter = adapter

        adapter.playerClickListener = BaseItemClickListener<Player> { player ->
            // no player details for sport 5
            if(viewModel.league.SportID == League.SPORT_SOCCER) return@BaseItemClickListener
            PlayerDetailsDialog.show(childFragmentManager, player.playerId, viewModel.league.LeagueID)
        }

        adapter.teamClickListener = BaseItemClickListener<Team> { team ->
            val intent = Intent(requireActivity(), TeamActivity::class.java)
            intent.putExtra("leagueID", viewModel.league.LeagueID)
            intent.putExtra("teamID", team.TeamID)
            intent.putExtra("teamName", team.TeamName)
            intent.putExtra("teamNickname", team.Nickname)
            startActivity(intent)
        }

        activityViewModel.league.observe(viewLifecycleOwner) { league ->
            if (league != null) {
                // The league is stored and the defaults are reset before setupStatTypeButton runs,
                // so the title shows the new league's default stat rather than the previous
                // league's selection.
                viewModel.league = league
                viewModel.setupDefaultStatTypes()

                if(league.SportID == League.SPORT_SOCCER){
                    binding.buttonGroupPlayersTeams.check(R.id.btnPlayers)
                    binding.buttonGroupPlayersTeams.visibility = View.GONE
                }else{
                    binding.buttonGroupPlayersTeams.visibility = View.VISIBLE
                }

                setupStatTypeButton()
                fetchStatLeaders()
            }
        }

        viewModel.players.observe(viewLifecycleOwner) { players ->
            binding.progressView.progressCircular.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false

            if (players != null) {
                adapter.updateWithPlayers(players, viewModel.league.LeagueID, viewModel.selectedPlayerStatTypeID)
                // The empty-state label is only ever shown here or in the teams observer;
                // fetchStatLeaders hides it again at the start of every load.
                if (players.isEmpty()) binding.tvNoLeadersTeams.visibility = View.VISIBLE
            }
        }

        viewModel.teams.observe(viewLifecycleOwner) { teams ->
            binding.progressView.progressCircular.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false

            if (teams != null) {
                adapter.updateWithTeams(teams, viewModel.league.LeagueID, viewModel.selectedTeamStatTypeID)
                if (teams.isEmpty()) binding.tvNoLeadersTeams.visibility = View.VISIBLE
            }
        }

        // Sets the button text on first show from whatever league the view model already holds.
        setupStatTypeButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy while the fragment instance itself may live on.
        _binding = null
    }

    private fun fetchStatLeaders() {
        binding.tvNoLeadersTeams.visibility = View.GONE

        // During a swipe refresh, the old rows stay visible and the swipe indicator is the only
        // progress shown; any other load clears the list and shows the central spinner.
        if (!binding.swipeLayout.isRefreshing) {
            adapter.clear()
            binding.progressView.progressCircular.visibility = View.VISIBLE
        }

        // Any checked ID other than btnPlayers, including no selection, loads teams.
        if (binding.buttonGroupPlayersTeams.checkedButtonId == R.id.btnPlayers) {
            viewModel.fetchLeaders()
        } else {
            viewModel.fetchTeams()
        }
    }

    private fun showStatTypePopup() {
        val popupMenu = PopupMenu(requireActivity(), binding.btnStatType)

        val isTeamStatType = binding.buttonGroupPlayersTeams.checkedButtonId == R.id.btnTeams
        val statTypes = LeaderStatType.getStatTypesFor(viewModel.league.LeagueID, isTeamStatType)
        statTypes.forEachIndexed { i, statType ->
            val title: Int? = LeaderStatType.getStatLeadersTitle(viewModel.league.LeagueID, statType.id, isTeamStatType)
            if (title != null) {
                // All items share ID 0, so order is the only link back to statTypes; stat types
                // without a title are skipped, but the index is kept. For types A, B, C where B
                // has no title, the menu holds orders 0 and 2, and tapping the second item reads
                // statTypes[2], which is C.
                popupMenu.menu.add(0, 0, i, title)
            }
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            viewModel.setStatTypeID(statTypes[menuItem.order].id, isTeamStatType)
            setupStatTypeButton()
            fetchStatLeaders()
            true
        }

        popupMenu.show()
    }

    private fun setupStatTypeButton() {
        val title: Int? = if (binding.buttonGroupPlayersTeams.checkedButtonId == R.id.btnTeams) {
            LeaderStatType.getStatLeadersTitle(viewModel.league.LeagueID, viewModel.selectedTeamStatTypeID, true)
        } else {
            LeaderStatType.getStatLeadersTitle(viewModel.league.LeagueID, viewModel.selectedPlayerStatTypeID, false)
        }

        if (title != null) {
            binding.btnStatType.setText(title)
        } else {
            // Literal fallback for when no title resource exists for the selected stat ID in this
            // league.
            binding.btnStatType.text = "(n/a)"
        }
    }

}
