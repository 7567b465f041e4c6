/*
 * Binds the views of the tennis match list item layout to typed fields so callers reach each one
 * without their own lookups. Callers either call one of the inflate methods, which both end in
 * bind, or pass an already inflated root to bind. bind looks up all 35 child views by id in a
 * fixed order and stops at the first one absent, so a binding object exists only when every field
 * holds a view. The fields are final and set once in the private constructor, so a binding keeps
 * the same views for its whole life.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sports.views.WrapWidthTextView;

public final class ListItemMatchTennisBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it only through getRoot, which
   * returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * countView and matchAlertCountView have the same NotificationCountView type but are looked up
   * by separate ids, so each field holds its own view.
   */
  @NonNull
  public final NotificationCountView countView;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivAwayWinner;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivHomeWinner;

  @NonNull
  public final NotificationCountView matchAlertCountView;

  /**
   * bind assigns whatever findViewById returns to this WrapWidthTextView field, so the layout view
   * with this id must be that class or a subclass, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final WrapWidthTextView tvAwayTeamName;

  @NonNull
  public final TextView tvGameScore1;

  @NonNull
  public final TextView tvGameScore2;

  @NonNull
  public final WrapWidthTextView tvHomeTeamName;

  @NonNull
  public final TextView tvMatchStatus;

  /**
   * Fields numbered 1 to 5 repeat across tvSet, tvSetHome, tvSetAway and viewSet, binding twenty
   * views by parallel ids such as tv_set_1, tv_set_home_1, tv_set_away_1 and view_set_1.
   */
  @NonNull
  public final TextView tvSet1;

  @NonNull
  public final TextView tvSet2;

  @NonNull
  public final TextView tvSet3;

  @NonNull
  public final TextView tvSet4;

  @NonNull
  public final TextView tvSet5;

  @NonNull
  public final TextView tvSetAway1;

  @NonNull
  public final TextView tvSetAway2;

  @NonNull
  public final TextView tvSetAway3;

  @NonNull
  public final TextView tvSetAway4;

  @NonNull
  public final TextView tvSetAway5;

  @NonNull
  public final TextView tvSetHome1;

  @NonNull
  public final TextView tvSetHome2;

  @NonNull
  public final TextView tvSetHome3;

  @NonNull
  public final TextView tvSetHome4;

  @NonNull
  public final TextView tvSetHome5;

  @NonNull
  public final TextView tvStatus;

  /**
   * This field and the view* fields below are bound as LinearLayout, so their views in the layout
   * must be LinearLayouts or subclasses.
   */
  @NonNull
  public final LinearLayout viewGameScore;

  @NonNull
  public final LinearLayout viewSet1;

  @NonNull
  public final LinearLayout viewSet2;

  @NonNull
  public final LinearLayout viewSet3;

  @NonNull
  public final LinearLayout viewSet4;

  @NonNull
  public final LinearLayout viewSet5;

  @NonNull
  public final LinearLayout viewStatusMatch;

  @NonNull
  public final LinearLayout viewStatusNotifications;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null; the parameters follow the order of the fields and of the arguments
   * bind passes.
   */
  private ListItemMatchTennisBinding(@NonNull RelativeLayout rootView,
      @NonNull NotificationCountView countView, @NonNull ImageView ivAwayTeamLogo,
      @NonNull ImageView ivAwayWinner, @NonNull ImageView ivHomeTeamLogo,
      @NonNull ImageView ivHomeWinner, @NonNull NotificationCountView matchAlertCountView,
      @NonNull WrapWidthTextView tvAwayTeamName, @NonNull TextView tvGameScore1,
      @NonNull TextView tvGameScore2, @NonNull WrapWidthTextView tvHomeTeamName,
      @NonNull TextView tvMatchStatus, @NonNull TextView tvSet1, @NonNull TextView tvSet2,
      @NonNull TextView tvSet3, @NonNull TextView tvSet4, @NonNull TextView tvSet5,
      @NonNull TextView tvSetAway1, @NonNull TextView tvSetAway2, @NonNull TextView tvSetAway3,
      @NonNull TextView tvSetAway4, @NonNull TextView tvSetAway5, @NonNull TextView tvSetHome1,
      @NonNull TextView tvSetHome2, @NonNull TextView tvSetHome3, @NonNull TextView tvSetHome4,
      @NonNull TextView tvSetHome5, @NonNull TextView tvStatus, @NonNull LinearLayout viewGameScore,
      @NonNull LinearLayout viewSet1, @NonNull LinearLayout viewSet2,
      @NonNull LinearLayout viewSet3, @NonNull LinearLayout viewSet4,
      @NonNull LinearLayout viewSet5, @NonNull LinearLayout viewStatusMatch,
      @NonNull LinearLayout viewStatusNotifications) {
    this.rootView = rootView;
    this.countView = countView;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivAwayWinner = ivAwayWinner;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivHomeWinner = ivHomeWinner;
    this.matchAlertCountView = matchAlertCountView;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvGameScore1 = tvGameScore1;
    this.tvGameScore2 = tvGameScore2;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvMatchStatus = tvMatchStatus;
    this.tvSet1 = tvSet1;
    this.tvSet2 = tvSet2;
    this.tvSet3 = tvSet3;
    this.tvSet4 = tvSet4;
    this.tvSet5 = tvSet5;
    this.tvSetAway1 = tvSetAway1;
    this.tvSetAway2 = tvSetAway2;
    this.tvSetAway3 = tvSetAway3;
    this.tvSetAway4 = tvSetAway4;
    this.tvSetAway5 = tvSetAway5;
    this.tvSetHome1 = tvSetHome1;
    this.tvSetHome2 = tvSetHome2;
    this.tvSetHome3 = tvSetHome3;
    this.tvSetHome4 = tvSetHome4;
    this.tvSetHome5 = tvSetHome5;
    this.tvStatus = tvStatus;
    this.viewGameScore = viewGameScore;
    this.viewSet1 = viewSet1;
    this.viewSet2 = viewSet2;
    this.viewSet3 = viewSet3;
    this.viewSet4 = viewSet4;
    this.viewSet5 = viewSet5;
    this.viewStatusMatch = viewStatusMatch;
    this.viewStatusNotifications = viewStatusNotifications;
  }

  /**
   * Returns the same root on each call: the view the inflater produced for bindings made by
   * inflate, or the view passed to bind, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and its layout parameters are not
   * resolved against any container; the caller adds it to a hierarchy later.
   */
  @NonNull
  public static ListItemMatchTennisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attach set to false, so it only supplies layout parameters;
   * the root is then added with addView when attachToParent is true, so parent must be non-null in
   * that case or that call throws a NullPointerException.
   */
  @NonNull
  public static ListItemMatchTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_match_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation always ends in bind, so a layout missing any required id fails here too, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 35 ids. findViewById searches the root and its
   * descendants, so extra views are ignored, and the root itself must be a RelativeLayout for the
   * final cast.
   */
  @NonNull
  public static ListItemMatchTennisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in the order written, starting with countView, so when several ids are missing
    // the exception names the earliest one; for example, if both tv_set_4 and view_set_1 are
    // absent, the message names tv_set_4.
    missingId: {
      id = R.id.countView;
      NotificationCountView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamLogo;
      ImageView ivAwayTeamLogo = rootView.findViewById(id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      // Ids mix camelCase names such as ivAwayTeamLogo with underscore names such as
      // iv_away_winner; each constant must match the layout exactly, so renaming an id in the
      // layout needs the matching change here.
      id = R.id.iv_away_winner;
      ImageView ivAwayWinner = rootView.findViewById(id);
      if (ivAwayWinner == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamLogo;
      ImageView ivHomeTeamLogo = rootView.findViewById(id);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_winner;
      ImageView ivHomeWinner = rootView.findViewById(id);
      if (ivHomeWinner == null) {
        break missingId;
      }

      id = R.id.matchAlertCountView;
      NotificationCountView matchAlertCountView = rootView.findViewById(id);
      if (matchAlertCountView == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      WrapWidthTextView tvAwayTeamName = rootView.findViewById(id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_game_score_1;
      TextView tvGameScore1 = rootView.findViewById(id);
      if (tvGameScore1 == null) {
        break missingId;
      }

      id = R.id.tv_game_score_2;
      TextView tvGameScore2 = rootView.findViewById(id);
      if (tvGameScore2 == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      WrapWidthTextView tvHomeTeamName = rootView.findViewById(id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = rootView.findViewById(id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_set_1;
      TextView tvSet1 = rootView.findViewById(id);
      if (tvSet1 == null) {
        break missingId;
      }

      id = R.id.tv_set_2;
      TextView tvSet2 = rootView.findViewById(id);
      if (tvSet2 == null) {
        break missingId;
      }

      id = R.id.tv_set_3;
      TextView tvSet3 = rootView.findViewById(id);
      if (tvSet3 == null) {
        break missingId;
      }

      id = R.id.tv_set_4;
      TextView tvSet4 = rootView.findViewById(id);
      if (tvSet4 == null) {
        break missingId;
      }

      id = R.id.tv_set_5;
      TextView tvSet5 = rootView.findViewById(id);
      if (tvSet5 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_1;
      TextView tvSetAway1 = rootView.findViewById(id);
      if (tvSetAway1 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_2;
      TextView tvSetAway2 = rootView.findViewById(id);
      if (tvSetAway2 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_3;
      TextView tvSetAway3 = rootView.findViewById(id);
      if (tvSetAway3 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_4;
      TextView tvSetAway4 = rootView.findViewById(id);
      if (tvSetAway4 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_5;
      TextView tvSetAway5 = rootView.findViewById(id);
      if (tvSetAway5 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_1;
      TextView tvSetHome1 = rootView.findViewById(id);
      if (tvSetHome1 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_2;
      TextView tvSetHome2 = rootView.findViewById(id);
      if (tvSetHome2 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_3;
      TextView tvSetHome3 = rootView.findViewById(id);
      if (tvSetHome3 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_4;
      TextView tvSetHome4 = rootView.findViewById(id);
      if (tvSetHome4 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_5;
      TextView tvSetHome5 = rootView.findViewById(id);
      if (tvSetHome5 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_game_score;
      LinearLayout viewGameScore = rootView.findViewById(id);
      if (viewGameScore == null) {
        break missingId;
      }

      id = R.id.view_set_1;
      LinearLayout viewSet1 = rootView.findViewById(id);
      if (viewSet1 == null) {
        break missingId;
      }

      id = R.id.view_set_2;
      LinearLayout viewSet2 = rootView.findViewById(id);
      if (viewSet2 == null) {
        break missingId;
      }

      id = R.id.view_set_3;
      LinearLayout viewSet3 = rootView.findViewById(id);
      if (viewSet3 == null) {
        break missingId;
      }

      id = R.id.view_set_4;
      LinearLayout viewSet4 = rootView.findViewById(id);
      if (viewSet4 == null) {
        break missingId;
      }

      id = R.id.view_set_5;
      LinearLayout viewSet5 = rootView.findViewById(id);
      if (viewSet5 == null) {
        break missingId;
      }

      id = R.id.view_status_match;
      LinearLayout viewStatusMatch = rootView.findViewById(id);
      if (viewStatusMatch == null) {
        break missingId;
      }

      id = R.id.view_status_notifications;
      LinearLayout viewStatusNotifications = rootView.findViewById(id);
      if (viewStatusNotifications == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded; the cast still throws a
      // ClassCastException if rootView is not a RelativeLayout, even though all its children were
      // found.
      return new ListItemMatchTennisBinding((RelativeLayout) rootView, countView, ivAwayTeamLogo,
          ivAwayWinner, ivHomeTeamLogo, ivHomeWinner, matchAlertCountView, tvAwayTeamName,
          tvGameScore1, tvGameScore2, tvHomeTeamName, tvMatchStatus, tvSet1, tvSet2, tvSet3, tvSet4,
          tvSet5, tvSetAway1, tvSetAway2, tvSetAway3, tvSetAway4, tvSetAway5, tvSetHome1, tvSetHome2,
          tvSetHome3, tvSetHome4, tvSetHome5, tvStatus, viewGameScore, viewSet1, viewSet2, viewSet3,
          viewSet4, viewSet5, viewStatusMatch, viewStatusNotifications);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is partly built on this path, because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
