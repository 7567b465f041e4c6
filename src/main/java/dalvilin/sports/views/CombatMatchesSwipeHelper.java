/*
 * Draws the buttons revealed when a combat-match row is swiped, and picks each button's icon from
 * the saved notification choices. drawButtons splits the swipe distance among the buttons and
 * reads the per-event and per-match notification lists from LocalStorage on every draw. It looks
 * up the row's match through a weakly held adapter and gives each CombatUnderlayButton its
 * rectangle and an active flag. The button paints its background, records its click region, and
 * then draws a gray-tinted icon centered inside.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.CombatMatchesAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.CombatMatch;

public abstract class CombatMatchesSwipeHelper extends SwipeHelper {

    /**
     * Held weakly so the helper does not keep the adapter alive; once the adapter has been
     * collected, every button is drawn inactive.
     */
    private WeakReference<CombatMatchesAdapter> adapter;
    private int combatEventId;
    protected CombatMatchesSwipeHelper(Context context, RecyclerView rv, CombatMatchesAdapter adapter, int combatEventId) {
        super(context, rv);
        this.adapter = new WeakReference<>(adapter);
        this.combatEventId = combatEventId;
    }

    @Override
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    /**
     * Buttons are laid out from the item's right edge leftwards, each taking an equal share of the
     * swipe. With dX of -300 and two buttons, each is 150 wide: the first spans right-150 to
     * right, the second right-300 to right-150. dX is expected to be negative (a leftward swipe),
     * and every entry in buffer must be a CombatUnderlayButton or the cast below throws.
     */
    @Override
    protected void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX) {
        float right = itemView.getRight();
        float dButtonWidth = (-1) * dX / buffer.size();

        // Preferences are read on each draw, so a change saved elsewhere shows on the next redraw
        // without any refresh call.
        LocalStorage localStorage = LocalStorage.from(SportsApplication.getContext());
        HashMap<Integer, LinkedList<Integer>> combatEvents = localStorage.getNotificationsCombatEvents();

        LinkedList<Integer> combatEventsPref = null;
        if(combatEvents!=null) {
            combatEventsPref = combatEvents.get(combatEventId);
        }

        HashMap<Integer, LinkedList<Integer>> combatMatches = localStorage.getNotificationsCombatEventsMatches();

        LinkedList<Integer> combatMatchesPref = null;

        if(combatMatches!=null) {
            combatMatchesPref = combatMatches.get(combatEventId);
        }

        for (UnderlayButton button : buffer) {
            float left = right - dButtonWidth;
            boolean active = false;
            // The active flag depends only on the row's match, not on the button, so every button
            // in one row gets the same value.
            if (adapter != null && this.adapter.get() != null) {
                CombatMatch match = this.adapter.get().getMatchFromItemPosition(pos);
                if (match != null) {
                    // A row is active when the event has at least one saved entry and either no
                    // match list is saved for the event or that list contains this match's ID. An
                    // empty match list counts the same as no list, so it covers all matches.
                    active = combatEventsPref!=null && combatEventsPref.size()>0;
                    if (active) {
                        if (combatMatchesPref != null && combatMatchesPref.size() > 0 && !combatMatchesPref.contains(match.MatchID)) {
                            active = false;
                        }
                    }
                }
            }
            CombatUnderlayButton combatUnderlayButton = (CombatUnderlayButton) button;
            combatUnderlayButton.onDraw(
                    c,
                    new RectF(left, itemView.getTop(), right, itemView.getBottom()),
                    pos,
                    active
            );

            // Moves the right edge to the left of the button just drawn so the next one sits
            // beside it.
            right -= dButtonWidth;
        }
    }

    /**
     * Button that decodes its normal and active icons once, at construction, so drawing only has
     * to choose between them.
     */
    public static class CombatUnderlayButton extends UnderlayButton{
        private int imageResId;
        private int activeImageResId;
        private Paint bgPaint;
        private Paint icPaint;

        private Bitmap bmpAlert;
        private Bitmap bmpAlertSet;


        public CombatUnderlayButton(@DrawableRes int imageResId, @DrawableRes int activeImageResId, @ColorInt int color, UnderlayButtonClickListener clickListener) {
            super(color, clickListener);
            this.imageResId = imageResId;
            this.activeImageResId = activeImageResId;

            init();
        }

        /**
         * Both bitmaps are decoded from the application's resources, so construction needs no view
         * or activity context.
         */
        private void init() {
            bgPaint = new Paint();
            icPaint = new Paint();

            bmpAlert = BitmapFactory.decodeResource(SportsApplication.getContext().getResources(), imageResId);
            bmpAlertSet = BitmapFactory.decodeResource(SportsApplication.getContext().getResources(), activeImageResId);
        }

        /**
         * Fills the rectangle with the inherited color and stores the rectangle and row position
         * in the inherited clickRegion and pos fields, keeping them in step with what is on
         * screen.
         */
        @Override
        protected void onDraw(Canvas c, RectF rect, int pos) {
            bgPaint.setColor(color);
            c.drawRect(rect, bgPaint);
            this.clickRegion = rect;
            this.pos = pos;
        }

        /**
         * Draws the background through the three-argument onDraw first, then the icon on top of
         * it.
         */
        private void onDraw(Canvas c, RectF rect, int pos, boolean active){
            onDraw(c, rect, pos);
            Rect rectStuff = new Rect();
            Bitmap bmp;
            if (active) {
                bmp = bmpAlertSet;
            } else {
                bmp = bmpAlert;
            }
            final float left = rect.left;
            final float top = rect.top;
            final float right = rect.right;
            final float bottom = rect.bottom;

            final float width = right - left;
            final float height = bottom - top;

            // rectStuff is a new empty Rect, so its left and bottom are 0 and these are plain
            // centering offsets. For a 150 by 100 rectangle and a 48 by 48 icon, bmpLeft is 75 -
            // 24 = 51 and bmpTop is 50 - 24 = 26, both added to the rectangle's corner below.
            final float bmpLeft = ((width / 2) - (bmp.getWidth() / 2f) - rectStuff.left);
            final float bmpTop = ((height / 2) - (bmp.getHeight() / 2f) - rectStuff.bottom);

            icPaint = new Paint();
            // SRC_IN keeps each icon pixel's alpha but replaces its color with gray, so both
            // bitmaps render as gray shapes that differ only in outline.
            ColorFilter cf = new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            icPaint.setColorFilter(cf);
            c.drawBitmap(bmp, left+bmpLeft, top+bmpTop, icPaint);
        }
    }
}
