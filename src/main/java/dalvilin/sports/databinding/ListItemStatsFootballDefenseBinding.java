/*
 * Keeps direct references to the eight text views of one row built from
 * R.layout.list_item_stats_football_defense. Inflating goes through bind, which finds each view by
 * id under the root in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id that matched nothing.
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

/**
 * Unlike ListItemStatsBasketballBinding, this one holds no horizontalScrollView; every bound child
 * is a TextView.
 */
public final class ListItemStatsFootballDefenseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * R.id.tvAssists is also used by ListItemStatsBasketballBinding; each binding searches only
     * the root it is given, so the two do not interfere.
     */
    @NonNull
    public final TextView tvAssists;

    @NonNull
    public final TextView tvForcedFumbles;

    @NonNull
    public final TextView tvInterceptionTouchdowns;

    @NonNull
    public final TextView tvInterceptions;

    @NonNull
    public final TextView tvPassesDefensed;

    @NonNull
    public final TextView tvPlayer;

    @NonNull
    public final TextView tvSacks;

    @NonNull
    public final TextView tvTackles;

    /**
     * After the root, every parameter is a TextView, so their order must match the argument order
     * in bind or views would be swapped without a compile error.
     */
    private ListItemStatsFootballDefenseBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAssists,
            @NonNull TextView tvForcedFumbles,
            @NonNull TextView tvInterceptionTouchdowns,
            @NonNull TextView tvInterceptions,
            @NonNull TextView tvPassesDefensed,
            @NonNull TextView tvPlayer,
            @NonNull TextView tvSacks,
            @NonNull TextView tvTackles
    ) {
        this.rootView = rootView;
        this.tvAssists = tvAssists;
        this.tvForcedFumbles = tvForcedFumbles;
        this.tvInterceptionTouchdowns = tvInterceptionTouchdowns;
        this.tvInterceptions = tvInterceptions;
        this.tvPassesDefensed = tvPassesDefensed;
        this.tvPlayer = tvPlayer;
        this.tvSacks = tvSacks;
        this.tvTackles = tvTackles;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemStatsFootballDefenseBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // With a null parent the row is not attached and its root layout attributes have no parent
        // to resolve against.
        return ListItemStatsFootballDefenseBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStatsFootballDefenseBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is done by addView below so that inflate returns the row itself, which is
        // what bind must search.
        View view = inflater.inflate(R.layout.list_item_stats_football_defense, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(view);
        }
        return ListItemStatsFootballDefenseBinding.bind(view);
    }

    @NonNull
    public static ListItemStatsFootballDefenseBinding bind(
            @NonNull View rootView
    ) {

        // Updated before each lookup so that after a break it names the view that was missing.
        int id;
        // Leaving this block early reports the id of the first view that was not found.
        missingId: {
        id = R.id.tvAssists;
        TextView tvAssists = rootView.findViewById(id);
        if (tvAssists == null) {
            break missingId;
        }

        id = R.id.tvForcedFumbles;
        TextView tvForcedFumbles = rootView.findViewById(id);
        if (tvForcedFumbles == null) {
            break missingId;
        }

        id = R.id.tvInterceptionTouchdowns;
        TextView tvInterceptionTouchdowns = rootView.findViewById(id);
        if (tvInterceptionTouchdowns == null) {
            break missingId;
        }

        id = R.id.tvInterceptions;
        TextView tvInterceptions = rootView.findViewById(id);
        if (tvInterceptions == null) {
            break missingId;
        }

        id = R.id.tvPassesDefensed;
        TextView tvPassesDefensed = rootView.findViewById(id);
        if (tvPassesDefensed == null) {
            break missingId;
        }

        id = R.id.tvPlayer;
        TextView tvPlayer = rootView.findViewById(id);
        if (tvPlayer == null) {
            break missingId;
        }

        id = R.id.tvSacks;
        TextView tvSacks = rootView.findViewById(id);
        if (tvSacks == null) {
            break missingId;
        }

        id = R.id.tvTackles;
        TextView tvTackles = rootView.findViewById(id);
        if (tvTackles == null) {
            break missingId;
        }

        // Runs only after all eight lookups found views; the cast throws ClassCastException if the
        // layout's root is not a LinearLayout.
        return new ListItemStatsFootballDefenseBinding((LinearLayout) rootView, tvAssists,
                tvForcedFumbles, tvInterceptionTouchdowns, tvInterceptions, tvPassesDefensed,
                tvPlayer, tvSacks, tvTackles);
        }
        // If tvSacks and tvTackles were both absent, only tvSacks is reported, since it is looked
        // up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
