/*
 * Wraps an inflated list_item_drivesplay_football layout so that its image view and four text
 * views are reachable as final fields. Inflation always goes through bind, which looks up iv_team,
 * tv_away_team_score, tv_desc, tv_home_team_score and tv_time in that order. It throws at the
 * first one missing, so an instance is built only when every view is found.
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

public final class ListItemDrivesplayFootballBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvTime;

  private ListItemDrivesplayFootballBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeam, @NonNull TextView tvAwayTeamScore, @NonNull TextView tvDesc,
      @NonNull TextView tvHomeTeamScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTeam = ivTeam;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvDesc = tvDesc;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDrivesplayFootballBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout attributes from the XML are not applied, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDrivesplayFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the next step attaches the root by
    // calling addView on the parent, so it needs one whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_drivesplay_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDrivesplayFootballBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the throw below, with id naming the missing
    // view; for example, if only tv_time is absent, the first four lookups succeed and the
    // exception names tv_time.
    missingId: {
      id = R.id.iv_team;
      ImageView ivTeam = rootView.findViewById(id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.tv_away_team_score;
      TextView tvAwayTeamScore = rootView.findViewById(id);
      if (tvAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_home_team_score;
      TextView tvHomeTeamScore = rootView.findViewById(id);
      if (tvHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a root of any
      // other view type.
      return new ListItemDrivesplayFootballBinding((LinearLayout) rootView, ivTeam, tvAwayTeamScore,
          tvDesc, tvHomeTeamScore, tvTime);
    }
    // The name has the form package:id/entry, for example "dalvilin.sports:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
