/*
 * Binds a podcast list row: a LinearLayout root with a title and a description text view. inflate
 * builds R.layout.list_item_podcast, attaches it to the parent only when asked, and passes the
 * root to bind, which requires both text views to exist.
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

public final class ListItemPodcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPodcastDescription;

  @NonNull
  public final TextView tvPodcastTitle;

  private ListItemPodcastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPodcastDescription, @NonNull TextView tvPodcastTitle) {
    this.rootView = rootView;
    this.tvPodcastDescription = tvPodcastDescription;
    this.tvPodcastTitle = tvPodcastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must pass a non-null parent; addView is the only
    // attach step, since the inflater is told not to attach.
    View root = inflater.inflate(R.layout.list_item_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPodcastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Description is looked up before title, so a layout missing both reports
    // tv_podcast_description.
    missingId: {
      id = R.id.tv_podcast_description;
      TextView tvPodcastDescription = rootView.findViewById(id);
      if (tvPodcastDescription == null) {
        break missingId;
      }

      id = R.id.tv_podcast_title;
      TextView tvPodcastTitle = rootView.findViewById(id);
      if (tvPodcastTitle == null) {
        break missingId;
      }

      return new ListItemPodcastBinding((LinearLayout) rootView, tvPodcastDescription,
          tvPodcastTitle);
    }
    // Reports the missing view by resource name; the exception type is NullPointerException, not
    // an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
