/*
 * Holds typed references to the view_game_details_podcast layout: the play/pause and podcast
 * images, a progress SeekBar, the two duration labels, title and website text, and the play and
 * player containers under a RelativeLayout root. inflate creates the view tree and defers to bind,
 * which resolves each id in order and throws at the first absent view. The constructor is reached
 * only after all nine lookups succeed, so every public field is non-null.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ViewGameDetailsPodcastBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPodcast;

  @NonNull
  public final SeekBar sbPodcastProgress;

  @NonNull
  public final TextView tvDurationLeft;

  @NonNull
  public final TextView tvDurationRight;

  @NonNull
  public final TextView tvPodcastTitle;

  @NonNull
  public final TextView tvVisitWebsite;

  @NonNull
  public final LinearLayout viewPlay;

  /**
   * Found by its own id lookup, unlike the root, so it is a separate reference from rootView.
   */
  @NonNull
  public final RelativeLayout viewPlayer;

  private ViewGameDetailsPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivPodcast,
      @NonNull SeekBar sbPodcastProgress, @NonNull TextView tvDurationLeft,
      @NonNull TextView tvDurationRight, @NonNull TextView tvPodcastTitle,
      @NonNull TextView tvVisitWebsite, @NonNull LinearLayout viewPlay,
      @NonNull RelativeLayout viewPlayer) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.ivPodcast = ivPodcast;
    this.sbPodcastProgress = sbPodcastProgress;
    this.tvDurationLeft = tvDurationLeft;
    this.tvDurationRight = tvDurationRight;
    this.tvPodcastTitle = tvPodcastTitle;
    this.tvVisitWebsite = tvVisitWebsite;
    this.viewPlay = viewPlay;
    this.viewPlayer = viewPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailsPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailsPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so the parent only supplies layout params; the
    // real attach is the addView below.
    View root = inflater.inflate(R.layout.view_game_details_podcast, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailsPodcastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, so the return inside is
    // reached only when all views exist.
    missingId: {
      // This layout's ids are snake_case, while the fields use camelCase; each lookup pairs them
      // by hand.
      id = R.id.iv_play_pause;
      ImageView ivPlayPause = rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_podcast;
      ImageView ivPodcast = rootView.findViewById(id);
      if (ivPodcast == null) {
        break missingId;
      }

      // The result is assigned as a SeekBar, so a view of another type under this id throws
      // ClassCastException here instead of returning null.
      id = R.id.sb_podcast_progress;
      SeekBar sbPodcastProgress = rootView.findViewById(id);
      if (sbPodcastProgress == null) {
        break missingId;
      }

      id = R.id.tv_duration_left;
      TextView tvDurationLeft = rootView.findViewById(id);
      if (tvDurationLeft == null) {
        break missingId;
      }

      id = R.id.tv_duration_right;
      TextView tvDurationRight = rootView.findViewById(id);
      if (tvDurationRight == null) {
        break missingId;
      }

      id = R.id.tv_podcast_title;
      TextView tvPodcastTitle = rootView.findViewById(id);
      if (tvPodcastTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_website;
      TextView tvVisitWebsite = rootView.findViewById(id);
      if (tvVisitWebsite == null) {
        break missingId;
      }

      id = R.id.view_play;
      LinearLayout viewPlay = rootView.findViewById(id);
      if (viewPlay == null) {
        break missingId;
      }

      id = R.id.view_player;
      RelativeLayout viewPlayer = rootView.findViewById(id);
      if (viewPlayer == null) {
        break missingId;
      }

      // The root cast comes last, after all lookups, so a non-RelativeLayout root fails only once
      // every child has been found.
      return new ViewGameDetailsPodcastBinding((RelativeLayout) rootView, ivPlayPause, ivPodcast,
          sbPodcastProgress, tvDurationLeft, tvDurationRight, tvPodcastTitle, tvVisitWebsite,
          viewPlay, viewPlayer);
    }
    // id still holds the value from the failed lookup; getResourceName converts it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
