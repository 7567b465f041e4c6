/*
 * Lists the stored leagues whose IDs are not in the stored selection. It reuses the active-league
 * row, with the handle shown as an add button and the remove button hidden. Tapping add appends
 * the league's ID to the stored selection and drops the row, so the edit listener must be set
 * before then.
 */
package dalvilin.sportslib.common.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.interfaces.ListItemEditListener;

public class LeaguesAvailableAdapter extends RecyclerView.Adapter<LeaguesActiveAdapter.LeagueViewHolder> {

    private LocalStorage localStorage;
    private ListItemEditListener itemEditListener;

    private List<League> items;


    public LeaguesAvailableAdapter(Context context) {
        localStorage = LocalStorage.from(context);

        buildItems();
    }

    @Override
    public LeaguesActiveAdapter.LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaguesActiveAdapter.LeagueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_league, parent, false));
    }

    @Override
    public void onBindViewHolder(final LeaguesActiveAdapter.LeagueViewHolder holder, int position) {
        holder.bindItem(items.get(position));
        holder.ivHandler.setImageResource(R.drawable.baseline_add_black_24);
        holder.ivHandler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current position at tap time; onAddedLeague's range check discards
                // NO_POSITION and stale indexes.
                onAddedLeague(holder.getAdapterPosition());
            }
        });

        holder.btnRemove.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the order of the stored league list, not the order of the selection.
     */
    private void buildItems() {
        items = new ArrayList<>();
        List<League> allLeagues = localStorage.getLeagues();
        List<Integer> selectedLeagues = localStorage.getSelectedLeagues();
        for (League league : allLeagues) {
            if (!selectedLeagues.contains(league.LeagueID)) {
                items.add(league);
            }
        }
    }

    public void refresh() {
        buildItems();
        notifyDataSetChanged();
    }

    /**
     * Re-checks the stored selection so an ID is never added twice. The ID goes at the end, so the
     * league shows last among active leagues once that list is rebuilt from storage.
     */
    private void onAddedLeague(int position) {
        if (position < 0 || position >= getItemCount()) return;

        League leagueToAdd = items.get(position);
        List<Integer> selectedLeagues = localStorage.getSelectedLeagues();
        if (!selectedLeagues.contains(leagueToAdd.LeagueID)) {
            selectedLeagues.add(leagueToAdd.LeagueID);
            localStorage.setSelectedLeagues(selectedLeagues);

            items.remove(position);
            notifyItemRemoved(position);

            itemEditListener.onAddedItem();
        }
    }

    public void setItemEditListener(ListItemEditListener itemEditListener) {
        this.itemEditListener = itemEditListener;
    }

}
