/*
 * Lets callers swap a single scroll listener on a RecyclerView without stacking listeners, and
 * read how far the list has scrolled vertically.
 */
package dalvilin.sportslib.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with one replaceable scroll listener and its vertical scroll distance in pixels.
 */
public class CustomRecyclerView extends RecyclerView {

    private OnScrollListener scrollListener;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The previous listener is removed before the new one is added, so at most one listener set
     * through here is attached; passing null only detaches the old one.
     */
    public void setScrollListener(OnScrollListener listener) {
        if (scrollListener != null)
            removeOnScrollListener(scrollListener);
        scrollListener = listener;
        if (listener != null)
            addOnScrollListener(listener);
    }

    /**
     * Exposes the protected computeVerticalScrollOffset to callers; the value comes from the
     * layout manager.
     */
    public int getScrollOffset() {
        return computeVerticalScrollOffset();
    }
}
