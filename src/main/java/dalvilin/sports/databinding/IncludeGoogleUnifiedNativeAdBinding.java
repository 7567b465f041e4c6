/*
 * Binds the include_google_unified_native_ad layout, whose root is a UnifiedNativeAdView
 * containing a MediaView and six TextViews for ad content. The inflate overloads pass the inflated
 * root to bind, which finds each child by id in a fixed order and throws on the first absent one.
 * The root appears both as getRoot and as googleNativeAdView, so callers holding either one have
 * the same ad view. The returned references let callers fill in the ad's headline, body, price,
 * advertiser, logo text, call to action and media.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dalvilin.sports.R;

public final class IncludeGoogleUnifiedNativeAdBinding implements ViewBinding {
  @NonNull
  private final UnifiedNativeAdView rootView;

  @NonNull
  public final MediaView adMediaView;

  /**
   * Declared as a TextView, so a layout that uses a Button here still binds, because Button
   * extends TextView.
   */
  @NonNull
  public final TextView btnCallToAction;

  @NonNull
  public final UnifiedNativeAdView googleNativeAdView;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdHeadline;

  @NonNull
  public final TextView tvAdLogo;

  @NonNull
  public final TextView tvAdPrice;

  @NonNull
  public final TextView tvAdvertiser;

  private IncludeGoogleUnifiedNativeAdBinding(@NonNull UnifiedNativeAdView rootView,
      @NonNull MediaView adMediaView, @NonNull TextView btnCallToAction,
      @NonNull UnifiedNativeAdView googleNativeAdView, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdHeadline, @NonNull TextView tvAdLogo, @NonNull TextView tvAdPrice,
      @NonNull TextView tvAdvertiser) {
    this.rootView = rootView;
    this.adMediaView = adMediaView;
    this.btnCallToAction = btnCallToAction;
    this.googleNativeAdView = googleNativeAdView;
    this.tvAdBody = tvAdBody;
    this.tvAdHeadline = tvAdHeadline;
    this.tvAdLogo = tvAdLogo;
    this.tvAdPrice = tvAdPrice;
    this.tvAdvertiser = tvAdvertiser;
  }

  @Override
  @NonNull
  public UnifiedNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoogleUnifiedNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGoogleUnifiedNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. Attaching is done below
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.include_google_unified_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGoogleUnifiedNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: adMediaView, btnCallToAction, tvAdBody, tvAdHeadline, tvAdLogo,
    // tvAdPrice, tvAdvertiser. Each one sets id first, so the error names the earliest view that
    // is absent.
    missingId: {
      id = R.id.adMediaView;
      MediaView adMediaView = rootView.findViewById(id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.btnCallToAction;
      TextView btnCallToAction = rootView.findViewById(id);
      if (btnCallToAction == null) {
        break missingId;
      }

      // The ad view is the root itself and is cast, not searched for, so it cannot be missing. A
      // root of another type throws ClassCastException here.
      UnifiedNativeAdView googleNativeAdView = (UnifiedNativeAdView) rootView;

      id = R.id.tvAdBody;
      TextView tvAdBody = rootView.findViewById(id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdHeadline;
      TextView tvAdHeadline = rootView.findViewById(id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      id = R.id.tvAdLogo;
      TextView tvAdLogo = rootView.findViewById(id);
      if (tvAdLogo == null) {
        break missingId;
      }

      id = R.id.tvAdPrice;
      TextView tvAdPrice = rootView.findViewById(id);
      if (tvAdPrice == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      return new IncludeGoogleUnifiedNativeAdBinding((UnifiedNativeAdView) rootView, adMediaView,
          btnCallToAction, googleNativeAdView, tvAdBody, tvAdHeadline, tvAdLogo, tvAdPrice,
          tvAdvertiser);
    }
    // The numeric id is turned into its resource name for the message. This runs only after a
    // break out of the block above, because a successful bind returns from inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
