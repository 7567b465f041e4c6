package dalvilin.sports.activities;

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

/**
 * A team's page: tabs by league (info, schedule, roster, injuries, news, videos), opened on the
 * tab last viewed, with a favourite star. Extras: "leagueID", "teamID", "teamName".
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
        viewModel.getTeamInfo().observe(this, team -> {
            if (team != null && getSupportActionBar() != null)
                getSupportActionBar().setTitle(team.TeamName);
        });

        TeamPagerAdapter adapter = new TeamPagerAdapter(this, leagueId, teamId, teamName);
        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(adapter.getTitleFor(position))).attach();
        if (viewModel.getDefaultTeamTab() < adapter.getItemCount())
            binding.viewPager.setCurrentItem(viewModel.getDefaultTeamTab(), false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.setDefaultTeamTab(position);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_team, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_favorite).setIcon(viewModel.isFavorite() ? R.drawable.baseline_star_24 : R.drawable.baseline_star_outline_24);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_favorite) {
            viewModel.toggleFavorite().observe(this, done -> invalidateOptionsMenu());
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
