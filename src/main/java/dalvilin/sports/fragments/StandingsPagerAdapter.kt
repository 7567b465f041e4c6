/*
 * Supplies count standings pages to a ViewPager2. When showKnockout is set, page 1 is the playoff
 * knockout view; every other position gets a standings page built with its own index.
 */
package dalvilin.sports.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class StandingsPagerAdapter(
    fragment: Fragment,
    private val count: Int,
    private val showKnockout: Boolean
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment {
        // With showKnockout set, StandingsPageFragment never receives position 1.
        return if (position == 1 && showKnockout) {
            PlayoffKnockoutFragment()
        } else {
            StandingsPageFragment.newInstance(position)
        }
    }
}
