/*
 * Loads the playoff series for the current league and its PlayoffSeason when the fragment starts,
 * and passes them to the bracket view. Tapping a series either opens GameActivity, when the series
 * carries a single Game, or adds a SeriesGamesFragment over the activity's content. The progress
 * view is shown while the request runs and hidden on every outcome.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.views.CustomPlayoffBracketView;
import dalvilin.sportsdata.model.PlayoffSerie;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayoffKnockoutFragment extends Fragment
{
	private LeagueService leagueService;
	private View viewProgress;
	private CustomPlayoffBracketView playoffBracketView;

	private int leagueId;
	private String playoffSeason;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_playoff_knockout_bracket, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		viewProgress = view.findViewById(R.id.progress_circular);
		playoffBracketView = view.findViewById(R.id.view_playoff_bracket);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		leagueId = SportsApplication.getLeague().LeagueID;
		playoffSeason = SportsApplication.getLeague().PlayoffSeason;

		// The bracket view calls showSeriesOrGame with the tapped series.
		playoffBracketView.setSeriesClickListener(PlayoffKnockoutFragment.this::showSeriesOrGame);

		fetchPlayoffs();
	}

	/**
	 * The service is created on first use. A failed status, a null body or a network failure
	 * leaves the bracket without data.
	 */
	private void fetchPlayoffs()
	{
		if (leagueService == null)
		{
			leagueService = RestClient.getRetrofit(getActivity()).create(LeagueService.class);
		}

		viewProgress.setVisibility(View.VISIBLE);

		leagueService.getPlayoffSeriesForLeague(leagueId, playoffSeason).enqueue(new Callback<List<PlayoffSerie>>()
		{
			@Override
			public void onResponse(Call<List<PlayoffSerie>> call, Response<List<PlayoffSerie>> response)
			{
				viewProgress.setVisibility(View.GONE);

				if (!response.isSuccessful() || response.body() == null)
					return;

				playoffBracketView.setPlayoffSeries(response.body(), null, leagueId);
			}

			@Override
			public void onFailure(Call<List<PlayoffSerie>> call, Throwable t)
			{
				viewProgress.setVisibility(View.GONE);
			}
		});
	}

	private void showSeriesOrGame(PlayoffSerie serie)
	{
		// Nothing is opened when the fragment has no activity or the activity is finishing.
		if (getActivity() == null || getActivity().isFinishing())
			return;

		// A series with a Game opens that game directly; otherwise its list of games is shown.
		if (serie.Game != null)
		{
			Intent intent = new Intent(getActivity(), GameActivity.class);
			intent.putExtra("gameID", serie.Game.GameID);
			startActivity(intent);
		}
		else
		{
			// The games fragment slides up over android.R.id.content and goes on the back stack,
			// so Back removes it. commitAllowingStateLoss lets the commit go ahead even after the
			// activity has saved its state.
			getActivity().getSupportFragmentManager()
					.beginTransaction()
					.setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y)
					.add(android.R.id.content, SeriesGamesFragment.newInstance(leagueId, serie))
					.addToBackStack(SeriesGamesFragment.class.getCanonicalName())
					.commitAllowingStateLoss();
		}
	}
}
