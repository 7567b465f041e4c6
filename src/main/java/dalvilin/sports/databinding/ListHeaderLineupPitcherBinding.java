/*
 * Wraps the list_header_lineup_pitcher layout in a ViewBinding that exposes only its LinearLayout
 * root, since bind looks up no child views. Both inflate overloads end in bind, which callers can
 * also use on a root inflated elsewhere.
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

public final class ListHeaderLineupPitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListHeaderLineupPitcherBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderLineupPitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderLineupPitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.list_header_lineup_pitcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderLineupPitcherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ListHeaderLineupPitcherBinding((LinearLayout) rootView);
  }
}
