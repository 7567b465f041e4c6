/*
 * Binds the fragment_game_details_webview layout, whose root must be a NestedScrollView holding a
 * WebView with id gameWebView. Either inflate method creates the tree and passes it to bind. bind
 * returns a binding holding both views or throws a NullPointerException that names the missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentGameDetailsWebviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView gameWebView;

  private FragmentGameDetailsWebviewBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView gameWebView) {
    this.rootView = rootView;
    this.gameWebView = gameWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the result stays the layout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_details_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailsWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameWebView;
      WebView gameWebView = rootView.findViewById(id);
      if (gameWebView == null) {
        break missingId;
      }

      return new FragmentGameDetailsWebviewBinding((NestedScrollView) rootView, gameWebView);
    }
    // Only reachable when the single lookup fails, so the message always names gameWebView's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
