/*
 * Fills the baseball layout from a Game each time updateWith runs. Names, scores and period are
 * always set, the count, outs, batter and pitcher show under status 2, and the pitching decisions
 * show under status 3. The shared venue, bet, win-percentage and recap parts from the base class
 * come last.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Locale;

import dalvilin.sports.databinding.FragmentGameDetailsBaseballBinding;
import dalvilin.sportsdata.model.Game;

/**
 * A baseball game in progress or over: score, count and outs, batter and pitcher, decisions.
 */
public class GameDetailsBaseballFragment extends GameDetailsSportFragment {

    private FragmentGameDetailsBaseballBinding binding;

    public static GameDetailsBaseballFragment newInstance(Game game) {
        return withGame(new GameDetailsBaseballFragment(), game);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding set here is what updateWith writes to, and the base class calls updateWith
        // from onViewCreated, which runs after this.
        binding = FragmentGameDetailsBaseballBinding.inflate(inflater, container, false);
        fragmentView = binding.getRoot();
        initViews();
        return fragmentView;
    }

    @Override
    public void updateWith(Game game) {
        // Keeping the latest game lets showLineHistory use it rather than the game the page opened
        // with.
        this.game = game;
        binding.txtAwayTeam.setText(game.AwayTeamName);
        binding.txtHomeTeam.setText(game.HomeTeamName);
        binding.txtScoreAway.setText(String.valueOf(game.AwayScore));
        binding.txtScoreHome.setText(String.valueOf(game.HomeScore));
        binding.txtGameTime.setText(game.Period);
        // The count, batter and pitcher show while the game is on; the decisions once it is over.
        boolean live = game.Status == 2;
        binding.bsoLayout.setVisibility(live ? View.VISIBLE : View.GONE);
        binding.layoutBatterPitcherView.setVisibility(live ? View.VISIBLE : View.GONE);
        // The count, outs and names are set even while hidden, so they are current whenever the
        // status turns to 2.
        binding.balls.setText(String.valueOf(game.Balls));
        binding.strikes.setText(String.valueOf(game.Strikes));
        binding.outs.setText(String.valueOf(game.getOuts()));
        binding.tvBatterName.setText(game.CurrentBatterName);
        binding.tvPitcherName.setText(game.CurrentPitcherName);
        // Decisions need status 3 and a winning pitcher name; a missing losing pitcher name still
        // shows the block.
        binding.layoutPitchersContainer.setVisibility(game.Status == 3 && game.WinningPitcherName != null ? View.VISIBLE : View.GONE);
        binding.tvWinningPitcher.setText(game.WinningPitcherName);
        binding.tvLosingPitcher.setText(game.LosingPitcherName);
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
