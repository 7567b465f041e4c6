/*
 * Binds the views of the include_game_details_videos layout: a LinearLayout root holding a
 * progress bar, a RecyclerView and a no-videos TextView. Both inflate overloads create the layout
 * and pass its root to bind. Callers that already have the root can call bind directly. bind looks
 * up each child by id and throws if one is absent, so a returned binding always holds non-null
 * references that callers can use to switch between the loading, list and empty states.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class IncludeGameDetailsVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVideos;

  @NonNull
  public final ProgressBar pbVideos;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvNoVideos;

  private IncludeGameDetailsVideosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVideos, @NonNull ProgressBar pbVideos,
      @NonNull RecyclerView rvVideos, @NonNull TextView tvNoVideos) {
    this.rootView = rootView;
    this.layoutVideos = layoutVideos;
    this.pbVideos = pbVideos;
    this.rvVideos = rvVideos;
    this.tvNoVideos = tvNoVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is added below only when attachToParent is true, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.include_game_details_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so breaking out of this block leaves
    // id set to the first missing view and the thrown message names that view.
    missingId: {
      // The root itself is the layoutVideos field, so it needs no lookup and can never be reported
      // missing. This cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutVideos = (LinearLayout) rootView;

      id = R.id.pbVideos;
      ProgressBar pbVideos = rootView.findViewById(id);
      if (pbVideos == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tvNoVideos;
      TextView tvNoVideos = rootView.findViewById(id);
      if (tvNoVideos == null) {
        break missingId;
      }

      return new IncludeGameDetailsVideosBinding((LinearLayout) rootView, layoutVideos, pbVideos,
          rvVideos, tvNoVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
