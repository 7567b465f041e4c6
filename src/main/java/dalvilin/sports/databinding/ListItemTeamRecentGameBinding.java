/*
 * Binds one recent-game list row: a team logo image and three text views for date, result and the
 * versus line, under a ConstraintLayout root. inflate creates the row from its layout resource and
 * passes it to bind. bind finds each child by ID and either builds the binding or throws, naming
 * the first absent view.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemTeamRecentGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvVS;

  private ListItemTeamRecentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvDate, @NonNull TextView tvResult,
      @NonNull TextView tvVS) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvDate = tvDate;
    this.tvResult = tvResult;
    this.tvVS = tvVS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamRecentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached, so its root layout attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamRecentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so that the optional addView below is the only place the row
    // joins the parent.
    View root = inflater.inflate(R.layout.list_item_team_recent_game, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamRecentGameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      // The logo is checked first, so if several views are missing it is the one reported.
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = rootView.findViewById(id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvVS;
      TextView tvVS = rootView.findViewById(id);
      if (tvVS == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ListItemTeamRecentGameBinding((ConstraintLayout) rootView, ivTeamLogo, tvDate,
          tvResult, tvVS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
