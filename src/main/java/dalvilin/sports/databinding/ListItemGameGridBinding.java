/*
 * Turns the list_item_game_grid layout into one object holding a FrameLayout root and twenty-five
 * child views. inflate builds the view tree, can add it to a parent, and then passes the root to
 * bind. bind looks up every child by id and hands them to the private constructor, which stores
 * them in final fields. Callers then reach children through those fields instead of searching the
 * tree again. If any id is absent, bind throws a NullPointerException naming it, so no half-filled
 * binding is ever returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemGameGridBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as FrameLayout so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTeam1Indicator;

  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final ImageView ivTeam2Indicator;

  @NonNull
  public final ImageView ivTeam2Logo;

  @NonNull
  public final ConstraintLayout layoutBaseballInGame;

  @NonNull
  public final LinearLayout layoutBaseballPitchers;

  @NonNull
  public final FrameLayout layoutRunnersBaseView;

  @NonNull
  public final AppCompatTextView tvAggregateScore;

  @NonNull
  public final TextView tvBaseballBatter;

  @NonNull
  public final TextView tvBaseballBatterCaption;

  @NonNull
  public final TextView tvBaseballCount;

  @NonNull
  public final TextView tvBaseballCountCaption;

  @NonNull
  public final TextView tvBaseballPitcher1;

  @NonNull
  public final TextView tvBaseballPitcher2;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvOdds;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTeam1Indicator;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam1Record;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam2Indicator;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvTeam2Record;

  @NonNull
  public final TextView tvTeam2Score;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the tree. Parameters run in the same order as bind's lookups.
   */
  private ListItemGameGridBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTeam1Indicator, @NonNull ImageView ivTeam1Logo,
      @NonNull ImageView ivTeam2Indicator, @NonNull ImageView ivTeam2Logo,
      @NonNull ConstraintLayout layoutBaseballInGame, @NonNull LinearLayout layoutBaseballPitchers,
      @NonNull FrameLayout layoutRunnersBaseView, @NonNull AppCompatTextView tvAggregateScore,
      @NonNull TextView tvBaseballBatter, @NonNull TextView tvBaseballBatterCaption,
      @NonNull TextView tvBaseballCount, @NonNull TextView tvBaseballCountCaption,
      @NonNull TextView tvBaseballPitcher1, @NonNull TextView tvBaseballPitcher2,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvOdds,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTeam1Indicator,
      @NonNull TextView tvTeam1Name, @NonNull TextView tvTeam1Record, @NonNull TextView tvTeam1Score,
      @NonNull TextView tvTeam2Indicator, @NonNull TextView tvTeam2Name,
      @NonNull TextView tvTeam2Record, @NonNull TextView tvTeam2Score) {
    this.rootView = rootView;
    this.ivTeam1Indicator = ivTeam1Indicator;
    this.ivTeam1Logo = ivTeam1Logo;
    this.ivTeam2Indicator = ivTeam2Indicator;
    this.ivTeam2Logo = ivTeam2Logo;
    this.layoutBaseballInGame = layoutBaseballInGame;
    this.layoutBaseballPitchers = layoutBaseballPitchers;
    this.layoutRunnersBaseView = layoutRunnersBaseView;
    this.tvAggregateScore = tvAggregateScore;
    this.tvBaseballBatter = tvBaseballBatter;
    this.tvBaseballBatterCaption = tvBaseballBatterCaption;
    this.tvBaseballCount = tvBaseballCount;
    this.tvBaseballCountCaption = tvBaseballCountCaption;
    this.tvBaseballPitcher1 = tvBaseballPitcher1;
    this.tvBaseballPitcher2 = tvBaseballPitcher2;
    this.tvDetails = tvDetails;
    this.tvOdds = tvOdds;
    this.tvStatus = tvStatus;
    this.tvTeam1Indicator = tvTeam1Indicator;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Record = tvTeam1Record;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam2Indicator = tvTeam2Indicator;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Record = tvTeam2Record;
    this.tvTeam2Score = tvTeam2Score;
  }

  /**
   * Covariant override of ViewBinding.getRoot; it returns the exact view bind received, whether or
   * not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGameGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's root element get no LayoutParams
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if given, only supplies LayoutParams.
    // Attaching is done by hand below, so the value handed to bind is the inflated row and never
    // the parent, which inflate returns when it attaches itself.
    View root = inflater.inflate(R.layout.list_item_game_grid, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a child is already attached to the parent
    // when the error is thrown.
    return bind(root);
  }

  /**
   * findViewById matches the root itself or any descendant, so the ids may sit at any depth under
   * rootView.
   */
  @NonNull
  public static ListItemGameGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, and the first null breaks out of this labeled block with
    // id still naming that view, skipping later lookups and the constructor. Example: if
    // tvBaseballCount is absent, the ten earlier lookups succeed and id equals
    // R.id.tvBaseballCount at the break. The message below then names that entry.
    missingId: {
      id = R.id.ivTeam1Indicator;
      // The cast relies on the layout's view class; a view with this id but another class throws
      // ClassCastException, not the missing-view error.
      ImageView ivTeam1Indicator = (ImageView) rootView.findViewById(id);
      if (ivTeam1Indicator == null) {
        break missingId;
      }

      id = R.id.ivTeam1Logo;
      ImageView ivTeam1Logo = (ImageView) rootView.findViewById(id);
      if (ivTeam1Logo == null) {
        break missingId;
      }

      id = R.id.ivTeam2Indicator;
      ImageView ivTeam2Indicator = (ImageView) rootView.findViewById(id);
      if (ivTeam2Indicator == null) {
        break missingId;
      }

      id = R.id.ivTeam2Logo;
      ImageView ivTeam2Logo = (ImageView) rootView.findViewById(id);
      if (ivTeam2Logo == null) {
        break missingId;
      }

      id = R.id.layoutBaseballInGame;
      ConstraintLayout layoutBaseballInGame = (ConstraintLayout) rootView.findViewById(id);
      if (layoutBaseballInGame == null) {
        break missingId;
      }

      id = R.id.layoutBaseballPitchers;
      LinearLayout layoutBaseballPitchers = (LinearLayout) rootView.findViewById(id);
      if (layoutBaseballPitchers == null) {
        break missingId;
      }

      id = R.id.layoutRunnersBaseView;
      FrameLayout layoutRunnersBaseView = (FrameLayout) rootView.findViewById(id);
      if (layoutRunnersBaseView == null) {
        break missingId;
      }

      id = R.id.tvAggregateScore;
      AppCompatTextView tvAggregateScore = (AppCompatTextView) rootView.findViewById(id);
      if (tvAggregateScore == null) {
        break missingId;
      }

      id = R.id.tvBaseballBatter;
      TextView tvBaseballBatter = (TextView) rootView.findViewById(id);
      if (tvBaseballBatter == null) {
        break missingId;
      }

      id = R.id.tvBaseballBatterCaption;
      TextView tvBaseballBatterCaption = (TextView) rootView.findViewById(id);
      if (tvBaseballBatterCaption == null) {
        break missingId;
      }

      id = R.id.tvBaseballCount;
      TextView tvBaseballCount = (TextView) rootView.findViewById(id);
      if (tvBaseballCount == null) {
        break missingId;
      }

      id = R.id.tvBaseballCountCaption;
      TextView tvBaseballCountCaption = (TextView) rootView.findViewById(id);
      if (tvBaseballCountCaption == null) {
        break missingId;
      }

      id = R.id.tvBaseballPitcher1;
      TextView tvBaseballPitcher1 = (TextView) rootView.findViewById(id);
      if (tvBaseballPitcher1 == null) {
        break missingId;
      }

      id = R.id.tvBaseballPitcher2;
      TextView tvBaseballPitcher2 = (TextView) rootView.findViewById(id);
      if (tvBaseballPitcher2 == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = (AppCompatTextView) rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvOdds;
      AppCompatTextView tvOdds = (AppCompatTextView) rootView.findViewById(id);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = (AppCompatTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTeam1Indicator;
      TextView tvTeam1Indicator = (TextView) rootView.findViewById(id);
      if (tvTeam1Indicator == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = (TextView) rootView.findViewById(id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam1Record;
      TextView tvTeam1Record = (TextView) rootView.findViewById(id);
      if (tvTeam1Record == null) {
        break missingId;
      }

      id = R.id.tvTeam1Score;
      TextView tvTeam1Score = (TextView) rootView.findViewById(id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tvTeam2Indicator;
      TextView tvTeam2Indicator = (TextView) rootView.findViewById(id);
      if (tvTeam2Indicator == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = (TextView) rootView.findViewById(id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Record;
      TextView tvTeam2Record = (TextView) rootView.findViewById(id);
      if (tvTeam2Record == null) {
        break missingId;
      }

      id = R.id.tvTeam2Score;
      TextView tvTeam2Score = (TextView) rootView.findViewById(id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. Casting rootView to
      // FrameLayout still throws ClassCastException if the layout's root is another type.
      return new ListItemGameGridBinding((FrameLayout) rootView, ivTeam1Indicator, ivTeam1Logo,
          ivTeam2Indicator, ivTeam2Logo, layoutBaseballInGame, layoutBaseballPitchers,
          layoutRunnersBaseView, tvAggregateScore, tvBaseballBatter, tvBaseballBatterCaption,
          tvBaseballCount, tvBaseballCountCaption, tvBaseballPitcher1, tvBaseballPitcher2,
          tvDetails, tvOdds, tvStatus, tvTeam1Indicator, tvTeam1Name, tvTeam1Record, tvTeam1Score,
          tvTeam2Indicator, tvTeam2Name, tvTeam2Record, tvTeam2Score);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/tvTeam2Score when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so callers of either inflate overload see the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
