/*
 * Fills one row of a team injury list from a Player: photo with a stub fallback, full name, injury
 * status, type and expected return, plus the injury date. The date's format depends on how long
 * ago the injury happened.
 */
package dalvilin.sports.fragments

import android.annotation.SuppressLint
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTeamInjuriesBinding
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

class PlayerViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    val binding: ListItemTeamInjuriesBinding = ListItemTeamInjuriesBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindItem(player: Player) {
        UIUtils.displayImage(binding.ivPlayerImage, Functions.getPlayerURL(itemView.context, player.playerId, true), R.drawable.img_player_stub)
        // A missing first or last name becomes an empty string, so a row with only a last name
        // starts with a space.
        binding.tvPlayerName.text = String.format("%s %s", player.firstName ?: "", player.lastName ?: "")
        binding.tvStatus.text = player.injuryStatus // INJURY STATUS

        // INJURY DATE
        val today = Date()
        val injuredDate = player.injuredDate
        if (injuredDate != null) {
            // The millisecond gap is truncated to whole days. More than 365 days gives numeric
            // month/day/two-digit year; anything else, including future dates with a negative gap,
            // gives abbreviated month and day without a year.
            val diff = today.time - injuredDate.time
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            if (days > 365) {
                val sdf = SimpleDateFormat("M/d/yy", Locale.getDefault())
                binding.tvDate.text = sdf.format(injuredDate)
            } else {
                val sdf = SimpleDateFormat("MMM d", Locale.getDefault())
                binding.tvDate.text = sdf.format(injuredDate)
            }
        } else {
            // Cleared so a recycled row does not keep the previous player's date.
            binding.tvDate.text = ""
        }
        binding.tvInjuryType.text = player.injuryType
        binding.tvReturns.text = player.injuryReturn
    }
}
