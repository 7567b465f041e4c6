/*
 * Binds a row made of a LinearLayout root, two ProgressBars and five TextViews whose IDs pair home
 * and away team names and stats under a caption. inflate builds
 * R.layout.list_item_pre_game_team_stats_bar and hands the root to bind, which requires all seven
 * children and a LinearLayout root. Callers set text and progress through the public fields; the
 * holder keeps no other state.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemPreGameTeamStatsBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as plain ProgressBar; range and values are left to callers and are not set here.
   */
  @NonNull
  public final ProgressBar progressAwayStat;

  @NonNull
  public final ProgressBar progressHomeStat;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvAwayTeamStat;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvHomeTeamStat;

  private ListItemPreGameTeamStatsBarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressAwayStat, @NonNull ProgressBar progressHomeStat,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvAwayTeamStat,
      @NonNull TextView tvCaption, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvHomeTeamStat) {
    this.rootView = rootView;
    this.progressAwayStat = progressAwayStat;
    this.progressHomeStat = progressHomeStat;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamStat = tvAwayTeamStat;
    this.tvCaption = tvCaption;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamStat = tvHomeTeamStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPreGameTeamStatsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent layout params; the caller adds it to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPreGameTeamStatsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pre_game_team_stats_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPreGameTeamStatsBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow alphabetical field order, away before home, stopping at the first null: a
    // layout lacking both progress bars reports progressAwayStat only.
    missingId: {
      id = R.id.progressAwayStat;
      ProgressBar progressAwayStat = rootView.findViewById(id);
      if (progressAwayStat == null) {
        break missingId;
      }

      id = R.id.progressHomeStat;
      ProgressBar progressHomeStat = rootView.findViewById(id);
      if (progressHomeStat == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = rootView.findViewById(id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamStat;
      TextView tvAwayTeamStat = rootView.findViewById(id);
      if (tvAwayTeamStat == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      TextView tvHomeTeamName = rootView.findViewById(id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamStat;
      TextView tvHomeTeamStat = rootView.findViewById(id);
      if (tvHomeTeamStat == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each field of the result is non-null
      // as annotated.
      return new ListItemPreGameTeamStatsBarBinding((LinearLayout) rootView, progressAwayStat,
          progressHomeStat, tvAwayTeamName, tvAwayTeamStat, tvCaption, tvHomeTeamName,
          tvHomeTeamStat);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
