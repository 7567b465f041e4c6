/*
 * Keeps direct references to the views of the skater stats list header layout. Inflating goes
 * through the three-argument inflate, which hands the new root to bind. bind looks up a scroll
 * view and eleven text views in a fixed order, and the constructor stores them all in final
 * fields. The same bind can be run on a view from this layout that was inflated elsewhere. It
 * fails as a whole when any one view is missing, so a binding is never built with part of its
 * views.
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

public final class ListHeaderStatsHockeySkatersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvBlocks;

  @NonNull
  public final TextView tvFaceoffsLost;

  @NonNull
  public final TextView tvFaceoffsWon;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvHits;

  @NonNull
  public final TextView tvPenaltyMinutes;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlusMinus;

  @NonNull
  public final TextView tvShotsOnGoal;

  private ListHeaderStatsHockeySkatersBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull TextView tvAssists,
      @NonNull TextView tvBlocks, @NonNull TextView tvFaceoffsLost,
      @NonNull TextView tvFaceoffsWon, @NonNull TextView tvGoals, @NonNull TextView tvHits,
      @NonNull TextView tvPenaltyMinutes, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlusMinus,
      @NonNull TextView tvShotsOnGoal) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvAssists = tvAssists;
    this.tvBlocks = tvBlocks;
    this.tvFaceoffsLost = tvFaceoffsLost;
    this.tvFaceoffsWon = tvFaceoffsWon;
    this.tvGoals = tvGoals;
    this.tvHits = tvHits;
    this.tvPenaltyMinutes = tvPenaltyMinutes;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayerName = tvPlayerName;
    this.tvPlusMinus = tvPlusMinus;
    this.tvShotsOnGoal = tvShotsOnGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsHockeySkatersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a root that is neither attached nor sized by any parent; the
    // caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsHockeySkatersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is wanted. This keeps root as the layout's
    // own root, which bind needs, instead of the parent that inflate would return when it
    // attaches.
    View root = inflater.inflate(R.layout.list_header_stats_hockey_skaters, parent, false);
    // Attaching is a plain addView on parent, so parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsHockeySkatersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below.
    // Before each search, id is set to the id being looked for. For example, if tvHits is absent,
    // the break happens with id equal to R.id.tvHits, and the later lookups are skipped.
    missingId: {
      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvAssists;
      TextView tvAssists = rootView.findViewById(id);
      if (tvAssists == null) {
        break missingId;
      }

      id = R.id.tvBlocks;
      TextView tvBlocks = rootView.findViewById(id);
      if (tvBlocks == null) {
        break missingId;
      }

      id = R.id.tvFaceoffsLost;
      TextView tvFaceoffsLost = rootView.findViewById(id);
      if (tvFaceoffsLost == null) {
        break missingId;
      }

      id = R.id.tvFaceoffsWon;
      TextView tvFaceoffsWon = rootView.findViewById(id);
      if (tvFaceoffsWon == null) {
        break missingId;
      }

      id = R.id.tvGoals;
      TextView tvGoals = rootView.findViewById(id);
      if (tvGoals == null) {
        break missingId;
      }

      id = R.id.tvHits;
      TextView tvHits = rootView.findViewById(id);
      if (tvHits == null) {
        break missingId;
      }

      id = R.id.tvPenaltyMinutes;
      TextView tvPenaltyMinutes = rootView.findViewById(id);
      if (tvPenaltyMinutes == null) {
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

      id = R.id.tvPlusMinus;
      TextView tvPlusMinus = rootView.findViewById(id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      id = R.id.tvShotsOnGoal;
      TextView tvShotsOnGoal = rootView.findViewById(id);
      if (tvShotsOnGoal == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout succeeds only when the layout's top element is a
      // LinearLayout; otherwise a ClassCastException is thrown after all twelve lookups have
      // passed.
      return new ListHeaderStatsHockeySkatersBinding((LinearLayout) rootView, horizontalScrollView,
          tvAssists, tvBlocks, tvFaceoffsLost, tvFaceoffsWon, tvGoals, tvHits, tvPenaltyMinutes,
          tvPlayTime, tvPlayerName, tvPlusMinus, tvShotsOnGoal);
    }
    // The local String named missingId does not clash with the block label of the same name. Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
