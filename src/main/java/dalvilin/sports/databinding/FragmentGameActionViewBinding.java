/*
 * Binds the game-action view layout: three clickable rows for following an event, setting default
 * alerts and customizing alerts, two icons, and text views for those labels, the game period and
 * both team abbreviations. inflate builds R.layout.fragment_game_action_view and ends in bind.
 * bind resolves all ten ids against the root in field order, failing on the first one not found.
 * The views are exposed as final fields, and getRoot returns the LinearLayout root.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentGameActionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCustomizeAlerts;

  @NonNull
  public final LinearLayout btnFollowEvent;

  @NonNull
  public final LinearLayout btnSetDefaultAlerts;

  @NonNull
  public final ImageView ivFollowEvent;

  @NonNull
  public final ImageView ivSetDefaultAlerts;

  @NonNull
  public final TextView tvFollowEvent;

  @NonNull
  public final TextView tvGamePeriod;

  @NonNull
  public final TextView tvSetDefaultAlerts;

  @NonNull
  public final TextView tvTeam1Abbrev;

  @NonNull
  public final TextView tvTeam2Abbrev;

  private FragmentGameActionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCustomizeAlerts, @NonNull LinearLayout btnFollowEvent,
      @NonNull LinearLayout btnSetDefaultAlerts, @NonNull ImageView ivFollowEvent,
      @NonNull ImageView ivSetDefaultAlerts, @NonNull TextView tvFollowEvent,
      @NonNull TextView tvGamePeriod, @NonNull TextView tvSetDefaultAlerts,
      @NonNull TextView tvTeam1Abbrev, @NonNull TextView tvTeam2Abbrev) {
    this.rootView = rootView;
    this.btnCustomizeAlerts = btnCustomizeAlerts;
    this.btnFollowEvent = btnFollowEvent;
    this.btnSetDefaultAlerts = btnSetDefaultAlerts;
    this.ivFollowEvent = ivFollowEvent;
    this.ivSetDefaultAlerts = ivSetDefaultAlerts;
    this.tvFollowEvent = tvFollowEvent;
    this.tvGamePeriod = tvGamePeriod;
    this.tvSetDefaultAlerts = tvSetDefaultAlerts;
    this.tvTeam1Abbrev = tvTeam1Abbrev;
    this.tvTeam2Abbrev = tvTeam2Abbrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameActionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ten lookups run in field order from btnCustomizeAlerts to tvTeam2Abbrev; the first null one
    // stops the block, and later ones are not searched.
    missingId: {
      id = R.id.btnCustomizeAlerts;
      // The button fields are LinearLayouts, not Button widgets, so the layout must declare these
      // ids on LinearLayout rows.
      LinearLayout btnCustomizeAlerts = rootView.findViewById(id);
      if (btnCustomizeAlerts == null) {
        break missingId;
      }

      id = R.id.btnFollowEvent;
      LinearLayout btnFollowEvent = rootView.findViewById(id);
      if (btnFollowEvent == null) {
        break missingId;
      }

      id = R.id.btnSetDefaultAlerts;
      LinearLayout btnSetDefaultAlerts = rootView.findViewById(id);
      if (btnSetDefaultAlerts == null) {
        break missingId;
      }

      // Only the follow and default-alert rows have an icon and a label here; customize alerts has
      // its row alone.
      id = R.id.ivFollowEvent;
      ImageView ivFollowEvent = rootView.findViewById(id);
      if (ivFollowEvent == null) {
        break missingId;
      }

      id = R.id.ivSetDefaultAlerts;
      ImageView ivSetDefaultAlerts = rootView.findViewById(id);
      if (ivSetDefaultAlerts == null) {
        break missingId;
      }

      id = R.id.tvFollowEvent;
      TextView tvFollowEvent = rootView.findViewById(id);
      if (tvFollowEvent == null) {
        break missingId;
      }

      id = R.id.tvGamePeriod;
      TextView tvGamePeriod = rootView.findViewById(id);
      if (tvGamePeriod == null) {
        break missingId;
      }

      id = R.id.tvSetDefaultAlerts;
      TextView tvSetDefaultAlerts = rootView.findViewById(id);
      if (tvSetDefaultAlerts == null) {
        break missingId;
      }

      // Team 1 is checked before team 2, so a layout lacking both reports tvTeam1Abbrev.
      id = R.id.tvTeam1Abbrev;
      TextView tvTeam1Abbrev = rootView.findViewById(id);
      if (tvTeam1Abbrev == null) {
        break missingId;
      }

      id = R.id.tvTeam2Abbrev;
      TextView tvTeam2Abbrev = rootView.findViewById(id);
      if (tvTeam2Abbrev == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException after
      // every lookup has succeeded.
      return new FragmentGameActionViewBinding((LinearLayout) rootView, btnCustomizeAlerts,
          btnFollowEvent, btnSetDefaultAlerts, ivFollowEvent, ivSetDefaultAlerts, tvFollowEvent,
          tvGamePeriod, tvSetDefaultAlerts, tvTeam1Abbrev, tvTeam2Abbrev);
    }
    // For example, if only tvGamePeriod is missing, id still holds R.id.tvGamePeriod from its
    // assignment and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
