package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import dalvilin.sports.databinding.FragmentGameDetailsHockeyBinding;
import dalvilin.sports.fragments.base.GameDetailsBaseFragment;
import dalvilin.sportsdata.model.Game;

/**
 * A hockey game in progress or over: score, clock and shots on goal.
 */
public class GameDetailsHockeyFragment extends GameDetailsBaseFragment {

    private Game game;
    private FragmentGameDetailsHockeyBinding binding;

    public static GameDetailsHockeyFragment newInstance(Game game) {
        GameDetailsHockeyFragment fragment = new GameDetailsHockeyFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = Game.fromJson(requireArguments().getString("EXTRA_EVENT"));
        gameID = game.GameID;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameDetailsHockeyBinding.inflate(inflater, container, false);
        fragmentView = binding.getRoot();
        initViews();
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateWith(game);
        getVideoItems();
        requestGoogleNativeAd();
    }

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
