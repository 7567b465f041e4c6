/*
 * Fills one game row from a GamezopGame: its thumbnail, name and description, plus a preview
 * button that is shown only when the game has a preview URL.
 */
package dalvilin.sports.activities

import android.view.View
import dalvilin.sports.databinding.ListItemGamezopGameBinding
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

//Holds a GamezopGame
internal class GamezopGameViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {

    val binding: ListItemGamezopGameBinding = ListItemGamezopGameBinding.bind(itemView)

    fun bind(game: GamezopGame) {
        UIUtils.displayImage(binding.ivThumbnail, game.thumbnailURL)
        binding.tvName.text = game.name
        binding.tvDescription.text = game.description

        // Both branches set visibility because a recycled row may still carry the previous game's
        // state.
        if (game.previewURL != null) {
            binding.btnShowPreview.visibility = View.VISIBLE
        } else {
            binding.btnShowPreview.visibility = View.GONE
        }

    }

}
