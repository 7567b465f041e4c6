/*
 * Lists teams in a plain, unsectioned RecyclerView and reports a tapped team to an optional click
 * listener. The adapter holds the list it is given rather than a copy, so changes made to that
 * list only show after the usual notify calls. Each row shows the team name and either its logo or
 * its jersey image, depending on a stored setting.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FindPlayersByTeamsAdapter extends RecyclerView.Adapter<FindPlayersByTeamsAdapter.TeamViewHolder>
{
    private final List<Team> teams;
    private BaseItemClickListener<Team> itemClickListener;

    public FindPlayersByTeamsAdapter(List<Team> teams)
    {
        this.teams = teams;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_find_players_by_teams, parent, false));
    }

    @Override
    public void onBindViewHolder(final TeamViewHolder holder, int position)
    {
        holder.bindItem(teams.get(position));

        holder.itemView.setOnClickListener(view ->
        {
            // The position is read at click time, since rows can move after binding. A click is
            // ignored when no listener is set or the row has no adapter position.
            int adapterPosition = holder.getAdapterPosition();
            if (FindPlayersByTeamsAdapter.this.itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
            {
                FindPlayersByTeamsAdapter.this.itemClickListener.onItemClicked(teams.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return teams.size();
    }

    public void setOnItemClickListener(BaseItemClickListener<Team> itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView tvTeamName;
        private final ImageView ivTeamLogo;

        TeamViewHolder(View itemView)
        {
            super(itemView);

            tvTeamName = (TextView) itemView.findViewById(R.id.tvTeamName);
            ivTeamLogo = (ImageView) itemView.findViewById(R.id.ivTeamLogo);
        }

        /**
         * The logo-or-jersey setting is read from LocalStorage on every bind, so a changed setting
         * shows once rows are rebound. The logo URL also depends on whether the dark theme is
         * active.
         */
        void bindItem(Team team)
        {
            // Set team name
            tvTeamName.setText(team.TeamName);

            // Use Team logos option
            String imageURL = LocalStorage.from(itemView.getContext()).isUseTeamLogos() ? Functions.getTeamLogoUrlForTheme(itemView.getContext(), team.TeamID, SportsUIUtils.isMaterialDarkTheme(itemView.getContext())) : Functions.getTeamJerseyURL(itemView.getContext(), team.TeamID);

            UIUtils.displayImage(ivTeamLogo, imageURL);
        }
    }
}
