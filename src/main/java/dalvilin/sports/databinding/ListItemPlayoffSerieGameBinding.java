/*
 * Binds a playoff-series game row whose RelativeLayout root holds two text views, one with the
 * status ID and one with the teams-result ID. inflate builds R.layout.list_item_playoff_serie_game
 * and defers to bind, which fails with NullPointerException naming the first of the two IDs it
 * cannot find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemPlayoffSerieGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeamsResult;

  private ListItemPlayoffSerieGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStatus, @NonNull TextView tvTeamsResult) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTeamsResult = tvTeamsResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayoffSerieGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayoffSerieGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps root as the inflated view rather than the
    // parent, which bind relies on for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.list_item_playoff_serie_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayoffSerieGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks tv_status before tv_teams_result, so if both are absent only tv_status is reported.
    missingId: {
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_teams_result;
      TextView tvTeamsResult = rootView.findViewById(id);
      if (tvTeamsResult == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new ListItemPlayoffSerieGameBinding((RelativeLayout) rootView, tvStatus, tvTeamsResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
