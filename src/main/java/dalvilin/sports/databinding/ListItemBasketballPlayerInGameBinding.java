/*
 * Gives typed access to the four text views of the list_item_basketball_player_in_game layout
 * under its LinearLayout root. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first one that is absent.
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

public final class ListItemBasketballPlayerInGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayerJerseyNumber;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPersonalFouls;

  @NonNull
  public final TextView tvPlayerPoints;

  private ListItemBasketballPlayerInGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlayerJerseyNumber, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerPersonalFouls, @NonNull TextView tvPlayerPoints) {
    this.rootView = rootView;
    this.tvPlayerJerseyNumber = tvPlayerJerseyNumber;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPersonalFouls = tvPlayerPersonalFouls;
    this.tvPlayerPoints = tvPlayerPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBasketballPlayerInGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBasketballPlayerInGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that LayoutInflater returns the layout root rather than the
    // parent; the parent only lends layout params. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.list_item_basketball_player_in_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBasketballPlayerInGameBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it on the first missing view. If tvPlayerName
    // is absent, the checks stop there and the message ends with that id's full resource name.
    missingId: {
      id = R.id.tvPlayerJerseyNumber;
      TextView tvPlayerJerseyNumber = (TextView) rootView.findViewById(id);
      if (tvPlayerJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = (TextView) rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPersonalFouls;
      TextView tvPlayerPersonalFouls = (TextView) rootView.findViewById(id);
      if (tvPlayerPersonalFouls == null) {
        break missingId;
      }

      id = R.id.tvPlayerPoints;
      TextView tvPlayerPoints = (TextView) rootView.findViewById(id);
      if (tvPlayerPoints == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemBasketballPlayerInGameBinding((LinearLayout) rootView,
          tvPlayerJerseyNumber, tvPlayerName, tvPlayerPersonalFouls, tvPlayerPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
