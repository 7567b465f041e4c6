/*
 * Shows a team's injured players, read from the view model shared with the host activity, in a
 * list. When data arrives the spinner hides and an empty-state label appears for an empty list.
 * Dragging one row sideways makes every other visible row match its horizontal offset, and tapping
 * a player opens a details dialog. The binding exists only between onCreateView and onDestroyView.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dalvilin.sports.SportsApplication
import dalvilin.sports.databinding.FragmentTeamInjuriesBinding
import dalvilin.sports.views.dialog.PlayerDetailsDialog
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sportsdata.data.Player
import dalvilin.sportslib.common.interfaces.OnItemScrollListener
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration

internal class TeamInjuriesFragment : Fragment() {
    private var _binding: FragmentTeamInjuriesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only used inside the
     * view's lifecycle.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this instance is shared with other fragments in the same
     * activity.
     */
    private val viewModel: TeamPageViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTeamInjuriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity()))

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, which
        // keeps the binding access inside them valid.
        viewModel.getInjuries().observe(viewLifecycleOwner) { injuries: List<Player>? ->
            binding.progressBar.progressCircular.visibility = View.GONE
            if (injuries != null) {
                binding.tvNoInjuries.visibility = if (injuries.isEmpty()) View.VISIBLE else View.GONE

                // Each emission builds a fresh adapter, so both listeners are set again every
                // time.
                val adapter = InjuriesAdapter(injuries).also { binding.recyclerView.adapter = it }
                adapter.itemScrollListener = object : OnItemScrollListener {
                    override fun onItemScroll(targetItemPosId: Int, scrollX: Int) {
                        //update all item scroll positions to match
                        val llm = binding.recyclerView.layoutManager as LinearLayoutManager
                        // Only rows currently on screen are adjusted.
                        for (i in llm.findFirstVisibleItemPosition()..llm.findLastVisibleItemPosition()) {
                            // The row that was dragged is skipped because it is already at
                            // scrollX.
                            if (i != targetItemPosId) {
                                when (val holder = binding.recyclerView.findViewHolderForAdapterPosition(i)) {
                                    is HeaderViewHolder -> holder.binding.parentScrollView.scrollX = scrollX
                                    is PlayerViewHolder -> holder.binding.parentScrollView.scrollX = scrollX
                                }
                            }
                        }
                    }
                }
                adapter.itemClickListener = BaseItemClickListener<Player> { player ->
                    PlayerDetailsDialog.show(childFragmentManager, player.playerId, SportsApplication.getLeague().LeagueID)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be collected while the fragment instance
        // stays alive.
        _binding = null
    }
}
