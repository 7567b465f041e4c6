/*
 * Exposes the edit icon, player-count text and team-name text of the list_item_custom_fancy_team
 * layout, rooted in a ConstraintLayout. Either inflate overload creates the tree and passes its
 * root to bind. bind finds each view by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemCustomFancyTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final TextView tvPlayersCount;

  @NonNull
  public final TextView tvTeamName;

  private ListItemCustomFancyTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditIcon, @NonNull TextView tvPlayersCount,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivEditIcon = ivEditIcon;
    this.tvPlayersCount = tvPlayersCount;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomFancyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets none of a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomFancyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the ConstraintLayout root. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_custom_fancy_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomFancyTeamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivEditIcon, tvPlayersCount, tvTeamName. If ivEditIcon is absent, the first check
    // breaks with id still R.id.ivEditIcon, so the message names it even if the others are missing
    // too.
    missingId: {
      id = R.id.ivEditIcon;
      ImageView ivEditIcon = (ImageView) rootView.findViewById(id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.tvPlayersCount;
      TextView tvPlayersCount = (TextView) rootView.findViewById(id);
      if (tvPlayersCount == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = (TextView) rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemCustomFancyTeamBinding((ConstraintLayout) rootView, ivEditIcon,
          tvPlayersCount, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
