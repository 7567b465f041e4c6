/*
 * Inflates or wraps the list_header_stats_baseball_pitching layout and keeps final references to
 * its root LinearLayout and the CustomHorizontalScrollView with id horizontalScrollView. Every
 * instance comes from bind, reached directly or through either inflate overload, since the
 * constructor is private.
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

public final class ListHeaderStatsBaseballPitchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  private ListHeaderStatsBaseballPitchingBinding(@NonNull LinearLayout rootView,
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
  public static ListHeaderStatsBaseballPitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsBaseballPitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_header_stats_baseball_pitching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsBaseballPitchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView; a view with this id but another type
      // throws ClassCastException on the cast before the null check.
      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = (CustomHorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      return new ListHeaderStatsBaseballPitchingBinding((LinearLayout) rootView,
          horizontalScrollView);
    }
    // Reached only by the break above; the message names the missing id in full resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
