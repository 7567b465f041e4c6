/*
 * Binds one Game to a recent-results row from the point of view of primaryTeamId, showing the
 * date, the opponent's logo with a home or away marker, and a colored result label.
 * RecentGamesAdapter creates one holder per row and calls bindGame each time that row is bound to
 * a game. Each branch sets the result text, so a recycled row does not keep text from the game it
 * showed before.
 */
package dalvilin.sports.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTeamRecentGameBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

/**
 * The [RecyclerView.ViewHolder] for the team game result list.
 */
internal class RecentGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is created once per holder and reused each time the row is bound to another
     * game.
     */
    private val binding = ListItemTeamRecentGameBinding.bind(itemView)

    fun bindGame(game: Game, primaryTeamId: Int) {
        // Any ID that is not the home team's, including one that matches neither side, takes the
        // away path below.
        val isHomeTeam = game.HomeTeamID == primaryTeamId

        // Binding the game date to the view.
        val format = SimpleDateFormat("MMM d", Locale.getDefault())
        // The date is shown as short month and day in the device locale, for example "Mar 5".
        binding.tvDate.text = format.format(game.displayDate)

        // Binding the vs. text and team logo to the view.
        if (isHomeTeam) {
            // The logo is always the opponent's: the away team's when the primary team is at home.
            binding.tvVS.setText(R.string.game_activity_versus)
            UIUtils.displayImage(
                binding.ivTeamLogo,
                Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, UIUtils.isMaterialDarkTheme(itemView.context))
            )
        } else {
            // Away games get the versus symbol instead of the versus string, and show the home
            // team's logo.
            binding.tvVS.setText(R.string.versus_symbol)
            UIUtils.displayImage(
                binding.ivTeamLogo,
                Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, UIUtils.isMaterialDarkTheme(itemView.context))
            )
        }

        // Binding the game result to the view.
        // Status codes: 3 = final, 5 = postponed, 6 = cancelled.
        when (game.Status) {
            3 -> {
                if (isHomeTeam) {
                    // The winner's score comes first in both labels: home 3, away 1 gives "W 3-1",
                    // and home 1, away 3 gives "L 3-1".
                    if (game.HomeScore > game.AwayScore) {
                        // Home team won!
                        binding.tvResult.text = String.format("W %s-%s", game.HomeScore, game.AwayScore)
                        // The color is read from a theme attribute, so it follows the active
                        // theme.
                        binding.tvResult.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)
                            )
                        )
                    } else if (game.AwayScore > game.HomeScore) {
                        // Home team lost...
                        binding.tvResult.text = String.format("L %s-%s", game.AwayScore, game.HomeScore)
                        binding.tvResult.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)
                            )
                        )
                    } else {
                        // A final game with equal scores shows no result text.
                        binding.tvResult.text = null
                    }
                } else {
                    // The checks mirror the home branch: away 2, home 0 gives "W 2-0", and away 0,
                    // home 2 gives "L 2-0".
                    if (game.AwayScore > game.HomeScore) {
                        // Away team won!
                        binding.tvResult.text = String.format("W %s-%s", game.AwayScore, game.HomeScore)
                        binding.tvResult.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)
                            )
                        )
                    } else if (game.HomeScore > game.AwayScore) {
                        // Away team lost...
                        binding.tvResult.text = String.format("L %s-%s", game.HomeScore, game.AwayScore)
                        binding.tvResult.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)
                            )
                        )
                    } else {
                        binding.tvResult.text = null
                    }
                }
            }
            // Cancelled and postponed games ignore the scores, and their labels use the theme's
            // primary text color.
            6 -> {
                binding.tvResult.setText(R.string.abbr_cancelled)
                binding.tvResult.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)
                    )
                )
            }
            5 -> {
                binding.tvResult.setText(R.string.abbr_postponed)
                binding.tvResult.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)
                    )
                )
            }
            else -> binding.tvResult.text = null
        }
    }
}
