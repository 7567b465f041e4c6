/*
 * Keeps direct references to the six text views of one row built from
 * R.layout.list_item_stats_football_kicking; bind finds them once and they are then read through
 * final fields. Both inflate overloads end in bind, which throws a NullPointerException naming the
 * first id that has no view.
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
 * Holds no scroll view; every child it binds is a TextView found at or below the LinearLayout
 * root.
 */
public final class ListItemStatsFootballKickingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvExtraPointAttempts;

    @NonNull
    public final TextView tvExtraPoints;

    @NonNull
    public final TextView tvFieldGoalAttempts;

    @NonNull
    public final TextView tvFieldGoalLong;

    /**
     * Found with R.id.tvFieldGoals, an id ListItemStatsBasketballBinding also looks up; each
     * binding searches only its own root.
     */
    @NonNull
    public final TextView tvFieldGoals;

    @NonNull
    public final TextView tvPlayer;

    private ListItemStatsFootballKickingBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvExtraPointAttempts,
            @NonNull TextView tvExtraPoints,
            @NonNull TextView tvFieldGoalAttempts,
            @NonNull TextView tvFieldGoalLong,
            @NonNull TextView tvFieldGoals,
            @NonNull TextView tvPlayer
    ) {
        // Called only from bind after every lookup succeeded, so each field is non-null; the
        // argument order there must match this parameter order.
        this.rootView = rootView;
        this.tvExtraPointAttempts = tvExtraPointAttempts;
        this.tvExtraPoints = tvExtraPoints;
        this.tvFieldGoalAttempts = tvFieldGoalAttempts;
        this.tvFieldGoalLong = tvFieldGoalLong;
        this.tvFieldGoals = tvFieldGoals;
        this.tvPlayer = tvPlayer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemStatsFootballKickingBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // No parent, so the row stays unattached and its root layout attributes are not resolved
        // against a container.
        return ListItemStatsFootballKickingBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStatsFootballKickingBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is left to addView below, because passing true would make inflate return the
        // parent instead of the row that bind needs.
        View view = inflater.inflate(R.layout.list_item_stats_football_kicking, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return ListItemStatsFootballKickingBinding.bind(view);
    }

    @NonNull
    public static ListItemStatsFootballKickingBinding bind(@NonNull View rootView) {

        // Set before each lookup; after a break it still holds the id that found no view.
        int id;
        // Leaving this block early reports the id of the first view that was not found.
        missingId: {
        id = R.id.tvExtraPointAttempts;
        TextView tvExtraPointAttempts = rootView.findViewById(id);
        if (tvExtraPointAttempts == null) {
            break missingId;
        }

        id = R.id.tvExtraPoints;
        TextView tvExtraPoints = rootView.findViewById(id);
        if (tvExtraPoints == null) {
            break missingId;
        }

        id = R.id.tvFieldGoalAttempts;
        TextView tvFieldGoalAttempts = rootView.findViewById(id);
        if (tvFieldGoalAttempts == null) {
            break missingId;
        }

        id = R.id.tvFieldGoalLong;
        TextView tvFieldGoalLong = rootView.findViewById(id);
        if (tvFieldGoalLong == null) {
            break missingId;
        }

        id = R.id.tvFieldGoals;
        TextView tvFieldGoals = rootView.findViewById(id);
        if (tvFieldGoals == null) {
            break missingId;
        }

        id = R.id.tvPlayer;
        TextView tvPlayer = rootView.findViewById(id);
        if (tvPlayer == null) {
            break missingId;
        }

        // Reached only when all six views were found; the cast throws ClassCastException if the
        // layout root is not a LinearLayout.
        return new ListItemStatsFootballKickingBinding((LinearLayout) rootView,
                tvExtraPointAttempts, tvExtraPoints, tvFieldGoalAttempts, tvFieldGoalLong,
                tvFieldGoals, tvPlayer);
        }
        // getResourceName gives the readable package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
