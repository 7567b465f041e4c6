/*
 * Binds the passing-stats row layout to typed fields: the root LinearLayout and seven TextViews.
 * Both inflate overloads funnel into bind. bind looks up each child by id in a fixed order, then
 * either builds an instance or throws naming the first id it failed to find. The constructor is
 * private, so bind is the only way to get an instance.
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

public final class ListItemStatsFootballPassingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvCompletions;

  @NonNull
  public final TextView tvInterceptions;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * Only called from bind after every lookup succeeded, so none of the stored views is null.
   */
  private ListItemStatsFootballPassingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttempts, @NonNull TextView tvCompletions,
      @NonNull TextView tvInterceptions, @NonNull TextView tvPlayer, @NonNull TextView tvRating,
      @NonNull TextView tvTouchdowns, @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.tvAttempts = tvAttempts;
    this.tvCompletions = tvCompletions;
    this.tvInterceptions = tvInterceptions;
    this.tvPlayer = tvPlayer;
    this.tvRating = tvRating;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatsFootballPassingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false and attaching is done below, which needs a non-null parent whenever
    // attachToParent is true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_stats_football_passing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsFootballPassingBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // Every lookup sets id before searching, so a break leaves id on the failing view: if
    // tvAttempts is found but tvCompletions is not, id is R.id.tvCompletions.
    missingId: {
      id = R.id.tvAttempts;
      TextView tvAttempts = rootView.findViewById(id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tvCompletions;
      TextView tvCompletions = rootView.findViewById(id);
      if (tvCompletions == null) {
        break missingId;
      }

      id = R.id.tvInterceptions;
      TextView tvInterceptions = rootView.findViewById(id);
      if (tvInterceptions == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = rootView.findViewById(id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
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

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ListItemStatsFootballPassingBinding((LinearLayout) rootView, tvAttempts,
          tvCompletions, tvInterceptions, tvPlayer, tvRating, tvTouchdowns, tvYards);
    }
    // Reached only by a break, since the block otherwise returns; the int id is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
