/*
 * Holds typed references to the views of the fragment_game_details_pre layout, so callers can
 * reach them as fields instead of repeating lookups. A caller either passes an inflater to
 * inflate, which inflates the layout and hands its root to bind, or passes an already inflated
 * root straight to bind. bind looks up every required ID under that root in a fixed order and
 * stops at the first one it cannot find, throwing an error that names that ID's resource. Only
 * when all lookups succeed does it call the private constructor, which stores each view in a final
 * field. The object keeps no other state, so its fields stay tied to the one view tree they were
 * bound to.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

/**
 * Each instance wraps one inflated view tree. Every public field is final and non-null, so once
 * bind returns, the caller can use any field without a null check. A new inflation needs a new
 * instance, because the fields never switch to another tree.
 */
public final class FragmentGameDetailsPreBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the root it
   * is given to NestedScrollView, so this is always the view that was passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView atTextView;

  @NonNull
  public final TextView awayPitcherTextView;

  @NonNull
  public final ImageView awayTeamImageView;

  @NonNull
  public final TextView awayTeamTextView;

  @NonNull
  public final Button btnBuyTickets;

  @NonNull
  public final Button btnLineMoves;

  @NonNull
  public final Button btnLineups;

  /**
   * Declared as TextView even though the name starts with btn, matching how bind looks it up. Only
   * TextView and View methods, such as setOnClickListener, apply without a cast.
   */
  @NonNull
  public final TextView btnPlaceBet;

  /**
   * Like btnPlaceBet, this is held as a TextView, so Button-specific API is not reachable through
   * this field.
   */
  @NonNull
  public final TextView btnToutPicks;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Typed only as View, so callers get the base View API and the layout alone decides its concrete
   * class.
   */
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView homePitcherTextView;

  @NonNull
  public final ImageView homeTeamImageView;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final ImageView ivInsideEdgeLogo;

  @NonNull
  public final ImageView ivLogoPlayoff;

  @NonNull
  public final ImageView ivUserPickAwayTeamCheck;

  @NonNull
  public final ImageView ivUserPickHomeTeamCheck;

  @NonNull
  public final ImageView ivWeatherDetails;

  /**
   * A LinearLayout container; whatever is placed inside it is added by callers at run time, not by
   * this binding.
   */
  @NonNull
  public final LinearLayout layoutAdContainer;

  @NonNull
  public final LinearLayout layoutAwayTeamProgress;

  @NonNull
  public final ConstraintLayout layoutFanIQView;

  @NonNull
  public final LinearLayout layoutFanWarsTeams;

  @NonNull
  public final LinearLayout layoutHomeTeamProgress;

  @NonNull
  public final LinearLayout layoutInsideEdgeReasonsTeams;

  @NonNull
  public final LinearLayout layoutUserPickAwayTeam;

  @NonNull
  public final LinearLayout layoutUserPickHomeTeam;

  @NonNull
  public final LinearLayout layoutUserPicks;

  @NonNull
  public final ConstraintLayout layoutWeatherDetails;

  @NonNull
  public final TextView lineCaptionTextView;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView lineTextView;

  @NonNull
  public final LinearLayout oddsLayout;

  @NonNull
  public final TextView overUnderCaptionTextView;

  @NonNull
  public final LinearLayout overUnderLayout;

  @NonNull
  public final TextView overUnderTextView;

  @NonNull
  public final TextView playoffStatusTextView;

  /**
   * A plain View like the dividers, so only View-level calls reach it without a cast.
   */
  @NonNull
  public final View progressAwayTeamRank;

  @NonNull
  public final View progressHomeTeamRank;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are attached; this binding
   * only holds the reference.
   */
  @NonNull
  public final RecyclerView rvTeamStats;

  @NonNull
  public final TableLayout teamsTable;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvAwayTeamRank;

  @NonNull
  public final TextView tvCaptionTextView;

  @NonNull
  public final TextView tvFanIQViewTitle;

  @NonNull
  public final TextView tvHomeTeamRank;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam1Count;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam1Name;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam2Count;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam2Name;

  /**
   * Held as a LinearLayout despite the tv prefix, so it is a container here, not a text view.
   */
  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTeam1Record;

  @NonNull
  public final TextView tvTeam2Record;

  @NonNull
  public final TextView tvTextView;

  @NonNull
  public final TextView tvTitleReasonsToLike;

  @NonNull
  public final TextView tvUserPickAwayTeamName;

  @NonNull
  public final TextView tvUserPickHomeTeamName;

  @NonNull
  public final TextView tvWeatherDetails;

  @NonNull
  public final TextView venueCaptionTextView;

  @NonNull
  public final LinearLayout venueLayout;

  @NonNull
  public final LinearLayout venueTVLayout;

  @NonNull
  public final TextView venueTextView;

  @NonNull
  public final LinearLayout viewPlayoffBracket;

  /**
   * Refers to the stub itself. Once ViewStub.inflate runs, the stub is removed from the tree and
   * replaced by the inflated view. This field keeps pointing at the detached stub, so a second
   * inflate call on it throws IllegalStateException.
   */
  @NonNull
  public final ViewStub viewStubSoccerMatchOddsPre;

  /**
   * Private, so the only way to get an instance is through bind, called directly or via inflate.
   * That guarantees every argument was found under rootView before construction.
   */
  private FragmentGameDetailsPreBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView atTextView, @NonNull TextView awayPitcherTextView,
      @NonNull ImageView awayTeamImageView, @NonNull TextView awayTeamTextView,
      @NonNull Button btnBuyTickets, @NonNull Button btnLineMoves, @NonNull Button btnLineups,
      @NonNull TextView btnPlaceBet, @NonNull TextView btnToutPicks,
      @NonNull LinearLayout buttonsLayout, @NonNull View dividerLeft,
      @NonNull View dividerRight, @NonNull TextView homePitcherTextView,
      @NonNull ImageView homeTeamImageView, @NonNull TextView homeTeamTextView,
      @NonNull ImageView ivInsideEdgeLogo, @NonNull ImageView ivLogoPlayoff,
      @NonNull ImageView ivUserPickAwayTeamCheck, @NonNull ImageView ivUserPickHomeTeamCheck,
      @NonNull ImageView ivWeatherDetails, @NonNull LinearLayout layoutAdContainer,
      @NonNull LinearLayout layoutAwayTeamProgress, @NonNull ConstraintLayout layoutFanIQView,
      @NonNull LinearLayout layoutFanWarsTeams, @NonNull LinearLayout layoutHomeTeamProgress,
      @NonNull LinearLayout layoutInsideEdgeReasonsTeams,
      @NonNull LinearLayout layoutUserPickAwayTeam, @NonNull LinearLayout layoutUserPickHomeTeam,
      @NonNull LinearLayout layoutUserPicks, @NonNull ConstraintLayout layoutWeatherDetails,
      @NonNull TextView lineCaptionTextView, @NonNull LinearLayout lineLayout,
      @NonNull TextView lineTextView, @NonNull LinearLayout oddsLayout,
      @NonNull TextView overUnderCaptionTextView, @NonNull LinearLayout overUnderLayout,
      @NonNull TextView overUnderTextView, @NonNull TextView playoffStatusTextView,
      @NonNull View progressAwayTeamRank, @NonNull View progressHomeTeamRank,
      @NonNull RecyclerView rvTeamStats, @NonNull TableLayout teamsTable,
      @NonNull TextView titleTextView, @NonNull TextView tvAwayTeamRank,
      @NonNull TextView tvCaptionTextView, @NonNull TextView tvFanIQViewTitle,
      @NonNull TextView tvHomeTeamRank, @NonNull TextView tvInsideEdgeReasonsTeam1Count,
      @NonNull TextView tvInsideEdgeReasonsTeam1Name,
      @NonNull TextView tvInsideEdgeReasonsTeam2Count,
      @NonNull TextView tvInsideEdgeReasonsTeam2Name, @NonNull LinearLayout tvLayout,
      @NonNull TextView tvLocation, @NonNull TextView tvTeam1Record,
      @NonNull TextView tvTeam2Record, @NonNull TextView tvTextView,
      @NonNull TextView tvTitleReasonsToLike, @NonNull TextView tvUserPickAwayTeamName,
      @NonNull TextView tvUserPickHomeTeamName, @NonNull TextView tvWeatherDetails,
      @NonNull TextView venueCaptionTextView, @NonNull LinearLayout venueLayout,
      @NonNull LinearLayout venueTVLayout, @NonNull TextView venueTextView,
      @NonNull LinearLayout viewPlayoffBracket, @NonNull ViewStub viewStubSoccerMatchOddsPre) {
    // Plain assignments with no checks. Non-null values come from bind's lookups, not from
    // anything done here.
    this.rootView = rootView;
    this.atTextView = atTextView;
    this.awayPitcherTextView = awayPitcherTextView;
    this.awayTeamImageView = awayTeamImageView;
    this.awayTeamTextView = awayTeamTextView;
    this.btnBuyTickets = btnBuyTickets;
    this.btnLineMoves = btnLineMoves;
    this.btnLineups = btnLineups;
    this.btnPlaceBet = btnPlaceBet;
    this.btnToutPicks = btnToutPicks;
    this.buttonsLayout = buttonsLayout;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.homePitcherTextView = homePitcherTextView;
    this.homeTeamImageView = homeTeamImageView;
    this.homeTeamTextView = homeTeamTextView;
    this.ivInsideEdgeLogo = ivInsideEdgeLogo;
    this.ivLogoPlayoff = ivLogoPlayoff;
    this.ivUserPickAwayTeamCheck = ivUserPickAwayTeamCheck;
    this.ivUserPickHomeTeamCheck = ivUserPickHomeTeamCheck;
    this.ivWeatherDetails = ivWeatherDetails;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutAwayTeamProgress = layoutAwayTeamProgress;
    this.layoutFanIQView = layoutFanIQView;
    this.layoutFanWarsTeams = layoutFanWarsTeams;
    this.layoutHomeTeamProgress = layoutHomeTeamProgress;
    this.layoutInsideEdgeReasonsTeams = layoutInsideEdgeReasonsTeams;
    this.layoutUserPickAwayTeam = layoutUserPickAwayTeam;
    this.layoutUserPickHomeTeam = layoutUserPickHomeTeam;
    this.layoutUserPicks = layoutUserPicks;
    this.layoutWeatherDetails = layoutWeatherDetails;
    this.lineCaptionTextView = lineCaptionTextView;
    this.lineLayout = lineLayout;
    this.lineTextView = lineTextView;
    this.oddsLayout = oddsLayout;
    this.overUnderCaptionTextView = overUnderCaptionTextView;
    this.overUnderLayout = overUnderLayout;
    this.overUnderTextView = overUnderTextView;
    this.playoffStatusTextView = playoffStatusTextView;
    this.progressAwayTeamRank = progressAwayTeamRank;
    this.progressHomeTeamRank = progressHomeTeamRank;
    this.rvTeamStats = rvTeamStats;
    this.teamsTable = teamsTable;
    this.titleTextView = titleTextView;
    this.tvAwayTeamRank = tvAwayTeamRank;
    this.tvCaptionTextView = tvCaptionTextView;
    this.tvFanIQViewTitle = tvFanIQViewTitle;
    this.tvHomeTeamRank = tvHomeTeamRank;
    this.tvInsideEdgeReasonsTeam1Count = tvInsideEdgeReasonsTeam1Count;
    this.tvInsideEdgeReasonsTeam1Name = tvInsideEdgeReasonsTeam1Name;
    this.tvInsideEdgeReasonsTeam2Count = tvInsideEdgeReasonsTeam2Count;
    this.tvInsideEdgeReasonsTeam2Name = tvInsideEdgeReasonsTeam2Name;
    this.tvLayout = tvLayout;
    this.tvLocation = tvLocation;
    this.tvTeam1Record = tvTeam1Record;
    this.tvTeam2Record = tvTeam2Record;
    this.tvTextView = tvTextView;
    this.tvTitleReasonsToLike = tvTitleReasonsToLike;
    this.tvUserPickAwayTeamName = tvUserPickAwayTeamName;
    this.tvUserPickHomeTeamName = tvUserPickHomeTeamName;
    this.tvWeatherDetails = tvWeatherDetails;
    this.venueCaptionTextView = venueCaptionTextView;
    this.venueLayout = venueLayout;
    this.venueTVLayout = venueTVLayout;
    this.venueTextView = venueTextView;
    this.viewPlayoffBracket = viewPlayoffBracket;
    this.viewStubSoccerMatchOddsPre = viewStubSoccerMatchOddsPre;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes from the XML are not turned into
   * layout params for any container. The caller must add the returned root to a hierarchy itself,
   * for example by returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentGameDetailsPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build the root's layout params even though
   * attaching is handled separately.
   */
  @NonNull
  public static FragmentGameDetailsPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. With true, LayoutInflater.inflate would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    // Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_game_details_pre, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so its lookups see the same tree whether or not the
    // root was attached.
    return bind(root);
  }

  /**
   * Binds an existing tree, such as a view received in a fragment, without inflating anything.
   * rootView must be the layout's top view, because it is cast to NestedScrollView at the end.
   */
  @NonNull
  public static FragmentGameDetailsPreBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it still names the view that failed,
    // and the message below turns it into a resource name.
    int id;
    // Labeled block: any break missingId skips the return and falls through to the throw after the
    // block, giving one error path for every lookup.
    missingId: {
      id = R.id.atTextView;
      // findViewById searches rootView and its descendants and returns the first match. Its result
      // is cast to the declared local type at assignment, so a view of an incompatible class
      // throws ClassCastException here rather than reaching the missing-ID error.
      TextView atTextView = rootView.findViewById(id);
      if (atTextView == null) {
        // Lookup order decides which error is reported. If atTextView and venueTextView were both
        // absent, the message would name atTextView because it is looked up first, and nothing
        // after it is searched.
        break missingId;
      }

      id = R.id.awayPitcherTextView;
      TextView awayPitcherTextView = rootView.findViewById(id);
      if (awayPitcherTextView == null) {
        break missingId;
      }

      id = R.id.awayTeamImageView;
      ImageView awayTeamImageView = rootView.findViewById(id);
      if (awayTeamImageView == null) {
        break missingId;
      }

      id = R.id.awayTeamTextView;
      TextView awayTeamTextView = rootView.findViewById(id);
      if (awayTeamTextView == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camel case. This line is what ties the
      // two, so renaming the ID in the layout must be matched here.
      id = R.id.btn_buy_tickets;
      Button btnBuyTickets = rootView.findViewById(id);
      if (btnBuyTickets == null) {
        break missingId;
      }

      id = R.id.btnLineMoves;
      Button btnLineMoves = rootView.findViewById(id);
      if (btnLineMoves == null) {
        break missingId;
      }

      id = R.id.btn_lineups;
      Button btnLineups = rootView.findViewById(id);
      if (btnLineups == null) {
        break missingId;
      }

      // Stored as a TextView. Any TextView subclass, a Button included, passes the cast at this
      // assignment.
      id = R.id.btnPlaceBet;
      TextView btnPlaceBet = rootView.findViewById(id);
      if (btnPlaceBet == null) {
        break missingId;
      }

      id = R.id.btnToutPicks;
      TextView btnToutPicks = rootView.findViewById(id);
      if (btnToutPicks == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      // Accepted as any View, so this lookup can fail only because the view is absent, never
      // because of its type.
      View dividerLeft = rootView.findViewById(id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = rootView.findViewById(id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.homePitcherTextView;
      TextView homePitcherTextView = rootView.findViewById(id);
      if (homePitcherTextView == null) {
        break missingId;
      }

      id = R.id.homeTeamImageView;
      ImageView homeTeamImageView = rootView.findViewById(id);
      if (homeTeamImageView == null) {
        break missingId;
      }

      id = R.id.homeTeamTextView;
      TextView homeTeamTextView = rootView.findViewById(id);
      if (homeTeamTextView == null) {
        break missingId;
      }

      id = R.id.ivInsideEdgeLogo;
      ImageView ivInsideEdgeLogo = rootView.findViewById(id);
      if (ivInsideEdgeLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoPlayoff;
      ImageView ivLogoPlayoff = rootView.findViewById(id);
      if (ivLogoPlayoff == null) {
        break missingId;
      }

      id = R.id.ivUserPickAwayTeamCheck;
      ImageView ivUserPickAwayTeamCheck = rootView.findViewById(id);
      if (ivUserPickAwayTeamCheck == null) {
        break missingId;
      }

      id = R.id.ivUserPickHomeTeamCheck;
      ImageView ivUserPickHomeTeamCheck = rootView.findViewById(id);
      if (ivUserPickHomeTeamCheck == null) {
        break missingId;
      }

      id = R.id.ivWeatherDetails;
      ImageView ivWeatherDetails = rootView.findViewById(id);
      if (ivWeatherDetails == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = rootView.findViewById(id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layoutAwayTeamProgress;
      LinearLayout layoutAwayTeamProgress = rootView.findViewById(id);
      if (layoutAwayTeamProgress == null) {
        break missingId;
      }

      id = R.id.layoutFanIQView;
      // Looked up as the androidx ConstraintLayout. A view of another class carrying this ID fails
      // at the assignment with ClassCastException, not with the missing-ID message.
      ConstraintLayout layoutFanIQView = rootView.findViewById(id);
      if (layoutFanIQView == null) {
        break missingId;
      }

      id = R.id.layoutFanWarsTeams;
      LinearLayout layoutFanWarsTeams = rootView.findViewById(id);
      if (layoutFanWarsTeams == null) {
        break missingId;
      }

      id = R.id.layoutHomeTeamProgress;
      LinearLayout layoutHomeTeamProgress = rootView.findViewById(id);
      if (layoutHomeTeamProgress == null) {
        break missingId;
      }

      id = R.id.layoutInsideEdgeReasonsTeams;
      LinearLayout layoutInsideEdgeReasonsTeams = rootView.findViewById(id);
      if (layoutInsideEdgeReasonsTeams == null) {
        break missingId;
      }

      id = R.id.layoutUserPickAwayTeam;
      LinearLayout layoutUserPickAwayTeam = rootView.findViewById(id);
      if (layoutUserPickAwayTeam == null) {
        break missingId;
      }

      id = R.id.layoutUserPickHomeTeam;
      LinearLayout layoutUserPickHomeTeam = rootView.findViewById(id);
      if (layoutUserPickHomeTeam == null) {
        break missingId;
      }

      id = R.id.layoutUserPicks;
      LinearLayout layoutUserPicks = rootView.findViewById(id);
      if (layoutUserPicks == null) {
        break missingId;
      }

      id = R.id.layoutWeatherDetails;
      ConstraintLayout layoutWeatherDetails = rootView.findViewById(id);
      if (layoutWeatherDetails == null) {
        break missingId;
      }

      id = R.id.lineCaptionTextView;
      TextView lineCaptionTextView = rootView.findViewById(id);
      if (lineCaptionTextView == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = rootView.findViewById(id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.lineTextView;
      TextView lineTextView = rootView.findViewById(id);
      if (lineTextView == null) {
        break missingId;
      }

      id = R.id.oddsLayout;
      LinearLayout oddsLayout = rootView.findViewById(id);
      if (oddsLayout == null) {
        break missingId;
      }

      id = R.id.overUnderCaptionTextView;
      TextView overUnderCaptionTextView = rootView.findViewById(id);
      if (overUnderCaptionTextView == null) {
        break missingId;
      }

      id = R.id.overUnderLayout;
      LinearLayout overUnderLayout = rootView.findViewById(id);
      if (overUnderLayout == null) {
        break missingId;
      }

      id = R.id.overUnderTextView;
      TextView overUnderTextView = rootView.findViewById(id);
      if (overUnderTextView == null) {
        break missingId;
      }

      id = R.id.playoffStatusTextView;
      TextView playoffStatusTextView = rootView.findViewById(id);
      if (playoffStatusTextView == null) {
        break missingId;
      }

      id = R.id.progressAwayTeamRank;
      // Like the dividers, any view class with this ID passes the type check.
      View progressAwayTeamRank = rootView.findViewById(id);
      if (progressAwayTeamRank == null) {
        break missingId;
      }

      id = R.id.progressHomeTeamRank;
      View progressHomeTeamRank = rootView.findViewById(id);
      if (progressHomeTeamRank == null) {
        break missingId;
      }

      // Another underscore-style ID; the found view must be an androidx RecyclerView or a subclass
      // of it for the assignment to succeed.
      id = R.id.rv_team_stats;
      RecyclerView rvTeamStats = rootView.findViewById(id);
      if (rvTeamStats == null) {
        break missingId;
      }

      id = R.id.teamsTable;
      TableLayout teamsTable = rootView.findViewById(id);
      if (teamsTable == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamRank;
      TextView tvAwayTeamRank = rootView.findViewById(id);
      if (tvAwayTeamRank == null) {
        break missingId;
      }

      id = R.id.tvCaptionTextView;
      TextView tvCaptionTextView = rootView.findViewById(id);
      if (tvCaptionTextView == null) {
        break missingId;
      }

      id = R.id.tvFanIQViewTitle;
      TextView tvFanIQViewTitle = rootView.findViewById(id);
      if (tvFanIQViewTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamRank;
      TextView tvHomeTeamRank = rootView.findViewById(id);
      if (tvHomeTeamRank == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam1Count;
      TextView tvInsideEdgeReasonsTeam1Count = rootView.findViewById(id);
      if (tvInsideEdgeReasonsTeam1Count == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam1Name;
      TextView tvInsideEdgeReasonsTeam1Name = rootView.findViewById(id);
      if (tvInsideEdgeReasonsTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam2Count;
      TextView tvInsideEdgeReasonsTeam2Count = rootView.findViewById(id);
      if (tvInsideEdgeReasonsTeam2Count == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam2Name;
      TextView tvInsideEdgeReasonsTeam2Name = rootView.findViewById(id);
      if (tvInsideEdgeReasonsTeam2Name == null) {
        break missingId;
      }

      id = R.id.tvLayout;
      LinearLayout tvLayout = rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTeam1Record;
      TextView tvTeam1Record = rootView.findViewById(id);
      if (tvTeam1Record == null) {
        break missingId;
      }

      id = R.id.tvTeam2Record;
      TextView tvTeam2Record = rootView.findViewById(id);
      if (tvTeam2Record == null) {
        break missingId;
      }

      id = R.id.tvTextView;
      TextView tvTextView = rootView.findViewById(id);
      if (tvTextView == null) {
        break missingId;
      }

      id = R.id.tvTitleReasonsToLike;
      TextView tvTitleReasonsToLike = rootView.findViewById(id);
      if (tvTitleReasonsToLike == null) {
        break missingId;
      }

      id = R.id.tvUserPickAwayTeamName;
      TextView tvUserPickAwayTeamName = rootView.findViewById(id);
      if (tvUserPickAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvUserPickHomeTeamName;
      TextView tvUserPickHomeTeamName = rootView.findViewById(id);
      if (tvUserPickHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvWeatherDetails;
      TextView tvWeatherDetails = rootView.findViewById(id);
      if (tvWeatherDetails == null) {
        break missingId;
      }

      id = R.id.venueCaptionTextView;
      TextView venueCaptionTextView = rootView.findViewById(id);
      if (venueCaptionTextView == null) {
        break missingId;
      }

      id = R.id.venueLayout;
      LinearLayout venueLayout = rootView.findViewById(id);
      if (venueLayout == null) {
        break missingId;
      }

      id = R.id.venueTVLayout;
      LinearLayout venueTVLayout = rootView.findViewById(id);
      if (venueTVLayout == null) {
        break missingId;
      }

      id = R.id.venueTextView;
      TextView venueTextView = rootView.findViewById(id);
      if (venueTextView == null) {
        break missingId;
      }

      id = R.id.view_playoff_bracket;
      LinearLayout viewPlayoffBracket = rootView.findViewById(id);
      if (viewPlayoffBracket == null) {
        break missingId;
      }

      id = R.id.viewStubSoccerMatchOddsPre;
      // This lookup expects the stub not yet to have been inflated. After inflation, the stub
      // leaves the tree, so binding such a tree finds null here and reports it as missing, unless
      // the inflated view carries this same ID, in which case the ViewStub cast fails instead.
      ViewStub viewStubSoccerMatchOddsPre = rootView.findViewById(id);
      if (viewStubSoccerMatchOddsPre == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast to NestedScrollView is not
      // covered by the missing-ID path: a root of another class throws ClassCastException here.
      return new FragmentGameDetailsPreBinding((NestedScrollView) rootView, atTextView,
          awayPitcherTextView, awayTeamImageView, awayTeamTextView, btnBuyTickets, btnLineMoves,
          btnLineups, btnPlaceBet, btnToutPicks, buttonsLayout, dividerLeft, dividerRight,
          homePitcherTextView, homeTeamImageView, homeTeamTextView, ivInsideEdgeLogo,
          ivLogoPlayoff, ivUserPickAwayTeamCheck, ivUserPickHomeTeamCheck, ivWeatherDetails,
          layoutAdContainer, layoutAwayTeamProgress, layoutFanIQView, layoutFanWarsTeams,
          layoutHomeTeamProgress, layoutInsideEdgeReasonsTeams, layoutUserPickAwayTeam,
          layoutUserPickHomeTeam, layoutUserPicks, layoutWeatherDetails, lineCaptionTextView,
          lineLayout, lineTextView, oddsLayout, overUnderCaptionTextView, overUnderLayout,
          overUnderTextView, playoffStatusTextView, progressAwayTeamRank, progressHomeTeamRank,
          rvTeamStats, teamsTable, titleTextView, tvAwayTeamRank, tvCaptionTextView,
          tvFanIQViewTitle, tvHomeTeamRank, tvInsideEdgeReasonsTeam1Count,
          tvInsideEdgeReasonsTeam1Name, tvInsideEdgeReasonsTeam2Count,
          tvInsideEdgeReasonsTeam2Name, tvLayout, tvLocation, tvTeam1Record, tvTeam2Record,
          tvTextView, tvTitleReasonsToLike, tvUserPickAwayTeamName, tvUserPickHomeTeamName,
          tvWeatherDetails, venueCaptionTextView, venueLayout, venueTVLayout, venueTextView,
          viewPlayoffBracket, viewStubSoccerMatchOddsPre);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing tvLocation
    // yields "Missing required view with ID: dalvilin.sports:id/tvLocation". If id is not a known
    // resource, getResourceName itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a partly bound object;
    // views found before the failure are simply discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
