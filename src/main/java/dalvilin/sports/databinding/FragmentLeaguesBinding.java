/*
 * Binds the leagues layout, whose root is a NestedScrollView, and exposes its two RecyclerViews
 * for active and available leagues. Both inflate overloads end in bind, which finds each list by
 * id and either builds the binding or throws an exception naming the first absent id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentLeaguesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvActiveLeagues;

  @NonNull
  public final RecyclerView rvAvailableLeagues;

  private FragmentLeaguesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvActiveLeagues, @NonNull RecyclerView rvAvailableLeagues) {
    this.rootView = rootView;
    this.rvActiveLeagues = rvActiveLeagues;
    this.rvAvailableLeagues = rvAvailableLeagues;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are dropped and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaguesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvActiveLeagues;
      // Looked up first, so if both lists are missing the error names rvActiveLeagues.
      RecyclerView rvActiveLeagues = (RecyclerView) rootView.findViewById(id);
      if (rvActiveLeagues == null) {
        break missingId;
      }

      id = R.id.rvAvailableLeagues;
      RecyclerView rvAvailableLeagues = (RecyclerView) rootView.findViewById(id);
      if (rvAvailableLeagues == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentLeaguesBinding((NestedScrollView) rootView, rvActiveLeagues,
          rvAvailableLeagues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
