/*
 * Shows a ranking list for the league returned by SportsApplication.getLeague(), optionally topped
 * by one header row. Tennis and golf rows show rank, name, country, flag, points and events
 * played. Combat rows show rank, name, country, flag and record instead. A column width is
 * measured once in the constructor from the header sample text and the screen width, then applied
 * to the rank, points and events columns of every player row. updateWith builds the list on its
 * first call and appends later pages, notifying only the inserted range. The items list, the Item
 * wrapper and the header and content view types come from BaseHeaderFooterAdapter.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.CombatPlayer;
import dalvilin.sportsdata.model.GolfPlayer;
import dalvilin.sportsdata.model.TennisPlayer;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class RankingsAdapter<T extends Player> extends BaseHeaderFooterAdapter {
    /**
     * Width applied to the rank, points and events columns. It stays 0 if the context returns no
     * WindowManager.
     */
    private int textWidth;

    public RankingsAdapter(Context context) {
        this.items = new ArrayList<>();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point newSize = new Point();
            display.getSize(newSize);

            // The width is measured with the two-line sample "singles\nrank" against the display
            // width in pixels, and the same value is used for every league.
            textWidth = SportsUIUtils.getHeight(context, "singles\nrank", 15, newSize.x, Typeface.DEFAULT, 4);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView;
        // Only the header type gets its own layout. Every other view type, content included, gets
        // a player row.
        switch (viewType) {
            case TYPE_HEADER: // header
                itemView = layoutInflater.inflate(R.layout.list_header_ranking, parent, false);
                return new HeaderViewHolder(itemView);
            default:
                itemView = layoutInflater.inflate(R.layout.list_item_ranking, parent, false);
                // Each player row receives the measured width in its constructor.
                return new PlayerViewHolder(itemView, textWidth);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rows of a type other than content or header are left unbound.
        if(holder.getItemViewType() == TYPE_CONTENT) {
            final PlayerViewHolder itemHolder = (PlayerViewHolder)holder;
            // getItem returns the Item wrapper, whose content the holder casts according to the
            // league.
            itemHolder.bindItem(getItem(position));
        } else if(holder.getItemViewType() == TYPE_HEADER) {
            final HeaderViewHolder itemHolder = (HeaderViewHolder)holder;
            itemHolder.bindItem();
        }
    }

    public void updateWith(List<T> rankings, boolean hasHeader) {
        int oldSize = this.items.size();
        // On the first load the header is added only when hasHeader is set and at least one
        // ranking arrived, so an empty result shows no lone header.
        if (oldSize == 0) {
            if (rankings.size() > 0 && hasHeader) {
                items.add(new Item(TYPE_HEADER, null));
            }
            for (final Player rankingItem : rankings) {
                items.add(new Item(TYPE_CONTENT, rankingItem));
            }
            notifyDataSetChanged();
        } else {
            // Later calls append content rows only and never add a header, whatever hasHeader
            // says. With a header and 20 rows present, 20 more are inserted by
            // notifyItemRangeInserted(21, 20), filling positions 21 to 40.
            for (final Player newItem : rankings) {
                items.add(new Item(TYPE_CONTENT, newItem));
            }
            notifyItemRangeInserted(oldSize, rankings.size());
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        private TextView tvRanking;
        private TextView tvPoints;
        private TextView tvToursPlayed;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvRanking = (TextView) itemView.findViewById(R.id.tv_ranking);
            tvPoints = (TextView) itemView.findViewById(R.id.tv_total_points);
            tvToursPlayed = (TextView) itemView.findViewById(R.id.tv_tours_played);
        }

        public void bindItem() {
            // Leagues that are neither tennis nor golf keep the header texts from the layout.
            if (SportsApplication.getLeague().isTennis()) {
                tvRanking.setText("singles\nrank");
                tvPoints.setText("total\npoints");
                tvToursPlayed.setText("tours\nplayed");
            } else if (SportsApplication.getLeague().isGolf()) {
                tvRanking.setText("FedEx Cup Rank");
                tvPoints.setText("total\npoints");
                tvToursPlayed.setText("events\nplayed");
            }
        }
    }

    public static class PlayerViewHolder extends ViewHolder {
        private TextView tvRanking;
        private TextView tvPlayerName;
        private ImageView ivPlayerCountry;
        private TextView tvPlayerCountry;
        private TextView tvPoints;
        private TextView tvToursPlayed;
        private TextView tvPlayerRecord;

        PlayerViewHolder(View itemView, int textWidth) {
            super(itemView);
            tvRanking = (TextView) itemView.findViewById(R.id.tv_ranking);
            tvPlayerName = (TextView) itemView.findViewById(R.id.tv_player_name);
            ivPlayerCountry = (ImageView) itemView.findViewById(R.id.iv_country_flag);
            tvPlayerCountry = (TextView) itemView.findViewById(R.id.tv_country_name);
            tvPoints = (TextView) itemView.findViewById(R.id.tv_total_points);
            tvToursPlayed = (TextView) itemView.findViewById(R.id.tv_tours_played);
            tvPlayerRecord = (TextView) itemView.findViewById(R.id.tvPlayerRecord);

            // Fixed widths keep these three columns lined up from row to row.
            tvRanking.setWidth(textWidth);
            tvPoints.setWidth(textWidth);
            tvToursPlayed.setWidth(textWidth);
        }

        public void bindItem(final BaseHeaderFooterAdapter.Item item) {
            // Each branch sets all three visibilities because holders are recycled across binds.
            // The cast requires the item content to be the class for the current league, such as
            // TennisPlayer for tennis.
            if (SportsApplication.getLeague().isTennis()) {
                tvPoints.setVisibility(View.VISIBLE);
                tvToursPlayed.setVisibility(View.VISIBLE);
                tvPlayerRecord.setVisibility(View.GONE);

                TennisPlayer player = (TennisPlayer) item.getContent();
                tvRanking.setText(String.format(Locale.getDefault(), "%d", player.getSinglesRank()));
                // Names here read "first last", with a single space.
                tvPlayerName.setText(String.format(Locale.getDefault(), "%s %s", player.getFirstName(), player.getLastName()));
                tvPlayerCountry.setText(player.getCountry());
                // The flag URL is the imageBaseURL string plus "/flags/flag_<id>.png". Locale.US
                // keeps the ID in ASCII digits, so ID 12 gives "/flags/flag_12.png".
                String imageURL = itemView.getContext().getResources().getString(R.string.imageBaseURL)
                        + String.format(Locale.US, "/flags/flag_%d.png", player.getCountryId());
                SportsUIUtils.displayImage(ivPlayerCountry, imageURL);
                tvPoints.setText(String.format(Locale.getDefault(), "%d", player.getSinglesPoints()));
                tvToursPlayed.setText(String.format(Locale.getDefault(), "%d", player.getTournamentsPlayed()));
            } else if (SportsApplication.getLeague().isGolf()) {
                tvPoints.setVisibility(View.VISIBLE);
                tvToursPlayed.setVisibility(View.VISIBLE);
                tvPlayerRecord.setVisibility(View.GONE);

                GolfPlayer player = (GolfPlayer) item.getContent();
                tvRanking.setText(String.format(Locale.getDefault(), "%d", player.getCupRank()));
                tvPlayerName.setText(String.format(Locale.getDefault(), "%s %s", player.getFirstName(), player.getLastName()));
                tvPlayerCountry.setText(player.getCountry());
                String imageURL = itemView.getContext().getResources().getString(R.string.imageBaseURL)
                        + String.format(Locale.US, "/flags/flag_%d.png", player.getCountryId());
                SportsUIUtils.displayImage(ivPlayerCountry, imageURL);
                tvPoints.setText(String.format(Locale.getDefault(), "%d", player.getCupPoints()));
                tvToursPlayed.setText(String.format(Locale.getDefault(), "%d", player.getCupEvents()));
            } else if (SportsApplication.getLeague().isCombat()) {
                // Combat rows hide points and events and show the fighter's record in their place.
                tvPoints.setVisibility(View.GONE);
                tvToursPlayed.setVisibility(View.GONE);
                tvPlayerRecord.setVisibility(View.VISIBLE);

                CombatPlayer fighter = (CombatPlayer) item.getContent();
                tvRanking.setText(String.valueOf(fighter.Rank));
                tvPlayerName.setText(String.format(Locale.getDefault(), "%s %s", fighter.getFirstName(), fighter.getLastName()));
                tvPlayerCountry.setText(fighter.getCountry());

                // When CountryID is null the flag is cleared, so a recycled row does not show the
                // previous fighter's flag.
                if(fighter.CountryID != null) {
                    String imageURL = itemView.getContext().getResources().getString(R.string.imageBaseURL)
                            + String.format(Locale.US, "/flags/flag_%d.png", fighter.CountryID);
                    SportsUIUtils.displayImage(ivPlayerCountry, imageURL);
                } else {
                    ivPlayerCountry.setImageDrawable(null);
                }
                tvPlayerRecord.setText(fighter.Record);
            }
        }
    }
}
