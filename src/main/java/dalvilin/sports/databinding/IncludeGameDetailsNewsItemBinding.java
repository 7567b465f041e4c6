/*
 * Binds the views of one news item row: a thumbnail image and a content text inside a LinearLayout
 * root. inflate creates the row from its layout, and bind finds the two children by id, failing
 * with the first missing view's resource name. The root is exposed both through getRoot and as
 * layoutNewsItemView.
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

/**
 * View binding for the game details news item view.
 */
public final class IncludeGameDetailsNewsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNewsItemThumbnail;

    /**
     * Same object as the root; bind assigns the cast root here instead of looking it up by id.
     */
    @NonNull
    public final LinearLayout layoutNewsItemView;

    @NonNull
    public final TextView tvNewsItemContent;

    private IncludeGameDetailsNewsItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNewsItemThumbnail, @NonNull LinearLayout layoutNewsItemView,
            @NonNull TextView tvNewsItemContent) {
        this.rootView = rootView;
        this.ivNewsItemThumbnail = ivNewsItemThumbnail;
        this.layoutNewsItemView = layoutNewsItemView;
        this.tvNewsItemContent = tvNewsItemContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGameDetailsNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGameDetailsNewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the root, not the parent, is returned. parent must be
        // non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.include_game_details_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGameDetailsNewsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ivNewsItemThumbnail;
            ImageView ivNewsItemThumbnail = rootView.findViewById(id);
            if (ivNewsItemThumbnail == null) {
                break missingId;
            }

            // The cast sits between the two lookups, so a root that is not a LinearLayout is
            // noticed only after the thumbnail is found. It then fails with ClassCastException
            // instead of the missing-view error.
            LinearLayout layoutNewsItemView = (LinearLayout) rootView;

            id = R.id.tvNewsItemContent;
            TextView tvNewsItemContent = rootView.findViewById(id);
            if (tvNewsItemContent == null) {
                break missingId;
            }

            return new IncludeGameDetailsNewsItemBinding((LinearLayout) rootView, ivNewsItemThumbnail,
                    layoutNewsItemView, tvNewsItemContent);
        }
        // Converts the id held at the break into its package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
