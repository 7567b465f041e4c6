/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout. A
 * caller gets an instance from one of two paths: inflate, which inflates the layout and optionally
 * attaches it to a parent, or bind, which takes a root that is already inflated. bind looks up
 * each required view by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names the missing resource. Only when every lookup succeeds does it
 * call the private constructor, which stores each reference once in a final field. The root and
 * drawerLayout fields point at the same object, because the root is cast rather than searched for.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import dalvilin.sports.R;

/**
 * After construction the binding carries no state but these references: every field is final and
 * assigned exactly once. The views they point to are still live and mutable, so changes made
 * through a field show on screen.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View bottomDividerDarkTheme;

  @NonNull
  public final View bottomDividerGameStyleBasic;

  @NonNull
  public final View bottomDividerGameStyleDetailed;

  @NonNull
  public final View bottomDividerLightTheme;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Although the name starts with btn, the bound view is a LinearLayout, so clicks must be handled
   * through View listeners rather than Button APIs.
   */
  @NonNull
  public final LinearLayout btnEditLeagues;

  @NonNull
  public final TextView btnGameStyleBasic;

  @NonNull
  public final TextView btnGameStyleDetailed;

  @NonNull
  public final AppCompatImageView btnGamesLayoutGrid;

  /**
   * A separate view with its own id from btnGamesLayoutGrid, and a different type. Updating one of
   * them does not update the other.
   */
  @NonNull
  public final TextView btnGamesLayoutGridInSettings;

  @NonNull
  public final AppCompatImageView btnGamesLayoutList;

  @NonNull
  public final TextView btnGamesLayoutListInSettings;

  @NonNull
  public final AppCompatButton btnNewFeaturesDone;

  /**
   * Bound from the id btn_next, not btnNext. Search the layout for the snake_case id when tracing
   * this view.
   */
  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final MaterialButton btnPlayoffBracket;

  /**
   * Bound from the id btn_previous, which uses the same snake_case form as btnNext.
   */
  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final MaterialButton btnShowLeaders;

  @NonNull
  public final MaterialButton btnShowStandings;

  @NonNull
  public final TextView btnThemeDark;

  @NonNull
  public final TextView btnThemeLight;

  @NonNull
  public final Button btnWalkthroughDone;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Never looked up by id. bind casts the root itself to DrawerLayout, so this field and getRoot()
   * return the same instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final ImageView ivWalkthroughDragDown;

  @NonNull
  public final ImageView ivWalkthroughDragDownArrow;

  @NonNull
  public final ImageView ivWalkthroughToggleArrow;

  @NonNull
  public final LinearLayout layoutBottomLeagueButton;

  @NonNull
  public final RelativeLayout layoutBottomLeagueSelection;

  @NonNull
  public final ConstraintLayout layoutGamesToolbar;

  @NonNull
  public final RelativeLayout layoutNewFeatures;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final RelativeLayout layoutWalkthrough;

  /**
   * Bound from the id nav_host_fragment. The field exposes only the container view, not any
   * fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar pbLoadingLeaders;

  @NonNull
  public final RecyclerView rvBottomLeagueSelection;

  @NonNull
  public final RecyclerView rvDayWeekLeaders;

  @NonNull
  public final RecyclerView rvLeagueSelector;

  @NonNull
  public final View settingsDividerTop;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Bound from the id tv_conference, one of the few ids here that does not match its field name
   * letter for letter.
   */
  @NonNull
  public final TextView tvConference;

  @NonNull
  public final TextView tvNewFeaturesDesc;

  @NonNull
  public final TextView tvNewFeaturesTitle;

  @NonNull
  public final TextView tvNoLeaders;

  @NonNull
  public final TextView tvWalkthroughDragDown;

  @NonNull
  public final TextView tvWalkthroughToggle;

  /**
   * Bound from the id txt_date rather than txtDate.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final View underlineGamesLayoutGrid;

  @NonNull
  public final View underlineGamesLayoutList;

  @NonNull
  public final CardView viewGamesLayoutStyle;

  /**
   * Private, so bind is the only way to construct an instance, and bind calls it only after every
   * view has been found. Many parameters share a type (View, TextView, ImageView), so swapping two
   * arguments in the call inside bind would still compile but would wire a field to the wrong
   * view. The parameter order must match that call exactly.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull View bottomDividerDarkTheme,
      @NonNull View bottomDividerGameStyleBasic, @NonNull View bottomDividerGameStyleDetailed,
      @NonNull View bottomDividerLightTheme, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LinearLayout btnEditLeagues, @NonNull TextView btnGameStyleBasic,
      @NonNull TextView btnGameStyleDetailed, @NonNull AppCompatImageView btnGamesLayoutGrid,
      @NonNull TextView btnGamesLayoutGridInSettings,
      @NonNull AppCompatImageView btnGamesLayoutList,
      @NonNull TextView btnGamesLayoutListInSettings, @NonNull AppCompatButton btnNewFeaturesDone,
      @NonNull AppCompatImageView btnNext, @NonNull MaterialButton btnPlayoffBracket,
      @NonNull AppCompatImageView btnPrevious, @NonNull LinearLayout btnSettings,
      @NonNull MaterialButton btnShowLeaders, @NonNull MaterialButton btnShowStandings,
      @NonNull TextView btnThemeDark, @NonNull TextView btnThemeLight,
      @NonNull Button btnWalkthroughDone, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivLeagueLogo,
      @NonNull ImageView ivWalkthroughDragDown, @NonNull ImageView ivWalkthroughDragDownArrow,
      @NonNull ImageView ivWalkthroughToggleArrow,
      @NonNull LinearLayout layoutBottomLeagueButton,
      @NonNull RelativeLayout layoutBottomLeagueSelection,
      @NonNull ConstraintLayout layoutGamesToolbar, @NonNull RelativeLayout layoutNewFeatures,
      @NonNull LinearLayout layoutSettings, @NonNull RelativeLayout layoutWalkthrough,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationView navigationView,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar pbLoadingLeaders,
      @NonNull RecyclerView rvBottomLeagueSelection, @NonNull RecyclerView rvDayWeekLeaders,
      @NonNull RecyclerView rvLeagueSelector, @NonNull View settingsDividerTop,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvConference,
      @NonNull TextView tvNewFeaturesDesc, @NonNull TextView tvNewFeaturesTitle,
      @NonNull TextView tvNoLeaders, @NonNull TextView tvWalkthroughDragDown,
      @NonNull TextView tvWalkthroughToggle, @NonNull TextView txtDate,
      @NonNull View underlineGamesLayoutGrid, @NonNull View underlineGamesLayoutList,
      @NonNull CardView viewGamesLayoutStyle) {
    // Plain stores with no checks. Non-null values are guaranteed by bind, not by the constructor
    // itself.
    this.rootView = rootView;
    this.bottomDividerDarkTheme = bottomDividerDarkTheme;
    this.bottomDividerGameStyleBasic = bottomDividerGameStyleBasic;
    this.bottomDividerGameStyleDetailed = bottomDividerGameStyleDetailed;
    this.bottomDividerLightTheme = bottomDividerLightTheme;
    this.bottomNavigationView = bottomNavigationView;
    this.btnEditLeagues = btnEditLeagues;
    this.btnGameStyleBasic = btnGameStyleBasic;
    this.btnGameStyleDetailed = btnGameStyleDetailed;
    this.btnGamesLayoutGrid = btnGamesLayoutGrid;
    this.btnGamesLayoutGridInSettings = btnGamesLayoutGridInSettings;
    this.btnGamesLayoutList = btnGamesLayoutList;
    this.btnGamesLayoutListInSettings = btnGamesLayoutListInSettings;
    this.btnNewFeaturesDone = btnNewFeaturesDone;
    this.btnNext = btnNext;
    this.btnPlayoffBracket = btnPlayoffBracket;
    this.btnPrevious = btnPrevious;
    this.btnSettings = btnSettings;
    this.btnShowLeaders = btnShowLeaders;
    this.btnShowStandings = btnShowStandings;
    this.btnThemeDark = btnThemeDark;
    this.btnThemeLight = btnThemeLight;
    this.btnWalkthroughDone = btnWalkthroughDone;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.ivLeagueLogo = ivLeagueLogo;
    this.ivWalkthroughDragDown = ivWalkthroughDragDown;
    this.ivWalkthroughDragDownArrow = ivWalkthroughDragDownArrow;
    this.ivWalkthroughToggleArrow = ivWalkthroughToggleArrow;
    this.layoutBottomLeagueButton = layoutBottomLeagueButton;
    this.layoutBottomLeagueSelection = layoutBottomLeagueSelection;
    this.layoutGamesToolbar = layoutGamesToolbar;
    this.layoutNewFeatures = layoutNewFeatures;
    this.layoutSettings = layoutSettings;
    this.layoutWalkthrough = layoutWalkthrough;
    this.navHostFragment = navHostFragment;
    this.navigationView = navigationView;
    this.parentLayout = parentLayout;
    this.pbLoadingLeaders = pbLoadingLeaders;
    this.rvBottomLeagueSelection = rvBottomLeagueSelection;
    this.rvDayWeekLeaders = rvDayWeekLeaders;
    this.rvLeagueSelector = rvLeagueSelector;
    this.settingsDividerTop = settingsDividerTop;
    this.toolbar = toolbar;
    this.tvConference = tvConference;
    this.tvNewFeaturesDesc = tvNewFeaturesDesc;
    this.tvNewFeaturesTitle = tvNewFeaturesTitle;
    this.tvNoLeaders = tvNoLeaders;
    this.tvWalkthroughDragDown = tvWalkthroughDragDown;
    this.tvWalkthroughToggle = tvWalkthroughToggle;
    this.txtDate = txtDate;
    this.underlineGamesLayoutGrid = underlineGamesLayoutGrid;
    this.underlineGamesLayoutList = underlineGamesLayoutList;
    this.viewGamesLayoutStyle = viewGamesLayoutStyle;
  }

  /**
   * Returns DrawerLayout instead of the View declared by ViewBinding, a covariant override that
   * lets callers use drawer methods on the root without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build LayoutParams for the
   * root. Any layout_ attributes on the root element are not turned into params until something
   * adds the root to a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null; otherwise the addView call fails with
   * a NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind needs the root. The parent is still passed so the
    // inflater can create matching LayoutParams from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching here, after inflation, gives the same visible result as attachToRoot true but
    // keeps the layout root in hand for binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks any required id, for example in a
    // resource variant that omits a view.
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout that contains every required id somewhere in its subtree. A
   * missing id produces a NullPointerException, and a root of another type produces a
   * ClassCastException at the cast below, but only after the first twenty-three lookups succeed,
   * because the checks run in order.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block rather than a method. A break jumps straight past the return to the error
    // code after the block, with id still holding the resource that was being looked up.
    missingId: {
      // Each step assigns id before calling findViewById so that on failure id names the view that
      // failed. For example, if the first four divider views exist but bottomNavigationView does
      // not, the break leaves id equal to R.id.bottomNavigationView and the exception names that
      // resource.
      id = R.id.bottomDividerDarkTheme;
      // findViewById checks the root itself and then its descendants, returning the first view
      // with a matching id. If the layout gave two views the same id, only one of them would be
      // bound.
      View bottomDividerDarkTheme = rootView.findViewById(id);
      if (bottomDividerDarkTheme == null) {
        break missingId;
      }

      id = R.id.bottomDividerGameStyleBasic;
      View bottomDividerGameStyleBasic = rootView.findViewById(id);
      if (bottomDividerGameStyleBasic == null) {
        break missingId;
      }

      id = R.id.bottomDividerGameStyleDetailed;
      View bottomDividerGameStyleDetailed = rootView.findViewById(id);
      if (bottomDividerGameStyleDetailed == null) {
        break missingId;
      }

      id = R.id.bottomDividerLightTheme;
      View bottomDividerLightTheme = rootView.findViewById(id);
      if (bottomDividerLightTheme == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      // findViewById is generic and infers BottomNavigationView from this variable. A view with
      // this id but of another class therefore throws ClassCastException here instead of returning
      // null, and that bypasses the missing-id message.
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnEditLeagues;
      // The declared type must match the layout's element for this id. Changing the element to
      // another class without updating this line fails at this assignment.
      LinearLayout btnEditLeagues = rootView.findViewById(id);
      if (btnEditLeagues == null) {
        break missingId;
      }

      id = R.id.btnGameStyleBasic;
      TextView btnGameStyleBasic = rootView.findViewById(id);
      if (btnGameStyleBasic == null) {
        break missingId;
      }

      id = R.id.btnGameStyleDetailed;
      TextView btnGameStyleDetailed = rootView.findViewById(id);
      if (btnGameStyleDetailed == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutGrid;
      AppCompatImageView btnGamesLayoutGrid = rootView.findViewById(id);
      if (btnGamesLayoutGrid == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutGridInSettings;
      TextView btnGamesLayoutGridInSettings = rootView.findViewById(id);
      if (btnGamesLayoutGridInSettings == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutList;
      AppCompatImageView btnGamesLayoutList = rootView.findViewById(id);
      if (btnGamesLayoutList == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutListInSettings;
      TextView btnGamesLayoutListInSettings = rootView.findViewById(id);
      if (btnGamesLayoutListInSettings == null) {
        break missingId;
      }

      id = R.id.btnNewFeaturesDone;
      AppCompatButton btnNewFeaturesDone = rootView.findViewById(id);
      if (btnNewFeaturesDone == null) {
        break missingId;
      }

      // Uses the snake_case id btn_next while the local variable and field are named btnNext.
      id = R.id.btn_next;
      AppCompatImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayoffBracket;
      MaterialButton btnPlayoffBracket = rootView.findViewById(id);
      if (btnPlayoffBracket == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnShowLeaders;
      MaterialButton btnShowLeaders = rootView.findViewById(id);
      if (btnShowLeaders == null) {
        break missingId;
      }

      id = R.id.btnShowStandings;
      MaterialButton btnShowStandings = rootView.findViewById(id);
      if (btnShowStandings == null) {
        break missingId;
      }

      id = R.id.btnThemeDark;
      TextView btnThemeDark = rootView.findViewById(id);
      if (btnThemeDark == null) {
        break missingId;
      }

      id = R.id.btnThemeLight;
      TextView btnThemeLight = rootView.findViewById(id);
      if (btnThemeLight == null) {
        break missingId;
      }

      id = R.id.btnWalkthroughDone;
      Button btnWalkthroughDone = rootView.findViewById(id);
      if (btnWalkthroughDone == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // No lookup and no id update: the root is the drawer. If rootView is not a DrawerLayout this
      // cast throws ClassCastException, which the labeled block does not catch, so no missing-id
      // message is produced.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = rootView.findViewById(id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.ivWalkthroughDragDown;
      ImageView ivWalkthroughDragDown = rootView.findViewById(id);
      if (ivWalkthroughDragDown == null) {
        break missingId;
      }

      id = R.id.ivWalkthroughDragDownArrow;
      ImageView ivWalkthroughDragDownArrow = rootView.findViewById(id);
      if (ivWalkthroughDragDownArrow == null) {
        break missingId;
      }

      id = R.id.ivWalkthroughToggleArrow;
      ImageView ivWalkthroughToggleArrow = rootView.findViewById(id);
      if (ivWalkthroughToggleArrow == null) {
        break missingId;
      }

      id = R.id.layoutBottomLeagueButton;
      LinearLayout layoutBottomLeagueButton = rootView.findViewById(id);
      if (layoutBottomLeagueButton == null) {
        break missingId;
      }

      id = R.id.layoutBottomLeagueSelection;
      RelativeLayout layoutBottomLeagueSelection = rootView.findViewById(id);
      if (layoutBottomLeagueSelection == null) {
        break missingId;
      }

      id = R.id.layoutGamesToolbar;
      ConstraintLayout layoutGamesToolbar = rootView.findViewById(id);
      if (layoutGamesToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNewFeatures;
      RelativeLayout layoutNewFeatures = rootView.findViewById(id);
      if (layoutNewFeatures == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      LinearLayout layoutSettings = rootView.findViewById(id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layoutWalkthrough;
      RelativeLayout layoutWalkthrough = rootView.findViewById(id);
      if (layoutWalkthrough == null) {
        break missingId;
      }

      // Looks up the container by the id nav_host_fragment. Only the view is bound, and any
      // fragment it hosts must be reached through the fragment manager.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pbLoadingLeaders;
      ProgressBar pbLoadingLeaders = rootView.findViewById(id);
      if (pbLoadingLeaders == null) {
        break missingId;
      }

      id = R.id.rvBottomLeagueSelection;
      RecyclerView rvBottomLeagueSelection = rootView.findViewById(id);
      if (rvBottomLeagueSelection == null) {
        break missingId;
      }

      id = R.id.rvDayWeekLeaders;
      RecyclerView rvDayWeekLeaders = rootView.findViewById(id);
      if (rvDayWeekLeaders == null) {
        break missingId;
      }

      id = R.id.rvLeagueSelector;
      RecyclerView rvLeagueSelector = rootView.findViewById(id);
      if (rvLeagueSelector == null) {
        break missingId;
      }

      id = R.id.settingsDividerTop;
      View settingsDividerTop = rootView.findViewById(id);
      if (settingsDividerTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Another snake_case id, tv_conference, feeding the field tvConference.
      id = R.id.tv_conference;
      TextView tvConference = rootView.findViewById(id);
      if (tvConference == null) {
        break missingId;
      }

      id = R.id.tvNewFeaturesDesc;
      TextView tvNewFeaturesDesc = rootView.findViewById(id);
      if (tvNewFeaturesDesc == null) {
        break missingId;
      }

      id = R.id.tvNewFeaturesTitle;
      TextView tvNewFeaturesTitle = rootView.findViewById(id);
      if (tvNewFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.tvNoLeaders;
      TextView tvNoLeaders = rootView.findViewById(id);
      if (tvNoLeaders == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughDragDown;
      TextView tvWalkthroughDragDown = rootView.findViewById(id);
      if (tvWalkthroughDragDown == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughToggle;
      TextView tvWalkthroughToggle = rootView.findViewById(id);
      if (tvWalkthroughToggle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.underlineGamesLayoutGrid;
      View underlineGamesLayoutGrid = rootView.findViewById(id);
      if (underlineGamesLayoutGrid == null) {
        break missingId;
      }

      id = R.id.underlineGamesLayoutList;
      View underlineGamesLayoutList = rootView.findViewById(id);
      if (underlineGamesLayoutList == null) {
        break missingId;
      }

      // The last of the lookups. Reaching the next line means every required view was found.
      id = R.id.viewGamesLayoutStyle;
      CardView viewGamesLayoutStyle = rootView.findViewById(id);
      if (viewGamesLayoutStyle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and drawerLayout receive
      // the same object. The argument order must follow the constructor's parameter order one for
      // one.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomDividerDarkTheme,
          bottomDividerGameStyleBasic, bottomDividerGameStyleDetailed, bottomDividerLightTheme,
          bottomNavigationView, btnEditLeagues, btnGameStyleBasic, btnGameStyleDetailed,
          btnGamesLayoutGrid, btnGamesLayoutGridInSettings, btnGamesLayoutList,
          btnGamesLayoutListInSettings, btnNewFeaturesDone, btnNext, btnPlayoffBracket,
          btnPrevious, btnSettings, btnShowLeaders, btnShowStandings, btnThemeDark, btnThemeLight,
          btnWalkthroughDone, coordinator, drawerLayout, ivLeagueLogo, ivWalkthroughDragDown,
          ivWalkthroughDragDownArrow, ivWalkthroughToggleArrow, layoutBottomLeagueButton,
          layoutBottomLeagueSelection, layoutGamesToolbar, layoutNewFeatures, layoutSettings,
          layoutWalkthrough, navHostFragment, navigationView, parentLayout, pbLoadingLeaders,
          rvBottomLeagueSelection, rvDayWeekLeaders, rvLeagueSelector, settingsDividerTop, toolbar,
          tvConference, tvNewFeaturesDesc, tvNewFeaturesTitle, tvNoLeaders, tvWalkthroughDragDown,
          tvWalkthroughToggle, txtDate, underlineGamesLayoutGrid, underlineGamesLayoutList,
          viewGamesLayoutStyle);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, for example a name ending in ":id/toolbar", so the message points
    // at the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
