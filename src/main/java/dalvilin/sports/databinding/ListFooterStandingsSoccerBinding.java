/*
 * Wraps the view tree of the list_footer_standings_soccer layout and exposes its one required
 * child LinearLayout, layoutSubviews, as a final field. Callers either inflate the layout here,
 * which then calls bind, or pass an existing root to bind directly. bind looks the child up by id,
 * casts the root to LinearLayout and fails fast if the child is absent.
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

public final class ListFooterStandingsSoccerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSubviews;

  private ListFooterStandingsSoccerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSubviews) {
    this.rootView = rootView;
    this.layoutSubviews = layoutSubviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterStandingsSoccerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterStandingsSoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. When
    // attachToParent is true the view is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_footer_standings_soccer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterStandingsSoccerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSubviews;
      LinearLayout layoutSubviews = rootView.findViewById(id);
      if (layoutSubviews == null) {
        break missingId;
      }

      return new ListFooterStandingsSoccerBinding((LinearLayout) rootView, layoutSubviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
