/*
 * Gives typed access to the fragment_standings_pager layout under a LinearLayout root. The
 * children are a MaterialButton, a TabLayout, a RelativeLayout, a ViewPager2 and an included
 * progress layout. Both inflate overloads inflate and then call bind, which resolves each id in
 * order and fails on the first that is absent. The included progress layout is resolved last and
 * wrapped in its own nested binding rather than stored as a View.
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

public final class FragmentStandingsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton conferenceButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout viewConferences;

  /**
   * This field is a ViewPager2 from androidx.viewpager2, unlike the older ViewPager that
   * FragmentPlayersBinding uses.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This field is a nested binding for an included layout, so views inside the include are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final IncludeProgressCircularBinding viewProgress;

  /**
   * The constructor is private, so every instance comes from bind with all five references checked
   * non-null.
   */
  private FragmentStandingsPagerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentStandingsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's XML layout_ parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout params but does not attach; addView below does that,
    // and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_standings_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      // This view is not cast, because it is the root of the include and is handed to
      // IncludeProgressCircularBinding.bind below.
      View viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view.
      IncludeProgressCircularBinding binding_viewProgress = IncludeProgressCircularBinding.bind(viewProgress);

      return new FragmentStandingsPagerBinding((LinearLayout) rootView, conferenceButton, tabLayout,
          viewConferences, viewPager, binding_viewProgress);
    }
    // Because of the lookup order, a missing conferenceButton is reported ahead of any other
    // missing child, and viewProgress is reported only when the four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
