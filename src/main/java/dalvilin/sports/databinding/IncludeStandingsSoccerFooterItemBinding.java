/*
 * Binds the include_standings_soccer_footer_item layout, a LinearLayout holding a colour swatch
 * view and a caption TextView. The inflate overloads pass the new root to bind, which finds both
 * children by id and throws on the first one that is absent. The resulting references let a caller
 * set a swatch colour and its caption.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class IncludeStandingsSoccerFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type under this id binds without a cast failure.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView textView;

  private IncludeStandingsSoccerFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull View colorView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStandingsSoccerFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStandingsSoccerFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a parent means the parent only shapes the layout params. The view is
    // attached below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_standings_soccer_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStandingsSoccerFooterItemBinding bind(@NonNull View rootView) {
    int id;
    // colorView is looked up before textView. id tracks the current lookup, so if both are
    // missing, the error names colorView.
    missingId: {
      id = R.id.colorView;
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new IncludeStandingsSoccerFooterItemBinding((LinearLayout) rootView, colorView,
          textView);
    }
    // The id left by the failed lookup is turned into its resource name and reported through
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
