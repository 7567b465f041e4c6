/*
 * Gives typed access to the child views of the list_item_drivesplay layout, and implements
 * ViewBinding so that getRoot returns the layout's root LinearLayout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by id in a fixed order
 * and constructs the binding only after all six are found, so no instance ever holds a null field.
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

public final class ListItemDrivesplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView downText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView spotText;

  /**
   * Unlike the other children, this one is a LinearLayout; if the layout puts a different view
   * type under time_spot_down_view, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout timeSpotDownView;

  @NonNull
  public final TextView timeText;

  private ListItemDrivesplayBinding(@NonNull LinearLayout rootView, @NonNull TextView detailsText,
      @NonNull TextView downText, @NonNull TextView scoreText, @NonNull TextView spotText,
      @NonNull LinearLayout timeSpotDownView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.detailsText = detailsText;
    this.downText = downText;
    this.scoreText = scoreText;
    this.spotText = spotText;
    this.timeSpotDownView = timeSpotDownView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDrivesplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDrivesplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies layout params; addView below does
    // the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_drivesplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDrivesplayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id still set to the first id not found; for
    // example, if details_text is present but down_text is absent, the message names down_text and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.details_text;
      TextView detailsText = rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.down_text;
      TextView downText = rootView.findViewById(id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.spot_text;
      TextView spotText = rootView.findViewById(id);
      if (spotText == null) {
        break missingId;
      }

      id = R.id.time_spot_down_view;
      LinearLayout timeSpotDownView = rootView.findViewById(id);
      if (timeSpotDownView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the view passed to bind to be
      // a LinearLayout itself.
      return new ListItemDrivesplayBinding((LinearLayout) rootView, detailsText, downText,
          scoreText, spotText, timeSpotDownView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
