/*
 * Holds typed references into the virtual stats screen. Its LinearLayout root contains an app bar,
 * a MaterialToolbar, a zoomable PhotoView image and two text views. Either inflate overload sends
 * the new view tree through bind, which looks up the five children in field order. The binding is
 * constructed only when every one of them is present.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import dalvilin.sports.R;

public final class ActivityVirtualStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as PhotoView from the PhotoView library and found under R.id.iv_stats. The lookup's
   * result is cast to PhotoView on assignment, so a plain ImageView with that id fails with
   * ClassCastException.
   */
  @NonNull
  public final PhotoView ivStats;

  /**
   * Typed as MaterialToolbar, unlike the AppCompat Toolbar held by the team and tournament
   * bindings.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  private ActivityVirtualStatsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull PhotoView ivStats, @NonNull MaterialToolbar toolbar, @NonNull TextView tvDone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivStats = ivStats;
    this.toolbar = toolbar;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so that bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_virtual_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualStatsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The id is set before each search, so a break always carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_stats;
      PhotoView ivStats = rootView.findViewById(id);
      if (ivStats == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new ActivityVirtualStatsBinding((LinearLayout) rootView, appbar, ivStats, toolbar,
          tvDone, tvTitle);
    }
    // The message names the resource, for example one ending in id/tv_done, and getResourceName
    // needs the root's Resources to build it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
