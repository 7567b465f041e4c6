/*
 * Binds the line-moves page layout, a LinearLayout root holding two alternative header rows, their
 * team-name and draw labels, and a WebView. bind resolves all nine views by id in declaration
 * order and passes them to the private constructor. Both inflate overloads inflate the same layout
 * resource and then call bind. Which header is shown is not decided here; the binding only holds
 * references to both header rows.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentLineMovesPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both header rows are required: bind throws if either id is absent from the layout.
   */
  @NonNull
  public final LinearLayout layoutOriginalHeader;

  @NonNull
  public final LinearLayout layoutSoccerHeader;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvHeaderSecondHalf;

  @NonNull
  public final TextView tvOriginalTeamAway;

  @NonNull
  public final TextView tvOriginalTeamHome;

  @NonNull
  public final TextView tvSoccerTeamAway;

  @NonNull
  public final TextView tvSoccerTeamHome;

  /**
   * Required like the rest; a layout without a view of this id fails the whole bind.
   */
  @NonNull
  public final WebView webView;

  private FragmentLineMovesPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOriginalHeader, @NonNull LinearLayout layoutSoccerHeader,
      @NonNull TextView tvDraw, @NonNull TextView tvHeaderSecondHalf,
      @NonNull TextView tvOriginalTeamAway, @NonNull TextView tvOriginalTeamHome,
      @NonNull TextView tvSoccerTeamAway, @NonNull TextView tvSoccerTeamHome,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutOriginalHeader = layoutOriginalHeader;
    this.layoutSoccerHeader = layoutSoccerHeader;
    this.tvDraw = tvDraw;
    this.tvHeaderSecondHalf = tvHeaderSecondHalf;
    this.tvOriginalTeamAway = tvOriginalTeamAway;
    this.tvOriginalTeamHome = tvOriginalTeamHome;
    this.tvSoccerTeamAway = tvSoccerTeamAway;
    this.tvSoccerTeamHome = tvSoccerTeamHome;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineMovesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and its XML layout parameters are
    // not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineMovesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_line_moves_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineMovesPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layoutOriginalHeader;
      // Lookups run in this order, which decides the id reported when several views are absent:
      // with both headers missing, the message names layoutOriginalHeader.
      LinearLayout layoutOriginalHeader = (LinearLayout) rootView.findViewById(id);
      if (layoutOriginalHeader == null) {
        break missingId;
      }

      id = R.id.layoutSoccerHeader;
      LinearLayout layoutSoccerHeader = (LinearLayout) rootView.findViewById(id);
      if (layoutSoccerHeader == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = (TextView) rootView.findViewById(id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvHeaderSecondHalf;
      TextView tvHeaderSecondHalf = (TextView) rootView.findViewById(id);
      if (tvHeaderSecondHalf == null) {
        break missingId;
      }

      id = R.id.tvOriginalTeamAway;
      TextView tvOriginalTeamAway = (TextView) rootView.findViewById(id);
      if (tvOriginalTeamAway == null) {
        break missingId;
      }

      id = R.id.tvOriginalTeamHome;
      TextView tvOriginalTeamHome = (TextView) rootView.findViewById(id);
      if (tvOriginalTeamHome == null) {
        break missingId;
      }

      id = R.id.tvSoccerTeamAway;
      TextView tvSoccerTeamAway = (TextView) rootView.findViewById(id);
      if (tvSoccerTeamAway == null) {
        break missingId;
      }

      id = R.id.tvSoccerTeamHome;
      TextView tvSoccerTeamHome = (TextView) rootView.findViewById(id);
      if (tvSoccerTeamHome == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view found under this id that is not a WebView fails the cast with ClassCastException,
      // not the missing-view error.
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root itself must be a
      // LinearLayout or the cast throws.
      return new FragmentLineMovesPageBinding((LinearLayout) rootView, layoutOriginalHeader,
          layoutSoccerHeader, tvDraw, tvHeaderSecondHalf, tvOriginalTeamAway, tvOriginalTeamHome,
          tvSoccerTeamAway, tvSoccerTeamHome, webView);
    }
    // getResourceName gives the full package:type/entry form of the failed id; for example, when
    // only tvDraw is missing, the message carries the name built from R.id.tvDraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
