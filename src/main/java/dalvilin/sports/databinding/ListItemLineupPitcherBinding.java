/*
 * Binds the list_item_lineup_pitcher layout, a pitcher row with an image, a name and a stats line,
 * and keeps each child view in a public final field. inflate creates the row and passes the root
 * to bind. bind checks the three ids before building the binding, so a layout missing any of them
 * throws instead of yielding a binding.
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

public final class ListItemLineupPitcherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPitcherImage;

    @NonNull
    public final TextView tvPitcherName;

    @NonNull
    public final TextView tvPitcherStats;

    /**
     * Fields are assigned once here from views bind has already checked for null.
     */
    private ListItemLineupPitcherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPitcherImage,
            @NonNull TextView tvPitcherName, @NonNull TextView tvPitcherStats) {
        this.rootView = rootView;
        this.ivPitcherImage = ivPitcherImage;
        this.tvPitcherName = tvPitcherName;
        this.tvPitcherStats = tvPitcherStats;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLineupPitcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLineupPitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, since attachToRoot is false. The row is added to
        // it afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_lineup_pitcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLineupPitcherBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run ivPitcherImage, tvPitcherName, tvPitcherStats. The break leaves id on the
        // first view that returns null; for example, a missing tvPitcherName stops the lookups
        // before tvPitcherStats.
        missingId: {
            id = R.id.ivPitcherImage;
            ImageView ivPitcherImage = rootView.findViewById(id);
            if (ivPitcherImage == null) {
                break missingId;
            }

            id = R.id.tvPitcherName;
            TextView tvPitcherName = rootView.findViewById(id);
            if (tvPitcherName == null) {
                break missingId;
            }

            id = R.id.tvPitcherStats;
            TextView tvPitcherStats = rootView.findViewById(id);
            if (tvPitcherStats == null) {
                break missingId;
            }

            // The LinearLayout cast is reached only when all three lookups succeed.
            return new ListItemLineupPitcherBinding((LinearLayout) rootView, ivPitcherImage, tvPitcherName,
                    tvPitcherStats);
        }
        // getResourceName renders the failing id as its package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
