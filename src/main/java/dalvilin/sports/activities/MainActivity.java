/*
 * Runs the main screen around one current league and one current section, kept in
 * MainActivityViewModel and SportsApplication. A league picked in the strip or the sheet goes
 * through selectLeague into the view model's league; its observer calls updateSections, which
 * rebuilds the bottom bar for that league and calls showSection to swap the fragment and set the
 * title, the games toolbar and the leaders panel. LocalStorage holds the chosen leagues, the
 * favourites flags, theme, game style and the version and overlay flags, and onRestart brings the
 * screen in line with changes made on other screens. Purchases of the ad-free product are passed
 * on to the view model.
 */
package dalvilin.sports.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;

import org.joda.time.DateTime;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.activities.settings.SettingsActivity;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.DayWeekLeadersAdapter;
import dalvilin.sports.adapter.LeagueSelectionAdapter;
import dalvilin.sports.databinding.ActivityMainBinding;
import dalvilin.sports.fragments.FightOddsFragment;
import dalvilin.sports.fragments.LeaderboardFragment;
import dalvilin.sports.fragments.LeagueLeadersFragment;
import dalvilin.sports.fragments.NewsFragment;
import dalvilin.sports.fragments.PlayersFragment;
import dalvilin.sports.fragments.RankingsFragment;
import dalvilin.sports.fragments.StandingsPagerFragment;
import dalvilin.sports.fragments.TeamsPagerFragment;
import dalvilin.sports.fragments.TournamentsPagerFragment;
import dalvilin.sports.fragments.GamesPagerFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.trivia.TriviaFragment;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.viewmodels.GamesLayoutStyle;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sportsdata.model.BaseballDailyStatLeaders;
import dalvilin.sportsdata.model.BasketballDailyStatLeaders;
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.picks.activities.ToutsActivity;
import dalvilin.sportslib.utils.BillingManager;
import dalvilin.fanwars.activity.FWMainActivity;

/**
 * The main screen: the league strip and the bottom league sheet, the sections of the bottom bar
 * shown in nav_host_fragment, the day/week leaders panel under the games, the drawer with its
 * settings block, and the first-run walkthrough and "what's new" overlays.
 */
public class MainActivity extends AppCompatActivity {

    /** The ad-free product, as SettingsActivity sells it. */
    private static final String SKU_AD_FREE = "android.sportsalerts.adfree";
    /** The bottom bar shows at most this many sections. */
    private static final int MAX_NAV_ITEMS = 5;

    private ActivityMainBinding binding;
    /**
     * Holds the current league, section, leaders data and games layout; the observers set up in
     * onCreate redraw from it.
     */
    private MainActivityViewModel viewModel;
    private LocalStorage localStorage;
    /**
     * The strip across the top and the list in the bottom sheet: two adapters over the same league
     * list, updated together when leagues are chosen or edited.
     */
    private LeagueSelectionAdapter leagueSelectorAdapter;
    private LeagueSelectionAdapter bottomLeagueAdapter;
    private DayWeekLeadersAdapter dayWeekLeadersAdapter;
    /**
     * Created in onCreate and closed in onDestroy.
     */
    private BillingManager billingManager;
    /** The leaders panel: rvDayWeekLeaders with its progress, empty text and buttons. */
    private View layoutDayWeekLeaders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        layoutDayWeekLeaders = findViewById(R.id.layoutDayWeekLeaders);

        localStorage = LocalStorage.from(this);
        // Scoped to this activity, so it survives configuration changes such as rotation.
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        setSupportActionBar(binding.toolbar);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.main_drawer_open, R.string.main_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // The league adapters and the leaders panel must exist before the league observer below
        // can reach showSection, which uses both.
        setUpLeagueSelection();
        setUpSettings();
        setUpDayWeekLeaders();
        showOverlays();

        // Maps the tapped menu id to its section number; returning true marks the item as
        // selected.
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            showSection(viewModel.getNavItemFromId(item.getItemId()));
            return true;
        });
        // Each league change rebuilds the bar; a league already held by the LiveData is delivered
        // once the activity starts, which shows the first section.
        viewModel.getLeague().observe(this, league -> updateSections());

        // Purchases arrive either one at a time or as a list; both paths go through confirmAdFree
        // to filter by product.
        billingManager = new BillingManager(this, new BillingManager.BillingUpdatesListener() {
            @Override
            public void onPurchase(Purchase purchase) {
                confirmAdFree(purchase);
            }

            @Override
            public void onFailedToInitialize() { }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                for (Purchase purchase : purchases)
                    confirmAdFree(purchase);
            }

            @Override
            public void onBillingClientSetupFinished() { }

            @Override
            public void onCancelledOrError() { }
        });
    }

    /**
     * Back from another screen, "edit leagues" and settings among them: the strip and the bottom sheet
     * show the leagues as they are now chosen, and the games the game style now chosen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        leagueSelectorAdapter.updateAvailableLeagues(viewModel.getCurrentNavItem(), localStorage.getLeagues());
        bottomLeagueAdapter.updateAvailableLeagues(viewModel.getCurrentNavItem(), localStorage.getLeagues());
        // The league shown was removed from the chosen ones: the first chosen one, as a tap in the strip.
        List<Integer> chosen = localStorage.getSelectedLeagues();
        // Skipped while the favourites star is shown, since no league is selected then. E.g.
        // chosen ids [3, 7] with league 5 showing: league 3 is selected.
        if (!favoritesShown() && !chosen.contains(SportsApplication.getLeague().LeagueID))
            selectLeague(SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), chosen.get(0)));
        // The drawer's divider reflects the style last applied here, so a difference means
        // settings changed it; only then is setGameStyle run and the view model told.
        boolean detailed = localStorage.isIncludeGameDetails();
        if (detailed != (binding.bottomDividerGameStyleDetailed.getVisibility() == View.VISIBLE))
            setGameStyle(detailed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing connection opened in onCreate.
        billingManager.closeBillingManager();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open league sheet; only the next press leaves the screen.
        if (binding.layoutBottomLeagueSelection.getVisibility() == View.VISIBLE)
            binding.layoutBottomLeagueSelection.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    private void confirmAdFree(Purchase purchase) {
        // Only the ad-free product counts; any other product in a purchase list is ignored.
        if (SKU_AD_FREE.equals(purchase.getSku()))
            viewModel.confirmPurchase(purchase);
    }

    // ---- leagues

    private void setUpLeagueSelection() {
        List<League> leagues = localStorage.getLeagues();

        leagueSelectorAdapter = new LeagueSelectionAdapter(this, leagues, LeagueSelectionAdapter.AdapterType.Main);
        leagueSelectorAdapter.setOnItemSelectionListener(this::selectLeague);
        binding.rvLeagueSelector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvLeagueSelector.setAdapter(leagueSelectorAdapter);

        bottomLeagueAdapter = new LeagueSelectionAdapter(this, leagues, LeagueSelectionAdapter.AdapterType.BottomView);
        // Sheet taps close the sheet before selecting; strip taps select directly.
        bottomLeagueAdapter.setOnItemSelectionListener(league -> {
            binding.layoutBottomLeagueSelection.setVisibility(View.GONE);
            selectLeague(league);
        });
        binding.rvBottomLeagueSelection.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBottomLeagueSelection.setAdapter(bottomLeagueAdapter);

        binding.ivLeagueLogo.setImageResource(R.drawable.ic_star_border_white_36dp);
        binding.ivLeagueLogo.setColorFilter(getResources().getColor(R.color.primary));
        // Toggles the sheet; Back also closes it, see onBackPressed.
        binding.layoutBottomLeagueButton.setOnClickListener(v -> binding.layoutBottomLeagueSelection.setVisibility(
                binding.layoutBottomLeagueSelection.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    /**
     * A null league is the favourites star: favourite games in the games section, favourite teams
     * in the teams section.
     */
    private void selectLeague(League league) {
        // Section 1 is teams; every other section stores the games flag, so tapping the star in,
        // say, standings sets the games favourite flag.
        boolean teams = viewModel.getCurrentNavItem() == 1;
        if (teams)
            localStorage.setFavoriteTeamsSelected(league == null);
        else
            localStorage.setFavoriteGamesSelected(league == null);

        // The star leaves SportsApplication's league unchanged and clears only the strip's
        // selection; the sheet keeps showing the last league.
        if (league == null) {
            leagueSelectorAdapter.updateSelectedLeagueId(null);
        } else {
            viewModel.setShouldSaveOffset(true);
            SportsApplication.setLeague(league);
            leagueSelectorAdapter.updateSelectedLeagueId(league.LeagueID);
            bottomLeagueAdapter.updateSelectedLeagueId(league.LeagueID);
        }
        // The league is set even when unchanged, as with the star, so the observer can rebuild the
        // bar with the favourites flag just stored.
        viewModel.setLeague(SportsApplication.getLeague());
    }

    // ---- sections

    /**
     * Fills the bottom bar with the sections the league offers, keeping the current one when it
     * is among them, and shows it.
     */
    @SuppressLint("RestrictedApi")
    private void updateSections() {
        // With favourites shown, isLeagueValidInNavItem is asked about a null league.
        League league = favoritesShown() ? null : SportsApplication.getLeague();
        // A detached MenuBuilder holds the whole menu resource as the list to filter; it is a
        // restricted API, hence the suppression above.
        Menu allItems = new MenuBuilder(this);
        getMenuInflater().inflate(R.menu.menu_navigation_view, allItems);

        Menu menu = binding.bottomNavigationView.getMenu();
        menu.clear();
        // Items keep their resource order and the loop stops once MAX_NAV_ITEMS are added; with
        // eight valid sections only the first five appear.
        for (int i = 0; i < allItems.size() && menu.size() < MAX_NAV_ITEMS; i++) {
            MenuItem item = allItems.getItem(i);
            int navItem = viewModel.getNavItemFromId(item.getItemId());
            if (Functions.isLeagueValidInNavItem(league, navItem))
                menu.add(Menu.NONE, item.getItemId(), i, item.getTitle()).setIcon(item.getIcon());
        }

        Integer currentId = viewModel.getNavItemIdFrom(viewModel.getCurrentNavItem());
        // The current section stays only while its item is on the bar. Leaders, section 4, is the
        // exception: the panel's button opens it without a bar item, so it stays whenever the
        // league allows it, and no item is checked.
        if (currentId == null || menu.findItem(currentId) == null) {
            if (viewModel.getCurrentNavItem() == 4 && Functions.isLeagueValidInNavItem(league, 4)) {
                showSection(4);
                return;
            }
            // Otherwise the first item on the bar; with an empty bar, section 0 is shown and
            // nothing is checked.
            currentId = menu.size() > 0 ? menu.getItem(0).getItemId() : null;
        }
        if (currentId != null) {
            menu.findItem(currentId).setChecked(true);
            showSection(viewModel.getNavItemFromId(currentId));
        } else {
            showSection(0);
        }
    }

    /**
     * The flag depends on the section: the teams flag in section 1, the games flag in section 0,
     * and false in every other section.
     */
    private boolean favoritesShown() {
        return viewModel.getCurrentNavItem() == 1 ? localStorage.isFavoriteTeamsSelected()
                : viewModel.getCurrentNavItem() == 0 && localStorage.isFavoriteGamesSelected();
    }

    private void showSection(int navItem) {
        // Stored first, because favoritesShown below reads the current section.
        viewModel.setCurrentNavItem(navItem);

        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The games pager follows a new league itself, saving the old league's page first; a new
        // pager would make the old one's onStop save that page under the new league.
        Fragment section = navItem == 0 && shown instanceof GamesPagerFragment ? shown : createSection(navItem);
        // A new fragment replaces the shown one, an unknown section empties the container, and a
        // reused games pager needs no transaction.
        if (section != null && section != shown)
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, section).commit();
        else if (section == null && shown != null)
            getSupportFragmentManager().beginTransaction().remove(shown).commit();

        String title = viewModel.getCurrentNavItemTitle();
        // A null section title falls back to the league's name.
        setTitle(title != null ? title : SportsApplication.getLeague().Name);
        binding.layoutGamesToolbar.setVisibility(navItem == 0 ? View.VISIBLE : View.GONE);
        leagueSelectorAdapter.updateAvailableLeagues(navItem, localStorage.getLeagues());

        // The panel's buttons go with the league's sections; its day/week list only with the sports that have one.
        League league = SportsApplication.getLeague();
        // Sections 4 and 2 are leaders and standings (see createSection); the panel shows on the
        // games section for a league with either, unless favourites are shown.
        boolean leaders = Functions.isLeagueValidInNavItem(league, 4);
        boolean standings = Functions.isLeagueValidInNavItem(league, 2);
        binding.btnShowLeaders.setVisibility(leaders ? View.VISIBLE : View.GONE);
        binding.btnShowStandings.setVisibility(standings ? View.VISIBLE : View.GONE);
        // The bracket button needs a PlayoffSeason, which its click passes on with the league id.
        binding.btnPlayoffBracket.setVisibility(league.PlayoffSeason != null ? View.VISIBLE : View.GONE);
        layoutDayWeekLeaders.setVisibility(navItem == 0 && !favoritesShown() && (leaders || standings) ? View.VISIBLE : View.GONE);
        // Each visit to the games section reloads the leaders for now and the league's default
        // week, with the spinner; elsewhere the panel's content is hidden.
        if (navItem == 0 && viewModel.getSupportDayWeekLeaders()) {
            resetDayWeekLeaders(DateTime.now(), league.getDefaultWeek(), true);
        } else {
            binding.pbLoadingLeaders.setVisibility(View.GONE);
            binding.rvDayWeekLeaders.setVisibility(View.GONE);
            binding.tvNoLeaders.setVisibility(View.GONE);
        }
    }

    /**
     * The fragment of a section, or null for an unknown one.
     */
    private Fragment createSection(int navItem) {
        // Numbers 6 to 9, negatives and anything above 13 have no fragment; each call builds a new
        // fragment.
        switch (navItem) {
            case 0:
                return new GamesPagerFragment();
            case 1:
                return new TeamsPagerFragment();
            case 2:
                return new StandingsPagerFragment();
            case 3:
                return new PlayersFragment();
            case 4:
                return new LeagueLeadersFragment();
            case 5:
                return NewsFragment.newInstance();
            case 10:
                return new TournamentsPagerFragment();
            case 11:
                return new RankingsFragment();
            case 12:
                return new LeaderboardFragment();
            case 13:
                return new FightOddsFragment();
            default:
                return null;
        }
    }

    // ---- day/week leaders

    private void setUpDayWeekLeaders() {
        dayWeekLeadersAdapter = new DayWeekLeadersAdapter();
        binding.rvDayWeekLeaders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvDayWeekLeaders.setAdapter(dayWeekLeadersAdapter);

        // Three leader types are handled; any other value, null included, updates nothing and
        // counts as having no leaders.
        viewModel.getDayWeekLeaders().observe(this, leaders -> {
            binding.pbLoadingLeaders.setVisibility(View.GONE);
            // A day to come or without games answers empty lists: no one leads.
            boolean any = false;
            if (leaders instanceof BaseballDailyStatLeaders) {
                BaseballDailyStatLeaders day = (BaseballDailyStatLeaders) leaders;
                dayWeekLeadersAdapter.updateWith(day);
                // True when at least one category has a leader; a day with only strikeout leaders
                // still shows the list.
                any = !(day.Hits.isEmpty() && day.Homeruns.isEmpty() && day.RBI.isEmpty() && day.TotalBases.isEmpty() && day.Strikeouts.isEmpty());
            } else if (leaders instanceof BasketballDailyStatLeaders) {
                BasketballDailyStatLeaders day = (BasketballDailyStatLeaders) leaders;
                dayWeekLeadersAdapter.updateWith(day);
                any = !(day.Points.isEmpty() && day.Rebounds.isEmpty() && day.Assists.isEmpty());
            } else if (leaders instanceof FootballWeeklyStatLeaders) {
                FootballWeeklyStatLeaders week = (FootballWeeklyStatLeaders) leaders;
                dayWeekLeadersAdapter.updateWith(week);
                any = !(week.Passing.isEmpty() && week.Rushing.isEmpty() && week.Receiving.isEmpty());
            }
            // a late answer for the league before one without day/week leaders shows nothing
            boolean list = viewModel.getSupportDayWeekLeaders();
            // With day/week support and leaders present the list shows; with none the empty text
            // shows; without support both stay hidden.
            binding.rvDayWeekLeaders.setVisibility(list && any ? View.VISIBLE : View.GONE);
            binding.tvNoLeaders.setVisibility(list && !any ? View.VISIBLE : View.GONE);
        });

        // Leaders open as a section without moving the bar's selection, while standings go through
        // the bar so its item is checked.
        binding.btnShowLeaders.setOnClickListener(v -> showSection(4));
        binding.btnShowStandings.setOnClickListener(v -> binding.bottomNavigationView.setSelectedItemId(R.id.menu_navigation_view_standings));
        binding.btnPlayoffBracket.setOnClickListener(v -> startActivity(new Intent(this, PlayoffBracketActivity.class)
                .putExtra("leagueID", SportsApplication.getLeague().LeagueID)
                .putExtra("playoffSeason", SportsApplication.getLeague().PlayoffSeason)));
    }

    /**
     * Loads the stat leaders of the day (or, for football, of the week) shown by the games page.
     */
    public void resetDayWeekLeaders(DateTime date, int week, boolean showLoading) {
        // Leagues without day/week leaders return here and request nothing.
        if (!viewModel.getSupportDayWeekLeaders())
            return;
        // With showLoading false the current list stays until the observer swaps in the new
        // results.
        if (showLoading) {
            binding.pbLoadingLeaders.setVisibility(View.VISIBLE);
            binding.tvNoLeaders.setVisibility(View.GONE);
        }
        viewModel.loadLeaders(date, week);
    }

    // ---- drawer settings block

    private void setUpSettings() {
        binding.btnSettings.setOnClickListener(v -> startFromDrawer(new Intent(this, SettingsActivity.class)));
        // Edit leagues opens the same settings screen with the EXTRA_LEAGUES flag set.
        binding.btnEditLeagues.setOnClickListener(v -> startFromDrawer(new Intent(this, SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_LEAGUES, true)));

        // Trivia goes over the whole content view and onto the back stack, so Back removes it
        // before leaving this screen.
        findViewById(R.id.btnTrivia).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new TriviaFragment()).addToBackStack(null).commit();
        });
        findViewById(R.id.btnArcadeGames).setOnClickListener(v -> startFromDrawer(new Intent(this, ArcadeGamesActivity.class)));
        findViewById(R.id.btnPicks).setOnClickListener(v -> startFromDrawer(new Intent(this, ToutsActivity.class)));
        findViewById(R.id.btnFanWars).setOnClickListener(v -> startFromDrawer(new Intent(this, FWMainActivity.class)));
        findViewById(R.id.btnLeagueAlerts).setOnClickListener(v -> startFromDrawer(new Intent(this, SetNotificationsActivity.class)
                .putExtra(SportsConstants.EXTRA_NOTIFICATION_CATEGORY, SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE)));
        findViewById(R.id.btnReceivedAlerts).setOnClickListener(v -> startFromDrawer(new Intent(this, ReceivedAlertsActivity.class)));

        // Theme and game style are written to storage first, then applied, then the drawer's
        // dividers are redrawn.
        binding.btnThemeLight.setOnClickListener(v -> setDarkTheme(false));
        binding.btnThemeDark.setOnClickListener(v -> setDarkTheme(true));

        binding.btnGameStyleBasic.setOnClickListener(v -> setGameStyle(false));
        binding.btnGameStyleDetailed.setOnClickListener(v -> setGameStyle(true));

        // The toolbar and the drawer each have list and grid buttons; both pairs set the same view
        // model style, and the observer below marks the choice in both places.
        binding.btnGamesLayoutList.setOnClickListener(v -> viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_LIST));
        binding.btnGamesLayoutListInSettings.setOnClickListener(v -> viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_LIST));
        binding.btnGamesLayoutGrid.setOnClickListener(v -> viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_GRID));
        binding.btnGamesLayoutGridInSettings.setOnClickListener(v -> viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_GRID));
        viewModel.getGamesLayoutStyle().observe(this, style -> {
            boolean grid = style == GamesLayoutStyle.GAMES_LAYOUT_GRID;
            binding.underlineGamesLayoutList.setVisibility(grid ? View.INVISIBLE : View.VISIBLE);
            binding.underlineGamesLayoutGrid.setVisibility(grid ? View.VISIBLE : View.INVISIBLE);
            binding.btnGamesLayoutList.setActivated(!grid);
            binding.btnGamesLayoutGrid.setActivated(grid);
            binding.btnGamesLayoutListInSettings.setActivated(!grid);
            binding.btnGamesLayoutGridInSettings.setActivated(grid);
        });

        // The dividers start from the stored theme and style.
        updateSettingsViews();
    }

    /** A drawer entry's screen: the drawer is closed when the user comes back. */
    private void startFromDrawer(Intent intent) {
        binding.drawerLayout.closeDrawers();
        startActivity(intent);
    }

    private void setDarkTheme(boolean dark) {
        localStorage.setDarkTheme(dark);
        // setDefaultNightMode applies app-wide and recreates started activities, this one
        // included.
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        updateSettingsViews();
    }

    private void setGameStyle(boolean detailed) {
        localStorage.setIncludeGameDetails(detailed);
        // Stored and sent to the view model, so the games follow at once and onRestart can compare
        // against the stored value.
        viewModel.setGameStyle(detailed);
        updateSettingsViews();
    }

    /** The game style may have been changed in settings meanwhile. */
    private void updateSettingsViews() {
        // Each option has a divider under it: the chosen one VISIBLE, the other INVISIBLE, which
        // keeps its space so the row does not shift.
        boolean dark = localStorage.isDarkTheme();
        binding.bottomDividerLightTheme.setVisibility(dark ? View.INVISIBLE : View.VISIBLE);
        binding.bottomDividerDarkTheme.setVisibility(dark ? View.VISIBLE : View.INVISIBLE);
        boolean detailed = localStorage.isIncludeGameDetails();
        binding.bottomDividerGameStyleBasic.setVisibility(detailed ? View.INVISIBLE : View.VISIBLE);
        binding.bottomDividerGameStyleDetailed.setVisibility(detailed ? View.VISIBLE : View.INVISIBLE);
    }

    // ---- overlays

    /**
     * A new install sees the walkthrough; after an update, the "what's new" overlay, once.
     */
    private void showOverlays() {
        // The version check runs first so the flags below see this run's state.
        String appVersion = SportsApplicationUtils.getAppVersion(this);
        String lastVersion = localStorage.getLastVersionRun();
        if (!appVersion.equals(lastVersion)) {
            // An empty stored version is treated as a first run, so the "what's new" flag is
            // cleared only when a recorded version differs from the installed one; the new version
            // is then stored so this happens once per update.
            if (!lastVersion.isEmpty())
                localStorage.setKeyViewedNewFeaturesDesc(false);
            localStorage.setKeyLastVersionRun(appVersion);
        }

        if (!localStorage.isViewedWalkthrough()) {
            // Marking "what's new" as seen means a first run shows only the walkthrough, and the
            // next update shows "what's new".
            localStorage.setKeyViewedNewFeaturesDesc(true);
            binding.layoutWalkthrough.setVisibility(View.VISIBLE);
        } else if (!localStorage.isViewedNewFeaturesDesc()) {
            binding.layoutNewFeatures.setVisibility(View.VISIBLE);
        }

        // Each overlay stays until its done button stores the flag; leaving the app first shows it
        // again on the next launch.
        binding.btnWalkthroughDone.setOnClickListener(v -> {
            localStorage.setKeyViewedWalkthrough(true);
            binding.layoutWalkthrough.setVisibility(View.GONE);
        });
        binding.btnNewFeaturesDone.setOnClickListener(v -> {
            localStorage.setKeyViewedNewFeaturesDesc(true);
            binding.layoutNewFeatures.setVisibility(View.GONE);
        });
    }
}
