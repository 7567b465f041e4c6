/*
 * Binds the team injuries list header layout, whose only required child is a custom horizontal
 * scroll view. inflate creates the view tree unattached, optionally adds it to the parent, and
 * passes it to bind. bind checks that single view and wraps it with the LinearLayout root.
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

public final class ListHeaderTeamInjuriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView parentScrollView;

  private ListHeaderTeamInjuriesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView parentScrollView) {
    this.rootView = rootView;
    this.parentScrollView = parentScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout root that bind expects, while a
    // non-null parent still sets its layout params.
    View root = inflater.inflate(R.layout.list_header_team_injuries, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderTeamInjuriesBinding bind(@NonNull View rootView) {
    // With only one view to find, a direct null check takes the place of a labeled block.
    int id = R.id.parentScrollView;
    CustomHorizontalScrollView parentScrollView = (CustomHorizontalScrollView) rootView.findViewById(id);
    if (parentScrollView == null) {
      // The numeric id becomes its full resource name so the exception shows which view the layout
      // lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new ListHeaderTeamInjuriesBinding((LinearLayout) rootView, parentScrollView);
  }
}
