/*
 * Fills a team-leaders list row with rank, name, logo and one stat value. The stat's text format
 * is chosen by the league's sport and then by the stat type. Every branch shows a null statValue
 * as zero. If the sport is none of the four handled, the stat text is not set.
 */
package dalvilin.sports.adapter

import android.view.View
import java.util.Locale
import dalvilin.sports.databinding.ListItemLeaderTeamBinding
import dalvilin.sportsdata.data.BaseballStatType
import dalvilin.sportsdata.data.BasketballStatType
import dalvilin.sportsdata.data.FootballStatType
import dalvilin.sportsdata.data.HockeyStatType
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

internal class LeaderTeamViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    fun bind(team: Team, leagueId: Int, statTypeId: Int) {
        // The binding is made again on each call, not kept in a field.
        val binding = ListItemLeaderTeamBinding.bind(itemView)
        binding.tvLeaderRank.text = team.place
        binding.tvTeamName.text = team.TeamName
        // League id 1 takes the alternate team image URL. Every other league takes the full logo
        // URL.
        if (leagueId == 1) {
            UIUtils.displayImage(binding.ivTeamLogo, Functions.getTeamAltImageURL(itemView.context, team.TeamID))
        } else {
            UIUtils.displayImage(binding.ivTeamLogo, Functions.getTeamLogoFullUrl(itemView.context, team.TeamID))
        }
        // Stat type ids are read through the enum of the league's sport, so the same id can format
        // differently in each sport.
        when (League.sportIDFromID(leagueId)) {
            League.SPORT_BASEBALL -> {
                when (BaseballStatType.from(statTypeId)) {
                    // These show two decimals, so 4.567 becomes "4.57".
                    BaseballStatType.BASEBALL_STAT_RUNSSCORED,
                    BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG,
                    BaseballStatType.BASEBALL_STAT_WHIP -> binding.tvLeaderStat.text = String.format("%.2f", team.statValue ?: 0.0f)
                    BaseballStatType.BASEBALL_STAT_BATTINGAVG,
                    BaseballStatType.BASEBALL_STAT_ONBASEPCT,
                    BaseballStatType.BASEBALL_STAT_SLUGGINGPCT -> {
                        // Values of 1 or more keep the integer digit, so 1.0 is shown as "1.000".
                        if ((team.statValue ?: 0.0f) >= 1) {
                            binding.tvLeaderStat.text = String.format("%.3f", team.statValue ?: 0.0f)
                        } else {
                            // Values below 1 are shown without the leading zero
                            val s = String.format(Locale.US, "%.3f", team.statValue?: 0.0f)
                            // 0.3456 formats to "0.346" and is shown as ".346". 0.9996 rounds up
                            // to "1.000", so the startsWith("1") check keeps it whole.
                            binding.tvLeaderStat.text = if (s.startsWith("1")) s else s.substring(s.indexOf('.'))
                        }
                    }
                    else -> binding.tvLeaderStat.text = String.format("%d", team.statValue?.toInt() ?: 0)
                }
            }
            League.SPORT_BASKETBALL -> {
                when (BasketballStatType.from(statTypeId)) {
                    // The value is printed as given with a percent sign and is not multiplied by
                    // 100, so 45.67 becomes "45.7%".
                    BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT,
                    BasketballStatType.BASKETBALL_STAT_FREETHROWPCT,
                    BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT -> binding.tvLeaderStat.text = String.format("%.1f%%", team.statValue
                        ?: 0.0f)
                    else -> binding.tvLeaderStat.text = String.format("%.1f", team.statValue ?: 0.0f)
                }
            }
            League.SPORT_FOOTBALL -> {
                when (FootballStatType.from(statTypeId)) {
                    FootballStatType.FOOTBALL_STAT_THIRDDOWNPCT, FootballStatType.FOOTBALL_STAT_FOURTHDOWNPCT -> binding.tvLeaderStat.text = String.format("%.1f%%", team.statValue ?: 0.0f)
                    // The value is taken as whole seconds and shown as minutes:seconds.
                    FootballStatType.FOOTBALL_STAT_TIMEOFPOSSESSION -> {
                        // toInt drops any fraction before the split. 1845 gives 30 minutes and 45
                        // seconds, shown as "30:45".
                        val minutes = (team.statValue?.toInt() ?: 0) / 60
                        val seconds = (team.statValue?.toInt() ?: 0) % 60
                        binding.tvLeaderStat.text = String.format("%d:%02d", minutes, seconds)
                    }
                    else -> binding.tvLeaderStat.text = String.format("%.1f", team.statValue ?: 0.0f)
                }
            }
            League.SPORT_HOCKEY -> {
                when (HockeyStatType.from(statTypeId)) {
                    HockeyStatType.HOCKEY_STAT_POWERPLAYPCT,
                    HockeyStatType.HOCKEY_STAT_PENALTYKILLPCT,
                    HockeyStatType.HOCKEY_STAT_FACEOFFPCT -> binding.tvLeaderStat.text = String.format("%.1f%%", team.statValue ?: 0.0f)
                    // Short-handed goals are a whole count, so 3.0 is shown as "3" and not "3.0".
                    HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS -> binding.tvLeaderStat.text = String.format("%d", team.statValue?.toInt() ?: 0)
                    else -> binding.tvLeaderStat.text = String.format("%.1f", team.statValue ?: 0.0f)
                }
            }
        }
    }
}
