/*
 * Binds list_header_games_ad, whose root is a ConstraintLayout rather than a LinearLayout, so
 * getRoot and the cast in bind use that type. The layout must contain two ImageViews, btnAdClose
 * and ivAdArrow, and two TextViews, tvAdText and tvAdTitle. bind fetches them in that order and
 * every one is required; inflate builds the tree and delegates to bind, which can also wrap an
 * already inflated view.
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

public final class ListHeaderGamesAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView despite its btn prefix. The generic result of findViewById is
   * assigned to this type, so the view with this id must be an ImageView or a ClassCastException
   * follows in bind.
   */
  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final ImageView ivAdArrow;

  @NonNull
  public final TextView tvAdText;

  @NonNull
  public final TextView tvAdTitle;

  private ListHeaderGamesAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdClose, @NonNull ImageView ivAdArrow, @NonNull TextView tvAdText,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.ivAdArrow = ivAdArrow;
    this.tvAdText = tvAdText;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderGamesAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderGamesAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header_games_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderGamesAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdClose;
      ImageView btnAdClose = rootView.findViewById(id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.ivAdArrow;
      ImageView ivAdArrow = rootView.findViewById(id);
      if (ivAdArrow == null) {
        break missingId;
      }

      id = R.id.tvAdText;
      TextView tvAdText = rootView.findViewById(id);
      if (tvAdText == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The binding keeps the root and
      // children together, so getRoot returns the same tree the fields point into.
      return new ListHeaderGamesAdBinding((ConstraintLayout) rootView, btnAdClose, ivAdArrow,
          tvAdText, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
