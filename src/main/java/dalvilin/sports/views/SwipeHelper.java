/*
 * Adds left swipes to a RecyclerView and draws the buttons a subclass supplies for each row into
 * the space the row uncovers as it slides. onChildDraw rebuilds the buttons on every frame and
 * stores them in buttons, and each drawn button records its own rectangle and row position. A
 * touch listener on the list sends taps inside the open row to a GestureDetector, which matches
 * them against those rectangles; a touch outside the row closes it. swipedPos is the adapter
 * position of the open row, or negative when no row is open.
 */
package dalvilin.sports.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swiping a row to the left uncovers the buttons that instantiateUnderlayButton gives for it; the
 * row stays open on its buttons until another row is swiped or the list is touched elsewhere. A tap
 * on an uncovered button calls its listener with the row's adapter position.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Width of a button when the row is fully open. For example, at a density of 2 the width is
     * 160 px.
     */
    private static final int BUTTON_WIDTH_DP = 80;

    private final RecyclerView recyclerView;
    private final float buttonWidth;
    private final GestureDetector gestureDetector;
    private List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * Adapter position of the row left open by a swipe, or -1 when no row is open.
     */
    private int swipedPos = -1;

    @SuppressLint("ClickableViewAccessibility")
    public SwipeHelper(Context context, RecyclerView recyclerView) {
        // Dragging is given no directions, so only left swipes are enabled.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.buttonWidth = BUTTON_WIDTH_DP * context.getResources().getDisplayMetrics().density;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Buttons are checked in drawing order, and the first button whose rectangle holds
                // the tap handles it.
                for (UnderlayButton button : buttons) {
                    if (button.onClick(e.getX(), e.getY())) {
                        break;
                    }
                }
                return true;
            }
        });

        recyclerView.setOnTouchListener((view, event) -> {
            // With no row open the listener does nothing. It always returns false, so the list
            // still gets every event for scrolling and swiping.
            if (swipedPos < 0) {
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
            // The open row has no view holder at the moment, so the listener stops treating it as
            // open.
            if (holder == null) {
                swipedPos = -1;
                return false;
            }
            View swipedItem = holder.itemView;
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Touches within the open row's vertical span go to the tap detector, and any
                // other touch closes the row.
                if (event.getY() >= swipedItem.getTop() && event.getY() <= swipedItem.getBottom()) {
                    gestureDetector.onTouchEvent(event);
                } else {
                    closeSwipedItem();
                }
            }
            return false;
        });

        // Attached last, once the buttons, the gesture detector and the touch listener are all set
        // up.
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Drag is never enabled, so rows are never moved.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // Swiping a different row closes the one that was open before, and the swiped row becomes
        // the open one.
        if (swipedPos != pos) {
            closeSwipedItem();
        }
        swipedPos = pos;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Half the total button width, taken as a share of the row width, from the buttons drawn
        // last. For example, 2 buttons of 160 px on a 1080 px row give 0.5 × 320 / 1080 ≈ 0.15.
        // Math.max keeps an unmeasured row of width 0 from dividing by zero, and with no buttons
        // the threshold is 0.
        return 0.5f * buttons.size() * buttonWidth / Math.max(1, viewHolder.itemView.getWidth());
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        // A holder with no adapter position is not drawn; the negative position marks that no row
        // is open.
        if (pos < 0) {
            swipedPos = pos;
            return;
        }

        float translationX = dX;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = new ArrayList<>();
            instantiateUnderlayButton(viewHolder, rowButtons);
            // Taps are matched only against the buttons of the row drawn most recently.
            buttons = rowButtons;

            // The row slides no further than the width of its buttons.
            translationX = Math.max(dX, -rowButtons.size() * buttonWidth);
            // drawButtons divides by the number of buttons, so it is skipped when a row has none.
            if (!rowButtons.isEmpty()) {
                drawButtons(c, viewHolder.itemView, rowButtons, pos, translationX);
            }
        }

        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Draws the buttons side by side in the space the row uncovered, the first one at the right.
     */
    protected void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX) {
        // Until the row is fully open, the uncovered width is shared equally among the buttons.
        // For example, dX -160 with 2 buttons gives 80 px each, and at full width each button is
        // buttonWidth wide.
        float right = itemView.getRight();
        float dButtonWidth = -dX / buffer.size();

        for (UnderlayButton button : buffer) {
            // Moves leftward one button at a time, so the first button in the list sits against
            // the row's right edge.
            float left = right - dButtonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
            right = left;
        }
    }

    private void closeSwipedItem() {
        // Notifies the adapter that the row changed, so it is bound and drawn again.
        if (swipedPos >= 0 && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(swipedPos);
        }
        swipedPos = -1;
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    public static class UnderlayButton {
        @ColorInt
        protected int color;
        /**
         * Null until the button is first drawn, so a tap cannot reach a button that has never been
         * drawn.
         */
        protected RectF clickRegion;
        protected int pos;
        private final UnderlayButtonClickListener clickListener;
        private final Paint paint = new Paint();

        public UnderlayButton(@ColorInt int color, UnderlayButtonClickListener clickListener) {
            this.color = color;
            this.clickListener = clickListener;
        }

        protected void onDraw(Canvas c, RectF rect, int pos) {
            paint.setColor(color);
            c.drawRect(rect, paint);
            // The rectangle and the row position from the latest draw are what a later tap is
            // tested against.
            this.clickRegion = rect;
            this.pos = pos;
        }

        private boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                if (clickListener != null) {
                    clickListener.onClick(pos);
                }
                // A tap inside the rectangle counts as handled even when no listener is set, which
                // stops the search through the other buttons.
                return true;
            }
            return false;
        }
    }
}
