/*
 * apiCall runs the given suspend call. A successful response with a non-null body becomes
 * DownloadCompleted; a null body, a failed status or any thrown Exception becomes Error with a
 * message.
 */
package app.network

import app.common.Preferences
import app.data.Resource
import com.google.gson.JsonParser
import retrofit2.Response

/** Turns one server call into a Resource: its body, the server's message, or the failure. */
abstract class BaseRepository(private val preferences: Preferences) {
    suspend fun <T> apiCall(call: suspend () -> Response<T>): Resource<T> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) Resource.DownloadCompleted(body)
        else Resource.Error(errorMessage(response))
    } catch (e: Exception) {
        Resource.Error(e.message ?: e.toString())
    }

    private fun errorMessage(response: Response<*>): String {
        val text = response.errorBody()?.string().orEmpty()
        val message = runCatching { JsonParser.parseString(text).asJsonObject.get("message")?.asString }.getOrNull()
        // Example: an error body {"message":"Expired"} yields Expired. A non-JSON body falls back
        // to the reason phrase, or to "HTTP 500" if that phrase is empty.
        return message ?: response.message().ifEmpty { "HTTP ${response.code()}" }
    }
}
