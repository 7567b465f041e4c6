/*
 * Shows a list of teams with one add-team row placed right after the first team, and reports taps
 * back through a TeamActionListener. updateWith stores the team list and rebuilds the flat items
 * list through createItems, which onCreateViewHolder and onBindViewHolder then read by view type.
 * deleteTeam and updateTeam edit the stored list in place by TeamID and then rerun updateWith, so
 * the rows always mirror the list. setActionListener must be called before any row can be tapped,
 * because every click handler calls the listener without a null check.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class CustomFancyTeamsAdapter extends BaseHeaderFooterAdapter {

    /**
     * View types stored in each Item; onCreateViewHolder draws any type other than
     * VIEW_TYPE_ADD_CUSTOM_TEAM as a team row.
     */
    private static final int VIEW_TYPE_ADD_CUSTOM_TEAM = 1;
    private static final int VIEW_TYPE_TEAM = 2;

    private TeamActionListener actionListener;
    /**
     * Holds the caller's list itself, not a copy, so deleteTeam and updateTeam also change the
     * list the caller passed to updateWith.
     */
    private List<Team> teams;

    public CustomFancyTeamsAdapter() {
        this.items = new ArrayList<>();
        this.teams = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ADD_CUSTOM_TEAM) {
            return new AddTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_custom_team, parent, false));
        }

        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_custom_fancy_team, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ADD_CUSTOM_TEAM) {
            final AddTeamViewHolder h = (AddTeamViewHolder) holder;

            // With zero or one team the button shows, and from two teams on it is hidden; the
            // click listener is only attached while the button shows.
            if (teams.size() > 1) {
                //if we have multiple teams, we don't show the add button
                h.btnAddTeam.setVisibility(View.GONE);
            } else {
                //if we have only one team, show an option to add more
                h.btnAddTeam.setVisibility(View.VISIBLE);
                h.btnAddTeam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onAddCustomTeam();
                    }
                });
            }
        } else {
            TeamViewHolder h = (TeamViewHolder) holder;
            // The team is read from the holder's current adapter position, and createItems puts a
            // Team in every team row.
            final Team team = (Team) items.get(holder.getAdapterPosition()).getContent();
            h.bindItem(team);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because rows can move after binding;
                    // NO_POSITION means the row is being removed or laid out again, so the tap is
                    // dropped.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Team clickedTeam = (Team) items.get(holder.getAdapterPosition()).getContent();
                        actionListener.onTeamClicked(clickedTeam);
                    }
                }
            });

            h.ivEditIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        TeamViewHolder h = (TeamViewHolder) holder;
                        Team clickedTeam = (Team) items.get(holder.getAdapterPosition()).getContent();
                        actionListener.onEditClicked(clickedTeam, h.ivEditIcon);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds every row and refreshes the whole list at once; no per-row change is reported.
     */
    public void updateWith(List<Team> teams) {
        this.teams = teams;
        createItems();
        notifyDataSetChanged();
    }

    /**
     * An empty teams list gives only the add-team row.
     * Example: teams [A, B, C] gives rows A, add-team, B, C.
     */
    private void createItems() {
        items.clear();

        // The empty check keeps get(0) from throwing on an empty list.
        if (!teams.isEmpty()) {
            items.add(new Item(VIEW_TYPE_TEAM, teams.get(0)));
        }

        //the add_team list item always follows the first team
        items.add(new Item(VIEW_TYPE_ADD_CUSTOM_TEAM, null));

        //if there are more teams, then show the teams after the first team
        if (teams.size() > 1) {
            for (int i = 1; i < teams.size(); i++) {
                items.add(new Item(VIEW_TYPE_TEAM, teams.get(i)));
            }
        }
    }

    public void setActionListener(TeamActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private static class TeamViewHolder extends ViewHolder {
        private ImageView ivEditIcon;
        private TextView tvTeamName;
        private TextView tvPlayersCount;

        TeamViewHolder(View itemView) {
            super(itemView);

            ivEditIcon = (ImageView) itemView.findViewById(R.id.ivEditIcon);
            tvTeamName = (TextView) itemView.findViewById(R.id.tvTeamName);
            tvPlayersCount = (TextView) itemView.findViewById(R.id.tvPlayersCount);
        }

        private void bindItem(Team team) {
            tvTeamName.setText(team.TeamName);

            // Example: 0 gives "(no players)", 1 gives "(1 player)", and 7 gives "(7 players)";
            // the default locale formats the digits.
            if (team.TotalPlayers == 0) {
                tvPlayersCount.setText("(no players)");
            } else if (team.TotalPlayers == 1) {
                tvPlayersCount.setText("(1 player)");
            } else {
                tvPlayersCount.setText(String.format(Locale.getDefault(), "(%d players)", team.TotalPlayers));
            }
        }
    }

    private static class AddTeamViewHolder extends ViewHolder {
        private TextView btnAddTeam;

        AddTeamViewHolder(View itemView) {
            super(itemView);

            btnAddTeam = (TextView) itemView.findViewById(R.id.btnAddTeam);
        }
    }

    public void deleteTeam(Team team) {
        //whether the team to delete was found, and its index
        boolean foundTeam = false;
        int teamIndex = -1;
        // The loop does not stop at a match, so if two teams share a TeamID the last one is
        // removed. Example: deleting B from [A, B, C] leaves [A, C] and the rows A, add-team, C.
        for (int i = 0; i < teams.size(); i++) {
            Team listTeam = teams.get(i);
            if (listTeam.TeamID == team.TeamID) {
                foundTeam = true;
                teamIndex = i;
            }
        }

        // A team whose TeamID is not in the list changes nothing and triggers no refresh.
        if (foundTeam) {
            teams.remove(teamIndex);
            updateWith(teams);
        }
    }

    public void updateTeam(Team team) {
        //whether the team to update was found, and its index
        boolean foundTeam = false;
        int teamIndex = -1;
        for (int i = 0; i < teams.size(); i++) {
            Team listTeam = teams.get(i);
            if (listTeam.TeamID == team.TeamID) {
                foundTeam = true;
                teamIndex = i;
            }
        }

        if (foundTeam) {
            // The new object replaces the old one at the same index, so its row keeps its place;
            // with duplicate TeamIDs the last match is replaced.
            teams.set(teamIndex, team);
            updateWith(teams);
        }
    }

    /**
     * Callbacks for the add button, a tap on a team row, and a tap on a row's edit icon;
     * onEditClicked also receives the icon view that was tapped.
     */
    public interface TeamActionListener {
        void onAddCustomTeam();
        void onTeamClicked(Team team);
        void onEditClicked(Team team, View view);
    }
}
