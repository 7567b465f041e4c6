/*
 * Binds the list_item_leader layout, a leader row with a rank, a stat, player and team names, and
 * player and team images, and keeps each child view in a public final field. inflate creates the
 * row and passes it to bind. bind resolves all seven ids in turn and builds the binding only when
 * every one is present. Otherwise it throws, naming the first absent view.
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

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

public final class ListItemLeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlayerLogo;

    @NonNull
    public final ImageView ivTeamLogo;

    @NonNull
    public final TextView tvLeaderRank;

    @NonNull
    public final TextView tvLeaderStat;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final TextView tvTeamName;

    /**
     * A MaterialCardView that wraps the player image, kept separate from ivPlayerLogo so the card
     * itself can be styled or hidden.
     */
    @NonNull
    public final MaterialCardView viewPlayerLogo;

    private ListItemLeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayerLogo,
            @NonNull ImageView ivTeamLogo, @NonNull TextView tvLeaderRank, @NonNull TextView tvLeaderStat,
            @NonNull TextView tvPlayerName, @NonNull TextView tvTeamName,
            @NonNull MaterialCardView viewPlayerLogo) {
        this.rootView = rootView;
        this.ivPlayerLogo = ivPlayerLogo;
        this.ivTeamLogo = ivTeamLogo;
        this.tvLeaderRank = tvLeaderRank;
        this.tvLeaderStat = tvLeaderStat;
        this.tvPlayerName = tvPlayerName;
        this.tvTeamName = tvTeamName;
        this.viewPlayerLogo = viewPlayerLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row root itself, not the parent. When
        // attachToParent is set, the row is attached afterwards with addView.
        View root = inflater.inflate(R.layout.list_item_leader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLeaderBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // findViewById infers its return type from the local's declared type. A view with the
        // right id but the wrong class therefore throws ClassCastException at the assignment, not
        // the missing-view exception. With seven lookups, a layout lacking only viewPlayerLogo
        // passes the first six checks and leaves id equal to R.id.viewPlayerLogo.
        missingId: {
            id = R.id.ivPlayerLogo;
            ImageView ivPlayerLogo = rootView.findViewById(id);
            if (ivPlayerLogo == null) {
                break missingId;
            }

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

            id = R.id.tvPlayerName;
            TextView tvPlayerName = rootView.findViewById(id);
            if (tvPlayerName == null) {
                break missingId;
            }

            id = R.id.tvTeamName;
            TextView tvTeamName = rootView.findViewById(id);
            if (tvTeamName == null) {
                break missingId;
            }

            id = R.id.viewPlayerLogo;
            MaterialCardView viewPlayerLogo = rootView.findViewById(id);
            if (viewPlayerLogo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all seven views are found.
            return new ListItemLeaderBinding((LinearLayout) rootView, ivPlayerLogo, ivTeamLogo, tvLeaderRank,
                    tvLeaderStat, tvPlayerName, tvTeamName, viewPlayerLogo);
        }
        // getResourceName maps the id left in id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
