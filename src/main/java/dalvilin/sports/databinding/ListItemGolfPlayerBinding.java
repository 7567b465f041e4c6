/*
 * Turns the list_item_golf_player layout into a LinearLayout root plus a
 * CustomHorizontalScrollView and eleven text views. inflate builds the tree and passes the root to
 * bind. bind builds the binding only when all twelve ids are found; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name. Because every field is
 * required, removing any of these views from the layout makes bind fail.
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

public final class ListItemGolfPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own scroll view class, so the cast in bind needs the layout to declare this
   * class or a subclass at that id.
   */
  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvCurrentHole;

  @NonNull
  public final TextView tvCurrentRoundScore;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlayerName;

  /**
   * All five round fields are required. A layout variant with fewer round columns fails bind at
   * the first absent round id.
   */
  @NonNull
  public final TextView tvRound1Score;

  @NonNull
  public final TextView tvRound2Score;

  @NonNull
  public final TextView tvRound3Score;

  @NonNull
  public final TextView tvRound4Score;

  @NonNull
  public final TextView tvRound5Score;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalStrokes;

  /**
   * Reached only through bind once all twelve views are found, in the same order as the lookups.
   */
  private ListItemGolfPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull TextView tvCurrentHole,
      @NonNull TextView tvCurrentRoundScore, @NonNull TextView tvPlace,
      @NonNull TextView tvPlayerName, @NonNull TextView tvRound1Score,
      @NonNull TextView tvRound2Score, @NonNull TextView tvRound3Score,
      @NonNull TextView tvRound4Score, @NonNull TextView tvRound5Score,
      @NonNull TextView tvTotalScore, @NonNull TextView tvTotalStrokes) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvCurrentHole = tvCurrentHole;
    this.tvCurrentRoundScore = tvCurrentRoundScore;
    this.tvPlace = tvPlace;
    this.tvPlayerName = tvPlayerName;
    this.tvRound1Score = tvRound1Score;
    this.tvRound2Score = tvRound2Score;
    this.tvRound3Score = tvRound3Score;
    this.tvRound4Score = tvRound4Score;
    this.tvRound5Score = tvRound5Score;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalStrokes = tvTotalStrokes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGolfPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes get no LayoutParams until the row is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGolfPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself; the parent, if given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.list_item_golf_player, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so on failure the row is already attached when the exception is
    // thrown.
    return bind(root);
  }

  @NonNull
  public static ListItemGolfPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step records its id before searching and breaks at the first null. Example: if
    // tvRound5Score is missing, nine lookups succeed and id equals R.id.tvRound5Score at the
    // break. The error names that id even if tvTotalScore and tvTotalStrokes are also gone, since
    // they are never checked.
    missingId: {
      id = R.id.horizontalScrollView;
      // A view with this id but a class other than CustomHorizontalScrollView makes the cast throw
      // ClassCastException, not the missing-view error.
      CustomHorizontalScrollView horizontalScrollView = (CustomHorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvCurrentHole;
      TextView tvCurrentHole = (TextView) rootView.findViewById(id);
      if (tvCurrentHole == null) {
        break missingId;
      }

      id = R.id.tvCurrentRoundScore;
      TextView tvCurrentRoundScore = (TextView) rootView.findViewById(id);
      if (tvCurrentRoundScore == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = (TextView) rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = (TextView) rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRound1Score;
      TextView tvRound1Score = (TextView) rootView.findViewById(id);
      if (tvRound1Score == null) {
        break missingId;
      }

      id = R.id.tvRound2Score;
      TextView tvRound2Score = (TextView) rootView.findViewById(id);
      if (tvRound2Score == null) {
        break missingId;
      }

      id = R.id.tvRound3Score;
      TextView tvRound3Score = (TextView) rootView.findViewById(id);
      if (tvRound3Score == null) {
        break missingId;
      }

      id = R.id.tvRound4Score;
      TextView tvRound4Score = (TextView) rootView.findViewById(id);
      if (tvRound4Score == null) {
        break missingId;
      }

      id = R.id.tvRound5Score;
      TextView tvRound5Score = (TextView) rootView.findViewById(id);
      if (tvRound5Score == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = (TextView) rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvTotalStrokes;
      TextView tvTotalStrokes = (TextView) rootView.findViewById(id);
      if (tvTotalStrokes == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // another view type.
      return new ListItemGolfPlayerBinding((LinearLayout) rootView, horizontalScrollView,
          tvCurrentHole, tvCurrentRoundScore, tvPlace, tvPlayerName, tvRound1Score, tvRound2Score,
          tvRound3Score, tvRound4Score, tvRound5Score, tvTotalScore, tvTotalStrokes);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads surface the same NullPointerException for a
    // layout missing a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
