/*
 * Reserves a gap after each row and paints a divider drawable into it. getItemOffsets gives every
 * row a gap on its right or bottom, sized from the drawable, and onDraw paints the drawable into
 * the gap of each attached child except the last one. Both ask isHorizontal and size on every
 * call, so switching the layout manager's orientation takes effect at the next layout.
 */
package dalvilin.sportslib.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line after every row but the last: under the row in a vertical list, to its right in a
 * horizontal one. The line is the theme's list divider, or a 1 px line of the given colour inset
 * by padding pixels at both ends.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int padding;

    public DividerItemDecoration(Context context) {
        // Reads the theme's android:listDivider. The TypedArray must be recycled once read, and a
        // light grey line is used when the theme defines no divider.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable d = a.getDrawable(0);
        a.recycle();
        divider = d != null ? d : new ColorDrawable(Color.LTGRAY);
        padding = 0;
    }

    public DividerItemDecoration(Context context, @ColorRes int colorRes, int padding) {
        divider = new ColorDrawable(ContextCompat.getColor(context, colorRes));
        this.padding = padding;
    }

    /**
     * Only a LinearLayoutManager, or a subclass such as GridLayoutManager, set to HORIZONTAL
     * counts as horizontal. Any other layout manager, or none, gets dividers below the rows.
     */
    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    /**
     * This is the thickness along the list axis: the drawable's intrinsic width for horizontal
     * lists and its height for vertical ones, never below 1 px. A ColorDrawable reports -1, so it
     * gives max(1, -1) = 1.
     */
    private int size(boolean horizontal) {
        return Math.max(1, horizontal ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The gap is added after each row, on the right or below, and matches the size onDraw
        // paints, so the line never overlaps a row.
        boolean horizontal = isHorizontal(parent);
        if (horizontal)
            outRect.set(0, 0, size(true), 0);
        else
            outRect.set(0, 0, 0, size(false));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        int size = size(horizontal);
        // Stops before the last attached child, so no line follows the final row on screen.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // Starts at the child's right edge past its margin, plus its current translation,
                // so the line moves with an animating row. For example, right 200, margin 8 and
                // translation 0 give left 208.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                // Spans the parent's height inside its padding, shortened by padding at both the
                // top and the bottom.
                divider.setBounds(left, parent.getPaddingTop() + padding, left + size, parent.getHeight() - parent.getPaddingBottom() - padding);
            } else {
                // The vertical case uses the same rule: bottom edge plus bottom margin plus
                // translationY. Bottom 120, margin 0 and translation 0 give top 120.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft() + padding, top, parent.getWidth() - parent.getPaddingRight() - padding, top + size);
            }
            divider.draw(c);
        }
    }
}
