/*
 * Holds typed references to sixteen views of a game details block (text views, buttons and nested
 * LinearLayout groups) plus its root. inflate builds the block from its layout resource and hands
 * the root to bind. bind looks up the sixteen children by id in field order and builds the binding
 * only if all exist; otherwise it throws with the first missing view's resource name. The
 * LinearLayout root is published through both getRoot and viewGameDetailsTvOddsLayout, and every
 * field is final once constructed.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

/**
 * View binding for the game details broadcasters, venue and odds view.
 */
public final class IncludeGameDetailsVenueTvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnHalftimeLineMoves;

    @NonNull
    public final Button btnLineMoves;

    /**
     * Typed as TextView, so any TextView subclass with this id satisfies the lookup, including
     * Button; only TextView methods are available without a further cast.
     */
    @NonNull
    public final TextView btnPlaceBet;

    /**
     * Each halftime layout, text and button has its own id and field, parallel to the full-game
     * ones, so the two sets are looked up, and any miss reported, separately.
     */
    @NonNull
    public final LinearLayout layoutHalftimeLine;

    @NonNull
    public final LinearLayout layoutHalftimeOdds;

    @NonNull
    public final LinearLayout layoutHalftimeOverUnder;

    @NonNull
    public final LinearLayout layoutLine;

    @NonNull
    public final LinearLayout layoutOdds;

    @NonNull
    public final LinearLayout layoutOverUnder;

    @NonNull
    public final TextView tvHalftimeLine;

    @NonNull
    public final TextView tvHalftimeOverUnder;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvOverUnder;

    @NonNull
    public final TextView tvTVStations;

    @NonNull
    public final TextView tvVenue;

    /**
     * Same object as rootView: bind assigns the cast root here rather than looking it up.
     */
    @NonNull
    public final LinearLayout viewGameDetailsTvOddsLayout;

    /**
     * Takes the root plus seventeen views in field order and stores each unchanged; being private,
     * it is reached only from bind once all lookups have succeeded.
     */
    private IncludeGameDetailsVenueTvBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnHalftimeLineMoves, @NonNull Button btnLineMoves,
            @NonNull TextView btnPlaceBet, @NonNull LinearLayout layoutHalftimeLine,
            @NonNull LinearLayout layoutHalftimeOdds,
            @NonNull LinearLayout layoutHalftimeOverUnder, @NonNull LinearLayout layoutLine,
            @NonNull LinearLayout layoutOdds, @NonNull LinearLayout layoutOverUnder,
            @NonNull TextView tvHalftimeLine, @NonNull TextView tvHalftimeOverUnder,
            @NonNull TextView tvLine, @NonNull TextView tvLocation, @NonNull TextView tvOverUnder,
            @NonNull TextView tvTVStations, @NonNull TextView tvVenue,
            @NonNull LinearLayout viewGameDetailsTvOddsLayout) {
        this.rootView = rootView;
        this.btnHalftimeLineMoves = btnHalftimeLineMoves;
        this.btnLineMoves = btnLineMoves;
        this.btnPlaceBet = btnPlaceBet;
        this.layoutHalftimeLine = layoutHalftimeLine;
        this.layoutHalftimeOdds = layoutHalftimeOdds;
        this.layoutHalftimeOverUnder = layoutHalftimeOverUnder;
        this.layoutLine = layoutLine;
        this.layoutOdds = layoutOdds;
        this.layoutOverUnder = layoutOverUnder;
        this.tvHalftimeLine = tvHalftimeLine;
        this.tvHalftimeOverUnder = tvHalftimeOverUnder;
        this.tvLine = tvLine;
        this.tvLocation = tvLocation;
        this.tvOverUnder = tvOverUnder;
        this.tvTVStations = tvTVStations;
        this.tvVenue = tvVenue;
        this.viewGameDetailsTvOddsLayout = viewGameDetailsTvOddsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance passed to the constructor, so the caller places this view
        // itself into a hierarchy.
        return rootView;
    }

    @NonNull
    public static IncludeGameDetailsVenueTvBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root comes back detached and its XML layout attributes have
        // no container to turn them into layout params until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGameDetailsVenueTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false whatever attachToParent is, so LayoutInflater returns the
        // inflated root that bind casts. Attaching happens through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.include_game_details_venue_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGameDetailsVenueTvBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Each step stores the id before the lookup, so at any break id names exactly the view
            // that was not found, and views after it are never searched.
            id = R.id.btnHalftimeLineMoves;
            Button btnHalftimeLineMoves = rootView.findViewById(id);
            if (btnHalftimeLineMoves == null) {
                break missingId;
            }

            id = R.id.btnLineMoves;
            Button btnLineMoves = rootView.findViewById(id);
            if (btnLineMoves == null) {
                break missingId;
            }

            id = R.id.btnPlaceBet;
            TextView btnPlaceBet = rootView.findViewById(id);
            if (btnPlaceBet == null) {
                break missingId;
            }

            id = R.id.layoutHalftimeLine;
            LinearLayout layoutHalftimeLine = rootView.findViewById(id);
            if (layoutHalftimeLine == null) {
                break missingId;
            }

            id = R.id.layoutHalftimeOdds;
            LinearLayout layoutHalftimeOdds = rootView.findViewById(id);
            if (layoutHalftimeOdds == null) {
                break missingId;
            }

            id = R.id.layoutHalftimeOverUnder;
            LinearLayout layoutHalftimeOverUnder = rootView.findViewById(id);
            if (layoutHalftimeOverUnder == null) {
                break missingId;
            }

            id = R.id.layoutLine;
            LinearLayout layoutLine = rootView.findViewById(id);
            if (layoutLine == null) {
                break missingId;
            }

            id = R.id.layoutOdds;
            LinearLayout layoutOdds = rootView.findViewById(id);
            if (layoutOdds == null) {
                break missingId;
            }

            id = R.id.layoutOverUnder;
            LinearLayout layoutOverUnder = rootView.findViewById(id);
            if (layoutOverUnder == null) {
                break missingId;
            }

            id = R.id.tvHalftimeLine;
            TextView tvHalftimeLine = rootView.findViewById(id);
            if (tvHalftimeLine == null) {
                break missingId;
            }

            id = R.id.tvHalftimeOverUnder;
            TextView tvHalftimeOverUnder = rootView.findViewById(id);
            if (tvHalftimeOverUnder == null) {
                break missingId;
            }

            id = R.id.tvLine;
            TextView tvLine = rootView.findViewById(id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvOverUnder;
            TextView tvOverUnder = rootView.findViewById(id);
            if (tvOverUnder == null) {
                break missingId;
            }

            // If every earlier view exists but this one is missing, the break leaves id as
            // R.id.tvTVStations and the exception names that view; tvVenue is then never searched.
            id = R.id.tvTVStations;
            TextView tvTVStations = rootView.findViewById(id);
            if (tvTVStations == null) {
                break missingId;
            }

            id = R.id.tvVenue;
            TextView tvVenue = rootView.findViewById(id);
            if (tvVenue == null) {
                break missingId;
            }

            // Cast after all lookups, so a root that is not a LinearLayout shows up as
            // ClassCastException only once all sixteen children are found.
            LinearLayout viewGameDetailsTvOddsLayout = (LinearLayout) rootView;

            return new IncludeGameDetailsVenueTvBinding((LinearLayout) rootView,
                    btnHalftimeLineMoves, btnLineMoves, btnPlaceBet, layoutHalftimeLine,
                    layoutHalftimeOdds, layoutHalftimeOverUnder, layoutLine, layoutOdds,
                    layoutOverUnder, tvHalftimeLine, tvHalftimeOverUnder, tvLine, tvLocation,
                    tvOverUnder, tvTVStations, tvVenue, viewGameDetailsTvOddsLayout);
        }
        // getResourceName maps the stored id back to its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
