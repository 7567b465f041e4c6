/*
 * Binds the fragment_game_stats_team layout's views to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the list, progress bar, swipe
 * container and no-stats text in that order and throws on the first one that is absent. The
 * private constructor runs only after all four are found, so no public field is ever null on a
 * returned instance.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentGameStatsTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the platform id android.R.id.list rather than an id from the app's R class, so
   * the layout must use that framework id.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoStats;

  private FragmentGameStatsTeamBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvNoStats) {
    this.rootView = rootView;
    this.list = list;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.tvNoStats = tvNoStats;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameStatsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameStatsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: with true, inflate would return the parent instead of this
    // layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_game_stats_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameStatsTeamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = android.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvNoStats;
      TextView tvNoStats = rootView.findViewById(id);
      if (tvNoStats == null) {
        break missingId;
      }

      return new FragmentGameStatsTeamBinding((FrameLayout) rootView, list, progressBar,
          swipeContainer, tvNoStats);
    }
    // Only reached by a break, with id left at the failed lookup; if the list were missing, the
    // message would end in android:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
