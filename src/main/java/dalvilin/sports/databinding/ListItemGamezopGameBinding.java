/*
 * Turns the list_item_gamezop_game layout into a ConstraintLayout root plus a Barrier, a
 * MaterialButton, an image, a MaterialCardView and two text views. inflate creates the tree and
 * can add it to a parent before handing the root to bind. bind finds each child by id and passes
 * them to the private constructor. The Barrier is a ConstraintLayout helper view with its own id,
 * so it is looked up and required like the visible children.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

public final class ListItemGamezopGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier sits in the view tree like any other view, so findViewById finds it, and its absence
   * fails bind just as a missing button would.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnShowPreview;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final MaterialCardView layoutThumbnail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after all six lookups succeed; the arguments follow the lookup order.
   */
  private ListItemGamezopGameBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnShowPreview, @NonNull ImageView ivThumbnail,
      @NonNull MaterialCardView layoutThumbnail, @NonNull TextView tvDescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnShowPreview = btnShowPreview;
    this.ivThumbnail = ivThumbnail;
    this.layoutThumbnail = layoutThumbnail;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGamezopGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams for the root are not built from its layout_ attributes
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGamezopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams; attaching is done by hand below, so bind
    // always gets the inflated card and not the parent.
    View root = inflater.inflate(R.layout.list_item_gamezop_game, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGamezopGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The barrier is looked up first, so a layout missing it and other views reports the barrier.
    // A later gap, such as tvName, is reported only once the five earlier lookups succeed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnShowPreview;
      MaterialButton btnShowPreview = (MaterialButton) rootView.findViewById(id);
      if (btnShowPreview == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutThumbnail;
      // The cast needs this id to be a MaterialCardView in the layout; another class throws
      // ClassCastException instead of the missing-view error.
      MaterialCardView layoutThumbnail = (MaterialCardView) rootView.findViewById(id);
      if (layoutThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element is another type.
      return new ListItemGamezopGameBinding((ConstraintLayout) rootView, barrier, btnShowPreview,
          ivThumbnail, layoutThumbnail, tvDescription, tvName);
    }
    // getResourceName gives the failed id in package:type/entry form, for example ending in
    // id/tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
