package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.annotation.ColorInt;

import dalvilin.sports.utilities.SportsUIUtils;

/**
 * The three bases of a baseball diamond (first at the right, second at the top, third at the
 * left), filled where a runner stands. Runners are the sum of 1 for first, 2 for second and 4 for
 * third; null means none.
 */
public class RunnersBaseView extends View {

    private static final int[] BASES = {1, 2, 4};

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Integer runnersOnBase;

    public RunnersBaseView(Context context, Integer runnersOnBase) {
        this(context, runnersOnBase, SportsUIUtils.getAttributeColor(context, android.R.attr.textColorPrimary));
    }

    public RunnersBaseView(Context context, Integer runnersOnBase, @ColorInt int color) {
        super(context);
        this.runnersOnBase = runnersOnBase;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setRunnersOnBase(Integer runnersOnBase) {
        this.runnersOnBase = runnersOnBase;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each base is a square turned on its corner, half a diagonal wide either way; the three
        // take 4.2 such halves across and 3.1 down.
        float half = Math.min(width / 4.2f, height / 3.1f) - strokePaint.getStrokeWidth();
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        float step = half * 1.1f;
        float[][] centers = {
                {centerX + step, centerY + step / 2f},
                {centerX, centerY - step / 2f},
                {centerX - step, centerY + step / 2f}
        };

        int runners = runnersOnBase == null ? 0 : runnersOnBase;
        for (int i = 0; i < BASES.length; i++) {
            float x = centers[i][0];
            float y = centers[i][1];
            path.reset();
            path.moveTo(x, y - half);
            path.lineTo(x + half, y);
            path.lineTo(x, y + half);
            path.lineTo(x - half, y);
            path.close();
            canvas.drawPath(path, (runners & BASES[i]) != 0 ? fillPaint : strokePaint);
        }
    }
}
