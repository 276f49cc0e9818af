package com.Zenrezo.MuzixPuzix.service

import android.content.Intent
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import app.common.PostFeed
import app.data.MuzixRepository
import app.data.Resource
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.PostContainer
import com.Zenrezo.MuzixPuzix.model.Splash
import com.Zenrezo.MuzixPuzix.model.UserAction
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MediaPlaybackService: MediaPlaybackServiceBase() {

    lateinit var splash : Splash
    lateinit var exoPlayer: ExoPlayer
    lateinit var repository: MuzixRepository
    lateinit var myUser: UserAction
    private var session: MediaSession? = null
    var fetching = false
    private var retryCount = 0

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(flag: Boolean) {
            super.onIsPlayingChanged(flag)
            loadFeedIfNeeded()
        }

        override fun onMediaItemTransition(item: MediaItem?, code: Int) {
            super.onMediaItemTransition(item, code)
            loadFeedIfNeeded()
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            exoPlayer.stop()
            session?.release()
        }
    }

    private fun loadFeedIfNeeded() {
        if (!PostFeed.instance.autoPlay) return
        if (exoPlayer.hasNextMediaItem()) return
        loadFeed()
    }

    private fun loadFeed() {
        // Only one fetch runs at a time. The flag is cleared only on DownloadCompleted or Error,
        // so any other Resource state leaves it set and further loads are skipped.
        if (fetching) return
        fetching = true
        CoroutineScope(Dispatchers.IO).launch {

            // "favorite" and "search" are special cases. Any other value is passed on as the sort
            // order itself.
            when (PostFeed.instance.sortOrder) {
                "favorite" -> repository.fetchFavorites(PostFeed.instance.gridSize)
                "search" -> repository.searchPaged(PostFeed.instance.region, PostFeed.instance.gridSize)
                else -> repository.fetchSearchResults(PostFeed.instance.sortOrder, PostFeed.instance.searchQuery, PostFeed.instance.region, PostFeed.instance.gridSize)
            }.collect(PostResultCollector(this@MediaPlaybackService, this))
        }
    }

    override fun onCreate() {
        super.onCreate()

        exoPlayer.addListener(playerListener)
        CommandButton.Builder()
            .setDisplayName("Save to favorites")
            .setIconResId(R.drawable.ic_favorite)
            .setSessionCommand(SessionCommand("Save", Bundle()))
            .build()

        session = MediaSession.Builder(this, AvailableCommandsPlayer(exoPlayer)).build()

    }

    override fun onDestroy() {
        session?.run {
            player.release()
            release()
            // Once this is cleared, onGetSession() returns null to any later controller.
            session = null
        }
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // The service stops when any of these holds; otherwise it keeps running after the task is
        // removed.
        if (!exoPlayer.playWhenReady || exoPlayer.mediaItemCount == 0 || exoPlayer.playbackState == Player.STATE_ENDED) {
            stopSelf()
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    private class PostResultCollector(
        private val service: MediaPlaybackService,
        private val scope: CoroutineScope,
    ) : FlowCollector<Resource<PostContainer>> {
        override suspend fun emit(value: Resource<PostContainer>) {

            when(value) {
                is Resource.DownloadCompleted -> {
                    service.fetching = false
                    service.retryCount = 0
                    // A missing payload counts as an empty result.
                    val posts = value.data?.data ?: mutableListOf()

                    if (posts.isNotEmpty()) {
                        // gridSize grows only after a non-empty page, so an empty page is not
                        // skipped over.
                        PostFeed.instance.gridSize++
                        scope.launch(Dispatchers.Main) {
                            val upcoming = PostFeed.instance.mixFeed(
                                posts,
                                service.splash.voiceAds,
                                service.splash.chunkAds,
                                service.myUser.hasSubscription, false
                            )

                            if (upcoming.isNotEmpty()) {
                                service.exoPlayer.addMediaItems(upcoming)
                            }
                        }
                    } else {
                        // An empty page turns autoPlay off, which makes loadFeedIfNeeded return
                        // early from then on.
                        PostFeed.instance.autoPlay = false
                    }
                }

                is Resource.Error -> {
                    service.fetching = false
                    // This allows at most two retries, so three attempts in total. A success
                    // resets the count.
                    if (service.retryCount < 2) {
                        service.retryCount++
                        service.loadFeed()
                    }
                }

                else -> {}
            }
        }

    }


    private class AvailableCommandsPlayer(player: ExoPlayer) : ForwardingPlayer(player) {
        override fun getAvailableCommands(): Player.Commands {
            val original = super.getAvailableCommands()
            val builder = original.buildUpon()

            // Skipping (commands 9, 8, 7 and 6) is taken away while a voice ad, an item with no
            // media id, plays.
            val commands = builder
                .removeIf(9, wrappedPlayer.currentMediaItem?.mediaId.isNullOrEmpty())
                .removeIf(8, wrappedPlayer.currentMediaItem?.mediaId.isNullOrEmpty())
                .removeIf(7, wrappedPlayer.currentMediaItem?.mediaId.isNullOrEmpty())
                .removeIf(6, wrappedPlayer.currentMediaItem?.mediaId.isNullOrEmpty())

            return commands.build()
        }
    }
}
