/*
 * Binds the fragment_inside_edge_reasons_teams layout, a FrameLayout root holding a progress
 * FrameLayout and a RecyclerView. inflate creates the tree and calls bind, which looks up both
 * views and throws on the first missing one before the private constructor can run.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentInsideEdgeReasonsTeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Found by R.id.recyclerView, the same id name the leaderboard and leaders bindings use, but
   * searched for only within this layout's root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInsideEdgeReasonsTeamsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; returning the parent instead
    // would make bind search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_inside_edge_reasons_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsideEdgeReasonsTeamsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.progressLayout;
      FrameLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentInsideEdgeReasonsTeamsBinding((FrameLayout) rootView, progressLayout,
          recyclerView);
    }
    // Example: with recyclerView missing but progressLayout present, id is R.id.recyclerView here
    // and the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
