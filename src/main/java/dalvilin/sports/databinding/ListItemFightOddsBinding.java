/*
 * Holds the views of one list_item_fight_odds row: a RecyclerView and three text views, all under
 * a LinearLayout root. The inflate overloads create the tree and defer to bind. bind resolves
 * recyclerView, tvMatchTime, tvPlayer1Name and tvPlayer2Name in that order, and it either returns
 * a fully populated binding or throws, naming the first id it could not find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemFightOddsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this list and sets no adapter or layout manager, so that setup falls to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvPlayer1Name;

  @NonNull
  public final TextView tvPlayer2Name;

  private ListItemFightOddsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMatchTime,
      @NonNull TextView tvPlayer1Name, @NonNull TextView tvPlayer2Name) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMatchTime = tvMatchTime;
    this.tvPlayer1Name = tvPlayer1Name;
    this.tvPlayer2Name = tvPlayer2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFightOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFightOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_fight_odds, parent, false);
    // Passing attachToParent true with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFightOddsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out lands on the throw with id left at the failing lookup, for example
    // tvPlayer1Name when the first two views were found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = rootView.findViewById(id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Name;
      TextView tvPlayer1Name = rootView.findViewById(id);
      if (tvPlayer1Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Name;
      TextView tvPlayer2Name = rootView.findViewById(id);
      if (tvPlayer2Name == null) {
        break missingId;
      }

      // All four lookups passed; the root itself must be a LinearLayout for this cast.
      return new ListItemFightOddsBinding((LinearLayout) rootView, recyclerView, tvMatchTime,
          tvPlayer1Name, tvPlayer2Name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
