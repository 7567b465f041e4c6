/*
 * Binds the auto racing event player list item layout: five text views for car, current position,
 * player name, points and starting position, under a LinearLayout root. inflate produces the item
 * and hands it to bind. bind finds each text view in order and builds the binding only when all
 * five exist. Otherwise it throws a NullPointerException naming the first one missing.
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

public final class ListItemAutoRacingEventPlayerBinding implements ViewBinding {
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

  private ListItemAutoRacingEventPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCar, @NonNull TextView tvCurrentPosition,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPoints,
      @NonNull TextView tvStartingPosition) {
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
  public static ListItemAutoRacingEventPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which suits callers that add the item to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAutoRacingEventPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here so root stays the item's own root for bind, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_auto_racing_event_player, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAutoRacingEventPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view's id, so a break reports the first gap. For
    // example, if tvPoints is absent, id equals R.id.tvPoints and tvStartingPosition is never
    // looked up.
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

      // The item's top element must be a LinearLayout for this cast to succeed.
      return new ListItemAutoRacingEventPlayerBinding((LinearLayout) rootView, tvCar,
          tvCurrentPosition, tvPlayerName, tvPoints, tvStartingPosition);
    }
    // Only a break from the block above reaches this line, and the message names the failing view
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
