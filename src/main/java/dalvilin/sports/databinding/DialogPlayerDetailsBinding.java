/*
 * Binds the player details dialog, exposing fourteen required views under a FrameLayout root. They
 * are two image views, a MaterialButton, two LinearLayout sections, seven text views and two
 * WebViews. An inflate overload produces the view tree, and bind resolves every child by id in
 * field order before calling the private constructor. Each field is final and non-null, so callers
 * can use any of them without null checks once bind has returned. A layout lacking any one of them
 * makes bind throw instead.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

public final class DialogPlayerDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView despite the btn prefix, so it offers the ImageView API rather than Button text
   * and styling.
   */
  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final MaterialButton btnGameStats;

  @NonNull
  public final ImageView ivPlayerImage;

  /**
   * Required by bind like every other view, so the layout must always contain it. To hide it,
   * change its visibility rather than removing it from the layout.
   */
  @NonNull
  public final LinearLayout layoutBaseballInfo;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerBats;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerThrows;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Both WebViews are resolved like ordinary children. The binding only holds them and does no
   * page loading or teardown, so their lifecycle belongs to whatever code uses the binding.
   */
  @NonNull
  public final WebView webViewNews;

  @NonNull
  public final WebView webViewStats;

  /**
   * Stores the views exactly as bind passes them. Since the constructor is private, bind is the
   * only way to get an instance, and it runs the null checks first.
   */
  private DialogPlayerDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnFavorite,
      @NonNull MaterialButton btnGameStats, @NonNull ImageView ivPlayerImage,
      @NonNull LinearLayout layoutBaseballInfo, @NonNull LinearLayout layoutBottomBar,
      @NonNull TextView tvHeightWeight, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvPlayerBats, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerPosition, @NonNull TextView tvPlayerThrows,
      @NonNull TextView tvTeamName, @NonNull WebView webViewNews, @NonNull WebView webViewStats) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnGameStats = btnGameStats;
    this.ivPlayerImage = ivPlayerImage;
    this.layoutBaseballInfo = layoutBaseballInfo;
    this.layoutBottomBar = layoutBottomBar;
    this.tvHeightWeight = tvHeightWeight;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerBats = tvPlayerBats;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerThrows = tvPlayerThrows;
    this.tvTeamName = tvTeamName;
    this.webViewNews = webViewNews;
    this.webViewStats = webViewStats;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root params suited to that parent. inflate
    // then returns the FrameLayout root itself, which bind searches and casts.
    View root = inflater.inflate(R.layout.dialog_player_details, parent, false);
    // Setting attachToParent to true with a null parent fails at addView, so callers attaching
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // With fourteen lookups, the first missing id in this order is the one reported. For example,
    // a layout lacking both tvPlayerBats and webViewNews reports only tvPlayerBats, and
    // webViewNews surfaces only after tvPlayerBats is added.
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnGameStats;
      MaterialButton btnGameStats = rootView.findViewById(id);
      if (btnGameStats == null) {
        break missingId;
      }

      id = R.id.ivPlayerImage;
      ImageView ivPlayerImage = rootView.findViewById(id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.layoutBaseballInfo;
      LinearLayout layoutBaseballInfo = rootView.findViewById(id);
      if (layoutBaseballInfo == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = rootView.findViewById(id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.tvHeightWeight;
      TextView tvHeightWeight = rootView.findViewById(id);
      if (tvHeightWeight == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = rootView.findViewById(id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerBats;
      TextView tvPlayerBats = rootView.findViewById(id);
      if (tvPlayerBats == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = rootView.findViewById(id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerThrows;
      TextView tvPlayerThrows = rootView.findViewById(id);
      if (tvPlayerThrows == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.webViewNews;
      WebView webViewNews = rootView.findViewById(id);
      if (webViewNews == null) {
        break missingId;
      }

      id = R.id.webViewStats;
      WebView webViewStats = rootView.findViewById(id);
      if (webViewStats == null) {
        break missingId;
      }

      // The root cast comes last, so a root other than FrameLayout throws ClassCastException only
      // after all fourteen lookups have succeeded.
      return new DialogPlayerDetailsBinding((FrameLayout) rootView, btnFavorite, btnGameStats,
          ivPlayerImage, layoutBaseballInfo, layoutBottomBar, tvHeightWeight, tvJerseyNumber,
          tvPlayerBats, tvPlayerName, tvPlayerPosition, tvPlayerThrows, tvTeamName, webViewNews,
          webViewStats);
    }
    // The message names the resource, for example one ending in id/webViewStats, so the faulty
    // layout view can be found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
