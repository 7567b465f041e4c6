/*
 * Binds the add-custom-team list item layout, whose one required child is the btnAddTeam text view
 * under a LinearLayout root. Either inflate overload hands the new view to bind. bind checks that
 * the text view exists and wraps it.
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

public final class ListItemAddCustomTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddTeam;

  private ListItemAddCustomTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddTeam) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddCustomTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddCustomTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item's own root for bind, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.list_item_add_custom_team, parent, false);
    // A true attachToParent with a null parent is not allowed, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddCustomTeamBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; a null result goes straight to the exception with
    // this id's resource name.
    int id = R.id.btnAddTeam;
    TextView btnAddTeam = (TextView) rootView.findViewById(id);
    if (btnAddTeam == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the item's top element to be a LinearLayout.
    return new ListItemAddCustomTeamBinding((LinearLayout) rootView, btnAddTeam);
  }
}
