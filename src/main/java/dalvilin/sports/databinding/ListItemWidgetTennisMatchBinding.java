/*
 * Wraps the list_item_widget_tennis_match layout so callers reach its two flags, two indicators,
 * name, set, game and game-score text views and layout rows through typed final fields instead of
 * repeated id lookups. Both inflate overloads end in bind, and bind is the only path to an
 * instance. bind finds each required view by id, and it throws as soon as one is absent, so a
 * returned binding never holds a null field. The root LinearLayout serves as both the getRoot()
 * view and the containerContent field.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemWidgetTennisMatchBinding implements ViewBinding {
  /**
   * Same object as containerContent, because bind passes the root to the constructor for both
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to LinearLayout, so this and getRoot() always
   * refer to one view.
   */
  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ImageView ivPlayer1Flag;

  @NonNull
  public final ImageView ivPlayer1Indicator;

  @NonNull
  public final ImageView ivPlayer2Flag;

  @NonNull
  public final ImageView ivPlayer2Indicator;

  @NonNull
  public final LinearLayout layoutPlayerGameScores;

  @NonNull
  public final LinearLayout layoutPlayerGames;

  @NonNull
  public final LinearLayout layoutPlayerIndicators;

  @NonNull
  public final LinearLayout layoutPlayerSets;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvPlayer1GameScore;

  @NonNull
  public final TextView tvPlayer1Games;

  @NonNull
  public final TextView tvPlayer1Name;

  @NonNull
  public final TextView tvPlayer1Sets;

  @NonNull
  public final TextView tvPlayer2GameScore;

  @NonNull
  public final TextView tvPlayer2Games;

  @NonNull
  public final TextView tvPlayer2Name;

  @NonNull
  public final TextView tvPlayer2Sets;

  /**
   * Private, so every instance comes from bind, after all nineteen views have been checked for
   * null.
   */
  private ListItemWidgetTennisMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerContent, @NonNull ImageView ivPlayer1Flag,
      @NonNull ImageView ivPlayer1Indicator, @NonNull ImageView ivPlayer2Flag,
      @NonNull ImageView ivPlayer2Indicator, @NonNull LinearLayout layoutPlayerGameScores,
      @NonNull LinearLayout layoutPlayerGames, @NonNull LinearLayout layoutPlayerIndicators,
      @NonNull LinearLayout layoutPlayerSets, @NonNull TextView tvMatchStatus,
      @NonNull TextView tvPlayer1GameScore, @NonNull TextView tvPlayer1Games,
      @NonNull TextView tvPlayer1Name, @NonNull TextView tvPlayer1Sets,
      @NonNull TextView tvPlayer2GameScore, @NonNull TextView tvPlayer2Games,
      @NonNull TextView tvPlayer2Name, @NonNull TextView tvPlayer2Sets) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.ivPlayer1Flag = ivPlayer1Flag;
    this.ivPlayer1Indicator = ivPlayer1Indicator;
    this.ivPlayer2Flag = ivPlayer2Flag;
    this.ivPlayer2Indicator = ivPlayer2Indicator;
    this.layoutPlayerGameScores = layoutPlayerGameScores;
    this.layoutPlayerGames = layoutPlayerGames;
    this.layoutPlayerIndicators = layoutPlayerIndicators;
    this.layoutPlayerSets = layoutPlayerSets;
    this.tvMatchStatus = tvMatchStatus;
    this.tvPlayer1GameScore = tvPlayer1GameScore;
    this.tvPlayer1Games = tvPlayer1Games;
    this.tvPlayer1Name = tvPlayer1Name;
    this.tvPlayer1Sets = tvPlayer1Sets;
    this.tvPlayer2GameScore = tvPlayer2GameScore;
    this.tvPlayer2Games = tvPlayer2Games;
    this.tvPlayer2Name = tvPlayer2Name;
    this.tvPlayer2Sets = tvPlayer2Sets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWidgetTennisMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWidgetTennisMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params
    // matching the parent's type, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.list_item_widget_tennis_match, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView would otherwise throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWidgetTennisMatchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after the block and skips the
    // return, while success returns from inside the block.
    missingId: {
      // Runs before any id lookup, so a root that is not a LinearLayout fails at once with
      // ClassCastException rather than with the missing-view error.
      LinearLayout containerContent = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id that was not found;
      // lookups run in this fixed order, so only the first missing view is reported.
      id = R.id.ivPlayer1Flag;
      ImageView ivPlayer1Flag = rootView.findViewById(id);
      if (ivPlayer1Flag == null) {
        break missingId;
      }

      id = R.id.ivPlayer1Indicator;
      ImageView ivPlayer1Indicator = rootView.findViewById(id);
      if (ivPlayer1Indicator == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Flag;
      ImageView ivPlayer2Flag = rootView.findViewById(id);
      if (ivPlayer2Flag == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Indicator;
      ImageView ivPlayer2Indicator = rootView.findViewById(id);
      if (ivPlayer2Indicator == null) {
        break missingId;
      }

      id = R.id.layoutPlayerGameScores;
      LinearLayout layoutPlayerGameScores = rootView.findViewById(id);
      if (layoutPlayerGameScores == null) {
        break missingId;
      }

      id = R.id.layoutPlayerGames;
      LinearLayout layoutPlayerGames = rootView.findViewById(id);
      if (layoutPlayerGames == null) {
        break missingId;
      }

      id = R.id.layoutPlayerIndicators;
      LinearLayout layoutPlayerIndicators = rootView.findViewById(id);
      if (layoutPlayerIndicators == null) {
        break missingId;
      }

      id = R.id.layoutPlayerSets;
      LinearLayout layoutPlayerSets = rootView.findViewById(id);
      if (layoutPlayerSets == null) {
        break missingId;
      }

      id = R.id.tvMatchStatus;
      TextView tvMatchStatus = rootView.findViewById(id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tvPlayer1GameScore;
      TextView tvPlayer1GameScore = rootView.findViewById(id);
      if (tvPlayer1GameScore == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Games;
      TextView tvPlayer1Games = rootView.findViewById(id);
      if (tvPlayer1Games == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Name;
      TextView tvPlayer1Name = rootView.findViewById(id);
      if (tvPlayer1Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Sets;
      TextView tvPlayer1Sets = rootView.findViewById(id);
      if (tvPlayer1Sets == null) {
        break missingId;
      }

      id = R.id.tvPlayer2GameScore;
      TextView tvPlayer2GameScore = rootView.findViewById(id);
      if (tvPlayer2GameScore == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Games;
      TextView tvPlayer2Games = rootView.findViewById(id);
      if (tvPlayer2Games == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Name;
      TextView tvPlayer2Name = rootView.findViewById(id);
      if (tvPlayer2Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Sets;
      TextView tvPlayer2Sets = rootView.findViewById(id);
      if (tvPlayer2Sets == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as containerContent from
      // the cast above.
      return new ListItemWidgetTennisMatchBinding((LinearLayout) rootView, containerContent,
          ivPlayer1Flag, ivPlayer1Indicator, ivPlayer2Flag, ivPlayer2Indicator,
          layoutPlayerGameScores, layoutPlayerGames, layoutPlayerIndicators, layoutPlayerSets,
          tvMatchStatus, tvPlayer1GameScore, tvPlayer1Games, tvPlayer1Name, tvPlayer1Sets,
          tvPlayer2GameScore, tvPlayer2Games, tvPlayer2Name, tvPlayer2Sets);
    }
    // Turns the numeric id left from the failed lookup into its full resource name; if
    // tvPlayer2Name were absent, id would still be R.id.tvPlayer2Name and the message would name
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding keeps the rule that every @NonNull
    // field is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
