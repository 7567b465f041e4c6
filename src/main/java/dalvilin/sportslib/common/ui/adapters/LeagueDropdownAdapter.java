/*
 * Shows leagues in a RecyclerView dropdown where each row shows only the league's display name,
 * with its icon hidden. The constructor adds an "All Leagues" entry and prunes leagues before any
 * binding. Clicks are passed on as the League of the clicked row to the listener set through
 * setOnDropdownItemClickListener.
 */
package dalvilin.sportslib.common.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class LeagueDropdownAdapter extends RecyclerView.Adapter<LeagueDropdownAdapter.DropdownViewHolder> {

    private LayoutInflater inflater;
    private BaseItemClickListener<League> onDropdownItemClickListener;

    private List<League> leagues;

    /**
     * The given list is kept and changed in place, not copied, so the caller's list gains the
     * extra entry and loses the filtered ones.
     */
    public LeagueDropdownAdapter(Context context, List<League> leagues) {
        this.inflater = LayoutInflater.from(context);
        this.leagues = leagues;

        League allLeaguesItem = new League();
        allLeaguesItem.LeagueID = 0;
        allLeaguesItem.DisplayName = "All Leagues";
        // The entry with LeagueID 0 goes first so it tops the dropdown, and the same filter below
        // checks it like the real leagues.
        this.leagues.add(0, allLeaguesItem);

        // Walks from the end so each removal only shifts elements already visited; removing index
        // 3 of 5 moves index 4 down to 3 and leaves index 2 in place for the next step.
        for (int i = leagues.size() - 1; i >= 0 ; i--){
            String leagueHistoryName = League.getLeaguePickHistoryName(leagues.get(i).LeagueID);
            if (leagueHistoryName.equals("")) {
                leagues.remove(i);
            }
        }
    }

    @Override
    public DropdownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_dropdown, parent, false);
        return new DropdownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DropdownViewHolder holder, int position) {
        holder.bindItem(getItem(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is re-read at click time and skipped when it is NO_POSITION, since
                // the row may have been removed or rebound. The listener must be set first or this
                // call fails on null.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    onDropdownItemClickListener.onItemClicked(getItem(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    private League getItem(int position){
        return leagues.get(position);
    }

    public void setOnDropdownItemClickListener(BaseItemClickListener<League> onDropdownItemClickListener) {
        this.onDropdownItemClickListener = onDropdownItemClickListener;
    }


    static class DropdownViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvTitle;

        DropdownViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivIcon.setVisibility(View.GONE);
        }

        void bindItem(League league){
            tvTitle.setText(league.DisplayName);
        }
    }


}
