/*
 * Loads a soccer match's event list and shows it with pull-to-refresh. onResume registers for
 * refresh-toggle events and starts getMatchEvents; onPause unregisters and cancels the pending
 * call. Pulling down runs the same load. The requestEvents field holds the latest call so that a
 * new load or a pause can cancel the older one.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dalvilin.sports.adapter.MatchEventsAdapter;
import dalvilin.sports.databinding.FragmentMatchEventsBinding;
import dalvilin.sportsdata.data.MatchEvents;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A soccer match's goals, cards and substitutions, latest first.
 */
public class MatchEventsFragment extends Fragment {

    private Game game;
    private FragmentMatchEventsBinding binding;
    /**
     * Latest request; it is cancelled before each new load and on pause.
     */
    private Call<MatchEvents> requestEvents;

    public static MatchEventsFragment newInstance(Game game) {
        MatchEventsFragment fragment = new MatchEventsFragment();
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
        binding = FragmentMatchEventsBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.swipeContainer.setOnRefreshListener(this::getMatchEvents);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ApplicationUtils.registerEventBus(this);
        // The events are fetched again each time the fragment resumes.
        getMatchEvents();
    }

    @Override
    public void onPause() {
        ApplicationUtils.unregisterEventBus(this);
        // Keeps a late response from updating the list while the page is paused; onFailure ignores
        // the cancel.
        if (requestEvents != null)
            requestEvents.cancel();
        super.onPause();
    }

    private void getMatchEvents() {
        if (requestEvents != null)
            requestEvents.cancel();
        requestEvents = RestClient.getRetrofit(requireContext()).create(GamesService.class).getMatchEvents(game.GameID);
        requestEvents.enqueue(new Callback<MatchEvents>() {
            @Override
            public void onResponse(@NonNull Call<MatchEvents> call, @NonNull Response<MatchEvents> response) {
                binding.swipeContainer.setRefreshing(false);
                // On a non-success status the spinner stops but the previous list stays. A
                // successful body, even a null one, goes into a new adapter.
                if (response.isSuccessful())
                    binding.recyclerView.setAdapter(new MatchEventsAdapter(getContext(), response.body()));
            }

            @Override
            public void onFailure(@NonNull Call<MatchEvents> call, @NonNull Throwable t) {
                // A cancelled call leaves the spinner to the load that replaced it.
                if (!call.isCanceled())
                    binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh event) {
        if (binding != null)
            binding.swipeContainer.setEnabled(event.isShouldRefresh());
    }
}
