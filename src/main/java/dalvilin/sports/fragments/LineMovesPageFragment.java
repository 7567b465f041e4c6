/*
 * Shows the line history for one game, line type and sub-type as a web page under a header row of
 * team abbreviations. The values come in the arguments and are read in onCreate. onCreateView uses
 * them both to choose which header to show and to build the page URL.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.databinding.FragmentLineMovesPageBinding;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;

/**
 * One line sub-type's history, a web page under the teams' header (home, draw, away for soccer).
 */
public class LineMovesPageFragment extends Fragment {

    private Game game;
    private int lineType;
    private int lineSubType;

    public static LineMovesPageFragment newInstance(Game game, int lineType, int lineSubType) {
        LineMovesPageFragment fragment = new LineMovesPageFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        args.putInt("lineType", lineType);
        args.putInt("lineSubType", lineSubType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = Game.fromJson(requireArguments().getString("EXTRA_EVENT"));
        lineType = requireArguments().getInt("lineType");
        lineSubType = requireArguments().getInt("lineSubType");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLineMovesPageBinding binding = FragmentLineMovesPageBinding.inflate(inflater, container, false);

        // Exactly one of the two headers is visible: soccer games get their own layout, and other
        // sports use the away/home one.
        if (League.isSoccerLeague(game.League_2)) {
            binding.layoutOriginalHeader.setVisibility(View.GONE);
            binding.layoutSoccerHeader.setVisibility(View.VISIBLE);
            binding.tvSoccerTeamHome.setText(game.HomeTeamAbbrev);
            binding.tvSoccerTeamAway.setText(game.AwayTeamAbbrev);
        } else {
            binding.layoutSoccerHeader.setVisibility(View.GONE);
            binding.layoutOriginalHeader.setVisibility(View.VISIBLE);
            binding.tvOriginalTeamAway.setText(game.AwayTeamAbbrev);
            binding.tvOriginalTeamHome.setText(game.HomeTeamAbbrev);
            // The extra second-half column appears only when lineType is 3.
            binding.tvHeaderSecondHalf.setVisibility(lineType == 3 ? View.VISIBLE : View.GONE);
        }

        // Locale.US keeps the numbers in ASCII digits whatever the device locale. For example,
        // league 5, game 1234, lineType 3 and sub-type 2 give
        // LineMoves.aspx?leagueID=5&gameID=1234&lineType=3&lineSubType=2 after the base URL,
        // followed by the theme string.
        String url = String.format(Locale.US, "%s/LineMoves.aspx?leagueID=%d&gameID=%d&lineType=%d&lineSubType=%d",
                getString(R.string.webBaseURL), game.League_2, game.GameID, lineType, lineSubType)
                + SportsUIUtils.buildStringForTheme(getActivity());
        binding.webView.loadUrl(url);
        return binding.getRoot();
    }
}
