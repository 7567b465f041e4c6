/*
 * Binds the news ad list item, whose root FrameLayout is itself the ad container, so bind needs no
 * child lookups.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemNewsAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAdContainer;

  private ListItemNewsAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutAdContainer) {
    this.rootView = rootView;
    this.layoutAdContainer = layoutAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_news_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No id is looked up: layoutAdContainer and the root are the same object, so getRoot and
   * layoutAdContainer return one view. A null rootView throws a NullPointerException with the
   * message rootView, and a root that is not a FrameLayout throws a ClassCastException at the
   * cast.
   */
  @NonNull
  public static ListItemNewsAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout layoutAdContainer = (FrameLayout) rootView;

    return new ListItemNewsAdBinding((FrameLayout) rootView, layoutAdContainer);
  }
}
