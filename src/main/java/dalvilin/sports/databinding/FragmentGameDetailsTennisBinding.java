/*
 * Holds typed references to the views of the fragment_game_details_tennis layout, so callers reach
 * them through fields instead of repeated lookups. A caller gets an instance from either inflate
 * method, which inflates the layout and hands the root to bind, or calls bind directly on a view
 * tree it already has. bind finds each view id under the root in a fixed order. It either passes
 * every view to the private constructor or throws as soon as one is absent, so a returned object
 * never has a null field. The root must be a NestedScrollView, and getRoot returns it.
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

/**
 * Every field is final and assigned only in the private constructor, which only bind calls, so the
 * set of views is fixed when the object is created.
 */
public final class FragmentGameDetailsTennisBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its NestedScrollView type is why bind casts the root
   * view before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The player fields come in pairs numbered 1 and 2: country image, country text, name,
   * tvPlayer1NameSet/tvPlayer2NameSet and rank. Nothing in this class ties a number to one side
   * beyond the name.
   */
  @NonNull
  public final ImageView ivPlayer1Country;

  @NonNull
  public final ImageView ivPlayer2Country;

  @NonNull
  public final TextView tvGameScore1;

  @NonNull
  public final TextView tvGameScore2;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvPlayer1Country;

  @NonNull
  public final TextView tvPlayer1Name;

  @NonNull
  public final TextView tvPlayer1NameSet;

  @NonNull
  public final TextView tvPlayer1Rank;

  @NonNull
  public final TextView tvPlayer2Country;

  @NonNull
  public final TextView tvPlayer2Name;

  @NonNull
  public final TextView tvPlayer2NameSet;

  @NonNull
  public final TextView tvPlayer2Rank;

  /**
   * Odds name and odds value fields also pair by the numbers 1 and 2, matching each name with the
   * value of the same number.
   */
  @NonNull
  public final TextView tvPlayerOddsName1;

  @NonNull
  public final TextView tvPlayerOddsName2;

  @NonNull
  public final TextView tvPlayerOddsValue1;

  @NonNull
  public final TextView tvPlayerOddsValue2;

  /**
   * tvSet, tvSetAway, tvSetHome and viewSet each run from 1 to 5, so set n is spread over four
   * fields that share only the number n in their names. This class holds no link between them.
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
  public final TextView tvTournamentRound;

  /**
   * viewSet1 to viewSet5 pair by number with the set text views above, while viewAllSets,
   * viewGameScore and viewMatchOdds each appear once.
   */
  @NonNull
  public final LinearLayout viewAllSets;

  @NonNull
  public final LinearLayout viewGameScore;

  @NonNull
  public final LinearLayout viewMatchOdds;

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

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Many parameters share the type TextView, so swapping two of them here or in bind's call would
   * still compile but wire the wrong views.
   */
  private FragmentGameDetailsTennisBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivPlayer1Country, @NonNull ImageView ivPlayer2Country,
      @NonNull TextView tvGameScore1, @NonNull TextView tvGameScore2,
      @NonNull TextView tvMatchStatus, @NonNull TextView tvPlayer1Country,
      @NonNull TextView tvPlayer1Name, @NonNull TextView tvPlayer1NameSet,
      @NonNull TextView tvPlayer1Rank, @NonNull TextView tvPlayer2Country,
      @NonNull TextView tvPlayer2Name, @NonNull TextView tvPlayer2NameSet,
      @NonNull TextView tvPlayer2Rank, @NonNull TextView tvPlayerOddsName1,
      @NonNull TextView tvPlayerOddsName2, @NonNull TextView tvPlayerOddsValue1,
      @NonNull TextView tvPlayerOddsValue2, @NonNull TextView tvSet1, @NonNull TextView tvSet2,
      @NonNull TextView tvSet3, @NonNull TextView tvSet4, @NonNull TextView tvSet5,
      @NonNull TextView tvSetAway1, @NonNull TextView tvSetAway2, @NonNull TextView tvSetAway3,
      @NonNull TextView tvSetAway4, @NonNull TextView tvSetAway5, @NonNull TextView tvSetHome1,
      @NonNull TextView tvSetHome2, @NonNull TextView tvSetHome3, @NonNull TextView tvSetHome4,
      @NonNull TextView tvSetHome5, @NonNull TextView tvTournamentRound,
      @NonNull LinearLayout viewAllSets, @NonNull LinearLayout viewGameScore,
      @NonNull LinearLayout viewMatchOdds, @NonNull LinearLayout viewSet1,
      @NonNull LinearLayout viewSet2, @NonNull LinearLayout viewSet3, @NonNull LinearLayout viewSet4,
      @NonNull LinearLayout viewSet5) {
    this.rootView = rootView;
    this.ivPlayer1Country = ivPlayer1Country;
    this.ivPlayer2Country = ivPlayer2Country;
    this.tvGameScore1 = tvGameScore1;
    this.tvGameScore2 = tvGameScore2;
    this.tvMatchStatus = tvMatchStatus;
    this.tvPlayer1Country = tvPlayer1Country;
    this.tvPlayer1Name = tvPlayer1Name;
    this.tvPlayer1NameSet = tvPlayer1NameSet;
    this.tvPlayer1Rank = tvPlayer1Rank;
    this.tvPlayer2Country = tvPlayer2Country;
    this.tvPlayer2Name = tvPlayer2Name;
    this.tvPlayer2NameSet = tvPlayer2NameSet;
    this.tvPlayer2Rank = tvPlayer2Rank;
    this.tvPlayerOddsName1 = tvPlayerOddsName1;
    this.tvPlayerOddsName2 = tvPlayerOddsName2;
    this.tvPlayerOddsValue1 = tvPlayerOddsValue1;
    this.tvPlayerOddsValue2 = tvPlayerOddsValue2;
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
    this.tvTournamentRound = tvTournamentRound;
    this.viewAllSets = viewAllSets;
    this.viewGameScore = viewGameScore;
    this.viewMatchOdds = viewMatchOdds;
    this.viewSet1 = viewSet1;
    this.viewSet2 = viewSet2;
    this.viewSet3 = viewSet3;
    this.viewSet4 = viewSet4;
    this.viewSet5 = viewSet5;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is built without layout params from a container and stays
   * detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentGameDetailsTennisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentGameDetailsTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that suit that container. The attach
    // argument is always false so the inflater returns the layout root itself rather than the
    // parent, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_game_details_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants and returns the first match, so with
   * duplicate ids the first one found is bound. The root must also be a NestedScrollView for the
   * final cast to pass.
   */
  @NonNull
  public static FragmentGameDetailsTennisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. The normal
    // path returns from inside the block and never reaches the code after it.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so when several are
      // missing only the earliest in this sequence is reported.
      id = R.id.iv_player_1_country;
      ImageView ivPlayer1Country = rootView.findViewById(id);
      if (ivPlayer1Country == null) {
        break missingId;
      }

      id = R.id.iv_player_2_country;
      ImageView ivPlayer2Country = rootView.findViewById(id);
      if (ivPlayer2Country == null) {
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

      id = R.id.tv_match_status;
      TextView tvMatchStatus = rootView.findViewById(id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_player_1_country;
      TextView tvPlayer1Country = rootView.findViewById(id);
      if (tvPlayer1Country == null) {
        break missingId;
      }

      id = R.id.tv_player_1_name;
      TextView tvPlayer1Name = rootView.findViewById(id);
      if (tvPlayer1Name == null) {
        break missingId;
      }

      id = R.id.tv_player_1_name_set;
      TextView tvPlayer1NameSet = rootView.findViewById(id);
      if (tvPlayer1NameSet == null) {
        break missingId;
      }

      id = R.id.tv_player_1_rank;
      TextView tvPlayer1Rank = rootView.findViewById(id);
      if (tvPlayer1Rank == null) {
        break missingId;
      }

      id = R.id.tv_player_2_country;
      TextView tvPlayer2Country = rootView.findViewById(id);
      if (tvPlayer2Country == null) {
        break missingId;
      }

      id = R.id.tv_player_2_name;
      TextView tvPlayer2Name = rootView.findViewById(id);
      if (tvPlayer2Name == null) {
        break missingId;
      }

      id = R.id.tv_player_2_name_set;
      TextView tvPlayer2NameSet = rootView.findViewById(id);
      if (tvPlayer2NameSet == null) {
        break missingId;
      }

      id = R.id.tv_player_2_rank;
      TextView tvPlayer2Rank = rootView.findViewById(id);
      if (tvPlayer2Rank == null) {
        break missingId;
      }

      // These four ids are camelCase while most ids here are snake_case. Each R.id reference must
      // match the layout's id exactly, although the Java field names are camelCase in both cases.
      id = R.id.tvPlayerOddsName1;
      TextView tvPlayerOddsName1 = rootView.findViewById(id);
      if (tvPlayerOddsName1 == null) {
        break missingId;
      }

      id = R.id.tvPlayerOddsName2;
      TextView tvPlayerOddsName2 = rootView.findViewById(id);
      if (tvPlayerOddsName2 == null) {
        break missingId;
      }

      id = R.id.tvPlayerOddsValue1;
      TextView tvPlayerOddsValue1 = rootView.findViewById(id);
      if (tvPlayerOddsValue1 == null) {
        break missingId;
      }

      id = R.id.tvPlayerOddsValue2;
      TextView tvPlayerOddsValue2 = rootView.findViewById(id);
      if (tvPlayerOddsValue2 == null) {
        break missingId;
      }

      // All five numbered sets are required, so a layout without a fifth set fails at the tv_set_5
      // lookup instead of leaving tvSet5 null.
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

      id = R.id.tv_tournament_round;
      TextView tvTournamentRound = rootView.findViewById(id);
      if (tvTournamentRound == null) {
        break missingId;
      }

      id = R.id.view_all_sets;
      LinearLayout viewAllSets = rootView.findViewById(id);
      if (viewAllSets == null) {
        break missingId;
      }

      id = R.id.view_game_score;
      LinearLayout viewGameScore = rootView.findViewById(id);
      if (viewGameScore == null) {
        break missingId;
      }

      id = R.id.view_match_odds;
      LinearLayout viewMatchOdds = rootView.findViewById(id);
      if (viewMatchOdds == null) {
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

      // The cast requires the root itself to be a NestedScrollView; any other root type throws
      // ClassCastException here even when every child lookup succeeded.
      return new FragmentGameDetailsTennisBinding((NestedScrollView) rootView, ivPlayer1Country,
          ivPlayer2Country, tvGameScore1, tvGameScore2, tvMatchStatus, tvPlayer1Country,
          tvPlayer1Name, tvPlayer1NameSet, tvPlayer1Rank, tvPlayer2Country, tvPlayer2Name,
          tvPlayer2NameSet, tvPlayer2Rank, tvPlayerOddsName1, tvPlayerOddsName2, tvPlayerOddsValue1,
          tvPlayerOddsValue2, tvSet1, tvSet2, tvSet3, tvSet4, tvSet5, tvSetAway1, tvSetAway2,
          tvSetAway3, tvSetAway4, tvSetAway5, tvSetHome1, tvSetHome2, tvSetHome3, tvSetHome4,
          tvSetHome5, tvTournamentRound, viewAllSets, viewGameScore, viewMatchOdds, viewSet1,
          viewSet2, viewSet3, viewSet4, viewSet5);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name. For example, if tv_set_3 is absent, the message ends with dalvilin.sports:id/tv_set_3.
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to check bind's result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
