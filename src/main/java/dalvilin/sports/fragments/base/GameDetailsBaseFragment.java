/*
 * Fills the shared sections of a game-detail screen from a Game: venue and TV info, full-game and
 * halftime odds, win probabilities, a recap news item, a video strip, a bet button and a native ad
 * slot. fragmentView and gameID are protected and are not assigned here, so they must be set
 * before initViews and getVideoItems run, and initViews must run before the setup methods that
 * write into the views it looks up. News and videos are fetched asynchronously through Retrofit.
 * The pending calls are kept in fields, so a newer request or onStop can cancel them. Ads try a
 * Google native ad first and fall back to a Facebook native banner only when the Google load
 * fails, and premium users get neither.
 */
package dalvilin.sports.fragments.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.youtube.player.YouTubeIntents;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.NativeViewVideosAdapter;
import dalvilin.sports.fragments.LineMovesPagerFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.VideosService;
import dalvilin.sportsdata.utilities.Functions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("unused")
public class GameDetailsBaseFragment extends Fragment {

	/**
	 * Built once on the first ad request and reused afterwards, so later requests only call loadAd
	 * again.
	 */
	private AdLoader googleAdLoader;
	/**
	 * Assigned once and never cleared in this class, which limits each fragment instance to at
	 * most one Facebook ad request.
	 */
	private NativeBannerAd facebookAd;

	/**
	 * Both ad paths inflate their layouts into this container and then expand it.
	 */
	private LinearLayout layoutAdContainer;
	protected View fragmentView;

	/**
	 * Passed to the video request in getVideoItems and read nowhere else in this class.
	 */
	protected int gameID;
	protected View layoutWinPct;
	protected TextView tvHomeWinPct;
	protected TextView tvAwayWinPct;

	protected View layoutNewsItemView;
	protected ImageView ivNewsItemThumbnail;
	protected TextView tvNewsItemContent;

	protected LinearLayout videosLayout;
	protected ProgressBar pbVideos;
	protected TextView tvNoVideos;
	protected RecyclerView rvVideos;
	
	protected View viewGameDetailsTv;
	protected TextView tvVenue;
	protected TextView tvLocation;
	protected TextView tvTVStations;

	protected View layoutOdds;
	protected View layoutLine;
	protected View layoutOverUnder;
	protected TextView tvLine;
	protected TextView tvOverUnder;
	protected Button btnLineMoves;

	protected View layoutHalftimeOdds;
	protected View layoutHalftimeLine;
	protected View layoutHalftimeOverUnder;
	protected TextView tvHalftimeLine;
	protected TextView tvHalftimeOverUnder;
	protected Button btnHalftimeLineMoves;

	/**
	 * Kept so a repeated request can cancel the previous one, and so onStop can cancel both.
	 */
	protected Call<List<NewsItem>> requestNewsItems;
	protected Call<List<VideoItem>> requestVideos;

	/**
	 * Created lazily on the first request that needs them.
	 */
	protected GamesService gamesService;
	protected VideosService videosService;

	protected void initViews() {

		layoutAdContainer = fragmentView.findViewById(R.id.layoutAdContainer);

		layoutWinPct = fragmentView.findViewById(R.id.layoutWinPct);
		tvAwayWinPct = fragmentView.findViewById(R.id.tvAwayWinPct);
		tvHomeWinPct = fragmentView.findViewById(R.id.tvHomeWinPct);

		layoutNewsItemView = fragmentView.findViewById(R.id.layoutNewsItemView);
		ivNewsItemThumbnail = fragmentView.findViewById(R.id.ivNewsItemThumbnail);
		tvNewsItemContent = fragmentView.findViewById(R.id.tvNewsItemContent);

		videosLayout = fragmentView.findViewById(R.id.layoutVideos);
		pbVideos = fragmentView.findViewById(R.id.pbVideos);
		tvNoVideos = fragmentView.findViewById(R.id.tvNoVideos);
		rvVideos = fragmentView.findViewById(R.id.rvVideos);
		// Some layouts may have no video list, so the horizontal layout manager is set only when
		// the view exists.
		if (rvVideos != null) {
			rvVideos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		}
		
		viewGameDetailsTv = fragmentView.findViewById(R.id.view_game_details_tv_odds_layout);
		tvVenue = fragmentView.findViewById(R.id.tvVenue);
		tvLocation = fragmentView.findViewById(R.id.tvLocation);
		tvTVStations = fragmentView.findViewById(R.id.tvTVStations);

		layoutOdds = fragmentView.findViewById(R.id.layoutOdds);
		layoutLine = fragmentView.findViewById(R.id.layoutLine);
		layoutOverUnder = fragmentView.findViewById(R.id.layoutOverUnder);
		tvLine = fragmentView.findViewById(R.id.tvLine);
		tvOverUnder = fragmentView.findViewById(R.id.tvOverUnder);
		btnLineMoves = fragmentView.findViewById(R.id.btnLineMoves);

		layoutHalftimeOdds = fragmentView.findViewById(R.id.layoutHalftimeOdds);
		layoutHalftimeLine = fragmentView.findViewById(R.id.layoutHalftimeLine);
		layoutHalftimeOverUnder = fragmentView.findViewById(R.id.layoutHalftimeOverUnder);
		tvHalftimeLine = fragmentView.findViewById(R.id.tvHalftimeLine);
		tvHalftimeOverUnder = fragmentView.findViewById(R.id.tvHalftimeOverUnder);
		btnHalftimeLineMoves = fragmentView.findViewById(R.id.btnHalftimeLineMoves);

		// Unlike rvVideos, both line-move buttons are used without a null check, so the inflated
		// layout must contain them. The full-game button passes 1 and the halftime button passes 3
		// to the hook below.
		btnLineMoves.setOnClickListener(view -> {
			showLineHistory(1);
		});
		
		btnHalftimeLineMoves.setOnClickListener(view -> {
			showLineHistory(3);
		});
	}

	@Override
	public void onStop() {
		super.onStop();

		// A cancelled Retrofit call reports through onFailure. The video callback checks
		// isCanceled there so it leaves the views alone after the fragment stops.
		if (requestVideos != null) {
			requestVideos.cancel();
		}

		if (requestNewsItems != null) {
			requestNewsItems.cancel();
		}
	}
	
	/**
	 * Any missing text field shows "-". The odds section appears when either the full-game or the
	 * halftime favorite exists. For example, with Favorite null and HalftimeFavorite set, the
	 * section is visible, tvLine shows "-", its button is hidden and the halftime row is filled.
	 */
	protected void setupVenueTVLayout(Game game) {

		if (game.Venue != null) {
			tvVenue.setText(game.Venue);
		} else {
			tvVenue.setText("-");
		}
		if (game.Location != null) {
			tvLocation.setText(game.Location);
		} else {
			tvLocation.setText("-");
		}
		if (game.TVStations != null) {
			tvTVStations.setText(game.TVStations);
		} else {
			tvTVStations.setText("-");
		}

		// Only the stored format value 2 selects decimal odds; every other value passes false to
		// getLineText.
		boolean useDecimalOdds = (LocalStorage.from(getActivity()).getOddsFormat() == 2) ? true : false;

		if (game.Favorite != null || game.HalftimeFavorite != null) {

			layoutOdds.setVisibility(View.VISIBLE);
			if (game.Favorite != null) {
				tvLine.setText(game.getLineText(false, useDecimalOdds));
				btnLineMoves.setVisibility(View.VISIBLE);
			} else {
				tvLine.setText("-");
				// INVISIBLE keeps the button's space in the row, so the line text does not shift.
				btnLineMoves.setVisibility(View.INVISIBLE);
			}

			if (game.OverUnder != null) {
				layoutOverUnder.setVisibility(View.VISIBLE);
				tvOverUnder.setText(game.getOverUnderText(false));
			} else {
				layoutOverUnder.setVisibility(View.INVISIBLE);

			}

			// Halftime values are checked only inside the outer condition. If Favorite and
			// HalftimeFavorite are both null but HalftimeOverUnder is set, the whole odds block,
			// halftime included, is hidden.
			if (game.HalftimeFavorite != null || game.HalftimeOverUnder != null) {

				layoutHalftimeOdds.setVisibility(View.VISIBLE);

				if (game.HalftimeFavorite != null) {
					tvHalftimeLine.setText(game.getLineText(true, useDecimalOdds));
					btnHalftimeLineMoves.setVisibility(View.VISIBLE);
				} else {
					tvHalftimeLine.setText("-");
					btnHalftimeLineMoves.setVisibility(View.INVISIBLE);
				}

				if (game.HalftimeOverUnder != null) {
					layoutHalftimeOverUnder.setVisibility(View.VISIBLE);
					tvHalftimeOverUnder.setText(game.getOverUnderText(true));
				} else {
					layoutHalftimeOverUnder.setVisibility(View.INVISIBLE);
				}
			} else {
				layoutHalftimeOdds.setVisibility(View.GONE);
			}
		} else {
			layoutOdds.setVisibility(View.GONE);
			layoutHalftimeOdds.setVisibility(View.GONE);
		}
	}

	/**
	 * A false argument hides the button at once. Otherwise it shows only when storage allows the
	 * bet button and the user is not premium.
	 */
	protected void setupPlaceBetButton(boolean inProgressOrFinal) {
		
		TextView btnPlaceBet = fragmentView.findViewById(R.id.btnPlaceBet);
		if(!inProgressOrFinal){
			btnPlaceBet.setVisibility(View.GONE);
			return;
		}
		final LocalStorage storage = LocalStorage.from(getActivity());
		
		if (storage.isShowBetButton() && !storage.isPremium()) {

			btnPlaceBet.setVisibility(View.VISIBLE);
			btnPlaceBet.setOnClickListener(view -> {

				// A click does nothing while no URL is stored. If the named package has a launch
				// intent, that app is started; otherwise the stored URL opens in a custom tab.
				if (storage.getPlaceBetURL() != null) {
					
					Intent deportesIntent = null;
					if(getActivity() != null){
						deportesIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.deportes");
					}
					if (deportesIntent != null) {
						startActivity(deportesIntent);
					} else {
						SportsUIUtils.sendLinkToCustomTabs(getActivity(),storage.getPlaceBetURL());
					}
				}
			});

		} else {
			btnPlaceBet.setVisibility(View.GONE);
		}		
	}

	protected void getRecapNewsItem(Game game) {

		// A recap is requested only when Status equals 3; for any other status the news section is
		// hidden.
		if (game.Status == 3) {

			if (gamesService == null) {
				gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
			} else {
				// The service exists only after an earlier call, so a pending call can exist only
				// then and is cancelled before being replaced.
				if (requestNewsItems != null) {
					requestNewsItems.cancel();
				}
			}

			requestNewsItems = gamesService.getGameNewsItems(game.GameID, 2);
			requestNewsItems.enqueue(new Callback<List<NewsItem>>() {
				
				@Override
				public void onResponse(Call<List<NewsItem>> call, Response<List<NewsItem>> response) {

					if(response.isSuccessful()){
						
						List<NewsItem> recapNewsItems = response.body();
						// Only the first item of the list is shown, and an empty or null list
						// hides the section. An unsuccessful response leaves the section as it
						// was, and a failure is only logged.
						if (recapNewsItems != null && recapNewsItems.size() > 0) {
							displayRecapNewsItem(recapNewsItems.get(0));
						} else {
							layoutNewsItemView.setVisibility(View.GONE);
						}
					}

				}

				@Override
				public void onFailure(Call<List<NewsItem>> call, Throwable t) {
					t.printStackTrace();
				}
			});
		} else {
			layoutNewsItemView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the thumbnail and title, and opens the item's link in a custom tab when the row is
	 * tapped.
	 */
	protected void displayRecapNewsItem(final NewsItem newsItem) {

		layoutNewsItemView.setVisibility(View.VISIBLE);
		SportsUIUtils.displayImage(ivNewsItemThumbnail, newsItem.getThumbnailUrl());
		tvNewsItemContent.setText(newsItem.getTitle());

		layoutNewsItemView.setOnClickListener(view -> {
			SportsUIUtils.sendLinkToCustomTabs(getActivity(),newsItem.getLink());
		});
	}

	/**
	 * Loads the videos for the game, if any
	 */
	protected void getVideoItems() {

		// The service is built with the application context rather than the fragment's, so
		// building it does not need an attached fragment.
		if (videosService == null) {
			videosService = RestClient.getRetrofit(SportsApplication.getContext()).create(VideosService.class);
		} else {
			if (requestVideos != null) {
				requestVideos.cancel();
			}
		}

		// Resets the strip to a loading state: the message is hidden and the spinner shown until a
		// callback arrives.
		tvNoVideos.setVisibility(View.GONE);
		pbVideos.setVisibility(View.VISIBLE);
		requestVideos = videosService.getVideosForGame(gameID);
		requestVideos.enqueue(new Callback<List<VideoItem>>() {

			@Override
			public void onResponse(Call<List<VideoItem>> call, Response<List<VideoItem>> response) {

				// The spinner is hidden on every response, whether or not it succeeded.
				pbVideos.setVisibility(View.GONE);
				List<VideoItem> videos = response.body();
				if (response.isSuccessful() && videos != null) {
					if (videos.size() > 0) {
						// The adapter is attached only while the activity is alive and not
						// finishing. The no-videos label is hidden either way.
						if(getActivity() != null && !getActivity().isFinishing()) {
							final NativeViewVideosAdapter videosAdapter = new NativeViewVideosAdapter(getActivity(), videos);
							rvVideos.setAdapter(videosAdapter);
							videosAdapter.setItemClickListener(item -> {
								// In-app videos try the YouTube player intent first, then the
								// watch URL in any app that can view it, then a toast. Other
								// videos skip the player intent.
								if (item.WatchInApp) {
									Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(requireActivity(), item.YouTubeID, true, false);
									try {
										startActivity(intent);
									} catch (ActivityNotFoundException e1) {
										try {
											Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + item.YouTubeID));
											startActivity(intent1);
										} catch (ActivityNotFoundException e2) {
											Toast.makeText(getActivity(), "No application to handle URL", Toast.LENGTH_SHORT).show();
										}
									}
								} else {
									try {
										Intent intentNormal = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + item.YouTubeID));
										startActivity(intentNormal);
									} catch (ActivityNotFoundException e1) {
										Toast.makeText(getActivity(), "No application to handle URL", Toast.LENGTH_SHORT).show();
									}

								}

							});
						}
						tvNoVideos.setVisibility(View.GONE);
					} else {
						// An empty list shows the no-videos text. An unsuccessful response or a
						// null body falls to the error text below.
						tvNoVideos.setText(R.string.no_videos);
						tvNoVideos.setVisibility(View.VISIBLE);
					}
				} else {
					tvNoVideos.setVisibility(View.VISIBLE);
					tvNoVideos.setText(R.string.loading_videos_error);
				}
			}

			@Override
			public void onFailure(Call<List<VideoItem>> call, Throwable t) {

				// Calls cancelled by onStop or by a newer request end here, and the views are left
				// untouched.
				if (!call.isCanceled()) {
					pbVideos.setVisibility(View.GONE);
					tvNoVideos.setVisibility(View.VISIBLE);
					tvNoVideos.setText(R.string.loading_videos_error);
				}
			}
		});
	}
	
	protected void displayWinPct(Game game) {

		if (layoutWinPct != null) {
			// Both percentages must be positive. They are stored as fractions and scaled by 100,
			// so 0.625 with abbreviation X shows "X  62.5%" with one decimal in the device locale.
			if (game.AwayWinPct > 0 && game.HomeWinPct > 0) {
				layoutWinPct.setVisibility(View.VISIBLE);
				tvAwayWinPct.setText(String.format(Locale.getDefault(), "%s  %.1f%%", game.AwayTeamAbbrev, game.AwayWinPct * 100));
				tvHomeWinPct.setText(String.format(Locale.getDefault(), "%s  %.1f%%", game.HomeTeamAbbrev, game.HomeWinPct * 100));
			} else {
				layoutWinPct.setVisibility(View.GONE);
			}
		}
	}

	protected void showPlayerDialog(Integer playerId, Integer leagueId) {
		// The dialog opens only when both ids are present; otherwise the call does nothing.
		if (playerId != null && leagueId != null) {
			PlayerDetailsDialog.show(getChildFragmentManager(), playerId, leagueId);
		}
	}

	/**
	 * Does nothing in this class. The two line-move buttons call it with their line type.
	 */
	protected void showLineHistory(final int lineType) {

	}

	/**
	 * Adds a LineMovesPagerFragment over the activity's content view with slide animations. The
	 * transaction goes on the back stack, so Back removes the fragment. Nothing happens while the
	 * fragment is detached.
	 */
	protected void showLineHistory(Game game, final int lineType) {

		if (getActivity() != null) {

			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			ft.setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y)
					.add(android.R.id.content, LineMovesPagerFragment.newInstance(game, lineType))
					.addToBackStack(null)
					.commit();
		}
	}
	
	protected void requestGoogleNativeAd() {

		// Detached fragments and premium users request no ad.
		if (getActivity() == null || LocalStorage.from(getActivity()).isPremium()) {
			return;
		}

		if (googleAdLoader == null) {

			// The ad unit id is read from the app's meta-data under the given key.
			AdLoader.Builder builder = new AdLoader.Builder(getActivity(), Functions.getMetaStringValue(SportsApplication.getContext(), "gameDetailsGoogleAdID"));
			builder.forUnifiedNativeAd(this::displayGoogleNativeAd);

			NativeAdOptions adOptions = new NativeAdOptions.Builder()
					.build();

			builder.withNativeAdOptions(adOptions);

			googleAdLoader = builder.withAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// A failed Google load is the only path that triggers the Facebook request.
					requestFacebookAd();
				}
			}).build();
		}

		// Skips a new request while the loader is still busy with one, so requests do not overlap.
		if (!googleAdLoader.isLoading()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			googleAdLoader.loadAd(adRequest);
		}
	}

	/**
	 * Displays a UnifiedNativeAd in the UI
	 * @param nativeAd The ad to be displayed
	 */
	private void displayGoogleNativeAd(UnifiedNativeAd nativeAd) {

		// The ad callback can arrive after the fragment is detached, when inflating and touching
		// views would fail.
		if(!isAdded()){
			return;
		}

		// The view is inflated without attaching, then any earlier ad is removed, so the container
		// holds only this ad.
		UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.include_google_unified_native_ad, layoutAdContainer, false);
		layoutAdContainer.removeAllViews();
		layoutAdContainer.addView(adView);

		MediaView mediaView = adView.findViewById(R.id.adMediaView);
		TextView tvAdHeadline = adView.findViewById(R.id.tvAdHeadline);
		TextView tvAdBody = adView.findViewById(R.id.tvAdBody);
		TextView tvAdvertiser = adView.findViewById(R.id.tvAdvertiser);
		TextView tvAdPrice = adView.findViewById(R.id.tvAdPrice);
		TextView btnCallToAction = adView.findViewById(R.id.btnCallToAction);

		adView.setMediaView(mediaView);

		adView.setNativeAd(nativeAd);

		// Each asset is both filled and registered on the ad view, so the SDK can track clicks and
		// impressions on it.
		tvAdHeadline.setText(nativeAd.getHeadline());
		adView.setHeadlineView(tvAdHeadline);

		tvAdBody.setText(nativeAd.getBody());
		adView.setBodyView(tvAdBody);

		tvAdvertiser.setText(nativeAd.getAdvertiser());
		adView.setAdvertiserView(tvAdvertiser);

		tvAdPrice.setText(nativeAd.getPrice());
		adView.setPriceView(tvAdPrice);

		btnCallToAction.setText(nativeAd.getCallToAction());
		adView.setCallToActionView(btnCallToAction);

		SportsUIUtils.expand(layoutAdContainer);
	}

	/**
	 * Attempts to load a Facebook ad (used as a backup for when the Google ad loading fails)
	 */
	private void requestFacebookAd(){

		// A non-null field means a Facebook request was already made for this fragment.
		if(facebookAd != null){
			return;
		}

		// Skipped when the activity is gone or finishing, or the user is premium.
		if(getActivity() == null || getActivity().isFinishing() || LocalStorage.from(getActivity()).isPremium()){
			return;
		}

		// create a native ad request
		facebookAd = new NativeBannerAd(getActivity(), Functions.getMetaStringValue(SportsApplication.getContext(), "gameDetailsFacebookAdID"));

		NativeAdListener nativeAdListener = new NativeAdListener() {

			@Override
			public void onMediaDownloaded(Ad ad) {
				// Callback triggered when media for an ad has been successfully downloaded
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
			}

			@Override
			public void onAdLoaded(Ad ad) {

				// only display the ad this request was made for
				if(facebookAd == null || facebookAd != ad || getActivity() == null) return;
				// Ad loaded callback
				displayFacebookAd(facebookAd);
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		};

		// request an ad
		facebookAd.setAdListener(nativeAdListener);
		// The ALL flag asks the SDK to cache the ad's media while it loads.
		facebookAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
	}

	private void displayFacebookAd(NativeBannerAd nativeBannerAd){

		// an ad was loaded, unregister the previous instance of the ad (if there is one)
		nativeBannerAd.unregisterView();
		// The banner layout is appended to the ad container.
		LinearLayout adLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.include_facebook_native_banner_ad, layoutAdContainer, false);
		layoutAdContainer.addView(adLayout);

		// Add the AdChoices icon
		RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeBannerAd, true);
		// The AdChoices icon is inserted at index 0, the first child of its container.
		adChoicesContainer.addView(adChoicesView, 0);

		// Set the Text.
		TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
		AdIconView nativeAdIconOptionsView = adLayout.findViewById(R.id.native_icon_view);

		Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
		nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
		// When the ad has no call to action, the button is hidden but keeps its space.
		nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

		nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
		sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

		// Register the Title and CTA button to listen for clicks.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);

		// Registers the whole layout with the icon view, and makes only the title and the button
		// clickable.
		nativeBannerAd.registerViewForInteraction(adLayout, nativeAdIconOptionsView, clickableViews);

		// Reveals the container once it holds the filled ad, as the Google path does.
		SportsUIUtils.expand(layoutAdContainer);
	}
}
