/*
 * Binds list_header_games_sb_app_ad, a ConstraintLayout root holding an ImageView and three
 * TextViews, one of which, btnSbAppAdInstall, is typed as a TextView although its name reads as a
 * button. bind looks up btnAdClose, btnSbAppAdInstall, tvSbAppAdText and tvSbAppAdTitle in that
 * order and throws on the first one missing. It uses the same btnAdClose id as the games ad header
 * binding, yet each binding searches only its own inflated tree.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListHeaderGamesSbAppAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final TextView btnSbAppAdInstall;

  @NonNull
  public final TextView tvSbAppAdText;

  @NonNull
  public final TextView tvSbAppAdTitle;

  private ListHeaderGamesSbAppAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdClose, @NonNull TextView btnSbAppAdInstall,
      @NonNull TextView tvSbAppAdText, @NonNull TextView tvSbAppAdTitle) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.btnSbAppAdInstall = btnSbAppAdInstall;
    this.tvSbAppAdText = tvSbAppAdText;
    this.tvSbAppAdTitle = tvSbAppAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderGamesSbAppAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderGamesSbAppAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached. With true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.list_header_games_sb_app_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderGamesSbAppAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdClose;
      ImageView btnAdClose = rootView.findViewById(id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.btnSbAppAdInstall;
      // The variable's TextView type casts the found view, so the layout's btnSbAppAdInstall
      // element must be a TextView or a subclass of it.
      TextView btnSbAppAdInstall = rootView.findViewById(id);
      if (btnSbAppAdInstall == null) {
        break missingId;
      }

      id = R.id.tvSbAppAdText;
      TextView tvSbAppAdText = rootView.findViewById(id);
      if (tvSbAppAdText == null) {
        break missingId;
      }

      id = R.id.tvSbAppAdTitle;
      TextView tvSbAppAdTitle = rootView.findViewById(id);
      if (tvSbAppAdTitle == null) {
        break missingId;
      }

      return new ListHeaderGamesSbAppAdBinding((ConstraintLayout) rootView, btnAdClose,
          btnSbAppAdInstall, tvSbAppAdText, tvSbAppAdTitle);
    }
    // Built only after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
