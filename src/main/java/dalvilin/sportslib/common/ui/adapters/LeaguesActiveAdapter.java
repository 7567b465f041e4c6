/*
 * Backs an editable list of the user's active leagues, built by matching the stored selection of
 * league IDs against all stored leagues. Pressing a row's handle asks the drag listener to start a
 * move, and onItemMove swaps the rows and the stored ID list in step before saving. The remove
 * button deletes a league from both unless it is the last one. Both listeners must be set before
 * the user touches a row.
 */
package dalvilin.sportslib.common.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.interfaces.ListItemEditListener;
import dalvilin.sportslib.common.interfaces.ListItemTouchHelper;
import dalvilin.sportslib.common.interfaces.OnStartDragListener;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

public class LeaguesActiveAdapter extends RecyclerView.Adapter<LeaguesActiveAdapter.LeagueViewHolder> implements ListItemTouchHelper {

    private Context context;
    private LocalStorage localStorage;
    private ListItemEditListener itemEditListener;
    private OnStartDragListener startDragListener;

    /**
     * Leagues in stored selection order; IDs with no matching league in storage are left out.
     */
    private List<League> items;


    public LeaguesActiveAdapter(Context context) {
        this.context = context;

        localStorage = LocalStorage.from(context);

        buildItems();
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeagueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_league, parent, false));
    }

    @Override
    public void onBindViewHolder(final LeagueViewHolder holder, int position) {
        holder.bindItem(items.get(position));

        holder.ivHandler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a press on the handle starts a drag; returning false leaves the event
                // unconsumed for other handlers.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startDragListener.onStartDrag(holder);
                        return false;
                }
                return false;
            }
        });

        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position rather than the bound one, which can be stale
                // after moves or removals; NO_POSITION (-1) is rejected by onItemDismiss's range
                // check.
                onItemDismiss(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebuilds from storage on each call and keeps selection order; a selected ID whose league is
     * missing is skipped.
     */
    private void buildItems() {
        items = new ArrayList<>();
        List<League> allLeagues = localStorage.getLeagues();
        List<Integer> selectedLeagues = localStorage.getSelectedLeagues();
        for (int leagueId : selectedLeagues) {
            League league = ApplicationUtils.getLeagueById(allLeagues, leagueId);
            if (league != null) {
                items.add(league);
            }
        }
    }

    /**
     * Reloads from storage and redraws every row; call it after the stored selection changes
     * outside this adapter.
     */
    public void refresh() {
        buildItems();
        notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {
        if (position < 0 || position >= getItemCount()) return;

        League leagueToRemove = items.get(position);
        List<Integer> selectedLeagues = localStorage.getSelectedLeagues();
        // At least one league must stay active: with only one row or one stored ID, nothing
        // changes and a warning toast is shown instead.
        if (items.size() > 1 && localStorage.getSelectedLeagues().size() > 1) {
            if (selectedLeagues.contains(leagueToRemove.LeagueID)) {
                // The cast makes List.remove(Object) drop the ID by value; a bare int would be
                // taken as an index.
                selectedLeagues.remove((Integer) leagueToRemove.LeagueID);
                localStorage.setSelectedLeagues(selectedLeagues);

                // Storage is written before the row goes, and the row is removed only if its ID
                // was still in the stored selection.
                items.remove(position);
                notifyItemRemoved(position);

                itemEditListener.onDeletedItem();
            }

        } else {
            Toast.makeText(context, R.string.settings_page_no_active_league_warning, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Moves one row step by step with adjacent swaps, applied at the same indexes to the rows and
     * the stored ID list, so both lists must line up. For example, moving from 1 to 3 swaps (1,2)
     * then (2,3): the item ends at 3, and the items that were at 2 and 3 shift up to 1 and 2.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        ArrayList<Integer> rearrangedActiveLeagues = localStorage.getSelectedLeagues();
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
                Collections.swap(rearrangedActiveLeagues, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
                Collections.swap(rearrangedActiveLeagues, i, i - 1);
            }
        }

        // The new order is saved on every move call, not just when the drag ends.
        localStorage.setSelectedLeagues(rearrangedActiveLeagues);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setItemEditListener(ListItemEditListener itemEditListener) {
        this.itemEditListener = itemEditListener;
    }

    public void setOnStartDragListener(OnStartDragListener startDragListener) {
        this.startDragListener = startDragListener;
    }


    /**
     * Row views for one league, also used by LeaguesAvailableAdapter, which turns the handle into
     * an add button and hides the remove button.
     */
    static class LeagueViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLeagueLogo, ivCountry, ivHandler, btnRemove;
        TextView tvLeagueName;

        LeagueViewHolder(View itemView) {
            super(itemView);
            ivLeagueLogo = itemView.findViewById(R.id.ivLeagueLogo);
            ivCountry = itemView.findViewById(R.id.ivCountry);
            tvLeagueName = itemView.findViewById(R.id.tvLeagueName);
            ivHandler = itemView.findViewById(R.id.ivHandler);
            btnRemove = itemView.findViewById(R.id.btnRemove);
        }

        void bindItem(League league) {
            // The flag is hidden first so a recycled row never keeps a flag from an earlier soccer
            // league.
            ivCountry.setVisibility(View.GONE);

            // sport ID 5 is soccer
            if (League.sportIDFromID(league.LeagueID) == League.SPORT_SOCCER) {
                ivLeagueLogo.setImageResource(R.drawable.ic_sport_soccer);
                if (league.CountryID > 0) {
                    // Looks up a drawable named ic_flag_small_<CountryID>, for example
                    // ic_flag_small_12 for CountryID 12; Locale.US keeps the digits ASCII on any
                    // device locale.
                    ivCountry.setImageResource(itemView.getContext().getResources().getIdentifier(String.format(Locale.US, "ic_flag_small_%d", league.CountryID), "drawable", itemView.getContext().getPackageName()));
                    ivCountry.setVisibility(View.VISIBLE);
                } else {
                    ivCountry.setVisibility(View.GONE);
                }

                int icTintColor = R.color.black;
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), icTintColor));

            } else {
                ivLeagueLogo.setColorFilter(null);

                // sport icon by league ID
                switch (league.LeagueID) {
                    case 2:
                    case 3:
                    case 12:
                    case 78:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_football);
                        break;
                    case 4:
                    case 5:
                    case 9:
                    case 10:
                    case 79:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_basketball);
                        break;
                    case 1:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_baseball);
                        break;
                    case 6:
                    case 80:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_hockey);
                        break;
                    case 55:
                    case 56:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_tennis);
                        break;
                    case 57:
                    case 58:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_golf);
                        break;
                    case 61:
                    case 62:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_auto_racing);
                        break;
                    case 59:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_mma);
                        break;
                    case 60:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_boxing);
                        break;
                    default:
                        ivLeagueLogo.setImageDrawable(null);
                        break;
                }
            }

            // This tint is applied last for every league, so it replaces the black tint or null
            // filter set above: white in a dark Material theme, dark gray otherwise.
            int icTintColor = UIUtils.isMaterialDarkTheme(itemView.getContext()) ? R.color.white : R.color.darkGray;
            ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), icTintColor));

            tvLeagueName.setText(league.DisplayName);
        }
    }
}
