/*
 * Binds the preference_odds_style layout, exposing two odds-format radio buttons, their radio
 * group, and the title and summary text views as final fields. inflate builds the layout and hands
 * it to bind, which finds each view by id in a fixed order and throws naming the first absent one.
 * A binding is returned only when all five views are present.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class PreferenceOddsStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnOddsDec;

  @NonNull
  public final RadioButton btnOddsUs;

  @NonNull
  public final RadioGroup rgOddsFormat;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private PreferenceOddsStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnOddsDec, @NonNull RadioButton btnOddsUs,
      @NonNull RadioGroup rgOddsFormat, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOddsDec = btnOddsDec;
    this.btnOddsUs = btnOddsUs;
    this.rgOddsFormat = rgOddsFormat;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceOddsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceOddsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.preference_odds_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceOddsStyleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // id always holds the id being looked up, so the error path after the block can name the
      // view that failed.
      id = R.id.btnOddsDec;
      RadioButton btnOddsDec = rootView.findViewById(id);
      if (btnOddsDec == null) {
        break missingId;
      }

      id = R.id.btnOddsUs;
      RadioButton btnOddsUs = rootView.findViewById(id);
      if (btnOddsUs == null) {
        break missingId;
      }

      id = R.id.rgOddsFormat;
      RadioGroup rgOddsFormat = rootView.findViewById(id);
      if (rgOddsFormat == null) {
        break missingId;
      }

      // summary and title use the platform's android.R.id values, not the app's R.id, so the
      // layout must give those views the framework ids or bind throws here.
      id = android.R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a root that is not a
      // LinearLayout throws ClassCastException, not the missing-view error.
      return new PreferenceOddsStyleBinding((LinearLayout) rootView, btnOddsDec, btnOddsUs,
          rgOddsFormat, summary, title);
    }
    // Reached only through a break; id is the first view id that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
