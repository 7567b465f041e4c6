/*
 * Keeps direct references to the views of one row built from
 * R.layout.list_item_stats_baseball_pitching. Either inflate overload creates the row and passes
 * it to bind. bind finds twelve views by id under the root and gives them to the private
 * constructor. The first id with no view stops the search and is named in a NullPointerException.
 * Fields are final and set once, so an instance always points at the same views.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;

/**
 * Exposes the row through getRoot for code that only knows ViewBinding.
 */
public final class ListItemStatsBaseballPitchingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomHorizontalScrollView horizontalScrollView;

    /**
     * Looked up with R.id.tvWhip, while the other stat fields use snake_case ids such as
     * R.id.txt_bb; bind must use each id exactly as the layout declares it.
     */
    @NonNull
    public final TextView tvWhip;

    @NonNull
    public final TextView txtBb;

    @NonNull
    public final TextView txtEr;

    @NonNull
    public final TextView txtEra;

    @NonNull
    public final TextView txtH;

    @NonNull
    public final TextView txtHr;

    @NonNull
    public final TextView txtIp;

    @NonNull
    public final TextView txtK;

    @NonNull
    public final TextView txtPc;

    @NonNull
    public final TextView txtPlayer;

    @NonNull
    public final TextView txtR;

    private ListItemStatsBaseballPitchingBinding(
            @NonNull LinearLayout rootView,
            @NonNull CustomHorizontalScrollView horizontalScrollView,
            @NonNull TextView tvWhip,
            @NonNull TextView txtBb,
            @NonNull TextView txtEr,
            @NonNull TextView txtEra,
            @NonNull TextView txtH,
            @NonNull TextView txtHr,
            @NonNull TextView txtIp,
            @NonNull TextView txtK,
            @NonNull TextView txtPc,
            @NonNull TextView txtPlayer,
            @NonNull TextView txtR
    ) {
        // Parameter order must match the argument order in bind: most parameters are TextView, so
        // swapping two would compile and bind the wrong views.
        this.rootView = rootView;
        this.horizontalScrollView = horizontalScrollView;
        this.tvWhip = tvWhip;
        this.txtBb = txtBb;
        this.txtEr = txtEr;
        this.txtEra = txtEra;
        this.txtH = txtH;
        this.txtHr = txtHr;
        this.txtIp = txtIp;
        this.txtK = txtK;
        this.txtPc = txtPc;
        this.txtPlayer = txtPlayer;
        this.txtR = txtR;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemStatsBaseballPitchingBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // A null parent means nothing is attached and the root's layout attributes have no parent
        // to be resolved against.
        return ListItemStatsBaseballPitchingBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStatsBaseballPitchingBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is left to addView below; passing true here would make inflate return the
        // parent, which bind would then search instead of the row.
        View view = inflater.inflate(R.layout.list_item_stats_baseball_pitching, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent, because addView is called on it directly.
            parent.addView(view);
        }
        return ListItemStatsBaseballPitchingBinding.bind(view);
    }

    @NonNull
    public static ListItemStatsBaseballPitchingBinding bind(
            @NonNull View rootView
    ) {

        int id;
        // Leaving this block early reports the id of the first view that was not found.
        missingId: {
        id = R.id.horizontalScrollView;
        // Finds the view at the root or below it; a null result leaves id set to
        // R.id.horizontalScrollView for the message.
        CustomHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
        if (horizontalScrollView == null) {
            break missingId;
        }

        id = R.id.tvWhip;
        TextView tvWhip = rootView.findViewById(id);
        if (tvWhip == null) {
            break missingId;
        }

        id = R.id.txt_bb;
        TextView txtBb = rootView.findViewById(id);
        if (txtBb == null) {
            break missingId;
        }

        id = R.id.txt_er;
        TextView txtEr = rootView.findViewById(id);
        if (txtEr == null) {
            break missingId;
        }

        id = R.id.txt_era;
        TextView txtEra = rootView.findViewById(id);
        if (txtEra == null) {
            break missingId;
        }

        id = R.id.txt_h;
        TextView txtH = rootView.findViewById(id);
        if (txtH == null) {
            break missingId;
        }

        id = R.id.txt_hr;
        TextView txtHr = rootView.findViewById(id);
        if (txtHr == null) {
            break missingId;
        }

        id = R.id.txt_ip;
        TextView txtIp = rootView.findViewById(id);
        if (txtIp == null) {
            break missingId;
        }

        id = R.id.txt_k;
        TextView txtK = rootView.findViewById(id);
        if (txtK == null) {
            break missingId;
        }

        id = R.id.txt_pc;
        TextView txtPc = rootView.findViewById(id);
        if (txtPc == null) {
            break missingId;
        }

        id = R.id.txt_player;
        TextView txtPlayer = rootView.findViewById(id);
        if (txtPlayer == null) {
            break missingId;
        }

        id = R.id.txt_r;
        TextView txtR = rootView.findViewById(id);
        if (txtR == null) {
            break missingId;
        }

        // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException
        // if the layout root is not a LinearLayout.
        return new ListItemStatsBaseballPitchingBinding((LinearLayout) rootView,
                horizontalScrollView, tvWhip, txtBb, txtEr, txtEra, txtH, txtHr, txtIp, txtK, txtPc,
                txtPlayer, txtR);
        }
        // The resource name is the readable package:type/entry form of the id that was last
        // assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
