/*
 * Inflates or wraps the list_header_stats_football_kicking layout and holds just its root
 * LinearLayout; no child views are looked up. Each instance comes from bind, directly or via
 * either inflate overload, as the constructor is private.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListHeaderStatsFootballKickingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListHeaderStatsFootballKickingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsFootballKickingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsFootballKickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params;
    // addView below runs only when requested and needs parent non-null.
    View root = inflater.inflate(R.layout.list_header_stats_football_kicking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsFootballKickingBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming it; any other view type fails at the
    // LinearLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListHeaderStatsFootballKickingBinding((LinearLayout) rootView);
  }
}
