/*
 * Binds a received-alert row: a LinearLayout root holding two image views, ivNewAlert and
 * ivSportIcon, plus alert content and date text. inflate builds R.layout.list_item_received_alert
 * and delegates to bind, which requires all four children.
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

public final class ListItemReceivedAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers change the views' content but cannot swap the references.
   */
  @NonNull
  public final ImageView ivNewAlert;

  @NonNull
  public final ImageView ivSportIcon;

  @NonNull
  public final TextView tvAlertContent;

  @NonNull
  public final TextView tvAlertDate;

  private ListItemReceivedAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewAlert, @NonNull ImageView ivSportIcon,
      @NonNull TextView tvAlertContent, @NonNull TextView tvAlertDate) {
    this.rootView = rootView;
    this.ivNewAlert = ivNewAlert;
    this.ivSportIcon = ivSportIcon;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertDate = tvAlertDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReceivedAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent, so it gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReceivedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_received_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReceivedAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Image views are checked before text views; a missing ivSportIcon is reported even if
    // tvAlertDate is also missing.
    missingId: {
      id = R.id.ivNewAlert;
      ImageView ivNewAlert = rootView.findViewById(id);
      if (ivNewAlert == null) {
        break missingId;
      }

      id = R.id.ivSportIcon;
      ImageView ivSportIcon = rootView.findViewById(id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.tvAlertContent;
      TextView tvAlertContent = rootView.findViewById(id);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tvAlertDate;
      TextView tvAlertDate = rootView.findViewById(id);
      if (tvAlertDate == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed, so no field is null; the root must be a
      // LinearLayout for the cast.
      return new ListItemReceivedAlertBinding((LinearLayout) rootView, ivNewAlert, ivSportIcon,
          tvAlertContent, tvAlertDate);
    }
    // Message format is the fixed prefix followed by the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
