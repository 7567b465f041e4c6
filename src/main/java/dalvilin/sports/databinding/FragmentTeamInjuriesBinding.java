/*
 * Binds the team-injuries layout, whose root is a FrameLayout, to three fields: a nested binding
 * for an included progress view, a RecyclerView and a TextView. Both inflate overloads end in
 * bind. bind checks the three views in order, wraps the included one in its own binding, and
 * passes everything to the private constructor. Any missing view ends in a NullPointerException
 * that names its resource.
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
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentTeamInjuriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the object returned by IncludeProgressCircularBinding.bind for the found view, not the
   * view itself.
   */
  @NonNull
  public final IncludeProgressCircularBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoInjuries;

  private FragmentTeamInjuriesBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeProgressCircularBinding progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoInjuries) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoInjuries = tvNoInjuries;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the inflated root rather than parent is returned and
    // bound; parent still supplies layout params, and addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_injuries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInjuriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.progressBar;
      // Looked up as a plain View with no cast, since here it is only checked for presence before
      // being passed on.
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before recyclerView and tvNoInjuries are looked up, so this call is made even when
      // one of those later turns out to be missing.
      IncludeProgressCircularBinding binding_progressBar = IncludeProgressCircularBinding.bind(progressBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoInjuries;
      TextView tvNoInjuries = (TextView) rootView.findViewById(id);
      if (tvNoInjuries == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, after every lookup succeeded; a root of another
      // type throws ClassCastException here.
      return new FragmentTeamInjuriesBinding((FrameLayout) rootView, binding_progressBar,
          recyclerView, tvNoInjuries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
