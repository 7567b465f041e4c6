/*
 * Binds the widget_tennis_matches layout, exposing refresh and settings buttons, a game list, a
 * container, two progress bars and a status text under a FrameLayout root. It looks up the same
 * ids as the games widget binding, but the view under gv_games is held as a ListView here rather
 * than a GridView. inflate builds the tree and calls bind, which resolves each id in order and
 * throws on the first absent one. An instance exists only when all seven views were found.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class WidgetTennisMatchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnSettings;

  /**
   * Named gvGames after the gv_games id, but typed ListView, so the layout must declare a ListView
   * or a subclass under that id.
   */
  @NonNull
  public final ListView gvGames;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ProgressBar progressLarge;

  @NonNull
  public final ProgressBar progressSmall;

  @NonNull
  public final TextView txtGamesStatus;

  private WidgetTennisMatchesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnRefresh, @NonNull ImageButton btnSettings,
      @NonNull ListView gvGames, @NonNull FrameLayout mainContainer,
      @NonNull ProgressBar progressLarge, @NonNull ProgressBar progressSmall,
      @NonNull TextView txtGamesStatus) {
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
  public static WidgetTennisMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTennisMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater only uses parent to build layout
    // params.
    View root = inflater.inflate(R.layout.widget_tennis_matches, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTennisMatchesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each null lookup breaks from this labeled block to the throw after it, so the return below
    // runs only when every view exists.
    missingId: {
      // id is set before each lookup so that after a break it names the failed view; the order of
      // these steps decides which missing view is reported first.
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
      // The assignment casts the view to ListView, so a GridView under gv_games, as in the games
      // widget layout, throws ClassCastException here.
      ListView gvGames = rootView.findViewById(id);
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

      // The root is cast to FrameLayout only here, after all lookups succeed.
      return new WidgetTennisMatchesBinding((FrameLayout) rootView, btnRefresh, btnSettings,
          gvGames, mainContainer, progressLarge, progressSmall, txtGamesStatus);
    }
    // Converts the id from the failed lookup into its resource name so the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
