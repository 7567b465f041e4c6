/*
 * Wraps the fragment_playoff_knockout_bracket layout, whose FrameLayout root holds one
 * CustomPlayoffBracketView, so callers reach that view through a field. inflate produces the view
 * tree and bind checks the single required child. bind then either builds the binding or throws
 * NullPointerException naming the missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sports.views.CustomPlayoffBracketView;

public final class FragmentPlayoffKnockoutBracketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is typed as the app's own view class, so the cast in bind fails if the layout puts
   * a different view type under this id.
   */
  @NonNull
  public final CustomPlayoffBracketView viewPlayoffBracket;

  private FragmentPlayoffKnockoutBracketBinding(@NonNull FrameLayout rootView,
      @NonNull CustomPlayoffBracketView viewPlayoffBracket) {
    this.rootView = rootView;
    this.viewPlayoffBracket = viewPlayoffBracket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayoffKnockoutBracketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayoffKnockoutBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. Passing attachToParent as true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_playoff_knockout_bracket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayoffKnockoutBracketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_playoff_bracket;
      CustomPlayoffBracketView viewPlayoffBracket = (CustomPlayoffBracketView) rootView.findViewById(id);
      if (viewPlayoffBracket == null) {
        break missingId;
      }

      return new FragmentPlayoffKnockoutBracketBinding((FrameLayout) rootView, viewPlayoffBracket);
    }
    // There is only one lookup, so view_playoff_bracket is the only id this message can ever name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
