/*
 * Holds the skater-stats row views: a LinearLayout root, a CustomHorizontalScrollView and eleven
 * TextViews, each in a final field. Both inflate overloads produce the row and hand it to bind.
 * bind searches the tree for all twelve child ids in turn, then either constructs the binding or
 * throws a NullPointerException naming the first absent id. Since the constructor is private,
 * every instance a caller sees has all twelve child references non-null.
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

public final class ListItemStatsHockeySkatersBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept as its LinearLayout type so getRoot can return
   * it without a cast.
   */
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

  /**
   * Takes the root plus twelve views in a fixed parameter order that the call in bind must match
   * exactly. Two TextViews swapped in that call would still compile but would put each view in the
   * other's field.
   */
  private ListItemStatsHockeySkatersBinding(@NonNull LinearLayout rootView,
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
  public static ListItemStatsHockeySkatersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller is responsible for
    // placing getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsHockeySkatersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params suited to that parent
    // while keeping the row as the return value. addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_stats_hockey_skaters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsHockeySkatersBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // There are twelve checks, and each sets id before searching, so after a break id holds
    // exactly the view that was not found. If every view through tvPlayTime is present but
    // tvPlayerName is not, id is R.id.tvPlayerName.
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

      // Reached only after all twelve lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ListItemStatsHockeySkatersBinding((LinearLayout) rootView, horizontalScrollView,
          tvAssists, tvBlocks, tvFaceoffsLost, tvFaceoffsWon, tvGoals, tvHits, tvPenaltyMinutes,
          tvPlayTime, tvPlayerName, tvPlusMinus, tvShotsOnGoal);
    }
    // The NullPointerException message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
