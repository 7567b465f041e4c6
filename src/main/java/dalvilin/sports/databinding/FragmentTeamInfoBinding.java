/*
 * Binds the team-info layout's root LinearLayout and its nineteen child views (two ImageViews, six
 * LinearLayouts, two RecyclerViews and nine TextViews) to typed final fields, so callers can reach
 * them without their own lookups. Both inflate overloads lead to bind. bind finds each view by ID
 * under the root, casts it, and passes all of them to the private constructor. So a binding exists
 * only when every view was found. The first view that is missing stops the lookups and raises a
 * NullPointerException that names its resource; because the fields are final, getRoot and each
 * field keep returning the same view objects.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentTeamInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextGameTeamLogo;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final LinearLayout layoutCurrentGame;

  @NonNull
  public final LinearLayout layoutCurrentNextGame;

  @NonNull
  public final LinearLayout layoutNextGame;

  @NonNull
  public final LinearLayout layoutRecentGames;

  @NonNull
  public final LinearLayout layoutTeamNews;

  @NonNull
  public final LinearLayout layoutTeamNotes;

  @NonNull
  public final RecyclerView rvNewsItems;

  @NonNull
  public final RecyclerView rvRecentGames;

  @NonNull
  public final TextView tvCurrentGamePeriod;

  @NonNull
  public final TextView tvCurrentGameScore;

  @NonNull
  public final TextView tvCurrentNextGameHeader;

  @NonNull
  public final TextView tvNextGameStartTime;

  @NonNull
  public final TextView tvNextGameTeamName;

  @NonNull
  public final TextView tvNextGameVS;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNotes;

  @NonNull
  public final TextView tvTeamRecord;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * nineteen lookups succeeded; that is what makes the NonNull marks on the fields hold. The
   * parameters follow the field order, so a new view must sit in the same position in the
   * parameters, the assignments and the call in bind.
   */
  private FragmentTeamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNextGameTeamLogo, @NonNull ImageView ivTeamLogo,
      @NonNull LinearLayout layoutCurrentGame, @NonNull LinearLayout layoutCurrentNextGame,
      @NonNull LinearLayout layoutNextGame, @NonNull LinearLayout layoutRecentGames,
      @NonNull LinearLayout layoutTeamNews, @NonNull LinearLayout layoutTeamNotes,
      @NonNull RecyclerView rvNewsItems, @NonNull RecyclerView rvRecentGames,
      @NonNull TextView tvCurrentGamePeriod, @NonNull TextView tvCurrentGameScore,
      @NonNull TextView tvCurrentNextGameHeader, @NonNull TextView tvNextGameStartTime,
      @NonNull TextView tvNextGameTeamName, @NonNull TextView tvNextGameVS,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNotes, @NonNull TextView tvTeamRecord) {
    this.rootView = rootView;
    this.ivNextGameTeamLogo = ivNextGameTeamLogo;
    this.ivTeamLogo = ivTeamLogo;
    this.layoutCurrentGame = layoutCurrentGame;
    this.layoutCurrentNextGame = layoutCurrentNextGame;
    this.layoutNextGame = layoutNextGame;
    this.layoutRecentGames = layoutRecentGames;
    this.layoutTeamNews = layoutTeamNews;
    this.layoutTeamNotes = layoutTeamNotes;
    this.rvNewsItems = rvNewsItems;
    this.rvRecentGames = rvRecentGames;
    this.tvCurrentGamePeriod = tvCurrentGamePeriod;
    this.tvCurrentGameScore = tvCurrentGameScore;
    this.tvCurrentNextGameHeader = tvCurrentNextGameHeader;
    this.tvNextGameStartTime = tvNextGameStartTime;
    this.tvNextGameTeamName = tvNextGameTeamName;
    this.tvNextGameVS = tvNextGameVS;
    this.tvTeamName = tvTeamName;
    this.tvTeamNotes = tvTeamNotes;
    this.tvTeamRecord = tvTeamRecord;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which Java allows for an override, so
   * callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the inflated root is in no view hierarchy until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching: LayoutInflater then uses parent only to build
    // the root's layout params, and it returns the inflated root rather than parent, which is the
    // view bind must cast and search.
    View root = inflater.inflate(R.layout.fragment_team_info, parent, false);
    // The attaching is done here by hand instead; attachToParent set to true needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // Each step sets id before its lookup, and the steps run in this fixed order. Example: if
    // tvNextGameVS is absent, the fifteen views before it are found, id is R.id.tvNextGameVS at
    // the break, and tvTeamName, tvTeamNotes and tvTeamRecord are never looked up.
    missingId: {
      id = R.id.ivNextGameTeamLogo;
      // findViewById searches rootView and its descendants. If the view with this ID has another
      // type, the cast throws ClassCastException, not the NullPointerException below.
      ImageView ivNextGameTeamLogo = (ImageView) rootView.findViewById(id);
      if (ivNextGameTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = (ImageView) rootView.findViewById(id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.layoutCurrentGame;
      LinearLayout layoutCurrentGame = (LinearLayout) rootView.findViewById(id);
      if (layoutCurrentGame == null) {
        break missingId;
      }

      id = R.id.layoutCurrentNextGame;
      LinearLayout layoutCurrentNextGame = (LinearLayout) rootView.findViewById(id);
      if (layoutCurrentNextGame == null) {
        break missingId;
      }

      id = R.id.layoutNextGame;
      LinearLayout layoutNextGame = (LinearLayout) rootView.findViewById(id);
      if (layoutNextGame == null) {
        break missingId;
      }

      id = R.id.layoutRecentGames;
      LinearLayout layoutRecentGames = (LinearLayout) rootView.findViewById(id);
      if (layoutRecentGames == null) {
        break missingId;
      }

      id = R.id.layoutTeamNews;
      LinearLayout layoutTeamNews = (LinearLayout) rootView.findViewById(id);
      if (layoutTeamNews == null) {
        break missingId;
      }

      id = R.id.layoutTeamNotes;
      LinearLayout layoutTeamNotes = (LinearLayout) rootView.findViewById(id);
      if (layoutTeamNotes == null) {
        break missingId;
      }

      id = R.id.rvNewsItems;
      RecyclerView rvNewsItems = (RecyclerView) rootView.findViewById(id);
      if (rvNewsItems == null) {
        break missingId;
      }

      id = R.id.rvRecentGames;
      RecyclerView rvRecentGames = (RecyclerView) rootView.findViewById(id);
      if (rvRecentGames == null) {
        break missingId;
      }

      id = R.id.tvCurrentGamePeriod;
      TextView tvCurrentGamePeriod = (TextView) rootView.findViewById(id);
      if (tvCurrentGamePeriod == null) {
        break missingId;
      }

      id = R.id.tvCurrentGameScore;
      TextView tvCurrentGameScore = (TextView) rootView.findViewById(id);
      if (tvCurrentGameScore == null) {
        break missingId;
      }

      id = R.id.tvCurrentNextGameHeader;
      TextView tvCurrentNextGameHeader = (TextView) rootView.findViewById(id);
      if (tvCurrentNextGameHeader == null) {
        break missingId;
      }

      id = R.id.tvNextGameStartTime;
      TextView tvNextGameStartTime = (TextView) rootView.findViewById(id);
      if (tvNextGameStartTime == null) {
        break missingId;
      }

      id = R.id.tvNextGameTeamName;
      TextView tvNextGameTeamName = (TextView) rootView.findViewById(id);
      if (tvNextGameTeamName == null) {
        break missingId;
      }

      id = R.id.tvNextGameVS;
      TextView tvNextGameVS = (TextView) rootView.findViewById(id);
      if (tvNextGameVS == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = (TextView) rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamNotes;
      TextView tvTeamNotes = (TextView) rootView.findViewById(id);
      if (tvTeamNotes == null) {
        break missingId;
      }

      id = R.id.tvTeamRecord;
      TextView tvTeamRecord = (TextView) rootView.findViewById(id);
      if (tvTeamRecord == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast of rootView itself happens only here, so a
      // root that is not a LinearLayout fails with ClassCastException even after every child was
      // found.
      return new FragmentTeamInfoBinding((LinearLayout) rootView, ivNextGameTeamLogo, ivTeamLogo,
          layoutCurrentGame, layoutCurrentNextGame, layoutNextGame, layoutRecentGames,
          layoutTeamNews, layoutTeamNotes, rvNewsItems, rvRecentGames, tvCurrentGamePeriod,
          tvCurrentGameScore, tvCurrentNextGameHeader, tvNextGameStartTime, tvNextGameTeamName,
          tvNextGameVS, tvTeamName, tvTeamNotes, tvTeamRecord);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
