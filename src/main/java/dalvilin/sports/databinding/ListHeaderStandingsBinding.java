/*
 * Binds the list_header_standings layout, a LinearLayout root with seven required TextViews. Both
 * inflate overloads inflate the root detached, add it to parent only when asked, and pass it to
 * bind. bind resolves the seven views by id in a fixed order, tvConfDiv through tvWins, and
 * constructs the binding only after every lookup succeeds; the first missing view stops the
 * sequence and its resource name goes into a NullPointerException.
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

public final class ListHeaderStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfDiv;

  @NonNull
  public final TextView tvGamesBack;

  @NonNull
  public final TextView tvLast10;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPct;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final TextView tvWins;

  private ListHeaderStandingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfDiv,
      @NonNull TextView tvGamesBack, @NonNull TextView tvLast10, @NonNull TextView tvLosses,
      @NonNull TextView tvPct, @NonNull TextView tvStreak, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.tvConfDiv = tvConfDiv;
    this.tvGamesBack = tvGamesBack;
    this.tvLast10 = tvLast10;
    this.tvLosses = tvLosses;
    this.tvPct = tvPct;
    this.tvStreak = tvStreak;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view below keeps a single addView; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_header_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order of lookups decides which id is reported: if both tvLosses and tvStreak are absent,
    // the break happens at tvLosses, so only that name appears.
    missingId: {
      id = R.id.tvConfDiv;
      TextView tvConfDiv = rootView.findViewById(id);
      if (tvConfDiv == null) {
        break missingId;
      }

      id = R.id.tvGamesBack;
      TextView tvGamesBack = rootView.findViewById(id);
      if (tvGamesBack == null) {
        break missingId;
      }

      id = R.id.tvLast10;
      TextView tvLast10 = rootView.findViewById(id);
      if (tvLast10 == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = rootView.findViewById(id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvPct;
      TextView tvPct = rootView.findViewById(id);
      if (tvPct == null) {
        break missingId;
      }

      id = R.id.tvStreak;
      TextView tvStreak = rootView.findViewById(id);
      if (tvStreak == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = rootView.findViewById(id);
      if (tvWins == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the fields; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ListHeaderStandingsBinding((LinearLayout) rootView, tvConfDiv, tvGamesBack,
          tvLast10, tvLosses, tvPct, tvStreak, tvWins);
    }
    // getResourceName converts the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
