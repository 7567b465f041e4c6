/*
 * Binds the list_header_ranking layout, a RelativeLayout root holding three required TextViews for
 * ranking, total points and tours played. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, then hand the root to bind, which resolves the three views in a
 * fixed order and fails on the first one absent.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListHeaderRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvToursPlayed;

  private ListHeaderRankingBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRanking,
      @NonNull TextView tvTotalPoints, @NonNull TextView tvToursPlayed) {
    this.rootView = rootView;
    this.tvRanking = tvRanking;
    this.tvTotalPoints = tvTotalPoints;
    this.tvToursPlayed = tvToursPlayed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but attach false gives the root the parent's layout params without
    // adding it twice when addView runs below.
    View root = inflater.inflate(R.layout.list_header_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderRankingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in order ranking, total points, tours played; if tv_total_points is missing, id
    // points to it when the block is left, so the message names that view.
    missingId: {
      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = rootView.findViewById(id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tv_tours_played;
      TextView tvToursPlayed = rootView.findViewById(id);
      if (tvToursPlayed == null) {
        break missingId;
      }

      return new ListHeaderRankingBinding((RelativeLayout) rootView, tvRanking, tvTotalPoints,
          tvToursPlayed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
