/*
 * Shows a game as a web page: newInstance stores the league and game ids as ints, and onCreateView
 * builds the page address from them and loads it in the layout's WebView.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;

/**
 * The details of a game of a sport without its own details page, as a web page.
 */
public class GameDetailsWebViewFragment extends Fragment {

    public static GameDetailsWebViewFragment newInstance(Game game) {
        GameDetailsWebViewFragment fragment = new GameDetailsWebViewFragment();
        Bundle args = new Bundle();
        // The league id comes from League_2, not League.
        args.putInt("leagueID", game.League_2);
        args.putInt("gameID", game.GameID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_details_webview, container, false);
        WebView webView = view.findViewById(R.id.gameWebView);
        // Locale.US keeps the numbers in ASCII digits. League 3 and game 42 give the base address
        // plus "/GameDetails.aspx?leagueID=3&gameID=42", followed by the string
        // buildStringForTheme returns for the activity.
        webView.loadUrl(String.format(Locale.US, "%s/GameDetails.aspx?leagueID=%d&gameID=%d",
                getString(R.string.webBaseURL), requireArguments().getInt("leagueID"), requireArguments().getInt("gameID"))
                + SportsUIUtils.buildStringForTheme(getActivity()));
        return view;
    }
}
