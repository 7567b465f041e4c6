/*
 * Fills the basketball layout from a Game on each updateWith: teams, score and clock, the first
 * scoring leader of each side when both lists have one, and logos and per-team player lists when
 * both on-court lists exist, then the base parts. Every update also asks for the plays again, and
 * they come back through showPlays.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.adapter.BasketballPlayersInGameAdapter;
import dalvilin.sports.adapter.GamePlaysAdapter;
import dalvilin.sports.databinding.FragmentGameDetailsBasketballBinding;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.utilities.Functions;

/**
 * A basketball game in progress or over: score, clock and scoring leaders, the players on the court
 * and the latest plays.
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
        // Under status 2, GameTime is treated as seconds and split into minutes and zero-padded
        // seconds, so 754 gives the period text followed by 12:34. Any other status shows only the
        // period, and the format ignores the extra arguments.
        binding.txtGameTime.setText(String.format(Locale.getDefault(), game.Status == 2 ? "%s %d:%02d" : "%s", game.Period != null ? game.Period : "", game.GameTime / 60, game.GameTime % 60));
        // Leaders show only when both sides have at least one, and the first entry of each list is
        // the one shown.
        boolean leaders = game.AwayScoringLeaders != null && !game.AwayScoringLeaders.isEmpty() && game.HomeScoringLeaders != null && !game.HomeScoringLeaders.isEmpty();
        binding.layoutStatLeaders.setVisibility(leaders ? View.VISIBLE : View.GONE);
        if (leaders) {
            binding.tvPointsAwayPlayer.setText(game.AwayScoringLeaders.get(0).getShortName());
            binding.tvPointsAwayStats.setText(String.valueOf(game.AwayScoringLeaders.get(0).Points));
            binding.tvPointsHomePlayer.setText(game.HomeScoringLeaders.get(0).getShortName());
            binding.tvPointsHomeStats.setText(String.valueOf(game.HomeScoringLeaders.get(0).Points));
        }
        // Only null is checked here, so two empty lists still show the block.
        boolean onCourt = game.AwayPlayersInGame != null && game.HomePlayersInGame != null;
        binding.layoutPlayersInGame.setVisibility(onCourt ? View.VISIBLE : View.GONE);
        if (onCourt) {
            SportsUIUtils.displayImage(binding.ivInGameAwayTeamLogo, Functions.getTeamLogoFullUrl(requireContext(), game.AwayTeamID));
            SportsUIUtils.displayImage(binding.ivInGameHomeTeamLogo, Functions.getTeamLogoFullUrl(requireContext(), game.HomeTeamID));
            // New adapters are built on every update, so the lists always reflect the latest game.
            binding.rvAwayPlayersInGame.setAdapter(playersInGameAdapter(game.AwayPlayersInGame));
            binding.rvHomePlayersInGame.setAdapter(playersInGameAdapter(game.HomePlayersInGame));
        }
        setupVenueTVLayout(game);
        setupPlaceBetButton(true);
        displayWinPct(game);
        getRecapNewsItem(game);
        getGamePlays();
    }

    private BasketballPlayersInGameAdapter playersInGameAdapter(List<BasketballStats> players) {
        BasketballPlayersInGameAdapter adapter = new BasketballPlayersInGameAdapter(players);
        // The click reads the game field when tapped, so it uses the league of the latest update.
        adapter.setItemClickListener(player -> showPlayerDialog(player.PlayerID, game.League));
        return adapter;
    }

    /** The last five plays, the latest first. */
    @Override
    protected void showPlays(List<GameDrivesPlays> plays) {
        // Takes at most the last five plays: with 8 plays the window is positions 3 to 7, and with
        // 3 plays it starts at 0 and keeps all of them. Copying into a new list lets the reverse
        // leave the response list untouched.
        List<GameDrivesPlays> latestPlays = new ArrayList<>(plays.subList(Math.max(0, plays.size() - 5), plays.size()));
        Collections.reverse(latestPlays);
        binding.rvLatestPlays.setAdapter(new GamePlaysAdapter(latestPlays, game));
        // An empty response hides the whole block.
        binding.layoutLatestPlays.setVisibility(latestPlays.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void showLineHistory(int lineType) {
        showLineHistory(game, lineType);
    }
}
