/*
 * Binds the team-schedule layout, rooted at a LinearLayout, to seven child views held in final
 * fields: a RelativeLayout, a RecyclerView, a LinearLayout, a HorizontalScrollView, a
 * SwipeRefreshLayout and two TextViews. Both inflate overloads lead to bind. bind finds each view
 * by ID in a fixed order, casts it, and passes them all to the private constructor. The list is
 * found under the platform ID android.R.id.list, and the others use the app's own IDs. The first
 * view that is missing raises a NullPointerException naming its resource, so no binding is ever
 * built with a view left out.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final HorizontalScrollView monthScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNoGamesScheduled;

  /**
   * Private, and called only from bind after all seven lookups succeed; the parameter order must
   * match the call in bind.
   */
  private FragmentTeamScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView list,
      @NonNull LinearLayout monthLayout, @NonNull HorizontalScrollView monthScrollView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvHeader,
      @NonNull TextView tvNoGamesScheduled) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.list = list;
    this.monthLayout = monthLayout;
    this.monthScrollView = monthScrollView;
    this.swipeContainer = swipeContainer;
    this.tvHeader = tvHeader;
    this.tvNoGamesScheduled = tvNoGamesScheduled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the inflated root instead of parent. parent
    // still supplies the root's layout params, and addView below does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // Example: if monthScrollView is absent, headerLayout, list and monthLayout are found first,
    // id is R.id.monthScrollView at the break, and swipeContainer, tvHeader and tvNoGamesScheduled
    // are never looked up.
    missingId: {
      id = R.id.headerLayout;
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // A platform ID, so a missing list is named android:id/list in the message.
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.monthLayout;
      LinearLayout monthLayout = (LinearLayout) rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.monthScrollView;
      // A view with this ID but another type fails the cast with ClassCastException instead of the
      // missing-view exception.
      HorizontalScrollView monthScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (monthScrollView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNoGamesScheduled;
      TextView tvNoGamesScheduled = (TextView) rootView.findViewById(id);
      if (tvNoGamesScheduled == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every child was found.
      return new FragmentTeamScheduleBinding((LinearLayout) rootView, headerLayout, list,
          monthLayout, monthScrollView, swipeContainer, tvHeader, tvNoGamesScheduled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
