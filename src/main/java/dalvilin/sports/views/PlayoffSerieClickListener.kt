/*
 * Forwards a click on a playoff series to the bracket view's seriesClickListener, passing the
 * series. When that listener is null, the click does nothing.
 */
package dalvilin.sports.views

import android.view.View
import dalvilin.sportsdata.model.PlayoffSerie

internal class PlayoffSerieClickListener(
        private val playoffSerie: PlayoffSerie,
        private val bracketView: CustomPlayoffBracketView,
        private val totalRounds: Int,
        private val seedLabelWidth: Float,
        private val valueLabelWidth: Float,
        private val labelMarginX: Float,
        private val imageMarginX: Float,
        private val imageHeightWidth: Float,
        private val imageMarginY: Float,
        private val buttonWidth: Float,
        private val buttonHeight: Float) : View.OnClickListener {

    override fun onClick(view: View) {
        // The listener is read at click time, so a listener set after this object was built still
        // receives the click.
        bracketView.seriesClickListener?.onItemClicked(playoffSerie)
    }
}
