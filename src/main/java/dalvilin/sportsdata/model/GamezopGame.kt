/*
 * Holds one game entry parsed by Gson, mapping capitalized JSON keys onto nullable properties, so
 * any key missing from the payload leaves its property null.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class GamezopGame(
    @SerializedName("GameID")
    val gameId: Int?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("GameURL")
    val gameURL: String?,
    @SerializedName("ThumbnailURL")
    val thumbnailURL: String?,
    @SerializedName("PreviewURL")
    val previewURL: String?,
    @SerializedName("Category")
    val category: String?
)
