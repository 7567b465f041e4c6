/*
 * Inflates or wraps the list_header_stats_baseball_batting layout and keeps final references to
 * its root LinearLayout and a CustomHorizontalScrollView found by the id horizontalScrollView.
 * Both inflate overloads funnel into bind, the only caller of the private constructor, so every
 * instance has passed the lookup check.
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
import dalvilin.sports.widgets.CustomHorizontalScrollView;

public final class ListHeaderStatsBaseballBattingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  private ListHeaderStatsBaseballBattingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsBaseballBattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsBaseballBattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, though the parent still shapes the root's layout
    // params; the manual addView below runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header_stats_baseball_batting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsBaseballBattingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the scroll view is absent, the break skips the return and the throw reports this id by
      // its resource name. The casts throw ClassCastException when the root is not a LinearLayout
      // or the view is another type.
      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = (CustomHorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      return new ListHeaderStatsBaseballBattingBinding((LinearLayout) rootView,
          horizontalScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
