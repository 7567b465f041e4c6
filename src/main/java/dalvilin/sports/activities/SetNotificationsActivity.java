/*
 * Shows a notification-settings screen whose content depends on a category passed in the launching
 * intent. onCreate reads that category and an optional team, sets the toolbar title and up button,
 * then does one of three things: shows a horizontal league picker in the all-sports build, loads
 * the app's single league, or shows team/custom alerts. Each path places one
 * SetNotificationsFragment under a fixed tag, and later league picks reuse that fragment instead
 * of adding another. The category field is read again when the menu is prepared, to decide whether
 * the Done item appears.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.LeagueSelectionAdapter;
import dalvilin.sports.fragments.SetNotificationsFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.data.SportsConstants.NotificationCategory;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

public class SetNotificationsActivity extends AppCompatActivity {

    //region INSTANCE FIELDS

    private NotificationCategory category;

    //endregion

    //region LIFECYCLE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_notifications);

        // If the extra is missing, category is null. In that case no branch below matches, so the
        // title is left as is, no fragment is shown and Done stays hidden.
        category = ((NotificationCategory)getIntent().getSerializableExtra("notificationCategory"));
        // The team is only used in the custom/team branch, where showCustomAlerts reads
        // team.TeamName, so it must be supplied for those categories.
        Team team = getIntent().getParcelableExtra("EXTRA_TEAM");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if(getSupportActionBar() != null) {
            if(category == NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(R.string.nav_drawer_set_league_alerts);
            }
            else if(category == NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM ||
                    category == NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
                // There is no up button for custom/team alerts; the Done menu item is the way out
                // instead.
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setTitle(R.string.set_alerts);
            }
        }

        RecyclerView rvLeagues = findViewById(R.id.rvLeagueSelector);
        if(category == NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE) {
            if(SportsApplicationUtils.isAllSportsApp()) {
                rvLeagues.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                rvLeagues.addItemDecoration(new DividerItemDecoration(this, R.color.darkerGray, 0));
                LeagueSelectionAdapter leagueAdapter = new LeagueSelectionAdapter(this, LocalStorage.from(this).getLeagues(), LeagueSelectionAdapter.AdapterType.Notifications);
                rvLeagues.setAdapter(leagueAdapter);
                // A null league is ignored. Otherwise the fragment is created or told of the new
                // league, and then the adapter marks it as selected.
                leagueAdapter.setOnItemSelectionListener(league -> {
                    if(league != null) {
                        showLeagueAlerts(league);
                        leagueAdapter.updateSelectedLeagueId(league.LeagueID);
                    }
                });
            }
            else {
                rvLeagues.setVisibility(View.GONE);
                // Builds other than all-sports have a single league from SportsApplication, so the
                // picker is hidden and that league is shown directly.
                showLeagueAlerts(SportsApplication.getLeague());
            }
        }
        else if(category == NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM ||
                category == NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
            rvLeagues.setVisibility(View.GONE);
            showCustomAlerts(team, SportsApplication.getLeague());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Done is shown only for the two categories that have no up button.
        if(category == NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM ||
           category == NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
            menu.findItem(R.id.menu_done).setVisible(true);
        }
        else {
            menu.findItem(R.id.menu_done).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up and Done both just go back; neither saves anything in this method.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else if(item.getItemId() == R.id.menu_done) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion

    //region HELPERS

    private void showLeagueAlerts(League league) {

        findViewById(R.id.tvDescription).setVisibility(View.GONE);

        String tag = SetNotificationsFragment.class.getCanonicalName();
        // The class's canonical name serves as a fixed tag, so a second league pick finds the
        // fragment already on screen.
        SetNotificationsFragment currentNotificationsFragment = (SetNotificationsFragment)getSupportFragmentManager().findFragmentByTag(tag);
        if(currentNotificationsFragment == null) {
            Bundle args = new Bundle();
            // Always the league category here, because this helper is only reached when category
            // is NOTIFICATION_CATEGORY_LEAGUE.
            args.putSerializable("notificationCategory", NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE);
            args.putInt("leagueID", league.LeagueID);
            Fragment notificationsFragment = SetNotificationsFragment.newInstance(args);
            doFragmentTransaction(notificationsFragment, tag);
        }
        else {
            // Switching leagues updates the existing fragment in place, keeping a single instance.
            currentNotificationsFragment.onSelectedLeague(league);
        }
    }

    private void showCustomAlerts(Team team, League league) {

        findViewById(R.id.tvDescription).setVisibility(View.GONE);

        String tag = SetNotificationsFragment.class.getCanonicalName();
        SetNotificationsFragment currentNotificationsFragment = (SetNotificationsFragment)getSupportFragmentManager().findFragmentByTag(tag);
        // Unlike showLeagueAlerts, an existing fragment is left untouched, since team and league
        // do not change during this screen.
        if(currentNotificationsFragment == null) {
            Bundle args = new Bundle();
            args.putSerializable("notificationCategory", category);
            args.putInt("leagueID", league.LeagueID);
            args.putParcelable("EXTRA_TEAM", team);
            args.putString("title", team.TeamName);
            Fragment notificationsFragment = SetNotificationsFragment.newInstance(args);
            doFragmentTransaction(notificationsFragment, tag);
        }
    }

    private void doFragmentTransaction(Fragment fragment, String tag) {
        // try to pop fragment other wise add it
        if (!getSupportFragmentManager().popBackStackImmediate(tag, 0)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_fragment, fragment, tag);
            // The commit goes ahead even after the activity's state has been saved, so the change
            // may not survive a later state restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    //endregion
}
