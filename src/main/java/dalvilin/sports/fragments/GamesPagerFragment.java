/*
 * Shows a horizontally paged games schedule whose pages map to offsets that GamesPagerViewModel
 * converts to and from adapter positions through GamesFragmentStateAdapter. The league held by
 * MainActivityViewModel drives setup: on each change the fragment reads the favorites flag,
 * cancels the pending auto refresh, waits for the conference list for NCAA leagues, and then
 * rebuilds the adapter at the default offset. Header controls in the activity layout move the
 * pager, open a calendar or week menu, or switch live games on or off. A Handler posts one refresh
 * whenever the view model signals shouldRefresh and an update interval is set, and onStop saves
 * the offset and cancels it.
 */
package dalvilin.sports.fragments;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.flurry.android.FlurryAgent;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.InsideEdgeReasonsTeamsActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.GamesFragmentStateAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.FootballUtils;
import dalvilin.sports.viewmodels.GamesPagerViewModel;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sports.views.dialog.GamesCaldroidFragment;
import dalvilin.sports.widgets.ViewPagerSensitivityKt;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.utilities.DateUtils;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

import org.joda.time.DateTime;

public class GamesPagerFragment extends Fragment {

    private LocalStorage localStorage;
    private MainActivityViewModel activityViewModel;
    private GamesPagerViewModel viewModel;

    /**
     * Set in onAttach and cleared in onDetach; used to find header views that belong to the
     * activity layout rather than to this fragment.
     */
    private AppCompatActivity activity;

    private ViewPager2 gamesPager;
    private TextView tvDate, tvConference;
    private ImageView btnPrevious, btnNext;
    private Handler gamesHandler;
    /**
     * Refreshes the current page without a loading indicator and reloads the leaders; each posting
     * runs once, so another refresh needs another shouldRefresh emission.
     */
    private Runnable gamesRunnable;
    /**
     * Kept so checkForConferencesAndSetup can detach the previous league's observer before it
     * observes again.
     */
    private LiveData<List<Conference>> conferencesData;
    private PopupMenu pmConference, pmWeek;
    private CardView viewGamesLayoutStyle;
    private LinearLayout layoutReasons;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_games_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gamesPager = view.findViewById(R.id.gamesPager);
        // These header views are looked up on the activity, so they must already exist in its
        // layout; activity is non-null here because onAttach runs before onViewCreated.
        tvDate = activity.findViewById(R.id.txt_date);
        btnPrevious = activity.findViewById(R.id.btn_previous);
        btnNext = activity.findViewById(R.id.btn_next);
        tvConference = activity.findViewById(R.id.tv_conference);
        viewGamesLayoutStyle = activity.findViewById(R.id.viewGamesLayoutStyle);
        layoutReasons = view.findViewById(R.id.layoutReasons);

        ViewPagerSensitivityKt.reduceDragSensitivity(gamesPager);

        // The arrows move one adapter position with animation; onPageSelected then updates the
        // offset, titles and leaders.
        btnPrevious.setOnClickListener(v -> gamesPager.setCurrentItem(gamesPager.getCurrentItem() - 1, true));
        btnNext.setOnClickListener(v -> gamesPager.setCurrentItem(gamesPager.getCurrentItem() + 1, true));
        // Relies on pmConference, which onActivityCreated creates after this listener is set.
        tvConference.setOnClickListener(v -> pmConference.show());

        tvDate.setOnClickListener(v -> {
            // Football leagues outside favorites page by week, so the title opens the week menu;
            // every other case opens the calendar.
            if (viewModel.getLeague().isFootballLeague() && !viewModel.isFavoriteGamesSelected()) {
                pmWeek.show();
            } else {
                GamesCaldroidFragment fragment = new GamesCaldroidFragment();
                fragment.initCaldroid(viewModel.getCurrentDate(), new CaldroidListener() {
                    @Override
                    public void onSelectDate(Date date, View view) {
                        fragment.dismiss();
                        viewModel.setShowLiveGames(false);
                        // The start date is the picked date minus the current page offset, so
                        // picking the 10th while at offset 3 stores the 7th; the pager position is
                        // left unchanged.
                        viewModel.setStartDate(new DateTime(date).plusDays(-viewModel.getPageOffsetValue()));
                        viewModel.refreshDataAtCurrentOffset(true);
                        refreshTitles();
                        refreshLeaders(true);
                    }
                }, liveView -> {
                    // The live-games callback skips refreshLeaders, unlike a date pick.
                    fragment.dismiss();
                    viewModel.setShowLiveGames(true);
                    viewModel.refreshDataAtCurrentOffset(true);
                    refreshTitles();
                }, viewModel.getShowLiveGames(), viewModel.isFavoriteGamesSelected(), true);

                fragment.show(getChildFragmentManager(), GamesCaldroidFragment.class.getSimpleName());
            }
        });

        tvDate.setOnLongClickListener(v -> {
            // A long press toggles live mode directly, and returning true consumes the event so no
            // click follows.
            viewModel.setShowLiveGames(!viewModel.getShowLiveGames());
            viewModel.refreshDataAtCurrentOffset(true);
            refreshTitles();
            return true;
        });

        view.findViewById(R.id.btnReasons).setOnClickListener(v -> {
            // The week comes from the page offset through the same conversion that refreshLeaders
            // uses.
            int week = FootballUtils.getWeekByPos(viewModel.getPageOffsetValue());
            Intent intent = new Intent(getActivity(), InsideEdgeReasonsTeamsActivity.class);
            intent.putExtra("EXTRA_LEAGUE", JSONObjectCreator.createJson(viewModel.getLeague()));
            intent.putExtra("EXTRA_WEEK", week);
            startActivity(intent);

            // The analytics values are sent as strings.
            HashMap<String, String> map = new HashMap<>();
            map.put("leagueID", String.valueOf(viewModel.getLeague().LeagueID));
            map.put("week", String.valueOf(week));
            FlurryAgent.logEvent("Reasons_Teams_Selected", map);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        localStorage = LocalStorage.from(getContext());
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        // The lambdas below use viewModel and gamesHandler, which are assigned later in this
        // method; LiveData delivers values only once the owner is started, so both are set before
        // any callback runs.
        activityViewModel.getLeague().observe(getViewLifecycleOwner(), league -> {
            // A one-shot flag: the old league's offset is saved before the league switches, and
            // then the flag is cleared.
            if (activityViewModel.getShouldSaveOffset()) {
                viewModel.saveCurrentOffset();
                activityViewModel.setShouldSaveOffset(false);
            }

            viewModel.setFavoriteGamesSelected(localStorage.isFavoriteGamesSelected());
            viewModel.setLeague(league);
            // A queued auto refresh for the old league must not run after the switch.
            gamesHandler.removeCallbacks(gamesRunnable);
            checkForConferencesAndSetup();
        });
        // A game style change refreshes without a loading indicator, and a layout style change
        // refreshes with one.
        activityViewModel.getGameStyle().observe(getViewLifecycleOwner(), gameStyle -> viewModel.refreshDataAtCurrentOffset(false));
        activityViewModel.getGamesLayoutStyle().observe(getViewLifecycleOwner(), gamesLayoutStyle -> viewModel.refreshDataAtCurrentOffset(true));

        viewModel = new ViewModelProvider(this).get(GamesPagerViewModel.class);
        viewModel.getShowReasons().observe(getViewLifecycleOwner(), show -> layoutReasons.setVisibility(show ? VISIBLE : GONE));
        viewModel.getShouldRefresh().observe(getViewLifecycleOwner(), shouldRefresh -> {
            if (shouldRefresh && localStorage.getUpdateInterval() > 0) {
                // The interval is in seconds, so an interval of 30 posts the refresh after 30000
                // ms; an interval of 0 or less only cancels.
                gamesHandler.postDelayed(gamesRunnable, localStorage.getUpdateInterval() * 1000);
            } else {
                gamesHandler.removeCallbacks(gamesRunnable);
            }
        });

        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here, so the runnable can touch views.
        gamesHandler = new Handler();
        gamesRunnable = () -> {
            viewModel.refreshDataAtCurrentOffset(false);
            refreshLeaders(false);
        };

        pmConference = new PopupMenu(requireActivity(), tvConference);
        pmWeek = new PopupMenu(requireActivity(), tvDate);

        gamesPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swipes, arrows and the week menu all change the page, and this callback is the
                // single place that turns the new position into the view model's offset.
                viewModel.setPageOffset(viewModel.getOffsetFromAdapterPosition(position));
                refreshTitles();
                refreshLeaders(true);
            }
        });
    }

    private void checkForConferencesAndSetup() {
        // A late answer for the previous league must not rebuild the pager.
        if (conferencesData != null) {
            conferencesData.removeObservers(getViewLifecycleOwner());
        }
        // Only NCAA leagues outside favorites need conferences; setup waits for the list, and
        // every later emission rebuilds the pager again.
        if (!viewModel.isFavoriteGamesSelected() && viewModel.getLeague().isNCAALeague()) {
            conferencesData = viewModel.getConferences();
            conferencesData.observe(getViewLifecycleOwner(), conferences -> {
                createConferencesPopupMenu(conferences);
                setup();
            });
        } else {
            setup();
        }
    }

    private void setup() {
        //reset the adapter if it is already set
        gamesPager.setAdapter(null);

        // The adapter gets this view model, so its pages read the same league, offsets and item
        // count as the header.
        GamesFragmentStateAdapter pagerAdapter = new GamesFragmentStateAdapter(this, viewModel);
        gamesPager.setAdapter(pagerAdapter);
        // Jumps to the default offset without animation, which also fires onPageSelected so the
        // titles match the new page.
        gamesPager.setCurrentItem(viewModel.getAdapterPositionFromOffset(viewModel.getDefaultOffset()), false);

        // The conference label takes the place of the layout style card; INVISIBLE keeps its space
        // in the header.
        if (viewModel.getLeague().isNCAALeague() && !viewModel.isFavoriteGamesSelected()) {
            tvConference.setVisibility(VISIBLE);
            viewGamesLayoutStyle.setVisibility(GONE);
        } else {
            tvConference.setVisibility(INVISIBLE);
            viewGamesLayoutStyle.setVisibility(VISIBLE);
        }

        if (viewModel.getLeague().isFootballLeague() && !viewModel.isFavoriteGamesSelected()) {
            // The week menu is rebuilt on each setup so its titles follow the current league.
            createWeekPopupMenu();
        }
    }

    /**
     * Handles the ability of the arrows to show or not show. If we're on the first or last pager offset, don't show the arrow
     */
    private void enableDisableArrows(int currentOffset) {
        // Offset 0 is the first page, so there is nothing before it.
        if (currentOffset == 0) {
            btnPrevious.setVisibility(INVISIBLE);
        } else {
            btnPrevious.setVisibility(VISIBLE);
        }

        // With 18 items the last offset is 17, so offset 17 hides the next arrow.
        if (currentOffset >= (viewModel.getItemCount() - 1)) {
            btnNext.setVisibility(INVISIBLE);
        } else {
            btnNext.setVisibility(VISIBLE);
        }
    }

    private void refreshTitles(){
        String title;
        // Live mode hides both arrows and disables swiping, so the page cannot change while live
        // games are shown.
        if (viewModel.getShowLiveGames()) {
            btnPrevious.setVisibility(INVISIBLE);
            btnNext.setVisibility(INVISIBLE);
            gamesPager.setUserInputEnabled(false);
            title = String.format(Locale.getDefault(), getString(R.string.games_pager_live_games),
                    viewModel.getLeague().isSoccerOrTennis() ? getString(R.string.matches_title_substring)
                            : getString(R.string.games_title_substring));
        } else {
            gamesPager.setUserInputEnabled(true);
            int currentOffset = viewModel.getPageOffsetValue();
            if (viewModel.getLeague().isFootballLeague() && !viewModel.isFavoriteGamesSelected()) {
                // The football title comes from the week number for the offset, and the arrows are
                // limited to the first and last week.
                title = viewModel.getLeague().weekHeaderText(FootballUtils.getWeekByPos(currentOffset));
                enableDisableArrows(currentOffset);
            } else {
                // In date mode both arrows stay visible with no bounds check.
                title = DateUtils.getDateStringTitle(getContext(), viewModel.getCurrentDate());

                //show these now since we're not displaying live games
                btnPrevious.setVisibility(VISIBLE);
                btnNext.setVisibility(VISIBLE);
            }
        }
        tvDate.setText(title);
    }

    private void createWeekPopupMenu(){
        // Cleared first because setup can call this method more than once.
        pmWeek.getMenu().clear();
        List<String> weekTitles = viewModel.getLeague().getWeekTitles(getActivity());

        //add live games
        pmWeek.getMenu().add(0, 0, 0,
                String.format(Locale.getDefault(), getString(R.string.games_pager_live_games),
                        viewModel.getLeague().isSoccerOrTennis() ? getString(R.string.matches_title_substring)
                                : getString(R.string.games_title_substring)));
        for (int i = 0; i < weekTitles.size(); i++) {
            // Every item has ID 0, so the order tells them apart: 0 is live games and weeks start
            // at 1.
            pmWeek.getMenu().add(0, 0, i + 1, weekTitles.get(i));
        }

        pmWeek.setOnMenuItemClickListener(item -> {
            int week = item.getOrder();
            if (week == 0) {
                // Choosing live games while they are already shown does nothing.
                if (!viewModel.getShowLiveGames()) {
                    viewModel.setShowLiveGames(true);
                    viewModel.refreshDataAtCurrentOffset(true);
                    refreshTitles();
                }
            } else {
                viewModel.setShowLiveGames(false);
                // Order minus one gives the week index, so the second week title (order 2) yields
                // 1, which goes through getOffsetFromAdapterPosition before the pager moves.
                gamesPager.setCurrentItem(viewModel.getOffsetFromAdapterPosition(week -1));
            }
            return true;
        });
    }

    private void createConferencesPopupMenu(final List<Conference> conferences) {
        pmConference.getMenu().clear();

        for (int i = 0; i < conferences.size(); i ++) {
            // The menu order equals the list index, so a selection maps straight back to its
            // conference.
            pmConference.getMenu().add(0, 0, i, conferences.get(i).ConferenceName);
        }
        // The saved default index for this league must lie within the list or the lookup throws.
        tvConference.setText(conferences.get(localStorage.getDefaultConferenceIndexForLeague(viewModel.getLeague().LeagueID)).Abbreviation);
        pmConference.setOnMenuItemClickListener(item -> {
            int itemOrder = item.getOrder();
            Conference selectedConference = conferences.get(itemOrder);
            // The selection is stored per league ID, so each NCAA league remembers its own
            // conference.
            localStorage.setDefaultConferenceIndexForLeague(viewModel.getLeague().LeagueID, itemOrder);
            tvConference.setText(selectedConference.Abbreviation);
            viewModel.refreshDataAtCurrentOffset(true);
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        //if pager adapter is null we haven't requested games yet since this fragment was created
        if (gamesPager.getAdapter() != null) {
            // Returning to the screen reloads the current page without a loading indicator.
            viewModel.refreshDataAtCurrentOffset(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving the offset here lets the pager come back to the same page, and cancelling stops
        // refreshes while the fragment is not visible.
        viewModel.saveCurrentOffset();
        gamesHandler.removeCallbacks(gamesRunnable);
    }

    private void refreshLeaders(boolean showLoading){
        //update day or week leaders
        if(getActivity() instanceof MainActivity) {
            // Both the date and the week are passed, so the leaders can refresh in either date or
            // week mode; this only runs when the host is MainActivity.
            int week = FootballUtils.getWeekByPos(viewModel.getPageOffsetValue());
            ((MainActivity)getActivity()).resetDayWeekLeaders(viewModel.getCurrentDate(), week, showLoading);
        }
    }
}
