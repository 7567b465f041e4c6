/*
 * Holds direct references to the four child views of one team row, so callers can fill in a logo,
 * a name, a count and a bar without looking views up again. Both inflate overloads build the row
 * and hand its root to bind. bind checks every required id before the private constructor runs, so
 * an instance never exists with a view left unset.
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

public final class ListItemInsideEdgeReasonsTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTeamLogo;

    @NonNull
    public final View reasonsBarView;

    @NonNull
    public final TextView tvReasonsCount;

    @NonNull
    public final TextView tvTeamName;

    private ListItemInsideEdgeReasonsTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamLogo,
            @NonNull View reasonsBarView, @NonNull TextView tvReasonsCount, @NonNull TextView tvTeamName) {
        this.rootView = rootView;
        this.ivTeamLogo = ivTeamLogo;
        this.reasonsBarView = reasonsBarView;
        this.tvReasonsCount = tvReasonsCount;
        this.tvTeamName = tvTeamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the layout_
     * attributes on the row's root are not applied.
     */
    @NonNull
    public static ListItemInsideEdgeReasonsTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemInsideEdgeReasonsTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so layout params come from the parent while
        // the view stays detached. The addView below does the attaching only when asked, so bind
        // always receives the row's own root rather than the parent.
        View root = inflater.inflate(R.layout.list_item_inside_edge_reasons_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemInsideEdgeReasonsTeamBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // The lookups run in a fixed order, and the first null leaves this block with id still set
        // to that view's id. For example, if ivTeamLogo is found but reasonsBarView is not, the
        // exception names reasonsBarView.
        missingId: {
            id = R.id.ivTeamLogo;
            ImageView ivTeamLogo = rootView.findViewById(id);
            if (ivTeamLogo == null) {
                break missingId;
            }

            id = R.id.reasonsBarView;
            View reasonsBarView = rootView.findViewById(id);
            if (reasonsBarView == null) {
                break missingId;
            }

            id = R.id.tvReasonsCount;
            TextView tvReasonsCount = rootView.findViewById(id);
            if (tvReasonsCount == null) {
                break missingId;
            }

            id = R.id.tvTeamName;
            TextView tvTeamName = rootView.findViewById(id);
            if (tvTeamName == null) {
                break missingId;
            }

            // This cast runs only after all four lookups succeed, so a root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-view message.
            return new ListItemInsideEdgeReasonsTeamBinding((LinearLayout) rootView, ivTeamLogo, reasonsBarView,
                    tvReasonsCount, tvTeamName);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
