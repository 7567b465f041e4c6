/*
 * Binds the teams-page layout, rooted at a FrameLayout, to a RecyclerView and a TextView in final
 * fields. Both inflate overloads end in bind. bind finds the list under the platform ID
 * android.R.id.list, then the TextView under an app ID, and passes both to the private
 * constructor. If either is missing, it throws a NullPointerException that names the first one not
 * found.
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

public final class FragmentTeamsPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvAddFavoriteTeams;

  private FragmentTeamsPageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView tvAddFavoriteTeams) {
    this.rootView = rootView;
    this.list = list;
    this.tvAddFavoriteTeams = tvAddFavoriteTeams;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the inflated root rather than parent; addView
    // below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teams_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    missingId: {
      // A platform ID, so a missing list is reported as android:id/list.
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvAddFavoriteTeams;
      TextView tvAddFavoriteTeams = (TextView) rootView.findViewById(id);
      if (tvAddFavoriteTeams == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, once both views were found.
      return new FragmentTeamsPageBinding((FrameLayout) rootView, list, tvAddFavoriteTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
