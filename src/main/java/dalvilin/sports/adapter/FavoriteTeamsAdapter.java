/*
 * Shows favorite teams as a sectioned list: a header row with the league's display name, then that
 * league's team rows. The constructor groups the incoming teams into the inherited items list, and
 * onCreateViewHolder and onBindViewHolder turn those entries into header or team rows. Tapping the
 * star on a team row deletes the team from the favorites in LocalStorage and removes its row, plus
 * the header if it was the league's last team. It then tells the favorite listener. Both listeners
 * are called without null checks, so they must be set before any row is clicked.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class FavoriteTeamsAdapter extends BaseHeaderFooterAdapter
{
    private BaseItemClickListener<Team> itemClickListener;
    private TeamsAdapter.TeamFavoriteClickListener favoriteClickListener;
    private LayoutInflater inflater;
    private LocalStorage localStorage;

    public FavoriteTeamsAdapter(Context context, List<Team> teams)
    {
        inflater = LayoutInflater.from(context);
        localStorage = LocalStorage.from(context);
        items = new ArrayList<>();

        // The grouped rows are built once here, and the teams list itself is not kept by the
        // adapter.
        populateItems(teams);
    }

    public void setItemClickListener(BaseItemClickListener<Team> itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public void setTeamFavoriteListener(TeamsAdapter.TeamFavoriteClickListener favoriteClickListener)
    {
        this.favoriteClickListener = favoriteClickListener;
    }

    /**
     * Splits the teams into runs of consecutive equal League values and makes one group per run,
     * so the input must be ordered by league to get one header per league. Example: leagues [2, 2,
     * 5] give a league-2 header, two teams, a league-5 header and one team. Leagues [2, 5, 2]
     * would give two separate league-2 groups.
     */
    private void populateItems(List<Team> items)
    {
        this.items.clear();

        // Because league starts at 0, leading teams whose League is 0 never trigger a change and
        // are still grouped under league 0.
        int league = 0;
        List<Team> leagueTeams = new ArrayList<>();

        for (Team team : items)
        {
            if (team.League != league)
            {
                if (leagueTeams.size() > 0)
                {
                    createGroup(leagueTeams, league);
                    leagueTeams.clear();
                }

                league = team.League;
            }

            leagueTeams.add(team);
        }

        // The loop flushes a run only when the next team's league differs, so the final run has to
        // be flushed here.
        if (leagueTeams.size() > 0)
        {
            createGroup(leagueTeams, league);
            leagueTeams.clear();
        }
    }

    /**
     * If the league id is not found among the stored leagues, neither the header nor any of that
     * league's teams is added, so those teams do not appear in the list.
     */
    private void createGroup(List<Team> items, int league)
    {
        League lg = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), league);
        if (lg != null)
        {
            // View type 1 is a section header, 0 a team row
            this.items.add(new Item(TYPE_HEADER, lg.DisplayName));
            {
                for (Team team : items)
                {
                    this.items.add(new Item(TYPE_CONTENT, team));
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        if (viewType == TYPE_HEADER)
        {
            view = inflater.inflate(R.layout.list_header_section, parent, false);
            return new ViewHolder(view);
        }
        else
        {
            view = inflater.inflate(R.layout.list_item_team, parent, false);
            return new TeamViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        if (isHeader(position))
        {
            // Header entries hold the league display name String added in createGroup, while team
            // entries hold a Team.
            String league = (String)getItem(position).getContent();
            TextView tvHeadline = (TextView) holder.itemView.findViewById(R.id.headerTextView);
            tvHeadline.setText(league);
        }
        else
        {
            TeamViewHolder teamHolder = (TeamViewHolder) holder;
            teamHolder.bindItem(getItem(position));

            teamHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read at click time because earlier removals shift rows after
                    // binding. A row being removed has no position.
                    int position = holder.getAdapterPosition();
                    if (position < 0)
                    {
                        return;
                    }
                    Team team = (Team)getItem(position).getContent();
                    itemClickListener.onItemClicked(team);
                }
            });

            teamHolder.ivFavoriteTeam.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    int position = holder.getAdapterPosition();
                    if (position < 0)
                    {
                        return;
                    }
                    int teamID = ((Team)getItem(position).getContent()).TeamID;

                    // Remove team from favorites
                    ArrayList<TeamFavorite> favorites =  (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();
                    // Favorites are scanned from the end, and only the first match found is
                    // removed before the shortened list is saved back.
                    if (favorites != null)
                    {
                        for (int i = favorites.size() - 1; i >= 0; --i)
                        {
                            TeamFavorite favorite = favorites.get(i);

                            if (favorite.getTeamID() == teamID)
                            {
                                favorites.remove(favorite);
                                localStorage.setTeamFavorites(favorites);
                                break;
                            }
                        }
                    }

                    // The position is read again here because removeItemAt may also drop the row's
                    // header, and it needs the row's current index.
                    removeItemAt(holder.getAdapterPosition());

                    favoriteClickListener.onTeamFavoriteClick(false, teamID);
                }
            });
        }
    }

    /**
     * Removes the team row at position, and also its header when it is the only team of its
     * league: a header sits just before it and either the list ends or another header follows.
     * Example: for rows [H, A, H, B, C], removing A at 1 finds headers at 0 and 2, so index 0 is
     * removed twice and range (0, 2) is notified, leaving [H, B, C]. Removing B at 3 finds team C
     * at 4, so only index 3 goes.
     */
    private void removeItemAt(int position)
    {
        boolean hasHeader = false;
        int header = position - 1;
        if (header >= 0 && getItemViewType(header) == TYPE_HEADER)
        {
            hasHeader = true;
        }
        else
        {
            // A team row just before this one means the league keeps other teams, so its header
            // stays.
            header = -1;
        }

        boolean hasFooterOrNoItems = false;
        int footer = position + 1;
        if (footer >= getItemCount() || getItemViewType(footer) == TYPE_HEADER)
        {
            hasFooterOrNoItems = true;
        }

        if (hasFooterOrNoItems && hasHeader)
        {
            // Delete header.  There will be no items after
            items.remove(header);
            // The same index is removed twice because the first removal shifts the team row down
            // into the header's slot.
            items.remove(header);

            // Delete both header and the item after it
            notifyItemRangeRemoved(header, 2);
        }
        else
        {
            // Delete item.  Leave header
            items.remove(position);

            notifyItemRemoved(position);
        }
    }

    private static class TeamViewHolder extends ViewHolder
    {
        private TextView tvTeamName;
        private NotificationCountView countView;
        private ImageView ivTeamLogo, ivFavoriteTeam;
        private LocalStorage localStorage;

        TeamViewHolder(View itemView)
        {
            super(itemView);

            localStorage = LocalStorage.from(itemView.getContext());

            tvTeamName = (TextView) itemView.findViewById(R.id.tvTeamName);
            ivTeamLogo = (ImageView) itemView.findViewById(R.id.ivTeamLogo);
            countView = (NotificationCountView) itemView.findViewById(R.id.countView);
            ivFavoriteTeam = (ImageView) itemView.findViewById(R.id.ivFavoriteTeam);
        }

        /**
         * Team rows in league 1 always show the alternate image. Other leagues follow the stored
         * team-logo setting, using the dark- or light-theme logo, or the jersey image when logos
         * are off.
         */
        void bindItem(Item item)
        {
            Team team = (Team)item.getContent();

            // Set team name
            tvTeamName.setText(team.TeamName);

            String imageURL;
            if (team.League == 1)
            {
                // Display alternate Team logo
                imageURL = Functions.getTeamAltImageURL(itemView.getContext(), team.TeamID);
            }
            else
            {
                // Display Team logo or jersey based on setting
                imageURL = localStorage.isUseTeamLogos() ? Functions.getTeamLogoUrlForTheme(itemView.getContext(), team.TeamID, SportsUIUtils.isMaterialDarkTheme(itemView.getContext())) : Functions.getTeamJerseyURL(itemView.getContext(), team.TeamID);
            }
            SportsUIUtils.displayImage(ivTeamLogo, imageURL);

            // Every row in this list is a favorite, so the star is always shown tinted orange and
            // the count view is hidden.
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_white_36dp);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.getContext(), R.color.orange));
            ivFavoriteTeam.setImageDrawable(drawable);

            countView.setVisibility(View.INVISIBLE);
        }
    }
}
