/*
 * Inflates or wraps the list_header_stats_football_receiving layout and keeps final references to
 * its root LinearLayout and the TextView tvTargetsHeader, so callers can reach that header cell
 * directly. Both inflate overloads end in bind, the only caller of the private constructor.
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

public final class ListHeaderStatsFootballReceivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTargetsHeader;

  private ListHeaderStatsFootballReceivingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTargetsHeader) {
    this.rootView = rootView;
    this.tvTargetsHeader = tvTargetsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching; addView
    // below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header_stats_football_receiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsFootballReceivingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvTargetsHeader is absent, the break jumps to the throw, which names this id; a view
      // with the id but another type throws ClassCastException at the cast.
      id = R.id.tvTargetsHeader;
      TextView tvTargetsHeader = (TextView) rootView.findViewById(id);
      if (tvTargetsHeader == null) {
        break missingId;
      }

      return new ListHeaderStatsFootballReceivingBinding((LinearLayout) rootView, tvTargetsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
