/*
 * Binds the team schedule list header layout, which holds three text views for date or week,
 * season and start time. inflate produces the view tree and passes it to bind. bind resolves the
 * three views in a fixed order and stores them in final public fields next to the LinearLayout
 * root. The layout ids use underscores, as in txt_date_week, and each field holds the view of the
 * matching camel-case name.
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

public final class ListHeaderTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDateWeek;

  @NonNull
  public final TextView txtSeason;

  @NonNull
  public final TextView txtStartTime;

  private ListHeaderTeamScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDateWeek, @NonNull TextView txtSeason, @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.txtDateWeek = txtDateWeek;
    this.txtSeason = txtSeason;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the header is inflated with no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is always the header's own root, which bind
    // requires, even when the caller asked for attaching.
    View root = inflater.inflate(R.layout.list_header_team_schedule, parent, false);
    // Attaching calls addView on parent directly, so a true flag with a null parent is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderTeamScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the id of the first missing view. If txt_season is
    // missing, for example, id holds R.id.txt_season and txt_start_time is never searched.
    missingId: {
      id = R.id.txt_date_week;
      TextView txtDateWeek = rootView.findViewById(id);
      if (txtDateWeek == null) {
        break missingId;
      }

      id = R.id.txt_season;
      TextView txtSeason = rootView.findViewById(id);
      if (txtSeason == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = rootView.findViewById(id);
      if (txtStartTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListHeaderTeamScheduleBinding((LinearLayout) rootView, txtDateWeek, txtSeason,
          txtStartTime);
    }
    // getResourceName turns the failing id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
