/*
 * Gives typed, ready-made references to the views of the basketball game details layout, so
 * callers avoid repeated lookups. The inflate methods build the view tree from that layout
 * resource and pass its root to bind. bind looks up 32 required views by id in a fixed order, then
 * either creates the binding through the private constructor or throws, naming the first id it
 * could not find. The root must be a NestedScrollView, which getRoot returns. An instance holds
 * nothing but these final view references, all set once at construction.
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

/**
 * Each public field points at one view inside the inflated tree and is never reassigned, so a
 * binding stays tied to the tree it was built from.
 */
public final class FragmentGameDetailsBasketballBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which declares the concrete NestedScrollView type
   * instead of plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout inningsLayout;

  @NonNull
  public final ImageView ivGameTrackerAwayTeamLogo;

  @NonNull
  public final ImageView ivGameTrackerHomeTeamLogo;

  @NonNull
  public final ImageView ivInGameAwayTeamLogo;

  @NonNull
  public final ImageView ivInGameHomeTeamLogo;

  @NonNull
  public final LinearLayout layoutAdContainer;

  @NonNull
  public final LinearLayout layoutGameTracker;

  @NonNull
  public final LinearLayout layoutLatestPlays;

  @NonNull
  public final LinearLayout layoutPlayersInGame;

  @NonNull
  public final LinearLayout layoutStatLeaders;

  @NonNull
  public final RecyclerView rvAwayPlayersInGame;

  @NonNull
  public final RecyclerView rvHomePlayersInGame;

  @NonNull
  public final RecyclerView rvLatestPlays;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAssistsAwayPlayer;

  @NonNull
  public final TextView tvAssistsAwayStats;

  @NonNull
  public final TextView tvAssistsHomePlayer;

  @NonNull
  public final TextView tvAssistsHomeStats;

  @NonNull
  public final TextView tvPointsAwayPlayer;

  @NonNull
  public final TextView tvPointsAwayStats;

  @NonNull
  public final TextView tvPointsHomePlayer;

  @NonNull
  public final TextView tvPointsHomeStats;

  @NonNull
  public final TextView tvReboundsAwayPlayer;

  @NonNull
  public final TextView tvReboundsAwayStats;

  @NonNull
  public final TextView tvReboundsHomePlayer;

  @NonNull
  public final TextView tvReboundsHomeStats;

  @NonNull
  public final TextView tvTeamNameAway;

  @NonNull
  public final TextView tvTeamNameHome;

  @NonNull
  public final TextView tvTotalScoreAway;

  @NonNull
  public final TextView tvTotalScoreHome;

  @NonNull
  public final TextView txtGameTime;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view; none
   * of the fields can therefore be null. The parameter order must match the argument order in bind
   * exactly, because several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentGameDetailsBasketballBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout inningsLayout, @NonNull ImageView ivGameTrackerAwayTeamLogo,
      @NonNull ImageView ivGameTrackerHomeTeamLogo, @NonNull ImageView ivInGameAwayTeamLogo,
      @NonNull ImageView ivInGameHomeTeamLogo, @NonNull LinearLayout layoutAdContainer,
      @NonNull LinearLayout layoutGameTracker, @NonNull LinearLayout layoutLatestPlays,
      @NonNull LinearLayout layoutPlayersInGame, @NonNull LinearLayout layoutStatLeaders,
      @NonNull RecyclerView rvAwayPlayersInGame, @NonNull RecyclerView rvHomePlayersInGame,
      @NonNull RecyclerView rvLatestPlays, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvAssistsAwayPlayer,
      @NonNull TextView tvAssistsAwayStats, @NonNull TextView tvAssistsHomePlayer,
      @NonNull TextView tvAssistsHomeStats, @NonNull TextView tvPointsAwayPlayer,
      @NonNull TextView tvPointsAwayStats, @NonNull TextView tvPointsHomePlayer,
      @NonNull TextView tvPointsHomeStats, @NonNull TextView tvReboundsAwayPlayer,
      @NonNull TextView tvReboundsAwayStats, @NonNull TextView tvReboundsHomePlayer,
      @NonNull TextView tvReboundsHomeStats, @NonNull TextView tvTeamNameAway,
      @NonNull TextView tvTeamNameHome, @NonNull TextView tvTotalScoreAway,
      @NonNull TextView tvTotalScoreHome, @NonNull TextView txtGameTime) {
    this.rootView = rootView;
    this.inningsLayout = inningsLayout;
    this.ivGameTrackerAwayTeamLogo = ivGameTrackerAwayTeamLogo;
    this.ivGameTrackerHomeTeamLogo = ivGameTrackerHomeTeamLogo;
    this.ivInGameAwayTeamLogo = ivInGameAwayTeamLogo;
    this.ivInGameHomeTeamLogo = ivInGameHomeTeamLogo;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutGameTracker = layoutGameTracker;
    this.layoutLatestPlays = layoutLatestPlays;
    this.layoutPlayersInGame = layoutPlayersInGame;
    this.layoutStatLeaders = layoutStatLeaders;
    this.rvAwayPlayersInGame = rvAwayPlayersInGame;
    this.rvHomePlayersInGame = rvHomePlayersInGame;
    this.rvLatestPlays = rvLatestPlays;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAssistsAwayPlayer = tvAssistsAwayPlayer;
    this.tvAssistsAwayStats = tvAssistsAwayStats;
    this.tvAssistsHomePlayer = tvAssistsHomePlayer;
    this.tvAssistsHomeStats = tvAssistsHomeStats;
    this.tvPointsAwayPlayer = tvPointsAwayPlayer;
    this.tvPointsAwayStats = tvPointsAwayStats;
    this.tvPointsHomePlayer = tvPointsHomePlayer;
    this.tvPointsHomeStats = tvPointsHomeStats;
    this.tvReboundsAwayPlayer = tvReboundsAwayPlayer;
    this.tvReboundsAwayStats = tvReboundsAwayStats;
    this.tvReboundsHomePlayer = tvReboundsHomePlayer;
    this.tvReboundsHomeStats = tvReboundsHomeStats;
    this.tvTeamNameAway = tvTeamNameAway;
    this.tvTeamNameHome = tvTeamNameHome;
    this.tvTotalScoreAway = tvTotalScoreAway;
    this.tvTotalScoreHome = tvTotalScoreHome;
    this.txtGameTime = txtGameTime;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentGameDetailsBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * with addView.
   */
  @NonNull
  public static FragmentGameDetailsBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // keeps inflate returning the layout's own root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_game_details_basketball, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same placement as attaching during inflation, while the
      // local still refers to the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, such as a root inflated elsewhere, not only on
   * output of inflate.
   */
  @NonNull
  public static FragmentGameDetailsBasketballBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // Any break jumps past the return to the error code below, so one shared throw serves every
    // lookup.
    missingId: {
      id = R.id.innings_layout;
      // findViewById checks rootView and its descendants. Its generic result is cast on
      // assignment, so a view that has this id but a different class fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout inningsLayout = rootView.findViewById(id);
      // A null result means no view in the tree has this id.
      if (inningsLayout == null) {
        break missingId;
      }

      // Some ids are snake_case, such as innings_layout and txt_game_time, while the fields are
      // camelCase, so search the layout by the R.id name, not by the field name.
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

      id = R.id.ivInGameAwayTeamLogo;
      ImageView ivInGameAwayTeamLogo = rootView.findViewById(id);
      if (ivInGameAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivInGameHomeTeamLogo;
      ImageView ivInGameHomeTeamLogo = rootView.findViewById(id);
      if (ivInGameHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = rootView.findViewById(id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layoutGameTracker;
      LinearLayout layoutGameTracker = rootView.findViewById(id);
      if (layoutGameTracker == null) {
        break missingId;
      }

      id = R.id.layoutLatestPlays;
      LinearLayout layoutLatestPlays = rootView.findViewById(id);
      if (layoutLatestPlays == null) {
        break missingId;
      }

      id = R.id.layoutPlayersInGame;
      LinearLayout layoutPlayersInGame = rootView.findViewById(id);
      if (layoutPlayersInGame == null) {
        break missingId;
      }

      id = R.id.layoutStatLeaders;
      LinearLayout layoutStatLeaders = rootView.findViewById(id);
      if (layoutStatLeaders == null) {
        break missingId;
      }

      id = R.id.rvAwayPlayersInGame;
      RecyclerView rvAwayPlayersInGame = rootView.findViewById(id);
      if (rvAwayPlayersInGame == null) {
        break missingId;
      }

      id = R.id.rvHomePlayersInGame;
      RecyclerView rvHomePlayersInGame = rootView.findViewById(id);
      if (rvHomePlayersInGame == null) {
        break missingId;
      }

      id = R.id.rvLatestPlays;
      RecyclerView rvLatestPlays = rootView.findViewById(id);
      if (rvLatestPlays == null) {
        break missingId;
      }

      // textView3 and textView4 are checked only for existence and type, like every other view
      // here.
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

      id = R.id.tvAssistsAwayPlayer;
      TextView tvAssistsAwayPlayer = rootView.findViewById(id);
      if (tvAssistsAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvAssistsAwayStats;
      TextView tvAssistsAwayStats = rootView.findViewById(id);
      if (tvAssistsAwayStats == null) {
        break missingId;
      }

      id = R.id.tvAssistsHomePlayer;
      TextView tvAssistsHomePlayer = rootView.findViewById(id);
      if (tvAssistsHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvAssistsHomeStats;
      TextView tvAssistsHomeStats = rootView.findViewById(id);
      if (tvAssistsHomeStats == null) {
        break missingId;
      }

      id = R.id.tvPointsAwayPlayer;
      TextView tvPointsAwayPlayer = rootView.findViewById(id);
      if (tvPointsAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvPointsAwayStats;
      TextView tvPointsAwayStats = rootView.findViewById(id);
      if (tvPointsAwayStats == null) {
        break missingId;
      }

      id = R.id.tvPointsHomePlayer;
      TextView tvPointsHomePlayer = rootView.findViewById(id);
      if (tvPointsHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvPointsHomeStats;
      TextView tvPointsHomeStats = rootView.findViewById(id);
      if (tvPointsHomeStats == null) {
        break missingId;
      }

      id = R.id.tvReboundsAwayPlayer;
      TextView tvReboundsAwayPlayer = rootView.findViewById(id);
      if (tvReboundsAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvReboundsAwayStats;
      TextView tvReboundsAwayStats = rootView.findViewById(id);
      if (tvReboundsAwayStats == null) {
        break missingId;
      }

      id = R.id.tvReboundsHomePlayer;
      TextView tvReboundsHomePlayer = rootView.findViewById(id);
      if (tvReboundsHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvReboundsHomeStats;
      TextView tvReboundsHomeStats = rootView.findViewById(id);
      if (tvReboundsHomeStats == null) {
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

      // Lookups run in field order, so if several views are missing the error names the earliest.
      // For example, if innings_layout and txt_game_time are both absent, the first check breaks
      // while id still holds R.id.innings_layout.
      id = R.id.txt_game_time;
      TextView txtGameTime = rootView.findViewById(id);
      if (txtGameTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView, even
      // when all 32 child views were found.
      return new FragmentGameDetailsBasketballBinding((NestedScrollView) rootView, inningsLayout,
          ivGameTrackerAwayTeamLogo, ivGameTrackerHomeTeamLogo, ivInGameAwayTeamLogo,
          ivInGameHomeTeamLogo, layoutAdContainer, layoutGameTracker, layoutLatestPlays,
          layoutPlayersInGame, layoutStatLeaders, rvAwayPlayersInGame, rvHomePlayersInGame,
          rvLatestPlays, textView3, textView4, tvAssistsAwayPlayer, tvAssistsAwayStats,
          tvAssistsHomePlayer, tvAssistsHomeStats, tvPointsAwayPlayer, tvPointsAwayStats,
          tvPointsHomePlayer, tvPointsHomeStats, tvReboundsAwayPlayer, tvReboundsAwayStats,
          tvReboundsHomePlayer, tvReboundsHomeStats, tvTeamNameAway, tvTeamNameHome,
          tvTotalScoreAway, tvTotalScoreHome, txtGameTime);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into the package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partly filled binding, keeps the guarantee that every
    // field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
