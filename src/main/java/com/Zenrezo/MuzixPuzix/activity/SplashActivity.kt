/*
 * Loads startup settings from the network, copies them into the shared splash object, and then
 * either opens the main screen or shows an update dialog. The path starts in onCreate and runs
 * showVersion, then loadSplash, then fetchSplash. fetchSplash posts Loading, DownloadCompleted or
 * Error states into splashResult, and loadSplash's observer reacts to them. A completed load is
 * stored and passed to checkAuth. With a valid token, observeUser loads the subscription before
 * checkVersion runs; without one, checkVersion runs at once. checkVersion either opens main after
 * a short delay or shows the update dialog, which reads the splash field that storeSplash filled
 * in.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.Zenrezo.MuzixPuzix.R
import app.common.BrowserLauncher
import app.common.Preferences
import app.common.UiExtensions
import app.databinding.ProgressDialogBinding
import app.databinding.UpdateDialogBinding
import api.MuzixApi
import app.data.Resource
import app.user.MusicViewModel
import app.user.UserViewModel
import com.Zenrezo.MuzixPuzix.model.Splash
import com.Zenrezo.MuzixPuzix.model.UserAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashActivityBase<ProgressDialogBinding>(), View.OnClickListener {

    /**
     * Carries states from fetchSplash to the observer in loadSplash. Its value is set from
     * lifecycleScope coroutines, which run on the main thread, as LiveData.setValue requires.
     */
    private val splashResult = MutableLiveData<Resource<Any?>>()
    private val musicViewModel: MusicViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Registered as a field because the Activity Result API needs registration before the activity
     * is started. When the unknown-sources settings screen returns RESULT_OK, installUpdate runs
     * again and re-checks the permission.
     */
    private val installLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK)
            installUpdate()
    }

    /**
     * Read by storeSplash, checkVersion's callers and showUpdateDialog; reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var splash: Splash
    /**
     * While this is null, installUpdate does nothing past the permission check.
     */
    private var apkFile: File? = null

    lateinit var pref: Preferences

    private fun observeUser() {
        userViewModel.loadSubscription()
        // The observer is bound to this activity's lifecycle, so it stops receiving results once
        // the activity is destroyed.
        userViewModel.subscriptionState.observe(this@SplashActivity) { result ->
            if (result is Resource.DownloadCompleted) {
                hideProgress()
                // Null data or a null action skips applyAction, but the version check still runs.
                val userAction = result.data as UserAction?
                if (userAction?.data != null)
                    userViewModel.applyAction(userAction)
                // Uses the splash field rather than a fetched copy; storeSplash has already filled
                // it, because observeUser is reached only through checkAuth.
                checkVersion(splash)
            } else if (result is Resource.Error) {
                // On error, the user is logged out only when nothing is saved under
                // Preferences.Keys.user(). Main opens either way, without a version check.
                val savedValue = pref.getString(Preferences.Keys.user())
                if (savedValue.isNullOrEmpty())
                    musicViewModel.logout()
                openMainDelayed()
            }
        }
    }

    private fun installUpdate() {
        // From API 26 each app needs its own permission to install packages. Without it, the
        // settings page for this package opens and the result returns through installLauncher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
            installLauncher.launch(
                Intent()
                    .setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    .setData(Uri.parse(String.format("package:%s", packageName)))
            )
        } else {
            apkFile?.let { installApk(this, it) }
        }
    }

    // Triggers update install.
    private fun installApk(context: Context, fileName: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".provider", fileName)
        } else {
            Uri.fromFile(fileName)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // The read grant lets the installer open the content URI. NEW_TASK allows the start from a
        // context that is not an activity.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    // Fetches splash data from network.
    private fun fetchSplash() {
        lifecycleScope.launch {
            // The observer ignores Loading, so this only marks the start of a fetch.
            splashResult.value = Resource.Loading()
            // The base URL can be overridden with the muzix.api.url system property; Retrofit
            // rejects a base URL that does not end in a slash.
            val api = Retrofit.Builder()
                .baseUrl(System.getProperty("muzix.api.url", "https://media-site.example/wp-json/api/")!!)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MuzixApi::class.java)
            try {
                val response = api.getSplash()
                // isSuccessful means an HTTP 2xx code. A null body posts no new state, so the
                // observer stays at Loading.
                if (response.isSuccessful) {
                    val body = api.getSplash().body()
                    body?.let {
                        splashResult.value = Resource.DownloadCompleted(it)
                    }
                } else {
                    // On a non-2xx reply, the HTTP reason phrase becomes the error text.
                    splashResult.value = Resource.Error(response.message())
                }
            } catch (e: Exception) {
                // Catches network or parsing failures. When the exception has no message, its
                // toString is used so the Error text is never null.
                splashResult.value = Resource.Error(e.message ?: e.toString())
            }
        }
    }

    // Observes splash data and triggers auth flow.
    private fun loadSplash() {
        fetchSplash()
        // Clearing earlier observers first means that repeated calls through retry() leave one
        // observer, so checkAuth does not run once per attempt.
        splashResult.removeObservers(this@SplashActivity)
        splashResult.observe(this@SplashActivity) { result ->
            when (result) {
                is Resource.Loading -> {
                }
                is Resource.DownloadCompleted -> {
                    hideProgress()
                    val splashInfo = result.data as Splash?
                    if (splashInfo != null) {
                        storeSplash(splashInfo)
                        checkAuth(splashInfo)
                    }
                }
                is Resource.Error -> {
                    // The flow stops here until retry() calls loadSplash again.
                    showError()
                }
                else -> {}
            }
        }
    }

    private fun storeSplash(fetched: Splash) {
        // Fields are copied into the existing instance instead of reassigning splash, so splash
        // must already be initialized or this first write throws.
        splash.appVersion = fetched.appVersion
        splash.codeVersion = fetched.codeVersion
        splash.forceUpdate = fetched.forceUpdate
        splash.activeUpdateText = fetched.activeUpdateText
        splash.activeUpdateTextTile = fetched.activeUpdateTextTile
        splash.linkUpdate = fetched.linkUpdate
        splash.linkUpdateGooglePlay = fetched.linkUpdateGooglePlay
        splash.sidebarMusic1 = fetched.sidebarMusic1
        splash.sidebarMusic2 = fetched.sidebarMusic2
        splash.menuSidebarAdv = fetched.menuSidebarAdv
        splash.updateText = fetched.updateText
        splash.hideSubscription = fetched.hideSubscription
        splash.updateTextTitle = fetched.updateTextTitle
        splash.forceUpdateText = fetched.forceUpdateText
        splash.colors = fetched.colors
        splash.notify = fetched.notify
        splash.siteData = fetched.siteData
        splash.appText = fetched.appText
        splash.productDesc = fetched.productDesc
        splash.appImage = fetched.appImage
        splash.inviteNumber = fetched.inviteNumber
        splash.invitedProduct = fetched.invitedProduct
        splash.invitedProductGuest = fetched.invitedProductGuest
        splash.chunkAds = fetched.chunkAds
        splash.voiceAds = fetched.voiceAds
        splash.chunkItems = fetched.chunkItems
        splash.canDownload = fetched.canDownload
        splash.maxUploadFile = fetched.maxUploadFile
    }

    private fun checkAuth(fetched: Splash) {
        // Without a valid token the subscription lookup is skipped.
        if (!hasValidToken()) {
            checkVersion(fetched)
        } else {
            observeUser()
        }
    }

    // Compares app version with server
    private fun checkVersion(fetched: Splash) {
        val appVersionCode = 58
        val serverVersionCode = fetched.codeVersion
        // Example: a server codeVersion of 60 is greater than 58, so the update dialog opens; a
        // codeVersion of 58 or lower opens main.
        if (appVersionCode >= serverVersionCode) {
            hideProgress()
            openMainDelayed()
        } else {
            showUpdateDialog()
        }
    }

    // Shows update options dialog for new app version.
    private fun showUpdateDialog() {
        val updateBinding = UpdateDialogBinding.inflate(layoutInflater)
        val updateDialog = MaterialAlertDialogBuilder(this)
            .setView(updateBinding.root)
            .setCancelable(false)
            .create()
        updateBinding.titleText.text = splash.forceUpdateText
        updateBinding.versionText.text = getString(R.string.version) + " " + splash.appVersion
        // With no direct download link, only the Google Play button is offered.
        if (splash.linkUpdate.isEmpty())
            updateBinding.linkButton.visibility = View.GONE
        updateBinding.googlePlayButton.setOnClickListener {
            BrowserLauncher.instance.launchUrl(this, splash.linkUpdateGooglePlay)
        }
        updateBinding.linkButton.setOnClickListener {
            BrowserLauncher.instance.launchUrl(this, splash.linkUpdate)
        }
        // The dialog is not cancelable, so in a forced update the exit button is the only way out
        // and main is never reached.
        if (splash.forceUpdate) {
            updateBinding.actionButton.setText(R.string.exit)
        }
        updateBinding.actionButton.setOnClickListener {
            if (splash.forceUpdate) {
                finish()
                return@setOnClickListener
            }
            // For an optional update, main opens at once, without the 500 ms delay.
            updateDialog.dismiss()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        UiExtensions.instance.setHtmlText(updateBinding.tvMessage, splash.updateText)
        // Showing a dialog on a finishing activity can fail with a BadTokenException, so it is
        // skipped then.
        if (!isFinishing) {
            updateDialog.show()
            updateDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // Opens main screen after a brief delay.
    fun openMainDelayed() {
        lifecycleScope.launch {
            // If the activity is destroyed during the delay, lifecycleScope cancels the coroutine
            // and main is not started.
            delay(500)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun getTitleSource(): String = ""
    override fun hasProgressIndicator() = true
    override fun hasToolbar() = false
    override fun retry() {
        // The base class runs its reset first, then the whole fetch, store and check sequence
        // starts again.
        super.retry()
        loadSplash()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window extend past the screen edges, under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        showVersion()
    }

    private fun showVersion() {
        binding.footerText.text = "نسخه 4.1"
        // Loading begins here, so every splash fetch started by onCreate goes through showVersion.
        loadSplash()
    }

    companion object {
        /**
         * Computed once, when the companion object is first initialized: the public Downloads
         * directory followed by a muzixpuzix folder.
         */
        private val downloadPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString() + File.separator + "muzixpuzix"
    }

    override fun inflateBinding() = ProgressDialogBinding.inflate(layoutInflater)
    /**
     * Required by View.OnClickListener; clicks have no effect here.
     */
    override fun onClick(view: View) {}
}
