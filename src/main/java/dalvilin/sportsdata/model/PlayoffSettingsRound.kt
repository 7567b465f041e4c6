/*
 * Describes one playoff round whose dates arrive as month/day/year strings, which are parsed again
 * on each read of startDate or endDate. A missing or unparseable string gives null instead of an
 * exception.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PlayoffSettingsRound(
    @SerializedName("RoundNumber")
    val roundNumber: Int?,
    @SerializedName("StartDateStr")
    val startDateStr: String?,
    @SerializedName("EndDateStr")
    val endDateStr: String?
) {

    // The start date of the playoff round
    val startDate: Date?
        get() {
            if (startDateStr == null) {
                return null
            } else {
                try {
                    // A new formatter is built on every call because SimpleDateFormat is not
                    // thread-safe; it is lenient by default, so an out-of-range day rolls over
                    // instead of failing.
                    return SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(startDateStr)
                } catch (e: ParseException) {
                }

            }
            // Reached only when parse throws ParseException, which the empty catch swallows.
            return null
        }

    // The end date of the playoff round
    val endDate: Date?
        get() {
            if (endDateStr == null) {
                return null
            } else {
                try {
                    return SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(endDateStr)
                } catch (e: ParseException) {
                }

            }
            return null
        }
}
