/*
 * Binds the list_item_league_selector_bottom layout. It has the same three child ids as
 * ListItemLeagueSelectorBinding (ivCountry, ivLeagueLogo, tvLeagueName), but its root is a
 * LinearLayout. inflate builds the row and bind checks each id before building the binding. A
 * binding therefore never exists with a null child.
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

public final class ListItemLeagueSelectorBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final ImageView ivLeagueLogo;

    @NonNull
    public final TextView tvLeagueName;

    private ListItemLeagueSelectorBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountry,
            @NonNull ImageView ivLeagueLogo, @NonNull TextView tvLeagueName) {
        this.rootView = rootView;
        this.ivCountry = ivCountry;
        this.ivLeagueLogo = ivLeagueLogo;
        this.tvLeagueName = tvLeagueName;
    }

    /**
     * Returns the LinearLayout root, not a RelativeLayout, which is the only difference callers
     * see from the other selector row.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLeagueSelectorBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLeagueSelectorBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching gives back the row root even when a parent is passed. The
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.list_item_league_selector_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLeagueSelectorBottomBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // The three ids are checked in order, and a null result breaks out with id naming that
        // view. For example, a layout with ivCountry but no ivLeagueLogo fails with ivLeagueLogo
        // in the message.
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

            // A root that is not a LinearLayout throws ClassCastException here, after all the
            // lookups have passed.
            return new ListItemLeagueSelectorBottomBinding((LinearLayout) rootView, ivCountry, ivLeagueLogo, tvLeagueName);
        }
        // getResourceName gives the id's full name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
