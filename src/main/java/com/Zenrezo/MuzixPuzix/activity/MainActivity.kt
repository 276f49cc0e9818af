/*
 * Runs the app's main screen: a side drawer, a toolbar and a bottom bar all driven by one
 * navigation controller, plus a mini player bar tied to exoPlayer. Colors from splash restyle the
 * bars, and the drawer menu is built from a bundled JSON list, with links and visibility taken
 * from splash. The mini player reads each item's PostItem tag for singer, title and thumbnail, and
 * opens DetailActivity when tapped. The player listener is added in onResume and removed in
 * onPause, so the bar only follows the player while the screen is in front. A playlist load
 * through UserViewModel decides whether the bottom-bar badge shows.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.Empty
import com.Zenrezo.MuzixPuzix.model.Navigation
import com.Zenrezo.MuzixPuzix.model.PostItem
import com.Zenrezo.MuzixPuzix.model.Splash
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import app.common.AppService
import com.Zenrezo.MuzixPuzix.service.MediaPlaybackService
import app.common.Downloader
import app.common.UiExtensions
import app.common.UiHelper
import app.databinding.DrawerPlayerBinding
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.data.Resource
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import app.user.UserViewModel

class MainActivity : MainActivityBase<DrawerPlayerBinding>() {

    lateinit var exoPlayer: ExoPlayer
    lateinit var splash: Splash
    private lateinit var navController: androidx.navigation.NavController
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var appBarConfiguration: AppBarConfiguration

    lateinit var mediaControllerFuture: ListenableFuture<*>
    private val viewModel: UserViewModel by viewModels()

    /**
     * On these destinations the toolbar shows the drawer button instead of an up arrow, and the
     * destination listener centers the title.
     */
    private val topLevelDestinationIds = setOf(
        R.id.navigationView,
        R.id.home_fragment,
        R.id.navigationSidebar,
        R.id.navigationSwipe,
        R.id.navigationAppConfig
    )

    override fun inflateBinding() = DrawerPlayerBinding.inflate(layoutInflater)

    private val badgeItemIds = setOf(R.id.navigationPost)


    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started; the result is ignored.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * The navigation controller handles up first, which opens the drawer on top-level screens; if
     * it declines, the default handling runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(this.navController, appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * Passes every result to each attached fragment, so fragments that started work through the
     * activity still get their results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) fragment?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Back closes an open drawer first; the default back handling runs only when the drawer is
     * already closed.
     */
    override fun onBackPressed() {
        if (binding.drawerContent.isDrawerOpen(Gravity.START)) {
            binding.drawerContent.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // The fallback returns false, so an up press the controller can't handle falls through to
        // super in onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(binding.drawerContent)
            .setFallbackOnNavigateUpListener { false }.build()

        toolbarView.let {
            NavigationUI.setupWithNavController(it, navController, appBarConfiguration)
        }
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
        // Runs on every destination change: top-level screens get a centered title, all others a
        // left-aligned one.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            toolbarView.setTitleCentered(topLevelDestinationIds.contains(destination.id))
        }


        binding.playerView.apply {

            val seekBar: androidx.media3.ui.DefaultTimeBar = findViewById(R.id.exo_progress)
            val playButton: ImageButton = findViewById(R.id.exo_play_pause)
            artistName = findViewById(R.id.playerArtistName)
            musicName = findViewById(R.id.playerMusicName)
            musicImage = findViewById(R.id.playerMusicImage)



            seekBar.hideScrubber(true)

            // Swallow touches while no media item is loaded
            seekBar.setOnTouchListener { _, _ ->
                if (exoPlayer.currentMediaItem?.mediaId == null) {
                    // Returning true consumes the event so the time bar never sees it; false lets
                    // it through.
                    return@setOnTouchListener true
                }
                false
            }

            // Chooses pause or play from the player's live state, with no flag kept here.
            playButton.setOnClickListener {
                if (exoPlayer.isPlaying) {
                    exoPlayer.pause()
                } else {
                    exoPlayer.play()
                }
            }


            // Opens details only when the current item has a non-empty media id and its tag is a
            // PostItem. A non-null value of another type makes the cast throw.
            musicImage.setOnClickListener {
                if (exoPlayer.currentMediaItem?.mediaId.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                val intent = Intent(this@MainActivity, DetailActivity::class.java)
                val post: PostItem? = exoPlayer.currentMediaItem?.localConfiguration?.tag as PostItem?
                if (post == null) {
                    return@setOnClickListener
                }
                intent.putExtra("post", post)
                startActivity(intent)
            }

        }



        // Each override below runs only when its splash value is non-empty, otherwise the layout
        // default stays; values go through Color.parseColor, which accepts forms such as "#RRGGBB"
        // or "#AARRGGBB".
        if (splash.colors.topMenu.isNullOrEmpty().not()) toolbarView.setBackgroundColor(
            Color.parseColor(
                splash.colors.topMenu.toString()
            )
        )

        if (splash.colors.topMenuText.isNullOrEmpty().not()) toolbarView.setTitleTextColor(
            Color.parseColor(
                splash.colors.topMenuText.toString()
            )
        )

        if (splash.colors.sidebar.isNullOrEmpty().not()) binding.navigationView.setBackgroundColor(
            Color.parseColor(
                splash.colors.sidebar.toString()
            )
        )

        if (splash.colors.sidebarText.isNullOrEmpty().not()) binding.navigationView.apply {
            // One state list serves text and icon tint, so every item state gets the same color.
            val color = ColorStateList.valueOf(Color.parseColor(splash.colors.sidebarText))
            itemTextColor = color
            itemIconTintList = color
        }

        if (splash.colors.bottomMenu.isNullOrEmpty().not()) binding.bottomNavigation.setBackgroundColor(
            Color.parseColor(
                splash.colors.bottomMenu.toString()
            )
        )

        if (splash.colors.bottomMenuText.isNullOrEmpty().not()) binding.bottomNavigation.apply {
            // Only the text color is set here; bottom-bar icons keep their existing tint.
            itemTextColor = ColorStateList.valueOf(Color.parseColor(splash.colors.bottomMenuText))
        }

        // Taps on singer and title reuse the image's handler, so they share its empty-item and tag
        // checks.
        artistName.setOnClickListener {
            musicImage.performClick()
        }

        musicName.setOnClickListener {
            musicImage.performClick()
        }

        // Must run after splash is available, since addMenuItem reads its site data and flags.
        loadNavigationMenu()

        Downloader.release(this)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, and it is requested only
        // while notifications are off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // directExecutor runs the listener on whatever thread completes the future; by then get()
        // returns without blocking, and its value is discarded.
        mediaControllerFuture.addListener({
            mediaControllerFuture.get()
        }, MoreExecutors.directExecutor())
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the bar first, since item changes made while paused were not seen by the
        // listener.
        updateNowPlaying(exoPlayer.currentMediaItem)
        exoPlayer.addListener(playerListener)
        // The bar is visible only when the player holds items.
        binding.playerView.visibility = if (exoPlayer.mediaItemCount > 0) View.VISIBLE else View.GONE

        if (binding.playerView.isVisible()) {
            // The player is attached to the view only when the bar is shown.
            binding.playerView.setPlayer(exoPlayer)
        }

    }

    private val playerListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Reason 3: the playlist itself changed
            if (reason != 3) updateNowPlaying(mediaItem)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // When playback starts and AppService reports the title "stop", the service is sent
            // ACTION_SEEKTO.
            if (isPlaying) if (AppService.getTitle() == "stop") {
                sendPlaybackAction("action.ACTION_SEEKTO")
            }
        }
    }

    lateinit var musicImage: ShapeableImageView
    lateinit var artistName: TextView
    lateinit var musicName: TextView

    /**
     * A null item or tag clears singer and title and gives Glide a null thumbnail.
     */
    fun updateNowPlaying(mediaItem: MediaItem?) {
        val item: PostItem? = mediaItem?.localConfiguration?.tag as PostItem?
        artistName.text = item?.nameSinger
        musicName.text = item?.nameMusic

        val requestOptions = Glide.with(this).load(
            item?.thumbnail
        )
        requestOptions.into(musicImage)

        // These use the player's current item, not the mediaItem argument; the buttons show only
        // when its media id is non-empty.
        binding.playerView.setShowNextButton(
            exoPlayer.currentMediaItem?.mediaId.isNullOrEmpty().not()
        )
        binding.playerView.setShowPreviousButton(
            exoPlayer.currentMediaItem?.mediaId.isNullOrEmpty().not()
        )
    }

    override fun onPause() {
        super.onPause()
        // Matches the addListener in onResume, so repeated resumes never add the listener twice.
        exoPlayer.removeListener(playerListener)
    }

    override fun getTitleSource(): Any = ""

    private fun addMenuItem(rootMenu: Menu, id: Int, nav: Navigation) {


        // Five ids take their link from splash.siteData instead of the JSON; "site" uses siteIr,
        // or siteCom when siteIr is empty.
        var ll: String
        when (nav.id) {
            "publish_music" -> ll = splash.siteData.publishMusic

            "telegram" -> ll = splash.siteData.telegram

            "site" -> ll = splash.siteData.siteIr.ifEmpty {
                splash.siteData.siteCom
            }

            "instagram" -> ll = splash.siteData.instagram

            "rules" -> ll = splash.siteData.rules

            else -> ll = nav.link
        }

        // Written back so the click listener below reads the resolved link.
        nav.link = ll

        // For example, hideSubscription set to true hides both telegram and instagram; ids not
        // listed stay visible.
        nav.enabled = when (nav.id) {
            "publish_music" -> !splash.sidebarMusic1
            "telegram", "instagram" -> !splash.hideSubscription
            "advertise" -> !splash.menuSidebarAdv
            "pakhshmusic2" -> !splash.sidebarMusic2
            else -> true
        }

        // id is both group id and order, for example index 2 gives group 2 and order 2; the item
        // id is nav.id.hashCode(), so entries with equal nav.id share an item id.
        rootMenu.add(id, nav.id.hashCode(), id, nav.title).setIcon(
            UiExtensions.instance.let {
                // Resolve the icon resource id from its field name; 0 when missing
                val fieldName: String = nav.icon
                try {
                    val field = R.drawable::class.java.getDeclaredField(fieldName)
                    // For a static field the object argument is ignored; the icon id 0 from the
                    // catch sets no icon.
                    field.getInt(field)
                } catch (e: Exception) {
                    0
                }
            }
        ).setVisible(nav.enabled).setOnMenuItemClickListener {
            openNavigationLink(
                type = nav.type,
                link = nav.link
            )
            // Returning true marks the click as handled.
            return@setOnMenuItemClickListener true
        }
    }

    private fun loadNavigationMenu() {
        val navigationMenu = binding.navigationView.menu

        val navList = UiHelper.let {

            val inputStream = resources.openRawResource(R.raw.navigation)
            // The TypeToken subclass keeps the element type, so Gson builds Navigation objects
            // rather than maps.
            inputStream.bufferedReader(Charsets.UTF_8).use { reader ->
                Gson().fromJson<List<Navigation>>(
                    reader,
                    NavigationListTypeToken().type
                )
            }

        }

        // Items without a group take their list index as group and order; a grouped entry becomes
        // a submenu whose children count from 0, e.g. [A, G{B, C}] gives A at 0, then submenu G
        // with B at 0 and C at 1.
        navList.forEachIndexed { index, nav ->
            if (nav.group.isEmpty()) {
                addMenuItem(navigationMenu, index, nav)
            } else {
                var subIndex = 0
                val subMenu = navigationMenu.addSubMenu(nav.title)
                nav.group.forEach { subNav ->
                    addMenuItem(subMenu, subIndex++, subNav)
                }
            }
        }
        binding.navigationView.invalidate()

    }

    private fun openNavigationLink(type: String, link: String) {
        // Empty links do nothing; "activity" treats the link as an intent action limited to this
        // app's package, and any other type goes to Downloader.openUrl.
        if (link.isEmpty()) return
        if (type == "activity") {
            startActivity(
                Intent(link).setPackage(packageName)
            )
        } else {
            Downloader.openUrl(this, link)
        }
    }

    fun setBadgeVisible(vis: Boolean) {
        // getOrCreateBadge shows a badge on navigationBadge; removeBadge removes it.
        if (vis) {
            binding.bottomNavigation.getOrCreateBadge(R.id.navigationBadge)
        } else {
            binding.bottomNavigation.removeBadge(R.id.navigationBadge)
        }
    }

    private fun observeViewModel() {
        // Starts the load, then reacts only to DownloadCompleted: data with count 3 shows the
        // badge, count 0 removes it, and null data leaves it as is.
        viewModel.loadPlaylists()
        viewModel.errorState.observe(this) {
            if (it is Resource.DownloadCompleted<*>) {
                val empty: Empty? = it.data as Empty?
                empty?.let { e -> setBadgeVisible(e.count > 0) }
            }
        }

    }

    private fun sendPlaybackAction(action: String) {
        val service = Intent(this, MediaPlaybackService::class.java).apply {
            this.action = action
        }
        // As a foreground-service start, from API 26 the service must call startForeground soon
        // after starting.
        ContextCompat.startForegroundService(this, service)
    }
}
