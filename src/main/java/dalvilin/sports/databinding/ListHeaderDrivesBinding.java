/*
 * Binds the list_header_drives layout: a LinearLayout root holding two TextViews and an ImageView,
 * found under the snake_case ids down_text, header_image and header_text and exposed as camelCase
 * fields. bind searches for them in that order and stops at the first one absent, and both inflate
 * overloads funnel into bind after inflating the layout.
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

public final class ListHeaderDrivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerText;

  private ListHeaderDrivesBinding(@NonNull LinearLayout rootView, @NonNull TextView downText,
      @NonNull ImageView headerImage, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.downText = downText;
    this.headerImage = headerImage;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderDrivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderDrivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header_drives, parent, false);
    // attachToParent only has an effect with a non-null parent; true with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderDrivesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are looked up as R.id.down_text and so on, while the fields use camelCase names. A
      // view whose id is absent from this layout makes bind throw instead of returning a partial
      // binding.
      id = R.id.down_text;
      TextView downText = rootView.findViewById(id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      return new ListHeaderDrivesBinding((LinearLayout) rootView, downText, headerImage,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
