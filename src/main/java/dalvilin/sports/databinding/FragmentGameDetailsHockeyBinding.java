/*
 * Binds the hockey game-details layout to typed fields. Callers then use those fields for the
 * stars, scoring plays, penalties, shootouts, game tracker and score views. inflate creates the
 * view tree and hands its root to bind. bind looks up each child id in sequence, stops at the
 * first one that is absent, and reports that id by name. When every lookup succeeds, it builds the
 * binding through the private constructor. All fields are non-null once an instance exists, and
 * getRoot returns the same NestedScrollView that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentGameDetailsHockeyBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. It is the same view bind was given, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from R.id.innings_layout. The field takes the camel-case form of that id, as
   * txtGameTime does for txt_game_time.
   */
  @NonNull
  public final LinearLayout inningsLayout;

  @NonNull
  public final ImageView ivFirstStar;

  @NonNull
  public final ImageView ivGameTrackerAwayTeamLogo;

  @NonNull
  public final ImageView ivGameTrackerHomeTeamLogo;

  @NonNull
  public final ImageView ivSecondStar;

  @NonNull
  public final ImageView ivThirdStar;

  @NonNull
  public final LinearLayout layoutAdContainer;

  @NonNull
  public final LinearLayout layoutFirstStar;

  @NonNull
  public final LinearLayout layoutGameTracker;

  @NonNull
  public final LinearLayout layoutPenalties;

  @NonNull
  public final LinearLayout layoutScoringPlays;

  @NonNull
  public final LinearLayout layoutSecondStar;

  @NonNull
  public final LinearLayout layoutShootouts;

  @NonNull
  public final LinearLayout layoutStars;

  @NonNull
  public final LinearLayout layoutThirdStar;

  /**
   * bind only locates the three RecyclerViews. Nothing here sets an adapter or layout manager, so
   * whoever uses the binding must configure them before they show rows.
   */
  @NonNull
  public final RecyclerView rvPenalties;

  @NonNull
  public final RecyclerView rvScoringPlays;

  @NonNull
  public final RecyclerView rvShootouts;

  /**
   * Bound and null-checked exactly like the other views, so removing either id from the layout
   * makes bind fail.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvFirstStarName;

  @NonNull
  public final TextView tvFirstStarStats;

  /**
   * Looked up alongside the matching RecyclerViews. bind requires both the list and this text view
   * to exist, whichever one the screen ends up showing.
   */
  @NonNull
  public final TextView tvNoPenalties;

  @NonNull
  public final TextView tvNoScoringPlays;

  @NonNull
  public final TextView tvSecondStarName;

  @NonNull
  public final TextView tvSecondStarStats;

  @NonNull
  public final TextView tvTeamNameAway;

  @NonNull
  public final TextView tvTeamNameHome;

  @NonNull
  public final TextView tvThirdStarName;

  @NonNull
  public final TextView tvThirdStarStats;

  @NonNull
  public final TextView tvTotalScoreAway;

  @NonNull
  public final TextView tvTotalScoreHome;

  @NonNull
  public final TextView txtGameTime;

  /**
   * Private, so instances come only from bind, which has already checked each argument. Most
   * parameters share the types LinearLayout, ImageView or TextView. Reordering arguments in bind's
   * call would still compile but would put views in the wrong fields, so that call must mirror
   * this parameter order.
   */
  private FragmentGameDetailsHockeyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout inningsLayout, @NonNull ImageView ivFirstStar,
      @NonNull ImageView ivGameTrackerAwayTeamLogo, @NonNull ImageView ivGameTrackerHomeTeamLogo,
      @NonNull ImageView ivSecondStar, @NonNull ImageView ivThirdStar,
      @NonNull LinearLayout layoutAdContainer, @NonNull LinearLayout layoutFirstStar,
      @NonNull LinearLayout layoutGameTracker, @NonNull LinearLayout layoutPenalties,
      @NonNull LinearLayout layoutScoringPlays, @NonNull LinearLayout layoutSecondStar,
      @NonNull LinearLayout layoutShootouts, @NonNull LinearLayout layoutStars,
      @NonNull LinearLayout layoutThirdStar, @NonNull RecyclerView rvPenalties,
      @NonNull RecyclerView rvScoringPlays, @NonNull RecyclerView rvShootouts,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvFirstStarName,
      @NonNull TextView tvFirstStarStats, @NonNull TextView tvNoPenalties,
      @NonNull TextView tvNoScoringPlays, @NonNull TextView tvSecondStarName,
      @NonNull TextView tvSecondStarStats, @NonNull TextView tvTeamNameAway,
      @NonNull TextView tvTeamNameHome, @NonNull TextView tvThirdStarName,
      @NonNull TextView tvThirdStarStats, @NonNull TextView tvTotalScoreAway,
      @NonNull TextView tvTotalScoreHome, @NonNull TextView txtGameTime) {
    this.rootView = rootView;
    this.inningsLayout = inningsLayout;
    this.ivFirstStar = ivFirstStar;
    this.ivGameTrackerAwayTeamLogo = ivGameTrackerAwayTeamLogo;
    this.ivGameTrackerHomeTeamLogo = ivGameTrackerHomeTeamLogo;
    this.ivSecondStar = ivSecondStar;
    this.ivThirdStar = ivThirdStar;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutFirstStar = layoutFirstStar;
    this.layoutGameTracker = layoutGameTracker;
    this.layoutPenalties = layoutPenalties;
    this.layoutScoringPlays = layoutScoringPlays;
    this.layoutSecondStar = layoutSecondStar;
    this.layoutShootouts = layoutShootouts;
    this.layoutStars = layoutStars;
    this.layoutThirdStar = layoutThirdStar;
    this.rvPenalties = rvPenalties;
    this.rvScoringPlays = rvScoringPlays;
    this.rvShootouts = rvShootouts;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvFirstStarName = tvFirstStarName;
    this.tvFirstStarStats = tvFirstStarStats;
    this.tvNoPenalties = tvNoPenalties;
    this.tvNoScoringPlays = tvNoScoringPlays;
    this.tvSecondStarName = tvSecondStarName;
    this.tvSecondStarStats = tvSecondStarStats;
    this.tvTeamNameAway = tvTeamNameAway;
    this.tvTeamNameHome = tvTeamNameHome;
    this.tvThirdStarName = tvThirdStarName;
    this.tvThirdStarStats = tvThirdStarStats;
    this.tvTotalScoreAway = tvTotalScoreAway;
    this.tvTotalScoreHome = tvTotalScoreHome;
    this.txtGameTime = txtGameTime;
  }

  /**
   * Implements ViewBinding by returning the root kept at construction, with its NestedScrollView
   * type preserved for callers.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent. The root's layout parameters are then not
   * generated against any container, and sizing falls to whoever adds the view.
   */
  @NonNull
  public static FragmentGameDetailsHockeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so parent only supplies layout params, and then adds the
   * root manually. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static FragmentGameDetailsHockeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_details_hockey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout missing any id fails at creation time, not at
    // the first field access.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one made elsewhere.
   * findViewById searches the entire subtree, so views nested inside the layoutX containers are
   * found directly from the root.
   */
  @NonNull
  public static FragmentGameDetailsHockeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out with id still naming the failed lookup. Success returns from
    // inside, so the lines after the block are reached only when a view is missing.
    missingId: {
      // The lookup order decides which id is reported when several are missing. If innings_layout
      // and rvShootouts were both absent, only innings_layout would appear in the message.
      id = R.id.innings_layout;
      LinearLayout inningsLayout = rootView.findViewById(id);
      if (inningsLayout == null) {
        break missingId;
      }

      id = R.id.ivFirstStar;
      ImageView ivFirstStar = rootView.findViewById(id);
      if (ivFirstStar == null) {
        break missingId;
      }

      id = R.id.ivGameTrackerAwayTeamLogo;
      ImageView ivGameTrackerAwayTeamLogo = rootView.findViewById(id);
      if (ivGameTrackerAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivGameTrackerHomeTeamLogo;
      ImageView ivGameTrackerHomeTeamLogo = rootView.findViewById(id);
      if (ivGameTrackerHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivSecondStar;
      ImageView ivSecondStar = rootView.findViewById(id);
      if (ivSecondStar == null) {
        break missingId;
      }

      id = R.id.ivThirdStar;
      ImageView ivThirdStar = rootView.findViewById(id);
      if (ivThirdStar == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = rootView.findViewById(id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layoutFirstStar;
      LinearLayout layoutFirstStar = rootView.findViewById(id);
      if (layoutFirstStar == null) {
        break missingId;
      }

      id = R.id.layoutGameTracker;
      LinearLayout layoutGameTracker = rootView.findViewById(id);
      if (layoutGameTracker == null) {
        break missingId;
      }

      id = R.id.layoutPenalties;
      LinearLayout layoutPenalties = rootView.findViewById(id);
      if (layoutPenalties == null) {
        break missingId;
      }

      id = R.id.layoutScoringPlays;
      LinearLayout layoutScoringPlays = rootView.findViewById(id);
      if (layoutScoringPlays == null) {
        break missingId;
      }

      id = R.id.layoutSecondStar;
      LinearLayout layoutSecondStar = rootView.findViewById(id);
      if (layoutSecondStar == null) {
        break missingId;
      }

      id = R.id.layoutShootouts;
      LinearLayout layoutShootouts = rootView.findViewById(id);
      if (layoutShootouts == null) {
        break missingId;
      }

      id = R.id.layoutStars;
      LinearLayout layoutStars = rootView.findViewById(id);
      if (layoutStars == null) {
        break missingId;
      }

      id = R.id.layoutThirdStar;
      LinearLayout layoutThirdStar = rootView.findViewById(id);
      if (layoutThirdStar == null) {
        break missingId;
      }

      id = R.id.rvPenalties;
      RecyclerView rvPenalties = rootView.findViewById(id);
      if (rvPenalties == null) {
        break missingId;
      }

      id = R.id.rvScoringPlays;
      RecyclerView rvScoringPlays = rootView.findViewById(id);
      if (rvScoringPlays == null) {
        break missingId;
      }

      id = R.id.rvShootouts;
      RecyclerView rvShootouts = rootView.findViewById(id);
      if (rvShootouts == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvFirstStarName;
      TextView tvFirstStarName = rootView.findViewById(id);
      if (tvFirstStarName == null) {
        break missingId;
      }

      id = R.id.tvFirstStarStats;
      TextView tvFirstStarStats = rootView.findViewById(id);
      if (tvFirstStarStats == null) {
        break missingId;
      }

      id = R.id.tvNoPenalties;
      TextView tvNoPenalties = rootView.findViewById(id);
      if (tvNoPenalties == null) {
        break missingId;
      }

      id = R.id.tvNoScoringPlays;
      TextView tvNoScoringPlays = rootView.findViewById(id);
      if (tvNoScoringPlays == null) {
        break missingId;
      }

      id = R.id.tvSecondStarName;
      TextView tvSecondStarName = rootView.findViewById(id);
      if (tvSecondStarName == null) {
        break missingId;
      }

      id = R.id.tvSecondStarStats;
      TextView tvSecondStarStats = rootView.findViewById(id);
      if (tvSecondStarStats == null) {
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

      id = R.id.tvThirdStarName;
      TextView tvThirdStarName = rootView.findViewById(id);
      if (tvThirdStarName == null) {
        break missingId;
      }

      id = R.id.tvThirdStarStats;
      TextView tvThirdStarStats = rootView.findViewById(id);
      if (tvThirdStarStats == null) {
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

      // The root cast happens only after all children are found. A non-NestedScrollView root
      // therefore fails with ClassCastException at this point, not with the missing-view message.
      return new FragmentGameDetailsHockeyBinding((NestedScrollView) rootView, inningsLayout,
          ivFirstStar, ivGameTrackerAwayTeamLogo, ivGameTrackerHomeTeamLogo, ivSecondStar,
          ivThirdStar, layoutAdContainer, layoutFirstStar, layoutGameTracker, layoutPenalties,
          layoutScoringPlays, layoutSecondStar, layoutShootouts, layoutStars, layoutThirdStar,
          rvPenalties, rvScoringPlays, rvShootouts, textView3, textView4, tvFirstStarName,
          tvFirstStarStats, tvNoPenalties, tvNoScoringPlays, tvSecondStarName, tvSecondStarStats,
          tvTeamNameAway, tvTeamNameHome, tvThirdStarName, tvThirdStarStats, tvTotalScoreAway,
          tvTotalScoreHome, txtGameTime);
    }
    // Looks up the resource's full package:type/entry name for the id, giving a readable message
    // such as "Missing required view with ID: <package>:id/rvShootouts".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the non-null annotation on every field that would
    // otherwise have been left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
