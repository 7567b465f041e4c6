/*
 * Edits which leagues are active using two lists, one for active leagues and one for those still
 * available. Rows in the active list can be dragged through an ItemTouchHelper built around the
 * active adapter. Each adapter reports adds and deletes through a listener, and the fragment uses
 * that to refresh the other list so both stay in step. On each resume it posts an event on the
 * default EventBus to set the screen title.
 */
package dalvilin.sports.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dalvilin.sports.R;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.interfaces.ListItemEditListener;
import dalvilin.sportslib.common.interfaces.OnStartDragListener;
import dalvilin.sportslib.common.ui.adapters.LeaguesActiveAdapter;
import dalvilin.sportslib.common.ui.adapters.LeaguesAvailableAdapter;
import dalvilin.sportslib.common.ui.views.SimpleItemTouchHelperCallback;

import org.greenrobot.eventbus.EventBus;

public class LeaguesFragment extends Fragment {

    private RecyclerView rvActiveLeagues;
    private LeaguesActiveAdapter activeAdapter;

    private RecyclerView rvAvailableLeagues;
    private LeaguesAvailableAdapter availableAdapter;

    public LeaguesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leagues, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvActiveLeagues = view.findViewById(R.id.rvActiveLeagues);
        rvAvailableLeagues = view.findViewById(R.id.rvAvailableLeagues);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Relies on both lists having been found in onViewCreated, which runs before this.
        super.onActivityCreated(savedInstanceState);

        rvActiveLeagues.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off for both lists, so they don't take part in a parent's nested
        // scroll.
        rvActiveLeagues.setNestedScrollingEnabled(false);
        activeAdapter = new LeaguesActiveAdapter(getContext());
        // The callback is built around the active adapter, and the helper attached to the list
        // uses it to handle drag gestures.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(activeAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvActiveLeagues);
        // Lets the adapter start a drag on a given row itself, through the same helper attached
        // above.
        activeAdapter.setOnStartDragListener(new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                touchHelper.startDrag(viewHolder);
            }
        });
        activeAdapter.setItemEditListener(new ListItemEditListener() {
            @Override
            public void onAddedItem() {

            }

            @Override
            public void onDeletedItem() {
                // A league removed from the active list becomes available again, so the other list
                // reloads. availableAdapter is assigned further down in this same method, before
                // any user action can fire this.
                availableAdapter.refresh();
            }
        });
        rvActiveLeagues.setAdapter(activeAdapter);

        rvAvailableLeagues.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAvailableLeagues.setNestedScrollingEnabled(false);
        availableAdapter = new LeaguesAvailableAdapter(getContext());
        availableAdapter.setItemEditListener(new ListItemEditListener() {
            @Override
            public void onAddedItem() {
                // A league added from the available list shows up in the active list after this
                // reload.
                activeAdapter.refresh();
            }

            @Override
            public void onDeletedItem() {

            }
        });
        rvAvailableLeagues.setAdapter(availableAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so the title is set again each time this screen comes back.
        EventsUI.EventSetTitleNavItem set = new EventsUI.EventSetTitleNavItem();
        set.setTitle(getString(R.string.settings_activity_edit_leagues));
        EventBus.getDefault().post(set);
    }
}
