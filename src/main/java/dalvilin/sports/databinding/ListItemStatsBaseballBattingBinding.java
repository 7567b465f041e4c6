/*
 * Keeps direct references to the views of one row built from
 * R.layout.list_item_stats_baseball_batting, so callers can fill them without searching the view
 * tree again. Both inflate overloads create the row and hand it to bind. bind looks up a fixed
 * list of ids under the root and passes the results to the private constructor. The first id that
 * finds no view ends the search, and a NullPointerException names it. Every field is final and set
 * only in the constructor, so an instance does not change once built.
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
 * Implementing ViewBinding lets code that only knows the interface reach the row through getRoot.
 */
public final class ListItemStatsBaseballBattingBinding implements ViewBinding {

    /**
     * Private and reached through getRoot; bind casts whatever root it receives to LinearLayout
     * before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as CustomHorizontalScrollView, so if the view with this id has another type, the
     * assignment in bind throws ClassCastException rather than yielding null.
     */
    @NonNull
    public final CustomHorizontalScrollView horizontalScrollView;

    @NonNull
    public final TextView tvAtBats;

    @NonNull
    public final TextView tvBattingAvg;

    @NonNull
    public final TextView tvDoubles;

    @NonNull
    public final TextView tvHits;

    @NonNull
    public final TextView tvHomeruns;

    @NonNull
    public final TextView tvRBIs;

    @NonNull
    public final TextView tvRuns;

    @NonNull
    public final TextView tvStolenBases;

    @NonNull
    public final TextView tvStrikeouts;

    @NonNull
    public final TextView tvTotalBases;

    @NonNull
    public final TextView tvTriples;

    @NonNull
    public final TextView tvWalks;

    /**
     * Filled from R.id.txt_player, not from an id spelled like the field, so renaming the id in
     * the layout means editing bind too.
     */
    @NonNull
    public final TextView txtPlayer;

    private ListItemStatsBaseballBattingBinding(
            @NonNull LinearLayout rootView,
            @NonNull CustomHorizontalScrollView horizontalScrollView,
            @NonNull TextView tvAtBats,
            @NonNull TextView tvBattingAvg,
            @NonNull TextView tvDoubles,
            @NonNull TextView tvHits,
            @NonNull TextView tvHomeruns,
            @NonNull TextView tvRBIs,
            @NonNull TextView tvRuns,
            @NonNull TextView tvStolenBases,
            @NonNull TextView tvStrikeouts,
            @NonNull TextView tvTotalBases,
            @NonNull TextView tvTriples,
            @NonNull TextView tvWalks,
            @NonNull TextView txtPlayer
    ) {
        // Only bind calls this, and only after every lookup returned a view, so each stored
        // reference is non-null.
        this.rootView = rootView;
        this.horizontalScrollView = horizontalScrollView;
        this.tvAtBats = tvAtBats;
        this.tvBattingAvg = tvBattingAvg;
        this.tvDoubles = tvDoubles;
        this.tvHits = tvHits;
        this.tvHomeruns = tvHomeruns;
        this.tvRBIs = tvRBIs;
        this.tvRuns = tvRuns;
        this.tvStolenBases = tvStolenBases;
        this.tvStrikeouts = tvStrikeouts;
        this.tvTotalBases = tvTotalBases;
        this.tvTriples = tvTriples;
        this.tvWalks = tvWalks;
        this.txtPlayer = txtPlayer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemStatsBaseballBattingBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // With no parent, LayoutInflater cannot resolve the root's layout attributes against one,
        // and the row is not attached anywhere.
        return ListItemStatsBaseballBattingBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStatsBaseballBattingBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // False is passed even when attaching, because with true inflate would return the parent
        // and bind would then search the parent instead of the new row.
        View view = inflater.inflate(R.layout.list_item_stats_baseball_batting, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(view);
        }
        return ListItemStatsBaseballBattingBinding.bind(view);
    }

    @NonNull
    public static ListItemStatsBaseballBattingBinding bind(
            @NonNull View rootView
    ) {

        // Set before each lookup so that, after a break, it still holds the id that failed.
        int id;
        // Leaving this block early reports the id of the first view that was not found.
        missingId: {
        id = R.id.horizontalScrollView;
        // findViewById searches the root and its descendants; if this returns null, id is still
        // R.id.horizontalScrollView and that name goes into the exception.
        CustomHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
        if (horizontalScrollView == null) {
            break missingId;
        }

        id = R.id.tvAtBats;
        TextView tvAtBats = rootView.findViewById(id);
        if (tvAtBats == null) {
            break missingId;
        }

        id = R.id.tvBattingAvg;
        TextView tvBattingAvg = rootView.findViewById(id);
        if (tvBattingAvg == null) {
            break missingId;
        }

        id = R.id.tvDoubles;
        TextView tvDoubles = rootView.findViewById(id);
        if (tvDoubles == null) {
            break missingId;
        }

        id = R.id.tvHits;
        TextView tvHits = rootView.findViewById(id);
        if (tvHits == null) {
            break missingId;
        }

        id = R.id.tvHomeruns;
        TextView tvHomeruns = rootView.findViewById(id);
        if (tvHomeruns == null) {
            break missingId;
        }

        id = R.id.tvRBIs;
        TextView tvRBIs = rootView.findViewById(id);
        if (tvRBIs == null) {
            break missingId;
        }

        id = R.id.tvRuns;
        TextView tvRuns = rootView.findViewById(id);
        if (tvRuns == null) {
            break missingId;
        }

        id = R.id.tvStolenBases;
        TextView tvStolenBases = rootView.findViewById(id);
        if (tvStolenBases == null) {
            break missingId;
        }

        id = R.id.tvStrikeouts;
        TextView tvStrikeouts = rootView.findViewById(id);
        if (tvStrikeouts == null) {
            break missingId;
        }

        id = R.id.tvTotalBases;
        TextView tvTotalBases = rootView.findViewById(id);
        if (tvTotalBases == null) {
            break missingId;
        }

        id = R.id.tvTriples;
        TextView tvTriples = rootView.findViewById(id);
        if (tvTriples == null) {
            break missingId;
        }

        id = R.id.tvWalks;
        TextView tvWalks = rootView.findViewById(id);
        if (tvWalks == null) {
            break missingId;
        }

        id = R.id.txt_player;
        TextView txtPlayer = rootView.findViewById(id);
        if (txtPlayer == null) {
            break missingId;
        }

        // Reached only when all fourteen lookups found a view; the cast throws ClassCastException
        // if the layout's root is not a LinearLayout.
        return new ListItemStatsBaseballBattingBinding((LinearLayout) rootView, horizontalScrollView,
                tvAtBats, tvBattingAvg, tvDoubles, tvHits, tvHomeruns, tvRBIs, tvRuns, tvStolenBases,
                tvStrikeouts, tvTotalBases, tvTriples, tvWalks, txtPlayer);
        }
        // getResourceName turns the numeric id into its package:type/entry form; if tvHits and
        // tvWalks are both absent, only tvHits is reported because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
