/*
 * Wraps one inflated native ad layout and holds typed references to its root and eleven public
 * views, so callers can fill them without repeated lookups. Either inflate method builds the view
 * tree from the layout resource and passes the root to bind. bind finds each child by id and calls
 * the private constructor only when every lookup succeeds. The root itself also serves as the ad
 * container, so two fields point to one object. A caller that already has an inflated tree can
 * call bind directly, but that tree's root must be a RelativeLayout.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

/**
 * View binding for the native ad view.
 */
public final class IncludeFlurryNativeAdBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it
     * holds the same object as adContainerLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by id: bind assigns the cast root here, so changing this view's visibility or
     * layout params affects the whole ad view.
     */
    @NonNull
    public final RelativeLayout adContainerLayout;

    @NonNull
    public final TextView nativeAdBody;

    @NonNull
    public final Button nativeAdCallToAction;

    @NonNull
    public final TextView nativeAdCaption;

    @NonNull
    public final LinearLayout nativeAdFlurrySponsor;

    @NonNull
    public final ImageView nativeAdIcon;

    @NonNull
    public final TextView nativeAdSource;

    @NonNull
    public final ImageView nativeAdSponsorIcon;

    @NonNull
    public final TextView nativeAdSponsored;

    @NonNull
    public final LinearLayout nativeAdTextLayout;

    @NonNull
    public final TextView nativeAdTitle;

    /**
     * Private, so instances come only from bind after every view has been found; each argument is
     * stored unchanged, so no field is ever null.
     */
    private IncludeFlurryNativeAdBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout adContainerLayout, @NonNull TextView nativeAdBody,
            @NonNull Button nativeAdCallToAction, @NonNull TextView nativeAdCaption,
            @NonNull LinearLayout nativeAdFlurrySponsor, @NonNull ImageView nativeAdIcon,
            @NonNull TextView nativeAdSource, @NonNull ImageView nativeAdSponsorIcon,
            @NonNull TextView nativeAdSponsored, @NonNull LinearLayout nativeAdTextLayout,
            @NonNull TextView nativeAdTitle) {
        this.rootView = rootView;
        this.adContainerLayout = adContainerLayout;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdCaption = nativeAdCaption;
        this.nativeAdFlurrySponsor = nativeAdFlurrySponsor;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdSource = nativeAdSource;
        this.nativeAdSponsorIcon = nativeAdSponsorIcon;
        this.nativeAdSponsored = nativeAdSponsored;
        this.nativeAdTextLayout = nativeAdTextLayout;
        this.nativeAdTitle = nativeAdTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFlurryNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout attributes have no container to build
        // layout params from, and the caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFlurryNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater would otherwise return the
        // parent rather than the new root that bind needs; the parent only supplies layout params
        // here. When attachToParent is true, parent must not be null, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.include_flurry_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFlurryNativeAdBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The root is cast before any lookup, so a tree whose root is not a RelativeLayout
            // fails with ClassCastException rather than the missing-view error.
            RelativeLayout adContainerLayout = (RelativeLayout) rootView;

            // findViewById searches the root and its descendants, and the lookups run in a fixed
            // order, stopping at the first miss. For example, if body and call to action are found
            // but the caption is not, id still holds R.id.nativeAdCaption at the break and the
            // message names that view.
            id = R.id.nativeAdBody;
            TextView nativeAdBody = rootView.findViewById(id);
            if (nativeAdBody == null) {
                break missingId;
            }

            id = R.id.nativeAdCallToAction;
            Button nativeAdCallToAction = rootView.findViewById(id);
            if (nativeAdCallToAction == null) {
                break missingId;
            }

            id = R.id.nativeAdCaption;
            TextView nativeAdCaption = rootView.findViewById(id);
            if (nativeAdCaption == null) {
                break missingId;
            }

            id = R.id.nativeAdFlurrySponsor;
            LinearLayout nativeAdFlurrySponsor = rootView.findViewById(id);
            if (nativeAdFlurrySponsor == null) {
                break missingId;
            }

            id = R.id.nativeAdIcon;
            ImageView nativeAdIcon = rootView.findViewById(id);
            if (nativeAdIcon == null) {
                break missingId;
            }

            id = R.id.nativeAdSource;
            TextView nativeAdSource = rootView.findViewById(id);
            if (nativeAdSource == null) {
                break missingId;
            }

            id = R.id.nativeAdSponsorIcon;
            ImageView nativeAdSponsorIcon = rootView.findViewById(id);
            if (nativeAdSponsorIcon == null) {
                break missingId;
            }

            id = R.id.nativeAdSponsored;
            TextView nativeAdSponsored = rootView.findViewById(id);
            if (nativeAdSponsored == null) {
                break missingId;
            }

            id = R.id.nativeAdTextLayout;
            LinearLayout nativeAdTextLayout = rootView.findViewById(id);
            if (nativeAdTextLayout == null) {
                break missingId;
            }

            id = R.id.nativeAdTitle;
            TextView nativeAdTitle = rootView.findViewById(id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views; this cast repeats the earlier one,
            // so it cannot fail here.
            return new IncludeFlurryNativeAdBinding((RelativeLayout) rootView, adContainerLayout,
                    nativeAdBody, nativeAdCallToAction, nativeAdCaption, nativeAdFlurrySponsor,
                    nativeAdIcon, nativeAdSource, nativeAdSponsorIcon, nativeAdSponsored,
                    nativeAdTextLayout, nativeAdTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // text shows a readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
