package app.data

import app.common.Preferences
import app.common.UiExtensions.Companion.flowOnIo
import app.network.BaseRepository
import app.network.MuzixApi
import com.Zenrezo.MuzixPuzix.model.User
import i6.y_2
import kotlinx.coroutines.flow.flow

/**
 * Every method wraps one MuzixApi call in a cold flow that emits exactly once. Nothing is sent
 * until the flow is collected, and each new collection sends the request again.
 */
class ApiRepository(val api: MuzixApi, val pref: Preferences) : BaseRepository(pref) {
    fun register(mobile: String, inviteCode: String) = flow {
        // The emitted value is whatever apiCall returns for the block, not the raw result of the
        // api method.
        emit(apiCall { api.register(mobile, inviteCode) })
    }.flowOnIo()

    fun verifyCode(mobile: String, code: String, inviteCode: String) = flow {
        emit(apiCall { api.verifyCode(mobile, code, inviteCode) })
    }.flowOnIo()

    fun refreshSession() = flow {
        emit(apiCall { api.refreshSession() })
    }.flowOnIo()

    fun fetchBanners() = flow {
        emit(apiCall { api.fetchBanners() })
    }.flowOnIo()

    fun fetchCategories() = flow {
        emit(apiCall { api.fetchCategories() })
    }.flowOnIo()

    fun fetchTags(taxonomy: String, page: Int) = flow {
        emit(apiCall { api.fetchTags(taxonomy, page) })
    }.flowOnIo()

    fun fetchTaxonomy(taxonomy: String, page: Int) = flow {
        emit(apiCall { api.fetchTaxonomy(taxonomy, page) })
    }.flowOnIo()

    fun loadFavorites() = flow {
        emit(apiCall { api.loadFavorites() })
    }.flowOnIo()

    fun loadSettings() = flow {
        emit(apiCall { api.loadSettings() })
    }.flowOnIo()

    fun loadNotifications() = flow {
        emit(apiCall { api.loadNotifications() })
    }.flowOnIo()

    fun loadHome() = flow {
        emit(apiCall { api.loadHome() })
    }.flowOnIo()

    fun createPost(
        type: Int,
        title: String,
        content: String,
        attach: Array<String>
    ) = flow {
        // The arguments, including the attach array, go to the api unchanged.
        emit(apiCall { api.createPost(type, title, content, attach) })
    }.flowOnIo()

    fun deletePost(id: Int) = flow {
        emit(apiCall { api.deletePost(id) })
    }.flowOnIo()

    fun fetchUser(id: Long) = flow {
        emit(apiCall { api.fetchUser(id) })
    }.flowOnIo()

    fun replyComment(id: Long, content: String, attach: Array<String>) = flow {
        emit(apiCall { api.replyComment(id, content, attach) })
    }.flowOnIo()

    fun uploadImage(image: y_2) = flow {
        emit(apiCall { api.uploadImage(image) })
    }.flowOnIo()

    fun updateUser(
        user: User
    ) = flow {
        emit(apiCall { api.updateUser(user) })
    }.flowOnIo()
}
