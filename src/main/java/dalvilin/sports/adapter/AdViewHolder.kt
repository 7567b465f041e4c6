/*
 * Shows a Google unified native ad inside a list row. bind inflates a new ad layout, fills it from
 * the ad, and then swaps it into the row's container. Each asset view is both given its text and
 * registered on the UnifiedNativeAdView. setNativeAd is called only after every asset view has
 * been registered.
 */
package dalvilin.sports.adapter

import android.view.View
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import dalvilin.sports.R
import dalvilin.sports.databinding.IncludeGoogleUnifiedNativeAdBinding
import dalvilin.sports.databinding.ListItemNewsAdBinding
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

internal class AdViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    private val binding: ListItemNewsAdBinding = ListItemNewsAdBinding.bind(itemView)

    fun bind(nativeAd: UnifiedNativeAd) {
        // The inflate has no parent, so each bind makes a detached view that joins the row only at
        // addView below.
        val adView = View.inflate(itemView.context, R.layout.include_google_unified_native_ad, null) as UnifiedNativeAdView
        inflateNativeAd(nativeAd, adView)
        with(binding) {
            // Clearing first makes a recycled row hold only the current ad and not stack it on top
            // of the previous one.
            layoutAdContainer.removeAllViews()
            layoutAdContainer.addView(adView)
        }
    }

    private fun inflateNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        with(IncludeGoogleUnifiedNativeAdBinding.bind(adView)) {
            // The media content is set before the view is registered as the ad's media view.
            adMediaView.mediaContent = nativeAd.mediaContent
            adView.mediaView = adMediaView
            tvAdHeadline.text = nativeAd.headline
            adView.headlineView = tvAdHeadline
            tvAdBody.text = nativeAd.body
            adView.bodyView = tvAdBody
            tvAdvertiser.text = nativeAd.advertiser
            adView.advertiserView = tvAdvertiser
            tvAdPrice.text = nativeAd.price
            adView.priceView = tvAdPrice
            btnCallToAction.text = nativeAd.callToAction
            adView.callToActionView = btnCallToAction
        }
        adView.setNativeAd(nativeAd)
    }
}
