/*
 * Binds the list_item_lineup_batter layout, a batting-lineup row made only of text views: name,
 * order, position, batting average, home runs and RBIs. inflate creates the row and bind resolves
 * all six ids. The binding is built only when every id is found; otherwise bind throws, naming the
 * first missing view. Callers then set text straight on the public fields.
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

import dalvilin.sports.R;

public final class ListItemLineupBatterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBatterName;

    @NonNull
    public final TextView tvBattingAvg;

    @NonNull
    public final TextView tvBattingOrder;

    @NonNull
    public final TextView tvHomeruns;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvRBIs;

    /**
     * Only bind calls this constructor, once the six views have been found, so none of the fields
     * is null.
     */
    private ListItemLineupBatterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBatterName,
            @NonNull TextView tvBattingAvg, @NonNull TextView tvBattingOrder, @NonNull TextView tvHomeruns,
            @NonNull TextView tvPosition, @NonNull TextView tvRBIs) {
        this.rootView = rootView;
        this.tvBatterName = tvBatterName;
        this.tvBattingAvg = tvBattingAvg;
        this.tvBattingOrder = tvBattingOrder;
        this.tvHomeruns = tvHomeruns;
        this.tvPosition = tvPosition;
        this.tvRBIs = tvRBIs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The null parent means the root's layout_ attributes are not turned into layout params during
     * inflation.
     */
    @NonNull
    public static ListItemLineupBatterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLineupBatterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the method gets the row root back to bind; attaching, if
        // wanted, is done by addView.
        View root = inflater.inflate(R.layout.list_item_lineup_batter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLineupBatterBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Six lookups run in declaration order, from tvBatterName to tvRBIs. Each one overwrites
        // id before its null check, so the break leaves id on the failing view. If tvHomeruns is
        // absent, the lookups for tvPosition and tvRBIs never run.
        missingId: {
            id = R.id.tvBatterName;
            TextView tvBatterName = rootView.findViewById(id);
            if (tvBatterName == null) {
                break missingId;
            }

            // Declaring the local as TextView makes findViewById cast to TextView. A view of
            // another class under this id throws ClassCastException rather than breaking out of
            // the block.
            id = R.id.tvBattingAvg;
            TextView tvBattingAvg = rootView.findViewById(id);
            if (tvBattingAvg == null) {
                break missingId;
            }

            id = R.id.tvBattingOrder;
            TextView tvBattingOrder = rootView.findViewById(id);
            if (tvBattingOrder == null) {
                break missingId;
            }

            id = R.id.tvHomeruns;
            TextView tvHomeruns = rootView.findViewById(id);
            if (tvHomeruns == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            TextView tvPosition = rootView.findViewById(id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.tvRBIs;
            TextView tvRBIs = rootView.findViewById(id);
            if (tvRBIs == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six children resolve.
            return new ListItemLineupBatterBinding((LinearLayout) rootView, tvBatterName, tvBattingAvg, tvBattingOrder,
                    tvHomeruns, tvPosition, tvRBIs);
        }
        // The failing id is turned into its resource name to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
