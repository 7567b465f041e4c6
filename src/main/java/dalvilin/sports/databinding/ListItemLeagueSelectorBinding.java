/*
 * Binds the list_item_league_selector layout, a league row with a country image, a league logo and
 * a league name, under a RelativeLayout root. inflate creates the row and bind resolves the three
 * child ids before the binding is built. If any child is absent, bind throws instead of returning
 * a partly filled object.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemLeagueSelectorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final ImageView ivLeagueLogo;

    @NonNull
    public final TextView tvLeagueName;

    private ListItemLeagueSelectorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCountry,
            @NonNull ImageView ivLeagueLogo, @NonNull TextView tvLeagueName) {
        this.rootView = rootView;
        this.ivCountry = ivCountry;
        this.ivLeagueLogo = ivLeagueLogo;
        this.tvLeagueName = tvLeagueName;
    }

    /**
     * The return type is narrowed from View to RelativeLayout, so callers can use the root's
     * layout API without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLeagueSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLeagueSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the call returns the row's own root whether or not a parent is
        // given. addView then attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_league_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLeagueSelectorBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups go ivCountry, ivLeagueLogo, tvLeagueName. The first one that comes back null
        // ends the block with id still holding its id, so the error names that view and skips any
        // later lookups.
        missingId: {
            id = R.id.ivCountry;
            ImageView ivCountry = rootView.findViewById(id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.ivLeagueLogo;
            ImageView ivLeagueLogo = rootView.findViewById(id);
            if (ivLeagueLogo == null) {
                break missingId;
            }

            id = R.id.tvLeagueName;
            TextView tvLeagueName = rootView.findViewById(id);
            if (tvLeagueName == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only once all three views are found.
            return new ListItemLeagueSelectorBinding((RelativeLayout) rootView, ivCountry, ivLeagueLogo, tvLeagueName);
        }
        // The resource name is resolved only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
