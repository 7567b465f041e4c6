/*
 * Shows two lists of teams side by side as a selectable grid, one team per column in each row, and
 * tracks a single selected team. Row i pairs the i-th team of the first list with the i-th team of
 * the second. The row count is the longer list's size, so the shorter column has blank cells at
 * the end. Tapping a filled cell makes that team the selection and rebinds every row, and bindTeam
 * highlights any cell whose team id matches the selection.
 */
package dalvilin.fanwars.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.utils.UIUtils;

public class FWTeamsAdapter extends RecyclerView.Adapter<FWTeamsAdapter.TeamViewHolder> {
    /**
     * The lists from updateWith are kept as the caller's own objects. Both must be non-null, since
     * getItemCount calls size on each.
     */
    private List<FWTeam> teamsArray1 = new ArrayList<>();
    private List<FWTeam> teamsArray2 = new ArrayList<>();
    /**
     * May be null, in which case no cell is highlighted.
     */
    private FWTeam selectedTeam;

    public void updateWith(List<FWTeam> teamsArray1, List<FWTeam> teamsArray2, FWTeam selectedTeam) {
        this.teamsArray1 = teamsArray1;
        this.teamsArray2 = teamsArray2;
        this.selectedTeam = selectedTeam;
        notifyDataSetChanged();
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team_selector, parent, false);
        return new TeamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TeamViewHolder holder, int position) {
        // A row past the end of either list passes null for that column, which bindTeam shows as
        // an empty cell.
        holder.bindTeam(position < teamsArray1.size() ? teamsArray1.get(position) : null,
                position < teamsArray2.size() ? teamsArray2.get(position) : null,
                selectedTeam);

        holder.layoutTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the position against -1 and the column's size, so tapping a blank cell or
                // a row no longer bound changes nothing. For example, with 3 teams on the left and
                // 2 on the right, tapping the right cell of row 2 finds 2 >= 2 and keeps the old
                // selection.
                FWTeam selectedTeam = holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < teamsArray1.size() ? teamsArray1.get(holder.getAdapterPosition()) : null;
                if (selectedTeam != null) {
                    // The local selectedTeam hides the field, so the field is reached through the
                    // qualified name.
                    FWTeamsAdapter.this.selectedTeam = selectedTeam;
                    // Every row is rebound, so the old highlight is cleared and the new one is
                    // drawn.
                    notifyDataSetChanged();
                }
            }
        });

        holder.layoutTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FWTeam selectedTeam = holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < teamsArray2.size() ? teamsArray2.get(holder.getAdapterPosition()) : null;
                if (selectedTeam != null) {
                    FWTeamsAdapter.this.selectedTeam = selectedTeam;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, lists of 3 and 2 teams give 3 rows.
        return Math.max(teamsArray1.size(), teamsArray2.size());
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutTeam1;
        private ImageView ivTeam1Logo;
        private TextView tvTeam1Name;
        private TextView tvTeam1Location;

        private LinearLayout layoutTeam2;
        private ImageView ivTeam2Logo;
        private TextView tvTeam2Name;
        private TextView tvTeam2Location;

        private TeamViewHolder(View itemView) {
            super(itemView);
            this.layoutTeam1 = (LinearLayout)itemView.findViewById(R.id.layoutTeam1);
            this.ivTeam1Logo = (ImageView)itemView.findViewById(R.id.ivTeam1Logo);
            this.tvTeam1Name = (TextView)itemView.findViewById(R.id.tvTeam1Name);
            this.tvTeam1Location = (TextView)itemView.findViewById(R.id.tvTeam1Location);
            this.layoutTeam2 = (LinearLayout)itemView.findViewById(R.id.layoutTeam2);
            this.ivTeam2Logo = (ImageView)itemView.findViewById(R.id.ivTeam2Logo);
            this.tvTeam2Name = (TextView)itemView.findViewById(R.id.tvTeam2Name);
            this.tvTeam2Location = (TextView)itemView.findViewById(R.id.tvTeam2Location);
        }

        private void bindTeam(FWTeam team1, FWTeam team2, FWTeam selectedTeam) {
            // Resets to the unselected look first, because a recycled row may still carry the
            // highlight from an earlier binding.
            layoutTeam1.setBackgroundResource(R.drawable.dr_bg_team_normal);
            layoutTeam2.setBackgroundResource(R.drawable.dr_bg_team_normal);
            int whiteColor = ContextCompat.getColor(itemView.getContext(), R.color.white);
            int blackColor = ContextCompat.getColor(itemView.getContext(), R.color.black);
            tvTeam1Name.setTextColor(blackColor);
            tvTeam1Location.setTextColor(blackColor);
            tvTeam2Name.setTextColor(blackColor);
            tvTeam2Location.setTextColor(blackColor);
            if (team1 != null) {
                UIUtils.displayImage(ivTeam1Logo, Functions.getTeamDarkLogoURL(itemView.getContext(), team1.getTeamId()));
                tvTeam1Name.setText(team1.getNickname());
                tvTeam1Location.setText(team1.getLocation());
                // Teams match by id, not by object, so a different instance of the selected team
                // still highlights. If the same id sits in both columns, both cells highlight.
                if (selectedTeam != null && selectedTeam.getTeamId() == team1.getTeamId()) {
                    layoutTeam1.setBackgroundResource(R.drawable.dr_bg_team_selected);
                    tvTeam1Name.setTextColor(whiteColor);
                    tvTeam1Location.setTextColor(whiteColor);
                }
            }
            else {
                // An empty cell clears its image and text, so a recycled row shows nothing of its
                // earlier team.
                ivTeam1Logo.setImageDrawable(null);
                tvTeam1Name.setText(null);
                tvTeam1Location.setText(null);
            }
            if (team2 != null) {
                UIUtils.displayImage(ivTeam2Logo, Functions.getTeamDarkLogoURL(itemView.getContext(), team2.getTeamId()));
                tvTeam2Name.setText(team2.getNickname());
                tvTeam2Location.setText(team2.getLocation());
                if (selectedTeam != null && selectedTeam.getTeamId() == team2.getTeamId()) {
                    layoutTeam2.setBackgroundResource(R.drawable.dr_bg_team_selected);
                    tvTeam2Name.setTextColor(whiteColor);
                    tvTeam2Location.setTextColor(whiteColor);
                }
            }
            else {
                ivTeam2Logo.setImageDrawable(null);
                tvTeam2Name.setText(null);
                tvTeam2Location.setText(null);
            }
        }
    }

    /**
     * Returns the team given to updateWith, or the last one tapped since then.
     */
    public FWTeam getSelectedTeam() {
        return selectedTeam;
    }
}
