/*
 * Fills one row of a leaders list from a Player. It picks the layout by the sport derived from the
 * league id, then picks the stat's text format by the stat type id within that sport. bind is the
 * only entry point: it binds the row's views, shows either a team logo or a player photo, and
 * sends statValue (and, for two baseball types, statValue2) through per-sport when blocks. A
 * missing stat value counts as 0, and a stat type with no branch is either left blank or printed
 * as a whole number, depending on the sport.
 */
package dalvilin.sports.adapter

import android.view.View
import java.text.DecimalFormat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemLeaderBinding
import dalvilin.sportsdata.data.BaseballStatType
import dalvilin.sportsdata.data.BasketballStatType
import dalvilin.sportsdata.data.FootballStatType
import dalvilin.sportsdata.data.HockeyStatType
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

/**
 * View holder for a leader row; all its work is in bind, which takes the row's player together
 * with league and stat type ids.
 */
internal class LeaderViewHolder : BaseHeaderFooterAdapter.ViewHolder {

    constructor(itemView: View) : super(itemView)

    fun bind(player: Player, leagueId: Int, statTypeId: Int) {
        // Binds the holder's itemView on every call instead of keeping the binding in a field.
        val binding = ListItemLeaderBinding.bind(itemView)
        binding.tvLeaderRank.text = player.position
        binding.tvTeamName.text = player.team.Nickname
        // Sport 5 shows the team logo instead of a player photo
        if (League.sportIDFromID(leagueId) == League.SPORT_SOCCER) {
            // Hides the player photo container and shows the team logo; the other branch does the
            // reverse, so every bind sets both visibilities whichever branch ran last.
            binding.viewPlayerLogo.visibility = View.GONE
            binding.ivTeamLogo.visibility = View.VISIBLE
            binding.tvPlayerName.text = player.playerName
            UIUtils.displayImage(
                binding.ivTeamLogo, Functions.getTeamDarkLogoURL(itemView.context, player.team.TeamID)
            )
            val stat = player.statValue
            // toInt truncates, so 12.9 shows "12", and a null stat shows "0".
            binding.tvLeaderStat.text = (stat?.toInt() ?: 0).toString()
        } else {
            binding.viewPlayerLogo.visibility = View.VISIBLE
            binding.ivTeamLogo.visibility = View.GONE
            // This branch joins first and last name with a space, while the other branch uses
            // playerName.
            binding.tvPlayerName.text =
                String.format("%s %s", player.firstName, player.lastName)
            // Loads the player photo, also passing img_player_stub as a drawable.
            UIUtils.displayImage(
                binding.ivPlayerLogo, Functions.getPlayerURL(
                    itemView.context, player.playerId, true
                ), R.drawable.img_player_stub
            )
            val floatDecimal = DecimalFormat()
            floatDecimal.applyPattern("#0.000")
            // Chooses the stat format by sport; a sport not listed here gets an empty stat.
            when (League.sportIDFromID(leagueId)) {
                // hockey
                League.SPORT_HOCKEY -> {
                    when (HockeyStatType.from(statTypeId)) {
                        HockeyStatType.HOCKEY_STAT_PLUSMINUS -> {
                            val intValue = player.statValue
                            // A positive plus-minus gets an explicit sign: 3 shows "+3", while 0
                            // shows "0" and -2 shows "-2" through plain toString.
                            if (intValue?.toInt() ?: 0 > 0) {
                                binding.tvLeaderStat.text = String.format(
                                    "+%d", player.statValue?.toInt() ?: 0
                                )
                            } else {
                                binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
                            }
                        }

                        // These count stats are truncated to whole numbers.
                        HockeyStatType.HOCKEY_STAT_GOALS, HockeyStatType.HOCKEY_STAT_ASSISTS, HockeyStatType.HOCKEY_STAT_POINTS, HockeyStatType.HOCKEY_STAT_SHOTSONGOAL, HockeyStatType.HOCKEY_STAT_HITS, HockeyStatType.HOCKEY_STAT_PENALTYMINUTES, HockeyStatType.HOCKEY_STAT_POWERPLAYGOALS, HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS, HockeyStatType.HOCKEY_STAT_WINS, HockeyStatType.HOCKEY_STAT_SHUTOUTS -> binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
                        // Three decimals; a value of 1 or more keeps its integer part, so 1.0
                        // shows "1.000".
                        HockeyStatType.HOCKEY_STAT_SAVES ->                         if (player.statValue?:0f >= 1) {
                            binding.tvLeaderStat.text =
                                String.format("%.3f", player.statValue?:0f)
                        } else {
                            // values below 1 are shown without the leading zero, e.g. ".915"
                            val formatted = String.format(Locale.US, "%.3f", player.statValue?:0f)
                            val pointIndex = formatted.indexOf('.')
                            // Locale.US makes '.' the separator, so indexOf finds it. A value that
                            // rounds up, such as 0.9996 giving "1.000", starts with "1" and is
                            // kept whole; otherwise 0.915 becomes ".915".
                            binding.tvLeaderStat.text = if (formatted.startsWith("1")) formatted else formatted.substring(pointIndex)
                        }

                        // Two decimals, so 2.456 shows "2.46".
                        HockeyStatType.HOCKEY_STAT_GOALSAGAINST -> binding.tvLeaderStat.text =
                            String.format("%.2f", player.statValue?:0f)

                        else -> binding.tvLeaderStat.text = null
                    }
                }

                // baseball
                League.SPORT_BASEBALL -> {
                    when (BaseballStatType.from(statTypeId)) {
                        // Same three-decimal handling as hockey saves: 0.3 shows ".300", and 1.2
                        // shows "1.200".
                        BaseballStatType.BASEBALL_STAT_BATTINGAVG, BaseballStatType.BASEBALL_STAT_ONBASEPCT, BaseballStatType.BASEBALL_STAT_SLUGGINGPCT -> if (player.statValue?:0f >= 1) {
                            binding.tvLeaderStat.text =
                                String.format("%.3f", player.statValue?:0f)
                        } else {
                            // values below 1 are shown without the leading zero, e.g. ".300"
                            val formatted = String.format(Locale.US, "%.3f", player.statValue?:0f)
                            val pointIndex = formatted.indexOf('.')
                            binding.tvLeaderStat.text = if (formatted.startsWith("1")) formatted else formatted.substring(pointIndex)
                        }

                        // One decimal with a US separator, so 3.14 shows "3.1".
                        BaseballStatType.BASEBALL_STAT_WHIP, BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG -> binding.tvLeaderStat.text =
                            String.format(Locale.US, "%.1f", player.statValue?:0f)

                        // Uses the same one-decimal format as WHIP and ERA.
                        BaseballStatType.BASEBALL_STAT_INNINGSPITCHED -> binding.tvLeaderStat.text =
                            String.format(
                                Locale.US, "%.1f", player.statValue?:0f
                            )

                        // Shows statValue minus statValue2, each truncated and null read as 0:
                        // values 10 and 4 show "6".
                        BaseballStatType.BASEBALL_STAT_WINS -> binding.tvLeaderStat.text =
                            ((player.statValue?.toInt() ?: 0) - (player.statValue2?.toInt() ?: 0)).toString()

                        // Reverses the wins subtraction, statValue2 minus statValue, so the same
                        // 10 and 4 show "-6".
                        BaseballStatType.BASEBALL_STAT_LOSSES -> binding.tvLeaderStat.text =
                            ((player.statValue2?.toInt() ?: 0) - (player.statValue?.toInt() ?: 0)).toString()

                        else -> binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
                    }
                }

                // football
                League.SPORT_FOOTBALL -> {
                    when (FootballStatType.from(statTypeId)) {
                        // One decimal plus a literal percent sign escaped as "%%": 85.27 shows
                        // "85.3%". The value is printed as given, not multiplied by 100.
                        FootballStatType.FOOTBALL_STAT_FIELDGOALPCT, FootballStatType.FOOTBALL_STAT_PASSCOMPLETIONS -> binding.tvLeaderStat.text =
                            String.format("%.1f%%", player.statValue?:0f)

                        // One decimal, so 4.47 shows "4.5".
                        FootballStatType.FOOTBALL_STAT_SACKS, FootballStatType.FOOTBALL_STAT_AVGPUNT, FootballStatType.FOOTBALL_STAT_QBRATING, FootballStatType.FOOTBALL_STAT_RUSHINGAVG, FootballStatType.FOOTBALL_STAT_RECEIVINGAVG -> binding.tvLeaderStat.text = String.format("%.1f", player.statValue?:0f)

                        else -> binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
                    }
                }

                // basketball
                League.SPORT_BASKETBALL -> {
                    when (BasketballStatType.from(statTypeId)) {
                        // One decimal, so 25.34 shows "25.3".
                        BasketballStatType.BASKETBALL_STAT_POINTS, BasketballStatType.BASKETBALL_STAT_REBOUNDS, BasketballStatType.BASKETBALL_STAT_ASSISTS, BasketballStatType.BASKETBALL_STAT_TURNOVERS -> binding.tvLeaderStat.text =
                            String.format("%.1f", player.statValue?:0f)

                        // Two decimals, so 1.456 shows "1.46".
                        BasketballStatType.BASKETBALL_STAT_STEALS, BasketballStatType.BASKETBALL_STAT_BLOCKS -> binding.tvLeaderStat.text =
                            String.format("%.2f", player.statValue?:0f)

                        // Percentage with one decimal, as for football: 47.26 shows "47.3%".
                        BasketballStatType.BASKETBALL_STAT_FREETHROWPCT, BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT, BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT -> binding.tvLeaderStat.text =
                            String.format("%.1f%%", player.statValue?:0f)

                        else -> binding.tvLeaderStat.text = null
                    }
                }

                else -> {
                    // Null empties the stat text for leagues outside the four listed sports.
                    binding.tvLeaderStat.text = null
                }
            }

        }
    }
}
