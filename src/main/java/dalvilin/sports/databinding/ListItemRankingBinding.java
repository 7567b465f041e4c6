/*
 * Binds a ranking row: a RelativeLayout root with a country flag image and six text views for
 * player name, country, record, rank, points and tours. inflate builds R.layout.list_item_ranking
 * and passes the root to bind, which resolves all seven children before constructing the holder,
 * so a caller either gets every view or an exception.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemRankingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerRecord;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvToursPlayed;

  private ListItemRankingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCountryFlag,
      @NonNull TextView tvCountryName, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerRecord, @NonNull TextView tvRanking, @NonNull TextView tvTotalPoints,
      @NonNull TextView tvToursPlayed) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.tvCountryName = tvCountryName;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerRecord = tvPlayerRecord;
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
  public static ListItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if attachToParent is true, addView puts the row in parent
    // after inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing view; if only tvPlayerRecord is absent, the first three lookups
    // succeed and the message names tvPlayerRecord.
    missingId: {
      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = rootView.findViewById(id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // IDs mix snake_case and camelCase, tvPlayerRecord beside tv_player_name, so each lookup
      // uses the exact resource name while the field name is camelCase.
      id = R.id.tvPlayerRecord;
      TextView tvPlayerRecord = rootView.findViewById(id);
      if (tvPlayerRecord == null) {
        break missingId;
      }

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

      return new ListItemRankingBinding((RelativeLayout) rootView, ivCountryFlag, tvCountryName,
          tvPlayerName, tvPlayerRecord, tvRanking, tvTotalPoints, tvToursPlayed);
    }
    // The thrown NullPointerException carries the name of the missing ID, pointing at the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
