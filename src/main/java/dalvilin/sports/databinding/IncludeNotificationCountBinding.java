/*
 * Binds the include_notification_count layout, a LinearLayout holding an alert image and a count
 * TextView. The inflate overloads inflate the layout and pass the root to bind, and callers with
 * an existing root can call bind directly. bind returns a binding only when both children are
 * found, and otherwise throws with the name of the first missing one.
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

public final class IncludeNotificationCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImageView;

  @NonNull
  public final TextView countTextView;

  private IncludeNotificationCountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertImageView, @NonNull TextView countTextView) {
    this.rootView = rootView;
    this.alertImageView = alertImageView;
    this.countTextView = countTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNotificationCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNotificationCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params. When attachToParent is true the view is
    // added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.include_notification_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNotificationCountBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the count text. If both are missing, the error names
    // alertImageView because its break happens first.
    missingId: {
      id = R.id.alertImageView;
      ImageView alertImageView = rootView.findViewById(id);
      if (alertImageView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = rootView.findViewById(id);
      if (countTextView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. Another root type throws ClassCastException here
      // even though both children were found.
      return new IncludeNotificationCountBinding((LinearLayout) rootView, alertImageView,
          countTextView);
    }
    // The numeric id is converted to its resource name so the message reads as a view name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
