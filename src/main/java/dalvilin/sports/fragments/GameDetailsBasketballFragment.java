package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Locale;

import dalvilin.sports.databinding.FragmentGameDetailsBasketballBinding;
import dalvilin.sportsdata.model.Game;

/**
 * A basketball game in progress or over: score, clock and scoring leaders.
 */
public class GameDetailsBasketballFragment extends GameDetailsSportFragment {

    private FragmentGameDetailsBasketballBinding binding;

    public static GameDetailsBasketballFragment newInstance(Game game) {
        return withGame(new GameDetailsBasketballFragment(), game);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameDetailsBasketballBinding.inflate(inflater, container, false);
        fragmentView = binding.getRoot();
        initViews();
        return fragmentView;
    }

    @Override
    public void updateWith(Game game) {
        this.game = game;
        binding.tvTeamNameAway.setText(game.AwayTeamName);
        binding.tvTeamNameHome.setText(game.HomeTeamName);
        binding.tvTotalScoreAway.setText(String.valueOf(game.AwayScore));
        binding.tvTotalScoreHome.setText(String.valueOf(game.HomeScore));
        binding.txtGameTime.setText(String.format(Locale.getDefault(), game.Status == 2 ? "%s %d:%02d" : "%s", game.Period != null ? game.Period : "", game.GameTime / 60, game.GameTime % 60));
        boolean leaders = game.AwayScoringLeaders != null && !game.AwayScoringLeaders.isEmpty() && game.HomeScoringLeaders != null && !game.HomeScoringLeaders.isEmpty();
        binding.layoutStatLeaders.setVisibility(leaders ? View.VISIBLE : View.GONE);
        if (leaders) {
            binding.tvPointsAwayPlayer.setText(game.AwayScoringLeaders.get(0).getShortName());
            binding.tvPointsAwayStats.setText(String.valueOf(game.AwayScoringLeaders.get(0).Points));
            binding.tvPointsHomePlayer.setText(game.HomeScoringLeaders.get(0).getShortName());
            binding.tvPointsHomeStats.setText(String.valueOf(game.HomeScoringLeaders.get(0).Points));
        }
        setupVenueTVLayout(game);
        setupPlaceBetButton(true);
        displayWinPct(game);
        getRecapNewsItem(game);
    }

    @Override
    protected void showLineHistory(int lineType) {
        showLineHistory(game, lineType);
    }
}
