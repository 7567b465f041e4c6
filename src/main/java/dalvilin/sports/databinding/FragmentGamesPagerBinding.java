/*
 * Gives typed access to the fragment_games_pager layout: a LinearLayout root, a ViewPager2, an
 * ImageView and two inner LinearLayouts. Callers either inflate or bind an existing view. bind
 * looks the four views up in a fixed order and throws a NullPointerException naming the first
 * missing id. Only a complete set reaches the private constructor.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import dalvilin.sports.R;

public final class FragmentGamesPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under R.id.btnReasons must be a LinearLayout or a subclass;
   * a Button there would throw ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout btnReasons;

  @NonNull
  public final ViewPager2 gamesPager;

  @NonNull
  public final ImageView ivLogoReasons;

  @NonNull
  public final LinearLayout layoutReasons;

  private FragmentGamesPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnReasons, @NonNull ViewPager2 gamesPager,
      @NonNull ImageView ivLogoReasons, @NonNull LinearLayout layoutReasons) {
    this.rootView = rootView;
    this.btnReasons = btnReasons;
    this.gamesPager = gamesPager;
    this.ivLogoReasons = ivLogoReasons;
    this.layoutReasons = layoutReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root, which
    // bind needs. The parent, when given, still supplies layout parameters, and attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_games_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnReasons;
      LinearLayout btnReasons = rootView.findViewById(id);
      if (btnReasons == null) {
        break missingId;
      }

      id = R.id.gamesPager;
      ViewPager2 gamesPager = rootView.findViewById(id);
      if (gamesPager == null) {
        break missingId;
      }

      id = R.id.ivLogoReasons;
      ImageView ivLogoReasons = rootView.findViewById(id);
      if (ivLogoReasons == null) {
        break missingId;
      }

      id = R.id.layoutReasons;
      LinearLayout layoutReasons = rootView.findViewById(id);
      if (layoutReasons == null) {
        break missingId;
      }

      // Requires rootView itself to be a LinearLayout, since getRoot returns that type.
      return new FragmentGamesPagerBinding((LinearLayout) rootView, btnReasons, gamesPager,
          ivLogoReasons, layoutReasons);
    }
    // If btnReasons and gamesPager were both absent, only btnReasons is reported, because the
    // first failed check breaks out before the second runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
