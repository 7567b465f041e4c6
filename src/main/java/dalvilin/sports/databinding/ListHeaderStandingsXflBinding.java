/*
 * Inflates or wraps the list_header_standings_xfl layout and keeps final references to its root
 * LinearLayout and the one TextView tvConfDiv. Both inflate overloads pass through bind, which is
 * the only caller of the private constructor.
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

public final class ListHeaderStandingsXflBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfDiv;

  private ListHeaderStandingsXflBinding(@NonNull LinearLayout rootView,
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
  public static ListHeaderStandingsXflBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsXflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added to it below just when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header_standings_xfl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsXflBinding bind(@NonNull View rootView) {
    int id;
    // A missing tvConfDiv breaks out of the block to the throw, where id names it; a view with
    // that id but another type fails the cast with ClassCastException.
    missingId: {
      id = R.id.tvConfDiv;
      TextView tvConfDiv = (TextView) rootView.findViewById(id);
      if (tvConfDiv == null) {
        break missingId;
      }

      return new ListHeaderStandingsXflBinding((LinearLayout) rootView, tvConfDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
