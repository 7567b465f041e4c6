/*
 * Shows how many reasons to win each team has for the view model's league and week, as a tappable
 * list of proportional bars. onActivityCreated gets the activity-scoped view model, sets the page
 * title, wires the adapter and click listener, then calls getReasonsCounts. That call shows the
 * progress layout and enqueues a request; its callback either fills the adapter or shows a dialog
 * that closes the activity. onStop cancels an outstanding request, and onStart reissues it when
 * the cancellation happened while the list was still loading.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flurry.android.FlurryAgent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentInsideEdgeReasonsTeamsBinding
import dalvilin.sports.databinding.ListItemInsideEdgeReasonsTeamBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.InsideEdgeReasonsViewModel
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsideEdgeReasonsTeamsFragment : Fragment() {
    private lateinit var viewModel: InsideEdgeReasonsViewModel
    private val adapter: ReasonsTeamsAdapter = ReasonsTeamsAdapter()
    private var gamesService : GamesService? = null
    private var requestCounts: Call<List<TeamReasonsCounts>>? = null

    private var _binding: FragmentInsideEdgeReasonsTeamsBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView, because onDestroyView clears _binding
     * and the getter's !! then throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInsideEdgeReasonsTeamsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to the activity, so other fragments in the same activity get
        // this same instance, including the selectedTeam written on tap.
        viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            InsideEdgeReasonsViewModel::class.java)

        // If league is null the header part is empty, so the title is just " Reasons to Win" with
        // a leading space.
        viewModel.pageTitle.value = "${viewModel.league?.weekHeaderText(viewModel.week) ?: ""} Reasons to Win"

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@InsideEdgeReasonsTeamsFragment.adapter
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }

        adapter.itemClickListener = object : BaseItemClickListener<TeamReasonsCounts> {
            override fun onItemClicked(itemClicked: TeamReasonsCounts) {
                // The tapped team is stored in the shared view model before navigating.
                viewModel.selectedTeam = itemClicked
                findNavController().navigate(R.id.actionTeamClick)

                val flurryParams = mutableMapOf<String, String>()
                // When league is null, Kotlin's nullable toString yields the text "null" rather
                // than skipping the parameter.
                flurryParams["leagueID"] = viewModel.league?.LeagueID.toString()
                flurryParams["gameID"] = itemClicked.ReasonsGameID.toString()
                FlurryAgent.logEvent("Reasons_Game_Selected", flurryParams)
            }
        }

        getReasonsCounts()
    }

    override fun onStart() {
        super.onStart()
        // Restarts a counts request that onStop canceled before it finished.
        if (requestCounts?.isCanceled == true && binding.progressLayout.visibility == View.VISIBLE)
            getReasonsCounts()
    }

    override fun onStop() {
        super.onStop()
        // A canceled call reaches onFailure with isCanceled true, which is ignored and leaves the
        // progress layout visible; onStart relies on exactly that state to reissue the request.
        requestCounts?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Gets [TeamReasonsCounts] list from API and set the matching [FragmentInsideEdgeReasonsTeamsBinding.progressLayout] visibility accordingly.
     */
    private fun getReasonsCounts() {
        // The service is created once, on the first load; on later loads any earlier call is
        // canceled first, so its callback stays silent instead of racing the new one.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(activity).create(GamesService::class.java)
        } else {
            requestCounts?.cancel()
        }

        binding.progressLayout.visibility = View.VISIBLE

        requestCounts = gamesService?.getInsideEdgeReasonsCountsForWeek(viewModel.league?.DefaultSeason, viewModel.week)
        requestCounts?.enqueue(object: Callback<List<TeamReasonsCounts>> {
            override fun onResponse(call: Call<List<TeamReasonsCounts>>?, response: Response<List<TeamReasonsCounts>>?) {
                // Hidden before the result is examined, so it disappears for success and for both
                // error dialogs alike.
                binding.progressLayout.visibility = View.GONE
                val counts = response?.body()
                // A non-successful status or a null body counts as a loading error; only a
                // successful, empty list means the reasons are not published yet.
                if (response != null && response.isSuccessful && counts != null) {
                    if (counts.isNotEmpty())
                        adapter.updateWith(counts)
                    else
                        showNotAvailableError()   //show reasons not available error message
                } else {
                    showLoadingError()
                }
            }

            override fun onFailure(call: Call<List<TeamReasonsCounts>>?, t: Throwable?) {
                // Cancellation comes from onStop or from a replacing load, so showing a dialog
                // here would be misleading.
                val requestCancelled = call?.isCanceled ?: false
                if (requestCancelled) {
                    //a cancelled request is not reported as an error
                } else {
                    showLoadingError()
                }
            }
        })
    }

    /**
     * Both error dialogs end the host activity when OK is pressed, since the screen has nothing to
     * show.
     */
    private fun showNotAvailableError() {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle("Reasons not yet available")
                .setMessage("Reasons for winning are usually added on Wednesday morning. Please check back then.")
                .setPositiveButton("OK") { _, _ ->
                    it.finish()
                }
                .show()
        }
    }

    private fun showLoadingError() {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.error)
                .setMessage("Error loading Reasons")
                .setPositiveButton("OK") { _, _ ->
                    it.finish()
                }
                .show()
        }
    }

    /**
     * Holds the team list together with the largest total, which every row uses to scale its bar;
     * both are replaced only through updateWith.
     */
    private class ReasonsTeamsAdapter: RecyclerView.Adapter<ReasonsTeamViewHolder>() {
        private var reasonsCounts: ArrayList<TeamReasonsCounts> = arrayListOf()
        private var maxReasons: Int = 0;
        var itemClickListener: BaseItemClickListener<TeamReasonsCounts>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonsTeamViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_inside_edge_reasons_team, parent, false)
            return ReasonsTeamViewHolder(view)
        }

        override fun getItemCount(): Int {
            return reasonsCounts.size
        }

        override fun onBindViewHolder(holder: ReasonsTeamViewHolder, position: Int) {
            holder.bind(reasonsCounts[position], maxReasons)
            // The listener is set again on every bind and reads the item at the position bound
            // then.
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClicked(reasonsCounts[position])
            }
        }

        fun updateWith(latestCounts: List<TeamReasonsCounts>) {
            reasonsCounts.clear()
            reasonsCounts.addAll(latestCounts)
            // Reset before scanning so a smaller new data set does not keep an old maximum; totals
            // 3, 8 and 5 give maxReasons 8.
            this.maxReasons = 0
            for (item in reasonsCounts) {
                if (item.TotalReasons > this.maxReasons)
                    this.maxReasons = item.TotalReasons
            }
            // The bar widths of all rows depend on maxReasons, so every row must be rebound, not
            // only the changed ones.
            notifyDataSetChanged()
        }
    }

    private class ReasonsTeamViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder and reused for every item it displays.
         */
        private val binding = ListItemInsideEdgeReasonsTeamBinding.bind(view)

        fun bind(counts: TeamReasonsCounts, maxReasons: Int) {
            binding.tvTeamName.text = counts.Nickname
            binding.tvReasonsCount.text = counts.TotalReasons.toString()
            // The logo URL is built from TeamID, so the image follows the team id, not the
            // displayed nickname.
            SportsUIUtils.displayImage(binding.ivTeamLogo, Functions.getTeamLogoFullUrl(itemView.context, counts.TeamID))

            val layoutParams = binding.reasonsBarView.layoutParams as? LinearLayout.LayoutParams
            // The bar's weight is its total as a percentage of the largest: with maxReasons 8, a
            // team with 5 gets 62.5 and the leading team gets 100.
            layoutParams?.weight = ((counts.TotalReasons.toFloat() / maxReasons) * 100)
            // Assigning the params back makes the view lay out again with the new weight.
            binding.reasonsBarView.layoutParams = layoutParams
        }
    }
}
