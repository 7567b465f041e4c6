/*
 * Binds a three-text stats row (away value, caption, home value) under a LinearLayout root.
 * inflate creates the row from its layout resource and passes it to bind. bind finds the three
 * text views in order and builds the binding, or throws naming the first one absent.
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

public final class ListItemTeamStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvHomeTeam;

  private ListItemTeamStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAwayTeam,
      @NonNull TextView tvCaption, @NonNull TextView tvHomeTeam) {
    this.rootView = rootView;
    this.tvAwayTeam = tvAwayTeam;
    this.tvCaption = tvCaption;
    this.tvHomeTeam = tvHomeTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached, so its root layout attributes become no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done below, and only
    // on request.
    View root = inflater.inflate(R.layout.list_item_team_stats, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamStatsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      // id tracks the current lookup, so if tvAwayTeam is missing the message names
      // R.id.tvAwayTeam even if later views are also absent.
      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = rootView.findViewById(id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = rootView.findViewById(id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ListItemTeamStatsBinding((LinearLayout) rootView, tvAwayTeam, tvCaption,
          tvHomeTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
