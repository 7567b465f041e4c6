/*
 * Shows a league's teams in a ViewPager2 whose page 0 is every team and whose page n stands for
 * activeConferences[n-1]. Each league emitted by the shared activity view model starts a fresh
 * conference load. When that load answers, setupData picks between tabs and the conference popup
 * button, builds the adapter and rebinds the tab mediator. Page changes and popup picks both write
 * into TeamsPageViewModel and post selectedPosition for the pages to observe.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.databinding.FragmentTeamsPagerBinding
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.viewmodels.TeamsPageViewModel
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League

class TeamsPagerFragment : Fragment() {
    private var _binding: FragmentTeamsPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: TeamsPageViewModel by viewModels()
    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Kept so that the next load can stop observing the previous one.
     */
    private var conferencesData: LiveData<List<Conference>>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.conferenceButton.setOnClickListener(View.OnClickListener {
            showConferencesPopup()
        })

        activityViewModel.league.observe(viewLifecycleOwner) { league: League? ->
            viewModel.league = league
            loadConferencesAndSetup()
        }

        // Swiping is off, so pages change only through the tabs the mediator binds to the pager.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // For an NCAA league the conference comes from the popup instead, so a page change
                // leaves it untouched.
                if (viewModel.league != null && !viewModel.league!!.isNCAALeague) {
                    viewModel.selectedConference = null

                    //position 0 is all teams
                    if (position != 0) {
                        // Guards against a list shorter than the page count. With two active
                        // conferences, position 3 gives 2 < 2, so selectedConference stays null.
                        if (position - 1 < viewModel.activeConferences.size) {
                            viewModel.selectedConference = viewModel.activeConferences[position-1]
                        }
                    }
                }

                // Posted for every league, NCAA included, once the conference choice above is
                // settled.
                viewModel.selectedPosition.value = position
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator holds listeners on the old views, so it is detached before the binding is
        // dropped.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _binding = null
    }

    private fun loadConferencesAndSetup() {
        // The old pages and tabs are cleared and the spinner is shown until the new conferences
        // arrive.
        binding.viewPager.adapter = null
        binding.tabLayout.visibility = View.GONE
        binding.viewConferences.visibility = View.GONE
        binding.viewProgress.progressCircular.visibility = View.VISIBLE
        // A late answer for the previous league must not replace this one's conferences.
        conferencesData?.removeObservers(viewLifecycleOwner)
        conferencesData = viewModel.loadConferences()
        conferencesData?.observe(viewLifecycleOwner) { conferences: List<Conference> ->
            viewModel.conferences = conferences
            binding.viewProgress.progressCircular.visibility = View.GONE
            setupData()
        }
    }

    private fun setupData() {
        //show/hide tabs
        showHideTabs()

        //set adapter
        binding.viewPager.adapter = TeamsPagerAdapter(this, viewModel.pagerItemsCount())

        //apply mediator to set tab text
        tabLayoutMediator?.detach()
        // The earlier mediator is detached first so that two mediators never drive the same tab
        // layout. Tabs past position 0 get no text while activeConferences is empty.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            if (position == 0) {
                tab.text = "All Teams"
            } else if (viewModel.activeConferences.isNotEmpty()) {
                tab.text = viewModel.activeConferences[position - 1].ConferenceName
            }
        }.also { it.attach() }

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
    }

    private fun showConferencesPopup() {
        val conferencePopup = PopupMenu(requireActivity(), binding.conferenceButton)
        // Each menu item's order is its index, so the third conference gets order 2 and item.order
        // maps back into activeConferences.
        var i = 0
        for (conference in viewModel.activeConferences) {
            conferencePopup.menu.add(Menu.NONE, Menu.NONE, i++, conference.ConferenceName)
        }
        conferencePopup.setOnMenuItemClickListener { item: MenuItem ->
            val selectedConference = viewModel.activeConferences[item.order]
            binding.conferenceButton.text = selectedConference.ConferenceName
            viewModel.selectedConference = selectedConference
            viewModel.saveSelectedConference()
            // Writing the same value back still notifies selectedPosition's observers, so the
            // current page reacts to the new conference without changing position.
            viewModel.selectedPosition.value = viewModel.selectedPosition.value
            true
        }
        conferencePopup.show()
    }

    private fun showHideTabs() {
        binding.conferenceButton.text = viewModel.selectedConference?.ConferenceName

        // Checked in priority order: NCAA leagues use the popup button, favourite-team mode shows
        // neither control, and tabs appear only when the league has conferences and some are
        // active.
        if (viewModel.league != null && viewModel.league!!.isNCAALeague) {
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.VISIBLE
        } else if (viewModel.isFavoriteTeamsSelected()) {
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.GONE
        } else if (viewModel.league != null && viewModel.league!!.hasConferences() && viewModel.activeConferences.isNotEmpty()) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewConferences.visibility = View.GONE
        } else {
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.GONE
        }
    }
}
