/*
 * Gives typed access to an odds panel: two club images, odds and draw texts, a live odds label and
 * a line moves button. Either inflate builds the panel from its layout resource and passes the
 * root to bind. bind looks up eight children by id in a fixed order and constructs the binding
 * only once all are found. The RelativeLayout root is also published as layoutMatchOdds, so either
 * field reaches the whole panel.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

/**
 * View binding for the game details soccer odds view.
 */
public final class IncludeGameDetailsSoccerOddsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSoccerLineMoves;

    @NonNull
    public final ImageView ivAwayClub;

    @NonNull
    public final ImageView ivHomeClub;

    /**
     * Holds the root itself rather than a child found by id.
     */
    @NonNull
    public final RelativeLayout layoutMatchOdds;

    @NonNull
    public final TextView liveOdds;

    @NonNull
    public final TextView tvAwayClubOdd;

    @NonNull
    public final TextView tvDraw;

    @NonNull
    public final TextView tvDrawOdd;

    @NonNull
    public final TextView tvHomeClubOdd;

    /**
     * Private, so a binding exists only after bind has checked every view; each field is assigned
     * once and never changes.
     */
    private IncludeGameDetailsSoccerOddsBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSoccerLineMoves, @NonNull ImageView ivAwayClub,
            @NonNull ImageView ivHomeClub, @NonNull RelativeLayout layoutMatchOdds,
            @NonNull TextView liveOdds, @NonNull TextView tvAwayClubOdd, @NonNull TextView tvDraw,
            @NonNull TextView tvDrawOdd, @NonNull TextView tvHomeClubOdd) {
        this.rootView = rootView;
        this.btnSoccerLineMoves = btnSoccerLineMoves;
        this.ivAwayClub = ivAwayClub;
        this.ivHomeClub = ivHomeClub;
        this.layoutMatchOdds = layoutMatchOdds;
        this.liveOdds = liveOdds;
        this.tvAwayClubOdd = tvAwayClubOdd;
        this.tvDraw = tvDraw;
        this.tvDrawOdd = tvDrawOdd;
        this.tvHomeClubOdd = tvHomeClubOdd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGameDetailsSoccerOddsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGameDetailsSoccerOddsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the panel root. When attachToParent is
        // true the root is added with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.include_game_details_soccer_odds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGameDetailsSoccerOddsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnSoccerLineMoves;
            Button btnSoccerLineMoves = rootView.findViewById(id);
            if (btnSoccerLineMoves == null) {
                break missingId;
            }

            // Ids here use the layout's underscore names while the fields use camel case; for
            // example, R.id.iv_away_club fills ivAwayClub.
            id = R.id.iv_away_club;
            ImageView ivAwayClub = rootView.findViewById(id);
            if (ivAwayClub == null) {
                break missingId;
            }

            id = R.id.iv_home_club;
            ImageView ivHomeClub = rootView.findViewById(id);
            if (ivHomeClub == null) {
                break missingId;
            }

            // The root is cast in the middle of the lookups, so a root that is not a
            // RelativeLayout throws ClassCastException only after the three lookups above succeed.
            RelativeLayout layoutMatchOdds = (RelativeLayout) rootView;

            id = R.id.live_odds;
            TextView liveOdds = rootView.findViewById(id);
            if (liveOdds == null) {
                break missingId;
            }

            id = R.id.tv_away_club_odd;
            TextView tvAwayClubOdd = rootView.findViewById(id);
            if (tvAwayClubOdd == null) {
                break missingId;
            }

            id = R.id.tv_draw;
            TextView tvDraw = rootView.findViewById(id);
            if (tvDraw == null) {
                break missingId;
            }

            id = R.id.tv_draw_odd;
            TextView tvDrawOdd = rootView.findViewById(id);
            if (tvDrawOdd == null) {
                break missingId;
            }

            id = R.id.tv_home_club_odd;
            TextView tvHomeClubOdd = rootView.findViewById(id);
            if (tvHomeClubOdd == null) {
                break missingId;
            }

            return new IncludeGameDetailsSoccerOddsBinding((RelativeLayout) rootView,
                    btnSoccerLineMoves, ivAwayClub, ivHomeClub, layoutMatchOdds, liveOdds,
                    tvAwayClubOdd, tvDraw, tvDrawOdd, tvHomeClubOdd);
        }
        // id still holds the lookup that failed. If the draw label is missing, for instance, id is
        // R.id.tv_draw and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
