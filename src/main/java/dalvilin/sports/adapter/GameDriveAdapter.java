package dalvilin.sports.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

/**
 * Flattens drives into one list of header items (holding a GameDrive) and play items (holding a
 * GameDrivesPlays). View types 1 and 0 are the plain header and play; 3 and 4 replace them when
 * scoring plays are shown for sport ID 2, whose headers hold their period's first scoring play.
 */
public class GameDriveAdapter extends BaseHeaderFooterAdapter
{
  /**
   * Must stay distinct from the literal types 0 and 1 used for the plain rows.
   */
  private static final int VIEW_TYPE_HEADER_FOOTBALL_SCORING = 3;
  private static final int VIEW_TYPE_CONTENT_FOOTBALL_SCORING = 4;

  private final LayoutInflater inflater;
  private final Game game;

  /**
   * Creates {@link GameDriveAdapter} with items and {@link LayoutInflater} based on {@link Context}.
   *
   * @param context of app
   * @param game    to get the data
   */
  public GameDriveAdapter(Context context, Game game)
  {
    inflater = LayoutInflater.from(context);
    this.game = game;
    items = new ArrayList<>();
  }

  /**
   * Gets the ordinal of a {@link Integer}.
   *
   * @param num to be converted to ordinal
   * @return string representing the ordinal of the {@link Integer}
   */
  private static String getOrdinal(int num)
  {
    // Down 0 gives an empty string, and anything above 3 gets "th", e.g. 4 gives "4th".
    switch (num)
    {
      case 0:
        return "";
      case 1:
        return "1st";
      case 2:
        return "2nd";
      case 3:
        return "3rd";
      default:
        return num + "th";
    }
  }

  /**
   * Updates all {@link GameDrive} and {@link GameDrivesPlays} to be displayed in the list.
   *
   * @param drivesList       to be displayed
   * @param showScoringOnly  only scoring plays
   * @param sortOrderAsc     keep ascending order; reversed otherwise
   */
  public void updateWith(List<GameDrive> drivesList, final boolean showScoringOnly, final boolean sortOrderAsc)
  {
    // Items are cleared even when drivesList is null, and notifyDataSetChanged runs in both cases.
    items.clear();

    int headerType       = TYPE_HEADER;
    int playViewType     = TYPE_CONTENT;
    if (League.sportIDFromID(this.game.League_2) == League.SPORT_FOOTBALL && showScoringOnly)
    {
      headerType = VIEW_TYPE_HEADER_FOOTBALL_SCORING;
      playViewType = VIEW_TYPE_CONTENT_FOOTBALL_SCORING;
    }

    if (drivesList != null)
    {
      if (showScoringOnly)
      {
        if (League.sportIDFromID(this.game.League_2) == League.SPORT_FOOTBALL)
        {
          // The period is tracked across drives, so a header is added at each change of period,
          // not for each drive. The header holds the first scoring play in that period, and later
          // drives in the same period share it.
          String period = "";
          for (GameDrive drive : drivesList)
          {
            ArrayList<GameDrivesPlays> scoringPlays = drive.findScoringPlays();
            if (scoringPlays.size() > 0)
            {
              for (GameDrivesPlays play : scoringPlays)
              {
                // play.Period may be null here, so it is compared null-safely.
                if (!Objects.equals(play.Period, period))
                {
                  period = play.Period;
                  items.add(new BaseHeaderFooterAdapter.Item(headerType, play));
                }

                items.add(new BaseHeaderFooterAdapter.Item(playViewType, play));
              }
            }
          }
        }
        else
        {
          // Here one header is added per drive that has at least one scoring play. Drives without
          // one add nothing.
          for (GameDrive drive : drivesList)
          {
            ArrayList<GameDrivesPlays> scoringPlays = drive.findScoringPlays();
            if (scoringPlays.size() > 0)
            {
              items.add(new BaseHeaderFooterAdapter.Item(headerType, drive));

              for (GameDrivesPlays play : scoringPlays)
              {
                items.add(new BaseHeaderFooterAdapter.Item(playViewType, play));
              }
            }
          }
        }

      }
      else
      {
        // Every drive gets a header, even one with no plays. drive.Plays must not be null.
        for (GameDrive drive : drivesList)
        {
          items.add(new BaseHeaderFooterAdapter.Item(headerType, drive));

          for (GameDrivesPlays play : drive.Plays)
          {
            items.add(new BaseHeaderFooterAdapter.Item(playViewType, play));
          }
        }
      }

      if (!sortOrderAsc)
      {
        // The whole flattened list is reversed, then each header is moved back before its plays,
        // e.g. [H1, P1, P2, H2, P3] becomes [H2, P3, H1, P2, P1].
        Collections.reverse(items);
        int groupStart = 0;
        for (int i = 0; i < items.size(); i++)
        {
          if (getItemViewType(i) == headerType)
          {
            items.add(groupStart, items.remove(i));
            groupStart = i + 1;
          }
        }
      }
    }

    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Types 1, 3 and 0 are matched explicitly. Any other type gets the football play layout.
    if (viewType == TYPE_HEADER)
    {
      View view = inflater.inflate(R.layout.list_header_drives, parent, false);
      return new HeaderViewHolder(view);
    }
    else if (viewType == VIEW_TYPE_HEADER_FOOTBALL_SCORING)
    {
      View view = inflater.inflate(R.layout.list_header_drives_football, parent, false);
      return new HeaderFootballViewHolder(view);
    }
    else if (viewType == TYPE_CONTENT)
    {
      View view = inflater.inflate(R.layout.list_item_drivesplay, parent, false);
      return new PlayViewHolder(view);
    }
    else
    {
      View view = inflater.inflate(R.layout.list_item_drivesplay_football, parent, false);
      return new PlayFootballViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position)
  {
    // A view type other than 0, 1, 3 or 4 binds nothing.
    if (getItemViewType(position) == TYPE_HEADER)
    {
      ((HeaderViewHolder) holder).bindItem(getItem(position), this.game);
    }
    else if (getItemViewType(position) == VIEW_TYPE_HEADER_FOOTBALL_SCORING)
    {
      ((HeaderFootballViewHolder) holder).bindItem(getItem(position), this.game);
    }
    else if (getItemViewType(position) == TYPE_CONTENT)
    {
      ((PlayViewHolder) holder).bindItem(getItem(position), this.game);
    }
    else if (getItemViewType(position) == VIEW_TYPE_CONTENT_FOOTBALL_SCORING)
    {
      ((PlayFootballViewHolder) holder).bindItem(getItem(position), this.game);
    }
  }

  /**
   * Finds position in array based on where the header is located in the list.
   *
   * @param headerIndex to be found
   * @return position in {@link List} that contains the {@link BaseHeaderFooterAdapter.Item}
   */
  public int findPositionByHeaderIndex(int headerIndex)
  {
    // Returns the position of the header with 0-based index headerIndex, e.g. in [H, P, P, H, P]
    // index 1 gives 3. Returns -1 when there are fewer headers.
    int currentHeaderIndex = -1;
    for (int i = 0; i < getItemCount(); i++)
    {
      if (isHeader(i))
      {
        currentHeaderIndex++;
      }

      if (currentHeaderIndex == headerIndex)
      {
        return i;
      }
    }

    return -1;
  }

  /**
   * Finds index of the header that holds the {@link GameDrive} or {@link GameDrivesPlays}.
   *
   * @param position of {@link BaseHeaderFooterAdapter.Item} in items array
   * @return index of header in the {@link List}
   */
  public int findHeaderIndexByPosition(int position)
  {
    // Counts the headers at or before position, minus one, e.g. in [H, P, P, H, P] position 2
    // gives 0 and position 4 gives 1. It gives -1 when no header comes first.
    int currentHeaderIndex = -1;
    for (int i = 0; i <= position; i++)
    {
      if (isHeader(i))
      {
        currentHeaderIndex++;
      }
    }

    return currentHeaderIndex;
  }

  /**
   * Header view holder for football scoring plays.
   */
  private static class HeaderFootballViewHolder extends BaseHeaderFooterAdapter.ViewHolder
  {
    private final TextView tvPeriod;
    private final TextView tvAwayTeam;
    private final TextView tvHomeTeam;

    HeaderFootballViewHolder(View itemView)
    {
      super(itemView);

      tvPeriod = itemView.findViewById(R.id.tv_period);
      tvAwayTeam = itemView.findViewById(R.id.tv_away_team);
      tvHomeTeam = itemView.findViewById(R.id.tv_home_team);
    }

    void bindItem(Item item, Game game)
    {
      GameDrivesPlays play = (GameDrivesPlays) item.getContent();

      tvAwayTeam.setText(game.AwayTeamAbbrev);
      tvHomeTeam.setText(game.HomeTeamAbbrev);
      // The quarter comes from the first scoring play under this period's header.
      tvPeriod.setText(String.format(
                   "%s Qtr",
                   play.Period));
    }
  }

  /**
   * Header view holder for drives, used unless football scoring plays are shown.
   */
  private static class HeaderViewHolder extends BaseHeaderFooterAdapter.ViewHolder
  {
    private final LocalStorage localStorage;
    private final Context context;

    private final TextView tvHeader;
    private final TextView tvPeriod;
    private final ImageView imHeader;


    HeaderViewHolder(View itemView)
    {
      super(itemView);

      context = itemView.getContext();
      localStorage = LocalStorage.from(context);
      imHeader = itemView.findViewById(R.id.header_image);
      tvHeader = itemView.findViewById(R.id.header_text);
      tvPeriod = itemView.findViewById(R.id.down_text);
    }

    void bindItem(Item item, Game game)
    {

      final GameDrive drive = (GameDrive) item.getContent();

      int teamID = -1;
      if (drive.AwayHome != null)
      {
        // "A" selects the away team, and any other non-null value selects home. teamID stays -1
        // when AwayHome is null.
        teamID = drive.AwayHome.compareTo("A") == 0  ?  game.AwayTeamID : game.HomeTeamID;
      }

      // The logo is used when the setting is on. Otherwise a jersey is shown only for leagues that
      // are not NCAA. With neither, the image is not set and keeps what the recycled view showed
      // before.
      if (localStorage.isUseTeamLogos() || (!League.isNCAALeague(game.League_2)))
      {
        String url;
        if (localStorage.isUseTeamLogos())
        {
          url = Functions.getTeamLogoUrlForTheme(
                  context,
                  teamID,
                  SportsUIUtils.isMaterialDarkTheme(context));
        }
        else
        {
          url = Functions.getTeamJerseyURL(context, teamID);
        }

        SportsUIUtils.displayImage(imHeader, url);
      }


      // Sport ID 1 hides the team name and shows only the drive's period.
      if (League.sportIDFromID(game.League_2) == League.SPORT_BASEBALL)
      {
        tvHeader.setVisibility(View.GONE);
        tvPeriod.setText(drive.Period);
      }
      else
      {
        if (drive.AwayHome != null)
        {
          tvHeader.setText(drive.AwayHome.compareTo("A") == 0 ?
                                   game.AwayTeamName : game.HomeTeamName);
        }
        else
        {
          tvHeader.setText("");
        }

        tvPeriod.setText(drive.toString());
      }
    }
  }

  /**
   * Play view holder for football scoring plays.
   */
  private static class PlayFootballViewHolder extends BaseHeaderFooterAdapter.ViewHolder
  {
    private final LocalStorage localStorage;
    private final Context context;
    private final TextView tvTime;
    private final ImageView ivTeam;
    private final TextView tvDesc;
    private final TextView tvHomeTeamScore;
    private final TextView tvAwayTeamScore;
    private final int primaryTextColor;

    PlayFootballViewHolder(View itemView)
    {
      super(itemView);

      context = itemView.getContext();
      localStorage = LocalStorage.from(context);
      tvTime = itemView.findViewById(R.id.tv_time);
      ivTeam = itemView.findViewById(R.id.iv_team);
      tvAwayTeamScore = itemView.findViewById(R.id.tv_away_team_score);
      tvHomeTeamScore = itemView.findViewById(R.id.tv_home_team_score);
      tvDesc = itemView.findViewById(R.id.tv_desc);

      TypedValue typedValue = new TypedValue();
      Resources.Theme theme = this.context.getTheme();
      theme.resolveAttribute(R.attr.primaryTextColor, typedValue, true);
      // Stores the resource ID of the resolved attribute for ContextCompat.getColor, so the
      // attribute must point at a color resource.
      primaryTextColor = typedValue.resourceId;
    }

    void bindItem(Item item, Game game)
    {
      GameDrivesPlays play = (GameDrivesPlays) item.getContent();

      tvDesc.setText(play.PlayDetails);

      if (play.Period != null)
      {
        tvTime.setText(play.getPlayTime());
      }
      else
      {
        tvTime.setText(null);
      }

      // The scoring side's score is blue and the other uses the theme's text color. When AwayHome
      // is null, the colors from the previous bind stay.
      int teamID = -1;
      if (play.AwayHome != null)
      {
        if (play.AwayHome.compareTo("A") == 0)
        {
          teamID = game.AwayTeamID;
          tvAwayTeamScore.setTextColor(ContextCompat.getColor(this.context, R.color.blue));
          tvHomeTeamScore.setTextColor(ContextCompat.getColor(this.context, primaryTextColor));
        }
        else
        {
          teamID = game.HomeTeamID;
          tvHomeTeamScore.setTextColor(ContextCompat.getColor(this.context, R.color.blue));
          tvAwayTeamScore.setTextColor(ContextCompat.getColor(this.context, primaryTextColor));
        }
      }

      if (localStorage.isUseTeamLogos() || (!League.isNCAALeague(game.League_2)))
      {
        String url;
        if (localStorage.isUseTeamLogos())
        {
          url = Functions.getTeamLogoUrlForTheme(
                  context,
                  teamID,
                  SportsUIUtils.isMaterialDarkTheme(context));
        }
        else
        {
          url = Functions.getTeamJerseyURL(context, teamID);
        }

        SportsUIUtils.displayImage(ivTeam, url);
      }

      tvAwayTeamScore.setText(String.valueOf(play.AwayScore));
      tvHomeTeamScore.setText(String.valueOf(play.HomeScore));
    }
  }

  /**
   * Play view holder, used unless football scoring plays are shown.
   */
  private static class PlayViewHolder extends BaseHeaderFooterAdapter.ViewHolder
  {
    private final TextView tvDetails;
    private final TextView tvTime;
    private final TextView tvDown;
    private final TextView tvSpot;
    private final TextView tvScore;
    private final View viewSpotDown;

    PlayViewHolder(View itemView)
    {
      super(itemView);

      tvDetails = itemView.findViewById(R.id.details_text);
      tvTime = itemView.findViewById(R.id.time_text);
      tvDown = itemView.findViewById(R.id.down_text);
      tvSpot = itemView.findViewById(R.id.spot_text);
      viewSpotDown = itemView.findViewById(R.id.time_spot_down_view);
      tvScore = itemView.findViewById(R.id.score_text);
    }

    void bindItem(Item item, Game game)
    {

      GameDrivesPlays play = (GameDrivesPlays) item.getContent();

      tvDetails.setText(play.PlayDetails);

      if (play.Period != null)
      {
        tvTime.setText(play.getPlayTime());
      }
      else
      {
        tvTime.setText(null);
      }


      // Down 0 hides the down text. Down 3 with YardsToGo 7 shows "3rd & 7".
      if (play.Down != 0)
      {
        tvDown.setText(String.format(
                Locale.getDefault(),
                "%s & %d",
                getOrdinal(play.Down),
                play.YardsToGo));

        tvDown.setVisibility(View.VISIBLE);
      }
      else
      {
        tvDown.setVisibility(View.GONE);
      }

      if (play.BallSpotField != null)
      {
        // "A" means the ball is on the away side, e.g. yard 35 shows the away abbreviation
        // followed by " 35". Any other value uses the home abbreviation.
        if (play.BallSpotField.compareTo("A") == 0)
        {
          tvSpot.setText(String.format(
                       Locale.getDefault(),
                       "%s %d",
                       game.AwayTeamAbbrev,
                       play.BallSpotYard));
        }
        else
        {
          tvSpot.setText(String.format(
                       Locale.getDefault(),
                       "%s %d",
                       game.HomeTeamAbbrev,
                       play.BallSpotYard));
        }

        tvSpot.setVisibility(View.VISIBLE);
      }
      else
      {
        tvSpot.setVisibility(View.GONE);
      }

      // Sport ID 1 hides the whole time, spot and down container.
      if (League.sportIDFromID(game.League_2) == League.SPORT_BASEBALL)
      {
        viewSpotDown.setVisibility(View.GONE);
      }
      else
      {
        viewSpotDown.setVisibility(View.VISIBLE);
      }

      if (play.ScoringPlay)
      {
        // E.g. 14 to 7 shows the away abbreviation, " 14, ", the home abbreviation, then " 7".
        tvScore.setText(String.format(
                     Locale.getDefault(),
                     "%s %d, %s %d",
                     game.AwayTeamAbbrev,
                     play.AwayScore,
                     game.HomeTeamAbbrev,
                     play.HomeScore));

        tvScore.setVisibility(View.VISIBLE);
      }
      else
      {
        tvScore.setVisibility(View.GONE);
      }
    }
  }
}
