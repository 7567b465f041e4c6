/*
 * Wraps the inflated layout in a typed holder after checking its one required view. Both inflate
 * overloads inflate detached, attach the root themselves when asked, and pass it to bind, which
 * does the lookup and the cast.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

/**
 * Holds the views of R.layout.activity_inside_edge_reasons_teams: a toolbar over the navigation
 * host fragment (id nav_host_fragment), which is looked up through the activity, not bound here.
 */
public final class ActivityInsideEdgeReasonsTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInsideEdgeReasonsTeamsBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, and adding it to the parent by
    // hand afterwards keeps that; attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_inside_edge_reasons_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsideEdgeReasonsTeamsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the view that was not found, and the
    // code after the block turns that id into its resource name for the message.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInsideEdgeReasonsTeamsBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
