/*
 * Gives typed access to eight child views of the fragment_player_tracker layout under a
 * RelativeLayout root. Both inflate overloads end in bind, which resolves every id in a fixed
 * order inside a labelled block. bind then builds the binding, or reports the first id it could
 * not find as a NullPointerException. Each field is final and set once in the private constructor,
 * so a binding never points at a different view after creation.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentPlayerTrackerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCreateCustomTeam;

  /**
   * This field is declared as a LinearLayout, so the view with this id must be a LinearLayout
   * container and not a Button; the cast in bind enforces that.
   */
  @NonNull
  public final LinearLayout btnImportFromESPN;

  @NonNull
  public final LinearLayout btnImportFromYahoo;

  @NonNull
  public final LinearLayout layoutTeamButtons;

  @NonNull
  public final RelativeLayout layoutTeamMenu;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is kept as a plain View because bind applies no cast to it, so a view of any type
   * with this id is accepted.
   */
  @NonNull
  public final View viewTeamMenuBackground;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentPlayerTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCreateCustomTeam, @NonNull LinearLayout btnImportFromESPN,
      @NonNull LinearLayout btnImportFromYahoo, @NonNull LinearLayout layoutTeamButtons,
      @NonNull RelativeLayout layoutTeamMenu, @NonNull FrameLayout progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull View viewTeamMenuBackground) {
    this.rootView = rootView;
    this.btnCreateCustomTeam = btnCreateCustomTeam;
    this.btnImportFromESPN = btnImportFromESPN;
    this.btnImportFromYahoo = btnImportFromYahoo;
    this.layoutTeamButtons = layoutTeamButtons;
    this.layoutTeamMenu = layoutTeamMenu;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.viewTeamMenuBackground = viewTeamMenuBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the XML root's layout_ parameters are not
    // applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView below does that step instead.
    // Passing attachToParent as true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_player_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerTrackerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight past the return to the error path.
    // The block's last statement returns, so the code after it runs only after a break.
    missingId: {
      id = R.id.btnCreateCustomTeam;
      TextView btnCreateCustomTeam = (TextView) rootView.findViewById(id);
      if (btnCreateCustomTeam == null) {
        break missingId;
      }

      id = R.id.btnImportFromESPN;
      LinearLayout btnImportFromESPN = (LinearLayout) rootView.findViewById(id);
      if (btnImportFromESPN == null) {
        break missingId;
      }

      id = R.id.btnImportFromYahoo;
      LinearLayout btnImportFromYahoo = (LinearLayout) rootView.findViewById(id);
      if (btnImportFromYahoo == null) {
        break missingId;
      }

      id = R.id.layoutTeamButtons;
      LinearLayout layoutTeamButtons = (LinearLayout) rootView.findViewById(id);
      if (layoutTeamButtons == null) {
        break missingId;
      }

      id = R.id.layoutTeamMenu;
      RelativeLayout layoutTeamMenu = (RelativeLayout) rootView.findViewById(id);
      if (layoutTeamMenu == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = (FrameLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewTeamMenuBackground;
      // This lookup has no cast, unlike the ones above, because the field type is View.
      View viewTeamMenuBackground = rootView.findViewById(id);
      if (viewTeamMenuBackground == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so calling bind on a view of another type throws
      // ClassCastException even if all eight children exist.
      return new FragmentPlayerTrackerBinding((RelativeLayout) rootView, btnCreateCustomTeam,
          btnImportFromESPN, btnImportFromYahoo, layoutTeamButtons, layoutTeamMenu, progressLayout,
          recyclerView, viewTeamMenuBackground);
    }
    // Only the first missing id in lookup order is reported. For example, if both layoutTeamMenu
    // and recyclerView are absent, the message names layoutTeamMenu, because its lookup runs
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
