/*
 * Holds typed references to the five TextViews inside the list_header_auto_racing_event_players
 * layout, all children of a LinearLayout root. Both inflate overloads end in bind, so every
 * instance comes from the same lookup path; the single-argument form inflates with no parent and
 * leaves the view detached. Once built, the fields are final and point into the one inflated tree,
 * so reading them later costs no further searches.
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

public final class ListHeaderAutoRacingEventPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvStartingPosition;

  private ListHeaderAutoRacingEventPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCar, @NonNull TextView tvCurrentPosition, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPoints, @NonNull TextView tvStartingPosition) {
    this.rootView = rootView;
    this.tvCar = tvCar;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvPlayerName = tvPlayerName;
    this.tvPoints = tvPoints;
    this.tvStartingPosition = tvStartingPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderAutoRacingEventPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderAutoRacingEventPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header_auto_racing_event_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderAutoRacingEventPlayersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves the block, id
    // still holds the first missing view's id. For example, if tvCar and tvCurrentPosition are
    // found but tvPlayerName is not, the error names tvPlayerName and the last two are never
    // searched.
    missingId: {
      id = R.id.tvCar;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvCurrentPosition;
      TextView tvCurrentPosition = rootView.findViewById(id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvStartingPosition;
      TextView tvStartingPosition = rootView.findViewById(id);
      if (tvStartingPosition == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException here rather than the missing-view error.
      return new ListHeaderAutoRacingEventPlayersBinding((LinearLayout) rootView, tvCar,
          tvCurrentPosition, tvPlayerName, tvPoints, tvStartingPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
