/*
 * Wraps the league-leaders layout, whose root is a LinearLayout, and holds direct references to
 * its three buttons, toggle group, nested progress binding, list, swipe-refresh container and
 * empty-state text. Both inflate overloads end in bind. bind looks up each required view once by
 * id, in a fixed order, and hands them to the private constructor, so every public field is set
 * once and, being final, never reassigned. A caller gets either a binding with all views present
 * or an exception naming the first missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import dalvilin.sports.R;

public final class FragmentLeagueLeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPlayers;

  @NonNull
  public final MaterialButton btnStatType;

  @NonNull
  public final MaterialButton btnTeams;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupPlayersTeams;

  /**
   * Not a view but a nested binding over the included progress layout, built from the include's
   * root inside bind.
   */
  @NonNull
  public final IncludeProgressCircularBinding progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoLeadersTeams;

  private FragmentLeagueLeadersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPlayers, @NonNull MaterialButton btnStatType,
      @NonNull MaterialButton btnTeams, @NonNull MaterialButtonToggleGroup buttonGroupPlayersTeams,
      @NonNull IncludeProgressCircularBinding progressView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNoLeadersTeams) {
    this.rootView = rootView;
    this.btnPlayers = btnPlayers;
    this.btnStatType = btnStatType;
    this.btnTeams = btnTeams;
    this.buttonGroupPlayersTeams = buttonGroupPlayersTeams;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvNoLeadersTeams = tvNoLeadersTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not generated and the returned root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated for the root. Attachment is
    // always false here and is done by addView below, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_league_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueLeadersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnPlayers;
      // findViewById searches the root and its descendants. A view with this id but another type
      // fails the cast with ClassCastException instead of reaching the missing-view path.
      MaterialButton btnPlayers = (MaterialButton) rootView.findViewById(id);
      if (btnPlayers == null) {
        break missingId;
      }

      id = R.id.btnStatType;
      MaterialButton btnStatType = (MaterialButton) rootView.findViewById(id);
      if (btnStatType == null) {
        break missingId;
      }

      id = R.id.btnTeams;
      MaterialButton btnTeams = (MaterialButton) rootView.findViewById(id);
      if (btnTeams == null) {
        break missingId;
      }

      id = R.id.buttonGroupPlayersTeams;
      MaterialButtonToggleGroup buttonGroupPlayersTeams = (MaterialButtonToggleGroup) rootView.findViewById(id);
      if (buttonGroupPlayersTeams == null) {
        break missingId;
      }

      id = R.id.progressView;
      // This method only checks that the include's root is present; that root is then handed to
      // the nested binding's bind.
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      IncludeProgressCircularBinding binding_progressView = IncludeProgressCircularBinding.bind(progressView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvNoLeadersTeams;
      TextView tvNoLeadersTeams = (TextView) rootView.findViewById(id);
      if (tvNoLeadersTeams == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // the layout's root isn't a LinearLayout.
      return new FragmentLeagueLeadersBinding((LinearLayout) rootView, btnPlayers, btnStatType,
          btnTeams, buttonGroupPlayersTeams, binding_progressView, recyclerView, swipeLayout,
          tvNoLeadersTeams);
    }
    // For example, if the buttons are found but recyclerView is missing, id still holds
    // R.id.recyclerView here, and getResourceName turns it into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
