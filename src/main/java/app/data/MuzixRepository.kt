package app.data

import app.common.Preferences
import app.common.UiExtensions
import app.remote.BaseRepository
import app.remote.MuzixApi
import com.Zenrezo.MuzixPuzix.model.CommentRequest
import kotlinx.coroutines.flow.flow

class MuzixRepository(
    val api: MuzixApi,
    private val pref: Preferences
) : BaseRepository(pref) {

    /**
     * The flow builder is cold, so each collection sends a new request. It emits exactly one
     * value, the result of safeCall.
     */
    fun fetchPage(page: Int) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchPage(page) })
    })

    fun postComment(comment: CommentRequest) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.postComment(comment) })
    })

    fun fetchItem(id: Long) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchItem(id) })
    })

    fun fetchTrack(id: Long) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchTrack(id) })
    })

    fun fetchContent(id: Long, content: String) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchContent(id, content) })
    })

    fun searchItems(key: String, query: String, flag: Boolean, page: Int) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.searchItems(key, query, flag, page) })
    })

    fun fetchSearchResults(type: String, key: String, query: String, page: Int) = UiExtensions.flowOnIo(flow {
        emit(safeCall {
            when {
                // This pair is matched on both values, so "tops" under any other type goes to the
                // string search.
                type == "degais" && key == "tops" -> api.fetchTopSearch(query, page)
                // A key that parses as an Int, such as "12" or "-5", goes to the typed search as a
                // number. A key too large for Int, such as "99999999999", falls through to the
                // string search. toInt() cannot throw here because toIntOrNull already succeeded.
                key.toIntOrNull() != null -> api.fetchTypedSearch(type, key.toInt(), query, page)
                else -> api.fetchSearch(type, key, query, page)
            }
        })
    })

    fun fetchByCode(code: String) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchByCode(code) })
    })

    fun fetchAlbum(id: Long) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchAlbum(id) })
    })

    fun fetchArtist(id: Int) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchArtist(id) })
    })

    fun fetchProfile() = UiExtensions.flowOnIo(flow { emit(safeCall { api.fetchProfile() }) })

    fun redeemCoupon(id: Int, couponCode: String) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.redeemCoupon(id, couponCode) })
    })

    fun fetchHome() = UiExtensions.flowOnIo(flow { emit(safeCall { api.fetchHome() }) })

    fun fetchPlaylist(playlistId: String) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchPlaylist(playlistId) })
    })

    fun fetchWithParams(params: Map<*, *>) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchWithParams(params) })
    })

    fun fetchGenre(id: Long) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchGenre(id) })
    })

    fun fetchVideo(id: Long) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchVideo(id) })
    })

    fun searchPaged(query: String, page: Int) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.searchPaged(query, page) })
    })

    fun fetchLyrics(id: Long) = UiExtensions.flowOnIo(flow {
        emit(safeCall { api.fetchLyrics(id) })
    })
}
