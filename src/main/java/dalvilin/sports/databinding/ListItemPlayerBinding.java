/*
 * Wraps the player list-row layout: inflate builds the view tree from R.layout.list_item_player
 * and passes its top view to bind, which finds eight required child views by ID and stores them
 * with the root in one holder of final fields. bind also accepts a view inflated elsewhere if its
 * top view is a ConstraintLayout containing every required ID. Callers fill the row through the
 * public fields and place getRoot in a parent.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemPlayerBinding implements ViewBinding {
  /**
   * Top view of the row, reachable only through getRoot; every public field below is a view found
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlayerNews;

  @NonNull
  public final Barrier centerBarrier;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerHeight;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerWeight;

  private ListItemPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlayerNews, @NonNull Barrier centerBarrier,
      @NonNull Guideline centerGuideline, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvPlayerHeight, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerPosition, @NonNull TextView tvPlayerWeight) {
    this.rootView = rootView;
    this.btnPlayerNews = btnPlayerNews;
    this.centerBarrier = centerBarrier;
    this.centerGuideline = centerGuideline;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerHeight = tvPlayerHeight;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerWeight = tvPlayerWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent, not the
    // inflated view, and bind would then search and cast the wrong view; parent still supplies
    // layout params. If attachToParent is true, parent must be non-null, as addView is called on
    // it.
    View root = inflater.inflate(R.layout.list_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found and skips the
    // rest; if tvPlayerHeight is absent, four lookups succeed and the message names the
    // tvPlayerHeight ID.
    missingId: {
      id = R.id.btnPlayerNews;
      ImageView btnPlayerNews = rootView.findViewById(id);
      if (btnPlayerNews == null) {
        break missingId;
      }

      id = R.id.centerBarrier;
      Barrier centerBarrier = rootView.findViewById(id);
      if (centerBarrier == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = rootView.findViewById(id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerHeight;
      TextView tvPlayerHeight = rootView.findViewById(id);
      if (tvPlayerHeight == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = rootView.findViewById(id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerWeight;
      TextView tvPlayerWeight = rootView.findViewById(id);
      if (tvPlayerWeight == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ListItemPlayerBinding((ConstraintLayout) rootView, btnPlayerNews, centerBarrier,
          centerGuideline, tvJerseyNumber, tvPlayerHeight, tvPlayerName, tvPlayerPosition,
          tvPlayerWeight);
    }
    // Turns the failing ID into its resource name so the message names the view instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
