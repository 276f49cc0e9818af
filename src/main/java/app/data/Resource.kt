/*
 * Holds a call's state: only DownloadCompleted carries data and only Error a message, while
 * Loading, Success and Idle carry neither.
 */
package app.data

/** The state of one server call, as the screens observe it. */
abstract class Resource<out T>(val data: T? = null, val message: String? = null) {
    class Loading<T> : Resource<T>()
    class DownloadCompleted<T>(data: T) : Resource<T>(data)
    class Error<T>(message: String) : Resource<T>(message = message)
    class Success<T> : Resource<T>()
    class Idle<T> : Resource<T>()
}
