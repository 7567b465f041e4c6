/*
 * Looks up four required views in a fixed order and wraps them in a typed holder, and the included
 * progress layout gets its own nested binding. The first view not found stops the lookup and
 * raises a NullPointerException naming its resource.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sports.views.CustomPlayoffBracketView;

/**
 * Holds the views of R.layout.activity_playoff_bracket. The bracket sits in a container that pans
 * both ways (zoomLayout), under the toolbar; the included progress circle covers it while loading.
 */
public final class ActivityPlayoffBracketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomPlayoffBracketView playoffBracketView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Binding of the included progress layout, made from the view found under the include's id
   * rather than kept as a plain view reference.
   */
  @NonNull
  public final IncludeProgressCircularBinding viewProgress;

  @NonNull
  public final HorizontalScrollView zoomLayout;

  private ActivityPlayoffBracketBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPlayoffBracketView playoffBracketView, @NonNull Toolbar toolbar,
      @NonNull IncludeProgressCircularBinding viewProgress,
      @NonNull HorizontalScrollView zoomLayout) {
    this.rootView = rootView;
    this.playoffBracketView = playoffBracketView;
    this.toolbar = toolbar;
    this.viewProgress = viewProgress;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayoffBracketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayoffBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only when asked, so the value handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_playoff_bracket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayoffBracketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, the message names only
      // the first of them, starting with the bracket view.
      id = R.id.playoffBracketView;
      CustomPlayoffBracketView playoffBracketView = (CustomPlayoffBracketView) rootView.findViewById(id);
      if (playoffBracketView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }
      // The nested binding is made as soon as the include is found, before zoomLayout is looked
      // up.
      IncludeProgressCircularBinding binding_viewProgress = IncludeProgressCircularBinding.bind(viewProgress);

      id = R.id.zoomLayout;
      HorizontalScrollView zoomLayout = (HorizontalScrollView) rootView.findViewById(id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means a root of another type fails with a
      // ClassCastException, not with the missing-view message.
      return new ActivityPlayoffBracketBinding((LinearLayout) rootView, playoffBracketView, toolbar,
          binding_viewProgress, zoomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
