/*
 * Binds the teams-pager layout, rooted at a LinearLayout, to a MaterialButton, a TabLayout, a
 * RelativeLayout, a ViewPager2 and a nested binding for an included progress view. Both inflate
 * overloads lead to bind. bind finds the five views in order, wraps the included one with
 * IncludeProgressCircularBinding.bind, and passes them all to the private constructor. A missing
 * view leads to a NullPointerException that names its resource, so a binding exists only when all
 * five were found.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

public final class FragmentTeamsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton conferenceButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout viewConferences;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the object returned by IncludeProgressCircularBinding.bind for the included view, not
   * the view itself.
   */
  @NonNull
  public final IncludeProgressCircularBinding viewProgress;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private FragmentTeamsPagerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton conferenceButton, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout viewConferences, @NonNull ViewPager2 viewPager,
      @NonNull IncludeProgressCircularBinding viewProgress) {
    this.rootView = rootView;
    this.conferenceButton = conferenceButton;
    this.tabLayout = tabLayout;
    this.viewConferences = viewConferences;
    this.viewPager = viewPager;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, is returned and bound; parent still
    // supplies layout params, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teams_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsPagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // Example: if viewPager is absent, id is R.id.viewPager at the break, the message names that
    // ID, and the viewProgress lookup and its IncludeProgressCircularBinding.bind call never run.
    missingId: {
      id = R.id.conferenceButton;
      MaterialButton conferenceButton = (MaterialButton) rootView.findViewById(id);
      if (conferenceButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewConferences;
      RelativeLayout viewConferences = (RelativeLayout) rootView.findViewById(id);
      if (viewConferences == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      // Looked up as a plain View, with no cast, because here it is only checked for presence
      // before being passed on to be bound.
      View viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }
      IncludeProgressCircularBinding binding_viewProgress = IncludeProgressCircularBinding.bind(viewProgress);

      // The root is cast to LinearLayout only here, after all five lookups succeeded; a root of
      // another type throws ClassCastException.
      return new FragmentTeamsPagerBinding((LinearLayout) rootView, conferenceButton, tabLayout,
          viewConferences, viewPager, binding_viewProgress);
    }
    // Turns the ID into its resource name, in package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
