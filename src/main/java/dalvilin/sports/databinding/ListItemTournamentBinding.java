/*
 * Binds one row of the list_item_tournament layout by finding its seven TextViews once and keeping
 * them, along with the LinearLayout root, in fields. inflate creates the row and hands it to bind.
 * bind looks the views up in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find.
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

public final class ListItemTournamentBinding implements ViewBinding {
    /**
     * Top element of the layout. bind casts to LinearLayout only after all seven lookups succeed,
     * so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCourtType;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPar;

    @NonNull
    public final TextView tvPlayersCount;

    @NonNull
    public final TextView tvTournamentLocation;

    @NonNull
    public final TextView tvTournamentName;

    @NonNull
    public final TextView tvTrackName;

    /**
     * Called only from bind with references that are already known to be non-null.
     */
    private ListItemTournamentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourtType,
            @NonNull TextView tvDate, @NonNull TextView tvPar, @NonNull TextView tvPlayersCount,
            @NonNull TextView tvTournamentLocation, @NonNull TextView tvTournamentName,
            @NonNull TextView tvTrackName) {
        this.rootView = rootView;
        this.tvCourtType = tvCourtType;
        this.tvDate = tvDate;
        this.tvPar = tvPar;
        this.tvPlayersCount = tvPlayersCount;
        this.tvTournamentLocation = tvTournamentLocation;
        this.tvTournamentName = tvTournamentName;
        this.tvTrackName = tvTrackName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTournamentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTournamentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated row rather than the parent. A parent is needed
        // whenever attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.list_item_tournament, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTournamentBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the error path below can report which one failed.
        int id;
        // The first null result breaks straight to the exception, and any lookups after it are
        // skipped.
        missingId: {
            id = R.id.tvCourtType;
            TextView tvCourtType = rootView.findViewById(id);
            if (tvCourtType == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvPar;
            TextView tvPar = rootView.findViewById(id);
            if (tvPar == null) {
                break missingId;
            }

            id = R.id.tvPlayersCount;
            TextView tvPlayersCount = rootView.findViewById(id);
            if (tvPlayersCount == null) {
                break missingId;
            }

            id = R.id.tvTournamentLocation;
            TextView tvTournamentLocation = rootView.findViewById(id);
            if (tvTournamentLocation == null) {
                break missingId;
            }

            id = R.id.tvTournamentName;
            TextView tvTournamentName = rootView.findViewById(id);
            if (tvTournamentName == null) {
                break missingId;
            }

            id = R.id.tvTrackName;
            TextView tvTrackName = rootView.findViewById(id);
            if (tvTrackName == null) {
                break missingId;
            }

            return new ListItemTournamentBinding((LinearLayout) rootView, tvCourtType, tvDate,
                    tvPar, tvPlayersCount, tvTournamentLocation, tvTournamentName, tvTrackName);
        }
        // getResourceName turns the failed integer ID into a readable name of the form
        // package:id/entry. For example, a missing date field yields a message ending in
        // id/tvDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
