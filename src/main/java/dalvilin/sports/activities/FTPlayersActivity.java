package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.FTPlayersFragmentStateAdapter;
import dalvilin.sports.utilities.FootballUtils;
import dalvilin.sports.viewmodels.FTPlayersViewModel;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.DateUtils;

/**
 * The stats of a tracked team's players, one page per day (per week for football). The team
 * arrives in the "EXTRA_TEAM" extra; the pages share it through FTPlayersViewModel, and only the
 * page whose offset the view model holds loads.
 */
public class FTPlayersActivity extends AppCompatActivity {

    private FTPlayersViewModel viewModel;
    private FTPlayersFragmentStateAdapter adapter;
    private League league;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_players);

        Team team = getIntent().getParcelableExtra("EXTRA_TEAM");
        league = SportsApplication.getLeague();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(team.TeamName);
        }

        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(FTPlayersViewModel.class);
        viewModel.setTeam(team);

        adapter = new FTPlayersFragmentStateAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.setLeague(league);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.getOffset().setValue(adapter.getActualOffset(position));
                updateSubtitle(position);
            }
        });
        int start = league.isFootballLeague() ? FootballUtils.getPosByWeek(league.getDefaultWeek()) : adapter.getAdapterPosition(0);
        viewPager.setCurrentItem(Math.max(start, 0), false);
    }

    /**
     * The day of the page, or the title of its week for football.
     */
    private void updateSubtitle(int position) {
        if (getSupportActionBar() == null)
            return;
        if (league.isFootballLeague()) {
            List<String> titles = FootballUtils.getWeekTitles();
            getSupportActionBar().setSubtitle(position < titles.size() ? titles.get(position) : null);
        } else {
            getSupportActionBar().setSubtitle(DateUtils.getDateStringTitle(this, viewModel.getCurrentDate()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
