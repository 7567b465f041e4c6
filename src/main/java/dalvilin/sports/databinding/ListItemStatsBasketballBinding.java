/*
 * Keeps direct references to the views of one row built from R.layout.list_item_stats_basketball.
 * The inflate overloads create the row and hand it to bind, which looks up sixteen ids in a fixed
 * order under the root. If all are found, they go to the private constructor. Otherwise the first
 * id without a view is named in a NullPointerException. The resulting fields are final, so a
 * binding stays tied to the views of the row it was made from.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;

/**
 * Implements ViewBinding so callers can treat it like the other row bindings through getRoot.
 */
public final class ListItemStatsBasketballBinding implements ViewBinding {

    /**
     * Stored as LinearLayout because bind casts the supplied root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CustomHorizontalScrollView, so a view with this id of another type makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CustomHorizontalScrollView horizontalScrollView;

    @NonNull
    public final TextView tvAssists;

    @NonNull
    public final TextView tvBlocks;

    @NonNull
    public final TextView tvDefensiveRebounds;

    @NonNull
    public final TextView tvFieldGoals;

    @NonNull
    public final TextView tvFreeThrows;

    @NonNull
    public final TextView tvOffensiveRebounds;

    @NonNull
    public final TextView tvPersonalFouls;

    @NonNull
    public final TextView tvPlayTime;

    /**
     * Unlike txtPlayer and tvPlayer in the other row bindings of this package, this field is found
     * with R.id.tvPlayerName.
     */
    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final TextView tvPlusMinus;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvRebounds;

    @NonNull
    public final TextView tvSteals;

    @NonNull
    public final TextView tvThreePointers;

    @NonNull
    public final TextView tvTurnovers;

    private ListItemStatsBasketballBinding(
            @NonNull LinearLayout rootView,
            @NonNull CustomHorizontalScrollView horizontalScrollView,
            @NonNull TextView tvAssists,
            @NonNull TextView tvBlocks,
            @NonNull TextView tvDefensiveRebounds,
            @NonNull TextView tvFieldGoals,
            @NonNull TextView tvFreeThrows,
            @NonNull TextView tvOffensiveRebounds,
            @NonNull TextView tvPersonalFouls,
            @NonNull TextView tvPlayTime,
            @NonNull TextView tvPlayerName,
            @NonNull TextView tvPlusMinus,
            @NonNull TextView tvPoints,
            @NonNull TextView tvRebounds,
            @NonNull TextView tvSteals,
            @NonNull TextView tvThreePointers,
            @NonNull TextView tvTurnovers
    ) {
        // Each argument is stored as given; because most parameters share the TextView type, the
        // order here and in bind must match or text would land in the wrong view.
        this.rootView = rootView;
        this.horizontalScrollView = horizontalScrollView;
        this.tvAssists = tvAssists;
        this.tvBlocks = tvBlocks;
        this.tvDefensiveRebounds = tvDefensiveRebounds;
        this.tvFieldGoals = tvFieldGoals;
        this.tvFreeThrows = tvFreeThrows;
        this.tvOffensiveRebounds = tvOffensiveRebounds;
        this.tvPersonalFouls = tvPersonalFouls;
        this.tvPlayTime = tvPlayTime;
        this.tvPlayerName = tvPlayerName;
        this.tvPlusMinus = tvPlusMinus;
        this.tvPoints = tvPoints;
        this.tvRebounds = tvRebounds;
        this.tvSteals = tvSteals;
        this.tvThreePointers = tvThreePointers;
        this.tvTurnovers = tvTurnovers;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemStatsBasketballBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not resolved against any container
        // and the row is left unattached.
        return ListItemStatsBasketballBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStatsBasketballBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing true would make inflate return the parent rather than the row, so attaching is
        // done separately and bind always gets the row.
        View view = inflater.inflate(R.layout.list_item_stats_basketball, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so attachToParent true needs a non-null
            // parent.
            parent.addView(view);
        }
        return ListItemStatsBasketballBinding.bind(view);
    }

    @NonNull
    public static ListItemStatsBasketballBinding bind(@NonNull View rootView) {

        // Reassigned before every lookup; after a break it holds the id of the view that could not
        // be found.
        int id;
        // Leaving this block early reports the id of the first view that was not found.
        missingId: {
        id = R.id.horizontalScrollView;
        // Searches rootView and its descendants; the same ids may occur in other layouts, but only
        // this row's tree is searched.
        CustomHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
        if (horizontalScrollView == null) {
            break missingId;
        }

        id = R.id.tvAssists;
        TextView tvAssists = rootView.findViewById(id);
        if (tvAssists == null) {
            break missingId;
        }

        id = R.id.tvBlocks;
        TextView tvBlocks = rootView.findViewById(id);
        if (tvBlocks == null) {
            break missingId;
        }

        id = R.id.tvDefensiveRebounds;
        TextView tvDefensiveRebounds = rootView.findViewById(id);
        if (tvDefensiveRebounds == null) {
            break missingId;
        }

        id = R.id.tvFieldGoals;
        TextView tvFieldGoals = rootView.findViewById(id);
        if (tvFieldGoals == null) {
            break missingId;
        }

        id = R.id.tvFreeThrows;
        TextView tvFreeThrows = rootView.findViewById(id);
        if (tvFreeThrows == null) {
            break missingId;
        }

        id = R.id.tvOffensiveRebounds;
        TextView tvOffensiveRebounds = rootView.findViewById(id);
        if (tvOffensiveRebounds == null) {
            break missingId;
        }

        id = R.id.tvPersonalFouls;
        TextView tvPersonalFouls = rootView.findViewById(id);
        if (tvPersonalFouls == null) {
            break missingId;
        }

        id = R.id.tvPlayTime;
        TextView tvPlayTime = rootView.findViewById(id);
        if (tvPlayTime == null) {
            break missingId;
        }

        id = R.id.tvPlayerName;
        // If, say, tvPlayTime was found but this lookup returns null, id is R.id.tvPlayerName and
        // the message names that entry, not tvPlayTime.
        TextView tvPlayerName = rootView.findViewById(id);
        if (tvPlayerName == null) {
            break missingId;
        }

        id = R.id.tvPlusMinus;
        TextView tvPlusMinus = rootView.findViewById(id);
        if (tvPlusMinus == null) {
            break missingId;
        }

        id = R.id.tvPoints;
        TextView tvPoints = rootView.findViewById(id);
        if (tvPoints == null) {
            break missingId;
        }

        id = R.id.tvRebounds;
        TextView tvRebounds = rootView.findViewById(id);
        if (tvRebounds == null) {
            break missingId;
        }

        id = R.id.tvSteals;
        TextView tvSteals = rootView.findViewById(id);
        if (tvSteals == null) {
            break missingId;
        }

        id = R.id.tvThreePointers;
        TextView tvThreePointers = rootView.findViewById(id);
        if (tvThreePointers == null) {
            break missingId;
        }

        id = R.id.tvTurnovers;
        TextView tvTurnovers = rootView.findViewById(id);
        if (tvTurnovers == null) {
            break missingId;
        }

        // Only reached after all sixteen views were found; the cast throws ClassCastException if
        // the layout's root is not a LinearLayout.
        return new ListItemStatsBasketballBinding((LinearLayout) rootView, horizontalScrollView,
                tvAssists, tvBlocks, tvDefensiveRebounds, tvFieldGoals, tvFreeThrows,
                tvOffensiveRebounds, tvPersonalFouls, tvPlayTime, tvPlayerName, tvPlusMinus, tvPoints,
                tvRebounds, tvSteals, tvThreePointers, tvTurnovers);
        }
        // getResourceName gives the package:type/entry form of the failing id, which makes the
        // message readable where the raw integer would not be.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
