/*
 * Wraps a header row of the injuries list and binds its layout once at construction, so the
 * adapter can reach the row's scroll view.
 */
package dalvilin.sports.fragments

import android.view.View
import dalvilin.sports.databinding.ListHeaderTeamInjuriesBinding
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

internal class HeaderViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {

    val binding : ListHeaderTeamInjuriesBinding = ListHeaderTeamInjuriesBinding.bind(itemView)
}
