/*
 * Doubles the touch slop of the RecyclerView inside a ViewPager2 by reaching its private fields
 * through reflection. A drag must then travel twice as far before paging starts.
 */
package dalvilin.sports.widgets

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.reduceDragSensitivity() {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView: RecyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Each call doubles the current value again, so two calls give four times the original slop.
    touchSlopField.set(recyclerView, touchSlop * 2)
}
