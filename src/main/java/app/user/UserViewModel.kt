/*
 * Holds one LiveData per screen concern and fills each by launching a coroutine in viewModelScope
 * that posts Resource.Loading, then forwards every value a repository flow emits. Several methods
 * share one LiveData, so the flow that emits last decides what observers see. It also merges
 * server responses into the injected UserAction, persists it as JSON in Preferences, and owns the
 * single countdown driving a resend button.
 */
package app.user

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.Preferences
import app.common.UiExtensions
import app.data.ApiRepository
import app.data.Resource
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.User
import com.Zenrezo.MuzixPuzix.model.UserAction
import com.google.android.material.button.MaterialButton
import androidx.core.content.ContextCompat
import okhttp3.MultipartBody
import kotlinx.coroutines.launch

class UserViewModel(
    application: Application,
    private val userRepo: ApiRepository,
    private val pref: Preferences,
    private val myUser: UserAction
) : BaseViewModel(application) {

    /**
     * Each state stays empty until its loader runs; observers then get Loading first, followed by
     * each Resource the repository flow emits.
     */
    val userState = MutableLiveData<Resource<Any?>>()
    val feedState = MutableLiveData<Resource<Any?>>()
    val profileState = MutableLiveData<Resource<Any?>>()
    val subscriptionState = MutableLiveData<Resource<Any?>>()
    val timerState = MutableLiveData<Resource<Any?>>()
    val playerState = MutableLiveData<Resource<Any?>>()
    val postState = MutableLiveData<Resource<Any?>>()
    val likesState = MutableLiveData<Resource<Any?>>()
    val settingsState = MutableLiveData<Resource<Any?>>()
    val searchState = MutableLiveData<Resource<Any?>>()
    val libraryState = MutableLiveData<Resource<Any?>>()
    val taxonomyState = MutableLiveData<Resource<Any?>>()
    val errorState = MutableLiveData<Resource<Any?>>()
    val artistState = MutableLiveData<Resource<Any?>>()

    /**
     * Read only when startTimer runs, so changing it later does not alter a countdown already
     * started; 0 makes the countdown finish without ticking.
     */
    var timerMinutes: Int = 0
    private var timer: CountDownTimer? = null
    var token: String = ""
    var countryCode: String = ""

    /**
     * Posts Loading to likesState, then each result of the repository's loadHome flow; collection
     * ends with the flow or when viewModelScope is cancelled.
     */
    fun fetchProfile() =
        viewModelScope.launch {
            likesState.value = Resource.Loading()
            userRepo.loadHome().collect {
                likesState.value = it
            }
        }

    fun loadSubscription() =
        viewModelScope.launch {
            subscriptionState.value = Resource.Loading()
            userRepo.loadFavorites().collect {
                subscriptionState.value = it
            }
        }

    fun registerUser(user: User) =
        viewModelScope.launch {
            userState.value = Resource.Loading()
            userRepo.updateUser(user).collect {
                userState.value = it
            }
        }

    /**
     * Sends the stored token and countryCode properties, so both must already hold the values to
     * register with before this is called.
     */
    fun loadHomeFeed() =
        viewModelScope.launch {
            feedState.value = Resource.Loading()
            userRepo.register(token, countryCode).collect {
                feedState.value = it
            }
        }

    /**
     * The parameter shadows the token property: the stored token goes first and the parameter
     * second, together with countryCode, to verifyCode.
     */
    fun verifyToken(token: String) =
        viewModelScope.launch {
            profileState.value = Resource.Loading()
            userRepo.verifyCode(this@UserViewModel.token, token, countryCode).collect {
                profileState.value = it
            }
        }

    fun loadSettings() =
        viewModelScope.launch {
            settingsState.value = Resource.Loading()
            userRepo.loadNotifications().collect {
                settingsState.value = it
            }
        }

    /**
     * Unlike the expression-bodied loaders above, this and the following methods return Unit
     * rather than the launched Job, so callers cannot cancel or join them.
     */
    fun loadLyrics(userId: Long) {
        viewModelScope.launch {
            searchState.value = Resource.Loading()
            userRepo.fetchUser(userId).collect {
                searchState.value = it
            }
        }
    }

    /**
     * publishPost and updateTrack both report to libraryState, so a second call while one runs
     * interleaves their results.
     */
    fun publishPost(categoryId: Int, title: String, content: String, image: Array<String>) {
        viewModelScope.launch {
            libraryState.value = Resource.Loading()
            userRepo.createPost(categoryId, title, content, image).collect {
                libraryState.value = it
            }
        }
    }

    fun updateTrack(trackId: Long, content: String, image: Array<String>) {
        viewModelScope.launch {
            libraryState.value = Resource.Loading()
            userRepo.replyComment(trackId, content, image).collect {
                libraryState.value = it
            }
        }
    }

    fun loadFeed(id: Int) {
        viewModelScope.launch {
            playerState.value = Resource.Loading()
            userRepo.deletePost(id).collect {
                playerState.value = it
            }
        }
    }

    /**
     * loadTaxonomy and searchByTaxonomy share taxonomyState; the results of whichever flow emits
     * last remain visible.
     */
    fun loadTaxonomy(taxonomy: String, limit: Int) {
        viewModelScope.launch {
            taxonomyState.value = Resource.Loading()
            userRepo.fetchTaxonomy(taxonomy, limit).collect {
                taxonomyState.value = it
            }
        }
    }

    fun searchByTaxonomy(taxonomy: String, limit: Int) {
        viewModelScope.launch {
            taxonomyState.value = Resource.Loading()
            userRepo.fetchTags(taxonomy, limit).collect {
                taxonomyState.value = it
            }
        }
    }

    fun fetchArtists() {
        viewModelScope.launch {
            postState.value = Resource.Loading()
            userRepo.refreshSession().collect {
                postState.value = it
            }
        }
    }

    fun refreshCategories() {
        viewModelScope.launch {
            timerState.value = Resource.Loading()
            userRepo.loadSettings().collect {
                timerState.value = it
            }
        }
    }

    fun loadPlaylists() {
        viewModelScope.launch {
            errorState.value = Resource.Loading()
            userRepo.fetchCategories().collect {
                errorState.value = it
            }
        }
    }

    fun uploadImage(image: MultipartBody) {
        viewModelScope.launch {
            artistState.value = Resource.Loading()
            userRepo.uploadImage(image).collect {
                artistState.value = it
            }
        }
    }

    /**
     * Copies the profile fields into the shared myUser.data object in place, then serialises the
     * whole myUser, token and subscription fields included, under the user preference key. An
     * empty username becomes user- plus the code, so userCode 42 gives user-42.
     */
    fun saveUser(user: User) {
        val userData = myUser.data
        userData.mobile = user.mobile
        userData.username = if (user.username.isNotEmpty()) user.username
        else "user-${user.userCode}"
        userData.firstName = user.firstName
        userData.lastName = user.lastName
        userData.email = user.email
        userData.userCode = user.userCode
        userData.inviteCount = user.inviteCount
        pref.putString(
            Preferences.Keys.user(),
            UiExtensions.instance.toJson(myUser)
        )
    }

    /**
     * Returns without changes when the action or its data is null. A null token keeps the stored
     * one, while the subscription fields are always overwritten, then saveUser persists
     * everything.
     */
    fun applyAction(action: UserAction?) {
        val me = action?.data ?: return
        if (action.token != null) {
            myUser.token = action.token
        }
        myUser.hasSubscription = action.hasSubscription
        myUser.subscriptionDate = action.subscriptionDate
        myUser.subscriptionDays = action.subscriptionDays
        saveUser(me)
    }

    /**
     * Disables the button and tints it with the accent colour before starting; the countdown
     * re-enables it in onFinish. A timerMinutes of 2 yields 120000 ms, ticking each second down
     * from about 02:00.
     */
    fun startTimer(btnTimer: MaterialButton) {
        // A countdown still running, for a screen gone or for this one, stops first.
        timer?.cancel()
        btnTimer.isEnabled = false
        btnTimer.setTextColor(
            ContextCompat.getColor(getContext(), R.color.colorAccent)
        )
        // timerMinutes converted to milliseconds
        timer = ButtonCountdownTimer(btnTimer, this, (timerMinutes * 60000).toLong()).start()
    }

    /**
     * Stops the countdown so it no longer updates a button after the view model is gone.
     */
    override fun onCleared() {
        timer?.cancel()
    }
}
