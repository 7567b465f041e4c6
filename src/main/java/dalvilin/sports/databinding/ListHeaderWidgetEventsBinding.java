/*
 * Binds the widget events list header layout: a title text view and a nested LinearLayout for
 * tennis matches, both under a LinearLayout root. inflate builds the views and passes them to
 * bind. bind looks up both children in order and throws if either is missing. The binding only
 * holds references; it sets no text and adds no children.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListHeaderWidgetEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTennisMatches;

  @NonNull
  public final TextView tvTitle;

  private ListHeaderWidgetEventsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTennisMatches, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTennisMatches = layoutTennisMatches;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderWidgetEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the header comes back as a free-standing
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderWidgetEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the header's root and not the
    // parent.
    View root = inflater.inflate(R.layout.list_header_widget_events, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderWidgetEventsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below knows which view was missing.
    // layoutTennisMatches is checked first, so it is the one reported if both views are absent.
    missingId: {
      id = R.id.layoutTennisMatches;
      LinearLayout layoutTennisMatches = rootView.findViewById(id);
      if (layoutTennisMatches == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root and layoutTennisMatches are LinearLayouts, but only the root is cast here.
      // The child's type comes from the generic findViewById.
      return new ListHeaderWidgetEventsBinding((LinearLayout) rootView, layoutTennisMatches,
          tvTitle);
    }
    // Reached only by a break; the resource name of the last id set goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
