/*
 * Shows one page of games or tennis matches inside a parent pager fragment, identified by the
 * offset passed to newInstance. It watches the parent's GamesPagerViewModel page offset, and when
 * that value equals this page's offset it asks its own GamesPageViewModel to load events for the
 * parent's current date and live-games flag. Results arrive through LiveData observers that pick a
 * list or grid layout from the LocalStorage preference, fill GamesAdapter, restore the scroll
 * offset kept in the view model, or show a no-content message. Views are bound in onViewCreated
 * and everything else is wired in onActivityCreated, which relies on those view fields already
 * being set.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.adapter.GamesAdapter;
import dalvilin.sports.repositories.EventsResponse;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.viewmodels.GamesLayoutStyle;
import dalvilin.sports.viewmodels.GamesPageViewModel;
import dalvilin.sports.viewmodels.GamesPageViewModelFactory;
import dalvilin.sports.viewmodels.GamesPagerViewModel;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportslib.common.ui.views.CustomRecyclerView;

public class GamesPageFragment extends Fragment {

    /**
     * Scoped to the parent fragment, so sibling pages that request it the same way get the same
     * instance and share its page offset, date and header ad.
     */
    private GamesPagerViewModel parentViewModel;
    private GamesPageViewModel viewModel;

    private ProgressBar progressBar;
    private CustomRecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private TextView tvNoContent;
    private TextView tvAddFavoriteTeams;

    private LocalStorage localStorage;
    private GamesAdapter adapter;
    private DividerItemDecoration dividerItemDecoration;

    /**
     * Compared with each page offset the parent emits, and passed to the view model factory.
     */
    private int offset;
    /**
     * Stays -1 until the first layout pass; setupRecyclerViewLayout falls back to 3 grid columns
     * while it is not positive.
     */
    private int viewWidth = -1;

    private static final String EXTRA_OFFSET = "EXTRA_OFFSET";

    public static GamesPageFragment newInstance(int offset) {
        GamesPageFragment fragment = new GamesPageFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle so the offset survives fragment recreation; onCreate reads
        // it back.
        args.putInt(EXTRA_OFFSET, offset);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.offset = getArguments().getInt(EXTRA_OFFSET);
        } else {
            // Without arguments the page behaves as offset 0.
            this.offset = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_games_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress_circular);
        recyclerView = view.findViewById(android.R.id.list);
        swipeLayout = view.findViewById(R.id.swipe_container);
        tvNoContent = view.findViewById(R.id.txt_no_games);
        tvAddFavoriteTeams = view.findViewById(R.id.tvAddFavoriteTeams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        localStorage = LocalStorage.from(getActivity());

        // One instance is kept so setupRecyclerViewLayout can remove this exact decoration before
        // adding it again; a new instance each time would stack dividers.
        dividerItemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);

        // Runs on every layout pass and is never removed, so viewWidth follows width changes.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> viewWidth = recyclerView.getWidth()
        );

        // listen to parent ViewModel
        parentViewModel = new ViewModelProvider(requireParentFragment())
                .get(GamesPagerViewModel.class);
        parentViewModel.getPageOffset().observe(getViewLifecycleOwner(), pageOffset -> {
            // Every page observes the same LiveData; only the page whose offset matches loads.
            // With clearOldData the list is emptied and the progress bar shown, otherwise the load
            // keeps the current list on screen.
            if (pageOffset != null && offset == pageOffset) {
                // this page was selected, load its events
                if (parentViewModel.getClearOldData()) {
                    removeAndGetEvents();
                } else {
                    getEvents(true);
                }
            }
        });

        if (parentViewModel.getGameHeaderAd() != null) {
            // The callback uses adapter, which is assigned further down; LiveData delivers only
            // once the view lifecycle is started, after this method has returned.
            parentViewModel.getGameHeaderAd().observe(getViewLifecycleOwner(), headerAd -> {
                if (headerAd != null) {
                    adapter.updateWithHeaderAd(headerAd);
                }

            });
        }

        GamesPageViewModelFactory factory = new GamesPageViewModelFactory(requireActivity().getApplication(), this.offset, parentViewModel.getLeague());
        viewModel = new ViewModelProvider(this, factory).get(GamesPageViewModel.class);

        viewModel.getGames().observe(getViewLifecycleOwner(), events -> {
            // Progress is dismissed for every emission, including a null response, which changes
            // nothing else.
            dismissProgress();

            if (events != null) {
                if (events.getEvents() != null && events.getEvents().size() > 0) {
                    // The layout is rebuilt on each result so a changed layout-style preference
                    // takes effect on the next load.
                    setupRecyclerViewLayout();
                    adapter.setGamesLayoutStyle(localStorage.getGamesLayoutStyle());
                    adapter.updateWithGames(events.getEvents());
                    tvNoContent.setVisibility(View.GONE);
                    tvAddFavoriteTeams.setVisibility(View.GONE);

                    // restore the scroll position stored in the ViewModel
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Puts item 0 the saved number of pixels above the top, restoring a pixel
                        // scroll offset: a saved 240 leaves the list scrolled 240 px.
                        // GridLayoutManager extends LinearLayoutManager, so grid pages are
                        // restored too.
                        layoutManager.scrollToPositionWithOffset(0, -viewModel.getLastScrollPosition());
                    }
                } else {
                    // A null or empty event list shows the response's message and empties the
                    // adapter.
                    showNoContent(events.getMessage());
                    adapter.clear();
                }
            }
        });

        // Same handling as games, but tennis matches go to updateWithTennisMatches.
        viewModel.getTennisMatches().observe(getViewLifecycleOwner(), events -> {
            dismissProgress();

            if (events != null) {
                if (events.getEvents() != null && events.getEvents().size() > 0) {
                    setupRecyclerViewLayout();
                    adapter.setGamesLayoutStyle(localStorage.getGamesLayoutStyle());
                    adapter.updateWithTennisMatches(events.getEvents());
                    tvNoContent.setVisibility(View.GONE);
                    tvAddFavoriteTeams.setVisibility(View.GONE);

                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(0, -viewModel.getLastScrollPosition());
                    }
                } else {
                    showNoContent(events.getMessage());
                    adapter.clear();
                }
            }
        });

        viewModel.getByeTeams().observe(getViewLifecycleOwner(), s -> {
            // Bye teams are only passed to the adapter in list layout; an empty string is replaced
            // by the "none" text.
            if (localStorage.getGamesLayoutStyle() == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
                if (s.length() == 0) {
                    s = getString(R.string.games_adapter_bye_teams_none);
                }

                adapter.updateWithByeTeams(s);
            }
        });

        // The grid span lookup refers to adapter only when a layout pass asks for span sizes, so
        // building the layout before the adapter exists is fine.
        setupRecyclerViewLayout();
        adapter = new GamesAdapter(getActivity(), false);
        adapter.setItemActionListener(new GamesAdapter.ItemActionListener() {
            @Override
            public void onClickEvent(Event event) {
                Intent intent = new Intent(getActivity(), GameActivity.class);
                if (event instanceof Game) {
                    Game game = (Game) event;
                    // The tout pick count is set on the game before it is serialized, so the JSON
                    // sent to GameActivity carries it.
                    game.ToutPicksCount = viewModel.getToutPickCountFor(game);

                    // Games send their ID as "gameID" and tennis matches as
                    // "EXTRA_TENNIS_MATCH_ID"; both send the event JSON under "EXTRA_EVENT". Any
                    // other Event type starts GameActivity with no extras.
                    intent.putExtra("gameID", game.GameID);
                    intent.putExtra("EXTRA_EVENT", game.toJson());
                } else if (event instanceof TennisMatch) {
                    intent.putExtra("EXTRA_TENNIS_MATCH_ID", ((TennisMatch) event).MatchID);
                    intent.putExtra("EXTRA_EVENT", event.toJson());
                }

                startActivity(intent);
            }

            @Override
            public void onClickAd(String link) {
                if (getActivity() != null) {
                    SportsUIUtils.sendLinkToCustomTabs(getActivity(), link);
                }
            }

            @Override
            public void onClickAdClose(int headerAdID) {
                // The closed ad's ID is stored locally and the shared header ad set to null; the
                // header ad observers skip nulls, so this adapter removes its ad directly.
                adapter.removeHeaderAd();
                localStorage.setGamesHeaderAdID(headerAdID);
                parentViewModel.setGameHeaderAd(null);
            }

            @Override
            public void onLongClickEvent(Event event) {
                if (event instanceof Game) {
                    // The action sheet opens only for games where neither the home nor the away
                    // team matches a stored favorite; a null favorites list counts as no
                    // favorites.
                    boolean isTeamFavorite = false;

                    List<TeamFavorite> teamFavorites = localStorage.getTeamFavorites();
                    if (teamFavorites != null) {
                        for (TeamFavorite favorite : teamFavorites) {
                            if (favorite.getTeamID() == ((Game) event).HomeTeamID || favorite.getTeamID() == ((Game) event).AwayTeamID) {
                                isTeamFavorite = true;
                                break;
                            }
                        }
                    }

                    if (!isTeamFavorite) {
                        GameActionViewFragment actionViewFragment = GameActionViewFragment.newInstance((Game) event);
                        actionViewFragment.show(getChildFragmentManager(), actionViewFragment.getClass().getCanonicalName());
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);

        recyclerView.setScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The pixel offset is saved on every scroll into the view model, which outlives
                // the view, so the result observers can restore it.
                viewModel.setLastScrollPosition(GamesPageFragment.this.recyclerView.getScrollOffset());
            }
        });

        swipeLayout.setOnRefreshListener(() -> {
            // Resetting the saved offset makes the refreshed list start at the top; isRefresh true
            // keeps the current list and leaves the swipe indicator as the only spinner.
            viewModel.setLastScrollPosition(0);
            getEvents(true); // pull to refresh
        });

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
    }

    private void showProgress() {
        // Skips the progress bar while the swipe indicator is already spinning, so two spinners
        // never show.
        if (!swipeLayout.isRefreshing()) progressBar.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        progressBar.setVisibility(View.GONE);
        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);

        // Lets the parent refresh again once this page's load has returned.
        parentViewModel.setShouldRefresh(true);
    }

    private void showNoContent(String message){
        tvNoContent.setVisibility(View.VISIBLE);
        tvNoContent.setText(message);
        // The view model decides whether the add-favorite-teams prompt appears alongside the
        // message.
        tvAddFavoriteTeams.setVisibility(viewModel.shouldDisplayAddFavoriteTeams() ? View.VISIBLE : View.GONE);
    }

    /**
     * Remove all the old Games from View and request new ones
     */
    private void removeAndGetEvents() {
        // The saved offset is cleared before the list is emptied so the next result is not
        // scrolled to a stale position.
        viewModel.setLastScrollPosition(0);
        adapter.clear();
        getEvents(false);
    }

    /**
     * Load the events. If this is a refresh, keep the current UI.
     */
    private void getEvents(boolean isRefresh) {
        // Only a full reload hides the no-content views and shows the progress bar; a refresh
        // leaves the screen as it is.
        if (!isRefresh) {
            tvNoContent.setVisibility(View.GONE);
            tvAddFavoriteTeams.setVisibility(View.GONE);
            showProgress();
        }

        // Marks a load as in flight; dismissProgress sets this back to true when a result arrives.
        parentViewModel.setShouldRefresh(false);
        viewModel.loadEvents(parentViewModel.getCurrentDate(), parentViewModel.getShowLiveGames());
    }

    /**
     * Prepare the RecyclerView depending on the Layout Style preference
     */
    private void setupRecyclerViewLayout() {
        // Removing first keeps at most one divider when the list layout is set again; removing one
        // that was never added does nothing.
        recyclerView.removeItemDecoration(dividerItemDecoration);

        if (localStorage.getGamesLayoutStyle() == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setPadding(0,0,0,0);
        } else {
            int gridMinWidth = getResources().getDimensionPixelSize(R.dimen.games_page_grid_min_width);

            // number of cards to display
            final int columnCount = (viewWidth > 0) ? Math.max(1, viewWidth / gridMinWidth) : 3;

            GridLayoutManager mLayoutManager = new GridLayoutManager(requireActivity(), columnCount);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items the adapter marks full width span every column; all others take one
                    // cell.
                    if (adapter.isFullWidth(position)) {
                        return columnCount;
                    } else {
                        return 1;
                    }
                }
            });

            recyclerView.setLayoutManager(mLayoutManager);

            // add extra padding on each side for the Grid layout
            int padding = getResources().getDimensionPixelSize(R.dimen.games_page_horizontal_padding_grid);
            recyclerView.setPadding(padding,0,padding,0);
        }
    }

    public void addRemoveTrackedGame(Game game) {
        // Each call observes the newly returned LiveData; the list is redrawn from the current
        // games only when the emitted value is true.
        viewModel.addRemoveTrackedGame(game).observe(getViewLifecycleOwner(), isTracked -> {
            if (isTracked != null && isTracked) {
                // re-render the current games so the tracked state is updated
                EventsResponse<Game> games = viewModel.getGames().getValue();
                if (games != null) {
                    if (games.getEvents() != null) {
                        adapter.updateWithGames(games.getEvents());
                    }
                }
            }
        });
    }
}
