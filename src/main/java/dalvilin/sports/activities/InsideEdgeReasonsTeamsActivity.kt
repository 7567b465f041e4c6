/*
 * Hosts the inside-edge reasons screens in a navigation host and closes on a Done action. onCreate
 * decodes the event, league and week from the intent extras into InsideEdgeReasonsViewModel. It
 * then picks a navigation graph by whether an event was given and binds the toolbar to the
 * NavController. Each destination change invalidates the options menu, so onPrepareOptionsMenu
 * runs again and shows Done only on the graph's start destination.
 */
package dalvilin.sports.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivityInsideEdgeReasonsTeamsBinding
import dalvilin.sports.viewmodels.InsideEdgeReasonsViewModel
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.JSONObjectCreator

class InsideEdgeReasonsTeamsActivity: AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityInsideEdgeReasonsTeamsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInsideEdgeReasonsTeamsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing string extra gives null, and week falls back to 0 when its extra is absent.
        val eventJSON = intent.getStringExtra("EXTRA_EVENT")
        val event = JSONObjectCreator.createObject(eventJSON, Game::class.java)
        val leagueJSON = intent.getStringExtra("EXTRA_LEAGUE")
        val league = JSONObjectCreator.createObject(leagueJSON, League::class.java)
        val week = intent.getIntExtra("EXTRA_WEEK", 0)

        // NewInstanceFactory builds the model with its no-argument constructor. The fields below
        // are assigned on every onCreate, including after a configuration change, when the same
        // instance is returned.
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            InsideEdgeReasonsViewModel::class.java)

        model.game = event
        model.league = league
        model.week = week

        // LiveData delivers values only once the activity is started, so titles arrive after
        // setSupportActionBar below has made the toolbar the action bar.
        model.pageTitle.observe(this, Observer { title -> supportActionBar?.title = title } )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_white_24)

        val navController = findNavController(R.id.nav_host_fragment)

        // A null event, when createObject gives no Game, selects the general graph rather than the
        // per-game one.
        if (event != null)
            navController.setGraph(R.navigation.nav_graph_inside_edge_reasons_game)
        else
            navController.setGraph(R.navigation.nav_graph_inside_edge_reasons)

        // Only the graph's start destination counts as top-level, there is no drawer, and the
        // fallback returns false when up navigation has nowhere to go.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener ( {false} )
            .build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // Refresh the options menu whenever the current navigation destination changes.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)

        menu?.let {
            val menuItem = menu.findItem(R.id.menu_done)
            if (menuItem != null) {
                val graph = navController.graph
                val startDestination = graph.startDestination

                val currentDestination = navController.currentDestination

                // Done is shown only when both destinations are known and equal, so it is hidden
                // on any deeper destination.
                menuItem.isVisible = currentDestination != null && startDestination == currentDestination.id
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This is called when an options item is tapped in the app bar.
        // the Done option should only be visible when the current fragment is the
        // starting fragment of the nav graph

        val handled: Boolean
        if (item.itemId == R.id.menu_done) {
            finish()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

}
