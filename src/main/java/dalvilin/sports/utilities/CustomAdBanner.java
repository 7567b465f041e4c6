/*
 * Serves mediation banner requests by picking an ad network from the server parameter, loading a
 * banner from it and passing load, failure, click, open and close events to the mediation
 * listener. The Amazon branch builds and loads a new 320x50 AdLayout per request. The Smaato
 * branch keeps one BannerView in a field and reconfigures it before each asynchronous load.
 * Results arrive through the networks' callbacks after requestBannerAd returns.
 */
package dalvilin.sports.utilities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.ErrorCode;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.exception.ClosingLandingPageFailed;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sportsdata.utilities.Functions;

public class CustomAdBanner implements CustomEventBanner
{
	/**
	 * Created on the first Smaato request and reused by later requests on this instance, so its
	 * settings are overwritten each time.
	 */
	private BannerView smaatoBannerView;

	private final int SMAATO_PUBLISHER_ID = 1100002436;

    @Override
    public void requestBannerAd( Context context, final CustomEventBannerListener listener, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras )
    {
	    // Matching is exact and case-sensitive; any parameter other than "Amazon" or "Smaato"
	    // reports failure code -1 without loading anything.
	    if(serverParameter.equals("Amazon"))
	    {
		    final String key = Functions.getMetaStringValue(SportsApplication.getContext(), "amazonAppKey");
			// Without an app key no Amazon ad is requested, and the request fails at once with -1.
			if(key != null)
			{
			    AdRegistration.setAppKey(key);
			    AdRegistration.enableLogging(true);

			    final AdLayout adLayout = new AdLayout(context, com.amazon.device.ads.AdSize.SIZE_320x50);

			    // Load timeout of 3000 milliseconds for the Amazon request.
			    adLayout.setTimeout(3000);
			    adLayout.setListener(new AdListener()
			    {
				    @Override
				    public void onAdLoaded(Ad ad, AdProperties adProperties)
				    {
					    listener.onAdLoaded(adLayout);
				    }

				    @Override
				    public void onAdFailedToLoad(Ad ad, AdError adError)
				    {
					    // Every Amazon failure, whatever the AdError, is reported as code 3.
					    listener.onAdFailedToLoad(3);
				    }

				    @Override
				    public void onAdExpanded(Ad ad) {
				    }

				    @Override
				    public void onAdCollapsed(Ad ad) {
				    }

				    @Override
				    public void onAdDismissed(Ad ad) {
				    }
			    });

			    // Sizes the view from dimension resources rather than from the AdSize passed in;
			    // getDimension returns pixels, which the cast truncates.
			    adLayout.setLayoutParams(new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.banner_ad_width), (int) context.getResources().getDimension(R.dimen.banner_ad_height)));

			    adLayout.loadAd();
			}
		    else
			{
				listener.onAdFailedToLoad(-1);
				Log.e("Ads", "Amazon ad error");
			}
	    }
	    else if(serverParameter.equals("Smaato"))
	    {
			final int adspaceId = Functions.getMetaIntValue(SportsApplication.getContext(), "smaatoGameAdID");

			// A non-positive adspace ID fails the request with -1.
			if(adspaceId > 0)
		    {
			    if(smaatoBannerView == null)
				    smaatoBannerView = new BannerView(context);

			    AdSettings adSettings = smaatoBannerView.getAdSettings();
			    adSettings.setAdspaceId(adspaceId);
			    adSettings.setPublisherId(SMAATO_PUBLISHER_ID);
			    // Unlike the Amazon branch, the banner dimensions come from the size the mediation
			    // layer requested.
			    adSettings.setBannerHeight(adSize.getHeight());
			    adSettings.setBannerWidth(adSize.getWidth());

			    smaatoBannerView.setAdSettings(adSettings);


			    smaatoBannerView.addAdListener(new AdListenerInterface()
			    {
				    @Override
				    public void onReceiveAd(final AdDownloaderInterface adDownloader, final ReceivedBannerInterface receivedBanner)
					    throws AdReceiveFailed
				    {
					    // Maps Smaato results onto listener codes: no error hands over the view,
					    // no ad available gives 3, no connection gives 2, and any other error
					    // gives 1.
					    if (receivedBanner.getErrorCode() == ErrorCode.NO_ERROR)
					    {
						    listener.onAdLoaded(smaatoBannerView);
					    }
					    else if (receivedBanner.getErrorCode() == ErrorCode.NO_AD_AVAILABLE)
					    {
						    listener.onAdFailedToLoad(3);
					    }
					    else if (receivedBanner.getErrorCode() == ErrorCode.NO_CONNECTION_ERROR)
					    {
						    listener.onAdFailedToLoad(2);
					    }
					    else
					    {
						    listener.onAdFailedToLoad(1);
					    }
				    }
			    });

			    smaatoBannerView.setBannerStateListener(new BannerStateListener()
			    {
				    @Override
				    public void onWillOpenLandingPage(BaseView baseView)
				    {
					    // Opening the landing page counts as both a click and an ad open.
					    listener.onAdClicked();
					    listener.onAdOpened();
				    }

				    @Override
				    public void onWillCloseLandingPage(BaseView baseView)
					    throws ClosingLandingPageFailed
				    {
					    listener.onAdClosed();
				    }
			    });

			    smaatoBannerView.asyncLoadNewBanner();
		    }
			else
			{
				listener.onAdFailedToLoad(-1);
				Log.e("Ads", "Smaato ad error");
			}
	    }
	    else
			listener.onAdFailedToLoad(-1);

    }

    @Override
    public void onDestroy()
    {

    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onResume()
    {

    }
}
