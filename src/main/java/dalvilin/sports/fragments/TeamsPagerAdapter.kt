/*
 * Gives a ViewPager2 a fixed page count and builds a TeamsPageFragment for each position index.
 */
package dalvilin.sports.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class TeamsPagerAdapter(fragment: Fragment, private val itemsCount: Int) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = itemsCount
    override fun createFragment(position: Int): Fragment = TeamsPageFragment.newInstance(position)
}
