/*
 * Binds list_header_golf_leaderboard, a LinearLayout root holding the app's
 * CustomHorizontalScrollView and two TextViews, tvRound4Score and tvRound5Score. Only these three
 * children get fields, and bind requires each of them, returning nothing partial. As in the other
 * headers, inflate produces the tree and then relies on bind, so the ids checked there define what
 * the layout must contain.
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

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;

public final class ListHeaderGolfLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CustomHorizontalScrollView, so the layout element with this id must be
   * that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvRound4Score;

  @NonNull
  public final TextView tvRound5Score;

  private ListHeaderGolfLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull TextView tvRound4Score,
      @NonNull TextView tvRound5Score) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvRound4Score = tvRound4Score;
    this.tvRound5Score = tvRound5Score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderGolfLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderGolfLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header_golf_leaderboard, parent, false);
    // Adding the view here, instead of inflating with attach set to true, keeps root as the
    // inflated layout itself rather than the parent, which bind then casts to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderGolfLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The scroll view is checked first. If it is missing, neither round score TextView is
      // searched and the error names horizontalScrollView.
      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvRound4Score;
      TextView tvRound4Score = rootView.findViewById(id);
      if (tvRound4Score == null) {
        break missingId;
      }

      id = R.id.tvRound5Score;
      TextView tvRound5Score = rootView.findViewById(id);
      if (tvRound5Score == null) {
        break missingId;
      }

      return new ListHeaderGolfLeaderboardBinding((LinearLayout) rootView, horizontalScrollView,
          tvRound4Score, tvRound5Score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
