/*
 * Shows arcade games grouped under category headers, and opens a game's link or preview link in
 * Custom Tabs when it is tapped. onCreate observes the view model's gamezopGames. Each emission
 * hides the progress bar and, if the list is non-null, hands it to displayGames, which builds and
 * installs the adapter.
 */
package dalvilin.sports.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dalvilin.sports.databinding.ActivityArcadeGamesBinding
import dalvilin.sports.viewmodels.ArcadeGamesActivityViewModel
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration
import dalvilin.sportslib.utils.UIUtils

class ArcadeGamesActivity : AppCompatActivity() {

    private val viewModel: ArcadeGamesActivityViewModel by viewModels()

    private lateinit var binding: ActivityArcadeGamesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityArcadeGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))

        binding.toolbar.setNavigationOnClickListener {
            // Finish the activity.
            finish()
        }

        // The progress bar is hidden on every emission, even a null one, so a null list leaves an
        // empty screen rather than a spinner.
        viewModel.gamezopGames.observe(this) { listGames ->

            binding.progressBar.visibility = View.GONE

            listGames?.let {
                displayGames(it)
            }

        }

    }

    /**
     * Builds a new adapter on each call, so a later emission rebuilds the whole list instead of
     * updating the old one.
     */
    private fun displayGames(games:List<GamezopGame>) {
        val adapter = ArcadeGamesAdapter(games)

        // Both listeners act the same way: the adapter passes the game URL to one and the preview
        // URL to the other, and a null URL is ignored.
        adapter.itemClickListener = object : BaseItemClickListener<String> {
            override fun onItemClicked(item: String?) {
                item?.let {
                    UIUtils.sendLinkToCustomTabs(this@ArcadeGamesActivity, it)
                }
            }
        }

        adapter.previewClickListener = object : BaseItemClickListener<String> {
            override fun onItemClicked(item: String?) {
                item?.let {
                    UIUtils.sendLinkToCustomTabs(this@ArcadeGamesActivity, it)
                }
            }
        }

        binding.recyclerView.adapter = adapter
    }

}
