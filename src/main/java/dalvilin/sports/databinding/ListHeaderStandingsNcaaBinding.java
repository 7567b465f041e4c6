/*
 * Binds the list_header_standings_ncaa layout, a LinearLayout root with one required TextView,
 * tvConfDiv. Both inflate overloads lead into bind, which finds that view or throws naming its id.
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

public final class ListHeaderStandingsNcaaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfDiv;

  private ListHeaderStandingsNcaaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfDiv) {
    this.rootView = rootView;
    this.tvConfDiv = tvConfDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStandingsNcaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsNcaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout params; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.list_header_standings_ncaa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsNcaaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Leaving this block by break skips the return, so the code after it runs only when tvConfDiv
    // is absent.
    missingId: {
      id = R.id.tvConfDiv;
      TextView tvConfDiv = rootView.findViewById(id);
      if (tvConfDiv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListHeaderStandingsNcaaBinding((LinearLayout) rootView, tvConfDiv);
    }
    // getResourceName maps the int id to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
