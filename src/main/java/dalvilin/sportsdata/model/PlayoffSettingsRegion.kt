/*
 * Describes one playoff region deserialized by Gson; every field is nullable because its JSON key
 * may be missing.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class PlayoffSettingsRegion(
    @SerializedName("RegionID")
    val regionID: Int?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Location")
    val location: String?
)
