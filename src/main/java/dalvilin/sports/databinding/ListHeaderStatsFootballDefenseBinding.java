/*
 * Inflates or wraps the list_header_stats_football_defense layout and keeps only its root
 * LinearLayout, since bind looks up no child views. Both inflate overloads end in bind, the only
 * caller of the private constructor.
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

public final class ListHeaderStatsFootballDefenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListHeaderStatsFootballDefenseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsFootballDefenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsFootballDefenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; the root is added to it below just when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_header_stats_football_defense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsFootballDefenseBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a root that is not a
    // LinearLayout then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListHeaderStatsFootballDefenseBinding((LinearLayout) rootView);
  }
}
