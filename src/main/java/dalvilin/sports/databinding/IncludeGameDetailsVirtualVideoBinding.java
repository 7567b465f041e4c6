/*
 * Binds the include_game_details_virtual_video layout: a watch-game button, two images each paired
 * with a progress bar, and a stats container, all inside a LinearLayout root. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the six children in a
 * fixed order and stops at the first one it cannot find. The root is exposed twice, through
 * getRoot and as layoutVirtualVideos, and both refer to the same object.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class IncludeGameDetailsVirtualVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWatchGame;

  @NonNull
  public final ImageView ivBoxScore;

  @NonNull
  public final ImageView ivTeamStats;

  @NonNull
  public final LinearLayout layoutVirtualVideos;

  @NonNull
  public final ProgressBar pbBoxScore;

  @NonNull
  public final ProgressBar pbTeamStats;

  @NonNull
  public final LinearLayout viewVirtualStats;

  private IncludeGameDetailsVirtualVideoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWatchGame, @NonNull ImageView ivBoxScore, @NonNull ImageView ivTeamStats,
      @NonNull LinearLayout layoutVirtualVideos, @NonNull ProgressBar pbBoxScore,
      @NonNull ProgressBar pbTeamStats, @NonNull LinearLayout viewVirtualStats) {
    this.rootView = rootView;
    this.btnWatchGame = btnWatchGame;
    this.ivBoxScore = ivBoxScore;
    this.ivTeamStats = ivTeamStats;
    this.layoutVirtualVideos = layoutVirtualVideos;
    this.pbBoxScore = pbBoxScore;
    this.pbTeamStats = pbTeamStats;
    this.viewVirtualStats = viewVirtualStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsVirtualVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsVirtualVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching happens
    // separately, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_game_details_virtual_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsVirtualVideoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. A break reports the first missing child in
    // lookup order: btn_watch_game, iv_box_score, iv_team_stats, pb_box_score, pb_team_stats, then
    // view_virtual_stats.
    missingId: {
      id = R.id.btn_watch_game;
      Button btnWatchGame = rootView.findViewById(id);
      if (btnWatchGame == null) {
        break missingId;
      }

      id = R.id.iv_box_score;
      ImageView ivBoxScore = rootView.findViewById(id);
      if (ivBoxScore == null) {
        break missingId;
      }

      id = R.id.iv_team_stats;
      ImageView ivTeamStats = rootView.findViewById(id);
      if (ivTeamStats == null) {
        break missingId;
      }

      // This sits between lookups but does not touch id. It is a cast of the root rather than a
      // search, so it cannot fail as missing. A non-LinearLayout root throws ClassCastException
      // here instead.
      LinearLayout layoutVirtualVideos = (LinearLayout) rootView;

      id = R.id.pb_box_score;
      ProgressBar pbBoxScore = rootView.findViewById(id);
      if (pbBoxScore == null) {
        break missingId;
      }

      id = R.id.pb_team_stats;
      ProgressBar pbTeamStats = rootView.findViewById(id);
      if (pbTeamStats == null) {
        break missingId;
      }

      id = R.id.view_virtual_stats;
      // findViewById is generic, so the declared type acts as an unchecked cast. A view with this
      // id that is not a LinearLayout throws ClassCastException rather than being reported as
      // missing.
      LinearLayout viewVirtualStats = rootView.findViewById(id);
      if (viewVirtualStats == null) {
        break missingId;
      }

      return new IncludeGameDetailsVirtualVideoBinding((LinearLayout) rootView, btnWatchGame,
          ivBoxScore, ivTeamStats, layoutVirtualVideos, pbBoxScore, pbTeamStats, viewVirtualStats);
    }
    // getResourceName turns the numeric id into its qualified package:type/name form, so the
    // message shows a readable view name. An absent view is signalled with NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
