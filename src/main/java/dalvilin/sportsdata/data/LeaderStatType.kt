/*
 * Builds the list of leader statistics offered for a league and turns a statistic id into the
 * string resource used as its leaders title. Both lookups take a league id and a
 * team-versus-individual flag. getStatTypesFor gathers constants from five sport-specific enums
 * into one list typed as LeaderStatType. getStatLeadersTitle takes a raw statistic id, resolves it
 * through the enum for the league's sport, and returns an R.string id or null. The two functions
 * branch differently: the list first tests for soccer by sport id and then switches on the raw
 * league id, while the title switches on the sport id alone. Neither function keeps state of its
 * own, so they can be called in any order.
 */
package dalvilin.sportsdata.data

import dalvilin.sportsdata.R
import dalvilin.sportsdata.model.League

/**
 * Common type for the sport-specific statistic enums. Constants of SoccerStatType,
 * BaseballStatType, FootballStatType, BasketballStatType and HockeyStatType are all added to one
 * ArrayList<LeaderStatType>, so each of those types must implement this interface.
 */
interface LeaderStatType {
    /**
     * Integer identifier that every implementing statistic must provide; nothing in this file
     * reads it.
     */
    val id: Int

    /**
     * Holds both lookups, so callers reach them through the interface name without needing an
     * instance.
     */
    companion object {

        /**
         * Returns the statistics for a league in the order they are added, so reordering the add
         * calls reorders the result. Soccer is tested first and gives goals and assists whatever
         * isTeam is. Every other league switches on the raw leagueId, using one table for
         * individual leaders and another for team leaders. An id matched by neither table gives an
         * empty list, not null. For example, leagueId 3 with isTeam false, if its sport is not
         * soccer, reaches the individual table, finds no branch and returns an empty list.
         */
        fun getStatTypesFor(leagueId: Int, isTeam: Boolean): List<LeaderStatType> {
            // A new mutable list is built on every call, so a caller that changes the result does
            // not affect later calls.
            val statTypes = ArrayList<LeaderStatType>()
            // The sport id is used here only for the soccer test; the other branches match on
            // leagueId itself.
            val sportId = League.sportIDFromID(leagueId)
            // Tested before isTeam, so soccer leagues return the same two entries for both team
            // and individual leaders.
            if (sportId == League.SPORT_SOCCER) {
                statTypes.add(SoccerStatType.SOCCER_STAT_GOALS)
                statTypes.add(SoccerStatType.SOCCER_STAT_ASSISTS)
            } else if (!isTeam) {
                // Individual leaders: only leagueIds 1, 2, 4 and 6 have entries; 3, 5 and any
                // other non-soccer id leave the list empty.
                when (leagueId) {
                    // League 1 draws from BaseballStatType: ten constants from batting average
                    // through slugging percentage, then nine from wins through shutouts, nineteen
                    // in all.
                    1 -> {
                        statTypes.add(BaseballStatType.BASEBALL_STAT_BATTINGAVG)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_HOMERUNS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_RBI)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_RUNSSCORED)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_HITS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_DOUBLES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_TRIPLES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_STOLENBASES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_ONBASEPCT)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_SLUGGINGPCT)

                        // Nothing marks the start of this second group, so the result is one flat
                        // sequence of nineteen constants.
                        statTypes.add(BaseballStatType.BASEBALL_STAT_WINS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_LOSSES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_SAVES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_STRIKEOUTS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_WHIP)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_INNINGSPITCHED)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_COMPLETEGAMES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_SHUTOUTS)
                    }
                    // League 2 gets twenty-four FootballStatType constants. League 3 shares league
                    // 2's team table but has no branch in this individual table.
                    2 -> {
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSCOMPLETIONS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGTD)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGINT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_QBRATING)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGAVG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGTD)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGLONG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEPTIONS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEIVINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEIVINGAVG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEIVINGTD)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEIVINGLONG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_TACKLES)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_SACKS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_INTERCEPTIONS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_FIELDGOALS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_FIELDGOALPCT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_FIELDGOALLONG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PUNTS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_AVGPUNT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_LONGPUNT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PUNTSINSIDE20)
                    }
                    // League 4 gets nine BasketballStatType constants; unlike its team table, this
                    // one has no BASKETBALL_STAT_POINTSALLOWED.
                    4 -> {
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_POINTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_REBOUNDS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_ASSISTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_STEALS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_BLOCKS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_TURNOVERS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FREETHROWPCT)
                    }
                    // League 6 gets thirteen HockeyStatType constants. POWERPLAYPCT,
                    // PENALTYKILLPCT, FACEOFFPCT and SHOTSALLOWED appear only in the team table.
                    6 -> {
                        statTypes.add(HockeyStatType.HOCKEY_STAT_GOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_ASSISTS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_POINTS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHOTSONGOAL)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_PLUSMINUS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_HITS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_PENALTYMINUTES)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_POWERPLAYGOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_GOALSAGAINST)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SAVES)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_WINS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHUTOUTS)
                    }
                }
            } else {
                // Team leaders: leagueIds 1 through 6 each have a branch, with 2 and 3 sharing
                // one; any other non-soccer id returns an empty list.
                when (leagueId) {
                    // The team baseball list has eight entries and starts with runs scored. When
                    // isTeam is true, getStatLeadersTitle titles that entry as runs per game.
                    1 -> {
                        statTypes.add(BaseballStatType.BASEBALL_STAT_RUNSSCORED)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_HOMERUNS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_BATTINGAVG)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_ONBASEPCT)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_SLUGGINGPCT)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_STOLENBASES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_WHIP)
                    }
                    // Both ids get the same eleven FootballStatType constants: seven offensive
                    // figures first, then the four allowed figures.
                    2, 3 -> {
                        statTypes.add(FootballStatType.FOOTBALL_STAT_POINTSSCORED)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_TOTALYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_THIRDDOWNPCT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_FOURTHDOWNPCT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_TIMEOFPOSSESSION)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_POINTSALLOWED)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_TOTALYARDSALLOWED)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGYARDSALLOWED)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGYARDSALLOWED)
                    }
                    // The league 4 team list has ten entries, with POINTSALLOWED placed between
                    // blocks and the three shooting percentages.
                    4 -> {
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_POINTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_REBOUNDS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_ASSISTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_TURNOVERS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_STEALS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_BLOCKS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_POINTSALLOWED)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FREETHROWPCT)
                    }
                    // The league 5 team list has the same nine entries in the same order as league
                    // 4, without POINTSALLOWED.
                    5 -> {
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_POINTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_REBOUNDS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_ASSISTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_TURNOVERS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_STEALS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_BLOCKS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FREETHROWPCT)
                    }
                    // The team hockey list has eight entries, including the four that the
                    // individual table for league 6 lacks.
                    6 -> {
                        statTypes.add(HockeyStatType.HOCKEY_STAT_GOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHOTSONGOAL)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_POWERPLAYPCT)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_FACEOFFPCT)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_GOALSAGAINST)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHOTSALLOWED)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_PENALTYKILLPCT)
                    }
                }
            }
            // Returned even when empty; no branch throws for an unknown leagueId or flag.
            return statTypes
        }

        /**
         * Maps a statistic id to the string resource used as its leaders title, or returns null.
         * The sport comes from the league, that sport's enum from() resolves statTypeID, and a
         * when over the resulting constant picks the R.string id. isTeam changes the result only
         * for baseball runs scored and for hockey goals, shots on goal and goals against. For
         * example, for a hockey league and the id of HOCKEY_STAT_GOALS, isTeam true gives
         * stat_goals_per_game and false gives stat_goals.
         */
        fun getStatLeadersTitle(leagueId: Int, statTypeID: Int, isTeam: Boolean): Int? {
            // Used as a statement: each branch leaves through the return inside its run block, and
            // any path that does not return there ends at the final return null.
            when (League.sportIDFromID(leagueId)) {
                // ?.run skips the block when from yields null, so an id this enum cannot resolve
                // falls through to return null. Because run is inline, the return inside it exits
                // getStatLeadersTitle itself, not just the lambda.
                League.SPORT_BASEBALL -> BaseballStatType.from(statTypeID)?.run {
                    // Only this when has an else, so any baseball constant without its own branch,
                    // including a new one, compiles and yields null.
                    return when (this) {
                        BaseballStatType.BASEBALL_STAT_HITS -> R.string.stat_hits
                        BaseballStatType.BASEBALL_STAT_RBI -> R.string.stat_rbi
                        BaseballStatType.BASEBALL_STAT_HOMERUNS -> R.string.stat_home_runs
                        // Runs scored is the only baseball entry whose title depends on isTeam:
                        // runs per game for teams, runs scored for individuals.
                        BaseballStatType.BASEBALL_STAT_RUNSSCORED -> {
                            if (isTeam) {
                                R.string.stat_runs_per_game
                            } else {
                                R.string.stat_run_scored
                            }
                        }
                        BaseballStatType.BASEBALL_STAT_STOLENBASES -> R.string.stat_stolen_bases
                        BaseballStatType.BASEBALL_STAT_INNINGSPITCHED -> R.string.stat_innings_pitched
                        BaseballStatType.BASEBALL_STAT_RUNSALLOWED -> R.string.stat_runs_allowed
                        BaseballStatType.BASEBALL_STAT_EARNEDRUNSALLOWED -> R.string.stat_earned_runs_allowed
                        BaseballStatType.BASEBALL_STAT_HITSALLOWED -> R.string.stat_hits_allowed
                        BaseballStatType.BASEBALL_STAT_WALKSALLOWED -> R.string.stat_walks_allowed
                        BaseballStatType.BASEBALL_STAT_STRIKEOUTS -> R.string.stat_strikeouts
                        BaseballStatType.BASEBALL_STAT_PITCHCOUNT -> R.string.stat_pitch_count
                        BaseballStatType.BASEBALL_STAT_BATTINGAVG -> R.string.stat_batting_avg
                        BaseballStatType.BASEBALL_STAT_DOUBLES -> R.string.stat_doubles
                        BaseballStatType.BASEBALL_STAT_TRIPLES -> R.string.stat_triples
                        BaseballStatType.BASEBALL_STAT_ONBASEPCT -> R.string.stat_on_base_pct
                        BaseballStatType.BASEBALL_STAT_SLUGGINGPCT -> R.string.stat_slugging_pct
                        BaseballStatType.BASEBALL_STAT_WINS -> R.string.stat_wins
                        BaseballStatType.BASEBALL_STAT_LOSSES -> R.string.stat_losses
                        BaseballStatType.BASEBALL_STAT_SAVES -> R.string.stat_saves
                        BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG -> R.string.stat_earned_run_avg
                        BaseballStatType.BASEBALL_STAT_COMPLETEGAMES -> R.string.stat_complete_games
                        BaseballStatType.BASEBALL_STAT_SHUTOUTS -> R.string.stat_shutouts
                        BaseballStatType.BASEBALL_STAT_WHIP -> R.string.stat_whip
                        BaseballStatType.BASEBALL_STAT_TOTALBASES -> R.string.stat_total_bases
                        else -> null
                    }
                }
                // Football titles never depend on isTeam, so the same constant reads the same in
                // team and individual lists.
                League.SPORT_FOOTBALL -> FootballStatType.from(statTypeID)?.run {
                    // This when has no else, so as an expression over an enum it must cover every
                    // FootballStatType constant. Adding a constant to that enum fails compilation
                    // until it gets a branch here.
                    return when (this) {
                        FootballStatType.FOOTBALL_STAT_PASSINGYARDS -> R.string.stat_passing_yards
                        FootballStatType.FOOTBALL_STAT_PASSINGTD -> R.string.stat_td_passes
                        FootballStatType.FOOTBALL_STAT_PASSINGINT -> R.string.stat_interceptions
                        FootballStatType.FOOTBALL_STAT_PASSCOMPLETIONS -> R.string.stat_completion_pct
                        FootballStatType.FOOTBALL_STAT_RUSHINGYARDS -> R.string.stat_rushing_yards
                        FootballStatType.FOOTBALL_STAT_RUSHINGTD -> R.string.stat_rushing_td
                        FootballStatType.FOOTBALL_STAT_RUSHINGLONG -> R.string.stat_rushing_long
                        FootballStatType.FOOTBALL_STAT_RECEPTIONS -> R.string.stat_receptions
                        FootballStatType.FOOTBALL_STAT_RECEIVINGYARDS -> R.string.stat_receiving_yards
                        FootballStatType.FOOTBALL_STAT_RECEIVINGTD -> R.string.stat_receiving_td
                        FootballStatType.FOOTBALL_STAT_RECEIVINGLONG -> R.string.stat_receiving_long
                        FootballStatType.FOOTBALL_STAT_TACKLES -> R.string.stat_tackles
                        FootballStatType.FOOTBALL_STAT_SACKS -> R.string.stat_sacks
                        // FOOTBALL_STAT_INTERCEPTIONS and FOOTBALL_STAT_PASSINGINT share
                        // stat_interceptions, so both show the same title.
                        FootballStatType.FOOTBALL_STAT_INTERCEPTIONS -> R.string.stat_interceptions
                        FootballStatType.FOOTBALL_STAT_FIELDGOALS -> R.string.stat_field_goals
                        FootballStatType.FOOTBALL_STAT_FIELDGOALLONG -> R.string.stat_field_goal_long
                        FootballStatType.FOOTBALL_STAT_EXTRAPOINTS -> R.string.stat_extra_points
                        FootballStatType.FOOTBALL_STAT_PUNTS -> R.string.stat_punts
                        FootballStatType.FOOTBALL_STAT_AVGPUNT -> R.string.stat_punt_avg
                        FootballStatType.FOOTBALL_STAT_LONGPUNT -> R.string.stat_punt_long
                        FootballStatType.FOOTBALL_STAT_PUNTSINSIDE20 -> R.string.stat_punts_inside_20
                        FootballStatType.FOOTBALL_STAT_QBRATING -> R.string.stat_qb_rating
                        FootballStatType.FOOTBALL_STAT_FIELDGOALPCT -> R.string.stat_football_field_goal_pct
                        FootballStatType.FOOTBALL_STAT_RUSHINGAVG -> R.string.stat_rushing_avg
                        FootballStatType.FOOTBALL_STAT_RECEIVINGAVG -> R.string.stat_receiving_avg
                        FootballStatType.FOOTBALL_STAT_POINTSSCORED -> R.string.stat_points_scored
                        FootballStatType.FOOTBALL_STAT_TOTALYARDS -> R.string.stat_total_yards
                        FootballStatType.FOOTBALL_STAT_THIRDDOWNPCT -> R.string.stat_third_down_pct
                        FootballStatType.FOOTBALL_STAT_FOURTHDOWNPCT -> R.string.stat_fourth_down_pct
                        FootballStatType.FOOTBALL_STAT_TIMEOFPOSSESSION -> R.string.stat_time_of_possession
                        FootballStatType.FOOTBALL_STAT_POINTSALLOWED -> R.string.stat_football_points_allowed
                        FootballStatType.FOOTBALL_STAT_TOTALYARDSALLOWED -> R.string.stat_total_yards_allowed
                        FootballStatType.FOOTBALL_STAT_PASSINGYARDSALLOWED -> R.string.stat_passing_yards_allowed
                        FootballStatType.FOOTBALL_STAT_RUSHINGYARDSALLOWED -> R.string.stat_rushing_yards_allowed
                    }
                }
                // Like football, this when must cover every BasketballStatType constant, and it
                // ignores isTeam.
                League.SPORT_BASKETBALL -> BasketballStatType.from(statTypeID)?.run {
                    return when (this) {
                        BasketballStatType.BASKETBALL_STAT_POINTS -> R.string.stat_points
                        BasketballStatType.BASKETBALL_STAT_REBOUNDS -> R.string.stat_rebounds
                        BasketballStatType.BASKETBALL_STAT_ASSISTS -> R.string.stat_assists
                        BasketballStatType.BASKETBALL_STAT_STEALS -> R.string.stat_steals
                        BasketballStatType.BASKETBALL_STAT_BLOCKS -> R.string.stat_blocks
                        BasketballStatType.BASKETBALL_STAT_PERSONALFOULS -> R.string.stat_personal_fouls
                        BasketballStatType.BASKETBALL_STAT_TURNOVERS -> R.string.stat_turnovers
                        BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT -> R.string.stat_basketball_field_goal_pct
                        BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT -> R.string.stat_three_point_pct
                        BasketballStatType.BASKETBALL_STAT_FREETHROWPCT -> R.string.stat_free_throw_pct
                        BasketballStatType.BASKETBALL_STAT_POINTSALLOWED -> R.string.stat_basketball_points_allowed
                    }
                }
                // Also must cover every HockeyStatType constant. Three entries here switch to
                // per-game wording when isTeam is true.
                League.SPORT_HOCKEY -> HockeyStatType.from(statTypeID)?.run {
                    return when (this) {
                        HockeyStatType.HOCKEY_STAT_GOALS -> {
                            if (isTeam) {
                                R.string.stat_goals_per_game
                            } else {
                                R.string.stat_goals
                            }
                        }
                        HockeyStatType.HOCKEY_STAT_ASSISTS -> R.string.stat_hockey_assists
                        HockeyStatType.HOCKEY_STAT_POINTS -> R.string.stat_hockey_points
                        // Shots on goal reads as shots per game for teams and shots on goal for
                        // individuals.
                        HockeyStatType.HOCKEY_STAT_SHOTSONGOAL -> {
                            if (isTeam) {
                                R.string.stat_shots_per_game
                            } else {
                                R.string.stat_shots_on_goal
                            }
                        }
                        HockeyStatType.HOCKEY_STAT_HITS -> R.string.stat_hockey_hits
                        HockeyStatType.HOCKEY_STAT_PENALTYMINUTES -> R.string.stat_penalty_minutes
                        HockeyStatType.HOCKEY_STAT_SAVES -> R.string.stat_save_pct
                        // Goals against reads as goals allowed per game for teams and as goals
                        // against average for individuals.
                        HockeyStatType.HOCKEY_STAT_GOALSAGAINST -> {
                            if (isTeam) {
                                R.string.stat_goals_allowed_per_game
                            } else {
                                R.string.stat_goals_against_avg
                            }
                        }
                        HockeyStatType.HOCKEY_STAT_PLUSMINUS -> R.string.stat_plus_minus
                        HockeyStatType.HOCKEY_STAT_POWERPLAYGOALS -> R.string.stat_power_play_goals
                        HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS -> R.string.stat_short_handed_goals
                        HockeyStatType.HOCKEY_STAT_WINS -> R.string.stat_hockey_wins
                        HockeyStatType.HOCKEY_STAT_SHUTOUTS -> R.string.stat_hockey_shutouts
                        HockeyStatType.HOCKEY_STAT_SHOTSALLOWED -> R.string.stat_shots_allowed_per_game
                        HockeyStatType.HOCKEY_STAT_POWERPLAYPCT -> R.string.stat_power_play_pct
                        HockeyStatType.HOCKEY_STAT_PENALTYKILLPCT -> R.string.stat_penalty_kill_pct
                        HockeyStatType.HOCKEY_STAT_FACEOFFPCT -> R.string.stat_faceoff_pct
                    }
                }
                // Soccer maps its two constants without regard to isTeam. This matches
                // getStatTypesFor, which offers the same pair for both flags.
                League.SPORT_SOCCER -> SoccerStatType.from(statTypeID)?.run {
                    return when (this) {
                        SoccerStatType.SOCCER_STAT_GOALS -> R.string.stat_soccer_goals
                        SoccerStatType.SOCCER_STAT_ASSISTS -> R.string.stat_soccer_assists
                    }
                }
            }
            // Reached when from() yields null for the league's sport, or when the sport id matches
            // none of the five League constants checked above.
            return null
        }
    }
}
