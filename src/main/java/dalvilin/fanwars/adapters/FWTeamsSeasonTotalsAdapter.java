/*
 * Lists teams with their season rank, logo, name, total points and pick share, and passes the
 * tapped team to a listener. updateWith replaces the list and refreshes every row.
 * onBindViewHolder hands each team to TeamViewHolder.bindTeam, which picks a medal or a plain
 * rank, a typeface and a points colour.
 */
package dalvilin.fanwars.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FWTeamsSeasonTotalsAdapter extends RecyclerView.Adapter<FWTeamsSeasonTotalsAdapter.TeamViewHolder> {
    /**
     * Kept as the caller's list from updateWith. It must be non-null, since getItemCount and
     * binding read it directly.
     */
    private List<FWTeam> teams = new ArrayList<>();
    /**
     * Must be set before a row is tapped, because the click handler calls it directly.
     */
    private BaseItemClickListener<FWTeam> itemClickListener;

    public FWTeamsSeasonTotalsAdapter() {
        super();
    }

    public void updateWith(List<FWTeam> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<FWTeam> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_team, parent, false);
        return new TeamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TeamViewHolder holder, int position) {
        // Rows are bound by position, so the list order is the display order. The adapter does not
        // sort by rank.
        holder.bindTeam(teams.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the team passed on is the one the row
                // currently shows. Taps that find NO_POSITION are ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClicked(teams.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivRankImage;
        private TextView tvRank;
        private ImageView ivTeamLogo;
        private TextView tvTeamName;
        private TextView tvTotalPoints;
        private TextView tvPicksPercent;

        private TeamViewHolder(View itemView) {
            super(itemView);
            this.ivRankImage = (ImageView)itemView.findViewById(R.id.ivRankImage);
            this.tvRank = (TextView)itemView.findViewById(R.id.tvRank);
            this.ivTeamLogo = (ImageView)itemView.findViewById(R.id.ivTeamLogo);
            this.tvTeamName = (TextView)itemView.findViewById(R.id.tvTeamName);
            this.tvTotalPoints = (TextView)itemView.findViewById(R.id.tvTotalPoints);
            this.tvPicksPercent = (TextView)itemView.findViewById(R.id.tvPicksPercent);
        }

        private void bindTeam(FWTeam team) {
            tvTeamName.setText(team.getTeamName());
            UIUtils.displayImage(ivTeamLogo, Functions.getTeamDarkLogoURL(itemView.getContext(), team.getTeamId()));
            // Ranks 1, 2 and 3 show a gold, silver or bronze icon with a bold name and hide the
            // number. Any other rank, including 0 or a negative one, shows as text.
            if (team.getSeasonRank() == 1) {
                ivRankImage.setVisibility(View.VISIBLE);
                ivRankImage.setImageResource(R.drawable.gold_icon);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvRank.setVisibility(View.GONE);
            }
            else if (team.getSeasonRank() == 2) {
                ivRankImage.setVisibility(View.VISIBLE);
                ivRankImage.setImageResource(R.drawable.silver_icon);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvRank.setVisibility(View.GONE);
            }
            else if (team.getSeasonRank() == 3) {
                ivRankImage.setVisibility(View.VISIBLE);
                ivRankImage.setImageResource(R.drawable.bronze_icon);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvRank.setVisibility(View.GONE);
            }
            else {
                ivRankImage.setVisibility(View.GONE);
                tvRank.setVisibility(View.VISIBLE);
                // Tied ranks get a "t" suffix, so a shared 4th place shows "4t".
                if (team.getSeasonRankTied()) {
                    tvRank.setText(String.format(Locale.getDefault(), "%dt", team.getSeasonRank()));
                }
                else {
                    tvRank.setText(String.valueOf(team.getSeasonRank()));
                }
                // The typeface is reset here because a recycled row may last have shown a medal
                // team in bold.
                tvTeamName.setTypeface(Typeface.DEFAULT);
            }
            // Points come from an int getter, so there is no missing-value "-" as in fan rows. For
            // example, 7 shows green "+7", -3 shows red "-3", and 0 shows dark gray "0".
            int totalPoints = team.getTotalPoints();
            if (totalPoints > 0) {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", team.getTotalPoints()));
            }
            else if (totalPoints < 0){
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                tvTotalPoints.setText(String.valueOf(team.getTotalPoints()));
            }
            else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText(String.valueOf(team.getTotalPoints()));
            }
            if (team.GamePicksPct != null) {
                // The fraction is shown as a percent with one decimal and no percent sign, so 0.5
                // gives "50.0". A missing value gives "-".
                tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", team.GamePicksPct * 100.0));
            }
            else {
                tvPicksPercent.setText("-");
            }
        }
    }
}
