/*
 * Collects typed references to the fifteen child views of the list_item_combat_match layout, whose
 * root is a RelativeLayout. Each of the two players has a country image, a win image, a layout, a
 * name and a record. The rest are layoutMatchOdds, tvOdds, tvVictoryDetails, tvWeightClass and
 * viewAlert. The inflate overloads build the tree and hand its root to bind, which resolves every
 * child by id in declaration order and fails on the first absent one with a NullPointerException
 * naming it. Callers then use the public fields directly instead of searching the tree again.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemCombatMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayer1Country;

  @NonNull
  public final ImageView ivPlayer1Win;

  @NonNull
  public final ImageView ivPlayer2Country;

  @NonNull
  public final ImageView ivPlayer2Win;

  @NonNull
  public final LinearLayout layoutMatchOdds;

  @NonNull
  public final LinearLayout layoutPlayer1;

  @NonNull
  public final LinearLayout layoutPlayer2;

  @NonNull
  public final TextView tvOdds;

  @NonNull
  public final TextView tvPlayer1Name;

  @NonNull
  public final TextView tvPlayer1Record;

  @NonNull
  public final TextView tvPlayer2Name;

  @NonNull
  public final TextView tvPlayer2Record;

  @NonNull
  public final TextView tvVictoryDetails;

  @NonNull
  public final TextView tvWeightClass;

  /**
   * This field is bound from the view whose id is R.id.view_alert, not R.id.viewAlert. Renaming
   * that id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final ImageView viewAlert;

  private ListItemCombatMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayer1Country, @NonNull ImageView ivPlayer1Win,
      @NonNull ImageView ivPlayer2Country, @NonNull ImageView ivPlayer2Win,
      @NonNull LinearLayout layoutMatchOdds, @NonNull LinearLayout layoutPlayer1,
      @NonNull LinearLayout layoutPlayer2, @NonNull TextView tvOdds,
      @NonNull TextView tvPlayer1Name, @NonNull TextView tvPlayer1Record,
      @NonNull TextView tvPlayer2Name, @NonNull TextView tvPlayer2Record,
      @NonNull TextView tvVictoryDetails, @NonNull TextView tvWeightClass,
      @NonNull ImageView viewAlert) {
    this.rootView = rootView;
    this.ivPlayer1Country = ivPlayer1Country;
    this.ivPlayer1Win = ivPlayer1Win;
    this.ivPlayer2Country = ivPlayer2Country;
    this.ivPlayer2Win = ivPlayer2Win;
    this.layoutMatchOdds = layoutMatchOdds;
    this.layoutPlayer1 = layoutPlayer1;
    this.layoutPlayer2 = layoutPlayer2;
    this.tvOdds = tvOdds;
    this.tvPlayer1Name = tvPlayer1Name;
    this.tvPlayer1Record = tvPlayer1Record;
    this.tvPlayer2Name = tvPlayer2Name;
    this.tvPlayer2Record = tvPlayer2Record;
    this.tvVictoryDetails = tvVictoryDetails;
    this.tvWeightClass = tvWeightClass;
    this.viewAlert = viewAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCombatMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCombatMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that LayoutInflater returns the RelativeLayout root rather
    // than the parent, which bind needs; the parent still supplies layout params. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_combat_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCombatMatchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and the first null breaks out, so id then names the
    // first missing view in order. If both tvOdds and tvWeightClass were absent, only tvOdds would
    // be reported, since the later checks never run.
    missingId: {
      id = R.id.ivPlayer1Country;
      ImageView ivPlayer1Country = (ImageView) rootView.findViewById(id);
      if (ivPlayer1Country == null) {
        break missingId;
      }

      id = R.id.ivPlayer1Win;
      ImageView ivPlayer1Win = (ImageView) rootView.findViewById(id);
      if (ivPlayer1Win == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Country;
      ImageView ivPlayer2Country = (ImageView) rootView.findViewById(id);
      if (ivPlayer2Country == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Win;
      ImageView ivPlayer2Win = (ImageView) rootView.findViewById(id);
      if (ivPlayer2Win == null) {
        break missingId;
      }

      id = R.id.layoutMatchOdds;
      LinearLayout layoutMatchOdds = (LinearLayout) rootView.findViewById(id);
      if (layoutMatchOdds == null) {
        break missingId;
      }

      id = R.id.layoutPlayer1;
      LinearLayout layoutPlayer1 = (LinearLayout) rootView.findViewById(id);
      if (layoutPlayer1 == null) {
        break missingId;
      }

      id = R.id.layoutPlayer2;
      LinearLayout layoutPlayer2 = (LinearLayout) rootView.findViewById(id);
      if (layoutPlayer2 == null) {
        break missingId;
      }

      id = R.id.tvOdds;
      TextView tvOdds = (TextView) rootView.findViewById(id);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Name;
      TextView tvPlayer1Name = (TextView) rootView.findViewById(id);
      if (tvPlayer1Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Record;
      TextView tvPlayer1Record = (TextView) rootView.findViewById(id);
      if (tvPlayer1Record == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Name;
      TextView tvPlayer2Name = (TextView) rootView.findViewById(id);
      if (tvPlayer2Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Record;
      TextView tvPlayer2Record = (TextView) rootView.findViewById(id);
      if (tvPlayer2Record == null) {
        break missingId;
      }

      id = R.id.tvVictoryDetails;
      TextView tvVictoryDetails = (TextView) rootView.findViewById(id);
      if (tvVictoryDetails == null) {
        break missingId;
      }

      id = R.id.tvWeightClass;
      TextView tvWeightClass = (TextView) rootView.findViewById(id);
      if (tvWeightClass == null) {
        break missingId;
      }

      id = R.id.view_alert;
      ImageView viewAlert = (ImageView) rootView.findViewById(id);
      if (viewAlert == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException on this
      // cast.
      return new ListItemCombatMatchBinding((RelativeLayout) rootView, ivPlayer1Country,
          ivPlayer1Win, ivPlayer2Country, ivPlayer2Win, layoutMatchOdds, layoutPlayer1,
          layoutPlayer2, tvOdds, tvPlayer1Name, tvPlayer1Record, tvPlayer2Name, tvPlayer2Record,
          tvVictoryDetails, tvWeightClass, viewAlert);
    }
    // getResourceName turns the int id back into its package:type/entry name, which concat appends
    // to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
