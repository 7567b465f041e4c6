/*
 * Binds the rushing-stats row layout, a LinearLayout root with five TextViews, to final fields.
 * Callers get an instance either by inflating the layout or by passing an existing root to bind.
 * Both routes run the same ordered id checks before the constructor is called.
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

public final class ListItemStatsFootballRushingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * Stores references only; it does no lookup or validation of its own, relying on bind for that.
   */
  private ListItemStatsFootballRushingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttempts, @NonNull TextView tvLong, @NonNull TextView tvPlayer,
      @NonNull TextView tvTouchdowns, @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.tvAttempts = tvAttempts;
    this.tvLong = tvLong;
    this.tvPlayer = tvPlayer;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatsFootballRushingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballRushingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the row. Keeping it
    // false and calling addView separately means root is always the row itself, which bind needs
    // as its starting point.
    View root = inflater.inflate(R.layout.list_item_stats_football_rushing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsFootballRushingBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // A miss breaks out of this block with id still set to the view searched last, e.g.
    // R.id.tvLong if tvAttempts exists but tvLong does not.
    missingId: {
      id = R.id.tvAttempts;
      TextView tvAttempts = rootView.findViewById(id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tvLong;
      TextView tvLong = rootView.findViewById(id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = rootView.findViewById(id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvTouchdowns;
      TextView tvTouchdowns = rootView.findViewById(id);
      if (tvTouchdowns == null) {
        break missingId;
      }

      id = R.id.tvYards;
      TextView tvYards = rootView.findViewById(id);
      if (tvYards == null) {
        break missingId;
      }

      return new ListItemStatsFootballRushingBinding((LinearLayout) rootView, tvAttempts, tvLong,
          tvPlayer, tvTouchdowns, tvYards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
