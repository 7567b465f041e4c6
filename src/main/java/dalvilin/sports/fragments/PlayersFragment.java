/*
 * Hosts two tabs in a ViewPager, find players and the player tracker, and rebuilds the pager
 * whenever the activity-scoped MainActivityViewModel reports a league with a different LeagueID.
 * The selected tab is saved in LocalStorage on pause and before each rebuild, and it is restored
 * each time the pager is set up.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.PlayersPagerAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.utils.UIUtils;

public class PlayersFragment extends Fragment
{
	private LocalStorage localStorage;

	/**
	 * The league currently shown; its LeagueID is compared with each new value so that a repeat of
	 * the same league is ignored.
	 */
	private League league;

	private TabLayout tabLayout;
	private ViewPager vpPlayers;
	/**
	 * Kept so initTabs can remove the previous listener before adding a new one, so that listeners
	 * do not pile up across rebuilds.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_players, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		vpPlayers = view.findViewById(R.id.pager_players);
		tabLayout = view.findViewById(R.id.tab_layout);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		MainActivityViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

		localStorage = LocalStorage.from(getContext());
		league = SportsApplication.getLeague();

		// LiveData delivers its current value to a new observer; the LeagueID check skips a
		// rebuild when that value matches the league already shown.
		viewModel.getLeague().observe(getViewLifecycleOwner(), new Observer<League>()
		{
			@Override
			public void onChanged(League league)
			{
				if (PlayersFragment.this.league.LeagueID != league.LeagueID)
				{
					PlayersFragment.this.league = league;
					// The current tab is saved before the rebuild so that initTabs restores it for
					// the new league.
					localStorage.setDefaultPlayersTab(vpPlayers.getCurrentItem());
					initTabs();
				}
			}
		});

		initTabs();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		localStorage.setDefaultPlayersTab(vpPlayers.getCurrentItem());
	}

	private void initTabs()
	{
		String[] tabTitles = new String[2];
		tabTitles[0] = getString(R.string.find_players);
		tabTitles[1] = getString(R.string.players_page_player_tracker);

		// The old adapter is detached before an adapter built for the current league is installed.
		vpPlayers.setAdapter(null);
		vpPlayers.setAdapter(new PlayersPagerAdapter(getChildFragmentManager(), league, tabTitles));

		tabLayout.setupWithViewPager(vpPlayers);

		// Restores the saved tab index: 0 for find players, 1 for the tracker.
		vpPlayers.setCurrentItem(localStorage.getDefaultPlayersTab());
		if (pageChangeListener != null)
			vpPlayers.removeOnPageChangeListener(pageChangeListener);
		pageChangeListener = new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				// Position 1 is the player tracker tab; switching to it hides the soft keyboard.
				if (position == 1)
					UIUtils.hideKeyboard(getActivity());
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		};
		vpPlayers.addOnPageChangeListener(pageChangeListener);
	}
}
