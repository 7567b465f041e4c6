/*
 * Shows a fixed strip of five player slots from the list given to the constructor. Slots with a
 * player show jersey number, short name, points and personal fouls, and pass taps to the click
 * listener. Slots past the end of the list show placeholders and take no taps.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class BasketballPlayersInGameAdapter extends RecyclerView.Adapter<BasketballPlayersInGameAdapter.PlayerViewHolder>
{
    private List<BasketballStats> players;
    private BaseItemClickListener<BasketballStats> itemClickListener;

    public BasketballPlayersInGameAdapter(List<BasketballStats> players)
    {
        // The caller's list is kept itself, so later changes to it appear on the next bind.
        this.players = players;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_basketball_player_in_game, parent, false);
        return new PlayerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PlayerViewHolder holder, int position)
    {
        // Positions 0 to 4 are always requested; with 3 players, positions 3 and 4 take the
        // placeholder branch.
        if (players.size() > position)
        {
            BasketballStats player = players.get(position);
            holder.bindItem(player);
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Uses the position at tap time; the click listener must be set before a
                    // filled slot is tapped.
                    itemClickListener.onItemClicked(players.get(holder.getAdapterPosition()));
                }
            });
        }
        else
        {
            holder.bindItem(null);
            // Cleared because the holder may be recycled from a filled slot and would otherwise
            // keep its click handler.
            holder.itemView.setOnClickListener(null);
        }
    }

    public void setItemClickListener(BaseItemClickListener<BasketballStats> listener)
    {
        this.itemClickListener = listener;
    }

    /**
     * Players past the fifth in the list are never shown.
     */
    @Override
    public int getItemCount()
    {
        // return constant of 5 to make sure we have 5 spots available
        return 5;
    }

    static class PlayerViewHolder extends RecyclerView.ViewHolder
    {
        private TextView tvPlayerJerseyNumber;
        private TextView tvPlayerName;
        private TextView tvPlayerPoints;
        private TextView tvPlayerPersonalFouls;

        private PlayerViewHolder(View itemView)
        {
            super(itemView);
            tvPlayerJerseyNumber = (TextView)itemView.findViewById(R.id.tvPlayerJerseyNumber);
            tvPlayerName = (TextView)itemView.findViewById(R.id.tvPlayerName);
            tvPlayerPoints = (TextView)itemView.findViewById(R.id.tvPlayerPoints);
            tvPlayerPersonalFouls = (TextView)itemView.findViewById(R.id.tvPlayerPersonalFouls);
        }

        private void bindItem(BasketballStats player)
        {
            // A null player marks an empty slot: dashes for number and name, and blanks for points
            // and fouls.
            if (player == null)
            {
                tvPlayerJerseyNumber.setText("-");
                tvPlayerName.setText("-");
                tvPlayerPoints.setText("");
                tvPlayerPersonalFouls.setText("");
            }
            else
            {
                // Locale.US keeps the digits ASCII, e.g. 23 shows "#23".
                tvPlayerJerseyNumber.setText(String.format(Locale.US, "#%d", player.JerseyNumber));
                tvPlayerName.setText(player.getShortName());
                tvPlayerPoints.setText(String.valueOf(player.Points));
                tvPlayerPersonalFouls.setText(String.valueOf(player.PersonalFouls));
            }
        }
    }
}
