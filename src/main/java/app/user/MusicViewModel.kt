/*
 * Exposes repository requests to the UI as LiveData holding Resource values. Each method except
 * logout launches a coroutine in viewModelScope, sets its target to Resource.Loading, then
 * collects a flow from MuzixRepository (or ApiRepository for the library) and writes every
 * emission into that same target. Per-key maps give each key its own LiveData, so several lists
 * can load side by side; some entries are replaced on each call while others are created once and
 * reused. No earlier job is tracked, so repeating a call starts another collector on the same
 * target.
 */
package app.user

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.Preferences
import app.data.ApiRepository
import app.data.MuzixRepository
import app.data.Resource
import com.Zenrezo.MuzixPuzix.model.CommentRequest
import com.Zenrezo.MuzixPuzix.model.UserAction
import kotlinx.coroutines.launch

/**
 * myUser is held by reference and changed in place by logout, so any other holder of the same
 * UserAction sees the cleared token.
 */
class MusicViewModel(
    application: Application,
    private val repository: MuzixRepository,
    private val userRepository: ApiRepository,
    private val preferences: Preferences,
    private val myUser: UserAction
) : BaseViewModel(application) {

    private val authLiveData = MutableLiveData<Resource<Any?>>()
    val notificationsLiveData = MutableLiveData<Resource<Any?>>()
    /**
     * Filled by loadPlaylist, which puts a fresh LiveData under the key on each call, so an
     * observer must look the entry up again after every call.
     */
    val playlistLiveDataMap = HashMap<String, MutableLiveData<Resource<Any?>>>()
    val searchLiveData = MutableLiveData<Resource<Any?>>()
    val artistLiveData = MutableLiveData<Resource<Any?>>()
    val trackSearchLiveData = MutableLiveData<Resource<Any?>>()
    /**
     * Filled by loadItems with isList true; like playlistLiveDataMap, each call swaps in a new
     * LiveData for the key.
     */
    val trackLiveDataMap = HashMap<String, MutableLiveData<Resource<Any?>>>()
    val podcastLiveData = MutableLiveData<Resource<Any?>>()
    /**
     * Filled by loadItems with isList false; an entry is made once per key and kept, so an
     * observer attached to it stays valid across reloads.
     */
    val queryLiveDataMap = HashMap<String, MutableLiveData<Resource<Any?>>>()
    val chartLiveData = MutableLiveData<Resource<Any?>>()
    val recommendedLiveData = MutableLiveData<Resource<Any?>>()
    val newReleasesLiveData = MutableLiveData<Resource<Any?>>()
    /**
     * Keyed by playlistId and created once per id in loadPlaylistDetail, so observers can attach
     * once per id.
     */
    val playlistDetailMap = HashMap<String, MutableLiveData<Resource<Any?>>>()
    val trackLiveData = MutableLiveData<Resource<Any?>>()
    val commentsLiveData = MutableLiveData<Resource<Any?>>()
    val commentListLiveData = MutableLiveData<Resource<Any?>>()
    /**
     * Written by both loadAlbumDetail and loadAlbum, so an observer cannot tell which of the two
     * calls produced a value.
     */
    val albumDetailLiveData = MutableLiveData<Resource<Any?>>()
    val profileLiveData = MutableLiveData<Resource<Any?>>()
    val couponLiveData = MutableLiveData<Resource<Any?>>()
    val historyLiveData = MutableLiveData<Resource<Any?>>()
    val postLiveData = MutableLiveData<Resource<Any?>>()
    val subscriptionLiveData = MutableLiveData<Resource<Any?>>()
    val purchaseLiveData = MutableLiveData<Resource<Any?>>()
    val libraryLiveData = MutableLiveData<Resource<Any?>>()

    var playlistItems = ArrayList<Any?>()
    val favoriteItems = ArrayList<Any?>()
    private val historyItems = ArrayList<Any?>()

    var currentPage = 0

    fun fetchSubscription(id: Int) {
        viewModelScope.launch {
            // Loading is set before collecting so observers see it at once; viewModelScope runs on
            // Dispatchers.Main.immediate, so from the main thread this assignment happens before
            // launch returns.
            subscriptionLiveData.value = Resource.Loading()
            repository.countArtistView(id).collect {
                subscriptionLiveData.value = it
            }
        }
    }

    fun postComment(comment: CommentRequest) {
        viewModelScope.launch {
            commentsLiveData.value = Resource.Loading()
            repository.postComment(comment).collect {
                commentsLiveData.value = it
            }
        }
    }

    fun removeTrack(itemId: Long) {
        viewModelScope.launch {
            // The empty collect still runs the flow to completion; every emission is dropped and
            // no LiveData is updated.
            repository.countDownload(itemId).collect { }
        }
    }

    fun loadAlbumDetail(albumId: Long) {
        viewModelScope.launch {
            albumDetailLiveData.value = Resource.Loading()
            repository.addFavorite(albumId).collect {
                albumDetailLiveData.value = it
            }
        }
    }

    fun submitPost(id: Long, content: String) {
        viewModelScope.launch {
            postLiveData.value = Resource.Loading()
            repository.sendText(id, content).collect {
                postLiveData.value = it
            }
        }
    }

    /**
     * With isList the entry in trackLiveDataMap is replaced; otherwise the
     * entry in queryLiveDataMap is created once and reused.
     */
    fun loadItems(
        key: String,
        isList: Boolean = true,
        query: String = "",
        page: Int = 1,
        append: Boolean = false
    ) {
        viewModelScope.launch {
            if (isList) {
                // From the main thread this entry is already in the map when loadItems returns, so
                // a caller can observe trackLiveDataMap[key] right after the call.
                trackLiveDataMap[key] = MutableLiveData(Resource.Loading())
            } else {
                if (queryLiveDataMap[key] == null) {
                    queryLiveDataMap[key] = MutableLiveData()
                }
                queryLiveDataMap[key]?.value = Resource.Loading()
            }

            // searchItems receives its arguments as key, query, append, page, which is not the
            // order of loadItems' own parameters.
            repository.searchItems(key, query, append, page).collect {
                if (isList) {
                    // The map is read again on every emission, so if a later call has replaced the
                    // entry, values from this older collector land in the newer LiveData.
                    trackLiveDataMap[key]?.value = it
                } else {
                    queryLiveDataMap[key]?.value = it
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread with no coroutine; the two fields of myUser are
     * cleared before preferences.put is called with Preferences.Keys.user().
     */
    fun logout() {
        myUser.token = null
        myUser.hasSubscription = false
        preferences.put(Preferences.Keys.user())
    }

    /**
     * Calls the same repository method as loadPlaylist, but all results share the single
     * searchLiveData, whatever the key.
     */
    fun searchCatalog(type: String, key: String, query: String = "", page: Int = 1) {
        viewModelScope.launch {
            searchLiveData.value = Resource.Loading()
            repository.fetchSearchResults(type, key, query, page).collect {
                searchLiveData.value = it
            }
        }
    }

    fun loadHistory(movieId: Long) {
        viewModelScope.launch {
            historyLiveData.value = Resource.Loading()
            repository.likePost(movieId).collect {
                historyLiveData.value = it
            }
        }
    }

    fun loadCharts(page: Int = 1) {
        viewModelScope.launch {
            chartLiveData.value = Resource.Loading()
            repository.fetchFavorites(page).collect {
                chartLiveData.value = it
            }
        }
    }

    fun loadNotifications() {
        viewModelScope.launch {
            notificationsLiveData.value = Resource.Loading()
            repository.fetchHome().collect {
                notificationsLiveData.value = it
            }
        }
    }

    fun loadPlaylist(type: String, key: String, query: String = "", page: Int = 1) {
        viewModelScope.launch {
            // Replaced on each call, so an observer attached to the previous instance for this key
            // receives nothing further.
            playlistLiveDataMap[key] = MutableLiveData(Resource.Loading())
            repository.fetchSearchResults(type, key, query, page).collect {
                playlistLiveDataMap[key]?.value = it
            }
        }
    }

    /**
     * Results go to purchaseLiveData, not couponLiveData, which belongs to redeemCode.
     */
    fun redeemCoupon(id: Int, couponCode: String) {
        viewModelScope.launch {
            purchaseLiveData.value = Resource.Loading()
            repository.createOrder(id, couponCode).collect {
                purchaseLiveData.value = it
            }
        }
    }

    fun loadLibrary() {
        viewModelScope.launch {
            libraryLiveData.value = Resource.Loading()
            // This is the only call routed through userRepository rather than repository.
            userRepository.fetchBanners().collect {
                libraryLiveData.value = it
            }
        }
    }

    fun loadDownloads() {
        viewModelScope.launch {
            // loadDownloads publishes into profileLiveData.
            profileLiveData.value = Resource.Loading()
            repository.fetchPlans().collect {
                profileLiveData.value = it
            }
        }
    }

    /**
     * Non-numeric ids are requested as a parameter query, numeric ids directly.
     */
    fun loadPlaylistDetail(playlistId: String = "best", page: Int = 1) {
        viewModelScope.launch {
            if (playlistDetailMap[playlistId] == null) {
                playlistDetailMap[playlistId] = MutableLiveData()
            }
            playlistDetailMap[playlistId]?.value = Resource.Loading()

            // For example, the default "best" does not parse, so fetchPlaylists gets {"best": 1,
            // "page": 1}; "42" or "-7" parse and go to fetchPlaylist unchanged, while
            // "12345678901" is too large for Int and is treated as a parameter query.
            if (playlistId.toIntOrNull() == null) {
                val params = mapOf(playlistId to 1, "page" to page)
                repository.fetchPlaylists(params).collect {
                    playlistDetailMap[playlistId]?.value = it
                }
            } else {
                repository.fetchPlaylist(playlistId).collect {
                    playlistDetailMap[playlistId]?.value = it
                }
            }
        }
    }

    /**
     * Load feed items with optional tab key
     */
    fun loadFeed(key: String = "", page: Int = 1) {
        viewModelScope.launch {
            if (key.isNotEmpty()) {
                newReleasesLiveData.value = Resource.Loading()
            } else {
                recommendedLiveData.value = Resource.Loading()
            }

            // With an empty key the page argument is never used; key "new" with page 2 gives
            // {"new": 1, "page": 2}.
            val params = if (key.isNotEmpty()) {
                mapOf(key to 1, "page" to page)
            } else {
                emptyMap()
            }

            repository.fetchPlaylists(params).collect {
                // The same emptiness test as above picks the target, so Loading and results always
                // reach the same LiveData.
                if (key.isNotEmpty()) {
                    newReleasesLiveData.value = it
                } else {
                    recommendedLiveData.value = it
                }
            }
        }
    }

    fun loadAlbum(movieId: Long) {
        viewModelScope.launch {
            albumDetailLiveData.value = Resource.Loading()
            repository.removeFavorite(movieId).collect {
                albumDetailLiveData.value = it
            }
        }
    }

    fun loadTrack(trackId: Long) {
        viewModelScope.launch {
            trackLiveData.value = Resource.Loading()
            repository.fetchPost(trackId).collect {
                trackLiveData.value = it
            }
        }
    }

    /**
     * Unlike most loaders, page has no default and must be given by the caller.
     */
    fun searchTracks(query: String, page: Int) {
        viewModelScope.launch {
            trackSearchLiveData.value = Resource.Loading()
            repository.searchPaged(query, page).collect {
                trackSearchLiveData.value = it
            }
        }
    }

    fun loadPodcast(movieId: Long) {
        viewModelScope.launch {
            podcastLiveData.value = Resource.Loading()
            repository.fetchLike(movieId).collect {
                podcastLiveData.value = it
            }
        }
    }

    /**
     * Results go to couponLiveData; redeemCoupon writes purchaseLiveData instead.
     */
    fun redeemCode(code: String) {
        viewModelScope.launch {
            couponLiveData.value = Resource.Loading()
            repository.fetchByCode(code).collect {
                couponLiveData.value = it
            }
        }
    }

    /**
     * All posts share commentListLiveData, so loading comments for a second post overwrites the
     * first post's list.
     */
    fun loadComments(postId: Long, page: Int) {
        viewModelScope.launch {
            commentListLiveData.value = Resource.Loading()
            repository.fetchComments(postId, page).collect {
                commentListLiveData.value = it
            }
        }
    }
}
