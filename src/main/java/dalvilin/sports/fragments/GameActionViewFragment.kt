/*
 * Shows a game's two team abbreviations and a follow or unfollow action in a bottom sheet.
 * newInstance serialises the Game to JSON under the "EXTRA_EVENT" argument, and onActivityCreated
 * reads it back, so the sheet has to be built through newInstance. The button's label and star
 * icon depend on whether LocalStorage's tracked games contain the game's ID. Tapping the button
 * dismisses the sheet and, when the parent is a GamesPageFragment, passes the game to its
 * addRemoveTrackedGame.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentGameActionViewBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League

class GameActionViewFragment: BottomSheetDialogFragment() {

    private var _binding: FragmentGameActionViewBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, because _binding is null outside
     * that window and the !! would throw.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentGameActionViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val localStorage = LocalStorage.from(requireActivity())
        val game = Game.fromJson(arguments?.getString("EXTRA_EVENT"))

        // If the argument is absent or fromJson yields null, game!! throws here.
        val sportID = League.sportIDFromID(game!!.League_2)

        // Sport ID 5 is soccer: home team is listed first and "match" wording is used
        if (sportID == League.SPORT_SOCCER) {
            binding.tvTeam1Abbrev.text = game.HomeTeamAbbrev
            binding.tvTeam2Abbrev.text = game.AwayTeamAbbrev
            binding.tvGamePeriod.text = getString(R.string.game_activity_versus)
        }
        else {
            binding.tvTeam1Abbrev.text = game.AwayTeamAbbrev
            binding.tvTeam2Abbrev.text = game.HomeTeamAbbrev
            binding.tvGamePeriod.text = getString(R.string.versus_symbol)
        }

        // The != true check treats a null tracked-games list the same as a list without this ID,
        // so the follow wording and the empty star are shown.
        if (localStorage.getTeamTrackedGames()?.contains(game.GameID) != true) {
            if (sportID == League.SPORT_SOCCER) {
                binding.tvFollowEvent.text = getString(R.string.follow_match)
            }
            else {
                binding.tvFollowEvent.text = getString(R.string.follow_game)
            }
            binding.ivFollowEvent.setImageResource(R.drawable.baseline_star_outline_24)
        }
        else {
            if (sportID == League.SPORT_SOCCER) {
                binding.tvFollowEvent.text = getString(R.string.un_follow_match)
            }
            else {
                binding.tvFollowEvent.text = getString(R.string.un_follow_game)
            }
            binding.ivFollowEvent.setImageResource(R.drawable.baseline_star_24)
        }

        binding.btnFollowEvent.setOnClickListener {
            dismiss()

            // Any parent other than a GamesPageFragment gets no callback, so the tap only closes
            // the sheet.
            val fragment = parentFragment
            if (fragment is GamesPageFragment)
                fragment.addRemoveTrackedGame(game)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(game: Game): GameActionViewFragment {
            val fragment = GameActionViewFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_EVENT", game.toJson())
            fragment.arguments = bundle
            return fragment
        }
    }
}
