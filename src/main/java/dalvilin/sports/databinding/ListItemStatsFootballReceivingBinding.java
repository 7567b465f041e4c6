/*
 * Gives typed access to the receiving-stats row: a root LinearLayout plus six TextViews. The two
 * inflate methods build the layout from its resource and delegate to bind. bind resolves each
 * child by id before any instance exists, so a binding with some views unset cannot be created.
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

public final class ListItemStatsFootballReceivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvReceptions;

  @NonNull
  public final TextView tvTargets;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * Private and only reached from bind, which passes the root and views in the same order as these
   * parameters.
   */
  private ListItemStatsFootballReceivingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLong, @NonNull TextView tvPlayer, @NonNull TextView tvReceptions,
      @NonNull TextView tvTargets, @NonNull TextView tvTouchdowns, @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.tvLong = tvLong;
    this.tvPlayer = tvPlayer;
    this.tvReceptions = tvReceptions;
    this.tvTargets = tvTargets;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_stats_football_receiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsFootballReceivingBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // findViewById searches rootView and all of its descendants, so the six views may sit at any
    // depth in the row; there is one lookup per field, tvLong first and tvYards last.
    missingId: {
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

      id = R.id.tvReceptions;
      TextView tvReceptions = rootView.findViewById(id);
      if (tvReceptions == null) {
        break missingId;
      }

      id = R.id.tvTargets;
      TextView tvTargets = rootView.findViewById(id);
      if (tvTargets == null) {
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

      // All six lookups succeeded by this point; the root must itself be a LinearLayout or the
      // cast throws ClassCastException.
      return new ListItemStatsFootballReceivingBinding((LinearLayout) rootView, tvLong, tvPlayer,
          tvReceptions, tvTargets, tvTouchdowns, tvYards);
    }
    // The failure is a NullPointerException; with tvTargets missing, for example, the message is
    // the fixed prefix followed by the full resource name of R.id.tvTargets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
