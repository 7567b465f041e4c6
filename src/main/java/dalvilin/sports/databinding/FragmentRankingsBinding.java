/*
 * Gives typed access to five views of the fragment_rankings layout under a FrameLayout root. The
 * views are a list, its refresh container, two text views and a LinearLayout. Both inflate
 * overloads inflate the layout and defer to bind, which looks up each child in order and stops at
 * the first null with a NullPointerException. The resulting object only stores references and
 * holds no other state.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentRankingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the only LinearLayout in the binding; the cast in bind requires the view with
   * this id to be one.
   */
  @NonNull
  public final LinearLayout layoutRankingTypes;

  @NonNull
  public final RecyclerView rvRankings;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The layout ids mix styles: tv_no_rankings is snake_case while tvRankingType is camelCase, and
   * each field keeps the camelCase form.
   */
  @NonNull
  public final TextView tvNoRankings;

  @NonNull
  public final TextView tvRankingType;

  /**
   * The constructor is reachable only from bind, after all five views have been found.
   */
  private FragmentRankingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutRankingTypes, @NonNull RecyclerView rvRankings,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNoRankings,
      @NonNull TextView tvRankingType) {
    this.rootView = rootView;
    this.layoutRankingTypes = layoutRankingTypes;
    this.rvRankings = rvRankings;
    this.swipeContainer = swipeContainer;
    this.tvNoRankings = tvNoRankings;
    this.tvRankingType = tvRankingType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument form with no parent and
    // attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it does not attach; when attachToParent is true the addView below
    // attaches the root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutRankingTypes;
      LinearLayout layoutRankingTypes = (LinearLayout) rootView.findViewById(id);
      if (layoutRankingTypes == null) {
        break missingId;
      }

      id = R.id.rv_rankings;
      RecyclerView rvRankings = (RecyclerView) rootView.findViewById(id);
      if (rvRankings == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_rankings;
      TextView tvNoRankings = (TextView) rootView.findViewById(id);
      if (tvNoRankings == null) {
        break missingId;
      }

      // This is the last lookup, so reaching it means the first four ids resolved.
      id = R.id.tvRankingType;
      TextView tvRankingType = (TextView) rootView.findViewById(id);
      if (tvRankingType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so passing bind a view of another type throws
      // ClassCastException after all lookups succeed.
      return new FragmentRankingsBinding((FrameLayout) rootView, layoutRankingTypes, rvRankings,
          swipeContainer, tvNoRankings, tvRankingType);
    }
    // id is left at the lookup that failed. For example, a missing tv_no_rankings means the text
    // ends with the resource name for id/tv_no_rankings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
