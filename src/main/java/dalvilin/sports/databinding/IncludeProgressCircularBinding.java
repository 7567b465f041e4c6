/*
 * Binds the include_progress_circular layout, whose root is itself the ProgressBar. bind has no
 * child lookups: it checks the root for null and casts it, so getRoot and progressCircular return
 * the same object. The inflate overloads inflate the layout and delegate to bind, attaching to
 * parent only when asked.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class IncludeProgressCircularBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressCircular;

  private IncludeProgressCircularBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include_progress_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressCircularBinding bind(@NonNull View rootView) {
    // This is the only failure path here, because no child is looked up by id. A null root is
    // reported under the name rootView rather than as a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the progress bar itself, so this field and getRoot refer to one object. A root
    // of another type throws ClassCastException.
    ProgressBar progressCircular = (ProgressBar) rootView;
    return new IncludeProgressCircularBinding((ProgressBar) rootView, progressCircular);
  }
}
