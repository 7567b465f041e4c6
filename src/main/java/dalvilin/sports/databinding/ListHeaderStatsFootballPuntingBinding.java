/*
 * Inflates or wraps the list_header_stats_football_punting layout and keeps a single reference,
 * its root LinearLayout. Both inflate overloads lead to bind, which checks only that the root is
 * non-null before the private constructor runs.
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

public final class ListHeaderStatsFootballPuntingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListHeaderStatsFootballPuntingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsFootballPuntingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsFootballPuntingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the explicit addView below, which happens only for attachToParent
    // true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_header_stats_football_punting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsFootballPuntingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
    return new ListHeaderStatsFootballPuntingBinding((LinearLayout) rootView);
  }
}
