/*
 * Builds the ordered tab list for one event's screen, pairing each title with a fragment created
 * up front in the constructor. The sport ID derived from League_2, the raw League_2 value and
 * Status decide which tabs appear. Titles are resolved from string resources first, then tabs are
 * appended in a fixed order: the info tab, stats, soccer match stats and lineups or team stats,
 * play-by-play, videos, and the alerts tab last. getItem, getCount and getPageTitle only read that
 * list, so positions and titles are fixed once construction ends.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.fragments.BasketballTeamStatsFragment;
import dalvilin.sports.fragments.FootballTeamStatsFragment;
import dalvilin.sports.fragments.GameDetailsFragment;
import dalvilin.sports.fragments.GameDrivesFragment;
import dalvilin.sports.fragments.GameStatsFragment;
import dalvilin.sports.fragments.MatchEventsFragment;
import dalvilin.sports.fragments.MatchLineupsFragment;
import dalvilin.sports.fragments.MatchStatsFragment;
import dalvilin.sports.fragments.SetNotificationsFragment;
import dalvilin.sports.fragments.VideoListFragment;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;

public class GamePagerAdapter
    extends FragmentPagerAdapter
{

  private ArrayList<GameTab> tabs;

  /**
   * Default constructor
   *
   * @param fm fragment manager
   */
  public GamePagerAdapter(FragmentManager fm, Context context, Event event)
  {
    // With this behavior only the fragment on screen reaches the resumed state; the other pages
    // stay at most started.
    super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

    int sportID = League.sportIDFromID(event.League_2);
    String gameInfoTabTitle;
    // Soccer and tennis get their own info title; every other sport shares the generic one.
    switch (sportID)
    {
      case League.SPORT_SOCCER:
        gameInfoTabTitle = context.getString(R.string.game_activity_match_facts);
        break;
      case League.SPORT_TENNIS:
        gameInfoTabTitle = context.getString(R.string.game_activity_match_info);
        break;
      default:
        gameInfoTabTitle = context.getString(R.string.game_info);
        break;
    }

    String videosTabTitle = context.getString(R.string.game_videos);
    String pbpTabTitle = context.getString(R.string.playbyplay);
    String statsTabTitle;
    // The stats title depends first on League_2, e.g. League_2 4 gets the player stats title even
    // though soccer would otherwise pick the match stats one.
    if (event.League_2 == 2 ||
        event.League_2 == 3 ||
        event.League_2 == 4 ||
        event.League_2 == 6)
    {
      statsTabTitle = context.getString(R.string.game_activity_player_stats);
    }
    else
    {
      if (sportID == League.SPORT_SOCCER)
      {
        statsTabTitle = context.getString(R.string.game_activity_match_stats);
      }
      else
      {
        statsTabTitle = context.getString(R.string.game_activity_stats);
      }
    }

    String teamStatsTabTitle = context.getString(R.string.game_activity_team_stats);
    String alertsTabTitle = context.getString(R.string.set_alerts);
    String lineupsTabTitle = context.getString(R.string.match_lineup);

    this.tabs = new ArrayList<>();

    // The info tab is always added first. Soccer with Status 1 shows the details fragment, as
    // every non-soccer event does; other soccer statuses show the match events fragment instead.
    if (sportID == League.SPORT_SOCCER)
    {
      if (event.Status == 1)
      {
        tabs.add(new GameTab(
            gameInfoTabTitle,
            GameDetailsFragment.newInstance(event)));

      }
      else
      {
        tabs.add(new GameTab(
            gameInfoTabTitle,
            MatchEventsFragment.newInstance((Game) event)));
      }
    }
    else
    {
      tabs.add(new GameTab(
          gameInfoTabTitle,
          GameDetailsFragment.newInstance(event)));
    }

    // Only Status 2, 3, 4 or 7 opens the stats, team stats and play-by-play tabs; any other status
    // leaves just the info tab, the alerts tab and possibly videos.
    if (event.Status == 2
        || event.Status == 3
        || event.Status == 4
        || event.Status == 7)
    {

      // Football with League_2 78 is left out here, while League_2 4, 5 and 6 get the stats tab
      // whatever their sport.
      if (sportID == League.SPORT_BASEBALL
          || ((sportID == League.SPORT_FOOTBALL) && event.League_2 != 78)
          || event.League_2 == 4
          || event.League_2 == 5
          || event.League_2 == 6)
      {

        tabs.add(new GameTab(
            statsTabTitle,
            GameStatsFragment.newInstance((Game) event)));
      }

      //If it is a Soccer game then it's match stats
      if (sportID == League.SPORT_SOCCER)
      {
        // Soccer stats and lineups follow the application-wide league's flags, not the event; with
        // no league set neither tab is added.
        League league = SportsApplication.getLeague();
        if (league != null)
        {
          if (league.DisplayMatchStats)
          {
            tabs.add(new GameTab(
                    statsTabTitle,
                    MatchStatsFragment.newInstance(((Game) event).GameID)));
          }

          if (league.DisplayMatchLineup)
          {
            tabs.add(new GameTab(
                    lineupsTabTitle,
                    MatchLineupsFragment.newInstance((Game) event)));

          }
        }
      }
      else
      {
        // Team stats use the football fragment for League_2 2 or 3 and the basketball fragment for
        // 4; any other League_2 gets no team stats tab.
        if (event.League_2 == 2 || event.League_2 == 3)
        {
          tabs.add(new GameTab(
              teamStatsTabTitle,
              FootballTeamStatsFragment.newInstance((Game) event)));
        }
        else if (event.League_2 == 4)
        {
          tabs.add(new GameTab(
              teamStatsTabTitle,
              BasketballTeamStatsFragment.newInstance((Game) event)));
        }
      }

      // Play-by-play drives exist only for League_2 1, 2 and 3, and only under the status gate
      // above.
      if (event.League_2 == 2 || event.League_2 == 1 || event.League_2 == 3)
      {
        tabs.add(new GameTab(
            pbpTabTitle,
            GameDrivesFragment.newInstance((Game) event)));
      }
    }

    if (shouldDisplayVideosTab(event))
    {
      tabs.add(new GameTab(
          videosTabTitle,
          VideoListFragment.newInstance(((Game) event).GameID, VideoListFragment.VideoType.GameVideo)));
    }

    // The bundle carries the category and an ID keyed by the event's runtime type; an event that
    // is neither a Game nor a TennisMatch gets no ID entry at all.
    Bundle setNotificationsBundle = new Bundle();
    setNotificationsBundle.putSerializable(
        "notificationCategory",
        SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME);

    if (event instanceof Game)
    {
      setNotificationsBundle.putInt("gameID", ((Game) event).GameID);
    }
    else if (event instanceof TennisMatch)
    {
      setNotificationsBundle.putInt("EXTRA_TENNIS_MATCH_ID", ((TennisMatch) event).MatchID);
    }

    // League_2 of 0 falls back to the application-wide league's ID, when one is set.
    League appLeague = SportsApplication.getLeague();
    setNotificationsBundle.putInt("leagueID", event.League_2 == 0 && appLeague != null ? appLeague.LeagueID : event.League_2);
    // Appended unconditionally and last, so the alerts tab is always the final page.
    tabs.add(new GameTab(
        alertsTabTitle,
        SetNotificationsFragment.newInstance(setNotificationsBundle)));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Fragment getItem(int position)
  {
    // Returns the instance built in the constructor, so repeated calls for a position give the
    // same fragment.
    return tabs.get(position).getFragment();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getCount()
  {
    return tabs.size();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CharSequence getPageTitle(int position)
  {
    return tabs.get(position).getTitle();
  }

  private boolean doesGameHasPlays(Event event)
  {
    List GAME_HAS_PLAYS_STATISTICS = Arrays.asList(new Integer[]{2, 3, 4, 7});
    List FOOTBALL_HAS_PLAYS_STATISTICS = Arrays.asList(new Integer[]{1});
    return GAME_HAS_PLAYS_STATISTICS.contains(event.Status) && FOOTBALL_HAS_PLAYS_STATISTICS.contains(SportsApplication.getLeague().LeagueID);
  }

  /**
   * Videos need League_2 4 with Status 2 or 3, e.g. League_2 4 with Status 7 gets stats but no
   * videos tab.
   */
  private boolean shouldDisplayVideosTab(Event event)
  {
    if (event.League_2 != 4)
    {
      return false;
    }

    return event.Status == 2 || event.Status == 3;
  }


  /**
   * GameTab containing all pertinent tab data.
   */
  private static class GameTab
  {
    /**
     * Title and fragment are fixed at construction; the setters are the only way to change them
     * afterwards.
     */
    private String title;
    private Fragment fragment;

    GameTab(String title, Fragment fragment)
    {
      this.title = title;
      this.fragment = fragment;
    }

    /**
     * Gets the title associated with this tab.
     *
     * @return title of tab
     */
    public String getTitle()
    {
      return title;
    }

    /**
     * Associates a title with this tab.
     *
     * @param title of tab
     */
    public void setTitle(String title)
    {
      this.title = title;
    }

    /**
     * Gets the fragment associated with this tab.
     *
     * @return fragment to display
     */
    public Fragment getFragment()
    {
      return fragment;
    }

    /**
     * Associates a fragment to this tab.
     *
     * @param fragment to display
     */
    public void setFragment(Fragment fragment)
    {
      this.fragment = fragment;
    }
  }
}
