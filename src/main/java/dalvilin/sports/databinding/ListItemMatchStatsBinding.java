/*
 * Binds the list_item_match_stats layout, a match-stat row with an icon, a title and a value for
 * each of the home and away sides. The snake_case layout ids such as home_stat map to camelCase
 * fields. inflate creates the row and bind resolves the four ids. The binding is built only when
 * all are present, so callers can set text and the icon without null checks.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemMatchStatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView awayStat;

    @NonNull
    public final TextView homeStat;

    @NonNull
    public final ImageView statIcon;

    @NonNull
    public final TextView statTitle;

    /**
     * Fields are set once from views bind has already checked.
     */
    private ListItemMatchStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView awayStat,
            @NonNull TextView homeStat, @NonNull ImageView statIcon, @NonNull TextView statTitle) {
        this.rootView = rootView;
        this.awayStat = awayStat;
        this.homeStat = homeStat;
        this.statIcon = statIcon;
        this.statTitle = statTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are created from a container during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMatchStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the row root itself. bind needs that root, and
        // the optional addView handles attaching.
        View root = inflater.inflate(R.layout.list_item_match_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMatchStatsBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run away_stat, home_stat, stat_icon, stat_title, and the first null breaks out
        // with id on that view. For example, a layout without stat_icon fails naming stat_icon,
        // and stat_title is never looked up.
        missingId: {
            id = R.id.away_stat;
            TextView awayStat = rootView.findViewById(id);
            if (awayStat == null) {
                break missingId;
            }

            id = R.id.home_stat;
            TextView homeStat = rootView.findViewById(id);
            if (homeStat == null) {
                break missingId;
            }

            id = R.id.stat_icon;
            ImageView statIcon = rootView.findViewById(id);
            if (statIcon == null) {
                break missingId;
            }

            id = R.id.stat_title;
            TextView statTitle = rootView.findViewById(id);
            if (statTitle == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all four views are found.
            return new ListItemMatchStatsBinding((LinearLayout) rootView, awayStat, homeStat, statIcon, statTitle);
        }
        // getResourceName gives the failing id's full name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
