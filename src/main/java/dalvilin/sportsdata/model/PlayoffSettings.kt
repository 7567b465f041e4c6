/*
 * Groups the playoff regions and rounds read from JSON; either list stays null when its key is
 * absent.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class PlayoffSettings(
    @SerializedName("Regions")
    val regions: List<PlayoffSettingsRegion>?,
    @SerializedName("Rounds")
    val rounds: List<PlayoffSettingsRound>?
)
