/*
 * Binds the fragment_game_drives layout, whose root must be a FrameLayout, to ten typed fields:
 * four MaterialButtons, two MaterialButtonToggleGroups, two RecyclerViews, a SwipeRefreshLayout
 * and a TextView. inflate creates the tree and hands it to bind, and bind can also be called on a
 * tree the caller already has. bind checks each id in a fixed order and stops at the first one it
 * cannot find. It then throws a NullPointerException carrying that id's resource name, so a
 * returned binding has every field set.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import dalvilin.sports.R;

public final class FragmentGameDrivesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four buttons and the two toggle groups are bound as separate fields; this class holds no
   * link between a button and a group.
   */
  @NonNull
  public final MaterialButton btnShowAllPlays;

  @NonNull
  public final MaterialButton btnShowScoring;

  @NonNull
  public final MaterialButton btnSortAscending;

  @NonNull
  public final MaterialButton btnSortDescending;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupScoring;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupSorting;

  /**
   * Two separate lists; nothing here sets an adapter or layout manager on either, so the caller
   * must set both for each list.
   */
  @NonNull
  public final RecyclerView rlGameDrives;

  @NonNull
  public final RecyclerView rlGameIndices;

  /**
   * Found by the snake_case id swipe_container although the field is camelCase, so renaming the id
   * in the layout means changing the R.id reference at its lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoPlays;

  private FragmentGameDrivesBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnShowAllPlays, @NonNull MaterialButton btnShowScoring,
      @NonNull MaterialButton btnSortAscending, @NonNull MaterialButton btnSortDescending,
      @NonNull MaterialButtonToggleGroup buttonGroupScoring,
      @NonNull MaterialButtonToggleGroup buttonGroupSorting, @NonNull RecyclerView rlGameDrives,
      @NonNull RecyclerView rlGameIndices, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvNoPlays) {
    this.rootView = rootView;
    this.btnShowAllPlays = btnShowAllPlays;
    this.btnShowScoring = btnShowScoring;
    this.btnSortAscending = btnSortAscending;
    this.btnSortDescending = btnSortDescending;
    this.buttonGroupScoring = buttonGroupScoring;
    this.buttonGroupSorting = buttonGroupSorting;
    this.rlGameDrives = rlGameDrives;
    this.rlGameIndices = rlGameIndices;
    this.swipeContainer = swipeContainer;
    this.tvNoPlays = tvNoPlays;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDrivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDrivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The false argument stops the inflater from attaching,
    // and attaching happens below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_drives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDrivesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being tried, so a break leaves it pointing at the missing view. For
    // example, if rlGameIndices is absent, the seven lookups before it succeed and the exception
    // names rlGameIndices.
    missingId: {
      id = R.id.btnShowAllPlays;
      MaterialButton btnShowAllPlays = rootView.findViewById(id);
      if (btnShowAllPlays == null) {
        break missingId;
      }

      id = R.id.btnShowScoring;
      MaterialButton btnShowScoring = rootView.findViewById(id);
      if (btnShowScoring == null) {
        break missingId;
      }

      id = R.id.btnSortAscending;
      MaterialButton btnSortAscending = rootView.findViewById(id);
      if (btnSortAscending == null) {
        break missingId;
      }

      id = R.id.btnSortDescending;
      MaterialButton btnSortDescending = rootView.findViewById(id);
      if (btnSortDescending == null) {
        break missingId;
      }

      id = R.id.buttonGroupScoring;
      MaterialButtonToggleGroup buttonGroupScoring = rootView.findViewById(id);
      if (buttonGroupScoring == null) {
        break missingId;
      }

      id = R.id.buttonGroupSorting;
      MaterialButtonToggleGroup buttonGroupSorting = rootView.findViewById(id);
      if (buttonGroupSorting == null) {
        break missingId;
      }

      id = R.id.rlGameDrives;
      RecyclerView rlGameDrives = rootView.findViewById(id);
      if (rlGameDrives == null) {
        break missingId;
      }

      id = R.id.rlGameIndices;
      RecyclerView rlGameIndices = rootView.findViewById(id);
      if (rlGameIndices == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvNoPlays;
      TextView tvNoPlays = rootView.findViewById(id);
      if (tvNoPlays == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even after all ten
      // lookups have succeeded.
      return new FragmentGameDrivesBinding((FrameLayout) rootView, btnShowAllPlays, btnShowScoring,
          btnSortAscending, btnSortDescending, buttonGroupScoring, buttonGroupSorting, rlGameDrives,
          rlGameIndices, swipeContainer, tvNoPlays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
