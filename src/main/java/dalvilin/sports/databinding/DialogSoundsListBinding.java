/*
 * Wraps the sounds list dialog's layout: a FrameLayout root whose single required child is a
 * ListView. Either inflate overload builds the view, and bind checks that the list is present
 * before the constructor stores both references.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class DialogSoundsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView soundsListView;

  private DialogSoundsListBinding(@NonNull FrameLayout rootView, @NonNull ListView soundsListView) {
    this.rootView = rootView;
    this.soundsListView = soundsListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout params only; attaching is done below so that bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_sounds_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundsListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // With a single lookup, id can only hold R.id.soundsListView when the break is taken.
    missingId: {
      id = R.id.soundsListView;
      ListView soundsListView = rootView.findViewById(id);
      if (soundsListView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing list is reported before a wrong root
      // type would be.
      return new DialogSoundsListBinding((FrameLayout) rootView, soundsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
