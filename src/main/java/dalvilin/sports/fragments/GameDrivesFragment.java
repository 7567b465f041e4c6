/*
 * Fetches a game's drives on each resume and on pull-to-refresh, and feeds the same list to two
 * adapters: the vertical drive list and the horizontal index strip. The filter and sort buttons
 * change two flags and rebuild both from the stored drives without a new request. Scrolling the
 * list moves the strip's selection, and tapping the strip scrolls the list. While the page is
 * resumed, an event bus message can turn pull-to-refresh on or off.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.GameDriveAdapter;
import dalvilin.sports.adapter.GameIndicesAdapter;
import dalvilin.sports.databinding.FragmentGameDrivesBinding;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Play-by-play: the drives (innings in baseball) with their plays, all or scoring only, in either
 * order, under a strip of drive labels that follows the list and jumps to a drive when tapped.
 */
public class GameDrivesFragment extends Fragment {

    private Game game;
    private FragmentGameDrivesBinding binding;
    private GameDriveAdapter drivesAdapter;
    private GameIndicesAdapter indicesAdapter;
    private LinearLayoutManager drivesLayoutManager;
    /**
     * Holds the body of the last successful response and is reused when the filter or sort
     * changes.
     */
    private List<GameDrive> drives;
    private boolean showScoringOnly;
    private boolean sortOrderAsc = true;
    /**
     * Kept so that a new fetch or onPause can cancel the request in flight.
     */
    private Call<List<GameDrive>> requestDrives;

    public static GameDrivesFragment newInstance(Game game) {
        GameDrivesFragment fragment = new GameDrivesFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = Game.fromJson(requireArguments().getString("EXTRA_EVENT"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameDrivesBinding.inflate(inflater, container, false);

        indicesAdapter = new GameIndicesAdapter(getContext(), game);
        indicesAdapter.setItemClickListener(index -> {
            // Only a position of 0 or more scrolls, and offset 0 puts that drive's header at the
            // top.
            int position = drivesAdapter.findPositionByHeaderIndex(index);
            if (position >= 0)
                drivesLayoutManager.scrollToPositionWithOffset(position, 0);
        });
        binding.rlGameIndices.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rlGameIndices.setAdapter(indicesAdapter);

        drivesAdapter = new GameDriveAdapter(getContext(), game);
        drivesLayoutManager = new LinearLayoutManager(getContext());
        binding.rlGameDrives.setLayoutManager(drivesLayoutManager);
        binding.rlGameDrives.setAdapter(drivesAdapter);
        binding.rlGameDrives.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = drivesLayoutManager.findFirstVisibleItemPosition();
                // The first visible row is mapped to the index of its drive. The strip is touched
                // only when that index changes, so scrolling within one drive does no work.
                int index = first == RecyclerView.NO_POSITION ? -1 : drivesAdapter.findHeaderIndexByPosition(first);
                if (index >= 0 && index != indicesAdapter.getSelection()) {
                    indicesAdapter.setSelection(index);
                    binding.rlGameIndices.scrollToPosition(index);
                }
            }
        });

        // These checks run before the listeners are added, so they set the buttons to match the
        // field defaults (all plays, ascending) without a rebuild.
        binding.buttonGroupScoring.check(R.id.btnShowAllPlays);
        binding.buttonGroupSorting.check(R.id.btnSortAscending);
        binding.buttonGroupScoring.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                // Only the newly checked button is acted on; the other button's unchecking also
                // fires the listener and is ignored.
                showScoringOnly = checkedId == R.id.btnShowScoring;
                showDrives();
            }
        });
        binding.buttonGroupSorting.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                sortOrderAsc = checkedId == R.id.btnSortAscending;
                showDrives();
            }
        });

        binding.swipeContainer.setOnRefreshListener(this::getDrives);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ApplicationUtils.registerEventBus(this);
        // Fetching on each resume refreshes the drives whenever the page comes back.
        getDrives();
    }

    @Override
    public void onPause() {
        // Unregistering and cancelling here pairs with onResume, so no event or response changes
        // the page while it is paused.
        ApplicationUtils.unregisterEventBus(this);
        if (requestDrives != null)
            requestDrives.cancel();
        super.onPause();
    }

    private void getDrives() {
        if (requestDrives != null)
            requestDrives.cancel();
        requestDrives = RestClient.getRetrofit(requireContext()).create(GamesService.class).getGameDrives(game.GameID);
        requestDrives.enqueue(new Callback<List<GameDrive>>() {
            @Override
            public void onResponse(@NonNull Call<List<GameDrive>> call, @NonNull Response<List<GameDrive>> response) {
                // The spinner stops on any response, successful or not.
                binding.swipeContainer.setRefreshing(false);
                if (response.isSuccessful()) {
                    drives = response.body();
                    showDrives();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<GameDrive>> call, @NonNull Throwable t) {
                // A cancelled call leaves the spinner alone, since the cancel came from onPause or
                // from a newer getDrives whose own response will stop it.
                if (!call.isCanceled())
                    binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    private void showDrives() {
        drivesAdapter.updateWith(drives, showScoringOnly, sortOrderAsc);
        indicesAdapter.updateWith(drives, showScoringOnly, sortOrderAsc);
        // Each rebuild resets the strip's selection to the first index, because the order or
        // filter may have changed which drive comes first.
        indicesAdapter.setSelection(0);
        // The empty text follows the adapter's count after its update, not the size of the drives
        // list.
        binding.tvNoPlays.setVisibility(drivesAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh event) {
        // Enables or disables pull-to-refresh as the event asks, once the view exists.
        if (binding != null)
            binding.swipeContainer.setEnabled(event.isShouldRefresh());
    }
}
