/*
 * Binds the three text views of a list_item_fight_odds_child row under its LinearLayout root.
 * Inflation and binding follow one path: inflate builds the tree and optionally adds it to a
 * parent. bind then looks up tvAwayLine, tvHomeLine and tvSportsbookName, and throws for the first
 * absent one before any instance exists.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemFightOddsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwayLine;

  @NonNull
  public final TextView tvHomeLine;

  @NonNull
  public final TextView tvSportsbookName;

  private ListItemFightOddsChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwayLine, @NonNull TextView tvHomeLine,
      @NonNull TextView tvSportsbookName) {
    this.rootView = rootView;
    this.tvAwayLine = tvAwayLine;
    this.tvHomeLine = tvHomeLine;
    this.tvSportsbookName = tvSportsbookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFightOddsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFightOddsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the explicit addView below attaches the root, so
    // attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.list_item_fight_odds_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFightOddsChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw with id still holding that lookup's id; with tvHomeLine
    // missing, tvSportsbookName is never searched and the message names tvHomeLine.
    missingId: {
      id = R.id.tvAwayLine;
      TextView tvAwayLine = rootView.findViewById(id);
      if (tvAwayLine == null) {
        break missingId;
      }

      id = R.id.tvHomeLine;
      TextView tvHomeLine = rootView.findViewById(id);
      if (tvHomeLine == null) {
        break missingId;
      }

      id = R.id.tvSportsbookName;
      TextView tvSportsbookName = rootView.findViewById(id);
      if (tvSportsbookName == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast needs the root to be a LinearLayout.
      return new ListItemFightOddsChildBinding((LinearLayout) rootView, tvAwayLine, tvHomeLine,
          tvSportsbookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
