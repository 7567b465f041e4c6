/*
 * Shows a roster as a header row followed by one row per player. updateWith replaces every row
 * from the given list and redraws the list. Each player row is colored by injury status and shows
 * a dash for a missing jersey number, position, height or weight. Which name format and size
 * fields appear depends on the league. Taps on player rows go to the listener set through
 * setOnItemClickListener, and it must be set before a row is tapped. The header row gets no click
 * handling.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class PlayersAdapter extends BaseHeaderFooterAdapter {
    /**
     * Fixed at construction. Every bind uses it to choose the name format and whether height and
     * weight are shown.
     */
    private int leagueId;
    private BaseItemClickListener<Player> itemClickListener;

    public PlayersAdapter(int leagueId) {
        this.leagueId = leagueId;
        items = new ArrayList<>();
    }

    /**
     * A null or empty list leaves no rows at all, not even the header. Two players give three
     * rows: the header at position 0 and the players at positions 1 and 2.
     */
    private void populateItems(List<Player> players) {
        items.clear();
        if (players == null) return;

        if (players.size() > 0) {
            items.add(new BaseHeaderFooterAdapter.Item(TYPE_HEADER, null));
            for (Player player : players)
                items.add(new BaseHeaderFooterAdapter.Item(TYPE_CONTENT, player));
        }
    }

    public void updateWith(List<Player> players) {
        populateItems(players);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseItemClickListener<Player> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_roster, parent, false));
        } else {
            return new PlayerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_player, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Header rows need no binding, so only content rows get data and a click listener.
        if (viewType == TYPE_CONTENT) {
            PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
            viewHolder.bindItem(getItem(position), leagueId);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so the reported player matches
                    // the row's current data.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    itemClickListener.onItemClicked(
                            (Player) getItem(pos).getContent()
                    );
                }
            });
        }
    }

    private static class PlayerViewHolder extends ViewHolder {
        /**
         * 86,400 seconds, the cutoff for showing the news icon as recent.
         */
        private static final int SECONDS_IN_DAY = 24 * 60 * 60;
        private TextView tvJerseyNumber,
                         tvPlayerName,
                         tvPlayerPosition;
        private TextView tvPlayerHeight, tvPlayerWeight;
        private ImageView btnPlayerNews;

        PlayerViewHolder(View itemView) {
            super(itemView);
            tvJerseyNumber = itemView.findViewById(R.id.tvJerseyNumber);
            tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            btnPlayerNews = itemView.findViewById(R.id.btnPlayerNews);
            tvPlayerPosition = itemView.findViewById(R.id.tvPlayerPosition);
            tvPlayerHeight = itemView.findViewById(R.id.tvPlayerHeight);
            tvPlayerWeight = itemView.findViewById(R.id.tvPlayerWeight);
        }

        void bindItem(Item item, int leagueID) {
            final Player player = (Player) item.getContent();
            Context ctx = itemView.getContext();

            // Starts as red and is replaced by the theme's primary text color unless the player is
            // injured, so all five fields of an injured player are shown in red.
            int mainTextColor = ContextCompat.getColor(ctx, R.color.red);
            int detailsTextColor = ContextCompat.getColor(ctx, SportsUIUtils
                    .getResourceByAttribute(ctx, R.attr.primaryTextColor));

            if (!player.isInjured()) mainTextColor = detailsTextColor;

            tvJerseyNumber.setTextColor(mainTextColor);
            tvPlayerName.setTextColor(mainTextColor);
            tvPlayerPosition.setTextColor(mainTextColor);
            tvPlayerHeight.setTextColor(mainTextColor);
            tvPlayerWeight.setTextColor(mainTextColor);

            // A jersey number of 0 is shown as "-", so a real number 0 cannot be displayed.
            if (player.getJerseyNumber() != 0)
                tvJerseyNumber.setText(String.valueOf(player.getJerseyNumber()));
            else tvJerseyNumber.setText("-");

            if (player.getPosition() != null) tvPlayerPosition.setText(player.getPosition());
            else tvPlayerPosition.setText("-");

            // Soccer rows show the single full name and clear height and weight. Other leagues
            // show "Last, First" and fill in the size fields.
            if (League.isSoccerLeague(leagueID)) {
                tvPlayerName.setText(player.getPlayerName());
                tvPlayerHeight.setText(null);
                tvPlayerWeight.setText(null);
            } else {
                // The "(DL)" suffix is added only for injured players when leagueID is 1.
                if (player.isInjured() && leagueID == 1) {
                    tvPlayerName.setText(String.format("%s, %s (DL)",
                            player.getLastName(), player.getFirstName()));
                } else tvPlayerName.setText(String.format("%s, %s",
                        player.getLastName(), player.getFirstName()));

                if (player.Height != null) tvPlayerHeight.setText(player.Height);
                else tvPlayerHeight.setText("-");

                if (player.Weight != null) tvPlayerWeight.setText(String.valueOf(player.Weight));
                else tvPlayerWeight.setText("-");
            }

            // With no news date the button is hidden. Otherwise the icon depends on how long ago
            // the last update was.
            if (player.getLastNewsUpdate() == null)
                btnPlayerNews.setVisibility(View.GONE);
            else {
                btnPlayerNews.setVisibility(View.VISIBLE);
                long cur_date_mils = new Date().getTime();
                long last_update_mils = player.getLastNewsUpdate().getTime();
                // The millisecond difference is divided by 1000 and truncated. An update 3 hours
                // ago gives 10,800 seconds, below 86,400, so the starred icon shows. Two days ago
                // gives 172,800 and the plain icon. A date in the future gives a negative value,
                // which also shows the starred icon.
                long secondsPassed = (cur_date_mils - last_update_mils) / 1000;

                if (secondsPassed < SECONDS_IN_DAY)
                    btnPlayerNews.setImageResource(R.drawable.ic_note_star);
                else btnPlayerNews.setImageResource(R.drawable.ic_note);
            }
        }
    }
}
