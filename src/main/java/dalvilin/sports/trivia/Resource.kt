package dalvilin.sports.trivia

/**
 * Object that contains network status, data, and error message to relay to the view
 */
data class Resource<out T>(val status: NetworkStatus, val data: T?, val message: String?) {
    companion object {
        /**
         * Message is null for success and loading; only error sets it.
         */
        fun <T> success(data: T): Resource<T> = Resource(NetworkStatus.SUCCESS, data, null)

        /**
         * Error can still carry data, so a view can keep showing it.
         */
        fun <T> error(msg: String, data: T?): Resource<T> = Resource(NetworkStatus.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(NetworkStatus.LOADING, data, null)
    }
}
