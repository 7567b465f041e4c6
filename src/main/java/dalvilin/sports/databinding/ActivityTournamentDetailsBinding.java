/*
 * Binds the tournament details screen: a CoordinatorLayout root holding an app bar, a toolbar, a
 * swipe-to-refresh container and a RecyclerView of matches. Either inflate overload creates the
 * view tree from the layout and hands it to bind. bind resolves each child by id in a fixed order
 * and builds the instance only when all are found. Any absent child ends the call with a
 * NullPointerException carrying that child's resource name.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import dalvilin.sports.R;

public final class ActivityTournamentDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Found under R.id.swipe_container; the id uses underscores while the field is camel case, so
   * search the layout by the id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under R.id.view_matches, not under an id spelled like this field.
   */
  @NonNull
  public final RecyclerView viewMatches;

  private ActivityTournamentDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Toolbar toolbar,
      @NonNull RecyclerView viewMatches) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.viewMatches = viewMatches;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params, while keeping attach
    // false makes inflate return the root itself for bind.
    View root = inflater.inflate(R.layout.activity_tournament_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself, cast without a lookup; a root that is not a CoordinatorLayout fails with
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_matches;
      RecyclerView viewMatches = rootView.findViewById(id);
      if (viewMatches == null) {
        break missingId;
      }

      return new ActivityTournamentDetailsBinding((CoordinatorLayout) rootView, appbar, coordinator,
          swipeContainer, toolbar, viewMatches);
    }
    // For example, a layout without the match list yields a message ending in id/view_matches.
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
