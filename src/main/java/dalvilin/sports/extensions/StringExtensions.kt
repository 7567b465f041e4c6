/*
 * Parses a string into a Date using the given pattern and the default locale, and returns null
 * when parsing fails.
 */
package dalvilin.sports.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.convertToDate(format: String) : Date? {
    var date: Date? = null
    try {
        date = SimpleDateFormat(format, Locale.getDefault()).parse(this)
    }
    catch (e : ParseException) {}
    return date
}
