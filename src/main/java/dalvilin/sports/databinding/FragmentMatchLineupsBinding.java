/*
 * Binds the match-lineups layout, a FrameLayout root with home and away team containers, two
 * images, substitute lists, formation labels, a swipe-refresh container and a plain View. bind
 * looks up all ten views by id in a fixed order and passes them to the private constructor, or
 * throws an exception naming the first id not found. Both inflate overloads inflate the layout and
 * end in bind, so every way of getting a binding makes the same checks.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentMatchLineupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout awayTeamView;

  @NonNull
  public final LinearLayout homeTeamView;

  @NonNull
  public final ImageView ivAway;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout layoutAwaySubstitutes;

  @NonNull
  public final LinearLayout layoutHomeSubstitutes;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvAwayFormation;

  @NonNull
  public final TextView tvHomeFormation;

  /**
   * Typed as a plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View view;

  private FragmentMatchLineupsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout awayTeamView, @NonNull LinearLayout homeTeamView,
      @NonNull ImageView ivAway, @NonNull ImageView ivHome,
      @NonNull LinearLayout layoutAwaySubstitutes, @NonNull LinearLayout layoutHomeSubstitutes,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvAwayFormation,
      @NonNull TextView tvHomeFormation, @NonNull View view) {
    this.rootView = rootView;
    this.awayTeamView = awayTeamView;
    this.homeTeamView = homeTeamView;
    this.ivAway = ivAway;
    this.ivHome = ivHome;
    this.layoutAwaySubstitutes = layoutAwaySubstitutes;
    this.layoutHomeSubstitutes = layoutHomeSubstitutes;
    this.swipeContainer = swipeContainer;
    this.tvAwayFormation = tvAwayFormation;
    this.tvHomeFormation = tvHomeFormation;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchLineupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back unattached and its XML layout parameters are not
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchLineupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_match_lineups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchLineupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id the error names: if both team containers are missing, the
      // message names away_team_view because it is checked first.
      id = R.id.away_team_view;
      LinearLayout awayTeamView = (LinearLayout) rootView.findViewById(id);
      if (awayTeamView == null) {
        break missingId;
      }

      id = R.id.home_team_view;
      LinearLayout homeTeamView = (LinearLayout) rootView.findViewById(id);
      if (homeTeamView == null) {
        break missingId;
      }

      id = R.id.iv_away;
      ImageView ivAway = (ImageView) rootView.findViewById(id);
      if (ivAway == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = (ImageView) rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.layoutAwaySubstitutes;
      LinearLayout layoutAwaySubstitutes = (LinearLayout) rootView.findViewById(id);
      if (layoutAwaySubstitutes == null) {
        break missingId;
      }

      id = R.id.layoutHomeSubstitutes;
      LinearLayout layoutHomeSubstitutes = (LinearLayout) rootView.findViewById(id);
      if (layoutHomeSubstitutes == null) {
        break missingId;
      }

      // Resource ids here use underscores while the fields use camel case; failure messages carry
      // the resource form, such as swipe_container.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_away_formation;
      TextView tvAwayFormation = (TextView) rootView.findViewById(id);
      if (tvAwayFormation == null) {
        break missingId;
      }

      id = R.id.tv_home_formation;
      TextView tvHomeFormation = (TextView) rootView.findViewById(id);
      if (tvHomeFormation == null) {
        break missingId;
      }

      id = R.id.view;
      // There is no cast here, so this lookup can fail only when the view is absent, not on a type
      // mismatch.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. The root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentMatchLineupsBinding((FrameLayout) rootView, awayTeamView, homeTeamView,
          ivAway, ivHome, layoutAwaySubstitutes, layoutHomeSubstitutes, swipeContainer,
          tvAwayFormation, tvHomeFormation, view);
    }
    // For example, with only tv_home_formation missing, id still holds R.id.tv_home_formation and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
