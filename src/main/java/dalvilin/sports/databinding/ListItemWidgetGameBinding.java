/*
 * Binds one row of the list_item_widget_game layout: a LinearLayout root plus four image views and
 * seven text views, found by ID once and kept in fields. inflate creates the row and passes it to
 * bind. bind casts the root, looks each child up in a fixed order, and either builds the binding
 * or throws, naming the first ID that was not found. containerContent and getRoot refer to the
 * same view object, so changes made through one show up in the other.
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

public final class ListItemWidgetGameBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind stores the same LinearLayout here and in containerContent.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is not looked up by ID. bind fills it from the root cast, so it always points to
     * the row's top element.
     */
    @NonNull
    public final LinearLayout containerContent;

    /**
     * The remaining fields pair one to one with the layout IDs of the same names and are set once,
     * in the constructor.
     */
    @NonNull
    public final ImageView ivTeam1Football;

    @NonNull
    public final ImageView ivTeam1Logo;

    @NonNull
    public final ImageView ivTeam2Football;

    @NonNull
    public final ImageView ivTeam2Logo;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTeam1Name;

    @NonNull
    public final TextView tvTeam1Score;

    @NonNull
    public final TextView tvTeam1StatusIndicator;

    @NonNull
    public final TextView tvTeam2Name;

    @NonNull
    public final TextView tvTeam2Score;

    @NonNull
    public final TextView tvTeam2StatusIndicator;

    /**
     * Only bind calls this. It receives the root twice, once as rootView and once as
     * containerContent.
     */
    private ListItemWidgetGameBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerContent, @NonNull ImageView ivTeam1Football,
            @NonNull ImageView ivTeam1Logo, @NonNull ImageView ivTeam2Football,
            @NonNull ImageView ivTeam2Logo, @NonNull TextView tvStatus, @NonNull TextView tvTeam1Name,
            @NonNull TextView tvTeam1Score, @NonNull TextView tvTeam1StatusIndicator,
            @NonNull TextView tvTeam2Name, @NonNull TextView tvTeam2Score,
            @NonNull TextView tvTeam2StatusIndicator) {
        this.rootView = rootView;
        this.containerContent = containerContent;
        this.ivTeam1Football = ivTeam1Football;
        this.ivTeam1Logo = ivTeam1Logo;
        this.ivTeam2Football = ivTeam2Football;
        this.ivTeam2Logo = ivTeam2Logo;
        this.tvStatus = tvStatus;
        this.tvTeam1Name = tvTeam1Name;
        this.tvTeam1Score = tvTeam1Score;
        this.tvTeam1StatusIndicator = tvTeam1StatusIndicator;
        this.tvTeam2Name = tvTeam2Name;
        this.tvTeam2Score = tvTeam2Score;
        this.tvTeam2StatusIndicator = tvTeam2StatusIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemWidgetGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not resolved against any
        // container. Prefer the three-argument form when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemWidgetGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the row rather than the parent. When attachToParent is true,
        // the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.list_item_widget_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks eleven child IDs in a fixed order and returns a binding only if every one of them is
     * found under rootView.
     */
    @NonNull
    public static ListItemWidgetGameBinding bind(@NonNull View rootView) {
        // Records the ID being searched, so after a break it identifies the missing view.
        int id;
        // Because the root cast runs first, a root that is not a LinearLayout throws
        // ClassCastException before any child lookup. A missing child leaves the block through a
        // break.
        missingId: {
            // The root view itself is the content container.
            LinearLayout containerContent = (LinearLayout) rootView;

            id = R.id.ivTeam1Football;
            ImageView ivTeam1Football = rootView.findViewById(id);
            if (ivTeam1Football == null) {
                break missingId;
            }

            id = R.id.ivTeam1Logo;
            ImageView ivTeam1Logo = rootView.findViewById(id);
            if (ivTeam1Logo == null) {
                break missingId;
            }

            id = R.id.ivTeam2Football;
            ImageView ivTeam2Football = rootView.findViewById(id);
            if (ivTeam2Football == null) {
                break missingId;
            }

            id = R.id.ivTeam2Logo;
            ImageView ivTeam2Logo = rootView.findViewById(id);
            if (ivTeam2Logo == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTeam1Name;
            TextView tvTeam1Name = rootView.findViewById(id);
            if (tvTeam1Name == null) {
                break missingId;
            }

            id = R.id.tvTeam1Score;
            TextView tvTeam1Score = rootView.findViewById(id);
            if (tvTeam1Score == null) {
                break missingId;
            }

            id = R.id.tvTeam1StatusIndicator;
            TextView tvTeam1StatusIndicator = rootView.findViewById(id);
            if (tvTeam1StatusIndicator == null) {
                break missingId;
            }

            id = R.id.tvTeam2Name;
            TextView tvTeam2Name = rootView.findViewById(id);
            if (tvTeam2Name == null) {
                break missingId;
            }

            id = R.id.tvTeam2Score;
            TextView tvTeam2Score = rootView.findViewById(id);
            if (tvTeam2Score == null) {
                break missingId;
            }

            id = R.id.tvTeam2StatusIndicator;
            TextView tvTeam2StatusIndicator = rootView.findViewById(id);
            if (tvTeam2StatusIndicator == null) {
                break missingId;
            }

            // This line is reached only after all eleven lookups return non-null views. No field
            // of the new binding can be null.
            return new ListItemWidgetGameBinding((LinearLayout) rootView, containerContent,
                    ivTeam1Football, ivTeam1Logo, ivTeam2Football, ivTeam2Logo, tvStatus,
                    tvTeam1Name, tvTeam1Score, tvTeam1StatusIndicator, tvTeam2Name, tvTeam2Score,
                    tvTeam2StatusIndicator);
        }
        // Worked case: if tvTeam2Score is missing, id equals R.id.tvTeam2Score here. The
        // tvTeam2StatusIndicator lookup never runs, and the message ends in id/tvTeam2Score.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
