package dalvilin.sports.trivia

/**
 * The state a [Resource] reports to the view.
 */
enum class NetworkStatus {
    SUCCESS,
    ERROR,
    LOADING
}
