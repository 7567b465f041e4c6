package dalvilin.sports.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.fragments.GamesPageFragment
import dalvilin.sports.viewmodels.GamesPagerViewModel

/**
 * View pager adapter which creates GamesPageFragments for the offsets given by the view model.
 */
class GamesFragmentStateAdapter(
    fragment: Fragment,
    private val viewModel: GamesPagerViewModel
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = viewModel.getItemCount()
    override fun createFragment(position: Int): Fragment {
        // The position-to-range mapping and the item count both come from the view model, so they
        // stay consistent with each other.
        val dateRange = viewModel.getOffsetFromAdapterPosition(position)
        return GamesPageFragment.newInstance(dateRange)
    }
}
