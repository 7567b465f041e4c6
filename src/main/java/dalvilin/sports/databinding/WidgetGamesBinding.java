/*
 * Binds the widget_games layout: refresh and settings buttons, a GridView of games, a container,
 * large and small progress bars and a status text, under a FrameLayout root. The inflate overloads
 * build the tree and pass it to bind, which looks up each view by id in a fixed order and throws
 * on the first one not found. The private constructor is called only after every lookup has
 * returned a view, so no field is null.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class WidgetGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final GridView gvGames;

  /**
   * Found by id, so it is a separate reference from the rootView returned by getRoot().
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ProgressBar progressLarge;

  @NonNull
  public final ProgressBar progressSmall;

  @NonNull
  public final TextView txtGamesStatus;

  private WidgetGamesBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnRefresh,
      @NonNull ImageButton btnSettings, @NonNull GridView gvGames,
      @NonNull FrameLayout mainContainer, @NonNull ProgressBar progressLarge,
      @NonNull ProgressBar progressSmall, @NonNull TextView txtGamesStatus) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnSettings = btnSettings;
    this.gvGames = gvGames;
    this.mainContainer = mainContainer;
    this.progressLarge = progressLarge;
    this.progressSmall = progressSmall;
    this.txtGamesStatus = txtGamesStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it, and attaching stays with the explicit
    // addView.
    View root = inflater.inflate(R.layout.widget_games, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGamesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, so a
    // binding is built only when nothing is missing.
    missingId: {
      // id is reassigned before each lookup so the error path names the exact missing view; with
      // both progress bars absent, only progress_large is reported because it comes first.
      id = R.id.btn_refresh;
      ImageButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.gv_games;
      // Assigned as a GridView, so a view of another type under this id throws ClassCastException
      // instead of breaking to the error path.
      GridView gvGames = rootView.findViewById(id);
      if (gvGames == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress_large;
      ProgressBar progressLarge = rootView.findViewById(id);
      if (progressLarge == null) {
        break missingId;
      }

      id = R.id.progress_small;
      ProgressBar progressSmall = rootView.findViewById(id);
      if (progressSmall == null) {
        break missingId;
      }

      id = R.id.txt_games_status;
      TextView txtGamesStatus = rootView.findViewById(id);
      if (txtGamesStatus == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all lookups, so a different root type
      // throws ClassCastException at this point.
      return new WidgetGamesBinding((FrameLayout) rootView, btnRefresh, btnSettings, gvGames,
          mainContainer, progressLarge, progressSmall, txtGamesStatus);
    }
    // id is the first id whose lookup returned null; getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
