/*
 * Binds one team-schedule list row, whose four text views are found by underscore-style layout IDs
 * under a LinearLayout root. inflate creates the row from its layout resource and calls bind. bind
 * finds each text view in a fixed order and either builds the binding or throws, naming the first
 * view it did not find.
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

public final class ListItemTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDateWeek;

  @NonNull
  public final TextView txtOpponent;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtStartTime;

  private ListItemTeamScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDateWeek, @NonNull TextView txtOpponent, @NonNull TextView txtResult,
      @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.txtDateWeek = txtDateWeek;
    this.txtOpponent = txtOpponent;
    this.txtResult = txtResult;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is inflated detached, and its root layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params at inflation only; adding the row to it is left to the
    // explicit step below, so the row is attached once at most.
    View root = inflater.inflate(R.layout.list_item_team_schedule, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamScheduleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      // If the row lacks this view, id still holds R.id.txt_date_week when the block breaks, and
      // that is the name reported.
      id = R.id.txt_date_week;
      TextView txtDateWeek = rootView.findViewById(id);
      if (txtDateWeek == null) {
        break missingId;
      }

      id = R.id.txt_opponent;
      TextView txtOpponent = rootView.findViewById(id);
      if (txtOpponent == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = rootView.findViewById(id);
      if (txtStartTime == null) {
        break missingId;
      }

      // All four lookups have succeeded here; the cast requires the root itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new ListItemTeamScheduleBinding((LinearLayout) rootView, txtDateWeek, txtOpponent,
          txtResult, txtStartTime);
    }
    // The readable resource name replaces the raw integer ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
