/*
 * Wraps one inflated row of the list_item_tennis_match_grid layout and holds its seventeen child
 * views in public final fields, so callers look each view up once instead of calling findViewById
 * repeatedly. Both inflate overloads end in bind, and bind is the only place where the views are
 * found and checked. The private constructor just stores what bind found. A caller inflates, or
 * binds a row that already exists, and then reads the fields and getRoot. Once an instance exists,
 * every field is non-null, because bind throws rather than build a partial binding.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemTennisMatchGridBinding implements ViewBinding {
    /**
     * Outermost view of the row. bind casts the given root to FrameLayout only after all child
     * lookups succeed, so if the layout's top element is some other type, bind fails with
     * ClassCastException at that point.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field pairs one to one with the view ID of the same name in bind. Fields are set
     * once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView ivPlayer1Flag;

    @NonNull
    public final ImageView ivPlayer1Indicator;

    @NonNull
    public final ImageView ivPlayer2Flag;

    @NonNull
    public final ImageView ivPlayer2Indicator;

    @NonNull
    public final LinearLayout layoutCompletedScore;

    @NonNull
    public final LinearLayout layoutInMatchView;

    /**
     * These two fields are typed CardView, and the name fields further down are typed
     * AppCompatTextView. findViewById infers its return type from the assignment in bind, so a
     * layout element of a type that does not match throws ClassCastException there rather than
     * returning null.
     */
    @NonNull
    public final CardView layoutPlayer1Flag;

    @NonNull
    public final CardView layoutPlayer2Flag;

    @NonNull
    public final TextView tvCompletedScore;

    @NonNull
    public final TextView tvGames;

    @NonNull
    public final TextView tvGamesScore;

    @NonNull
    public final TextView tvInMatchStatus;

    @NonNull
    public final AppCompatTextView tvPlayer1Name;

    @NonNull
    public final AppCompatTextView tvPlayer2Name;

    @NonNull
    public final TextView tvSets;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSubStatus;

    /**
     * Only bind calls this, and only after it has confirmed that each view exists. The constructor
     * does no checks of its own.
     */
    private ListItemTennisMatchGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayer1Flag,
            @NonNull ImageView ivPlayer1Indicator, @NonNull ImageView ivPlayer2Flag,
            @NonNull ImageView ivPlayer2Indicator, @NonNull LinearLayout layoutCompletedScore,
            @NonNull LinearLayout layoutInMatchView, @NonNull CardView layoutPlayer1Flag,
            @NonNull CardView layoutPlayer2Flag, @NonNull TextView tvCompletedScore, @NonNull TextView tvGames,
            @NonNull TextView tvGamesScore, @NonNull TextView tvInMatchStatus,
            @NonNull AppCompatTextView tvPlayer1Name, @NonNull AppCompatTextView tvPlayer2Name,
            @NonNull TextView tvSets, @NonNull TextView tvStatus, @NonNull TextView tvSubStatus) {
        this.rootView = rootView;
        this.ivPlayer1Flag = ivPlayer1Flag;
        this.ivPlayer1Indicator = ivPlayer1Indicator;
        this.ivPlayer2Flag = ivPlayer2Flag;
        this.ivPlayer2Indicator = ivPlayer2Indicator;
        this.layoutCompletedScore = layoutCompletedScore;
        this.layoutInMatchView = layoutInMatchView;
        this.layoutPlayer1Flag = layoutPlayer1Flag;
        this.layoutPlayer2Flag = layoutPlayer2Flag;
        this.tvCompletedScore = tvCompletedScore;
        this.tvGames = tvGames;
        this.tvGamesScore = tvGamesScore;
        this.tvInMatchStatus = tvInMatchStatus;
        this.tvPlayer1Name = tvPlayer1Name;
        this.tvPlayer2Name = tvPlayer2Name;
        this.tvSets = tvSets;
        this.tvStatus = tvStatus;
        this.tvSubStatus = tvSubStatus;
    }

    /**
     * Returns the same FrameLayout that bind received. This is the view to hand to a list adapter
     * or add to a container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot resolve the root element's layout_ attributes against a
     * container. Use the three-argument form when the eventual parent is known.
     */
    @NonNull
    public static ListItemTennisMatchGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTennisMatchGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the row itself, not the parent;
        // the parent only supplies layout parameters. Attaching is done separately below, and it
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_tennis_match_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child in a fixed order and returns a binding only if all of them are
     * present. findViewById searches rootView and all of its descendants.
     */
    @NonNull
    public static ListItemTennisMatchGridBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below. The return
        // inside the block is reached only when all seventeen lookups succeed.
        missingId: {
            id = R.id.ivPlayer1Flag;
            ImageView ivPlayer1Flag = rootView.findViewById(id);
            if (ivPlayer1Flag == null) {
                break missingId;
            }

            id = R.id.ivPlayer1Indicator;
            ImageView ivPlayer1Indicator = rootView.findViewById(id);
            if (ivPlayer1Indicator == null) {
                break missingId;
            }

            id = R.id.ivPlayer2Flag;
            ImageView ivPlayer2Flag = rootView.findViewById(id);
            if (ivPlayer2Flag == null) {
                break missingId;
            }

            id = R.id.ivPlayer2Indicator;
            ImageView ivPlayer2Indicator = rootView.findViewById(id);
            if (ivPlayer2Indicator == null) {
                break missingId;
            }

            id = R.id.layoutCompletedScore;
            LinearLayout layoutCompletedScore = rootView.findViewById(id);
            if (layoutCompletedScore == null) {
                break missingId;
            }

            id = R.id.layoutInMatchView;
            LinearLayout layoutInMatchView = rootView.findViewById(id);
            if (layoutInMatchView == null) {
                break missingId;
            }

            id = R.id.layoutPlayer1Flag;
            CardView layoutPlayer1Flag = rootView.findViewById(id);
            if (layoutPlayer1Flag == null) {
                break missingId;
            }

            id = R.id.layoutPlayer2Flag;
            CardView layoutPlayer2Flag = rootView.findViewById(id);
            if (layoutPlayer2Flag == null) {
                break missingId;
            }

            id = R.id.tvCompletedScore;
            TextView tvCompletedScore = rootView.findViewById(id);
            if (tvCompletedScore == null) {
                break missingId;
            }

            id = R.id.tvGames;
            TextView tvGames = rootView.findViewById(id);
            if (tvGames == null) {
                break missingId;
            }

            id = R.id.tvGamesScore;
            TextView tvGamesScore = rootView.findViewById(id);
            if (tvGamesScore == null) {
                break missingId;
            }

            id = R.id.tvInMatchStatus;
            TextView tvInMatchStatus = rootView.findViewById(id);
            if (tvInMatchStatus == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Name;
            AppCompatTextView tvPlayer1Name = rootView.findViewById(id);
            if (tvPlayer1Name == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Name;
            AppCompatTextView tvPlayer2Name = rootView.findViewById(id);
            if (tvPlayer2Name == null) {
                break missingId;
            }

            id = R.id.tvSets;
            TextView tvSets = rootView.findViewById(id);
            if (tvSets == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvSubStatus;
            TextView tvSubStatus = rootView.findViewById(id);
            if (tvSubStatus == null) {
                break missingId;
            }

            return new ListItemTennisMatchGridBinding((FrameLayout) rootView, ivPlayer1Flag,
                    ivPlayer1Indicator, ivPlayer2Flag, ivPlayer2Indicator, layoutCompletedScore,
                    layoutInMatchView, layoutPlayer1Flag, layoutPlayer2Flag, tvCompletedScore, tvGames,
                    tvGamesScore, tvInMatchStatus, tvPlayer1Name, tvPlayer2Name, tvSets, tvStatus,
                    tvSubStatus);
        }
        // Worked case: if tvGames is absent, id still equals R.id.tvGames here. getResourceName
        // gives a name of the form package:id/tvGames, and that name goes into the exception
        // message. Lookups after the first miss never run, so only one missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
