/*
 * Wraps the list_item_bye_teams layout: a LinearLayout root holding one required text view,
 * tvByeTeams. inflate creates the tree and bind looks the text view up by id, throwing a
 * NullPointerException with its resource name when it is absent.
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

public final class ListItemByeTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvByeTeams;

  private ListItemByeTeamsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvByeTeams) {
    this.rootView = rootView;
    this.tvByeTeams = tvByeTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemByeTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemByeTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.list_item_bye_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemByeTeamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvByeTeams;
      TextView tvByeTeams = (TextView) rootView.findViewById(id);
      if (tvByeTeams == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new ListItemByeTeamsBinding((LinearLayout) rootView, tvByeTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
