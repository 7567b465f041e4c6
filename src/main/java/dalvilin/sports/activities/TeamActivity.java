/*
 * Hosts a team's tabbed page around one TeamPageViewModel built from the intent extras. The
 * toolbar title starts from the passed name and switches to the loaded team name. The pager keeps
 * every page attached, opens on the tab saved in the view model and writes each newly selected tab
 * back. The menu icons reflect the view model's alert and favourite state and are redrawn on
 * resume and after a favourite toggle, and the alerts item opens SetNotificationsActivity for this
 * team.
 */
package dalvilin.sports.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import dalvilin.sports.R;
import dalvilin.sports.adapter.TeamPagerAdapter;
import dalvilin.sports.databinding.ActivityTeamBinding;
import dalvilin.sports.viewmodels.TeamPageViewModel;
import dalvilin.sports.viewmodels.TeamPageViewModelFactory;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.data.Team;

/**
 * A team's page: tabs by league (info, schedule, roster, injuries, news, videos), opened on the
 * tab last viewed, with the team's alerts and a favourite star. Extras: "leagueID", "teamID",
 * "teamName".
 */
public class TeamActivity extends AppCompatActivity {

    private TeamPageViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTeamBinding binding = ActivityTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int leagueId = getIntent().getIntExtra("leagueID", 0);
        int teamId = getIntent().getIntExtra("teamID", 0);
        String teamName = getIntent().getStringExtra("teamName");
        // A missing name becomes "" so the factory, the adapter and the title all get a string.
        if (teamName == null)
            teamName = "";

        // Created here with its factory, so the tabs' activityViewModels() find this instance.
        viewModel = new ViewModelProvider(this, new TeamPageViewModelFactory(getApplication(), leagueId, teamId, teamName))
                .get(TeamPageViewModel.class);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(teamName);
        }
        // Replaces the passed name once the team info loads; a null value keeps the current title.
        viewModel.getTeamInfo().observe(this, team -> {
            if (team != null && getSupportActionBar() != null)
                getSupportActionBar().setTitle(team.TeamName);
        });

        TeamPagerAdapter adapter = new TeamPagerAdapter(this, leagueId, teamId, teamName);
        binding.viewPager.setAdapter(adapter);
        // Every page stays attached: a page detached by a slide could come back with its list never laid out.
        binding.viewPager.setOffscreenPageLimit(adapter.getItemCount());
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(adapter.getTitleFor(position))).attach();
        // A saved index past the last page, such as 5 with 4 pages, is ignored and the pager stays
        // on the first page.
        if (viewModel.getDefaultTeamTab() < adapter.getItemCount())
            binding.viewPager.setCurrentItem(viewModel.getDefaultTeamTab(), false);
        // Registered after the initial setCurrentItem; every page selected from then on becomes
        // the tab opened next time.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.setDefaultTeamTab(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the alerts icon follows what was set on the alerts screen
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_team, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // A filled bell shows when the team has alerts and an outline bell when it has none; the
        // star follows the favourite state the same way.
        menu.findItem(R.id.menu_alerts).setIcon(viewModel.hasAlerts() ? R.drawable.baseline_notifications_black_24 : R.drawable.outline_notifications_black_24);
        menu.findItem(R.id.menu_favorite).setIcon(viewModel.isFavorite() ? R.drawable.baseline_star_24 : R.drawable.baseline_star_outline_24);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_favorite) {
            // The toggle reports back through LiveData, and the menu is redrawn when it does so
            // the star matches the new state.
            viewModel.toggleFavorite().observe(this, done -> invalidateOptionsMenu());
            return true;
        } else if (item.getItemId() == R.id.menu_alerts) {
            // the team's alert switches, as the drawer's league alerts entry opens a league's
            Team team = new Team();
            // Only the id, name and league are filled; these are what the alerts screen receives
            // for the team.
            team.TeamID = viewModel.getTeamId();
            team.TeamName = viewModel.getTeamName();
            team.League = viewModel.getLeagueId();
            startActivity(new Intent(this, SetNotificationsActivity.class)
                    .putExtra(SportsConstants.EXTRA_NOTIFICATION_CATEGORY, SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM)
                    .putExtra(SportsConstants.EXTRA_TEAM, team));
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
