/*
 * Binds the list_header_roster layout, a ConstraintLayout root with five required TextViews for
 * jersey number, height, name, position and weight. Either inflate overload produces a detached
 * root, adds it to parent only on request, and passes it to bind. bind fetches each view by id in
 * that field order and constructs the binding only once all five are found; any gap aborts with a
 * NullPointerException naming the resource.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListHeaderRosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerHeight;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerWeight;

  private ListHeaderRosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvJerseyNumber, @NonNull TextView tvPlayerHeight,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerPosition,
      @NonNull TextView tvPlayerWeight) {
    this.rootView = rootView;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerHeight = tvPlayerHeight;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerWeight = tvPlayerWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root is never added twice; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.list_header_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderRosterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step overwrites id before its lookup, so breaking out leaves the failed id in place;
    // for example, a layout lacking tvPlayerPosition passes the first three checks and reports
    // tvPlayerPosition.
    missingId: {
      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = rootView.findViewById(id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerHeight;
      TextView tvPlayerHeight = rootView.findViewById(id);
      if (tvPlayerHeight == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = rootView.findViewById(id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerWeight;
      TextView tvPlayerWeight = rootView.findViewById(id);
      if (tvPlayerWeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ListHeaderRosterBinding((ConstraintLayout) rootView, tvJerseyNumber, tvPlayerHeight,
          tvPlayerName, tvPlayerPosition, tvPlayerWeight);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
