/*
 * Binds the include_game_details_win_pct layout, a LinearLayout root with one TextView each for
 * the away and home win percentages. The inflate overloads and direct calls to bind all end in
 * bind, which resolves both text views by id and fails on the first one it cannot find. The root
 * is available both from getRoot and as layoutWinPct.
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

public final class IncludeGameDetailsWinPctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWinPct;

  @NonNull
  public final TextView tvAwayWinPct;

  @NonNull
  public final TextView tvHomeWinPct;

  private IncludeGameDetailsWinPctBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWinPct, @NonNull TextView tvAwayWinPct,
      @NonNull TextView tvHomeWinPct) {
    this.rootView = rootView;
    this.layoutWinPct = layoutWinPct;
    this.tvAwayWinPct = tvAwayWinPct;
    this.tvHomeWinPct = tvHomeWinPct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsWinPctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsWinPctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params. When attachToParent is true the view is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_game_details_win_pct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsWinPctBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutWinPct is the root, cast rather than looked up, so only the two text views can be
      // reported missing.
      LinearLayout layoutWinPct = (LinearLayout) rootView;

      id = R.id.tvAwayWinPct;
      TextView tvAwayWinPct = rootView.findViewById(id);
      if (tvAwayWinPct == null) {
        break missingId;
      }

      id = R.id.tvHomeWinPct;
      TextView tvHomeWinPct = rootView.findViewById(id);
      if (tvHomeWinPct == null) {
        break missingId;
      }

      return new IncludeGameDetailsWinPctBinding((LinearLayout) rootView, layoutWinPct,
          tvAwayWinPct, tvHomeWinPct);
    }
    // id still holds the id whose lookup returned null. For example, if tvAwayWinPct is present
    // and tvHomeWinPct is not, the message names tvHomeWinPct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
