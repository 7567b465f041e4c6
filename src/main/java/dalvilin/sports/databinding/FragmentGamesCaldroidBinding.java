/*
 * Holds typed references to the three views of the fragment_games_caldroid layout, whose root is a
 * RelativeLayout. inflate creates the view tree and defers to bind. bind resolves the live-games
 * button, the caldroid container and the live-games layout one after another. It raises a
 * NullPointerException naming the first id it cannot find, so a returned instance always has all
 * three.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentGamesCaldroidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLiveGames;

  @NonNull
  public final FrameLayout caldroidContainer;

  @NonNull
  public final LinearLayout layoutLiveGames;

  private FragmentGamesCaldroidBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLiveGames, @NonNull FrameLayout caldroidContainer,
      @NonNull LinearLayout layoutLiveGames) {
    this.rootView = rootView;
    this.btnLiveGames = btnLiveGames;
    this.caldroidContainer = caldroidContainer;
    this.layoutLiveGames = layoutLiveGames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesCaldroidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container; the
    // three-argument overload lets the parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesCaldroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_games_caldroid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesCaldroidBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnLiveGames;
      Button btnLiveGames = rootView.findViewById(id);
      if (btnLiveGames == null) {
        break missingId;
      }

      id = R.id.caldroid_container;
      FrameLayout caldroidContainer = rootView.findViewById(id);
      if (caldroidContainer == null) {
        break missingId;
      }

      id = R.id.layoutLiveGames;
      LinearLayout layoutLiveGames = rootView.findViewById(id);
      if (layoutLiveGames == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be a RelativeLayout; otherwise a
      // ClassCastException follows even though every lookup succeeded.
      return new FragmentGamesCaldroidBinding((RelativeLayout) rootView, btnLiveGames,
          caldroidContainer, layoutLiveGames);
    }
    // Example: with btnLiveGames absent, the first break leaves id at R.id.btnLiveGames, and the
    // exception text ends in id/btnLiveGames.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
