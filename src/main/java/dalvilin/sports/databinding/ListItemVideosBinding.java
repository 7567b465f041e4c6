/*
 * Binds one row of the list_item_videos layout by finding two images, a progress bar and three
 * text views once and storing them in fields. inflate creates the view tree and passes it to bind.
 * bind checks that each ID is present and either builds the binding or throws, naming the first
 * view it could not find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemVideosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlayVideo;

    @NonNull
    public final ImageView ivThumbnail;

    /**
     * This field's name differs from its layout ID: bind looks it up under R.id.progress_circular,
     * so renaming either one requires updating bind.
     */
    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views bind has already found, without checking them again.
     */
    private ListItemVideosBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayVideo,
            @NonNull ImageView ivThumbnail, @NonNull ProgressBar progressCircular,
            @NonNull TextView tvDays, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPlayVideo = ivPlayVideo;
        this.ivThumbnail = ivThumbnail;
        this.progressCircular = progressCircular;
        this.tvDays = tvDays;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row itself. Attaching happens below, and it needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVideosBinding bind(@NonNull View rootView) {
        // Holds the current lookup's ID, so after a break it names the missing view.
        int id;
        // Each failed lookup exits this block. The return is reached only if all six views are
        // found.
        missingId: {
            id = R.id.ivPlayVideo;
            ImageView ivPlayVideo = rootView.findViewById(id);
            if (ivPlayVideo == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            ImageView ivThumbnail = rootView.findViewById(id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            ProgressBar progressCircular = rootView.findViewById(id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.tvDays;
            TextView tvDays = rootView.findViewById(id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a LinearLayout. Otherwise it throws
            // ClassCastException, even though every lookup succeeded.
            return new ListItemVideosBinding((LinearLayout) rootView, ivPlayVideo, ivThumbnail,
                    progressCircular, tvDays, tvDescription, tvTitle);
        }
        // For example, if tvDays is missing, id still equals R.id.tvDays, and the message ends in
        // its resource name, id/tvDays.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
