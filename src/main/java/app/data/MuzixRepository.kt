/*
 * Wraps each MuzixApi endpoint in a Flow that is passed through UiExtensions.instance.flowOnIo and
 * emits one apiCall result. Every method follows the same path: its arguments go into one api
 * call, apiCall wraps that call, and the flow emits the wrapped value. Apart from api and the pref
 * handed to BaseRepository, no state is held, so the methods can be called in any order.
 */
package app.data

import app.common.Preferences
import app.common.UiExtensions
import app.network.BaseRepository
import api.MuzixApi
import com.Zenrezo.MuzixPuzix.model.CommentRequest
import kotlinx.coroutines.flow.flow

class MuzixRepository(
    val api: MuzixApi,
    private val pref: Preferences
) : BaseRepository(pref) {

    /**
     * The flow builder is cold, so each collection sends a new request. It emits exactly one
     * value, the result of apiCall.
     */
    fun countArtistView(id: Int) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.countArtistView(id) })
    })

    fun postComment(comment: CommentRequest) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.postComment(comment) })
    })

    fun countDownload(id: Long) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.countDownload(id) })
    })

    fun addFavorite(id: Long) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.addFavorite(id) })
    })

    fun sendText(id: Long, content: String) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.sendText(id, content) })
    })

    /**
     * Despite its name, this always calls fetchArtists, passing key, query, flag and page
     * unchanged.
     */
    fun searchItems(key: String, query: String, flag: Boolean, page: Int) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.fetchArtists(key, query, flag, page) })
    })

    fun fetchSearchResults(type: String, key: String, query: String, page: Int) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall {
            // Branch order matters: the top-search case is checked before the numeric check. For
            // example, type "degais" with key "tops" calls fetchTopSearch and drops key. Key "12"
            // calls fetchTypedSearch with 12, whatever the type. Key "abc" goes to fetchSearch.
            when {
                type == "degais" && key == "tops" -> api.fetchTopSearch(query, page)
                // toIntOrNull also returns null for a numeric key outside the Int range, such as
                // "99999999999", so that key falls through to fetchSearch as a string.
                key.toIntOrNull() != null -> api.fetchTypedSearch(type, key.toInt(), query, page)
                else -> api.fetchSearch(type, key, query, page)
            }
        })
    })

    /**
     * The code is sent to fetchCoupon as given, with no trimming or checks.
     */
    fun fetchByCode(code: String) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.fetchCoupon(code) })
    })

    fun likePost(id: Long) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.likePost(id) })
    })

    fun fetchFavorites(page: Int) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.fetchFavorites(page) })
    })

    fun fetchHome() = UiExtensions.instance.flowOnIo(flow { emit(apiCall { api.fetchHome() }) })

    fun createOrder(id: Int, couponCode: String) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.createOrder(id, couponCode) })
    })

    fun fetchPlans() = UiExtensions.instance.flowOnIo(flow { emit(apiCall { api.fetchPlans() }) })

    fun fetchPlaylist(playlistId: String) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.fetchPlaylist(playlistId) })
    })

    /**
     * The params map is forwarded unchanged, so the caller sets every key.
     */
    fun fetchPlaylists(params: Map<String, Any>) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.fetchPlaylists(params) })
    })

    fun fetchLike(id: Long) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.fetchLike(id) })
    })

    fun removeFavorite(id: Long) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.removeFavorite(id) })
    })

    fun searchPaged(query: String, page: Int) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.searchPaged(query, page) })
    })

    fun fetchPost(id: Long) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.fetchPost(id) })
    })

    fun fetchComments(postId: Long, page: Int) = UiExtensions.instance.flowOnIo(flow {
        emit(apiCall { api.fetchComments(postId, page) })
    })
}
