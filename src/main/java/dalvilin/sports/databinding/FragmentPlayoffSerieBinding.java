/*
 * Binds the fragment_playoff_serie layout, a FrameLayout root with a game list, a swipe-to-refresh
 * container and a MaterialToolbar. Callers use inflate to create the views or bind to wrap an
 * existing root. Both paths end in the same lookup sequence, which returns a binding only when all
 * three children are present.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import dalvilin.sports.R;

public final class FragmentPlayoffSerieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPlayoffSerieBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvGames,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvGames = rvGames;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayoffSerieBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout_ parameters from the XML, so the caller must
    // supply its own when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayoffSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but not the attach flag; this method performs the attach
    // itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playoff_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayoffSerieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_games;
      RecyclerView rvGames = (RecyclerView) rootView.findViewById(id);
      if (rvGames == null) {
        break missingId;
      }

      // findViewById searches only beneath the given root, so a swipe_container id that also
      // appears in other layouts cannot pick up a view from outside this tree.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A Toolbar in the layout that is not a MaterialToolbar would fail this cast with
      // ClassCastException.
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The three children were checked non-null in order, so the private constructor always
      // receives complete arguments.
      return new FragmentPlayoffSerieBinding((FrameLayout) rootView, rvGames, swipeContainer,
          toolbar);
    }
    // When rv_games and toolbar are both missing, only rv_games is reported, because its lookup
    // runs first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
