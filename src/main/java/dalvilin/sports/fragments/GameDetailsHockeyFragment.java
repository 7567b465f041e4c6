/*
 * Fills the hockey layout from a Game on each updateWith, with each team's shots on goal beside
 * its name, then asks for the plays. showPlays sorts the plays into three lists, each with its own
 * adapter mode and its own handling when empty.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.adapter.GamePlaysAdapter;
import dalvilin.sports.databinding.FragmentGameDetailsHockeyBinding;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrivesPlays;

/**
 * A hockey game in progress or over: score, clock and shots on goal; its goals, penalties and shootout.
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
        // A team with 31 shots on goal shows its name followed by " (31 SOG)".
        binding.tvTeamNameAway.setText(String.format(Locale.getDefault(), "%s (%d SOG)", game.AwayTeamName, game.AwayShotsOnGoal));
        binding.tvTeamNameHome.setText(String.format(Locale.getDefault(), "%s (%d SOG)", game.HomeTeamName, game.HomeShotsOnGoal));
        binding.tvTotalScoreAway.setText(String.valueOf(game.AwayScore));
        binding.tvTotalScoreHome.setText(String.valueOf(game.HomeScore));
        binding.txtGameTime.setText(String.format(Locale.getDefault(), game.Status == 2 ? "%s %d:%02d" : "%s", game.Period != null ? game.Period : "", game.GameTime / 60, game.GameTime % 60));
        setupVenueTVLayout(game);
        setupPlaceBetButton(true);
        displayWinPct(game);
        getRecapNewsItem(game);
        // Every update asks for the plays again, and getGamePlays cancels an earlier request that
        // is still running.
        getGamePlays();
    }

    /** The shootout's attempts are the plays of period "SO"; of the others, the goals score and the penalties don't. */
    @Override
    protected void showPlays(List<GameDrivesPlays> plays) {
        List<GameDrivesPlays> scoringPlays = new ArrayList<>(), penalties = new ArrayList<>(), shootouts = new ArrayList<>();
        // The period check comes first, so a shootout play marked as scoring still goes to
        // shootouts; any other play not marked as scoring lands in penalties.
        for (GameDrivesPlays play : plays)
            ("SO".equals(play.Period) ? shootouts : play.ScoringPlay ? scoringPlays : penalties).add(play);
        // Each list gets a fresh adapter with its own view mode, replacing the one from the
        // previous response.
        binding.rvScoringPlays.setAdapter(new GamePlaysAdapter(scoringPlays, game, GamePlaysAdapter.ViewMode.ScoringPlay));
        binding.rvPenalties.setAdapter(new GamePlaysAdapter(penalties, game, GamePlaysAdapter.ViewMode.Penalties));
        binding.rvShootouts.setAdapter(new GamePlaysAdapter(shootouts, game, GamePlaysAdapter.ViewMode.Shootout));
        // Empty goal and penalty lists keep their blocks on screen with a placeholder text; only
        // the shootout block is hidden when empty.
        binding.tvNoScoringPlays.setVisibility(scoringPlays.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvNoPenalties.setVisibility(penalties.isEmpty() ? View.VISIBLE : View.GONE);
        binding.layoutScoringPlays.setVisibility(View.VISIBLE);
        binding.layoutPenalties.setVisibility(View.VISIBLE);
        binding.layoutShootouts.setVisibility(shootouts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void showLineHistory(int lineType) {
        showLineHistory(game, lineType);
    }
}
