/*
 * Binds the list_footer_standings layout, a LinearLayout root containing one LinearLayout child
 * found by id. Inflating through either overload or calling bind directly produces a binding only
 * when that child exists. Otherwise bind throws and names the missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListFooterStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPlayoffsZ;

  private ListFooterStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPlayoffsZ) {
    this.rootView = rootView;
    this.layoutPlayoffsZ = layoutPlayoffsZ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated view its layout params without attaching it. Attaching happens
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_footer_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterStandingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing-view failure here always names layoutPlayoffsZ. A
      // view with this id that is not a LinearLayout throws ClassCastException instead.
      id = R.id.layoutPlayoffsZ;
      LinearLayout layoutPlayoffsZ = rootView.findViewById(id);
      if (layoutPlayoffsZ == null) {
        break missingId;
      }

      return new ListFooterStandingsBinding((LinearLayout) rootView, layoutPlayoffsZ);
    }
    // Reached only when layoutPlayoffsZ is absent. The message carries its qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
