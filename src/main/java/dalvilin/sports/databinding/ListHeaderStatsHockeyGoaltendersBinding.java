/*
 * Keeps direct references to the views of the goaltender stats list header layout, so callers need
 * not look each one up again. Either inflate overload builds the view tree and passes it to bind.
 * bind finds the scroll view and six text views, casts the root to LinearLayout and returns the
 * binding. bind can also be called alone on a view already inflated from this layout. If any
 * required view is absent, a NullPointerException naming that view's resource id is thrown.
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

public final class ListHeaderStatsHockeyGoaltendersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ListHeaderStatsHockeyGoaltendersBinding(@NonNull LinearLayout rootView,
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
  public static ListHeaderStatsHockeyGoaltendersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsHockeyGoaltendersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. With
    // attaching turned on, inflate would return the parent rather than the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.list_header_stats_hockey_goaltenders, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsHockeyGoaltendersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // not found. The lookups run in the order written: if tvSaves and tvShotsAgainst are both
    // absent, only tvSaves is reported.
    missingId: {
      id = R.id.horizontalScrollView;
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListHeaderStatsHockeyGoaltendersBinding((LinearLayout) rootView,
          horizontalScrollView, tvGoalsAgainst, tvPlayTime, tvPlayerName, tvSavePercent, tvSaves,
          tvShotsAgainst);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
