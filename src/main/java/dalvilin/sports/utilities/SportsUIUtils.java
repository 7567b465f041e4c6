package dalvilin.sports.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportslib.utils.UIUtils;

/**
 * The library's UI helpers, with the few the app adds.
 */
public class SportsUIUtils extends UIUtils {

    public static void displayImage(ImageView imageView, String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, listener);
    }

    /**
     * The colour a theme attribute stands for, whether the theme gives a colour resource or a plain
     * colour value.
     */
    @ColorInt
    public static int getAttributeColor(Context context, @AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The height a TextView needs for the text at the given size (sp), typeface and padding (px) when
     * it may be at most width px wide.
     */
    public static int getHeight(Context context, CharSequence text, int textSize, int width, Typeface typeface, int padding) {
        TextView textView = new TextView(context);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTypeface(typeface);
        textView.setText(text, TextView.BufferType.SPANNABLE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    /**
     * Weekday and date of a scheduled game, then its start time on a second line, or the
     * to-be-defined text on the same line when the time is not set yet.
     */
    public static CharSequence getDisplayDateForGame(Context context, Game game) {
        long startTime = game.getStartTime().getTime();
        String date = DateUtils.formatDateTime(context, startTime, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_NO_YEAR);
        if (game.StartTimeTBD) {
            return date + " " + context.getString(R.string.game_details_fragment_to_be_defined);
        }
        return date + "\n" + DateUtils.formatDateTime(context, startTime, DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * The theme query parameter the web pages take, to be appended to a URL that has a query.
     */
    public static String buildStringForTheme(Context context) {
        return "&theme=" + (isMaterialDarkTheme(context) ? "dark" : "light");
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
