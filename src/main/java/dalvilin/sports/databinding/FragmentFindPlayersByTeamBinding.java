/*
 * Binds the find-players-by-team fragment, whose root is a DrawerLayout holding a team list, a
 * player list, a team-name label and a hide button. inflate builds
 * R.layout.fragment_find_players_by_team and passes the root to bind. bind resolves each id in
 * field order and stops at the first one missing. Two included progress indicators are not stored
 * as plain views: each is found by its include id and wrapped in an
 * IncludeProgressCircularBinding. The drawer is the root itself, so drawerLayout and getRoot give
 * the same object.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentFindPlayersByTeamBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout btnHide;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final IncludeProgressCircularBinding progressPlayers;

  @NonNull
  public final IncludeProgressCircularBinding progressTeams;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final TextView tvTeamName;

  private FragmentFindPlayersByTeamBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout btnHide, @NonNull DrawerLayout drawerLayout,
      @NonNull IncludeProgressCircularBinding progressPlayers,
      @NonNull IncludeProgressCircularBinding progressTeams, @NonNull RecyclerView rvPlayers,
      @NonNull RecyclerView rvTeams, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.drawerLayout = drawerLayout;
    this.progressPlayers = progressPlayers;
    this.progressTeams = progressTeams;
    this.rvPlayers = rvPlayers;
    this.rvTeams = rvTeams;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPlayersByTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPlayersByTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the drawer root; it is added to
    // the parent only on request.
    View root = inflater.inflate(R.layout.fragment_find_players_by_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPlayersByTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnHide;
      LinearLayout btnHide = rootView.findViewById(id);
      if (btnHide == null) {
        break missingId;
      }

      // No lookup or null check is needed for the drawer, since it is rootView itself cast to
      // DrawerLayout. A root of another type fails here with ClassCastException before any later
      // id is tried.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.progressPlayers;
      View progressPlayers = rootView.findViewById(id);
      if (progressPlayers == null) {
        break missingId;
      }
      // The include is first found as a plain View under its include id; a missing include breaks
      // out before the nested bind is attempted.
      IncludeProgressCircularBinding binding_progressPlayers = IncludeProgressCircularBinding.bind(progressPlayers);

      id = R.id.progressTeams;
      View progressTeams = rootView.findViewById(id);
      if (progressTeams == null) {
        break missingId;
      }
      // Both progress fields use the same binding class and differ only by the include id they are
      // found under.
      IncludeProgressCircularBinding binding_progressTeams = IncludeProgressCircularBinding.bind(progressTeams);

      id = R.id.rvPlayers;
      RecyclerView rvPlayers = rootView.findViewById(id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.rvTeams;
      RecyclerView rvTeams = rootView.findViewById(id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new FragmentFindPlayersByTeamBinding((DrawerLayout) rootView, btnHide, drawerLayout,
          binding_progressPlayers, binding_progressTeams, rvPlayers, rvTeams, tvTeamName);
    }
    // The id left in place is the first one that failed. For example, if btnHide and both includes
    // are found but rvPlayers is not, the message names rvPlayers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
