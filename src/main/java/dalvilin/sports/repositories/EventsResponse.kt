/*
 * Pairs a nullable list of events with an optional message.
 */
package dalvilin.sports.repositories

data class EventsResponse<T>(var events: List<T>?, var message: String?)
