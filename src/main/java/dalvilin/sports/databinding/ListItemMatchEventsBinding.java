/*
 * Binds the list_item_match_events layout, a match-event row with a home side and an away side,
 * each with an icon and a description, plus a play time and an inner eventView container. The
 * snake_case layout ids such as away_event_desc map to camelCase fields such as awayEventDesc.
 * inflate builds the row and bind resolves all six ids before the binding is made. bind throws,
 * naming the first absent view.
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

public final class ListItemMatchEventsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView awayEventDesc;

    @NonNull
    public final ImageView awayEventIcon;

    @NonNull
    public final TextView eventPlayTime;

    /**
     * eventView is a LinearLayout nested inside the root, not the root itself; the root is
     * reachable only through getRoot.
     */
    @NonNull
    public final LinearLayout eventView;

    @NonNull
    public final TextView homeEventDesc;

    @NonNull
    public final ImageView homeEventIcon;

    /**
     * Only bind calls this constructor, after confirming each of the six views exists.
     */
    private ListItemMatchEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView awayEventDesc,
            @NonNull ImageView awayEventIcon, @NonNull TextView eventPlayTime, @NonNull LinearLayout eventView,
            @NonNull TextView homeEventDesc, @NonNull ImageView homeEventIcon) {
        this.rootView = rootView;
        this.awayEventDesc = awayEventDesc;
        this.awayEventIcon = awayEventIcon;
        this.eventPlayTime = eventPlayTime;
        this.eventView = eventView;
        this.homeEventDesc = homeEventDesc;
        this.homeEventIcon = homeEventIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMatchEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMatchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the row root comes back detached and can be bound. addView
        // below attaches it when the caller asks.
        View root = inflater.inflate(R.layout.list_item_match_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMatchEventsBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Ids are checked in the order away_event_desc, away_event_icon, event_play_time,
        // event_view, home_event_desc, home_event_icon. The first null breaks out with id on that
        // view. If event_view is absent, both home lookups are skipped and the message names
        // event_view.
        missingId: {
            id = R.id.away_event_desc;
            TextView awayEventDesc = rootView.findViewById(id);
            if (awayEventDesc == null) {
                break missingId;
            }

            id = R.id.away_event_icon;
            ImageView awayEventIcon = rootView.findViewById(id);
            if (awayEventIcon == null) {
                break missingId;
            }

            id = R.id.event_play_time;
            TextView eventPlayTime = rootView.findViewById(id);
            if (eventPlayTime == null) {
                break missingId;
            }

            id = R.id.event_view;
            // Because the local is a LinearLayout, a view with this id of any other class throws
            // ClassCastException here.
            LinearLayout eventView = rootView.findViewById(id);
            if (eventView == null) {
                break missingId;
            }

            id = R.id.home_event_desc;
            TextView homeEventDesc = rootView.findViewById(id);
            if (homeEventDesc == null) {
                break missingId;
            }

            id = R.id.home_event_icon;
            ImageView homeEventIcon = rootView.findViewById(id);
            if (homeEventIcon == null) {
                break missingId;
            }

            // The root cast runs only once all six children are found.
            return new ListItemMatchEventsBinding((LinearLayout) rootView, awayEventDesc, awayEventIcon,
                    eventPlayTime, eventView, homeEventDesc, homeEventIcon);
        }
        // The failing id is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
