/*
 * Binds the include_match_events_details layout: home and away club images, home, draw and away
 * odds texts, start time, venue, TV stations and live-odds texts, a line-moves control and a
 * RelativeLayout for match odds, all under a LinearLayout root. The inflate overloads and direct
 * callers reach bind, which resolves twelve children by id in declaration order and throws on the
 * first missing one. The root is exposed both through getRoot and as viewTvOddsLayout, and both
 * refer to the same object.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class IncludeMatchEventsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so the layout can hold any TextView subclass under this id.
   */
  @NonNull
  public final TextView btnLineMoves;

  @NonNull
  public final ImageView ivAwayClub;

  @NonNull
  public final ImageView ivHomeClub;

  /**
   * This is the only field typed as a RelativeLayout. A view with this id of another type makes
   * bind throw ClassCastException instead of reporting it as missing.
   */
  @NonNull
  public final RelativeLayout layoutMatchOdds;

  @NonNull
  public final TextView tvAwayClubOdd;

  @NonNull
  public final TextView tvDrawCaption;

  @NonNull
  public final TextView tvDrawOdd;

  @NonNull
  public final TextView tvHomeClubOdd;

  @NonNull
  public final TextView tvLiveOdds;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTVStations;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final LinearLayout viewTvOddsLayout;

  private IncludeMatchEventsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLineMoves, @NonNull ImageView ivAwayClub, @NonNull ImageView ivHomeClub,
      @NonNull RelativeLayout layoutMatchOdds, @NonNull TextView tvAwayClubOdd,
      @NonNull TextView tvDrawCaption, @NonNull TextView tvDrawOdd,
      @NonNull TextView tvHomeClubOdd, @NonNull TextView tvLiveOdds,
      @NonNull TextView tvStartTime, @NonNull TextView tvTVStations, @NonNull TextView tvVenue,
      @NonNull LinearLayout viewTvOddsLayout) {
    this.rootView = rootView;
    this.btnLineMoves = btnLineMoves;
    this.ivAwayClub = ivAwayClub;
    this.ivHomeClub = ivHomeClub;
    this.layoutMatchOdds = layoutMatchOdds;
    this.tvAwayClubOdd = tvAwayClubOdd;
    this.tvDrawCaption = tvDrawCaption;
    this.tvDrawOdd = tvDrawOdd;
    this.tvHomeClubOdd = tvHomeClubOdd;
    this.tvLiveOdds = tvLiveOdds;
    this.tvStartTime = tvStartTime;
    this.tvTVStations = tvTVStations;
    this.tvVenue = tvVenue;
    this.viewTvOddsLayout = viewTvOddsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMatchEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so its layout params apply without attaching the
    // view. The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_match_events_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchEventsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it naming the first missing child.
    // For example, if tvDrawOdd is absent, the lookups for tvHomeClubOdd and later never run, and
    // the message names tvDrawOdd.
    missingId: {
      id = R.id.btnLineMoves;
      TextView btnLineMoves = rootView.findViewById(id);
      if (btnLineMoves == null) {
        break missingId;
      }

      id = R.id.ivAwayClub;
      ImageView ivAwayClub = rootView.findViewById(id);
      if (ivAwayClub == null) {
        break missingId;
      }

      id = R.id.ivHomeClub;
      ImageView ivHomeClub = rootView.findViewById(id);
      if (ivHomeClub == null) {
        break missingId;
      }

      id = R.id.layoutMatchOdds;
      RelativeLayout layoutMatchOdds = rootView.findViewById(id);
      if (layoutMatchOdds == null) {
        break missingId;
      }

      id = R.id.tvAwayClubOdd;
      TextView tvAwayClubOdd = rootView.findViewById(id);
      if (tvAwayClubOdd == null) {
        break missingId;
      }

      id = R.id.tvDrawCaption;
      TextView tvDrawCaption = rootView.findViewById(id);
      if (tvDrawCaption == null) {
        break missingId;
      }

      id = R.id.tvDrawOdd;
      TextView tvDrawOdd = rootView.findViewById(id);
      if (tvDrawOdd == null) {
        break missingId;
      }

      id = R.id.tvHomeClubOdd;
      TextView tvHomeClubOdd = rootView.findViewById(id);
      if (tvHomeClubOdd == null) {
        break missingId;
      }

      id = R.id.tvLiveOdds;
      TextView tvLiveOdds = rootView.findViewById(id);
      if (tvLiveOdds == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTVStations;
      TextView tvTVStations = rootView.findViewById(id);
      if (tvTVStations == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = rootView.findViewById(id);
      if (tvVenue == null) {
        break missingId;
      }

      // The last field is the root itself, cast after all lookups succeed. It needs no id and
      // cannot trigger the missing-view path, but a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout viewTvOddsLayout = (LinearLayout) rootView;

      return new IncludeMatchEventsDetailsBinding((LinearLayout) rootView, btnLineMoves, ivAwayClub,
          ivHomeClub, layoutMatchOdds, tvAwayClubOdd, tvDrawCaption, tvDrawOdd, tvHomeClubOdd,
          tvLiveOdds, tvStartTime, tvTVStations, tvVenue, viewTvOddsLayout);
    }
    // Reached only by a break from the block above. The message uses the qualified resource name
    // of the failed id, and the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
