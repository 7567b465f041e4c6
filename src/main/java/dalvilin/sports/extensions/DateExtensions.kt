/*
 * Formats a Date as text using the given SimpleDateFormat pattern and the device's default locale.
 */
package dalvilin.sports.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.convertToString(format: String): String {
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}
