/*
 * Binds the list_item_day_week_leaders layout: a LinearLayout root with a header text view, a
 * divider, a RecyclerView, two player images, two RoundedLayout views and a layoutPlayerImages
 * LinearLayout. The inflate overloads build the tree and give its root to bind. bind resolves all
 * eight children by id and throws a NullPointerException with the resource name of the first
 * absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sportslib.common.ui.views.RoundedLayout;

public final class ListItemDayWeekLeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider is held as a plain View, so the layout may use any view class for it; bind applies
   * no cast to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPlayer1Image;

  @NonNull
  public final ImageView ivPlayer2Image;

  /**
   * RoundedLayout comes from dalvilin.sportslib. The element for this id must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedLayout layoutPlayer1;

  @NonNull
  public final RoundedLayout layoutPlayer2;

  @NonNull
  public final LinearLayout layoutPlayerImages;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeader;

  private ListItemDayWeekLeadersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivPlayer1Image, @NonNull ImageView ivPlayer2Image,
      @NonNull RoundedLayout layoutPlayer1, @NonNull RoundedLayout layoutPlayer2,
      @NonNull LinearLayout layoutPlayerImages, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPlayer1Image = ivPlayer1Image;
    this.ivPlayer2Image = ivPlayer2Image;
    this.layoutPlayer1 = layoutPlayer1;
    this.layoutPlayer2 = layoutPlayer2;
    this.layoutPlayerImages = layoutPlayerImages;
    this.recyclerView = recyclerView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDayWeekLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDayWeekLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes LayoutInflater return the layout root, not the parent. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_day_week_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDayWeekLeadersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before findViewById, so a break leaves id on the first missing view.
    // With divider present but ivPlayer1Image absent, the message names ivPlayer1Image and the six
    // later lookups are skipped.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivPlayer1Image;
      ImageView ivPlayer1Image = (ImageView) rootView.findViewById(id);
      if (ivPlayer1Image == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Image;
      ImageView ivPlayer2Image = (ImageView) rootView.findViewById(id);
      if (ivPlayer2Image == null) {
        break missingId;
      }

      id = R.id.layoutPlayer1;
      RoundedLayout layoutPlayer1 = (RoundedLayout) rootView.findViewById(id);
      if (layoutPlayer1 == null) {
        break missingId;
      }

      id = R.id.layoutPlayer2;
      RoundedLayout layoutPlayer2 = (RoundedLayout) rootView.findViewById(id);
      if (layoutPlayer2 == null) {
        break missingId;
      }

      id = R.id.layoutPlayerImages;
      LinearLayout layoutPlayerImages = (LinearLayout) rootView.findViewById(id);
      if (layoutPlayerImages == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemDayWeekLeadersBinding((LinearLayout) rootView, divider, ivPlayer1Image,
          ivPlayer2Image, layoutPlayer1, layoutPlayer2, layoutPlayerImages, recyclerView, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
