package dalvilin.sportslib.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;

public class UIUtils {

    /**
     * Loads url into imageView with the loader's default options (set up by the application).
     */
    public static void displayImage(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * As above, showing placeholderRes while loading and when the url is empty or fails.
     */
    public static void displayImage(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * The resource id (a colour, usually) that the context's theme gives attr, for
     * ContextCompat.getColor and the like.
     */
    public static int getResourceByAttribute(Context context, @AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Whether the user has chosen the dark theme (the application sets the night mode from it).
     */
    public static boolean isMaterialDarkTheme(Context context) {
        return LocalStorage.from(context).isDarkTheme();
    }

    /**
     * Shows a hidden view, growing it from nothing to its full height.
     */
    public static void expand(final View view) {
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        view.measure(parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofInt(1, Math.max(1, targetHeight));
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = animation.getAnimatedFraction() == 1f
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.setDuration((long) (targetHeight / view.getResources().getDisplayMetrics().density));
        animator.start();
    }

    /**
     * Opens url in a custom tab (or the browser).
     */
    public static void sendLinkToCustomTabs(Context context, String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        if (!(context instanceof Activity))
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null)
            view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Whether fragment exists and is still attached to its activity, so its views may be used.
     */
    public static boolean isFragmentValid(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && fragment.getActivity() != null;
    }

    public static void showMessage(Context context, @StringRes int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static void showSimpleAlert(Context context, @StringRes int titleRes, @StringRes int messageRes) {
        showSimpleAlert(context, context.getString(titleRes), context.getString(messageRes));
    }

    /**
     * An alert with an OK button; a null title shows none.
     */
    public static void showSimpleAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * A spinner under title that the user cannot dismiss; the caller dismisses the returned dialog.
     */
    public static AlertDialog showProgressDialog(Context context, String title) {
        ProgressBar progressBar = new ProgressBar(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(progressBar)
                .setCancelable(false)
                .show();
    }

    /**
     * Shows the betting registration service's error answer.
     */
    public static void showLunoAppsErrorDialog(Activity activity, String response) {
        showSimpleAlert(activity, activity.getString(R.string.error), response);
    }

    /**
     * Shows a message from the betting registration screens under title.
     */
    public static void showLunoAppsMessageDialog(Activity activity, String message, String title) {
        showSimpleAlert(activity, title, message);
    }
}
