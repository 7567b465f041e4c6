/*
 * Binds a header row holding two text views, one for the away team and one for the home team,
 * under a LinearLayout root. inflate creates the row from its layout resource and passes it to
 * bind. bind finds both views and builds the binding, or throws naming the first one missing.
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

public final class ListItemTeamStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvHomeTeam;

  private ListItemTeamStatsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwayTeam, @NonNull TextView tvHomeTeam) {
    this.rootView = rootView;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeTeam = tvHomeTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached, and its root layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params here, while the attaching happens only in the
    // step below.
    View root = inflater.inflate(R.layout.list_item_team_stats_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamStatsHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = rootView.findViewById(id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = rootView.findViewById(id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new ListItemTeamStatsHeaderBinding((LinearLayout) rootView, tvAwayTeam, tvHomeTeam);
    }
    // id holds whichever lookup failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
