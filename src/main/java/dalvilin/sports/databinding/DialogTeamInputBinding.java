/*
 * Gives typed access to the team name input dialog: a ConstraintLayout root holding one
 * TextInputEditText. An inflate overload creates the view tree, and bind checks for the text field
 * before building the instance. If the layout lacks the field, bind throws with its resource name.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import dalvilin.sports.R;

public final class DialogTeamInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.editTeamName. The binding holds only this view reference, not its text, so
   * any entered text is read from the view itself.
   */
  @NonNull
  public final TextInputEditText editTeamName;

  private DialogTeamInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTeamName) {
    this.rootView = rootView;
    this.editTeamName = editTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_team_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.editTeamName;
      TextInputEditText editTeamName = rootView.findViewById(id);
      if (editTeamName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the text field
      // was found.
      return new DialogTeamInputBinding((ConstraintLayout) rootView, editTeamName);
    }
    // The message names the missing field, for example one ending in id/editTeamName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
