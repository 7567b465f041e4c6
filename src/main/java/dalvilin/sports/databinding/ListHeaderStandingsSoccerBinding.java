/*
 * Inflates or wraps the list_header_standings_soccer layout and keeps final references to its root
 * LinearLayout and eight TextViews, so callers can fill the header without repeated lookups. Both
 * inflate overloads end in bind, which finds each view by id and is the only path to the private
 * constructor.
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

public final class ListHeaderStandingsSoccerBinding implements ViewBinding {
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
  public final TextView tvPointsAgainst;

  @NonNull
  public final TextView tvPointsFor;

  @NonNull
  public final TextView tvTies;

  @NonNull
  public final TextView tvWins;

  private ListHeaderStandingsSoccerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfDiv, @NonNull TextView tvGames, @NonNull TextView tvLosses,
      @NonNull TextView tvPoints, @NonNull TextView tvPointsAgainst, @NonNull TextView tvPointsFor,
      @NonNull TextView tvTies, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.tvConfDiv = tvConfDiv;
    this.tvGames = tvGames;
    this.tvLosses = tvLosses;
    this.tvPoints = tvPoints;
    this.tvPointsAgainst = tvPointsAgainst;
    this.tvPointsFor = tvPointsFor;
    this.tvTies = tvTies;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStandingsSoccerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root is left detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsSoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater build the root's layout params from it, while false
    // defers attaching to the check below; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.list_header_standings_soccer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsSoccerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, and id still
    // holds the id of the failed lookup. Lookups run in this order and stop at the first missing
    // view, so if tvGames and tvTies are both absent, only tvGames is named.
    missingId: {
      id = R.id.tvConfDiv;
      // findViewById searches rootView and its descendants; a view with this id but another type
      // throws ClassCastException here instead.
      TextView tvConfDiv = (TextView) rootView.findViewById(id);
      if (tvConfDiv == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = (TextView) rootView.findViewById(id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = (TextView) rootView.findViewById(id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = (TextView) rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsAgainst;
      TextView tvPointsAgainst = (TextView) rootView.findViewById(id);
      if (tvPointsAgainst == null) {
        break missingId;
      }

      id = R.id.tvPointsFor;
      TextView tvPointsFor = (TextView) rootView.findViewById(id);
      if (tvPointsFor == null) {
        break missingId;
      }

      id = R.id.tvTies;
      TextView tvTies = (TextView) rootView.findViewById(id);
      if (tvTies == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = (TextView) rootView.findViewById(id);
      if (tvWins == null) {
        break missingId;
      }

      return new ListHeaderStandingsSoccerBinding((LinearLayout) rootView, tvConfDiv, tvGames,
          tvLosses, tvPoints, tvPointsAgainst, tvPointsFor, tvTies, tvWins);
    }
    // getResourceName turns the int id into its full name, such as package:id/tvGames, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
