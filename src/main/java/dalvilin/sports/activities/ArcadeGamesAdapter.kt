/*
 * Flattens a list of games into one adapter list of category headers, each followed by its games.
 * The grouping runs once, in init, into the items list inherited from BaseHeaderFooterAdapter.
 * onCreateViewHolder and onBindViewHolder then branch on the same type numbers, 1 and 0, used when
 * the items were built. Game rows report their URLs through the two listeners the activity sets.
 */
package dalvilin.sports.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderGamezopCategoryBinding
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

internal class ArcadeGamesAdapter(private val games:List<GamezopGame>) :
    BaseHeaderFooterAdapter() {

    /**
     * Receives the game's gameURL when a game row is tapped; while it is null, taps do nothing.
     */
    var itemClickListener: BaseItemClickListener<String>? = null

    var previewClickListener: BaseItemClickListener<String>? = null

    init {
        items = ArrayList()

        createItemsFromGames()
    }

    private fun createItemsFromGames() {

        // Group the games by category
        // Create group categories, in the order encountered.
        val categoryItems = HashMap<String, ArrayList<GamezopGame>>()
        // Keeps categories in first-seen order, which the HashMap alone would not. Example: games
        // A(X), B(Y), C(X) yield header X, A, C, header Y, B.
        val categoryList = ArrayList<String>()
        for (game in games) {
            // Games with a null category are skipped and never shown.
            game.category?.let { category ->
                if (!categoryList.contains(category)) {
                    categoryList.add(category)
                    categoryItems[category] = ArrayList()
                }

                categoryItems[category]?.add(game)
            }
        }

        // Now set up the adapter, in the order of the categories
        // (view type 1 is a category header, 0 is a game)
        items.clear()
        for (category in categoryList) {
            items.add(Item(1, category))
            categoryItems[category]?.let { gameList ->
                for (game in gameList) {
                    items.add(Item(0, game))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 1) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.list_header_gamezop_category, parent, false)
            ViewHolder(v)

        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_gamezop_game, parent, false)
            GamezopGameViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val categoryBinding = ListHeaderGamezopCategoryBinding.bind(holder.itemView)
            categoryBinding.textView.text = items[position].content as String?

        } else {

            val game = items[position].content as GamezopGame
            (holder as GamezopGameViewHolder).bind(game)

            // Listeners are set on every bind, so a recycled holder always reports the game now at
            // this position.
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClicked(game.gameURL)
            }

            holder.binding.btnShowPreview.setOnClickListener {
                previewClickListener?.onItemClicked(game.previewURL)
            }
        }

    }

}
