/*
 * Shifts the TextView left by half its width minus half its height, the mirror of
 * CenterOffsetRunnable.
 */
package dalvilin.sports.views

import android.widget.TextView

internal class NegativeCenterOffsetRunnable(private val textView: TextView) : Runnable {

    override fun run() {
        textView.translationX = -(textView.width / 2f - textView.height / 2f)
    }
}
