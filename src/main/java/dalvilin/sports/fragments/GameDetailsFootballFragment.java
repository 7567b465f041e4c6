/*
 * Fills the football layout from a Game on each updateWith: teams, score and clock, then the
 * possession marker and the down line only under status 2, and last the base parts.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Locale;

import dalvilin.sports.databinding.FragmentGameDetailsFootballBinding;
import dalvilin.sportsdata.model.Game;

/**
 * A football game in progress or over: score, down and ball spot, timeouts, last play.
 */
public class GameDetailsFootballFragment extends GameDetailsSportFragment {

    private FragmentGameDetailsFootballBinding binding;

    public static GameDetailsFootballFragment newInstance(Game game) {
        return withGame(new GameDetailsFootballFragment(), game);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameDetailsFootballBinding.inflate(inflater, container, false);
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
        // Status 2 adds minutes and zero-padded seconds from GameTime after the period, and any
        // other status shows the period alone.
        binding.txtGameTime.setText(String.format(Locale.getDefault(), game.Status == 2 ? "%s %d:%02d" : "%s", game.Period != null ? game.Period : "", game.GameTime / 60, game.GameTime % 60));
        // Possession, down and ball spot mean something only while the game is on.
        boolean live = game.Status == 2;
        // INVISIBLE rather than GONE keeps the marker's space, so the team rows don't shift when
        // possession changes; calling equals on the literal also copes with a null possession.
        binding.ivPossessionAway.setVisibility(live && "A".equals(game.getPossession()) ? View.VISIBLE : View.INVISIBLE);
        binding.ivPossessionHome.setVisibility(live && "H".equals(game.getPossession()) ? View.VISIBLE : View.INVISIBLE);
        // A down of zero or less hides the line even while the game is live.
        binding.tvDownBallSpot.setVisibility(live && game.Down > 0 ? View.VISIBLE : View.GONE);
        // Down 3, YardsToGo 7, BallSpotField "A" and BallSpotYard 35 give "3 & 7 at " plus the
        // away abbreviation plus " 35". A field other than "A" or "H" leaves the abbreviation
        // empty.
        binding.tvDownBallSpot.setText(String.format(Locale.getDefault(), "%d & %d at %s %d", game.Down, game.YardsToGo, "A".equals(game.BallSpotField) ? game.AwayTeamAbbrev : "H".equals(game.BallSpotField) ? game.HomeTeamAbbrev : "", game.BallSpotYard));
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
