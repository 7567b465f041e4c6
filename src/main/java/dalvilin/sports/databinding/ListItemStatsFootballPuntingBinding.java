/*
 * Holds the views of the punting-stats row: its root LinearLayout and seven TextViews, each found
 * once and kept in a final field. inflate creates the layout and hands it to bind. bind can also
 * be called directly on a view that was already inflated, and it fails with a NullPointerException
 * naming the first required id that the view tree does not contain.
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

public final class ListItemStatsFootballPuntingBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the very view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvgPunts;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvInside20;

  @NonNull
  public final TextView tvLongPunt;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPunts;

  @NonNull
  public final TextView tvTouchbacks;

  private ListItemStatsFootballPuntingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvgPunts, @NonNull TextView tvBlocked, @NonNull TextView tvInside20,
      @NonNull TextView tvLongPunt, @NonNull TextView tvPlayer, @NonNull TextView tvPunts,
      @NonNull TextView tvTouchbacks) {
    this.rootView = rootView;
    this.tvAvgPunts = tvAvgPunts;
    this.tvBlocked = tvBlocked;
    this.tvInside20 = tvInside20;
    this.tvLongPunt = tvLongPunt;
    this.tvPlayer = tvPlayer;
    this.tvPunts = tvPunts;
    this.tvTouchbacks = tvTouchbacks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatsFootballPuntingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, leaving the caller to add
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballPuntingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_stats_football_punting, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsFootballPuntingBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // The lookups run in a fixed order and stop at the first miss, so only one missing id is
    // reported even if several views are absent; if tvBlocked and tvPunts are both missing, the
    // message names tvBlocked.
    missingId: {
      id = R.id.tvAvgPunts;
      TextView tvAvgPunts = rootView.findViewById(id);
      if (tvAvgPunts == null) {
        break missingId;
      }

      id = R.id.tvBlocked;
      TextView tvBlocked = rootView.findViewById(id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tvInside20;
      TextView tvInside20 = rootView.findViewById(id);
      if (tvInside20 == null) {
        break missingId;
      }

      id = R.id.tvLongPunt;
      TextView tvLongPunt = rootView.findViewById(id);
      if (tvLongPunt == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = rootView.findViewById(id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvPunts;
      TextView tvPunts = rootView.findViewById(id);
      if (tvPunts == null) {
        break missingId;
      }

      id = R.id.tvTouchbacks;
      TextView tvTouchbacks = rootView.findViewById(id);
      if (tvTouchbacks == null) {
        break missingId;
      }

      return new ListItemStatsFootballPuntingBinding((LinearLayout) rootView, tvAvgPunts, tvBlocked,
          tvInside20, tvLongPunt, tvPlayer, tvPunts, tvTouchbacks);
    }
    // getResourceName throws Resources.NotFoundException for an id that is not a resource, but
    // here id is always one of the R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
