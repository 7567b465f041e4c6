/*
 * Shows the details of one sports event, either a team game or a tennis match, by putting one
 * child fragment into a container, with the child picked by the event's status and sport. The
 * event arrives as JSON in the arguments, along with an id whose key decides whether it is parsed
 * as a Game or a TennisMatch. For games with status 2, 3, 4 or 7 it fetches fresh details through
 * Retrofit, merges in fields from the old game, re-renders and posts an update on the EventBus.
 * While the status is 2 or 4, a Handler repeats that fetch after the stored update interval.
 * onStop cancels the polling and any request, and onStart resumes whichever of them was
 * interrupted.
 */
package dalvilin.sports.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one reference per child fragment type, so a later render can update the child on screen in
 * place instead of replacing it.
 */
public class GameDetailsFragment extends Fragment {

    private GamesService gamesService;

    /**
     * Holds the pending request, or null when none is pending. dismissProgress sets it to null, so
     * a non-null call that has been cancelled means onStop interrupted a load.
     */
    private Call<Game> requestGameDetails;

    /**
     * Set to -1 when the key is absent. newInstance sets at most one of the two ids, and whichever
     * one is not -1 decides how the event JSON is parsed.
     */
    private int gameID;
    private int tennisMatchId;
    /**
     * Replaced by the merged Game after each successful fetch, so the status checks and renders
     * that follow use the newest data.
     */
    private Event event;

    private SwipeRefreshLayout swipeRefreshLayout;
    private GameDetailsPreFragment preFragment;
    private GameDetailsBaseballFragment baseballFragment;
    private GameDetailsFootballFragment footballFragment;
    private GameDetailsBasketballFragment basketballFragment;
    private GameDetailsHockeyFragment hockeyFragment;
    private GameDetailsTennisFragment tennisFragment;

    /**
     * The handler and runnable together drive polling, and the runnable runs the refresh path of
     * getGameDetails.
     */
    private Handler gameHandler;
    private Runnable gameRunnable;

    private ProgressDialog progressDialog;

    /**
     * Other Event subtypes store neither id, so onCreate leaves event null for them.
     */
    public static GameDetailsFragment newInstance(Event event) {
        GameDetailsFragment fragment = new GameDetailsFragment();

        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_EVENT", event.toJson());

        if (event instanceof Game)
            arguments.putInt("gameID", ((Game) event).GameID);
        else if (event instanceof TennisMatch)
            arguments.putInt("EXTRA_TENNIS_MATCH_ID", ((TennisMatch) event).MatchID);

        fragment.setArguments(arguments);

        return fragment;
    }

    public GameDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            gameID = getArguments().getInt("gameID", -1);
            tennisMatchId = getArguments().getInt("EXTRA_TENNIS_MATCH_ID", -1);
            String eventJson = getArguments().getString("EXTRA_EVENT");

            // For example, a Game with GameID 10 gives gameID 10 and tennisMatchId -1, so the JSON
            // is parsed with Game.fromJson.
            if (gameID != -1)
                event = Game.fromJson(eventJson);
            else if (tennisMatchId != -1)
                event = TennisMatch.fromJson(eventJson);
        }

        // Only the ids are restored here, and a missing key reads as 0. The event itself is always
        // parsed again from the arguments.
        if (savedInstanceState != null) {
            gameID = savedInstanceState.getInt("gameID");
            tennisMatchId = savedInstanceState.getInt("EXTRA_TENNIS_MATCH_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_game_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // Pull-to-refresh uses the refresh path, which shows no dialog and drops any queued poll.
        swipeRefreshLayout.setOnRefreshListener(() -> getGameDetails(true));

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.game_details_loading_game_details));
        progressDialog.setIndeterminate(true);

        // The no-argument Handler binds to the current thread's Looper, here the main thread, so
        // polls run on the UI thread.
        gameHandler = new Handler();

        gameRunnable = () -> {
            getGameDetails(true);
        };

        // A tennis match is rendered only from the data it was passed, and swipe is disabled, so
        // no request is made for it.
        if (event instanceof TennisMatch) {
            readyViews();
            swipeRefreshLayout.setEnabled(false);
        } else {
            // For these statuses, details are fetched first with a dialog, and readyViews runs
            // once the response arrives. Other statuses render right away with swipe disabled.
            if (event.Status == 2 || event.Status == 3 || event.Status == 4 || event.Status == 7)
                getGameDetails(false);
            else {
                swipeRefreshLayout.setEnabled(false);
                readyViews();
            }
        }
    }

    /**
     * The first call builds the service. A later call cancels the pending request, so only one is
     * outstanding, and the cancelled call's callback does not dismiss the new call's dialog.
     */
    private void getGameDetails(final boolean isRefresh) {
        if (gamesService == null)
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        else if (requestGameDetails != null)
            requestGameDetails.cancel();

        // The refresh path removes the queued poll so it cannot fire while this request is in
        // flight.
        if (!isRefresh)
            showProgress();
        else
            gameHandler.removeCallbacks(gameRunnable);

        // The game from before this request; its fields are copied onto the response below.
        Game game = (Game) event;

        requestGameDetails = gamesService.getGameDetails(game.League, game.GameID, 1);
        requestGameDetails.enqueue(new Callback<Game>() {
            @Override
            public void onResponse(Call<Game> call, Response<Game> response) {
                // This runs before the success check, so an unsuccessful response still ends the
                // spinners and reschedules polling from the old event.
                dismissProgress();

                if (response.isSuccessful() && response.body() != null) {
                    // request is successful so set the event
                    // populate game with some information from old game such as StartTimeTBD, Line, etc..
                    Game newGame = response.body();
                    // These fields keep the values of the previous game, whatever the response
                    // holds for them.
                    newGame.StartTimeTBD = game.StartTimeTBD;
                    newGame.startTime = game.startTime;
                    newGame.AwayTeamID = game.AwayTeamID;
                    newGame.HomeTeamID = game.HomeTeamID;
                    newGame.Line = game.Line;
                    newGame.Favorite = game.Favorite;
                    newGame.AwayTeamAbbrev = game.AwayTeamAbbrev;
                    newGame.HomeTeamAbbrev = game.HomeTeamAbbrev;
                    newGame.HomeTeamWins = game.HomeTeamWins;
                    newGame.HomeTeamLosses = game.HomeTeamLosses;
                    newGame.AwayTeamWins = game.AwayTeamWins;
                    newGame.AwayTeamLosses = game.AwayTeamLosses;
                    newGame.HomeTeamTies = game.HomeTeamTies;
                    newGame.AwayTeamTies = game.AwayTeamTies;

                    // The event is replaced before readyViews and polling, so both use the new
                    // status; if the status moves from 2 to 3, polling stops.
                    event = newGame;

                    // update the views with the new game
                    readyViews();

                    // dismissProgress already scheduled a poll from the old status, and this call
                    // replaces it with one based on the new status.
                    startRefreshHandlerIfNeeded();

                    // post to event bus that the fragment was refreshed
                    EventsUI.OnGameUpdated onGameUpdated = new EventsUI.OnGameUpdated();
                    onGameUpdated.setGame((Game) event);
                    EventBus.getDefault().post(onGameUpdated);
                }
            }

            @Override
            public void onFailure(Call<Game> call, Throwable t) {
                // A cancelled call, whether from a newer fetch or from onStop, leaves the dialog
                // and requestGameDetails untouched; onStart needs that cancelled call to restart
                // the load. A real failure dismisses and reschedules.
                if (!call.isCanceled())
                    dismissProgress();
            }
        });
    }

    private void showProgress() {
        // The dialog is skipped while the swipe spinner is already showing.
        if (!swipeRefreshLayout.isRefreshing())
            progressDialog.show();
    }

    private void dismissProgress() {
        progressDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        // Null marks that no request is pending, which onStart checks.
        requestGameDetails = null;

        startRefreshHandlerIfNeeded();
    }

    /**
     * Removing first keeps at most one poll queued. Only statuses 2 and 4 poll, and a detached
     * fragment has no activity, so it does not poll.
     */
    private void startRefreshHandlerIfNeeded() {
        gameHandler.removeCallbacks(gameRunnable);

        if ((event.Status == 2 || event.Status == 4) && getActivity() != null) {
            LocalStorage localStorage = LocalStorage.from(getActivity());
            int updateInterval = localStorage.getUpdateInterval(); // update interval is read in seconds
            if (updateInterval > 0) {
                // create the handler if it does not exist yet
                if (gameHandler == null)
                    gameHandler = new Handler();

                // The interval is converted from seconds to milliseconds, so 30 becomes 30000. A
                // value of 0 or less turns polling off.
                gameHandler.postDelayed(gameRunnable, updateInterval * 1000);
            }
        }
    }

    private void readyViews() {
        // Statuses 1, 5 and 6 show the pre view, statuses 2, 3, 4 and 7 show a sport-specific
        // view, and any other status renders nothing.
        switch (event.Status) {
            case 1:
            case 5:
            case 6:
                if (event instanceof TennisMatch)
                    updateTennisDetails((TennisMatch) event);
                else
                    updateGameDetailsPre((Game) event);

                break;
            case 2:
            case 3:
            case 4:
            case 7:
                if (event instanceof TennisMatch) {
                    updateTennisDetails((TennisMatch) event);
                } else {
                    Game game = (Game) event;
                    // Sports not matched here get a web view fragment, which is created anew and
                    // replaced on every render. The local preFragment leaves the field of the same
                    // name untouched.
                    if (League.sportIDFromID(event.League) == League.SPORT_BASEBALL)
                        updateBaseballDetails(game);
                    else if (League.sportIDFromID(event.League) == League.SPORT_FOOTBALL)
                        updateFootballDetails(game);
                    else if (League.sportIDFromID(event.League) == League.SPORT_BASKETBALL)
                        updateBasketballDetails(game);
                    else if (League.sportIDFromID(event.League) == League.SPORT_HOCKEY)
                        updateHockeyDetails(game);
                    else {
                        GameDetailsWebViewFragment preFragment = GameDetailsWebViewFragment.newInstance(game);
                        updateChildFragment(preFragment, preFragment.getClass().getCanonicalName());
                    }
                }
                break;

            default:
                break;
        }
    }

    private void updateGameDetailsPre(Game game) {
        // An existing child is reused only when it is attached and visible; otherwise a new one
        // replaces whatever is in the container.
        if (preFragment != null && preFragment.isAdded() && preFragment.isVisible())
            preFragment.updateWith(game);
        else {
            preFragment = GameDetailsPreFragment.newInstance(game);

            String tag = GameDetailsPreFragment.class.getCanonicalName();
            updateChildFragment(preFragment, tag);
        }
    }

    private void updateBaseballDetails(Game game) {
        if (baseballFragment != null && baseballFragment.isAdded() && baseballFragment.isVisible())
            baseballFragment.updateWith(game);
        else {
            baseballFragment = GameDetailsBaseballFragment.newInstance(game);

            String tag = GameDetailsBaseballFragment.class.getCanonicalName();
            updateChildFragment(baseballFragment, tag);
        }
    }

    private void updateFootballDetails(Game game) {
        if (footballFragment != null && footballFragment.isAdded() && footballFragment.isVisible())
            footballFragment.updateWith(game);
        else {
            footballFragment = GameDetailsFootballFragment.newInstance(game);

            String tag = GameDetailsFootballFragment.class.getCanonicalName();
            updateChildFragment(footballFragment, tag);
        }
    }

    private void updateBasketballDetails(Game game) {
        if (basketballFragment != null && basketballFragment.isAdded() && basketballFragment.isVisible())
            basketballFragment.updateWith(game);
        else {
            basketballFragment = GameDetailsBasketballFragment.newInstance(game);

            String tag = GameDetailsBasketballFragment.class.getCanonicalName();
            updateChildFragment(basketballFragment, tag);
        }
    }

    private void updateHockeyDetails(Game game) {
        if (hockeyFragment != null && hockeyFragment.isAdded() && hockeyFragment.isVisible())
            hockeyFragment.updateWith(game);
        else {
            hockeyFragment = GameDetailsHockeyFragment.newInstance(game);

            String tag = GameDetailsHockeyFragment.class.getCanonicalName();
            updateChildFragment(hockeyFragment, tag);
        }
    }

    private void updateTennisDetails(TennisMatch tennisMatch) {
        // Here reuse is decided by UIUtils.isFragmentValid rather than the inline checks used for
        // the other sports.
        if (UIUtils.isFragmentValid(tennisFragment))
            tennisFragment.updateWith(tennisMatch);
        else {
            tennisFragment = GameDetailsTennisFragment.newInstance(tennisMatch);

            String tag = GameDetailsTennisFragment.class.getCanonicalName();
            updateChildFragment(tennisFragment, tag);
        }
    }

    /**
     * The tag is the child's canonical class name. commitAllowingStateLoss lets a replace that
     * comes from a network callback go ahead after state has been saved, and that change may then
     * be lost on restore.
     */
    private void updateChildFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * EVENT BUS
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh eventSwipeRefresh) {
    }

    @Override
    public void onStart() {
        // A cancelled call here can only come from onStop, because a finished call has already
        // been set to null; the interrupted load restarts with the dialog.
        super.onStart();

        // restart the load or the polling that onStop cancelled
        if (requestGameDetails != null && requestGameDetails.isCanceled())
            getGameDetails(false);
        else if (event instanceof Game && requestGameDetails == null)
            startRefreshHandlerIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The fragment listens on the bus only between onResume and onPause.
        ApplicationUtils.registerEventBus(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        ApplicationUtils.unregisterEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // stop refreshing game
        gameHandler.removeCallbacks(gameRunnable);

        // cancel requests
        if (requestGameDetails != null)
            requestGameDetails.cancel();

        // This is needed because the cancelled call's onFailure skips dismissProgress.
        progressDialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the ids are saved, because the event is read again from the arguments.
        outState.putInt("gameID", gameID);
        outState.putInt("EXTRA_TENNIS_MATCH_ID", tennisMatchId);
    }
}
