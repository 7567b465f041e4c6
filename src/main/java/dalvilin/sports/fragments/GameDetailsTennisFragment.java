/*
 * Fills the tennis layout from a TennisMatch parsed out of the arguments. onCreateView builds the
 * binding and fills it at once, and updateWith can refill it later. It sets the names, a status
 * line for a coming or finished match, up to five set columns and, under status 2, the current
 * game's points.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dalvilin.sports.R;
import dalvilin.sports.databinding.FragmentGameDetailsTennisBinding;
import dalvilin.sportsdata.model.TennisMatch;

/**
 * A tennis match: the players, the tournament round, the games of each set and the current game.
 */
public class GameDetailsTennisFragment extends Fragment {

    /**
     * Parsed in onCreate, before onCreateView reads it.
     */
    private TennisMatch match;
    private FragmentGameDetailsTennisBinding binding;

    public static GameDetailsTennisFragment newInstance(TennisMatch match) {
        GameDetailsTennisFragment fragment = new GameDetailsTennisFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", match.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        match = TennisMatch.fromJson(requireArguments().getString("EXTRA_EVENT"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameDetailsTennisBinding.inflate(inflater, container, false);
        updateWith(match);
        return binding.getRoot();
    }

    public void updateWith(TennisMatch match) {
        this.match = match;
        // Full names join first and last name with a space; the set rows show the last names
        // alone.
        String player1 = match.Player1AFirstName + " " + match.Player1ALastName;
        String player2 = match.Player2AFirstName + " " + match.Player2ALastName;
        binding.tvPlayer1Name.setText(player1);
        binding.tvPlayer2Name.setText(player2);
        binding.tvPlayer1NameSet.setText(match.Player1ALastName);
        binding.tvPlayer2NameSet.setText(match.Player2ALastName);
        // Tournament and round are joined as "name - round".
        binding.tvTournamentRound.setText(match.TournamentName + " - " + match.RoundTitle);
        // A match to come shows when it starts, a finished one that it is over.
        boolean toCome = match.Status == 1 && match.getStartTime() != null;
        // Status 3 takes precedence and reads final. A status 1 match with a start time shows
        // either the to-be-defined text or its weekday, date and time. Any other case hides the
        // line and leaves its old text.
        binding.tvMatchStatus.setVisibility(toCome || match.Status == 3 ? View.VISIBLE : View.GONE);
        if (match.Status == 3)
            binding.tvMatchStatus.setText(R.string.str_final);
        else if (toCome)
            binding.tvMatchStatus.setText(match.StartTimeTBD ? getString(R.string.game_details_fragment_to_be_defined)
                    : DateUtils.formatDateTime(getContext(), match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));

        View[] sets = {binding.viewSet1, binding.viewSet2, binding.viewSet3, binding.viewSet4, binding.viewSet5};
        TextView[] player1Games = {binding.tvSetAway1, binding.tvSetAway2, binding.tvSetAway3, binding.tvSetAway4, binding.tvSetAway5};
        TextView[] player2Games = {binding.tvSetHome1, binding.tvSetHome2, binding.tvSetHome3, binding.tvSetHome4, binding.tvSetHome5};
        // Sets beyond five are not shown, and a null list counts as none. With three sets, columns
        // 0 to 2 show their games and columns 3 and 4 are hidden.
        int played = match.Sets != null ? Math.min(match.Sets.size(), sets.length) : 0;
        binding.viewAllSets.setVisibility(played > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < sets.length; i++) {
            sets[i].setVisibility(i < played ? View.VISIBLE : View.GONE);
            if (i < played) {
                // Player 1's games go in the away row and player 2's games in the home row.
                player1Games[i].setText(String.valueOf(match.Sets.get(i).Player1Score));
                player2Games[i].setText(String.valueOf(match.Sets.get(i).Player2Score));
            }
        }

        // The current game's points show only while the match is on.
        binding.viewGameScore.setVisibility(match.Status == 2 ? View.VISIBLE : View.GONE);
        // The points text is set even while its row is hidden.
        binding.tvGameScore1.setText(match.Player1GameScore);
        binding.tvGameScore2.setText(match.Player2GameScore);
    }
}
