/*
 * Wraps the goaltender-stats row: a LinearLayout root, a CustomHorizontalScrollView and six
 * TextViews, all held in final fields. inflate builds the row from its layout and passes it to
 * bind. bind resolves the scroll view first and then each TextView, throwing a
 * NullPointerException that names the first missing id. Fields are set once in the private
 * constructor and never reassigned.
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

public final class ListItemStatsHockeyGoaltendersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the TextViews, this field has the CustomHorizontalScrollView type, so the view bind
   * finds under this id must be of that class.
   */
  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvGoalsAgainst;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSavePercent;

  @NonNull
  public final TextView tvSaves;

  @NonNull
  public final TextView tvShotsAgainst;

  private ListItemStatsHockeyGoaltendersBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView,
      @NonNull TextView tvGoalsAgainst, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPlayerName, @NonNull TextView tvSavePercent, @NonNull TextView tvSaves,
      @NonNull TextView tvShotsAgainst) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvGoalsAgainst = tvGoalsAgainst;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayerName = tvPlayerName;
    this.tvSavePercent = tvSavePercent;
    this.tvSaves = tvSaves;
    this.tvShotsAgainst = tvShotsAgainst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatsHockeyGoaltendersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsHockeyGoaltendersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's own root rather than the parent; the
    // row is added by addView afterwards only when requested.
    View root = inflater.inflate(R.layout.list_item_stats_hockey_goaltenders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsHockeyGoaltendersBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // Lookups go horizontalScrollView first, then the TextViews in field order; the first one that
    // returns null ends the search.
    missingId: {
      id = R.id.horizontalScrollView;
      // findViewById takes its return type from this variable. A view with this id of another
      // class therefore makes the assignment throw ClassCastException instead of reaching the null
      // check.
      CustomHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvGoalsAgainst;
      TextView tvGoalsAgainst = rootView.findViewById(id);
      if (tvGoalsAgainst == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSavePercent;
      TextView tvSavePercent = rootView.findViewById(id);
      if (tvSavePercent == null) {
        break missingId;
      }

      id = R.id.tvSaves;
      TextView tvSaves = rootView.findViewById(id);
      if (tvSaves == null) {
        break missingId;
      }

      id = R.id.tvShotsAgainst;
      TextView tvShotsAgainst = rootView.findViewById(id);
      if (tvShotsAgainst == null) {
        break missingId;
      }

      return new ListItemStatsHockeyGoaltendersBinding((LinearLayout) rootView,
          horizontalScrollView, tvGoalsAgainst, tvPlayTime, tvPlayerName, tvSavePercent, tvSaves,
          tvShotsAgainst);
    }
    // Only a break reaches this line; the message joins the fixed prefix with the resource name of
    // id, e.g. that of R.id.tvSaves if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
