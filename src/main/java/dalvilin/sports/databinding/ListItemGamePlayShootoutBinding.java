/*
 * Turns the list_item_game_play_shootout layout into a LinearLayout root plus two images and one
 * text view, found by bind and kept in final fields. inflate builds the tree, optionally adds it
 * to a parent, then binds it. A missing id makes bind throw a NullPointerException naming it.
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

public final class ListItemGamePlayShootoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShootoutIcon;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvPlayDetails;

  private ListItemGamePlayShootoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShootoutIcon, @NonNull ImageView ivTeamLogo,
      @NonNull TextView tvPlayDetails) {
    this.rootView = rootView;
    this.ivShootoutIcon = ivShootoutIcon;
    this.ivTeamLogo = ivTeamLogo;
    this.tvPlayDetails = tvPlayDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGamePlayShootoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until the caller
    // adds the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGamePlayShootoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row itself; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.list_item_game_play_shootout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGamePlayShootoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null among ivShootoutIcon, ivTeamLogo and tvPlayDetails, checked in that order,
    // decides which id the error names.
    missingId: {
      id = R.id.ivShootoutIcon;
      ImageView ivShootoutIcon = (ImageView) rootView.findViewById(id);
      if (ivShootoutIcon == null) {
        break missingId;
      }

      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = (ImageView) rootView.findViewById(id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvPlayDetails;
      TextView tvPlayDetails = (TextView) rootView.findViewById(id);
      if (tvPlayDetails == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is another view
      // type, even when all three children were found.
      return new ListItemGamePlayShootoutBinding((LinearLayout) rootView, ivShootoutIcon, ivTeamLogo,
          tvPlayDetails);
    }
    // id still holds the failed lookup here, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
