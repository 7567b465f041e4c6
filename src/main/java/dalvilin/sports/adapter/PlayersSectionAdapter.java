/*
 * Shows a list of players, one row each with the name as "last, first", the team abbreviation and
 * the position. A row whose player ID is in a separate ID list gets a check icon and a tinted
 * name. The player list and the ID list are set independently through updateWith and
 * setPlayerIDArray, and each call redraws every row. The tint colors come from the screen code
 * given to the constructor, with a dark variant in a dark material theme. A tap hands the player
 * at the row's current position to the listener set with setItemClickListener.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class PlayersSectionAdapter extends RecyclerView.Adapter<PlayersSectionAdapter.PlayerViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before updateWith. updateWith replaces this reference
     * rather than copying into it.
     */
    private List<Player> players  = new ArrayList<>();

    private BaseItemClickListener<Player> itemClickListener;
    /**
     * IDs of the players drawn as selected. Each bind matches the row's getPlayerId against it
     * with contains, which searches the whole list.
     */
    private List<Integer> playerIDArray;
    /**
     * Screen code passed to setSelected on every bind: 2 picks the blue colors and 3 the red ones.
     */
    private int fromScreen;

    public PlayersSectionAdapter(int fromScreen) {
        this.fromScreen = fromScreen;
        this.playerIDArray = new ArrayList<>();
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new PlayerViewHolder(layoutInflater.inflate(R.layout.list_item_player_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlayerViewHolder holder, int position) {
        final Player player = players.get(position);
        holder.bindItem(player);
        // Selection is set on every bind because holders are recycled, so a row reused for an
        // unselected player must drop the check and tint left by a selected one.
        holder.setSelected(playerIDArray.contains(player.getPlayerId()), fromScreen);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not captured at bind time, so a row
                // that moved since binding reports its current player. NO_POSITION means the row
                // is not bound to an item at the moment, and the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClicked(players.get(adapterPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Stores the given list as is and redraws every row, so the checks and tints match the new
     * IDs.
     */
    public void setPlayerIDArray(List<Integer> playerIDArray) {
        this.playerIDArray = playerIDArray;
        notifyDataSetChanged();
    }

    public void updateWith(List<Player> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    /**
     * Empties, in place, the list object that updateWith last stored, then redraws.
     */
    public void clear() {
        players.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<Player> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class PlayerViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivChecked;
        private TextView tvPlayerName;
        private TextView tvTeamName;
        private TextView tvPlayerPosition;

        PlayerViewHolder(View itemView) {
            super(itemView);
            ivChecked = (ImageView) itemView.findViewById(R.id.ivChecked);
            tvPlayerName = (TextView) itemView.findViewById(R.id.tvPlayerName);
            tvTeamName = (TextView) itemView.findViewById(R.id.tvTeamName);
            tvPlayerPosition = (TextView) itemView.findViewById(R.id.tvPlayerPosition);
        }

        void bindItem(Player playerItem) {
            // A player with last name L and first name F shows as "L, F".
            tvPlayerName.setText(String.format("%s, %s", playerItem.getLastName(), playerItem.getFirstName()));
            if (playerItem.getTeam() != null) {
                tvTeamName.setText(playerItem.getTeam().TeamAbbrev);
            } else {
                // Clears the team text when there is no team, so a recycled row does not keep the
                // previous player's abbreviation.
                tvTeamName.setText(null);
            }
            tvPlayerPosition.setText(playerItem.getPosition());
        }

        void setSelected(boolean selected, int fromScreen) {
            // Both colors stay -1 unless fromScreen is 2 or 3.
            int color = -1;
            int colorDark = -1;
            Context context = itemView.getContext();
            if (fromScreen == 2) {
                color = ContextCompat.getColor(context, R.color.blue_text_light);
                colorDark = ContextCompat.getColor(context, R.color.blue_text_dark);
            } else if (fromScreen == 3) {
                color = ContextCompat.getColor(context, R.color.red_light);
                colorDark = ContextCompat.getColor(context, R.color.red_dark);
            }

            if (selected) {
                ivChecked.setVisibility(View.VISIBLE);
                // In a dark material theme the dark variant tints both the check icon and the
                // name.
                if (SportsUIUtils.isMaterialDarkTheme(context)) {
                    ivChecked.setColorFilter(colorDark);
                    tvPlayerName.setTextColor(colorDark);
                } else {
                    ivChecked.setColorFilter(color);
                    tvPlayerName.setTextColor(color);
                }
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout. The tint is
                // removed and the name color is reset from the primaryTextColor theme attribute.
                ivChecked.setVisibility(View.INVISIBLE);
                ivChecked.setColorFilter(null);
                tvPlayerName.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
            }
        }
    }
}
