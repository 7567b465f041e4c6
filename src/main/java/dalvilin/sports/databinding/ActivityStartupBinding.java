/*
 * Wraps the startup screen's view tree so callers reach its seven views through typed final fields
 * instead of repeated lookups. Either inflate overload turns the startup layout into a view and
 * passes it to bind. bind finds each required child by id, stops with a named error when one is
 * absent, and only then builds the instance. The fields are set once in the constructor and never
 * reassigned, so one binding stays tied to one view tree.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconImageView;

  @NonNull
  public final ImageView appTextImageView;

  @NonNull
  public final TextView buildTextView;

  @NonNull
  public final TextView loadingTextView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching by id, so
   * both this field and getRoot reach the outermost RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView versionTextView;

  private ActivityStartupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIconImageView, @NonNull ImageView appTextImageView,
      @NonNull TextView buildTextView, @NonNull TextView loadingTextView,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.appIconImageView = appIconImageView;
    this.appTextImageView = appTextImageView;
    this.buildTextView = buildTextView;
    this.loadingTextView = loadingTextView;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left off
    // because inflating with attach set to true returns the parent, not the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view
    // in this order. Later views are not checked, so one call reports only one missing id.
    missingId: {
      id = R.id.appIconImageView;
      ImageView appIconImageView = rootView.findViewById(id);
      if (appIconImageView == null) {
        break missingId;
      }

      id = R.id.appTextImageView;
      ImageView appTextImageView = rootView.findViewById(id);
      if (appTextImageView == null) {
        break missingId;
      }

      id = R.id.buildTextView;
      TextView buildTextView = rootView.findViewById(id);
      if (buildTextView == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextView loadingTextView = rootView.findViewById(id);
      if (loadingTextView == null) {
        break missingId;
      }

      // No lookup and no null check here, since rootView is non-null. A layout whose root is not a
      // RelativeLayout fails this cast with ClassCastException. id keeps the previous value, which
      // is harmless because no break follows this step.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = rootView.findViewById(id);
      if (versionTextView == null) {
        break missingId;
      }

      return new ActivityStartupBinding((RelativeLayout) rootView, appIconImageView,
          appTextImageView, buildTextView, loadingTextView, mainLayout, progressBar,
          versionTextView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, for example a name ending in id/progressBar, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
