/*
 * Gives typed access to the team logo image view and the team name text view of a
 * list_item_find_players_by_teams row. Both inflate overloads pass the new root to bind, which
 * looks up ivTeamLogo and then tvTeamName. It builds the binding only when both are present.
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
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemFindPlayersByTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvTeamName;

  private ListItemFindPlayersByTeamsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFindPlayersByTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFindPlayersByTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_find_players_by_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFindPlayersByTeamsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If ivTeamLogo is absent, the break fires before tvTeamName is searched and the exception
    // names ivTeamLogo; otherwise id moves on to tvTeamName.
    missingId: {
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = rootView.findViewById(id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout as the root view; a root of any other type
      // throws ClassCastException.
      return new ListItemFindPlayersByTeamsBinding((LinearLayout) rootView, ivTeamLogo,
          tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
