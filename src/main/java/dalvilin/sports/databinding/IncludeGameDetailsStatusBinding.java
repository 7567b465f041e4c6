/*
 * Binds a status block made of a main status text and a sub-status text wrapped in a material
 * card. inflate creates the block from its layout, and bind finds the card and both texts by id.
 * If any is absent, bind throws with the missing view's resource name. The LinearLayout root is
 * reachable through both getRoot and statusLayout.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

/**
 * View binding for the game details status view.
 */
public final class IncludeGameDetailsStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as MaterialCardView, so the view found for this id is cast on assignment; a view of
     * another type with this id throws ClassCastException.
     */
    @NonNull
    public final MaterialCardView layoutSubStatus;

    /**
     * Same object as the root, assigned by a cast in bind rather than found by id.
     */
    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView subStatusTextView;

    private IncludeGameDetailsStatusBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView layoutSubStatus, @NonNull LinearLayout statusLayout,
            @NonNull TextView statusTextView, @NonNull TextView subStatusTextView) {
        this.rootView = rootView;
        this.layoutSubStatus = layoutSubStatus;
        this.statusLayout = statusLayout;
        this.statusTextView = statusTextView;
        this.subStatusTextView = subStatusTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGameDetailsStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGameDetailsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the root is returned; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.include_game_details_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGameDetailsStatusBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.layoutSubStatus;
            MaterialCardView layoutSubStatus = rootView.findViewById(id);
            if (layoutSubStatus == null) {
                break missingId;
            }

            // Cast after the card lookup: a missing card is reported first, while a root that is
            // not a LinearLayout but has a card throws ClassCastException.
            LinearLayout statusLayout = (LinearLayout) rootView;

            id = R.id.statusTextView;
            TextView statusTextView = rootView.findViewById(id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.subStatusTextView;
            TextView subStatusTextView = rootView.findViewById(id);
            if (subStatusTextView == null) {
                break missingId;
            }

            return new IncludeGameDetailsStatusBinding((LinearLayout) rootView, layoutSubStatus, statusLayout,
                    statusTextView, subStatusTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
