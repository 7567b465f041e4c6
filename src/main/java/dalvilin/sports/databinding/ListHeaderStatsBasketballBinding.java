/*
 * Inflates or wraps the list_header_stats_basketball layout and keeps final references to its root
 * LinearLayout, a CustomHorizontalScrollView and fifteen TextViews, so callers can reach each
 * header cell without repeated lookups. Both inflate overloads end in bind, which looks up all
 * sixteen child views in a fixed order and alone calls the private constructor. An instance
 * therefore exists only when every one of those views was found; one missing id aborts the whole
 * bind with a NullPointerException naming it.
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

public final class ListHeaderStatsBasketballBinding implements ViewBinding {
  /**
   * Held as given and returned by getRoot; bind casts the view it receives, so a layout whose top
   * element is not a LinearLayout fails with ClassCastException.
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
  public final TextView tvDefensiveRebounds;

  @NonNull
  public final TextView tvFieldGoals;

  @NonNull
  public final TextView tvFreeThrows;

  @NonNull
  public final TextView tvOffensiveRebounds;

  @NonNull
  public final TextView tvPersonalFouls;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlusMinus;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRebounds;

  @NonNull
  public final TextView tvSteals;

  @NonNull
  public final TextView tvThreePointers;

  @NonNull
  public final TextView tvTurnovers;

  /**
   * Takes the views already checked by bind; the parameter order must match the argument list in
   * bind, since fifteen of them share the TextView type and a swap would compile yet bind the
   * wrong cells.
   */
  private ListHeaderStatsBasketballBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull TextView tvAssists,
      @NonNull TextView tvBlocks, @NonNull TextView tvDefensiveRebounds,
      @NonNull TextView tvFieldGoals, @NonNull TextView tvFreeThrows,
      @NonNull TextView tvOffensiveRebounds, @NonNull TextView tvPersonalFouls,
      @NonNull TextView tvPlayTime, @NonNull TextView tvPlayerName, @NonNull TextView tvPlusMinus,
      @NonNull TextView tvPoints, @NonNull TextView tvRebounds, @NonNull TextView tvSteals,
      @NonNull TextView tvThreePointers, @NonNull TextView tvTurnovers) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvAssists = tvAssists;
    this.tvBlocks = tvBlocks;
    this.tvDefensiveRebounds = tvDefensiveRebounds;
    this.tvFieldGoals = tvFieldGoals;
    this.tvFreeThrows = tvFreeThrows;
    this.tvOffensiveRebounds = tvOffensiveRebounds;
    this.tvPersonalFouls = tvPersonalFouls;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayerName = tvPlayerName;
    this.tvPlusMinus = tvPlusMinus;
    this.tvPoints = tvPoints;
    this.tvRebounds = tvRebounds;
    this.tvSteals = tvSteals;
    this.tvThreePointers = tvThreePointers;
    this.tvTurnovers = tvTurnovers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and attachToParent false, leaving the
    // root detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but the parent still provides layout params for the root;
    // attaching happens below only when attachToParent is true, which then needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_header_stats_basketball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsBasketballBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the failed one and the throw below
    // reports it. The order of lookups decides which id is named when several views are absent:
    // with tvSteals and tvAssists both missing, tvAssists is checked first and is the one
    // reported.
    missingId: {
      id = R.id.horizontalScrollView;
      // findViewById searches rootView and all its descendants; a view with a matching id but
      // another type throws ClassCastException at the cast rather than breaking out.
      CustomHorizontalScrollView horizontalScrollView = (CustomHorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvAssists;
      TextView tvAssists = (TextView) rootView.findViewById(id);
      if (tvAssists == null) {
        break missingId;
      }

      id = R.id.tvBlocks;
      TextView tvBlocks = (TextView) rootView.findViewById(id);
      if (tvBlocks == null) {
        break missingId;
      }

      id = R.id.tvDefensiveRebounds;
      TextView tvDefensiveRebounds = (TextView) rootView.findViewById(id);
      if (tvDefensiveRebounds == null) {
        break missingId;
      }

      id = R.id.tvFieldGoals;
      TextView tvFieldGoals = (TextView) rootView.findViewById(id);
      if (tvFieldGoals == null) {
        break missingId;
      }

      id = R.id.tvFreeThrows;
      TextView tvFreeThrows = (TextView) rootView.findViewById(id);
      if (tvFreeThrows == null) {
        break missingId;
      }

      id = R.id.tvOffensiveRebounds;
      TextView tvOffensiveRebounds = (TextView) rootView.findViewById(id);
      if (tvOffensiveRebounds == null) {
        break missingId;
      }

      id = R.id.tvPersonalFouls;
      TextView tvPersonalFouls = (TextView) rootView.findViewById(id);
      if (tvPersonalFouls == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = (TextView) rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = (TextView) rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlusMinus;
      TextView tvPlusMinus = (TextView) rootView.findViewById(id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = (TextView) rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvRebounds;
      TextView tvRebounds = (TextView) rootView.findViewById(id);
      if (tvRebounds == null) {
        break missingId;
      }

      id = R.id.tvSteals;
      TextView tvSteals = (TextView) rootView.findViewById(id);
      if (tvSteals == null) {
        break missingId;
      }

      id = R.id.tvThreePointers;
      TextView tvThreePointers = (TextView) rootView.findViewById(id);
      if (tvThreePointers == null) {
        break missingId;
      }

      id = R.id.tvTurnovers;
      TextView tvTurnovers = (TextView) rootView.findViewById(id);
      if (tvTurnovers == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ListHeaderStatsBasketballBinding((LinearLayout) rootView, horizontalScrollView,
          tvAssists, tvBlocks, tvDefensiveRebounds, tvFieldGoals, tvFreeThrows,
          tvOffensiveRebounds, tvPersonalFouls, tvPlayTime, tvPlayerName, tvPlusMinus, tvPoints,
          tvRebounds, tvSteals, tvThreePointers, tvTurnovers);
    }
    // getResourceName maps the int id back to its full name, such as package:id/tvBlocks, and
    // throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
