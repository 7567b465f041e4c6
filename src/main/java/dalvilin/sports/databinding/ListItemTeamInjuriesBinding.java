/*
 * Holds direct references to the child views of one team-injury list row, so a caller can fill the
 * row without repeated lookups. Either inflate method builds the row from its layout resource and
 * passes it to bind. bind finds all nine children by ID and builds the binding only if every one
 * exists; otherwise it throws and names the first view it could not find. Every field is final and
 * set once, so each binding stays tied to a single row view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;

public final class ListItemTeamInjuriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayerImage;

  @NonNull
  public final LinearLayout layoutInjuryDetails;

  @NonNull
  public final CardView layoutPlayerImage;

  @NonNull
  public final CustomHorizontalScrollView parentScrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInjuryType;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvReturns;

  @NonNull
  public final TextView tvStatus;

  private ListItemTeamInjuriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayerImage, @NonNull LinearLayout layoutInjuryDetails,
      @NonNull CardView layoutPlayerImage, @NonNull CustomHorizontalScrollView parentScrollView,
      @NonNull TextView tvDate, @NonNull TextView tvInjuryType, @NonNull TextView tvPlayerName,
      @NonNull TextView tvReturns, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPlayerImage = ivPlayerImage;
    this.layoutInjuryDetails = layoutInjuryDetails;
    this.layoutPlayerImage = layoutPlayerImage;
    this.parentScrollView = parentScrollView;
    this.tvDate = tvDate;
    this.tvInjuryType = tvInjuryType;
    this.tvPlayerName = tvPlayerName;
    this.tvReturns = tvReturns;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no parent to turn them into
    // layout params, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attach is always false
    // here; the addView below does the attaching only when asked, so the row is added exactly
    // once.
    View root = inflater.inflate(R.layout.list_item_team_injuries, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamInjuriesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. For
      // example, if tvDate is absent, the four earlier lookups succeed and the message names
      // R.id.tvDate.
      id = R.id.ivPlayerImage;
      ImageView ivPlayerImage = rootView.findViewById(id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.layoutInjuryDetails;
      LinearLayout layoutInjuryDetails = rootView.findViewById(id);
      if (layoutInjuryDetails == null) {
        break missingId;
      }

      id = R.id.layoutPlayerImage;
      CardView layoutPlayerImage = rootView.findViewById(id);
      if (layoutPlayerImage == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      CustomHorizontalScrollView parentScrollView = rootView.findViewById(id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInjuryType;
      TextView tvInjuryType = rootView.findViewById(id);
      if (tvInjuryType == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvReturns;
      TextView tvReturns = rootView.findViewById(id);
      if (tvReturns == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast requires the root to be a
      // LinearLayout, and any other type throws ClassCastException.
      return new ListItemTeamInjuriesBinding((LinearLayout) rootView, ivPlayerImage,
          layoutInjuryDetails, layoutPlayerImage, parentScrollView, tvDate, tvInjuryType,
          tvPlayerName, tvReturns, tvStatus);
    }
    // getResourceName turns the integer ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
