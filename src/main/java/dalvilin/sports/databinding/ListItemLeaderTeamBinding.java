/*
 * Binds the list_item_leader_team layout, a ranked team row with a logo, a name and a stat value,
 * and keeps each child view in a field. Callers go through one of the inflate overloads or call
 * bind on a view they already have. bind confirms all four ids exist before constructing the
 * binding.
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

public final class ListItemLeaderTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTeamLogo;

    @NonNull
    public final TextView tvLeaderRank;

    @NonNull
    public final TextView tvLeaderStat;

    @NonNull
    public final TextView tvTeamName;

    private ListItemLeaderTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamLogo,
            @NonNull TextView tvLeaderRank, @NonNull TextView tvLeaderStat, @NonNull TextView tvTeamName) {
        this.rootView = rootView;
        this.ivTeamLogo = ivTeamLogo;
        this.tvLeaderRank = tvLeaderRank;
        this.tvLeaderStat = tvLeaderStat;
        this.tvTeamName = tvTeamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLeaderTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is free to be added
        // anywhere later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLeaderTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false always yields the row root. bind depends on that,
        // because it casts that root to LinearLayout.
        View root = inflater.inflate(R.layout.list_item_leader_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLeaderTeamBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Four lookups run in a fixed order: ivTeamLogo, tvLeaderRank, tvLeaderStat, tvTeamName.
        // Breaking out at the first null keeps id pointing at the view that is absent; if
        // tvLeaderStat is missing, tvTeamName is never looked up.
        missingId: {
            id = R.id.ivTeamLogo;
            ImageView ivTeamLogo = rootView.findViewById(id);
            if (ivTeamLogo == null) {
                break missingId;
            }

            id = R.id.tvLeaderRank;
            TextView tvLeaderRank = rootView.findViewById(id);
            if (tvLeaderRank == null) {
                break missingId;
            }

            id = R.id.tvLeaderStat;
            TextView tvLeaderStat = rootView.findViewById(id);
            if (tvLeaderStat == null) {
                break missingId;
            }

            id = R.id.tvTeamName;
            TextView tvTeamName = rootView.findViewById(id);
            if (tvTeamName == null) {
                break missingId;
            }

            // Reached only when all four views are non-null; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ListItemLeaderTeamBinding((LinearLayout) rootView, ivTeamLogo, tvLeaderRank, tvLeaderStat, tvTeamName);
        }
        // The numeric id becomes a package-qualified name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
