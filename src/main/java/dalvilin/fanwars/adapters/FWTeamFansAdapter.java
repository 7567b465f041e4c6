/*
 * Fills a RecyclerView with fan rows, optionally preceded by section header rows, and passes a
 * tapped fan to a listener. Callers rebuild the base class's items list through one of the two
 * updateWith forms, and that list then drives view type, holder creation and binding. Header rows
 * are inflated but get no data here. Fan rows are bound through TeamFanViewHolder, which turns
 * rank, points and pick share into display text.
 */
package dalvilin.fanwars.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FWTeamFansAdapter extends BaseHeaderFooterAdapter {
    /**
     * Receives the tapped fan. It must be set through setItemClickListener before any fan row can
     * be tapped, because the click handler calls it directly.
     */
    private BaseItemClickListener<FWUser> itemClickListener;

    public FWTeamFansAdapter(){
        super();
        // Gives the adapter its own empty list, which both updateWith forms clear and refill.
        items = new ArrayList<>();
    }

    // View type 1 is a header row, view type 0 is a fan row
    public void updateWith(List<FWUser> teamFans, @Nullable FWUser activeUser) {
        // Rebuilds from scratch, so no rows from an earlier call linger.
        items.clear();
        // With an active user, the list starts with a header followed by that user's row. For
        // example, one active user and three fans give header, user, header, fan, fan, fan: six
        // items.
        if (activeUser != null) {
            items.add(new Item(TYPE_HEADER, null));
            items.add(new Item(TYPE_CONTENT, activeUser));
        }
        // This second header is added even when teamFans is null or empty, so the list is never
        // empty after this call.
        items.add(new Item(TYPE_HEADER, null));
        if(teamFans != null && teamFans.size() > 0) {
            for(FWUser fan : teamFans) {
                items.add(new Item(TYPE_CONTENT, fan));
            }
        }
        // A full refresh, because the list may have changed shape entirely.
        notifyDataSetChanged();
    }

    /**
     * Builds a flat list with no headers. fwUsers must not be null, since the loop iterates it
     * directly.
     */
    public void updateWith(List<FWUser> fwUsers) {
        items.clear();
        for(FWUser fan : fwUsers) {
            items.add(new Item(TYPE_CONTENT, fan));
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<FWUser> clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers and fan rows use different layouts. Only fan rows get a TeamFanViewHolder, which
        // the bind step casts to.
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_fw_team_fan, parent, false);
            return new BaseHeaderFooterAdapter.ViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team_fan, parent, false);
        return new TeamFanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Header rows stay as inflated. Only content rows are bound and made clickable.
        if (getItemViewType(position) == TYPE_CONTENT) {
            ((TeamFanViewHolder)holder).bindUser((FWUser)getItem(position).getContent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at tap time instead of using the bound position,
                    // so the tap maps to whatever item the row shows now. NO_POSITION means the
                    // row is no longer tied to an item, and the tap is dropped.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClicked((FWUser)getItem(holder.getAdapterPosition()).getContent());
                    }
                }
            });
        }
    }

    /**
     * Holds a fan row's views, which are looked up once per inflated row and reused across
     * bindings.
     */
    private static class TeamFanViewHolder extends ViewHolder {
        private TextView tvRank;
        private ImageView ivUserImage;
        private TextView tvUserName;
        private TextView tvLocation;
        private TextView tvTotalPoints;
        private TextView tvPicksPercent;

        private TeamFanViewHolder(View itemView) {
            super(itemView);
            this.tvRank = (TextView)itemView.findViewById(R.id.tvRank);
            this.ivUserImage = (ImageView)itemView.findViewById(R.id.ivUserImage);
            this.tvUserName = (TextView)itemView.findViewById(R.id.tvUserName);
            this.tvLocation = (TextView)itemView.findViewById(R.id.tvLocation);
            this.tvTotalPoints = (TextView)itemView.findViewById(R.id.tvTotalPoints);
            this.tvPicksPercent = (TextView)itemView.findViewById(R.id.tvPicksPercent);
        }

        private void bindUser(FWUser user) {
            int teamRank = user.getTeamRank();
            // Rank 0 shows "-". Ranks of 1000 or more are shown in whole thousands by integer
            // division, so 2499 becomes "2k". Smaller ranks show as they are.
            if (teamRank != 0) {
                if (teamRank >= 1000) {
                    tvRank.setText(String.format(Locale.getDefault(), "%dk", teamRank / 1000));
                }
                else {
                    tvRank.setText(String.valueOf(teamRank));
                }
            }
            else {
                tvRank.setText("-");
            }
            UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);
            tvUserName.setText(user.getUserName());
            // Visibility is set in both branches because a recycled row keeps whatever state an
            // earlier user left.
            if (user.Location != null) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(user.Location);
            }
            else {
                tvLocation.setVisibility(View.GONE);
            }
            // The colour follows the sign: 12 shows green "+12", -5 shows red "-5", 0 shows dark
            // gray "0", and missing points show dark gray "-". Each branch sets the colour, so a
            // recycled row never keeps an earlier one.
            if (user.TotalPoints != null) {
                int totalPoints = user.TotalPoints;
                if (totalPoints > 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", totalPoints));
                }
                else if (totalPoints < 0){
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
                else {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
            }
            else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText("-");
            }
            if (user.GamePicksPct != null) {
                // The share is held as a fraction and shown as a percent to one decimal, with no
                // percent sign. For example, 0.6234 shows "62.3", with the decimal separator
                // following the default locale.
                tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", user.GamePicksPct * 100.0));
            }
            else {
                tvPicksPercent.setText("-");
            }
        }
    }
}
