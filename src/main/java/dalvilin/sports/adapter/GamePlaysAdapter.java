/*
 * Turns a list of game plays into rows for a header/footer list adapter, with one row per play
 * and, in every mode but Shootout, a period header row before each period's plays. The constructor
 * fills the inherited items list once, tagging each entry TYPE_HEADER (a period string) or
 * TYPE_CONTENT (a GameDrivesPlays). onCreateViewHolder then picks a holder class from that type
 * plus the fixed view mode, and onBindViewHolder casts to the same class. Team logos or jerseys
 * are loaded through the stored user preference and the current theme.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class GamePlaysAdapter extends BaseHeaderFooterAdapter
{
    /**
     * Fixed at construction, so every content row in one adapter uses the same holder class, and
     * the Penalties hiding in onBindViewHolder applies to all rows alike.
     */
    private final ViewMode viewMode;
    private final Game game;

    public GamePlaysAdapter(List<GameDrivesPlays> plays, Game game)
    {
        // Two-argument form defaults to the scoring-play layout.
        this(plays, game, ViewMode.ScoringPlay);
    }

    public GamePlaysAdapter(List<GameDrivesPlays> plays, Game game, ViewMode viewMode)
    {
        this.game = game;
        this.viewMode = viewMode;

        // Each entry's type decides the view type of its position, so the order built here is the
        // order shown.
        items = new ArrayList<>();

        if (viewMode != ViewMode.Shootout)
        {
            // Distinct periods in order of first appearance; contains scans the list, so repeated
            // periods are added once.
            List<String> periods = new ArrayList<>();

            for (GameDrivesPlays play : plays)
            {
                if (!periods.contains(play.Period))
                {
                    periods.add(play.Period);
                }
            }

            // Example: plays with periods "1", "1", "2", "OT" give header "1", two plays, header
            // "2", one play, header "OT", one play.
            for (String period : periods)
            {
                // view type 1: period header
                items.add(new Item(TYPE_HEADER, period));

                // Plays of one period keep their input order even when periods are interleaved in
                // the input.
                List<GameDrivesPlays> periodPlays = filterPlaysByPeriod(plays, period);

                for (GameDrivesPlays play : periodPlays)
                {
                    items.add(new Item(TYPE_CONTENT, play));
                }
            }
        }
        else
        {
            // Shootout rows are flat, with no headers, in input order.
            for (GameDrivesPlays play : plays)
            {
                items.add(new Item(TYPE_CONTENT, play));
            }
        }
    }

    /**
     * Scans the whole list on each call, so the constructor's work grows with periods times plays.
     */
    private List<GameDrivesPlays> filterPlaysByPeriod(List<GameDrivesPlays> plays, String period)
    {
        List<GameDrivesPlays> filteredPlays = new ArrayList<>();

        for (GameDrivesPlays play : plays)
        {
            if (play.Period.equals(period))
            {
                filteredPlays.add(play);
            }
        }

        return filteredPlays;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        if (viewType == TYPE_HEADER)
        {
            // All modes share one header layout; Penalties only hides its team columns during
            // binding.
            v = inflater.inflate(R.layout.list_header_game_play_scoring, parent, false);
            return new HeaderViewHolder(v);
        }
        else
        {
            if (viewMode == ViewMode.Shootout)
            {
                v = inflater.inflate(R.layout.list_item_game_play_shootout, parent, false);
                return new ShootoutViewHolder(v);
            }
            else
            {
                v = inflater.inflate(R.layout.list_item_game_play_scoring, parent, false);
                return new ScoringViewHolder(v);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // The view type here comes from the Item tagged in the constructor, matching the holder
        // built for that type, so the casts below line up.
        if (getItemViewType(position) == TYPE_HEADER)
        {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            headerViewHolder.bindItem(getItem(position), game);

            if (viewMode == ViewMode.Penalties)
            {
                // Views are hidden but never shown again here; this holds only because the mode
                // never changes within one adapter.
                headerViewHolder.tvAwayTeam.setVisibility(View.GONE);
                headerViewHolder.tvHomeTeam.setVisibility(View.GONE);
            }
        }
        else
        {
            if (viewMode == ViewMode.Shootout)
            {
                ((ShootoutViewHolder)holder).bindItem(getItem(position), game);
            }
            else
            {
                ScoringViewHolder scoringViewHolder = (ScoringViewHolder)holder;
                scoringViewHolder.bindItem(getItem(position), game);

                if (viewMode == ViewMode.Penalties)
                {
                    scoringViewHolder.tvAwayScore.setVisibility(View.GONE);
                    scoringViewHolder.tvHomeScore.setVisibility(View.GONE);
                }
            }
        }
    }

    private static class HeaderViewHolder extends ViewHolder
    {
        private TextView tvPeriod;
        private TextView tvAwayTeam;
        private TextView tvHomeTeam;

        private HeaderViewHolder(View itemView)
        {
            super(itemView);
            tvPeriod = (TextView)itemView.findViewById(R.id.tvPeriod);
            tvAwayTeam = (TextView)itemView.findViewById(R.id.tvAwayTeam);
            tvHomeTeam = (TextView)itemView.findViewById(R.id.tvHomeTeam);
        }

        /**
         * Header content is the period string stored by the constructor.
         */
        private void bindItem(Item item, Game game)
        {
            String content = (String)item.getContent();

            // Example: "OT" shows as is, "2" becomes "2 Per" for leagues 5 or 6 and "2 Qtr" for
            // any other league.
            if (content.contains("OT"))
            {
                tvPeriod.setText(content);
            }
            else
            {
                // leagues 5 and 6 play periods instead of quarters
                if (game.League_2 == 5 || game.League_2 == 6)
                {
                    tvPeriod.setText(content + " Per");
                }
                else
                {
                    tvPeriod.setText(content + " Qtr");
                }
            }

            // Team abbreviations label the away and home score columns of the rows below.
            tvAwayTeam.setText(game.AwayTeamAbbrev);
            tvHomeTeam.setText(game.HomeTeamAbbrev);
        }
    }

    private static class ScoringViewHolder extends ViewHolder
    {
        private final TextView tvPlayTime;
        private final ImageView ivTeamLogo;
        private final TextView tvAwayScore;
        private final TextView tvHomeScore;
        private final TextView tvPlayDetails;

        private ScoringViewHolder(View itemView)
        {
            super(itemView);

            tvPlayTime = (TextView)itemView.findViewById(R.id.tvPlayTime);
            ivTeamLogo = (ImageView)itemView.findViewById(R.id.ivTeamLogo);
            tvAwayScore = (TextView)itemView.findViewById(R.id.tvAwayScore);
            tvHomeScore = (TextView)itemView.findViewById(R.id.tvHomeScore);
            tvPlayDetails = (TextView)itemView.findViewById(R.id.tvPlayDetails);
        }

        private void bindItem(Item item, Game game)
        {
            GameDrivesPlays content = (GameDrivesPlays)item.getContent();

            // Scores are written as plain numbers, away first, from the play's running totals.
            tvPlayTime.setText(content.getPlayTime());
            tvAwayScore.setText(String.valueOf(content.AwayScore));
            tvHomeScore.setText(String.valueOf(content.HomeScore));
            tvPlayDetails.setText(content.PlayDetails);

            Context context = itemView.getContext();
            LocalStorage localStorage = LocalStorage.from(context);

            // Stays -1 when the play is neither home nor away, which skips both the recoloring and
            // the image load.
            int teamId = -1;

            // Only the acting team's score gets a color. Blue marks a scoring play, and the other
            // score column is set to the primary color.
            if (content.isHomePlay())
            {
                teamId = game.HomeTeamID;
                // Both columns get a color on each bind because holders are recycled; a reused row
                // could otherwise keep an earlier blue score.
                tvAwayScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor));

                if (content.ScoringPlay)
                {
                    tvHomeScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor));
                }
                else
                {
                    tvHomeScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor));
                }
            }
            else if (content.isAwayPlay())
            {
                teamId = game.AwayTeamID;
                tvHomeScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor));

                if (content.ScoringPlay)
                {
                    tvAwayScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor));
                }
                else
                {
                    tvAwayScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor));
                }
            }

            if (teamId != -1)
            {
                String url;

                // The preference picks a logo URL, which also varies with the dark theme, or a
                // jersey URL for the same team id.
                if (localStorage.isUseTeamLogos())
                {
                    url = Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context));
                }
                else
                {
                    url = Functions.getTeamJerseyURL(context, teamId);
                }

                SportsUIUtils.displayImage(ivTeamLogo, url);
            }
        }
    }

    private static class ShootoutViewHolder extends ViewHolder
    {
        private ImageView ivTeamLogo;
        private TextView tvPlayDetails;
        private ImageView ivShootoutIcon;

        private ShootoutViewHolder(View itemView)
        {
            super(itemView);

            ivTeamLogo = (ImageView)itemView.findViewById(R.id.ivTeamLogo);
            tvPlayDetails = (TextView)itemView.findViewById(R.id.tvPlayDetails);
            ivShootoutIcon = (ImageView)itemView.findViewById(R.id.ivShootoutIcon);
        }

        private void bindItem(Item item, Game game)
        {
            GameDrivesPlays content = (GameDrivesPlays)item.getContent();
            Context context = itemView.getContext();
            LocalStorage localStorage = LocalStorage.from(context);

            int teamId = -1;

            // Same team resolution as the scoring rows, but with no score columns to color.
            if (content.isHomePlay())
            {
                teamId = game.HomeTeamID;
            }
            else if (content.isAwayPlay())
            {
                teamId = game.AwayTeamID;
            }

            if (teamId != -1)
            {
                String url;

                if (localStorage.isUseTeamLogos())
                {
                    url = Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context));
                }
                else
                {
                    url = Functions.getTeamJerseyURL(context, teamId);
                }

                SportsUIUtils.displayImage(ivTeamLogo, url);
            }

            tvPlayDetails.setText(content.PlayDetails);

            // A scoring attempt shows a green check, a miss a red cross; both branches set image
            // and tint so recycled rows are fully reset.
            if (content.ScoringPlay)
            {
                ivShootoutIcon.setImageResource(R.drawable.ic_check_white_48dp);
                ivShootoutIcon.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor));
            }
            else
            {
                ivShootoutIcon.setImageResource(R.drawable.ic_close_white_48dp);
                ivShootoutIcon.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.redTextColor));
            }
        }
    }

    /**
     * ScoringPlay and Penalties both group by period; Shootout alone uses its own flat row layout.
     */
    public enum ViewMode
    {
        ScoringPlay,
        Shootout,
        Penalties
    }
}
