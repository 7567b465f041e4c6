/*
 * Fills one grid row with a tennis match, choosing which score, status and indicator views appear
 * from the match's numeric Status. bind first hides every optional view and resets the status
 * color, because a recycled row can still hold a previous match's state. It then sets names and
 * flags, and a when on Status picks one of four layouts: a completed score with a winner check,
 * live sets and games with a serving icon, a start time, or red postponed or cancelled text. All
 * holders share one companion formatter for times.
 */
package dalvilin.sports.adapter.viewholders

import android.view.View

import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTennisMatchGridBinding
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

class TennisMatchGridViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView)
{
    /**
     * Bound once per holder and reused by every bind call on that row.
     */
    private val binding = ListItemTennisMatchGridBinding.bind(itemView)

    fun bind(match: TennisMatch)
    {
        // Every optional view starts hidden, and each Status branch shows only what it needs, so
        // views from a previous match never leak through.
        binding.ivPlayer1Indicator.visibility = View.GONE
        binding.ivPlayer2Indicator.visibility = View.GONE
        binding.tvStatus.visibility = View.GONE
        binding.layoutInMatchView.visibility = View.GONE
        binding.tvInMatchStatus.visibility = View.GONE
        binding.layoutCompletedScore.visibility = View.GONE

        // This resets the color to primary because statuses 5 and 6 turn it red; otherwise a
        // recycled row could show a start time in red.
        binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)))

        binding.tvPlayer1Name.text = match.Player1ALastName
        binding.tvPlayer2Name.text = match.Player2ALastName

        // A null country clears the flag, so a recycled row does not keep the previous player's
        // image.
        if (match.Player1ACountryID != null)
            UIUtils.displayImage(binding.ivPlayer1Flag, Functions.getCountryLogo(itemView.context, match.Player1ACountryID!!))
        else
            binding.ivPlayer1Flag.setImageDrawable(null)

        if (match.Player2ACountryID != null)
            UIUtils.displayImage(binding.ivPlayer2Flag, Functions.getCountryLogo(itemView.context, match.Player2ACountryID!!))
        else
            binding.ivPlayer2Flag.setImageDrawable(null)

        // Values outside 1 to 7 match no branch, so the row shows only names and flags with all
        // optional views hidden.
        when (match.Status)
        {
            // completed
            3 ->
            {
                binding.layoutCompletedScore.visibility = View.VISIBLE

                // SubStatus 1 keeps the sets score and adds a retired suffix, while 2 blanks the
                // score in favour of walkover text.
                when (match.SubStatus)
                {
                    1 ->
                    {
                        // For example, sets won of 2 and 1 produce "2 - 1".
                        binding.tvCompletedScore.text = String.format("%d - %d", match.Player1SetsWon, match.Player2SetsWon)
                        binding.tvSubStatus.text = " (retired)"
                    }
                    2 ->
                    {
                        binding.tvCompletedScore.text = null
                        binding.tvSubStatus.text = "walkover"
                    }
                    else ->
                    {
                        binding.tvCompletedScore.text = String.format("%d - %d", match.Player1SetsWon, match.Player2SetsWon)
                        binding.tvSubStatus.text = null
                    }
                }

                // winner indicator
                if (match.WinnerCode == 1)
                {
                    // A WinnerCode of 1 or 2 puts the check on that player's indicator; any other
                    // value shows no check.
                    binding.ivPlayer1Indicator.visibility = View.VISIBLE
                    binding.ivPlayer1Indicator.setImageResource(R.drawable.baseline_check_black_24)
                    binding.ivPlayer1Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                }
                else if (match.WinnerCode == 2)
                {
                    binding.ivPlayer2Indicator.visibility = View.VISIBLE
                    binding.ivPlayer2Indicator.setImageResource(R.drawable.baseline_check_black_24)
                    binding.ivPlayer2Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                }
            }
            // in progress: live, delayed or waiting to finish
            2,
            4,
            7 ->
            {
                binding.layoutInMatchView.visibility = View.VISIBLE
                binding.tvInMatchStatus.visibility = View.VISIBLE

                binding.tvInMatchStatus.text = when(match.Status)
                {
                    2 -> "Live"
                    4 -> "Delayed"
                    // Status 7 shows the scheduled start, for example "3:05 PM (to finish)".
                    7 -> String.format("%s (to finish)", timeFormatter.format(match.startTime))
                    else -> null
                }

                // sets won
                binding.tvSets.text = String.format("%d-%d", match.Player1SetsWon, match.Player2SetsWon)

                // games won
                val setIndex = match.Player1SetsWon + match.Player2SetsWon + 1
                // The set in play is numbered sets won plus one. Games show only when Sets holds
                // exactly that many entries, so its last entry is that set. For example, at 1-1
                // setIndex is 3, and three entries show the third set's games; any other size
                // falls back to 0-0.
                if (match.Sets != null && match.Sets!!.size == setIndex)
                {
                    val set = match.Sets!!.last()
                    binding.tvGames.text = String.format("%d-%d", set.Player1Score, set.Player2Score)

                    // game score
                    if (match.Player1GameScore != null && match.Player2GameScore != null)
                        // Both game scores must be present, and %s prints them as they are.
                        binding.tvGamesScore.text = String.format("%s-%s", match.Player1GameScore, match.Player2GameScore)
                    else
                        binding.tvGamesScore.text = null
                }
                else
                {
                    binding.tvGames.text = "0-0"
                    binding.tvGamesScore.text = null
                }

                // serving indicator
                if (match.ServingCode == 1)
                {
                    // The serving icon reuses the same indicator views as the winner check, but
                    // the completed and in-progress branches never run together.
                    binding.ivPlayer1Indicator.visibility = View.VISIBLE
                    binding.ivPlayer1Indicator.setImageResource(R.drawable.ic_sport_tennis)
                    binding.ivPlayer1Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                }
                else if (match.ServingCode == 2)
                {
                    binding.ivPlayer2Indicator.visibility = View.VISIBLE
                    binding.ivPlayer2Indicator.setImageResource(R.drawable.ic_sport_tennis)
                    binding.ivPlayer2Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                }
            }
            // not started
            1 -> {
                binding.tvStatus.visibility = View.VISIBLE
                // TBD takes precedence over any start time that is set.
                if(match.StartTimeTBD)
                {
                    binding.tvStatus.setText(R.string.abbr_to_be_determined)
                }
                else if(match.startTime != null)
                {
                    binding.tvStatus.text = timeFormatter.format(match.startTime);
                }
            }
            // postponed or cancelled
            5, 6 -> {
                binding.tvStatus.visibility = View.VISIBLE
                // This red color lasts until the reset at the top of the next bind.
                binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                when (match.Status)
                {
                    5 -> binding.tvStatus.setText(R.string.games_adapter_postponed)
                    6 -> binding.tvStatus.setText(R.string.games_adapter_cancelled)
                }
            }
        }
    }

    companion object {
        /**
         * All holders share this formatter. Locale.US fixes the AM/PM markers whatever the device
         * language, and times come out in the default time zone, so a 15:05 start reads 3:05 PM.
         */
        private val timeFormatter = SimpleDateFormat("h:mm a", Locale.US)
    }
}
