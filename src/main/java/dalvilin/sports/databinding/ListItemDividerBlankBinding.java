/*
 * Wraps the list_item_divider_blank layout, whose RelativeLayout root has no child views bound
 * here. inflate creates the root, and bind only checks it for null and casts it, so there is no
 * per-id lookup and no missing-view message.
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

public final class ListItemDividerBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ListItemDividerBlankBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the RelativeLayout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerBlankBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here.
    return new ListItemDividerBlankBinding((RelativeLayout) rootView);
  }
}
