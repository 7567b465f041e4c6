/*
 * Wraps the view tree of the list_item_game layout in an object that holds a typed reference to
 * each of 44 child views, found by id, plus the LinearLayout root. Callers can inflate the layout
 * through either inflate method, or pass an already inflated tree to bind. Both inflate paths end
 * in bind, which does every lookup once and hands the results to the private constructor. All
 * fields are final and set only there, so callers read the views directly instead of calling
 * findViewById again. If an expected view is absent, bind throws a NullPointerException naming the
 * first missing id and returns no partly filled object.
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
import dalvilin.sports.views.FootballFieldView;
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sports.views.WrapWidthTextView;

/**
 * Besides getRoot it offers only static factories and final view fields, and its constructor is
 * private, so every instance comes from bind.
 */
public final class ListItemGameBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the root it is given to LinearLayout, so
   * a layout whose root element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field name is the camel-cased form of the id that bind looks it up by, so
   * bsoLayout comes from R.id.bso_layout and tvBalls from R.id.tv_balls, while tvHomeTeamName
   * comes from R.id.tvHomeTeamName unchanged.
   */
  @NonNull
  public final LinearLayout bsoLayout;

  /**
   * Typed as NotificationCountView, so if the layout puts a different view class under this id,
   * the assignment from the generic findViewById in bind throws ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final NotificationCountView countView;

  @NonNull
  public final FootballFieldView footballFieldView;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivBaseballBatAway;

  @NonNull
  public final ImageView ivBaseballBatHome;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivPossessionAway;

  @NonNull
  public final ImageView ivPossessionHome;

  @NonNull
  public final LinearLayout layoutFootballPostDetails;

  @NonNull
  public final LinearLayout layoutOdds;

  /**
   * Both team-name fields are typed WrapWidthTextView rather than TextView, so the layout must
   * declare that class for tvAwayTeamName and tvHomeTeamName or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final WrapWidthTextView tvAwayTeamName;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvAwayYards;

  @NonNull
  public final TextView tvBalls;

  @NonNull
  public final TextView tvBaseballPreAway;

  @NonNull
  public final TextView tvBaseballPreHome;

  @NonNull
  public final TextView tvDownBallSpot;

  @NonNull
  public final TextView tvExtraDetailBottom;

  @NonNull
  public final TextView tvExtraDetailBottomCaption;

  @NonNull
  public final TextView tvExtraDetailHalftimeLineCaption;

  @NonNull
  public final TextView tvExtraDetailOverUnder;

  @NonNull
  public final TextView tvExtraDetailOverUnderCaption;

  @NonNull
  public final TextView tvExtraDetailSub;

  @NonNull
  public final TextView tvExtraDetailSubCaption;

  @NonNull
  public final TextView tvExtraDetailTop;

  @NonNull
  public final TextView tvExtraDetailTopCaption;

  @NonNull
  public final WrapWidthTextView tvHomeTeamName;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvHomeYards;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvOuts;

  @NonNull
  public final TextView tvOverUnder;

  @NonNull
  public final TextView tvOverUnderCaption;

  @NonNull
  public final TextView tvPlayoffStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusAway;

  @NonNull
  public final TextView tvStatusHome;

  @NonNull
  public final TextView tvStrikes;

  @NonNull
  public final TextView tvTeam1Record;

  @NonNull
  public final TextView tvTeam2Record;

  /**
   * These containers are looked up like leaf views; bind checks only that each exists, not which
   * children it holds.
   */
  @NonNull
  public final LinearLayout viewFootball;

  @NonNull
  public final LinearLayout viewResults;

  @NonNull
  public final LinearLayout viewStatus;

  /**
   * Many neighbouring parameters share a type, so two swapped arguments would still compile; the
   * argument list at the end of bind must be kept in step with this signature whenever a view is
   * added or removed.
   */
  private ListItemGameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bsoLayout,
      @NonNull NotificationCountView countView, @NonNull FootballFieldView footballFieldView,
      @NonNull ImageView ivAwayTeamLogo, @NonNull ImageView ivBaseballBatAway,
      @NonNull ImageView ivBaseballBatHome, @NonNull ImageView ivHomeTeamLogo,
      @NonNull ImageView ivPossessionAway, @NonNull ImageView ivPossessionHome,
      @NonNull LinearLayout layoutFootballPostDetails, @NonNull LinearLayout layoutOdds,
      @NonNull WrapWidthTextView tvAwayTeamName, @NonNull TextView tvAwayTeamScore,
      @NonNull TextView tvAwayYards, @NonNull TextView tvBalls,
      @NonNull TextView tvBaseballPreAway, @NonNull TextView tvBaseballPreHome,
      @NonNull TextView tvDownBallSpot, @NonNull TextView tvExtraDetailBottom,
      @NonNull TextView tvExtraDetailBottomCaption,
      @NonNull TextView tvExtraDetailHalftimeLineCaption,
      @NonNull TextView tvExtraDetailOverUnder, @NonNull TextView tvExtraDetailOverUnderCaption,
      @NonNull TextView tvExtraDetailSub, @NonNull TextView tvExtraDetailSubCaption,
      @NonNull TextView tvExtraDetailTop, @NonNull TextView tvExtraDetailTopCaption,
      @NonNull WrapWidthTextView tvHomeTeamName, @NonNull TextView tvHomeTeamScore,
      @NonNull TextView tvHomeYards, @NonNull TextView tvLine, @NonNull TextView tvOuts,
      @NonNull TextView tvOverUnder, @NonNull TextView tvOverUnderCaption,
      @NonNull TextView tvPlayoffStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusAway, @NonNull TextView tvStatusHome, @NonNull TextView tvStrikes,
      @NonNull TextView tvTeam1Record, @NonNull TextView tvTeam2Record,
      @NonNull LinearLayout viewFootball, @NonNull LinearLayout viewResults,
      @NonNull LinearLayout viewStatus) {
    // Does no null checks of its own; the non-null guarantee comes from bind breaking out before
    // it reaches this constructor.
    this.rootView = rootView;
    this.bsoLayout = bsoLayout;
    this.countView = countView;
    this.footballFieldView = footballFieldView;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivBaseballBatAway = ivBaseballBatAway;
    this.ivBaseballBatHome = ivBaseballBatHome;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivPossessionAway = ivPossessionAway;
    this.ivPossessionHome = ivPossessionHome;
    this.layoutFootballPostDetails = layoutFootballPostDetails;
    this.layoutOdds = layoutOdds;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvAwayYards = tvAwayYards;
    this.tvBalls = tvBalls;
    this.tvBaseballPreAway = tvBaseballPreAway;
    this.tvBaseballPreHome = tvBaseballPreHome;
    this.tvDownBallSpot = tvDownBallSpot;
    this.tvExtraDetailBottom = tvExtraDetailBottom;
    this.tvExtraDetailBottomCaption = tvExtraDetailBottomCaption;
    this.tvExtraDetailHalftimeLineCaption = tvExtraDetailHalftimeLineCaption;
    this.tvExtraDetailOverUnder = tvExtraDetailOverUnder;
    this.tvExtraDetailOverUnderCaption = tvExtraDetailOverUnderCaption;
    this.tvExtraDetailSub = tvExtraDetailSub;
    this.tvExtraDetailSubCaption = tvExtraDetailSubCaption;
    this.tvExtraDetailTop = tvExtraDetailTop;
    this.tvExtraDetailTopCaption = tvExtraDetailTopCaption;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvHomeYards = tvHomeYards;
    this.tvLine = tvLine;
    this.tvOuts = tvOuts;
    this.tvOverUnder = tvOverUnder;
    this.tvOverUnderCaption = tvOverUnderCaption;
    this.tvPlayoffStatus = tvPlayoffStatus;
    this.tvStatus = tvStatus;
    this.tvStatusAway = tvStatusAway;
    this.tvStatusHome = tvStatusHome;
    this.tvStrikes = tvStrikes;
    this.tvTeam1Record = tvTeam1Record;
    this.tvTeam2Record = tvTeam2Record;
    this.viewFootball = viewFootball;
    this.viewResults = viewResults;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ListItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout
    // attributes on the root element are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build LayoutParams for the root from
    // that parent, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.list_item_game, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException;
    // the new view goes after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a tree that lacks an expected view throws before any binding
    // reaches the caller, even when it has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, and finds each child with findViewById,
   * which searches the given view and its descendants. Lookups run in a fixed order from
   * bso_layout to view_status. If both countView and tvLine were absent, id would hold
   * R.id.countView at the break, and none of the later lookups would run.
   */
  @NonNull
  public static ListItemGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still set, so the throw appears once instead of after every lookup.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly the view that was
      // not found.
      id = R.id.bso_layout;
      LinearLayout bsoLayout = rootView.findViewById(id);
      if (bsoLayout == null) {
        break missingId;
      }

      id = R.id.countView;
      NotificationCountView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.footballFieldView;
      FootballFieldView footballFieldView = rootView.findViewById(id);
      if (footballFieldView == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamLogo;
      ImageView ivAwayTeamLogo = rootView.findViewById(id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_baseball_bat_away;
      ImageView ivBaseballBatAway = rootView.findViewById(id);
      if (ivBaseballBatAway == null) {
        break missingId;
      }

      id = R.id.iv_baseball_bat_home;
      ImageView ivBaseballBatHome = rootView.findViewById(id);
      if (ivBaseballBatHome == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamLogo;
      ImageView ivHomeTeamLogo = rootView.findViewById(id);
      if (ivHomeTeamLogo == null) {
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

      id = R.id.layoutFootballPostDetails;
      LinearLayout layoutFootballPostDetails = rootView.findViewById(id);
      if (layoutFootballPostDetails == null) {
        break missingId;
      }

      id = R.id.layoutOdds;
      LinearLayout layoutOdds = rootView.findViewById(id);
      if (layoutOdds == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      WrapWidthTextView tvAwayTeamName = rootView.findViewById(id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamScore;
      TextView tvAwayTeamScore = rootView.findViewById(id);
      if (tvAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.tvAwayYards;
      TextView tvAwayYards = rootView.findViewById(id);
      if (tvAwayYards == null) {
        break missingId;
      }

      id = R.id.tv_balls;
      TextView tvBalls = rootView.findViewById(id);
      if (tvBalls == null) {
        break missingId;
      }

      id = R.id.tvBaseballPreAway;
      TextView tvBaseballPreAway = rootView.findViewById(id);
      if (tvBaseballPreAway == null) {
        break missingId;
      }

      id = R.id.tvBaseballPreHome;
      TextView tvBaseballPreHome = rootView.findViewById(id);
      if (tvBaseballPreHome == null) {
        break missingId;
      }

      id = R.id.tvDownBallSpot;
      TextView tvDownBallSpot = rootView.findViewById(id);
      if (tvDownBallSpot == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_bottom;
      TextView tvExtraDetailBottom = rootView.findViewById(id);
      if (tvExtraDetailBottom == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_bottom_caption;
      TextView tvExtraDetailBottomCaption = rootView.findViewById(id);
      if (tvExtraDetailBottomCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_halftime_line_caption;
      TextView tvExtraDetailHalftimeLineCaption = rootView.findViewById(id);
      if (tvExtraDetailHalftimeLineCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_over_under;
      TextView tvExtraDetailOverUnder = rootView.findViewById(id);
      if (tvExtraDetailOverUnder == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_over_under_caption;
      TextView tvExtraDetailOverUnderCaption = rootView.findViewById(id);
      if (tvExtraDetailOverUnderCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_sub;
      TextView tvExtraDetailSub = rootView.findViewById(id);
      if (tvExtraDetailSub == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_sub_caption;
      TextView tvExtraDetailSubCaption = rootView.findViewById(id);
      if (tvExtraDetailSubCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_top;
      TextView tvExtraDetailTop = rootView.findViewById(id);
      if (tvExtraDetailTop == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_top_caption;
      TextView tvExtraDetailTopCaption = rootView.findViewById(id);
      if (tvExtraDetailTopCaption == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      WrapWidthTextView tvHomeTeamName = rootView.findViewById(id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamScore;
      TextView tvHomeTeamScore = rootView.findViewById(id);
      if (tvHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.tvHomeYards;
      TextView tvHomeYards = rootView.findViewById(id);
      if (tvHomeYards == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_outs;
      TextView tvOuts = rootView.findViewById(id);
      if (tvOuts == null) {
        break missingId;
      }

      id = R.id.tvOverUnder;
      TextView tvOverUnder = rootView.findViewById(id);
      if (tvOverUnder == null) {
        break missingId;
      }

      id = R.id.tvOverUnderCaption;
      TextView tvOverUnderCaption = rootView.findViewById(id);
      if (tvOverUnderCaption == null) {
        break missingId;
      }

      id = R.id.tvPlayoffStatus;
      TextView tvPlayoffStatus = rootView.findViewById(id);
      if (tvPlayoffStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_away;
      TextView tvStatusAway = rootView.findViewById(id);
      if (tvStatusAway == null) {
        break missingId;
      }

      id = R.id.tv_status_home;
      TextView tvStatusHome = rootView.findViewById(id);
      if (tvStatusHome == null) {
        break missingId;
      }

      id = R.id.tv_strikes;
      TextView tvStrikes = rootView.findViewById(id);
      if (tvStrikes == null) {
        break missingId;
      }

      id = R.id.tvTeam1Record;
      TextView tvTeam1Record = rootView.findViewById(id);
      if (tvTeam1Record == null) {
        break missingId;
      }

      id = R.id.tvTeam2Record;
      TextView tvTeam2Record = rootView.findViewById(id);
      if (tvTeam2Record == null) {
        break missingId;
      }

      id = R.id.view_football;
      LinearLayout viewFootball = rootView.findViewById(id);
      if (viewFootball == null) {
        break missingId;
      }

      id = R.id.view_results;
      LinearLayout viewResults = rootView.findViewById(id);
      if (viewResults == null) {
        break missingId;
      }

      id = R.id.view_status;
      LinearLayout viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all 44 lookups succeeded; findViewById never checks the root's type, so
      // this cast is where a root that is not a LinearLayout fails.
      return new ListItemGameBinding((LinearLayout) rootView, bsoLayout, countView,
          footballFieldView, ivAwayTeamLogo, ivBaseballBatAway, ivBaseballBatHome, ivHomeTeamLogo,
          ivPossessionAway, ivPossessionHome, layoutFootballPostDetails, layoutOdds, tvAwayTeamName,
          tvAwayTeamScore, tvAwayYards, tvBalls, tvBaseballPreAway, tvBaseballPreHome,
          tvDownBallSpot, tvExtraDetailBottom, tvExtraDetailBottomCaption,
          tvExtraDetailHalftimeLineCaption, tvExtraDetailOverUnder, tvExtraDetailOverUnderCaption,
          tvExtraDetailSub, tvExtraDetailSubCaption, tvExtraDetailTop, tvExtraDetailTopCaption,
          tvHomeTeamName, tvHomeTeamScore, tvHomeYards, tvLine, tvOuts, tvOverUnder,
          tvOverUnderCaption, tvPlayoffStatus, tvStatus, tvStatusAway, tvStatusHome, tvStrikes,
          tvTeam1Record, tvTeam2Record, viewFootball, viewResults, viewStatus);
    }
    // getResourceName turns the integer id into its full package:type/entry form, so the message
    // reads like "Missing required view with ID: <package>:id/countView" rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a binding whose @NonNull fields
    // hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
