/*
 * Binds the four child views of the news list item layout, two images and two text views, to typed
 * fields on a LinearLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind, which looks up each id and throws on the first one missing.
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

public final class ListItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSourceLogo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvSourceDate;

  @NonNull
  public final TextView tvTitle;

  private ListItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSourceLogo,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvSourceDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSourceLogo = ivSourceLogo;
    this.ivThumbnail = ivThumbnail;
    this.tvSourceDate = tvSourceDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only lends layout parameters; with true, the root is
   * added by addView after inflation, and bind then runs on the attached view.
   */
  @NonNull
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // Ids are checked in the order ivSourceLogo, ivThumbnail, tvSourceDate, tvTitle, so if
    // tvSourceDate and tvTitle are both absent, the message names tvSourceDate.
    missingId: {
      id = R.id.ivSourceLogo;
      ImageView ivSourceLogo = rootView.findViewById(id);
      if (ivSourceLogo == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvSourceDate;
      TextView tvSourceDate = rootView.findViewById(id);
      if (tvSourceDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; every field passed here is non-null, because each null
      // case broke out of the block above.
      return new ListItemNewsBinding((LinearLayout) rootView, ivSourceLogo, ivThumbnail,
          tvSourceDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
