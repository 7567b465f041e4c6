/*
 * Fills one grid cell for a single game from a Game record, choosing what to show by the game's
 * sport ID and status code. The only entry point, bind, starts by resetting fonts, indicator and
 * extra-row visibility and the status colour, so a recycled holder carries nothing over from the
 * previous game. It then reads the detail, odds-format and logo settings from LocalStorage. Next
 * it branches on status to fill scores, the clock or start time, team records and sport-specific
 * extras. Last, it loads or clears the two logo images. Start times are formatted with three
 * shared SimpleDateFormat patterns in the companion object.
 */
package dalvilin.sports.adapter.viewholders

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemGameGridBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.views.RunnersBaseView
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

/**
 * Row holder for the game grid. Team slot 1 is the upper row and slot 2 the lower. Which team
 * lands in which slot depends on the sport, so every score, record, indicator and logo assignment
 * below must follow the same order as the names.
 */
class GameGridViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    /**
     * View binding created once per holder from the inflated row. It is reused on every bind call
     * as the holder is recycled.
     */
    private val binding = ListItemGameGridBinding.bind(itemView)

    /**
     * Sets every view in the row from the given game. Later branches only turn views on or make
     * fonts bold, so the reset block at the start must run first. A status code outside 1 to 7
     * skips the status branch entirely. In that case the scores, records and status text keep
     * whatever the previous bind left.
     */
    fun bind(game: Game) {
        binding.apply {
            // Winner bolding happens only for status 3. Both names go back to the normal font here
            // so a reused row never shows a stale bold.
            tvTeam1Name.typeface = Typeface.DEFAULT
            tvTeam2Name.typeface = Typeface.DEFAULT

            // Image indicators go INVISIBLE so they keep their space and the names stay aligned.
            // The text indicators and the extra rows go GONE, which collapses them until a branch
            // below shows them.
            ivTeam1Indicator.visibility = View.INVISIBLE
            ivTeam2Indicator.visibility = View.INVISIBLE
            tvTeam1Indicator.visibility = View.GONE
            tvTeam2Indicator.visibility = View.GONE
            tvOdds.visibility = View.GONE
            tvDetails.visibility = View.GONE
            tvAggregateScore.visibility = View.GONE
            layoutBaseballInGame.visibility = View.GONE
            layoutBaseballPitchers.visibility = View.GONE

            // Postponed and cancelled games switch this colour to red, so it has to be restored on
            // every bind.
            tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)))
        }

        // sport IDs: 1 baseball, 2 football, 3 basketball, 4 hockey, 5 soccer
        val leagueID = League.sportIDFromID(game.League_2)

        // The settings are read on each bind, so a change to them shows up the next time a row is
        // bound. They are not cached in the holder.
        val includeGameDetails = LocalStorage.from(itemView.context).isIncludeGameDetails
        // True only when the stored odds format equals 2. It is passed straight to getLineText for
        // the pre-game odds line.
        val oddsFormat2 = LocalStorage.from(itemView.context).getOddsFormat() == 2

        // soccer lists the home team first
        when(leagueID){
            5 -> {
                // Home goes in slot 1 here. Every later soccer branch puts home values in slot 1
                // to match.
                binding.tvTeam1Name.text = game.HomeTeamAbbrev
                binding.tvTeam2Name.text = game.AwayTeamAbbrev
            }
            else -> {
                // Every sport other than soccer shows away on top and home below.
                binding.tvTeam1Name.text = game.AwayTeamAbbrev
                binding.tvTeam2Name.text = game.HomeTeamAbbrev
            }
        }

        when(game.Status){
            // These statuses show scores. Status 2 also gets a live clock and live indicators, and
            // status 3 also gets winner bolding and final-game details.
            2, 3, 4, 7 -> {
                // Records only appear before a game starts, so they are cleared here.
                binding.tvTeam1Record.text = null
                binding.tvTeam2Record.text = null

                when(leagueID){
                    5 -> {
                        // With no sub-scores at all, both sides show plain goals.
                        if(game.HomeSubScore == null && game.AwaySubScore == null) {
                            binding.tvTeam1Score.text = "" + game.HomeScore
                            binding.tvTeam2Score.text = "" + game.AwayScore
                        }
                        else {
                            // Each side gets its own check. For example HomeScore 1 with
                            // HomeSubScore 4 shows "1(4)", while an away side with a null
                            // AwaySubScore shows just its goals.
                            binding.tvTeam1Score.text = if(game.HomeSubScore != null) String.format("%d(%d)", game.HomeScore, game.HomeSubScore) else "" + game.HomeScore
                            binding.tvTeam2Score.text = if(game.AwaySubScore != null) String.format("%d(%d)", game.AwayScore, game.AwaySubScore) else "" + game.AwayScore
                        }

                        when(game.Status){
                            2 -> {
                                // Period labels starting with "Half" or "End" are shown as they
                                // are, instead of a running minute.
                                if(game.Period?.startsWith("Half") == true || game.Period?.startsWith("End") == true){
                                    binding.tvStatus.text = game.Period
                                }
                                else {
                                    // Converts seconds to whole minutes. GameTimeFrac 2710.4
                                    // becomes ceil 2711, then 2711/60 = 45.18, which prints as
                                    // "45". A value of 2730 gives exactly 45.5, which %.0f rounds
                                    // half-up to "46".
                                    val gameTimeText = StringBuilder(String.format("%.0f", ceil(game.GameTimeFrac) / 60))
                                    if(game.ExtraTime != 0){
                                        // Added time uses the same conversion with a trailing
                                        // apostrophe. ExtraTime 150 gives 2.5, so the text becomes
                                        // "45 +3'".
                                        gameTimeText.append(String.format(" +%.0f'", ceil(game.ExtraTime.toFloat()) / 60))
                                    }

                                    binding.tvStatus.text = gameTimeText.toString()
                                }
                            }
                            else -> {
                                // Any status other than 2 just shows the period text. A null
                                // period leaves the status empty.
                                binding.tvStatus.text = game.Period
                            }
                        }

                        if(game.Status == 3){
                            // Level goals are broken by sub-score. compareValues treats null as
                            // lower than any number. So home 2(4) against away 2(3) bolds home in
                            // slot 1, and two null sub-scores bold nobody.
                            if(game.HomeScore > game.AwayScore || (game.HomeScore == game.AwayScore && compareValues(game.HomeSubScore, game.AwaySubScore) > 0)){
                                binding.tvTeam1Name.typeface = Typeface.DEFAULT_BOLD
                            }
                            else if(game.AwayScore > game.HomeScore || (game.HomeScore == game.AwayScore && compareValues(game.HomeSubScore, game.AwaySubScore) < 0)) {
                                binding.tvTeam2Name.typeface = Typeface.DEFAULT_BOLD
                            }
                        }
                    }
                    else -> {
                        // Scores follow the name order: away in slot 1, home in slot 2.
                        binding.tvTeam1Score.text = "" + game.AwayScore
                        binding.tvTeam2Score.text = "" + game.HomeScore

                        // The status line starts from the period text, or empty when Period is
                        // null. Clock, outs and other pieces are appended to it, and it is written
                        // to tvStatus once, after all the sport branches.
                        var statusTextBuilder: StringBuilder = StringBuilder(if(game.Period!=null) game.Period!! else "")

                        if(game.Status == 2) {
                            // Sport ID 1 takes the else branch further down, which appends outs
                            // and shows the batting-side icon instead of a clock.
                            if (leagueID != 1) {
                                // A clock is added only when the period is not a break, start or
                                // end label.
                                if (!statusTextBuilder.toString().startsWith("Half")
                                    && !statusTextBuilder.toString().startsWith("End")
                                    && !statusTextBuilder.toString().startsWith("Start")
                                ) {
                                    // This test uses the raw League_2 value, not the sport ID.
                                    // Under one minute it shows tenths: 7.25 seconds prints as ",
                                    // :07.3". Otherwise it shows minutes and seconds from the
                                    // truncated value: 754.9 becomes ",  12:34".
                                    val gameTimeText = if((game.League_2 == 4 || game.League_2 == 5) && game.GameTimeFrac < 60)
                                        String.format(",  :%04.1f", game.GameTimeFrac)
                                    else
                                        String.format(",  %d:%02d", game.GameTimeFrac.toInt() / 60, game.GameTimeFrac.toInt() % 60)

                                    statusTextBuilder.append(gameTimeText)
                                }

                                if (leagueID == 2) {
                                    // A non-null statusIndicator takes priority over possession.
                                    // The football icon is not shown even if Possession is set,
                                    // and a code outside 1 to 8 shows no indicator at all.
                                    if (game.statusIndicator != null) {
                                        when (game.statusIndicator) {
                                            // Codes 1 and 3 put a green "TD" on slot 1 (away), and
                                            // codes 2 and 4 put it on slot 2 (home). The FG and RZ
                                            // cases below follow the same odd-to-slot-1,
                                            // even-to-slot-2 pattern, with RZ in red.
                                            1, 3 -> {
                                                binding.tvTeam1Indicator.apply {
                                                    visibility = View.VISIBLE
                                                    text = "TD"
                                                    setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                                }
                                            }
                                            2, 4 -> {
                                                binding.tvTeam2Indicator.apply {
                                                    visibility = View.VISIBLE
                                                    text = "TD"
                                                    setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                                }
                                            }
                                            5 -> {
                                                binding.tvTeam1Indicator.apply{
                                                    visibility = View.VISIBLE
                                                    text = "FG"
                                                    setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                                }
                                            }
                                            6 -> {
                                                binding.tvTeam2Indicator.apply {
                                                    visibility = View.VISIBLE
                                                    text = "FG"
                                                    setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                                }
                                            }
                                            7 -> {
                                                binding.tvTeam1Indicator.apply {
                                                    visibility = View.VISIBLE
                                                    text = "RZ"
                                                    setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                                                }
                                            }
                                            8 -> {
                                                binding.tvTeam2Indicator.apply {
                                                    visibility = View.VISIBLE
                                                    text = "RZ"
                                                    setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                                                }
                                            }
                                        }
                                    } else if (game.Possession != null) {
                                        // "A" marks the away team in slot 1 and "H" the home team
                                        // in slot 2. Any other value shows no icon.
                                        if (game.Possession == "A") {
                                            binding.ivTeam1Indicator.apply {
                                                visibility = View.VISIBLE
                                                setImageResource(R.drawable.ic_sport_football_dark)
                                            }
                                        } else if (game.Possession == "H") {
                                            binding.ivTeam2Indicator.apply {
                                                visibility = View.VISIBLE
                                                setImageResource(R.drawable.ic_sport_football_dark)
                                            }
                                        }
                                    }

                                    // Down and distance are shown only with details turned on, a
                                    // known possession, and a non-zero YardsToGo.
                                    if (includeGameDetails
                                        && game.Possession != null
                                        && game.YardsToGo != 0
                                    ) {
                                        var gameDetailsText: String =
                                            when (game.Down) {
                                                // A Down outside 1 to 4 leaves an empty prefix, so
                                                // the text starts with " & ".
                                                1 -> "1st"
                                                2 -> "2nd"
                                                3 -> "3rd"
                                                4 -> "4th"
                                                else -> ""
                                            }
                                        gameDetailsText += " & "
                                        // When the distance equals the ball's yard line on the
                                        // defending side, it shows "G". For example, away
                                        // possession on the home 5 with 5 to go gives "1st & G".
                                        // Otherwise it shows the number, such as "3rd & 8".
                                        gameDetailsText += if (game.YardsToGo == game.BallSpotYard && ((game.Possession == "A" && game.BallSpotField == "H") || (game.Possession == "H" && game.BallSpotField == "A"))) "G" else "" + game.YardsToGo

                                        // A zero yard line omits the location. At the 50 the team
                                        // name is left out, giving "2nd & 10 on 50". Otherwise the
                                        // side's abbreviation comes first, as in "3rd & 8 on HM
                                        // 35".
                                        if (game.BallSpotYard != 0) {
                                            gameDetailsText += " on "
                                            if (game.BallSpotYard != 50) {
                                                if (game.BallSpotField == "A") {
                                                    gameDetailsText += game.AwayTeamAbbrev
                                                } else if (game.BallSpotField == "H") {
                                                    gameDetailsText += game.HomeTeamAbbrev
                                                }
                                                gameDetailsText += " "
                                            }
                                            gameDetailsText += "" + game.BallSpotYard
                                        }

                                        binding.tvDetails.apply {
                                            text = gameDetailsText
                                            visibility = View.VISIBLE
                                        }
                                    }
                                } else if (leagueID == 4 && game.PowerPlay != null) {
                                    // The power play follows the same away/home slot mapping as
                                    // possession, with a blue "PP".
                                    if (game.PowerPlay == "A") {
                                        binding.tvTeam1Indicator.apply {
                                            visibility = View.VISIBLE
                                            text = "PP"
                                            setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                                        }
                                    } else if (game.PowerPlay == "H") {
                                        binding.tvTeam2Indicator.apply {
                                            visibility = View.VISIBLE
                                            text = "PP"
                                            setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                                        }
                                    }
                                }
                            } else {
                                // Outs are appended only during a "Top" or "Bot" half-inning, for
                                // example "Top 5th,  2 out".
                                if (statusTextBuilder.toString().startsWith("Top") || statusTextBuilder.toString().startsWith("Bot")) {
                                    statusTextBuilder.append(String.format(",  %d out", game.Outs))
                                }

                                // A "Top" half puts the bat icon on slot 1 (away) and a "Bot" half
                                // puts it on slot 2 (home).
                                if (statusTextBuilder.toString().startsWith("Top")) {
                                    binding.ivTeam1Indicator.apply {
                                        visibility = View.VISIBLE
                                        setImageResource(R.drawable.ic_baseball_bat)
                                    }
                                } else if (statusTextBuilder.toString().startsWith("Bot")) {
                                    binding.ivTeam2Indicator.apply {
                                        visibility = View.VISIBLE
                                        setImageResource(R.drawable.ic_baseball_bat)
                                    }
                                }
                                if(includeGameDetails) {
                                    // The ball/strike count, batter and runners row is skipped
                                    // when SeasonType equals 1.
                                    if (game.SeasonType != 1) {
                                        binding.layoutBaseballInGame.visibility = View.VISIBLE

                                        // Balls come first, then strikes, so 3 balls and 2 strikes
                                        // show as "3-2".
                                        binding.tvBaseballCount.text = String.format("%d-%d", game.Balls, game.Strikes)
                                        binding.tvBaseballBatter.text = if (game.CurrentBatterJerseyNumber != null) String.format(
                                            "#%s",
                                            game.CurrentBatterJerseyNumber
                                        ) else "-"

                                        binding.layoutRunnersBaseView.apply {
                                            // The old runners view is removed before the new one
                                            // is added, so a recycled row never stacks several
                                            // diamonds.
                                            removeAllViews()
                                            addView(RunnersBaseView(itemView.context, game.RunnersOnBase))
                                        }
                                    }
                                }
                            }
                        } else if (game.Status == 3 && includeGameDetails) {
                            // Final games show extra details only for sport IDs 1 and 2 here.
                            // Hockey and basketball details are handled after the status text is
                            // set.
                            when(leagueID){
                                1 -> {
                                    // The pitcher row appears when either pitcher ID is set. A
                                    // missing name then shows as "-".
                                    if (game.WinningPitcherID != null || game.LosingPitcherID != null) {
                                        binding.layoutBaseballPitchers.visibility = View.VISIBLE

                                        binding.tvBaseballPitcher1.text = if(game.WinningPitcherName != null) String.format("WP: %s", game.WinningPitcherName) else "WP: -"
                                        binding.tvBaseballPitcher2.text = if(game.LosingPitcherName != null) String.format("LP: %s", game.LosingPitcherName) else "LP: -"
                                    }
                                }
                                2 -> {
                                    // The yards line appears when at least one side's total is
                                    // non-null. It lists away before home.
                                    if (game.AwayTotalYards != null || game.HomeTotalYards != null) {
                                        binding.tvDetails.apply{
                                            visibility = View.VISIBLE
                                            text = String.format("yds: %s %d, %s %d", game.AwayTeamAbbrev, game.AwayTotalYards, game.HomeTeamAbbrev, game.HomeTotalYards)
                                        }
                                    }
                                }
                            }
                        }

                        // Written after every branch above has appended its part, so the status
                        // text is complete at this point.
                        binding.tvStatus.text = statusTextBuilder.toString()

                        if(includeGameDetails){
                            // Hockey and basketball details apply to every status in this branch,
                            // both live and final, whenever details are on.
                            when(leagueID){
                                4 -> {
                                    binding.tvDetails.apply{
                                        visibility = View.VISIBLE
                                        // Shots on goal, listed away first and then home.
                                        text = String.format("SOG: %s %d, %s %d", game.AwayTeamAbbrev, game.AwayShotsOnGoal, game.HomeTeamAbbrev, game.HomeShotsOnGoal)
                                    }
                                }
                                3 -> {
                                    val awayBestScorer = game.AwayScoringLeaders?.firstOrNull()
                                    val homeBestScorer = game.HomeScoringLeaders?.firstOrNull()

                                    // The higher Points wins, and a tie goes to home. Because
                                    // compareValues ranks null lowest, a missing away leader picks
                                    // home. For example, away 31 against home 28 picks away.
                                    val bestScorer =
                                        if (compareValues(awayBestScorer?.Points, homeBestScorer?.Points) > 0
                                        ) awayBestScorer
                                        else homeBestScorer

                                    // When neither team has a scoring leader, tvDetails stays
                                    // hidden.
                                    bestScorer?.apply{
                                        binding.tvDetails.apply {
                                            visibility = View.VISIBLE
                                            text = String.format("%s - %d pts", PlayerName, Points)
                                        }
                                    }
                                }
                            }
                        }

                        if(game.Status == 3) {
                            // Regulation winner bolding: away goes in slot 1 and home in slot 2. A
                            // tie bolds nobody.
                            if (game.AwayScore > game.HomeScore) {
                                binding.tvTeam1Name.typeface = Typeface.DEFAULT_BOLD
                            } else if (game.HomeScore > game.AwayScore) {
                                binding.tvTeam2Name.typeface = Typeface.DEFAULT_BOLD
                            }
                        }
                    }
                }
            }
            // Postponed and cancelled games clear both scores and records and show a red status
            // string.
            5, 6 -> {
                binding.tvTeam1Record.text = null
                binding.tvTeam2Record.text = null
                binding.tvTeam1Score.text = null
                binding.tvTeam2Score.text = null

                binding.tvStatus.apply{
                    setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))

                    when(game.Status){
                        5 -> setText(R.string.games_adapter_postponed)
                        6 -> setText(R.string.games_adapter_cancelled)
                    }
                }
            }
            // Before the game: scores are empty, and the status shows the start time.
            1 -> {
                binding.tvTeam1Score.text = null
                binding.tvTeam2Score.text = null

                // For sport ID 2, the date is always shown. A TBD start shows the date with "
                // TBD", and a set start shows the date and time.
                if(leagueID == 2){
                    binding.tvStatus.text = if(game.StartTimeTBD) String.format("%s TBD", getTimeString(game, formatterTBD)) else getTimeString(game,
                        formatterLONG)
                }
                else {
                    // Other sports show only the time of day, or the "to be defined" string when
                    // the start is TBD.
                    if(game.StartTimeTBD) binding.tvStatus.setText(R.string.game_details_fragment_to_be_defined)
                    else binding.tvStatus.text = getTimeString(game, formatter)
                }

                when(leagueID){
                    5 -> {
                        // Soccer records read wins-ties-losses, with a null tie count shown as 0.
                        // They are always shown, even "0-0-0", and home is in slot 1.
                        binding.tvTeam1Record.text = String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamTies ?: 0, game.HomeTeamLosses)
                        binding.tvTeam2Record.text = String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamTies ?: 0, game.AwayTeamLosses)
                    }
                    else -> {
                        // Other sports read wins-losses-ties, or wins-losses when ties are null.
                        // For example, 10 wins, 5 losses and 2 ties show "10-5-2". A record whose
                        // counts sum to zero is cleared, not shown as "0-0".
                        binding.tvTeam1Record.text = if(game.AwayTeamWins + (game.AwayTeamTies ?: 0) + game.AwayTeamLosses == 0) null
                            else if(game.AwayTeamTies!=null) String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamLosses, game.AwayTeamTies)
                            else String.format("%d-%d", game.AwayTeamWins, game.AwayTeamLosses)

                        binding.tvTeam2Record.text = if(game.HomeTeamWins + (game.HomeTeamTies ?: 0) + game.HomeTeamLosses == 0) null
                            else if(game.HomeTeamTies!=null) String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamLosses, game.HomeTeamTies)
                            else String.format("%d-%d", game.HomeTeamWins, game.HomeTeamLosses)

                        if(includeGameDetails){
                            // The odds line needs a Favorite. The over/under is appended after
                            // three spaces only when OverUnder is non-null.
                            if(game.Favorite != null){
                                var odds = game.getLineText(false, oddsFormat2)
                                if(game.OverUnder != null)
                                    odds += String.format("   o/u: %s", game.getOverUnderText(false))

                                binding.tvOdds.apply {
                                    text = odds
                                    visibility = View.VISIBLE
                                }
                            }

                            // This checks the raw League_2 value rather than the sport ID. Either
                            // starting pitcher ID being set is enough to show the row, with "-"
                            // for a missing name.
                            if(game.League_2 == 1 && (game.AwayStartingPitcherID!=null || game.HomeStartingPitcherID!=null)){
                                binding.layoutBaseballPitchers.visibility = View.VISIBLE

                                binding.tvBaseballPitcher1.text = if(game.AwayStartingPitcherName!=null) String.format("%s: %s", game.AwayTeamAbbrev, game.AwayStartingPitcherName) else String.format("%s: -", game.AwayTeamAbbrev)
                                binding.tvBaseballPitcher2.text = if(game.HomeStartingPitcherName!=null) String.format("%s: %s", game.HomeTeamAbbrev, game.HomeStartingPitcherName) else String.format("%s: -", game.HomeTeamAbbrev)
                            }
                        }
                    }
                }

            }

        }

        // Chooses the dark-theme or light-theme logo URL from Functions.getTeamLogoUrlForTheme.
        val materialTheme = UIUtils.isMaterialDarkTheme(itemView.context)
        val useTeamLogos = LocalStorage.from(itemView.context).isUseTeamLogos

        when(leagueID){
            5 -> {
                if(useTeamLogos) {
                    // Logos follow the soccer name order: home in slot 1, away in slot 2.
                    UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, materialTheme))
                    UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, materialTheme))
                }
                else {
                    // Clearing the images keeps a recycled row from showing the previous game's
                    // logos.
                    binding.ivTeam1Logo.setImageDrawable(null)
                    binding.ivTeam2Logo.setImageDrawable(null)
                }

                // The aggregate is shown home-first to match the slot order. Home 3 and away 2
                // give "agg: 3-2".
                if(includeGameDetails && (game.AwayAggregateScore != null || game.HomeAggregateScore != null)){
                    binding.tvAggregateScore.apply {
                        visibility = View.VISIBLE
                        text = String.format("agg: %d-%d", game.HomeAggregateScore, game.AwayAggregateScore)
                    }
                }
            }
            else -> {
                if(useTeamLogos) {
                    // Away logo in slot 1 and home logo in slot 2, matching the names.
                    UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, materialTheme))
                    UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, materialTheme))
                }
                else {
                    // these leagues always show logos
                    when (game.League_2) {
                        // This switch tests raw League_2 values, not the sport ID.
                        1, 2, 4, 6 -> {
                            UIUtils.displayImage(
                                binding.ivTeam1Logo,
                                Functions.getTeamLogoUrlForTheme(
                                    itemView.context,
                                    game.AwayTeamID,
                                    materialTheme
                                )
                            )
                            UIUtils.displayImage(
                                binding.ivTeam2Logo,
                                Functions.getTeamLogoUrlForTheme(
                                    itemView.context,
                                    game.HomeTeamID,
                                    materialTheme
                                )
                            )
                        }
                        else -> {
                            binding.ivTeam1Logo.setImageDrawable(null)
                            binding.ivTeam2Logo.setImageDrawable(null)
                        }
                    }
                }
            }
        }

    }

    companion object {
        /**
         * The patterns are pinned to Locale.US, so day names and AM/PM stay in English whatever
         * the device language. No time zone is set, so they format in the default zone. One
         * instance of each is shared by every holder.
         */
        private val formatter: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)
        private val formatterTBD: SimpleDateFormat = SimpleDateFormat("EEE M/d", Locale.US)
        private val formatterLONG: SimpleDateFormat = SimpleDateFormat("EEE M/d h:mm a", Locale.US)

        /**
         * Formats the game's startTime with the pattern chosen by the caller. Any time zone
         * handling depends only on the formatter passed in.
         */
        private fun getTimeString(game: Game, format: SimpleDateFormat): String {
            return format.format(game.startTime)
        }
    }

}
