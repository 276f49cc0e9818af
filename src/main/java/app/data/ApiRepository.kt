/*
 * Exposes each MuzixApi endpoint as a cold Kotlin Flow that emits one value: the result of passing
 * that endpoint call to apiCall, inherited from BaseRepository. Every method builds its flow the
 * same way and then hands it to UiExtensions.instance.flowOnIo, so callers collect flows rather
 * than calling the API. Because the flows are cold, no request is sent until collection, and each
 * new collection sends the request again.
 */
package app.data

import app.common.Preferences
import app.common.UiExtensions
import app.network.BaseRepository
import api.MuzixApi
import com.Zenrezo.MuzixPuzix.model.User
import okhttp3.MultipartBody
import kotlinx.coroutines.flow.flow

/**
 * The Preferences instance is kept as a property and also passed to BaseRepository's constructor,
 * while api is only used inside apiCall lambdas.
 */
class ApiRepository(val api: MuzixApi, val pref: Preferences) : BaseRepository(pref) {
    fun register(mobile: String, inviteCode: String) = flow {
        // apiCall receives the request as a lambda, so it controls when the call runs; the flow
        // emits whatever apiCall returns and then completes.
        emit(apiCall { api.register(mobile, inviteCode) })
    }.let(UiExtensions.instance::flowOnIo)

    fun verifyCode(mobile: String, code: String, inviteCode: String) = flow {
        emit(apiCall { api.verifyCode(mobile, code, inviteCode) })
    }.let(UiExtensions.instance::flowOnIo)

    fun refreshSession() = flow {
        emit(apiCall { api.refreshSession() })
    }.let(UiExtensions.instance::flowOnIo)

    fun fetchBanners() = flow {
        emit(apiCall { api.fetchBanners() })
    }.let(UiExtensions.instance::flowOnIo)

    fun fetchCategories() = flow {
        emit(apiCall { api.fetchCategories() })
    }.let(UiExtensions.instance::flowOnIo)

    fun fetchTags(taxonomy: String, page: Int) = flow {
        emit(apiCall { api.fetchTags(taxonomy, page) })
    }.let(UiExtensions.instance::flowOnIo)

    fun fetchTaxonomy(taxonomy: String, page: Int) = flow {
        emit(apiCall { api.fetchTaxonomy(taxonomy, page) })
    }.let(UiExtensions.instance::flowOnIo)

    fun loadFavorites() = flow {
        emit(apiCall { api.loadFavorites() })
    }.let(UiExtensions.instance::flowOnIo)

    fun loadSettings() = flow {
        emit(apiCall { api.loadSettings() })
    }.let(UiExtensions.instance::flowOnIo)

    fun loadNotifications() = flow {
        emit(apiCall { api.loadNotifications() })
    }.let(UiExtensions.instance::flowOnIo)

    fun loadHome() = flow {
        emit(apiCall { api.loadHome() })
    }.let(UiExtensions.instance::flowOnIo)

    fun createPost(
        type: Int,
        title: String,
        content: String,
        attach: Array<String>
    ) = flow {
        // The attach array goes to the API as given, and nothing here checks whether it is empty.
        emit(apiCall { api.createPost(type, title, content, attach) })
    }.let(UiExtensions.instance::flowOnIo)

    fun deletePost(id: Int) = flow {
        emit(apiCall { api.deletePost(id) })
    }.let(UiExtensions.instance::flowOnIo)

    fun fetchUser(id: Long) = flow {
        emit(apiCall { api.fetchUser(id) })
    }.let(UiExtensions.instance::flowOnIo)

    fun replyComment(id: Long, content: String, attach: Array<String>) = flow {
        emit(apiCall { api.replyComment(id, content, attach) })
    }.let(UiExtensions.instance::flowOnIo)

    /**
     * The caller builds the multipart body, and this method adds no parts of its own.
     */
    fun uploadImage(image: MultipartBody) = flow {
        emit(apiCall { api.uploadImage(image) })
    }.let(UiExtensions.instance::flowOnIo)

    fun updateUser(
        user: User
    ) = flow {
        // The whole User object is forwarded, so the API sees every field the caller set.
        emit(apiCall { api.updateUser(user) })
    }.let(UiExtensions.instance::flowOnIo)
}
