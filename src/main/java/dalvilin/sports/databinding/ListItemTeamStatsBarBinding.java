/*
 * Binds a stats-comparison row of two progress bars and five text views (home and away names and
 * values, plus a caption) under a LinearLayout root. inflate creates the row from its layout
 * resource and hands it to bind. bind finds all seven children in a fixed order and builds the
 * binding, or throws naming the first one missing. The binding only holds references; it sets no
 * values on the views.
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

public final class ListItemTeamStatsBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's result is cast to the field's type on assignment in bind, so a view of another
   * class at this ID throws ClassCastException rather than counting as missing.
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

  private ListItemTeamStatsBarBinding(@NonNull LinearLayout rootView,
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
  public static ListItemTeamStatsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is created detached, and its root layout attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamStatsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while leaving
    // the attaching to the addView below.
    View root = inflater.inflate(R.layout.list_item_team_stats_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamStatsBarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      // This is the first lookup, so if several views are absent, progressAwayStat is the one
      // named because the block breaks at the first null.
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

      // All seven views were found; the cast requires the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new ListItemTeamStatsBarBinding((LinearLayout) rootView, progressAwayStat,
          progressHomeStat, tvAwayTeamName, tvAwayTeamStat, tvCaption, tvHomeTeamName,
          tvHomeTeamStat);
    }
    // The integer ID is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
