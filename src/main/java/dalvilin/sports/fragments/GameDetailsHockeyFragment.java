package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Locale;

import dalvilin.sports.databinding.FragmentGameDetailsHockeyBinding;
import dalvilin.sportsdata.model.Game;

/**
 * A hockey game in progress or over: score, clock and shots on goal.
 */
public class GameDetailsHockeyFragment extends GameDetailsSportFragment {

    private FragmentGameDetailsHockeyBinding binding;

    public static GameDetailsHockeyFragment newInstance(Game game) {
        return withGame(new GameDetailsHockeyFragment(), game);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameDetailsHockeyBinding.inflate(inflater, container, false);
        fragmentView = binding.getRoot();
        initViews();
        return fragmentView;
    }

    @Override
    public void updateWith(Game game) {
        this.game = game;
        binding.tvTeamNameAway.setText(String.format(Locale.getDefault(), "%s (%d SOG)", game.AwayTeamName, game.AwayShotsOnGoal));
        binding.tvTeamNameHome.setText(String.format(Locale.getDefault(), "%s (%d SOG)", game.HomeTeamName, game.HomeShotsOnGoal));
        binding.tvTotalScoreAway.setText(String.valueOf(game.AwayScore));
        binding.tvTotalScoreHome.setText(String.valueOf(game.HomeScore));
        binding.txtGameTime.setText(String.format(Locale.getDefault(), game.Status == 2 ? "%s %d:%02d" : "%s", game.Period != null ? game.Period : "", game.GameTime / 60, game.GameTime % 60));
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
