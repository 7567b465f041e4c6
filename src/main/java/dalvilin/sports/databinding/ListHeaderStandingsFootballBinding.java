/*
 * Binds the list_header_standings_football layout, a LinearLayout root with seven required
 * TextViews, including tvTies, tvPointsFor and tvPointsAgainst. The inflate overloads inflate
 * detached, add the root to parent only on request, and then call bind, which looks up tvConfDiv,
 * tvLosses, tvPointsAgainst, tvPointsFor, tvStreak, tvTies and tvWins in that order. The binding
 * is constructed only if all seven exist; otherwise bind throws with the first absent view's
 * resource name.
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

public final class ListHeaderStandingsFootballBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfDiv;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPointsAgainst;

  @NonNull
  public final TextView tvPointsFor;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final TextView tvTies;

  @NonNull
  public final TextView tvWins;

  private ListHeaderStandingsFootballBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfDiv, @NonNull TextView tvLosses, @NonNull TextView tvPointsAgainst,
      @NonNull TextView tvPointsFor, @NonNull TextView tvStreak, @NonNull TextView tvTies,
      @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.tvConfDiv = tvConfDiv;
    this.tvLosses = tvLosses;
    this.tvPointsAgainst = tvPointsAgainst;
    this.tvPointsFor = tvPointsFor;
    this.tvStreak = tvStreak;
    this.tvTies = tvTies;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStandingsFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is added at most once, by addView; a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.list_header_standings_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsFootballBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup sets id first, so after a break id identifies the failed view; for example,
    // with tvTies missing, the five earlier checks pass, id becomes R.id.tvTies, and the message
    // names it.
    missingId: {
      id = R.id.tvConfDiv;
      TextView tvConfDiv = rootView.findViewById(id);
      if (tvConfDiv == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = rootView.findViewById(id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvPointsAgainst;
      TextView tvPointsAgainst = rootView.findViewById(id);
      if (tvPointsAgainst == null) {
        break missingId;
      }

      id = R.id.tvPointsFor;
      TextView tvPointsFor = rootView.findViewById(id);
      if (tvPointsFor == null) {
        break missingId;
      }

      id = R.id.tvStreak;
      TextView tvStreak = rootView.findViewById(id);
      if (tvStreak == null) {
        break missingId;
      }

      id = R.id.tvTies;
      TextView tvTies = rootView.findViewById(id);
      if (tvTies == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = rootView.findViewById(id);
      if (tvWins == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups returned views; the cast fails with
      // ClassCastException for a non-LinearLayout root.
      return new ListHeaderStandingsFootballBinding((LinearLayout) rootView, tvConfDiv, tvLosses,
          tvPointsAgainst, tvPointsFor, tvStreak, tvTies, tvWins);
    }
    // Only reached via break, so id here is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
