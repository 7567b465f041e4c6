/*
 * Exposes the app info screen's views through typed fields. There is a close image, three
 * LinearLayout entries named as buttons, and three text views, all inside a LinearLayout root. An
 * inflate overload builds the view tree and passes it to bind, which finds all seven children in
 * order and only then constructs the binding. The first child that cannot be found aborts binding
 * with an exception naming its id.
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

public final class FragmentAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The three btn-prefixed fields are LinearLayout containers, not Button widgets. The binding
   * exposes none of their children, so anything inside them must be reached through the container.
   */
  @NonNull
  public final LinearLayout btnContactUs;

  @NonNull
  public final LinearLayout btnFollowUs;

  @NonNull
  public final LinearLayout btnRateApp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Found under R.id.tv_youtube_terms, the only id in this binding written with underscores.
   */
  @NonNull
  public final TextView tvYoutubeTerms;

  private FragmentAppInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnContactUs, @NonNull LinearLayout btnFollowUs,
      @NonNull LinearLayout btnRateApp, @NonNull TextView tvTitle, @NonNull TextView tvVersionInfo,
      @NonNull TextView tvYoutubeTerms) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContactUs = btnContactUs;
    this.btnFollowUs = btnFollowUs;
    this.btnRateApp = btnRateApp;
    this.tvTitle = tvTitle;
    this.tvVersionInfo = tvVersionInfo;
    this.tvYoutubeTerms = tvYoutubeTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; keeping attach false makes inflate return the root,
    // which bind searches and casts.
    View root = inflater.inflate(R.layout.fragment_app_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The id is set before each search, so a break reports the first of the seven views, in this
    // order, that the layout lacks.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      LinearLayout btnContactUs = rootView.findViewById(id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnFollowUs;
      LinearLayout btnFollowUs = rootView.findViewById(id);
      if (btnFollowUs == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      LinearLayout btnRateApp = rootView.findViewById(id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = rootView.findViewById(id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_youtube_terms;
      TextView tvYoutubeTerms = rootView.findViewById(id);
      if (tvYoutubeTerms == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed. A root of another type throws
      // ClassCastException, not the missing-view error.
      return new FragmentAppInfoBinding((LinearLayout) rootView, btnClose, btnContactUs, btnFollowUs,
          btnRateApp, tvTitle, tvVersionInfo, tvYoutubeTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
