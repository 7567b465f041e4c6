/*
 * Binds the team-roster layout, rooted at a FrameLayout, to a RecyclerView, a SwipeRefreshLayout
 * and a TextView held in final fields. Both inflate overloads end in bind. bind finds the three
 * views in order and builds the binding through the private constructor. Otherwise it throws a
 * NullPointerException that names the first view it could not find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentTeamRosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the platform ID android.R.id.list, not under an ID from the app's R class.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoRosters;

  private FragmentTeamRosterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNoRosters) {
    this.rootView = rootView;
    this.list = list;
    this.swipeContainer = swipeContainer;
    this.tvNoRosters = tvNoRosters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, comes back for bind; parent only lends
    // layout params, and addView below attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamRosterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    missingId: {
      // Because this is a platform ID, a missing list is reported as android:id/list in the
      // exception message, unlike the app IDs that follow.
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvNoRosters;
      TextView tvNoRosters = (TextView) rootView.findViewById(id);
      if (tvNoRosters == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root is cast to FrameLayout only here.
      return new FragmentTeamRosterBinding((FrameLayout) rootView, list, swipeContainer,
          tvNoRosters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
