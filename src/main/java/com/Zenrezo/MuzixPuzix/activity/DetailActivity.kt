/*
 * Shows one post's detail screen and ties it to the shared, injected ExoPlayer. onCreate reads a
 * PostItem from the intent, and loadDetail then fetches the full post through MusicViewModel.
 * bindPost fills stats, like state, thumbnail and a ViewPager2 whose tab set comes from
 * updateTitles, so titles must be set before the pager adapter is installed. The play button
 * builds a playlist in PostFeed and starts it, and playerListener follows track changes, reloading
 * detail for the new post or opening an advertisement dialog. Likes, favorites and comments go
 * through the view model's LiveData, and their results are written back into post and the views.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.Zenrezo.MuzixPuzix.App
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.fragment.AdvertiseDialogFragment
import com.Zenrezo.MuzixPuzix.model.CommentRequest
import com.Zenrezo.MuzixPuzix.model.Empty
import com.Zenrezo.MuzixPuzix.model.Like
import com.Zenrezo.MuzixPuzix.model.PostItem
import com.Zenrezo.MuzixPuzix.model.Splash
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import app.data.Resource
import app.databinding.CoordinatorTabsBinding
import com.Zenrezo.MuzixPuzix.fragment.CommentsFragment
import app.content.LinkDownloadFragment
import app.content.MovieLinkFragment
import app.content.PlaylistEditFragment
import app.content.RelatedFragment
import app.common.PostFeed
import app.common.UiExtensions
import app.common.UiHelper
import app.user.MusicViewModel
import javax.inject.Inject

class DetailActivity : DetailHiltActivity<CoordinatorTabsBinding>() {
    private val viewModel: MusicViewModel by viewModels()
    /**
     * Empty until onCreate reads the intent. It is later replaced by loaded detail, by the next
     * queued item in playerListener, and by onNewIntent. An id of 0 means there is no post.
     */
    private var post = PostItem()
    /**
     * type, key, search and page come from the intent and are copied into PostFeed when playback
     * starts. A non-empty type also turns on autoPlay.
     */
    private var type = ""
    private var key = ""
    private var search = ""
    private var page = 1
    /**
     * Tab title string ids, set by updateTitles. There are four entries with the Download tab
     * first, or three without it. The page callback and DetailPagerAdapter both read this, so it
     * must be assigned before the pager gets an adapter.
     */
    private lateinit var titles: IntArray
    @Inject
    lateinit var splash: Splash
    @Inject
    lateinit var progressDialog: AlertDialog
    /**
     * The ad dialog currently shown, if any. It is dismissed when the player moves to another item
     * or playback ends.
     */
    private var advertiseDialog: AdvertiseDialogFragment? = null
    private var destroyed = false
    /**
     * Set only when the adapter builds the download tab as a LinkDownloadFragment.
     * onPlayButtonClick uses it to stop that fragment's own playback.
     */
    var playerFragment: LinkDownloadFragment? = null
    lateinit var playerView: PlayerControlView
    lateinit var play: ImageButton
    @Inject
    lateinit var exoPlayer: ExoPlayer
    @Inject
    lateinit var mgr: AudioManager

    override fun inflateBinding(): CoordinatorTabsBinding {
        return CoordinatorTabsBinding.inflate(layoutInflater)
    }

    protected override fun getTitleSource(): Any? {
        return ""
    }

    override fun hasProgressIndicator(): Boolean {
        return true
    }

    /**
     * Reloads the current post after the base class has handled the retry.
     */
    override fun retry() {
        super.retry()
        loadDetail(post.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerView = binding.contentBinding.footerSection.playerControls
        binding.fab.setOnClickListener { onDownloadClick() }
        val item = UiExtensions.instance.getSerializableExtraCompat(this.intent, "post", PostItem::class.java)
        if (item != null) {
            post = item as PostItem
        }
        // Without a post id the screen stops here: no intent extras are read, no player listener
        // is added and nothing is loaded.
        if (post.id == 0L) {
            return
        }
        type = this.intent.getStringExtra("type") ?: ""
        key = this.intent.getStringExtra("key") ?: ""
        search = this.intent.getStringExtra("search") ?: ""
        page = this.intent.getIntExtra("page", 1)
        toolbarView.title = post.nameSinger + " - " + post.nameMusic
        play = playerView.findViewById<ImageButton>(R.id.btn_play)
        // Starts off and dimmed (its layout): enablePlayButton turns it on for a post that isn't playing.
        play.isEnabled = false
        playerView.findViewById<ImageButton>(R.id.btn_play_pause).setOnClickListener { v -> onPreviousClick() }
        // Must follow the lookup of play, because setupPlayer assigns its click handler and
        // enabled state.
        setupPlayer()
        // Added here and removed in onDestroy, so the shared player calls into this screen only
        // while it exists.
        exoPlayer.addListener(playerListener)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The add-comment button belongs to the comments tab only
                if (if (titles.size > 3) position == 1 else titles.size == 3 && position == 0) binding.fab.show() else binding.fab.hide()
            }
        })
        loadDetail(post.id)
    }

    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // loadPlaylist replaces the whole queue, and that transition is ignored so it doesn't
            // trigger a reload.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) return
            if (mediaItem?.mediaId == post.id.toString()) return
            // The PostItem travels as the media item's tag. Items without a tag leave the screen
            // unchanged.
            val next = mediaItem?.localConfiguration?.tag as PostItem?
            if (next != null) {
                advertiseDialog?.dismiss()
                // While the controls are detached (this screen isn't driving playback, or an ad is
                // up), the screen keeps showing its current post.
                if (playerView.player == null) return
                post = next
                val mediaId: String? = mediaItem?.mediaId
                // Queue entries without a media id are advertisements
                when (mediaId) {
                    null, "" -> showAdvertise(post)
                    else -> loadDetail(post.id)
                }
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) {
                advertiseDialog?.dismiss()
            }
        }
    }

    /**
     * Each call starts a fresh load and routes trackLiveData results to handlePostLoad.
     */
    fun loadDetail(id: Long) {
        showProgress()
        viewModel.loadTrack(id)
        viewModel.trackLiveData.observe(this) { c -> handlePostLoad(c as Resource<PostItem>) }
    }

    private fun handlePostLoad(c: Resource<PostItem>) {
        // A completed result with null data leaves the progress indicator showing.
        if (c is Resource.DownloadCompleted) {
            val item = c.data
            if (item != null) {
                hideProgress()
                bindPost(item)
            }
        } else if (c is Resource.Error) {
            showError()
        } else if (c is Resource.Loading) {
            showProgress()
            UiExtensions.instance.hideView(binding.linearContainer)
            UiExtensions.instance.hideView(binding.appBar)
            binding.fab.hide()
        }
    }

    /**
     * Old observers are removed first, so a single handler turns each result into one toast or
     * dialog change.
     */
    private fun postComment(text: String) {
        viewModel.postComment(CommentRequest(post.id, text))
        viewModel.commentsLiveData.removeObservers(this)
        viewModel.commentsLiveData.observe(this) { c -> handleCommentResult(c as Resource<Empty>) }
    }

    private fun handleCommentResult(c: Resource<Empty>) {
        if (c is Resource.DownloadCompleted) {
            progressDialog.dismiss()
            App.Companion.showToast(c.data?.message)
        } else if (c is Resource.Error) {
            App.Companion.showToastResource(R.string.error)
            progressDialog.dismiss()
        } else {
            progressDialog.show()
        }
    }

    /**
     * The bar's range is 0 to the stream's maximum volume, starting at the current level. Only
     * user drags write the volume; programmatic changes, such as those in onKeyDown, arrive with
     * fromUser false.
     */
    private fun setupVolumeSeekBar(stream: Int) {
        binding.contentBinding.footerSection.seekBar.max = mgr.getStreamMaxVolume(stream)
        binding.contentBinding.footerSection.seekBar.progress = mgr.getStreamVolume(stream)
        binding.contentBinding.footerSection.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mgr.setStreamVolume(stream, progress, AudioManager.FLAG_SHOW_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Picks the footer layout from post.link. A link ending in .mp3 shows the audio row and
     * controls. A link ending in .mp4 shows the video card. An empty link shows the card container
     * with the card hidden. Any other non-empty link only updates titles. Example: link "a.mp3",
     * canDownload true and deactivateDownload false gives four tabs.
     */
    private fun bindDownloadButtons() {
        if (post.link.length > 0) {
            updateTitles(splash.canDownload && !post.deactivateDownload)
            if (post.link.endsWith(".mp3")) {
                binding.contentBinding.footerSection.row1.visibility = View.VISIBLE
                binding.contentBinding.footerSection.row2.setPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_middle), 0, 0)
                (binding.contentBinding.cardOne.parent as LinearLayout).visibility = View.GONE
                playerView.visibility = View.VISIBLE
            } else if (post.link.endsWith(".mp4")) {
                binding.contentBinding.footerSection.row2.setPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_middle), 0,
                    resources.getDimensionPixelSize(R.dimen.spacing_micro))
                binding.contentBinding.footerSection.row1.visibility = View.GONE
                playerView.visibility = View.GONE
                (binding.contentBinding.cardOne.parent as LinearLayout).visibility = View.VISIBLE
                binding.contentBinding.cardOne.visibility = View.VISIBLE
            }
        } else {
            // With no link, the Download tab appears only if downloads are allowed and at least
            // one of zzalbum128 or zzalbum320 is non-empty.
            updateTitles(splash.canDownload && !(TextUtils.isEmpty(post.zzalbum128) && TextUtils.isEmpty(post.zzalbum320)))
            binding.contentBinding.footerSection.row1.visibility = View.GONE
            binding.contentBinding.footerSection.row2.setPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_middle), 0,
                resources.getDimensionPixelSize(R.dimen.spacing_micro))
            (binding.contentBinding.cardOne.parent as LinearLayout).visibility = View.VISIBLE
            binding.contentBinding.cardOne.visibility = View.GONE
            playerView.visibility = View.GONE
        }
        binding.contentBinding.cardOne.setOnClickListener { v -> openVideoPlayer(v) }
    }

    /**
     * Hands the link and track name to VideoPlayerActivity for full playback.
     */
    private fun openVideoPlayer(v: View) {
        startActivity(Intent(this@DetailActivity, VideoPlayerActivity::class.java)
            .putExtra("url", post.link)
            .putExtra("title", post.nameMusic))
    }

    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    private fun loadThumbnail() {
        val thumbnail = post.thumbnail
        // Both an empty string and the literal text "null" clear the image with resource 0.
        if (thumbnail != "" && thumbnail != "null") Glide.with(this).load(thumbnail).centerCrop().into(binding.contentBinding.imageOne) else binding.contentBinding.imageOne.setImageResource(0)
    }

    /**
     * The order matters: bindDownloadButtons sets titles before a new adapter and
     * TabLayoutMediator are created, so the tabs are rebuilt for each loaded post.
     * invalidateOptionsMenu refreshes the favorite star.
     */
    private fun bindPost(item: PostItem) {
        post = item
        invalidateOptionsMenu()
        toolbarView.title = post.nameSinger + " - " + post.nameMusic
        UiExtensions.instance.showView(binding.linearContainer)
        UiExtensions.instance.showView(binding.appBar)
        bindStats()
        bindDownloadButtons()
        updateLikeState()
        setupVolumeSeekBar(AudioManager.STREAM_MUSIC)
        updateThumbnailHeight(post.thumbnail)
        loadThumbnail()
        binding.pager.adapter = DetailPagerAdapter(this)
        TabLayoutMediator(binding.tabs, binding.pager, false) { tab: TabLayout.Tab, position: Int -> this.configureTab(tab, position) }
            .attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = getString(titles[position])
    }

    private fun onLikeIconClick() {
        toggleLike()
    }

    /**
     * The heart image and the likes label share the same drawable. Liked shows red on both;
     * otherwise the image is white and the label uses the secondary text color.
     */
    private fun updateLikeState() {
        val drawableRes = if (post.userHasLiked) R.drawable.ic_favorite_24dp else R.drawable.ic_favorite_outline_24dp
        binding.contentBinding.imageTwo.setImageResource(drawableRes)
        binding.contentBinding.imageTwo.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this,
            if (post.userHasLiked) R.color.colorRed else R.color.white))
        binding.contentBinding.footerSection.textView1.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        TextViewCompat.setCompoundDrawableTintList(binding.contentBinding.footerSection.textView1, ColorStateList.valueOf(ContextCompat.getColor(this,
            if (!post.userHasLiked) R.color.dark_secondary_text else R.color.colorRed)))
    }

    private fun bindStats() {
        binding.contentBinding.footerSection.textView2.text = UiExtensions.instance.formatNumber(post.views)
        binding.contentBinding.footerSection.textView1.text = UiExtensions.instance.formatNumber(post.likes)
        binding.contentBinding.footerSection.textView3.text = UiExtensions.instance.formatDate(post.date, "j F Y")
        binding.contentBinding.footerSection.textView1.setOnClickListener { v: View? -> onLikeTextClick() }
        binding.contentBinding.cardTwo.setOnClickListener { v: View? -> onLikeIconClick() }
    }

    private fun onLikeTextClick() {
        toggleLike()
    }

    /**
     * Opens the add-comment dialog, but only after the network check.
     */
    private fun onDownloadClick() {
        if (!isNetworkAvailable) {
            App.Companion.showToastResource(R.string.no_internet)
            return
        }
        showCommentDialog()
    }

    /**
     * Moves to the previous queue item if there is one; otherwise restarts the current item from
     * its default position.
     */
    private fun onPreviousClick() {
        if (exoPlayer.hasPreviousMediaItem()) exoPlayer.seekToPrevious() else exoPlayer.seekToDefaultPosition()
    }

    /**
     * Controls are detached first. If the player's current media id equals this post's id (for
     * example "42" and id 42), they reattach and show the ongoing playback. Otherwise the play
     * button is enabled and will start a new playlist.
     */
    private fun setupPlayer() {
        playerView.player = null
        val currentItem = exoPlayer.currentMediaItem
        if (currentItem?.mediaId != post.id.toString()) {
            play.post { enablePlayButton() }
            play.setOnClickListener { v -> onPlayButtonClick() }
        } else {
            playerView.player = exoPlayer
        }
    }

    private fun enablePlayButton() {
        play.isEnabled = true
        play.alpha = 1f
    }

    /**
     * First stops any playback inside the download tab. If the controls are detached, this press
     * copies the screen's list parameters into PostFeed, attaches the player and builds the queue.
     * Later presses only toggle playWhenReady.
     */
    private fun onPlayButtonClick() {
        playerFragment?.let {
            val fragmentPlayer = it.player
            if (fragmentPlayer != null && fragmentPlayer.isPlaying) playerFragment?.onlineLinkAdapter?.releasePlayer()
        }
        if (playerView.player == null) {
            PostFeed.instance.sortOrder = type
            PostFeed.instance.searchQuery = key
            PostFeed.instance.region = search
            PostFeed.instance.gridSize = page
            PostFeed.instance.autoPlay = type.length > 0
            playerView.player = exoPlayer
            loadPlaylist()
        } else exoPlayer.playWhenReady = !exoPlayer.playWhenReady
    }

    /**
     * The index mapping must match DetailPagerAdapter. With download: 0 download, 1 comments, 2
     * description, 3 related. Without: 0 comments, 1 description, 2 related.
     */
    private fun updateTitles(withDownload: Boolean) {
        titles =
            if (withDownload) intArrayOf(R.string.download, R.string.comments, R.string.description, R.string.related) else intArrayOf(R.string.comments, R.string.description, R.string.related)

    }

    /**
     * A non-empty thumbnail gets intro_height. Without one, phones get the action bar height and
     * tablets get 0.
     */
    private fun updateThumbnailHeight(thumbnail: String?) {
        if (thumbnail != null && thumbnail.length > 0) binding.contentBinding.imageOne.layoutParams.height = resources.getDimensionPixelSize(R.dimen.intro_height) else if (!isTablet) binding.contentBinding.imageOne.layoutParams.height = actionBarHeight else binding.contentBinding.imageOne.layoutParams.height = 0
    }

    private val actionBarHeight: Int
        get() {
            // The action bar's height is 0 before layout, so the theme's actionBarSize is resolved
            // instead. If that fails the value stays 0. The !! throws if there is no support
            // action bar.
            val value = supportActionBar!!.height
            if (value != 0) return value
            val typedValue = TypedValue()
            return if (this.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) TypedValue.complexToDimensionPixelSize(typedValue.data, this.resources.displayMetrics) else value
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.post_details, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The star is filled when the post is favorited. invalidateOptionsMenu re-runs this after
        // a change.
        menu.findItem(R.id.action_favorite)
            .setIcon(if (post.userHasFavorite) R.drawable.ic_star_24dp else R.drawable.ic_star_outline_white_24dp)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                shareLink()
                true
            }
            R.id.action_favorite -> {
                if (isNetworkAvailable) toggleFavorite() else App.Companion.showToastResource(R.string.no_internet)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun shareLink() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // trimIndent drops the blank first and last lines and the shared five-space indent,
        // leaving the title and the link on two lines.
        intent.putExtra(Intent.EXTRA_TEXT, "\n     ${post.title}\n     ${post.link}\n     ".trimIndent())
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, "به اشتراک گذاری مستقیم :"))
    }

    /**
     * If PostFeed has no recent posts, it is seeded with this post alone. mixFeed then fills
     * cachedItems from the recent posts and the splash ad settings. Playback starts at the index
     * of this post's media id, which is also stored in pageCount.
     */
    private fun loadPlaylist() {
        if (PostFeed.instance.recentPosts.isEmpty()) PostFeed.instance.replaceRecent(post, listOf(post))
        PostFeed.instance.mixFeed(PostFeed.instance.recentPosts as List<PostItem>,
            splash.voiceAds,
            splash.chunkAds,
            currentUser.hasSubscription, true)
        val mediaIndex = PostFeed.instance.cachedItems.indexOfFirst { (it as MediaItem).mediaId == post.id.toString() }
        PostFeed.instance.pageCount = mediaIndex
        exoPlayer.setMediaItems(PostFeed.instance.cachedItems as List<MediaItem>, PostFeed.instance.pageCount, 0)
        exoPlayer.prepare()
        exoPlayer.play()
    }

    private fun toggleFavorite() {
        // Which request runs depends on the current state; both report through
        // albumDetailLiveData.
        if (post.userHasFavorite) viewModel.loadAlbum(post.id) else viewModel.loadAlbumDetail(post.id)
        // One observer, added on the first tap, handles the result of every later one.
        if (viewModel.albumDetailLiveData.hasObservers()) return
        viewModel.albumDetailLiveData.observeForever { c -> handleFavoriteResult(c as Resource<Empty>) }
    }

    /**
     * The favorite flag flips locally only after a completed result, and PostFeed.fromCache is set
     * at the same time. Errors change nothing.
     */
    private fun handleFavoriteResult(c: Resource<Empty>) {
        if (c is Resource.DownloadCompleted) {
            PostFeed.instance.fromCache = true
            post.userHasFavorite = !post.userHasFavorite
            invalidateOptionsMenu()
            App.Companion.showToast(getString(if (post.userHasFavorite) R.string.msg_favorite_added else R.string.msg_favorite_removed))
        }
    }

    /**
     * Like state is not flipped locally. handleLikeResult applies the state and count returned in
     * the Like.
     */
    private fun toggleLike() {
        if (!isNetworkAvailable) {
            App.Companion.showToastResource(R.string.no_internet)
            return
        }
        viewModel.loadHistory(post.id)
        // One observer, bound to this screen, handles the result of every tap.
        if (viewModel.historyLiveData.hasObservers()) return
        viewModel.historyLiveData.observe(this) { c -> handleLikeResult(c as Resource<Like>) }
    }

    private fun handleLikeResult(c: Resource<Like>) {
        if (c is Resource.DownloadCompleted) {
            val like = c.data
            if (like != null) {
                post.userHasLiked = like.isLike
                binding.contentBinding.footerSection.textView1.text = UiExtensions.instance.formatNumber(like.likeCount)
                updateLikeState()
            }
        }
    }

    /**
     * If this screen is the task's root, MainActivity is started so the task isn't left without
     * the main screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.removeListener(playerListener)
        destroyed = true
        if (isTaskRoot) startActivity(Intent(this@DetailActivity, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
    }

    /**
     * Volume keys move the seek bar by one step, clamped to 0..max; for example, 15 of 15 stays
     * 15. Media keys seek the shared player. Every key is still passed to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                val up = binding.contentBinding.footerSection.seekBar
                up.progress = if (up.progress + 1 > up.max) up.max else up.progress + 1
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val down = binding.contentBinding.footerSection.seekBar
                down.progress = if (down.progress - 1 < 0) 0 else down.progress - 1
            }
            KeyEvent.KEYCODE_MEDIA_REWIND -> exoPlayer.seekBack()
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> exoPlayer.seekForward()
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> exoPlayer.seekToPrevious()
            KeyEvent.KEYCODE_MEDIA_NEXT -> exoPlayer.seekToNext()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A reused instance switches to the new post and redoes player setup and loading. The earlier
     * type, key, search and page stay unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val item = UiExtensions.instance.getSerializableExtraCompat(intent, "post", PostItem::class.java) as PostItem?
        if (item != null) {
            post = item
            setupPlayer()
            loadDetail(item.id)
        }
    }

    /**
     * Maps pager positions to tabs using the same order as titles, so titles.size decides which
     * fragment each position gets.
     */
    inner class DetailPagerAdapter constructor(activity : FragmentActivity) : FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment
            if (position == 1) {
                fragment = if (titles.size > 3) {
                    CommentsFragment.newInstance(post.id)
                } else {
                    PlaylistEditFragment.companion.newInstance(post.id, post.matnmusic, post.link)
                }
            } else if (position == 2) {
                fragment = if (titles.size > 3) {
                    PlaylistEditFragment.companion.newInstance(post.id, post.matnmusic, post.link)
                } else {
                    RelatedFragment().apply {
                        arguments = bundleOf("name" to post.nameSinger, "post_id" to post.id)
                    }
                }
            } else if (position == 3) {
                fragment = RelatedFragment().apply {
                    arguments = bundleOf("name" to post.nameSinger, "post_id" to post.id)
                }
            } else {
                // Position 0 is the download tab when there are four titles. It shows
                // MovieLinkFragment when the post has sections, and otherwise a
                // LinkDownloadFragment that is kept in playerFragment.
                fragment = if (titles.size > 3) {
                    if (post.sections.isNotEmpty()) {
                        MovieLinkFragment.newInstance(post)
                    } else {
                        playerFragment = LinkDownloadFragment.factory.newInstance(post)
                        playerFragment!!
                    }
                } else {
                    CommentsFragment.newInstance(post.id)
                }
            }
            return fragment
        }

        override fun getItemCount(): Int {
            return titles.size
        }
    }

    /**
     * The positive button is given a null listener and then overridden after show(), so an empty
     * submit keeps the dialog open instead of closing it.
     */
    private fun showCommentDialog() {
        val view = layoutInflater.inflate(R.layout.layout_comment, null, false)
        val editText = view.findViewById<TextInputEditText>(R.id.editText)
        val dialog = MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(R.string.add_comment)
            .setView(view)
            .setCancelable(false)
            .setPositiveButton(R.string.submit, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { v -> onCommentSubmit(editText, dialog, v) }
    }

    /**
     * Empty text shows an inline error and keeps focus. Otherwise the dialog closes and the
     * comment is sent.
     */
    private fun onCommentSubmit(editText: TextInputEditText, dialog: AlertDialog, v: View) {
        if (TextUtils.isEmpty(editText.text)) {
            editText.error = getString(R.string.enter_comment)
            editText.requestFocus()
            return
        }
        dialog.dismiss()
        postComment(editText.text.toString())
    }

    /**
     * Controls are detached while the ad is up, which also makes playerListener ignore
     * transitions. On dismissal they reattach and the current item restarts from its default
     * position.
     */
    private fun showAdvertise(post: PostItem) {
        playerView.player = null
        advertiseDialog = AdvertiseDialogFragment(post, object : AdvertiseDialogFragment.DismissListener {
            override fun onDismissed() {
                playerView.player = exoPlayer
                exoPlayer.seekToDefaultPosition(exoPlayer.currentMediaItemIndex)
            }
        })
        UiHelper.addFragment(this, advertiseDialog!!, AdvertiseDialogFragment::class.simpleName.toString())
    }

    companion object {
        private val TAG: String = DetailActivity::class.java.simpleName
    }
}
