/*
 * Holds weather details parsed from JSON; the properties are var, so callers can overwrite them
 * after deserialization, and absent keys stay null.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class WeatherDetails(
    @SerializedName("Condition")
    var condition: String?,
    @SerializedName("Forecast")
    var forecast: String?,
    @SerializedName("Temperature")
    var temperature: Int?,
    @SerializedName("WindSpeed")
    var windSpeed: Int?,
    @SerializedName("WindDirection")
    var windDirection: String?
)
