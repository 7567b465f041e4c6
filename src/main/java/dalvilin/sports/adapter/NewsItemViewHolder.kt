/*
 * Fills one news row: it picks one image source, writes a relative age after the source name,
 * renders the title from HTML and colours the source line. Each bind makes a fresh view binding,
 * and every branch depends only on the item's fields and the current clock.
 */
package dalvilin.sports.adapter

import android.view.View

import androidx.core.text.HtmlCompat

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemNewsBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

class NewsItemViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    companion object {
        private const val SOURCE_ID_DOBER = 49
        private const val SOURCE_ID_GMS = 50
    }

    fun bind(item: NewsItem) {
        val binding = ListItemNewsBinding.bind(itemView)

        // Rows are recycled, so both images are hidden first; otherwise an earlier item's logo or
        // thumbnail would stay visible when no branch below applies.
        binding.ivThumbnail.visibility = View.GONE
        binding.ivSourceLogo.visibility = View.GONE

        val context = itemView.context

        // Set image view
        if (item.PlayerID != null) {
            binding.ivThumbnail.visibility = View.VISIBLE
            SportsUIUtils.displayImage(
                binding.ivThumbnail,
                Functions.getPlayerURL(context, item.playerId, true)
            )
        } else if (item.thumbnailUrl != null) {
            binding.ivThumbnail.visibility = View.VISIBLE
            SportsUIUtils.displayImage(binding.ivThumbnail, item.thumbnailUrl)
        } else if (item.SourceID == SOURCE_ID_DOBER) {
            binding.ivSourceLogo.visibility = View.VISIBLE
            binding.ivSourceLogo.setImageResource(R.drawable.ic_news_source_dober)
        } else if (item.SourceID == SOURCE_ID_GMS) {
            binding.ivSourceLogo.visibility = View.VISIBLE
            binding.ivSourceLogo.setImageResource(R.drawable.ic_news_source_gms)
        }

        // source name - date
        val time = ((System.currentTimeMillis() - item.pubDate.millis) / 1000).toDouble()
        var date: String
        var delta: Int

        // Under 60 s floors to 0 and takes the plural minutes string, since only exactly 1 picks
        // the singular.
        if (time < 3600) {  // 0-59 min
            delta = (Math.floor(time / 60)).toInt()
            date = if (delta == 1) {
                delta.toString() + " " + context.getString(R.string.time_minute_ago)
            } else {
                delta.toString() + " " + context.getString(R.string.time_minutes_ago)
            }
        } else if (time < 86400) {  // 1-23 hours
            delta = (Math.floor(time / 60 / 60)).toInt()
            date = if (delta == 1) {
                delta.toString() + " " + context.getString(R.string.time_hour_ago)
            } else {
                delta.toString() + " " + context.getString(R.string.time_hours_ago)
            }
        } else {    // 1+ days
            // Never rolls up into weeks or months; 40 days ago shows as 40 with the plural days
            // string.
            delta = (Math.floor(time / 60 / 60 / 24)).toInt()
            date = if (delta == 1) {
                delta.toString() + " " + context.getString(R.string.time_day_ago)
            } else {
                delta.toString() + " " + context.getString(R.string.time_days_ago)
            }
        }

        binding.tvSourceDate.text = String.format("%s | %s", item.sourceName, date)
        binding.tvTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The same two source ids that can show a logo also give the source line the blue
        // attribute colour; every other source is reset to primary, which recycled rows need.
        if (item.SourceID == SOURCE_ID_DOBER || item.SourceID == SOURCE_ID_GMS) {
            binding.tvSourceDate.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor))
        } else {
            binding.tvSourceDate.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor))
        }
    }
}
