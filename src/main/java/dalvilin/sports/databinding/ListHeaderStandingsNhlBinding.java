/*
 * Binds the list_header_standings_nhl layout, a LinearLayout root with seven required TextViews,
 * including tvGames, tvPoints, tvROW and tvTies. The inflate overloads inflate the root detached,
 * add it to parent only when asked, and pass it to bind. bind fetches tvConfDiv, tvGames,
 * tvLosses, tvPoints, tvROW, tvTies and tvWins in that order and builds the binding only when
 * every one is present; the first absent view ends the sequence with a NullPointerException
 * carrying its resource name.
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

public final class ListHeaderStandingsNhlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfDiv;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvROW;

  @NonNull
  public final TextView tvTies;

  @NonNull
  public final TextView tvWins;

  private ListHeaderStandingsNhlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfDiv, @NonNull TextView tvGames, @NonNull TextView tvLosses,
      @NonNull TextView tvPoints, @NonNull TextView tvROW, @NonNull TextView tvTies,
      @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.tvConfDiv = tvConfDiv;
    this.tvGames = tvGames;
    this.tvLosses = tvLosses;
    this.tvPoints = tvPoints;
    this.tvROW = tvROW;
    this.tvTies = tvTies;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStandingsNhlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsNhlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the later addView is the only attach, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_header_standings_nhl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsNhlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order matters for the report: with tvROW missing, the four earlier checks pass, id is
    // set to R.id.tvROW, and the break carries that id to the message.
    missingId: {
      id = R.id.tvConfDiv;
      TextView tvConfDiv = rootView.findViewById(id);
      if (tvConfDiv == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = rootView.findViewById(id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = rootView.findViewById(id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvROW;
      TextView tvROW = rootView.findViewById(id);
      if (tvROW == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListHeaderStandingsNhlBinding((LinearLayout) rootView, tvConfDiv, tvGames,
          tvLosses, tvPoints, tvROW, tvTies, tvWins);
    }
    // Only reachable via break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
