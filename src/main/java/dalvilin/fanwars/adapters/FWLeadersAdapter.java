/*
 * A leaderboard adapter that shows either teams or users, never both at once, below one header
 * row. updateWithTeams and updateWithUsers rebuild the inherited items list from scratch, always
 * with the header first. onCreateViewHolder picks a layout from the view type, and
 * onBindViewHolder fills team or user rows and sends row taps to the matching click listener. Both
 * row kinds use the same points and percentage formatting.
 */
package dalvilin.fanwars.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FWLeadersAdapter extends BaseHeaderFooterAdapter {

    /**
     * These tag each Item so onCreateViewHolder and onBindViewHolder can tell team rows from user
     * rows; they must differ from TYPE_HEADER.
     */
    private static final int VIEW_TYPE_TEAM = 8;
    private static final int VIEW_TYPE_USER = 15;

    /**
     * Each listener must be set before a row of its kind can be tapped, because the click handlers
     * call it without a null check.
     */
    private BaseItemClickListener<FWTeam> teamClickListener;
    private BaseItemClickListener<FWUser> userClickListener;

    /**
     * items is inherited from BaseHeaderFooterAdapter and is created empty here.
     */
    public FWLeadersAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Replaces any earlier rows, including user rows. Three teams give four items, header first;
     * an empty list still shows the header.
     */
    public void updateWithTeams(List<FWTeam> teamsList) {
        items.clear();
        // view type 1 is the header row
        items.add(new Item(TYPE_HEADER, null));
        for (FWTeam team : teamsList) {
            items.add(new Item(VIEW_TYPE_TEAM, team));
        }
        notifyDataSetChanged();
    }

    public void updateWithUsers(List<FWUser> userList) {
        items.clear();
        items.add(new Item(TYPE_HEADER, null));
        for (FWUser user : userList) {
            items.add(new Item(VIEW_TYPE_USER, user));
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the header too, so the list becomes completely empty.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setTeamClickListener(BaseItemClickListener<FWTeam> teamClickListener) {
        this.teamClickListener = teamClickListener;
    }

    public void setUserClickListener(BaseItemClickListener<FWUser> userClickListener) {
        this.userClickListener = userClickListener;
    }

    /**
     * Any view type other than header or team gets the user layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_leaderboard, parent, false));
        } else if (viewType == VIEW_TYPE_TEAM) {
            return new TeamLeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_leader_team, parent, false));
        } else {
            return new UserLeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_leader_user, parent, false));
        }
    }

    /**
     * Header rows match neither branch and are not bound. The click handlers read the position
     * when clicked and skip -1, RecyclerView.NO_POSITION, so they look up the item now at that
     * row.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_TEAM) {
            TeamLeaderViewHolder viewHolder = (TeamLeaderViewHolder) holder;
            viewHolder.bindTeamLeader((FWTeam) getItem(position).getContent());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() != -1) {
                        teamClickListener.onItemClicked((FWTeam) getItem(holder.getAdapterPosition()).getContent());
                    }
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_USER) {
            UserLeaderViewHolder viewHolder = (UserLeaderViewHolder) holder;
            viewHolder.bindUserLeader((FWUser) getItem(position).getContent());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() != -1) {
                        userClickListener.onItemClicked((FWUser) getItem(holder.getAdapterPosition()).getContent());
                    }
                }
            });
        }
    }

    /**
     * TotalPoints and GamePicksPct are read as nullable fields here, so each one has a "-"
     * fallback.
     */
    private static class UserLeaderViewHolder extends ViewHolder {
        private ImageView ivUserImage;
        private TextView tvUserName;
        private TextView tvTeamName;
        private TextView tvTotalPoints;
        private TextView tvPicksPercent;

        private UserLeaderViewHolder(View itemView) {
            super(itemView);

            ivUserImage = itemView.findViewById(R.id.ivUserImage);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvTotalPoints = itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = itemView.findViewById(R.id.tvPicksPercent);
        }

        private void bindUserLeader(FWUser userLeader) {
            UIUtils.displayImage(ivUserImage, userLeader.getImageUrl(), R.drawable.blank_avatar_none);
            tvUserName.setText(userLeader.getUserName());

            // Cleared when the user has no team, so a recycled row does not keep another user's
            // team name.
            if (userLeader.getTeam() != null) {
                tvTeamName.setText(userLeader.getTeam().getNickname());
            } else {
                tvTeamName.setText(null);
            }

            // Positive totals get an explicit plus sign and green: 12 shows "+12". -4 shows "-4"
            // in red, because valueOf keeps the minus sign. 0 shows "0" and null shows "-", both
            // in dark gray.
            if (userLeader.TotalPoints != null) {
                int totalPoints = userLeader.TotalPoints;
                if (totalPoints > 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", totalPoints));
                } else if (totalPoints < 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                } else {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
            } else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText("-");
            }

            if (userLeader.GamePicksPct != null) {
                // The value is treated as a fraction: 0.625 shows "62.5". The default locale may
                // use a comma as the decimal separator.
                tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", userLeader.GamePicksPct.doubleValue() * 100.0));
            } else {
                tvPicksPercent.setText("-");
            }
        }
    }

    /**
     * Unlike the user row, total points have no null branch here; the value comes from
     * getTotalPoints as an int.
     */
    private static class TeamLeaderViewHolder extends ViewHolder {
        private ImageView ivTeamLogo;
        private TextView tvTeamName;
        private TextView tvTotalPoints;
        private TextView tvPicksPercent;

        private TeamLeaderViewHolder(View itemView) {
            super(itemView);

            ivTeamLogo = itemView.findViewById(R.id.ivTeamLogo);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvTotalPoints = itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = itemView.findViewById(R.id.tvPicksPercent);
        }

        private void bindTeamLeader(FWTeam teamLeader) {
            // The logo URL is derived from the team id rather than read from the FWTeam itself.
            String teamDarkLogoURL = Functions.getTeamDarkLogoURL(itemView.getContext(), teamLeader.getTeamId());
            UIUtils.displayImage(ivTeamLogo, teamDarkLogoURL);
            tvTeamName.setText(teamLeader.getTeamName());

            // Same sign and color rules as the user row: 5 shows a green "+5", -2 a red "-2" and 0
            // a dark-gray "0".
            int totalPoints = teamLeader.getTotalPoints();
            if (totalPoints > 0) {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", teamLeader.getTotalPoints()));
            } else if (totalPoints < 0) {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                tvTotalPoints.setText(String.valueOf(teamLeader.getTotalPoints()));
            } else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText(String.valueOf(teamLeader.getTotalPoints()));
            }

            if (teamLeader.GamePicksPct != null) {
                tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", teamLeader.GamePicksPct.doubleValue() * 100.0));
            } else {
                tvPicksPercent.setText("-");
            }
        }
    }
}
