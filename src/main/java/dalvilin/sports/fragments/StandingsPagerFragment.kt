/*
 * Shows a league's standings in a ViewPager2 whose pages are either the league's active
 * conferences or a group stage and a knockout stage. The league comes from the activity's view
 * model, and each league it emits triggers a fresh conference load. When the conferences arrive,
 * setupData builds the adapter and the tab mediator. Page changes and popup picks write the chosen
 * conference and position into StandingsPageViewModel, which holds the state shared with the
 * pages. The binding exists only between onCreateView and onDestroyView.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dalvilin.sports.databinding.FragmentStandingsPagerBinding
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.viewmodels.StandingsPageViewModel
import dalvilin.sportsdata.data.Conference

class StandingsPagerFragment : Fragment() {

    private var _binding: FragmentStandingsPagerBinding? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Holds the LiveData of the latest conference load, so the observer for a previous league can
     * be removed.
     */
    private var conferencesData: LiveData<List<Conference>>? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: StandingsPageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentStandingsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.conferenceButton.setOnClickListener {
            showConferencesPopup()
        }

        // With swiping off, pages change only through tab clicks or from code.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                // Outside NCAA leagues, each page corresponds to an active conference
                viewModel.league?.let {
                    // For a league with 2 active conferences, position 1 selects the second
                    // conference. Position 2 leaves selectedConference null.
                    if (!it.isNCAALeague) {
                        viewModel.selectedConference = null
                        if (viewModel.activeConferences.any() && position < viewModel.activeConferences.size)
                            viewModel.selectedConference = viewModel.activeConferences[position]
                    }
                }

                viewModel.selectedPosition.value = position
            }
        })

        // Each emitted league rebuilds the pager from scratch.
        activityViewModel.league.observe(viewLifecycleOwner, {
            viewModel.league = it
            loadConferencesAndSetup()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached before the binding is dropped, so the tab layout stops tracking
        // the destroyed pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _binding = null
    }

    private fun loadConferencesAndSetup() {

        // The old pages are removed and the progress spinner is shown while the new conferences
        // load.
        binding.viewPager.adapter = null
        binding.tabLayout.visibility = View.GONE
        binding.viewConferences.visibility = View.GONE
        binding.viewProgress.progressCircular.visibility = View.VISIBLE

        // A late answer for the previous league must not replace this one's conferences.
        conferencesData?.removeObservers(viewLifecycleOwner)
        conferencesData = viewModel.loadConferences()
        conferencesData?.observe(viewLifecycleOwner, {
            viewModel.conferences = it
            binding.viewProgress.progressCircular.visibility = View.GONE
            setupData()
        })
    }

    private fun setupData() {
        showHideTabs()

        // The page count comes from itemsCount, and showKnockout decides what each page holds.
        binding.viewPager.adapter =
            StandingsPagerAdapter(this, viewModel.itemsCount, viewModel.showKnockout)
        // The previous mediator is detached first; otherwise its listeners would keep driving the
        // same tabs as the new one.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (viewModel.showKnockout) {
                // Only the first two positions get a label.
                if (position == 0) tab.text = "group stage" else if (position == 1) tab.text = "knockout stage"
            }
            else {
                // Tabs whose position has no active conference keep no text.
                if (viewModel.activeConferences.any() && position < viewModel.activeConferences.size)
                    tab.text = viewModel.activeConferences[position].ConferenceName
            }
        }.also { it.attach() }

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
    }

    private fun showHideTabs() {

        // A null conference sets the button text to null.
        binding.conferenceButton.text = viewModel.selectedConference?.ConferenceName

        // NCAA leagues pick conferences through the popup button instead of tabs. Other leagues
        // show tabs only when there are at least two pages.
        if (viewModel.league?.isNCAALeague == true) {
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.VISIBLE
        }
        else if (viewModel.itemsCount > 1) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewConferences.visibility = View.GONE
        }
        else {
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.GONE
        }
    }

    private fun showConferencesPopup() {
        val popup = PopupMenu(requireActivity(), binding.conferenceButton)

        // The item order holds the conference index
        viewModel.activeConferences.forEachIndexed { index, conference ->
            popup.menu.add(Menu.NONE, Menu.NONE, index, conference.ConferenceName)
        }

        popup.setOnMenuItemClickListener { item ->
            val selectedConference = viewModel.activeConferences[item.order]
            binding.conferenceButton.text = selectedConference.ConferenceName
            viewModel.selectedConference = selectedConference
            // Stores the choice through the view model.
            viewModel.saveSelectedConference()

            // Re-emit the current position so observers reload for the new conference
            viewModel.selectedPosition.value = viewModel.selectedPosition.value
            // Returning true marks the click as handled.
            true
        }
        popup.show()
    }
}
