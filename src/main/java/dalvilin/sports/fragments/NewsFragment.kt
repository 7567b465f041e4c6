/*
 * Shows a scrolling news feed for one league, optionally narrowed to one team, backed by a
 * NewsPageViewModel. The league and team ids come from the arguments, with -1 meaning none.
 * onActivityCreated wires up the list, pull-to-refresh and the view model, then observes news
 * items and, for non-premium users, native ads that the adapter merges in. Scrolling down asks the
 * view model for more items, and tapping an item opens its URL in custom tabs. Inside MainActivity
 * it also follows the activity-wide league and restarts the feed when that league changes.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import dalvilin.sports.SportsApplication
import dalvilin.sports.activities.MainActivity
import dalvilin.sports.adapter.NewsItemsAdapter
import dalvilin.sports.databinding.FragmentNewsBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.viewmodels.NewsPageViewModel
import dalvilin.sports.viewmodels.NewsPageViewModelFactory
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration

class NewsFragment : Fragment() {

    /**
     * Nulled in onDestroyView so the fragment stops referencing a destroyed view hierarchy.
     */
    private var _binding: FragmentNewsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Assigned near the end of onActivityCreated; the scroll and click listeners set up earlier
     * read it only when they fire.
     */
    private lateinit var viewModel: NewsPageViewModel

    private var adapter = NewsItemsAdapter()

    /**
     * Set only when the host is MainActivity; otherwise it stays null and no league change is
     * followed.
     */
    private var activityViewModel: MainActivityViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing arguments give -1, the same value newInstance stores for a null id.
        val leagueId = arguments?.getInt("leagueID") ?: -1
        val teamId = arguments?.getInt("teamID") ?: -1

        //initialize recycler view
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls page. The visible child count, total item count and first
                // visible position let the view model judge how close the list is to its end.
                if (dy > 0) {
                    viewModel.loadMoreNewsItems(
                        recyclerView.childCount,
                        layoutManager.itemCount,
                        layoutManager.findFirstVisibleItemPosition()
                    )
                }
            }
        })
        adapter.itemClickListener = object : BaseItemClickListener<NewsItem> {
            override fun onItemClicked(item: NewsItem) {
                SportsUIUtils.sendLinkToCustomTabs(requireActivity(), viewModel.getNewsItemUrl(item))
            }
        }
        // The loading row is shown only when no team id was given.
        adapter.shouldShowLoadingView = teamId == -1

        binding.recyclerView.adapter = adapter

        //setup refresh view
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is already running here, so showProgress only hides the no-content
            // text.
            showProgress()
            viewModel.refreshNews()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_dark,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_red_dark
        )

        val storage = LocalStorage.from(requireActivity())
        // Falls back to the application's league when the id is -1 or matches no stored league.
        val league = SportsApplicationUtils.getLeagueById(storage.leagues, leagueId) ?: SportsApplication.getLeague()
        val viewModelFactory = NewsPageViewModelFactory(requireActivity().application, league, teamId)
        // Scoped to this fragment, so the factory's league and team apply only when the model is
        // first created; a recreated view reuses the existing model.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NewsPageViewModel::class.java)

        // listen for a league change if this was instantiated as a page on the main screen
        if (activity is MainActivity) {
            activityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
            activityViewModel?.league?.observe(viewLifecycleOwner, object : Observer<League?> {
                override fun onChanged(league: League?) {
                    // Only a different LeagueID restarts the feed. For example, when the
                    // activity's current league matches the one this page already loaded, its
                    // first delivery causes no second reset.
                    if (league!!.LeagueID != viewModel.league.LeagueID) {
                        viewModel.league = league
                        adapter.clear()
                        showProgress()
                        viewModel.resetNews()
                    }
                }
            })
        }

        showProgress()
        viewModel.resetNews()
        viewModel.newsItems.observe(viewLifecycleOwner, object : Observer<ArrayList<NewsItem>?> {
            override fun onChanged(newsItems: ArrayList<NewsItem>?) {
                // Every emission stops both spinners. An empty or null list only shows the
                // no-content text and leaves the adapter's existing rows in place.
                dismissProgress()
                if (newsItems == null || newsItems.isEmpty()) {
                    binding.tvNoContent.visibility = View.VISIBLE
                } else {
                    adapter.updateWithNewsItems(newsItems)
                }
            }
        })

        // check for premium
        if (!LocalStorage.from(requireActivity()).isPremium) {
            viewModel.googleNativeAds.observe(viewLifecycleOwner, object : Observer<List<UnifiedNativeAd>?> {
                override fun onChanged(ads: List<UnifiedNativeAd>?) {
                    if (ads != null && ads.isNotEmpty()) {
                        adapter.updateWithAdsItems(ads)
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on the binding getter throws until onCreateView runs again.
        _binding = null
    }

    private fun showProgress() {
        // Skips the centre spinner during a swipe refresh so two indicators never show at once.
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.progressBar.progressCircular.visibility = View.VISIBLE
        }
        binding.tvNoContent.visibility = View.GONE
    }

    private fun dismissProgress() {
        // Clears whichever indicator showProgress or the swipe gesture started.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.progressCircular.visibility = View.GONE
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun newInstance(leagueId: Int? = null, teamId: Int? = null): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle()
            args.putInt("leagueID", leagueId ?: -1)
            args.putInt("teamID", teamId ?: -1)
            fragment.arguments = args
            return fragment
        }
    }
}
