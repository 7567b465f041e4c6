/*
 * Turns the list_item_game_play_scoring layout into an object holding a LinearLayout root, a logo
 * image and four text views. inflate creates the tree and hands the root to bind, which finds each
 * child by id before the private constructor stores them. A missing id stops bind with a
 * NullPointerException carrying that id's resource name.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemGamePlayScoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvPlayDetails;

  @NonNull
  public final TextView tvPlayTime;

  private ListItemGamePlayScoringBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvAwayScore, @NonNull TextView tvHomeScore,
      @NonNull TextView tvPlayDetails, @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvAwayScore = tvAwayScore;
    this.tvHomeScore = tvHomeScore;
    this.tvPlayDetails = tvPlayDetails;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGamePlayScoringBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the row is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGamePlayScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens separately, so the inflated
    // row, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.list_item_game_play_scoring, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGamePlayScoringBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both tvHomeScore and tvPlayTime
    // are absent, only tvHomeScore is reported.
    missingId: {
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = (ImageView) rootView.findViewById(id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = (TextView) rootView.findViewById(id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = (TextView) rootView.findViewById(id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvPlayDetails;
      TextView tvPlayDetails = (TextView) rootView.findViewById(id);
      if (tvPlayDetails == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = (TextView) rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // another view type.
      return new ListItemGamePlayScoringBinding((LinearLayout) rootView, ivTeamLogo, tvAwayScore,
          tvHomeScore, tvPlayDetails, tvPlayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
