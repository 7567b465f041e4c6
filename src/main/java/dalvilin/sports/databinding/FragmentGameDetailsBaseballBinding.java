/*
 * Looks up every child view of the baseball game-details layout and holds each in a typed field,
 * so callers can reach the views without calling findViewById themselves. A caller either inflates
 * the layout with one of the two inflate methods or passes an already inflated root to bind. Both
 * routes end in bind, which looks up each required id in a fixed order and builds the holder only
 * when all of them are found. The holder keeps the root and every child view in final fields, so
 * one instance stays tied to the single view tree it was built from. If any id is absent, no
 * holder is made and bind throws, naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sportslib.common.ui.views.RoundedLayout;

/**
 * Immutable holder whose fields are all set once in the private constructor. The only way to get
 * an instance is through bind, which has already rejected any null view.
 */
public final class FragmentGameDetailsBaseballBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts whatever root it
   * receives to NestedScrollView, so the layout's top element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Balls, strikes and outs each pair a count TextView with its own LinearLayout container:
   * ballsLayout, strikesLayout and outsLayout.
   */
  @NonNull
  public final TextView balls;

  @NonNull
  public final LinearLayout ballsLayout;

  /**
   * Each field's declared type must match the class of the element with the same id in the layout.
   * bind assigns findViewById results straight into these types, so a mismatch fails with a cast
   * error.
   */
  @NonNull
  public final RelativeLayout bsoLayout;

  @NonNull
  public final LinearLayout bsoRunnersLayout;

  @NonNull
  public final LinearLayout inningsLayout;

  /**
   * Batter, current pitcher, and the winning, losing and save pitchers each have an ImageView here
   * and a TextView further down.
   */
  @NonNull
  public final ImageView ivBatterImage;

  @NonNull
  public final ImageView ivLosingPitcherImage;

  @NonNull
  public final ImageView ivPitcherImage;

  @NonNull
  public final ImageView ivSavePitcherImage;

  @NonNull
  public final ImageView ivWinningPitcherImage;

  @NonNull
  public final LinearLayout layoutAdContainer;

  /**
   * Typed as the library's RoundedLayout, so the element with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RoundedLayout layoutBatterImage;

  @NonNull
  public final LinearLayout layoutBatterPitcherView;

  @NonNull
  public final RelativeLayout layoutBatterView;

  @NonNull
  public final LinearLayout layoutLastPlay;

  @NonNull
  public final LinearLayout layoutLosingPitcher;

  @NonNull
  public final RoundedLayout layoutPitcherImage;

  @NonNull
  public final RelativeLayout layoutPitcherView;

  @NonNull
  public final LinearLayout layoutPitchersContainer;

  @NonNull
  public final LinearLayout layoutSavePitcher;

  @NonNull
  public final LinearLayout layoutWinningPitcher;

  @NonNull
  public final TextView outs;

  @NonNull
  public final LinearLayout outsLayout;

  @NonNull
  public final RelativeLayout runnersLayout;

  @NonNull
  public final TextView strikes;

  @NonNull
  public final LinearLayout strikesLayout;

  @NonNull
  public final TextView tvBatterName;

  @NonNull
  public final TextView tvBatterStat;

  @NonNull
  public final TextView tvLastPlay;

  @NonNull
  public final TextView tvLosingPitcher;

  /**
   * Next-batter rows come in numbered pairs, 1 and 2, each with a name and a stat TextView. Adding
   * a third row needs new fields, new constructor parameters and a new lookup in bind.
   */
  @NonNull
  public final TextView tvNextBatter1Name;

  @NonNull
  public final TextView tvNextBatter1Stat;

  @NonNull
  public final TextView tvNextBatter2Name;

  @NonNull
  public final TextView tvNextBatter2Stat;

  @NonNull
  public final TextView tvPitcherName;

  @NonNull
  public final TextView tvPitcherStat;

  @NonNull
  public final TextView tvSavePitcher;

  @NonNull
  public final TextView tvWinningPitcher;

  /**
   * Scoreboard fields are split by side: team name, score, hits and errors each have an away and a
   * home TextView.
   */
  @NonNull
  public final TextView txtAwayTeam;

  @NonNull
  public final TextView txtErrorsAway;

  @NonNull
  public final TextView txtErrorsHome;

  @NonNull
  public final TextView txtGameTime;

  @NonNull
  public final TextView txtHitsAway;

  @NonNull
  public final TextView txtHitsHome;

  @NonNull
  public final TextView txtHomeTeam;

  @NonNull
  public final TextView txtScoreAway;

  @NonNull
  public final TextView txtScoreHome;

  /**
   * Private so that only bind can create instances, and only after checking every view. The
   * parameter order must match the argument order in bind's final call. Many parameters share a
   * type, so swapping two of them would still compile but would bind the wrong view to a field.
   */
  private FragmentGameDetailsBaseballBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView balls, @NonNull LinearLayout ballsLayout,
      @NonNull RelativeLayout bsoLayout, @NonNull LinearLayout bsoRunnersLayout,
      @NonNull LinearLayout inningsLayout, @NonNull ImageView ivBatterImage,
      @NonNull ImageView ivLosingPitcherImage, @NonNull ImageView ivPitcherImage,
      @NonNull ImageView ivSavePitcherImage, @NonNull ImageView ivWinningPitcherImage,
      @NonNull LinearLayout layoutAdContainer, @NonNull RoundedLayout layoutBatterImage,
      @NonNull LinearLayout layoutBatterPitcherView, @NonNull RelativeLayout layoutBatterView,
      @NonNull LinearLayout layoutLastPlay, @NonNull LinearLayout layoutLosingPitcher,
      @NonNull RoundedLayout layoutPitcherImage, @NonNull RelativeLayout layoutPitcherView,
      @NonNull LinearLayout layoutPitchersContainer, @NonNull LinearLayout layoutSavePitcher,
      @NonNull LinearLayout layoutWinningPitcher, @NonNull TextView outs,
      @NonNull LinearLayout outsLayout, @NonNull RelativeLayout runnersLayout,
      @NonNull TextView strikes, @NonNull LinearLayout strikesLayout,
      @NonNull TextView tvBatterName, @NonNull TextView tvBatterStat, @NonNull TextView tvLastPlay,
      @NonNull TextView tvLosingPitcher, @NonNull TextView tvNextBatter1Name,
      @NonNull TextView tvNextBatter1Stat, @NonNull TextView tvNextBatter2Name,
      @NonNull TextView tvNextBatter2Stat, @NonNull TextView tvPitcherName,
      @NonNull TextView tvPitcherStat, @NonNull TextView tvSavePitcher,
      @NonNull TextView tvWinningPitcher, @NonNull TextView txtAwayTeam,
      @NonNull TextView txtErrorsAway, @NonNull TextView txtErrorsHome,
      @NonNull TextView txtGameTime, @NonNull TextView txtHitsAway, @NonNull TextView txtHitsHome,
      @NonNull TextView txtHomeTeam, @NonNull TextView txtScoreAway,
      @NonNull TextView txtScoreHome) {
    // Plain assignments with no checks of their own; bind has already made sure that none of these
    // values is null.
    this.rootView = rootView;
    this.balls = balls;
    this.ballsLayout = ballsLayout;
    this.bsoLayout = bsoLayout;
    this.bsoRunnersLayout = bsoRunnersLayout;
    this.inningsLayout = inningsLayout;
    this.ivBatterImage = ivBatterImage;
    this.ivLosingPitcherImage = ivLosingPitcherImage;
    this.ivPitcherImage = ivPitcherImage;
    this.ivSavePitcherImage = ivSavePitcherImage;
    this.ivWinningPitcherImage = ivWinningPitcherImage;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutBatterImage = layoutBatterImage;
    this.layoutBatterPitcherView = layoutBatterPitcherView;
    this.layoutBatterView = layoutBatterView;
    this.layoutLastPlay = layoutLastPlay;
    this.layoutLosingPitcher = layoutLosingPitcher;
    this.layoutPitcherImage = layoutPitcherImage;
    this.layoutPitcherView = layoutPitcherView;
    this.layoutPitchersContainer = layoutPitchersContainer;
    this.layoutSavePitcher = layoutSavePitcher;
    this.layoutWinningPitcher = layoutWinningPitcher;
    this.outs = outs;
    this.outsLayout = outsLayout;
    this.runnersLayout = runnersLayout;
    this.strikes = strikes;
    this.strikesLayout = strikesLayout;
    this.tvBatterName = tvBatterName;
    this.tvBatterStat = tvBatterStat;
    this.tvLastPlay = tvLastPlay;
    this.tvLosingPitcher = tvLosingPitcher;
    this.tvNextBatter1Name = tvNextBatter1Name;
    this.tvNextBatter1Stat = tvNextBatter1Stat;
    this.tvNextBatter2Name = tvNextBatter2Name;
    this.tvNextBatter2Stat = tvNextBatter2Stat;
    this.tvPitcherName = tvPitcherName;
    this.tvPitcherStat = tvPitcherStat;
    this.tvSavePitcher = tvSavePitcher;
    this.tvWinningPitcher = tvWinningPitcher;
    this.txtAwayTeam = txtAwayTeam;
    this.txtErrorsAway = txtErrorsAway;
    this.txtErrorsHome = txtErrorsHome;
    this.txtGameTime = txtGameTime;
    this.txtHitsAway = txtHitsAway;
    this.txtHitsHome = txtHitsHome;
    this.txtHomeTeam = txtHomeTeam;
    this.txtScoreAway = txtScoreAway;
    this.txtScoreHome = txtScoreHome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailsBaseballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailsBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent. The attach, when requested, happens just below. Passing parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_game_details_baseball, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so bind searches the same tree whether or not that
    // tree was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailsBaseballBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw below.
    // Reaching the end of the block without a break means every view was found.
    missingId: {
      // id is set before each lookup, so at the moment of a break it holds the id of the view
      // being searched for. For example, if balls and balls_layout are found but bso_layout is
      // not, the break leaves id equal to R.id.bso_layout.
      id = R.id.balls;
      // findViewById checks rootView itself and then all of its descendants, so these views may
      // sit at any depth in the tree.
      TextView balls = rootView.findViewById(id);
      if (balls == null) {
        break missingId;
      }

      id = R.id.balls_layout;
      LinearLayout ballsLayout = rootView.findViewById(id);
      if (ballsLayout == null) {
        break missingId;
      }

      id = R.id.bso_layout;
      RelativeLayout bsoLayout = rootView.findViewById(id);
      if (bsoLayout == null) {
        break missingId;
      }

      id = R.id.bso_runners_layout;
      LinearLayout bsoRunnersLayout = rootView.findViewById(id);
      if (bsoRunnersLayout == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. If several ids are absent, only the first one
      // in this order is reported.
      id = R.id.innings_layout;
      LinearLayout inningsLayout = rootView.findViewById(id);
      if (inningsLayout == null) {
        break missingId;
      }

      id = R.id.ivBatterImage;
      ImageView ivBatterImage = rootView.findViewById(id);
      if (ivBatterImage == null) {
        break missingId;
      }

      id = R.id.ivLosingPitcherImage;
      ImageView ivLosingPitcherImage = rootView.findViewById(id);
      if (ivLosingPitcherImage == null) {
        break missingId;
      }

      id = R.id.ivPitcherImage;
      ImageView ivPitcherImage = rootView.findViewById(id);
      if (ivPitcherImage == null) {
        break missingId;
      }

      id = R.id.ivSavePitcherImage;
      ImageView ivSavePitcherImage = rootView.findViewById(id);
      if (ivSavePitcherImage == null) {
        break missingId;
      }

      id = R.id.ivWinningPitcherImage;
      ImageView ivWinningPitcherImage = rootView.findViewById(id);
      if (ivWinningPitcherImage == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = rootView.findViewById(id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      // The typed local forces a cast. A view with this id that is not a RoundedLayout therefore
      // raises ClassCastException, not the missing-view error below.
      id = R.id.layoutBatterImage;
      RoundedLayout layoutBatterImage = rootView.findViewById(id);
      if (layoutBatterImage == null) {
        break missingId;
      }

      id = R.id.layoutBatterPitcherView;
      LinearLayout layoutBatterPitcherView = rootView.findViewById(id);
      if (layoutBatterPitcherView == null) {
        break missingId;
      }

      id = R.id.layoutBatterView;
      RelativeLayout layoutBatterView = rootView.findViewById(id);
      if (layoutBatterView == null) {
        break missingId;
      }

      id = R.id.layoutLastPlay;
      LinearLayout layoutLastPlay = rootView.findViewById(id);
      if (layoutLastPlay == null) {
        break missingId;
      }

      id = R.id.layoutLosingPitcher;
      LinearLayout layoutLosingPitcher = rootView.findViewById(id);
      if (layoutLosingPitcher == null) {
        break missingId;
      }

      id = R.id.layoutPitcherImage;
      RoundedLayout layoutPitcherImage = rootView.findViewById(id);
      if (layoutPitcherImage == null) {
        break missingId;
      }

      id = R.id.layoutPitcherView;
      RelativeLayout layoutPitcherView = rootView.findViewById(id);
      if (layoutPitcherView == null) {
        break missingId;
      }

      id = R.id.layoutPitchersContainer;
      LinearLayout layoutPitchersContainer = rootView.findViewById(id);
      if (layoutPitchersContainer == null) {
        break missingId;
      }

      id = R.id.layoutSavePitcher;
      LinearLayout layoutSavePitcher = rootView.findViewById(id);
      if (layoutSavePitcher == null) {
        break missingId;
      }

      id = R.id.layoutWinningPitcher;
      LinearLayout layoutWinningPitcher = rootView.findViewById(id);
      if (layoutWinningPitcher == null) {
        break missingId;
      }

      // The ids mix underscore and camel-case spellings. Only the R.id constant has to match the
      // layout; the local and field names can differ from it, as outs_layout and outsLayout do.
      id = R.id.outs;
      TextView outs = rootView.findViewById(id);
      if (outs == null) {
        break missingId;
      }

      id = R.id.outs_layout;
      LinearLayout outsLayout = rootView.findViewById(id);
      if (outsLayout == null) {
        break missingId;
      }

      id = R.id.runners_layout;
      RelativeLayout runnersLayout = rootView.findViewById(id);
      if (runnersLayout == null) {
        break missingId;
      }

      id = R.id.strikes;
      TextView strikes = rootView.findViewById(id);
      if (strikes == null) {
        break missingId;
      }

      id = R.id.strikes_layout;
      LinearLayout strikesLayout = rootView.findViewById(id);
      if (strikesLayout == null) {
        break missingId;
      }

      id = R.id.tvBatterName;
      TextView tvBatterName = rootView.findViewById(id);
      if (tvBatterName == null) {
        break missingId;
      }

      id = R.id.tvBatterStat;
      TextView tvBatterStat = rootView.findViewById(id);
      if (tvBatterStat == null) {
        break missingId;
      }

      id = R.id.tvLastPlay;
      TextView tvLastPlay = rootView.findViewById(id);
      if (tvLastPlay == null) {
        break missingId;
      }

      id = R.id.tvLosingPitcher;
      TextView tvLosingPitcher = rootView.findViewById(id);
      if (tvLosingPitcher == null) {
        break missingId;
      }

      id = R.id.tvNextBatter1Name;
      TextView tvNextBatter1Name = rootView.findViewById(id);
      if (tvNextBatter1Name == null) {
        break missingId;
      }

      id = R.id.tvNextBatter1Stat;
      TextView tvNextBatter1Stat = rootView.findViewById(id);
      if (tvNextBatter1Stat == null) {
        break missingId;
      }

      id = R.id.tvNextBatter2Name;
      TextView tvNextBatter2Name = rootView.findViewById(id);
      if (tvNextBatter2Name == null) {
        break missingId;
      }

      id = R.id.tvNextBatter2Stat;
      TextView tvNextBatter2Stat = rootView.findViewById(id);
      if (tvNextBatter2Stat == null) {
        break missingId;
      }

      id = R.id.tvPitcherName;
      TextView tvPitcherName = rootView.findViewById(id);
      if (tvPitcherName == null) {
        break missingId;
      }

      id = R.id.tvPitcherStat;
      TextView tvPitcherStat = rootView.findViewById(id);
      if (tvPitcherStat == null) {
        break missingId;
      }

      id = R.id.tvSavePitcher;
      TextView tvSavePitcher = rootView.findViewById(id);
      if (tvSavePitcher == null) {
        break missingId;
      }

      id = R.id.tvWinningPitcher;
      TextView tvWinningPitcher = rootView.findViewById(id);
      if (tvWinningPitcher == null) {
        break missingId;
      }

      // The scoreboard ids use underscores while their fields use camel case, so renaming an id in
      // the layout means changing only the R.id constant on this line and the one below.
      id = R.id.txt_away_team;
      TextView txtAwayTeam = rootView.findViewById(id);
      if (txtAwayTeam == null) {
        break missingId;
      }

      id = R.id.txt_errors_away;
      TextView txtErrorsAway = rootView.findViewById(id);
      if (txtErrorsAway == null) {
        break missingId;
      }

      id = R.id.txt_errors_home;
      TextView txtErrorsHome = rootView.findViewById(id);
      if (txtErrorsHome == null) {
        break missingId;
      }

      id = R.id.txt_game_time;
      TextView txtGameTime = rootView.findViewById(id);
      if (txtGameTime == null) {
        break missingId;
      }

      id = R.id.txt_hits_away;
      TextView txtHitsAway = rootView.findViewById(id);
      if (txtHitsAway == null) {
        break missingId;
      }

      id = R.id.txt_hits_home;
      TextView txtHitsHome = rootView.findViewById(id);
      if (txtHitsHome == null) {
        break missingId;
      }

      id = R.id.txt_home_team;
      TextView txtHomeTeam = rootView.findViewById(id);
      if (txtHomeTeam == null) {
        break missingId;
      }

      id = R.id.txt_score_away;
      TextView txtScoreAway = rootView.findViewById(id);
      if (txtScoreAway == null) {
        break missingId;
      }

      // This is the last check. Once it passes, control reaches the return below and never gets to
      // the throw.
      id = R.id.txt_score_home;
      TextView txtScoreHome = rootView.findViewById(id);
      if (txtScoreHome == null) {
        break missingId;
      }

      // The cast of rootView is only checked when it runs. A root that is not a NestedScrollView
      // throws ClassCastException here, after every child lookup has already passed. The arguments
      // follow the constructor's parameter order exactly.
      return new FragmentGameDetailsBaseballBinding((NestedScrollView) rootView, balls, ballsLayout,
          bsoLayout, bsoRunnersLayout, inningsLayout, ivBatterImage, ivLosingPitcherImage,
          ivPitcherImage, ivSavePitcherImage, ivWinningPitcherImage, layoutAdContainer,
          layoutBatterImage, layoutBatterPitcherView, layoutBatterView, layoutLastPlay,
          layoutLosingPitcher, layoutPitcherImage, layoutPitcherView, layoutPitchersContainer,
          layoutSavePitcher, layoutWinningPitcher, outs, outsLayout, runnersLayout, strikes,
          strikesLayout, tvBatterName, tvBatterStat, tvLastPlay, tvLosingPitcher, tvNextBatter1Name,
          tvNextBatter1Stat, tvNextBatter2Name, tvNextBatter2Stat, tvPitcherName, tvPitcherStat,
          tvSavePitcher, tvWinningPitcher, txtAwayTeam, txtErrorsAway, txtErrorsHome, txtGameTime,
          txtHitsAway, txtHitsHome, txtHomeTeam, txtScoreAway, txtScoreHome);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message shows which view is missing. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding. A layout that lacks any one of the required views ends
    // here with a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
