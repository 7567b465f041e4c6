/*
 * Shows the playoff bracket for the league and season named in the launching intent, with data
 * supplied by a PlayoffViewModel built from those extras. The activity observes the series list
 * first. When the view model reports that settings are needed, a nested observer waits for the
 * playoff settings before drawing. Otherwise the bracket is drawn from the series alone. Tapping a
 * series opens the game screen when the series carries a game, or slides up a fragment listing its
 * games.
 */
package dalvilin.sports.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.databinding.ActivityPlayoffBracketBinding
import dalvilin.sports.fragments.SeriesGamesFragment
import dalvilin.sports.viewmodels.PlayoffViewModel
import dalvilin.sports.viewmodels.PlayoffViewModelFactory
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class PlayoffBracketActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPlayoffBracketBinding
    private lateinit var viewModel: PlayoffViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayoffBracketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing league ID falls back to -1 and a missing season to an empty string, so the
        // factory always receives values.
        val viewModelFactory = PlayoffViewModelFactory(
            application,
            intent.getIntExtra("leagueID", -1),
            intent.getStringExtra("playoffSeason") ?: ""
        )
        viewModel = ViewModelProvider(this, viewModelFactory).get(PlayoffViewModel::class.java)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = viewModel.seasonTitle

        //get playoff series for request
        viewModel.playoffSeries.observe(this, object : Observer<List<PlayoffSerie>?> {
            override fun onChanged(playoffSeries: List<PlayoffSerie>?) {
                if (viewModel.shouldLoadPlayoffSettings) {
                    // A new settings observer is added on every change to the series list, and it
                    // keeps the series from that change. The bracket is drawn only when both the
                    // kept series and the settings are non-null.
                    viewModel.playoffSettings.observe(this@PlayoffBracketActivity,
                        object : Observer<PlayoffSettings?> {
                            override fun onChanged(playoffSettings: PlayoffSettings?) {
                                // The spinner is hidden even when either value is null, and in
                                // that case the bracket is never made visible.
                                binding.viewProgress.progressCircular.visibility = View.GONE
                                if (playoffSeries != null && playoffSettings != null) {
                                    setupAndDisplayPlayoffInfo(playoffSeries, playoffSettings)
                                }
                            }
                        })
                } else {
                    binding.viewProgress.progressCircular.visibility = View.GONE
                    if (playoffSeries != null) {
                        setupAndDisplayPlayoffInfo(playoffSeries, null)
                    }
                }
            }
        })

        binding.playoffBracketView.seriesClickListener = object : BaseItemClickListener<PlayoffSerie> {
            override fun onItemClicked(item: PlayoffSerie) {
                // A series that carries a game opens GameActivity, passing the game ID converted
                // to Int under "gameID".
                if (item.Game != null) {
                    val gameIntent = Intent(this@PlayoffBracketActivity, GameActivity::class.java)
                    gameIntent.putExtra("gameID", item.Game.GameID.toInt())
                    startActivity(gameIntent)
                } else {
                    // The fragment is added over android.R.id.content and put on the back stack
                    // under its class name, so back removes it with the slide-out animation.
                    // commitAllowingStateLoss lets the commit run after the state has been saved.
                    val tag = SeriesGamesFragment::class.java.canonicalName
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.slide_in_bottom_y,
                            R.anim.slide_out_bottom_y,
                            R.anim.slide_in_bottom_y,
                            R.anim.slide_out_bottom_y
                        )
                        .add(
                            android.R.id.content, SeriesGamesFragment.newInstance(
                                viewModel.leagueId,
                                item
                            )
                        )
                        .addToBackStack(tag)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The up arrow finishes this activity instead of navigating to a parent screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The league ID comes from SportsApplication.getLeague(), not from viewModel.leagueId.
     */
    fun setupAndDisplayPlayoffInfo(
        playoffSeries: List<PlayoffSerie>,
        playoffSettings: PlayoffSettings?
    ) {
        binding.zoomLayout.visibility = View.VISIBLE
        binding.playoffBracketView.setPlayoffSeries(
            playoffSeries,
            playoffSettings,
            SportsApplication.getLeague().LeagueID
        )
    }
}
