/*
 * Binds the fragment_set_alerts layout, a LinearLayout root with a RecyclerView, a ProgressBar and
 * a header TextView. inflate creates the view tree and bind fetches and checks the three children.
 * bind then builds the binding or throws for the first child that is absent.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class FragmentSetAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list field is found through the platform id android.R.id.list rather than an app id, so
   * the layout must give its RecyclerView that framework id.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar pbSaving;

  @NonNull
  public final TextView tvHeaderTitle;

  private FragmentSetAlertsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressBar pbSaving, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.list = list;
    this.pbSaving = pbSaving;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup uses android.R.id.list from the framework, so if it fails getResourceName
      // yields an android:id/list name instead of one in the app's package.
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pbSaving;
      // A plain ProgressBar is required here; a view of another type under pbSaving fails the
      // cast.
      ProgressBar pbSaving = (ProgressBar) rootView.findViewById(id);
      if (pbSaving == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = (TextView) rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSetAlertsBinding((LinearLayout) rootView, list, pbSaving, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
