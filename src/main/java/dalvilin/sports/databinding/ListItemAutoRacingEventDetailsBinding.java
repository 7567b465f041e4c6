/*
 * Binds the auto racing event details list item layout: a nested laps-completed LinearLayout and
 * seven text views covering location, name, laps, laps completed, miles, TV stations and track.
 * inflate creates the view tree and passes it to bind. bind resolves all eight children in a fixed
 * order. A missing child stops the lookups and raises a NullPointerException naming it. Otherwise
 * the constructor stores every view in a final public field, and getRoot returns the LinearLayout
 * root.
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

public final class ListItemAutoRacingEventDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLapsCompleted;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvLaps;

  @NonNull
  public final TextView tvLapsCompleted;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvTVStations;

  @NonNull
  public final TextView tvTrackName;

  private ListItemAutoRacingEventDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLapsCompleted, @NonNull TextView tvEventLocation,
      @NonNull TextView tvEventName, @NonNull TextView tvLaps, @NonNull TextView tvLapsCompleted,
      @NonNull TextView tvMiles, @NonNull TextView tvTVStations, @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.layoutLapsCompleted = layoutLapsCompleted;
    this.tvEventLocation = tvEventLocation;
    this.tvEventName = tvEventName;
    this.tvLaps = tvLaps;
    this.tvLapsCompleted = tvLapsCompleted;
    this.tvMiles = tvMiles;
    this.tvTVStations = tvTVStations;
    this.tvTrackName = tvTrackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAutoRacingEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated with no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAutoRacingEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the item's own root; attaching to the
    // parent is done separately.
    View root = inflater.inflate(R.layout.list_item_auto_racing_event_details, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAutoRacingEventDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written, and id always holds the id of the view being searched.
    // If tvLaps and tvMiles are both missing, the break happens at tvLaps, so only R.id.tvLaps is
    // named, and the remaining lookups never run.
    missingId: {
      id = R.id.layoutLapsCompleted;
      LinearLayout layoutLapsCompleted = rootView.findViewById(id);
      if (layoutLapsCompleted == null) {
        break missingId;
      }

      id = R.id.tvEventLocation;
      TextView tvEventLocation = rootView.findViewById(id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = rootView.findViewById(id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvLaps;
      TextView tvLaps = rootView.findViewById(id);
      if (tvLaps == null) {
        break missingId;
      }

      id = R.id.tvLapsCompleted;
      TextView tvLapsCompleted = rootView.findViewById(id);
      if (tvLapsCompleted == null) {
        break missingId;
      }

      id = R.id.tvMiles;
      TextView tvMiles = rootView.findViewById(id);
      if (tvMiles == null) {
        break missingId;
      }

      id = R.id.tvTVStations;
      TextView tvTVStations = rootView.findViewById(id);
      if (tvTVStations == null) {
        break missingId;
      }

      id = R.id.tvTrackName;
      TextView tvTrackName = rootView.findViewById(id);
      if (tvTrackName == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is another view
      // type, even when all eight children were found.
      return new ListItemAutoRacingEventDetailsBinding((LinearLayout) rootView, layoutLapsCompleted,
          tvEventLocation, tvEventName, tvLaps, tvLapsCompleted, tvMiles, tvTVStations,
          tvTrackName);
    }
    // getResourceName maps the numeric id left by the break to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
