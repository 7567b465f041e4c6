/*
 * Shows a list of teams, each with its name, an image, a count of stored notifications and a
 * favorite star, and reports row taps and star taps to two separate listeners. Favorite state
 * lives in LocalStorage. bindItem reads it to draw each star, and the star's click handler toggles
 * the team in the stored favorites list, redraws that star at once, and then tells the favorite
 * listener whether the team was added. The teams list is kept by reference without copying, so
 * changes to it need a matching notify call.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

/**
 * Display a list of teams.
 */
public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.TeamViewHolder> {

    /**
     * Used to load and tint the star drawables in the star click handler.
     */
    private Context context;

    private LocalStorage localStorage;
    /**
     * Must be set before any star is tapped, since the handler calls it without a null check.
     */
    private TeamFavoriteClickListener favoriteClickListener;

    // list of teams being displayed
    private List<Team> teams;

    // listens for item clicks on the list
    private BaseItemClickListener<Team> itemClickListener;

    public interface TeamFavoriteClickListener {
        void onTeamFavoriteClick(boolean addedToFavorites, int teamId);
    }

    /**
     * TeamsAdapter constructor.
     *
     * @param teams list of teams to display
     */
    public TeamsAdapter(final Context context, final List<Team> teams) {
        this.context = context;
        this.localStorage = LocalStorage.from(context);
        this.teams = teams;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TeamViewHolder holder, int position) {

        // Binding reads storage each time, so a rebind always reflects the saved favorites.
        holder.bindItem(teams.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // send team data to listeners
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The position is read at tap time, so the team reported is the one in the row's
                // current place.
                itemClickListener.onItemClicked(teams.get(holder.getAdapterPosition()));
            }
        });

        holder.ivFavoriteTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The team id is also taken at tap time, for the same reason.
                final int teamId = teams.get(holder.getAdapterPosition()).TeamID;

                //check if team already favorite, if so, remove as favorite
                boolean itemRemoved = false;
                ArrayList<TeamFavorite> teamFavorites = (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();
                if(teamFavorites != null) {
                    // Scanning from the end removes only the last entry for this team, so if the
                    // same team is stored twice, an earlier entry remains.
                    for (int index = teamFavorites.size()-1; index >= 0; index--) {
                        final TeamFavorite teamFavorite = teamFavorites.get(index);
                        if (teamFavorite.getTeamID() == teamId) {
                            // The star is redrawn here directly because no notify call follows the
                            // change.
                            Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_border_white_36dp);
                            DrawableCompat.setTint(mDrawable, ContextCompat.getColor(context, R.color.gray));
                            holder.ivFavoriteTeam.setImageDrawable(mDrawable);

                            teamFavorites.remove(teamFavorite);
                            // The shortened list is saved before the listener fires.
                            localStorage.setTeamFavorites(teamFavorites);
                            itemRemoved = true;
                            break;
                        }
                    }
                }

                //if team not a favorite, make it favorite
                if (!itemRemoved) {
                    Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_white_36dp);
                    DrawableCompat.setTint(mDrawable, ContextCompat.getColor(context, R.color.orange));
                    holder.ivFavoriteTeam.setImageDrawable(mDrawable);

                    TeamFavorite teamFavorite = new TeamFavorite();
                    teamFavorite.setTeamID(teamId);

                    // When storage has no favorites list yet, a new one is started.
                    if(teamFavorites == null) {
                        teamFavorites = new ArrayList<>();
                    }
                    teamFavorites.add(teamFavorite);

                    localStorage.setTeamFavorites(teamFavorites);
                }
                // addedToFavorites is true when the team was just added and false when it was
                // removed.
                favoriteClickListener.onTeamFavoriteClick(!itemRemoved, teamId);
            }
        });
    }

    // return the number of teams total
    @Override
    public int getItemCount() {
        return teams.size();
    }

    // set the listener to fire when an item is clicked
    public void setItemClickListener(BaseItemClickListener<Team> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTeamFavoriteListener(TeamFavoriteClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTeamName;
        private ImageView ivTeamLogo;
        private NotificationCountView countView;
        private ImageView ivFavoriteTeam;

        private TeamViewHolder(View itemView) {
            super(itemView);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            ivTeamLogo = itemView.findViewById(R.id.ivTeamLogo);
            countView = itemView.findViewById(R.id.countView);
            ivFavoriteTeam = itemView.findViewById(R.id.ivFavoriteTeam);
        }

        private void bindItem(Team team) {
            // A null team blanks every field, so a recycled row shows nothing stale.
            if(team == null) {
                clearFields();
                return;
            }

            boolean teamFavorite = false;
            LocalStorage localStorage = LocalStorage.from(itemView.getContext());

            // set the text view value
            tvTeamName.setText(team.TeamName);

            // set the image
            final int leagueId = SportsApplication.getLeague().LeagueID;
            String teamImgPath;
            // League 1 always uses the alternate image; other leagues use the themed logo when the
            // logo setting is on, and the jersey image otherwise.
            if(leagueId == 1) {
                teamImgPath = Functions.getTeamAltImageURL(itemView.getContext(), team.TeamID);
            }
            else if (localStorage.isUseTeamLogos()) {
                teamImgPath = Functions.getTeamLogoUrlForTheme(itemView.getContext(), team.TeamID, SportsUIUtils.isMaterialDarkTheme(itemView.getContext()));
            }
            else {
                teamImgPath = Functions.getTeamJerseyURL(itemView.getContext(), team.TeamID);
            }
            SportsUIUtils.displayImage(ivTeamLogo, teamImgPath);

            // set the notification counter
            if (localStorage.getNotificationsTeams() != null) {
                // Notifications are stored per team id; the badge shows the size of that list and
                // is hidden when the list is missing or empty.
                final LinkedList<Integer> teamNotifications = (LinkedList<Integer>) localStorage.getNotificationsTeams().get(team.TeamID);
                if (teamNotifications != null && teamNotifications.size() > 0) {
                    countView.setVisibility(View.VISIBLE);
                    countView.setCount(teamNotifications.size());
                } else {
                    countView.setVisibility(View.INVISIBLE);
                }
            } else {
                countView.setVisibility(View.INVISIBLE);
            }

            //check if favorite team
            final ArrayList<TeamFavorite> teamFavorites = (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();
            if(teamFavorites != null){
                for(TeamFavorite teamFav : teamFavorites){
                    if(teamFav.getTeamID() == team.TeamID){
                        Drawable mDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_white_36dp);
                        DrawableCompat.setTint(mDrawable, ContextCompat.getColor(itemView.getContext(), R.color.orange));
                        ivFavoriteTeam.setImageDrawable(mDrawable);
                        teamFavorite = true;
                        break;
                    }
                }
            }

            // Non-favorites get the gray outline star, which replaces any orange star left on a
            // recycled row.
            if(!teamFavorite) {
                Drawable mDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_border_white_36dp);
                DrawableCompat.setTint(mDrawable, ContextCompat.getColor(itemView.getContext(), R.color.gray));
                ivFavoriteTeam.setImageDrawable(mDrawable);
            }
        }

        private void clearFields() {
            tvTeamName.setText("");
            ivTeamLogo.setImageDrawable(null);
            countView.setVisibility(View.INVISIBLE);
            ivFavoriteTeam.setImageDrawable(null);
        }
    }
}
