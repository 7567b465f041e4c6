/*
 * Binds the team list row: a LinearLayout root holding a NotificationCountView, two ImageViews and
 * a TextView. inflate creates the row and passes it to bind. bind finds each of the four children
 * by id and either returns the binding or throws naming the first one missing.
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
import dalvilin.sports.views.NotificationCountView;

public final class ListItemTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the NotificationCountView type, so bind accepts the view with this id only if it
   * is of that class.
   */
  @NonNull
  public final NotificationCountView countView;

  @NonNull
  public final ImageView ivFavoriteTeam;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvTeamName;

  private ListItemTeamBinding(@NonNull LinearLayout rootView,
      @NonNull NotificationCountView countView, @NonNull ImageView ivFavoriteTeam,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.countView = countView;
    this.ivFavoriteTeam = ivFavoriteTeam;
    this.ivTeamLogo = ivTeamLogo;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created detached and added to parent only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.list_item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // Four lookups run in the order countView, ivFavoriteTeam, ivTeamLogo, tvTeamName; if
    // ivTeamLogo is missing, id is R.id.ivTeamLogo at the break and the message names it.
    missingId: {
      id = R.id.countView;
      NotificationCountView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ivFavoriteTeam;
      ImageView ivFavoriteTeam = rootView.findViewById(id);
      if (ivFavoriteTeam == null) {
        break missingId;
      }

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

      return new ListItemTeamBinding((LinearLayout) rootView, countView, ivFavoriteTeam, ivTeamLogo,
          tvTeamName);
    }
    // Only reachable through a break, because the block above ends with a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
