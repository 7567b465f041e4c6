/*
 * Wraps the list_item_divider_blank_medium layout, a RelativeLayout root with no bound children.
 * The inflate overloads produce the root and bind wraps it after a null check. The only failures
 * in bind are a null root or a root of another type.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemDividerBlankMediumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ListItemDividerBlankMediumBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerBlankMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerBlankMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the RelativeLayout root, not the parent, reaches bind. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_divider_blank_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerBlankMediumBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException whose message is
    // rootView, instead of failing at the cast or later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemDividerBlankMediumBinding((RelativeLayout) rootView);
  }
}
