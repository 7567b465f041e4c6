/*
 * Builds a news feed that mixes native ads between news rows and can end with a loading row. News
 * and ads arrive separately; each update stores its list and calls refresh, which rebuilds all
 * rows from both stored lists, so they can come in either order and ads are re-placed each time.
 * Binding casts each row's content by the view type at its position.
 */
package dalvilin.sports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.gms.ads.formats.UnifiedNativeAd

import dalvilin.sports.R
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class NewsItemsAdapter : BaseHeaderFooterAdapter() {
    companion object {
        private const val kViewTypeAd = 1
        private const val kViewTypeNews = 2
        private const val kViewTypeMore = 3

        const val kAdInterval = 5
        /**
         * Only gates the trailing loading row; news rows past this count are still added.
         */
        const val kMaxItemCount = 200
    }

    private var loading: Boolean = false

    var shouldShowLoadingView: Boolean = false

    var itemClickListener: BaseItemClickListener<NewsItem>? = null
    private var newsItems: ArrayList<NewsItem> = arrayListOf()
    private var adsItems: ArrayList<UnifiedNativeAd> = arrayListOf()

    init {
        items = arrayListOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder

        when (viewType) {
            kViewTypeAd -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_news_ad, parent, false)
                holder = AdViewHolder(view)
            }
            kViewTypeMore -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_news_loading, parent, false)
                holder = NewsItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_news, parent, false)
                holder = NewsItemViewHolder(view)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loading rows match neither branch and keep their inflated layout unbound.
        when (getItemViewType(position)) {
            kViewTypeAd -> {
                val adsHolder = holder as AdViewHolder
                val adsItem = items[position].content as UnifiedNativeAd
                adsHolder.bind(adsItem)
            }
            kViewTypeNews -> {
                val newsHolder = holder as NewsItemViewHolder
                val newsItem = items[position].content as NewsItem
                newsHolder.bind(newsItem)

                // Captures the item at bind time, so the click reports the news item this holder
                // was last bound to.
                newsHolder.itemView.setOnClickListener {
                    itemClickListener?.onItemClicked(newsItem)
                }
            }
        }
    }

    /**
     * Empties only the shown rows; the stored news and ads stay, so the next update's refresh
     * brings both back.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun updateWithNewsItems(items: List<NewsItem>) {
        newsItems.clear()
        newsItems.addAll(items)

        refresh()
    }

    fun updateWithAdsItems(items: List<UnifiedNativeAd>) {
        adsItems.clear()
        adsItems.addAll(items)

        refresh()
    }

    private fun refresh() {
        loading = false
        items.clear()

        for (newsItem in newsItems) {
            items.add(Item(kViewTypeNews, newsItem))

            // Counts all rows, ads included: with 12 news items and 3 ads, ad 0 follows news 5
            // (size 5), ad 1 follows news 9 (size 10), and news 10 to 12 end at size 14, so after
            // the first ad one comes every four news rows. If a slot has no ad, nothing is added
            // and the next slot comes at the next multiple of five.
            if (items.size % kAdInterval == 0) {
                val i = items.size / kAdInterval - 1

                if (i >= 0 && adsItems.size > i) {
                    items.add(Item(kViewTypeAd, adsItems[i]))
                }
            }
        }

        // Needs at least one row, a total under kMaxItemCount, and shouldShowLoadingView set
        // before refresh runs; setting the flag alone does not redraw.
        if (!items.isEmpty() && items.size < kMaxItemCount && shouldShowLoadingView) {
            items.add(Item(kViewTypeMore, null))
        }

        notifyDataSetChanged()
    }
}
