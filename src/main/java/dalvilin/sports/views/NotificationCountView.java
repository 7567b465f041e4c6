/*
 * Inflates a small layout holding an alert icon and a count label, keeps the count in a field, and
 * copies it into the label whenever setCount is called.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalvilin.sports.R;

public class NotificationCountView extends LinearLayout{

    private int count;
    public NotificationCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.include_notification_count, this);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        ((TextView) findViewById(R.id.countTextView)).setText(String.valueOf(count));
    }

    /**
     * Overloads View.setAlpha(float) rather than overriding it, so only the alert icon's image
     * alpha (0 to 255) changes, not the whole view.
     */
    public void setAlpha(int alpha) {
        ((ImageView) findViewById(R.id.alertImageView)).setAlpha(alpha);
    }
}
