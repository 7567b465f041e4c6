/*
 * Turns the fragment_players layout, a LinearLayout root holding a ViewPager and a TabLayout, into
 * one object with final fields. inflate builds the view tree and hands it to bind. bind checks
 * that both children exist before it constructs the binding.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

public final class FragmentPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field uses the androidx ViewPager, not the ViewPager2 that FragmentStandingsPagerBinding
   * uses for its pager.
   */
  @NonNull
  public final ViewPager pagerPlayers;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentPlayersBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pagerPlayers,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pagerPlayers = pagerPlayers;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ids here are snake_case, such as pager_players and tab_layout, while the fields
      // use camelCase names.
      id = R.id.pager_players;
      ViewPager pagerPlayers = (ViewPager) rootView.findViewById(id);
      if (pagerPlayers == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentPlayersBinding((LinearLayout) rootView, pagerPlayers, tabLayout);
    }
    // If pager_players is absent, id still holds R.id.pager_players when the block is left, so
    // that entry name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
