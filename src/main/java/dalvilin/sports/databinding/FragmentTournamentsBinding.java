/*
 * Wraps the views of the fragment_tournaments layout in one object with a typed field for each: a
 * RecyclerView, a SwipeRefreshLayout, a TabLayout and a TextView under a LinearLayout root. Both
 * inflate overloads end in bind, which can also be called on a view inflated elsewhere. bind looks
 * up each child by id and either returns a binding with every field set or throws, so callers
 * never get a partly filled instance.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

public final class FragmentTournamentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTournaments;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoTournaments;

  private FragmentTournamentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTournaments, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView tvNoTournaments) {
    this.rootView = rootView;
    this.rvTournaments = rvTournaments;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.tvNoTournaments = tvNoTournaments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is created without a parent's layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own view, and attaching
    // is done by hand below. With attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    // Lookups run in a fixed order and the first null stops them. For example, if swipe_container
    // is absent, id still holds R.id.swipe_container when the block exits, and tab_layout is never
    // checked.
    missingId: {
      id = R.id.rv_tournaments;
      RecyclerView rvTournaments = rootView.findViewById(id);
      if (rvTournaments == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_tournaments;
      TextView tvNoTournaments = rootView.findViewById(id);
      if (tvNoTournaments == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTournamentsBinding((LinearLayout) rootView, rvTournaments, swipeContainer,
          tabLayout, tvNoTournaments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
