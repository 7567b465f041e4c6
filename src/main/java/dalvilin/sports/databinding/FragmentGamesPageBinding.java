/*
 * Wraps the fragment_games_page layout: a FrameLayout root holding a CustomRecyclerView list, a
 * swipe-to-refresh container and two text views. inflate builds the tree and bind fills the
 * fields, checking the four views in order and stopping with an exception at the first that is
 * absent. Construction happens only after every lookup succeeds, so the public fields are non-null
 * whenever a binding exists.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sportslib.common.ui.views.CustomRecyclerView;

public final class FragmentGamesPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list must be a CustomRecyclerView under android.R.id.list; bind casts the findViewById
   * result to that type, so a plain RecyclerView with the same id fails with ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvAddFavoriteTeams;

  @NonNull
  public final TextView txtNoGames;

  private FragmentGamesPageBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView list, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvAddFavoriteTeams, @NonNull TextView txtNoGames) {
    this.rootView = rootView;
    this.list = list;
    this.swipeContainer = swipeContainer;
    this.tvAddFavoriteTeams = tvAddFavoriteTeams;
    this.txtNoGames = txtNoGames;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_games_page, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = android.R.id.list;
      CustomRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvAddFavoriteTeams;
      TextView tvAddFavoriteTeams = rootView.findViewById(id);
      if (tvAddFavoriteTeams == null) {
        break missingId;
      }

      // The resource id is txt_no_games while the field is txtNoGames; renaming the id in the
      // layout requires changing this lookup to match.
      id = R.id.txt_no_games;
      TextView txtNoGames = rootView.findViewById(id);
      if (txtNoGames == null) {
        break missingId;
      }

      return new FragmentGamesPageBinding((FrameLayout) rootView, list, swipeContainer,
          tvAddFavoriteTeams, txtNoGames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
