/*
 * Binds the football game-details layout to typed fields so callers can reach each child view
 * without their own lookups. The flow is inflate (or a direct call on an existing view) into bind,
 * which looks up every child id under the root and passes the results to the private constructor.
 * The result is a binding whose fields are all non-null and whose root is the NestedScrollView
 * returned by getRoot. If any id is absent, bind throws before any instance exists, so a caller
 * never receives a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sports.views.FootballFieldView;

public final class FragmentGameDetailsFootballBinding implements ViewBinding {
  /**
   * Holds the same object handed to bind, cast to NestedScrollView. It is private and is reached
   * only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind assigns the result of findViewById to this custom type. A view that has this id but is a
   * different class therefore fails with ClassCastException during bind, rather than being
   * reported as missing.
   */
  @NonNull
  public final FootballFieldView footballFieldView;

  /**
   * Filled from R.id.innings_layout. The field name is the camel-case form of that id, as with
   * txtGameTime below.
   */
  @NonNull
  public final LinearLayout inningsLayout;

  @NonNull
  public final ImageView ivPossessionAway;

  @NonNull
  public final ImageView ivPossessionHome;

  @NonNull
  public final LinearLayout layoutAdContainer;

  @NonNull
  public final LinearLayout layoutFieldView;

  @NonNull
  public final LinearLayout layoutStatLeaders;

  @NonNull
  public final TextView tvDownBallSpot;

  @NonNull
  public final TextView tvLastPlay;

  /**
   * The passing, receiving and rushing rows each take four text views: a player and a stats view
   * for the away side and for the home side. bind requires every one of them to be present.
   */
  @NonNull
  public final TextView tvPassingAwayPlayer;

  @NonNull
  public final TextView tvPassingAwayStats;

  @NonNull
  public final TextView tvPassingHomePlayer;

  @NonNull
  public final TextView tvPassingHomeStats;

  @NonNull
  public final TextView tvReceivingAwayPlayer;

  @NonNull
  public final TextView tvReceivingAwayStats;

  @NonNull
  public final TextView tvReceivingHomePlayer;

  @NonNull
  public final TextView tvReceivingHomeStats;

  @NonNull
  public final TextView tvRushingAwayPlayer;

  @NonNull
  public final TextView tvRushingAwayStats;

  @NonNull
  public final TextView tvRushingHomePlayer;

  @NonNull
  public final TextView tvRushingHomeStats;

  @NonNull
  public final TextView tvTeamNameAway;

  @NonNull
  public final TextView tvTeamNameHome;

  @NonNull
  public final TextView tvTimeoutsAway;

  @NonNull
  public final TextView tvTimeoutsHome;

  @NonNull
  public final TextView tvTotalScoreAway;

  @NonNull
  public final TextView tvTotalScoreHome;

  @NonNull
  public final TextView txtGameTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. Many parameters share the TextView type, so swapping two arguments in
   * bind's call would still compile and would quietly wire the wrong views. The argument order
   * there must follow this parameter list.
   */
  private FragmentGameDetailsFootballBinding(@NonNull NestedScrollView rootView,
      @NonNull FootballFieldView footballFieldView, @NonNull LinearLayout inningsLayout,
      @NonNull ImageView ivPossessionAway, @NonNull ImageView ivPossessionHome,
      @NonNull LinearLayout layoutAdContainer, @NonNull LinearLayout layoutFieldView,
      @NonNull LinearLayout layoutStatLeaders, @NonNull TextView tvDownBallSpot,
      @NonNull TextView tvLastPlay, @NonNull TextView tvPassingAwayPlayer,
      @NonNull TextView tvPassingAwayStats, @NonNull TextView tvPassingHomePlayer,
      @NonNull TextView tvPassingHomeStats, @NonNull TextView tvReceivingAwayPlayer,
      @NonNull TextView tvReceivingAwayStats, @NonNull TextView tvReceivingHomePlayer,
      @NonNull TextView tvReceivingHomeStats, @NonNull TextView tvRushingAwayPlayer,
      @NonNull TextView tvRushingAwayStats, @NonNull TextView tvRushingHomePlayer,
      @NonNull TextView tvRushingHomeStats, @NonNull TextView tvTeamNameAway,
      @NonNull TextView tvTeamNameHome, @NonNull TextView tvTimeoutsAway,
      @NonNull TextView tvTimeoutsHome, @NonNull TextView tvTotalScoreAway,
      @NonNull TextView tvTotalScoreHome, @NonNull TextView txtGameTime) {
    this.rootView = rootView;
    this.footballFieldView = footballFieldView;
    this.inningsLayout = inningsLayout;
    this.ivPossessionAway = ivPossessionAway;
    this.ivPossessionHome = ivPossessionHome;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutFieldView = layoutFieldView;
    this.layoutStatLeaders = layoutStatLeaders;
    this.tvDownBallSpot = tvDownBallSpot;
    this.tvLastPlay = tvLastPlay;
    this.tvPassingAwayPlayer = tvPassingAwayPlayer;
    this.tvPassingAwayStats = tvPassingAwayStats;
    this.tvPassingHomePlayer = tvPassingHomePlayer;
    this.tvPassingHomeStats = tvPassingHomeStats;
    this.tvReceivingAwayPlayer = tvReceivingAwayPlayer;
    this.tvReceivingAwayStats = tvReceivingAwayStats;
    this.tvReceivingHomePlayer = tvReceivingHomePlayer;
    this.tvReceivingHomeStats = tvReceivingHomeStats;
    this.tvRushingAwayPlayer = tvRushingAwayPlayer;
    this.tvRushingAwayStats = tvRushingAwayStats;
    this.tvRushingHomePlayer = tvRushingHomePlayer;
    this.tvRushingHomeStats = tvRushingHomeStats;
    this.tvTeamNameAway = tvTeamNameAway;
    this.tvTeamNameHome = tvTeamNameHome;
    this.tvTimeoutsAway = tvTimeoutsAway;
    this.tvTimeoutsHome = tvTimeoutsHome;
    this.tvTotalScoreAway = tvTotalScoreAway;
    this.tvTotalScoreHome = tvTotalScoreHome;
    this.txtGameTime = txtGameTime;
  }

  /**
   * Satisfies ViewBinding. The root returned here is the view that inflate created, or the one
   * passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The root's layout parameters from the XML therefore have no parent to be
   * generated against, and the caller must size the view when adding it somewhere.
   */
  @NonNull
  public static FragmentGameDetailsFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so parent is used only to
   * build layout params. The view is then added by hand. The caller must pass a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentGameDetailsFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_details_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout file lacking one of the ids fails here,
    // not later when the field is read.
    return bind(root);
  }

  /**
   * Works on any view, not only one made by inflate, as long as it is a NestedScrollView and its
   * subtree contains all the ids. findViewById searches the whole subtree, so how deeply the views
   * are nested in the XML does not matter.
   */
  @NonNull
  public static FragmentGameDetailsFootballBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup leaves the block with id still holding the id that failed. Full success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported. For example, if
      // both tvLastPlay and txt_game_time are absent, the message names tvLastPlay, and the second
      // gap shows up only after the first is fixed.
      id = R.id.footballFieldView;
      FootballFieldView footballFieldView = rootView.findViewById(id);
      if (footballFieldView == null) {
        break missingId;
      }

      id = R.id.innings_layout;
      LinearLayout inningsLayout = rootView.findViewById(id);
      if (inningsLayout == null) {
        break missingId;
      }

      id = R.id.ivPossessionAway;
      ImageView ivPossessionAway = rootView.findViewById(id);
      if (ivPossessionAway == null) {
        break missingId;
      }

      id = R.id.ivPossessionHome;
      ImageView ivPossessionHome = rootView.findViewById(id);
      if (ivPossessionHome == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = rootView.findViewById(id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layoutFieldView;
      LinearLayout layoutFieldView = rootView.findViewById(id);
      if (layoutFieldView == null) {
        break missingId;
      }

      id = R.id.layoutStatLeaders;
      LinearLayout layoutStatLeaders = rootView.findViewById(id);
      if (layoutStatLeaders == null) {
        break missingId;
      }

      id = R.id.tvDownBallSpot;
      TextView tvDownBallSpot = rootView.findViewById(id);
      if (tvDownBallSpot == null) {
        break missingId;
      }

      id = R.id.tvLastPlay;
      TextView tvLastPlay = rootView.findViewById(id);
      if (tvLastPlay == null) {
        break missingId;
      }

      id = R.id.tvPassingAwayPlayer;
      TextView tvPassingAwayPlayer = rootView.findViewById(id);
      if (tvPassingAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvPassingAwayStats;
      TextView tvPassingAwayStats = rootView.findViewById(id);
      if (tvPassingAwayStats == null) {
        break missingId;
      }

      id = R.id.tvPassingHomePlayer;
      TextView tvPassingHomePlayer = rootView.findViewById(id);
      if (tvPassingHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvPassingHomeStats;
      TextView tvPassingHomeStats = rootView.findViewById(id);
      if (tvPassingHomeStats == null) {
        break missingId;
      }

      id = R.id.tvReceivingAwayPlayer;
      TextView tvReceivingAwayPlayer = rootView.findViewById(id);
      if (tvReceivingAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvReceivingAwayStats;
      TextView tvReceivingAwayStats = rootView.findViewById(id);
      if (tvReceivingAwayStats == null) {
        break missingId;
      }

      id = R.id.tvReceivingHomePlayer;
      TextView tvReceivingHomePlayer = rootView.findViewById(id);
      if (tvReceivingHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvReceivingHomeStats;
      TextView tvReceivingHomeStats = rootView.findViewById(id);
      if (tvReceivingHomeStats == null) {
        break missingId;
      }

      id = R.id.tvRushingAwayPlayer;
      TextView tvRushingAwayPlayer = rootView.findViewById(id);
      if (tvRushingAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvRushingAwayStats;
      TextView tvRushingAwayStats = rootView.findViewById(id);
      if (tvRushingAwayStats == null) {
        break missingId;
      }

      id = R.id.tvRushingHomePlayer;
      TextView tvRushingHomePlayer = rootView.findViewById(id);
      if (tvRushingHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvRushingHomeStats;
      TextView tvRushingHomeStats = rootView.findViewById(id);
      if (tvRushingHomeStats == null) {
        break missingId;
      }

      id = R.id.tvTeamNameAway;
      TextView tvTeamNameAway = rootView.findViewById(id);
      if (tvTeamNameAway == null) {
        break missingId;
      }

      id = R.id.tvTeamNameHome;
      TextView tvTeamNameHome = rootView.findViewById(id);
      if (tvTeamNameHome == null) {
        break missingId;
      }

      id = R.id.tvTimeoutsAway;
      TextView tvTimeoutsAway = rootView.findViewById(id);
      if (tvTimeoutsAway == null) {
        break missingId;
      }

      id = R.id.tvTimeoutsHome;
      TextView tvTimeoutsHome = rootView.findViewById(id);
      if (tvTimeoutsHome == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreAway;
      TextView tvTotalScoreAway = rootView.findViewById(id);
      if (tvTotalScoreAway == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreHome;
      TextView tvTotalScoreHome = rootView.findViewById(id);
      if (tvTotalScoreHome == null) {
        break missingId;
      }

      id = R.id.txt_game_time;
      TextView txtGameTime = rootView.findViewById(id);
      if (txtGameTime == null) {
        break missingId;
      }

      // The cast is why the root must be a NestedScrollView. Any other root type throws
      // ClassCastException even after all child lookups succeed.
      return new FragmentGameDetailsFootballBinding((NestedScrollView) rootView, footballFieldView,
          inningsLayout, ivPossessionAway, ivPossessionHome, layoutAdContainer, layoutFieldView,
          layoutStatLeaders, tvDownBallSpot, tvLastPlay, tvPassingAwayPlayer, tvPassingAwayStats,
          tvPassingHomePlayer, tvPassingHomeStats, tvReceivingAwayPlayer, tvReceivingAwayStats,
          tvReceivingHomePlayer, tvReceivingHomeStats, tvRushingAwayPlayer, tvRushingAwayStats,
          tvRushingHomePlayer, tvRushingHomeStats, tvTeamNameAway, tvTeamNameHome, tvTimeoutsAway,
          tvTimeoutsHome, tvTotalScoreAway, tvTotalScoreHome, txtGameTime);
    }
    // Turns the numeric id into its package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/tvLastPlay" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, which matches the non-null promise the fields carry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
