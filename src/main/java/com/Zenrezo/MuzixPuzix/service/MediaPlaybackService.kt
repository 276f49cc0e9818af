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
import p0.D_2
import p0.I_2
import p0.V_2
import p0.X_2
import p0.n1_2
import S5.J_2
import S5.K_2
import S5.Z_2
import S5.g_2
import V5.f_2
import v1.b7
import v1.b_2
import v1.q3_2

class MediaPlaybackService: MediaPlaybackServiceBase() {

    lateinit var splash : Splash
    lateinit var exoPlayer: ExoPlayer
    lateinit var repository: MuzixRepository
    lateinit var myUser: UserAction
    private var session: q3_2? = null
    var fetching = false
    private var retryCount = 0

    private val playerListener = object : X_2.d_2 {
        override fun u0(flag: Boolean) {
            super.u0(flag)
            loadFeedIfNeeded()
        }

        override fun Q(item: I_2?, code: Int) {
            super.Q(item, code)
            loadFeedIfNeeded()
        }

        override fun v0(error: V_2) {
            super.v0(error)
            exoPlayer.b()
            session?.s()
        }
    }

    private fun loadFeedIfNeeded() {
        if (!PostFeed.instance.autoPlay) return
        if (exoPlayer.r0()) return
        loadFeed()
    }

    private fun loadFeed() {
        // Only one fetch runs at a time. The flag is cleared only on DownloadCompleted or Error,
        // so any other Resource state leaves it set and further loads are skipped.
        if (fetching) return
        fetching = true
        g_2.c(K_2.a(Z_2.b())) {

            // "favorite" and "search" are special cases. Any other value is passed on as the sort
            // order itself.
            when (PostFeed.instance.sortOrder) {
                "favorite" -> repository.fetchArtist(PostFeed.instance.gridSize)
                "search" -> repository.searchPaged(PostFeed.instance.region, PostFeed.instance.gridSize)
                else -> repository.fetchSearchResults(PostFeed.instance.sortOrder, PostFeed.instance.searchQuery, PostFeed.instance.region, PostFeed.instance.gridSize)
            }.a(PostResultCollector(this@MediaPlaybackService, this))
        }
    }

    override fun onCreate() {
        super.onCreate()

        exoPlayer.x(playerListener)
        b_2.b_3()
            .c("Save to favorites")
            .f(R.drawable.ic_favorite)
            .i(b7("Save", Bundle()))
            .a()

        session = q3_2.b_2(this, AvailableCommandsPlayer(exoPlayer)).a()

    }

    override fun onDestroy() {
        session?.run {
            j().b()
            s()
            // Once this is cleared, t() returns null to any later controller.
            session = null
        }
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // The service stops when any of these holds; otherwise it keeps running after the task is
        // removed.
        if (!exoPlayer.y() || exoPlayer.b1() == 0 || exoPlayer.c() == 4) {
            stopSelf()
        }
    }

    override fun t(controllerInfo: q3_2.g_2): q3_2? = session

    private class PostResultCollector(
        private val service: MediaPlaybackService,
        private val scope: J_2,
    ) : f_2<Resource<PostContainer>> {
        override suspend fun m(value: Resource<PostContainer>) {

            when(value) {
                is Resource.DownloadCompleted -> {
                    service.fetching = false
                    service.retryCount = 0
                    // A missing payload counts as an empty result.
                    val posts = value.payload()?.data ?: mutableListOf()

                    if (posts.isNotEmpty()) {
                        // gridSize grows only after a non-empty page, so an empty page is not
                        // skipped over.
                        PostFeed.instance.gridSize++
                        g_2.c(scope, Z_2.c()) {
                            val upcoming = PostFeed.instance.mixFeed(
                                posts,
                                service.splash.voiceAds,
                                service.splash.chunkAds,
                                service.myUser.hasSubscription
                            )

                            if (upcoming.isNotEmpty()) {
                                service.exoPlayer.E0(upcoming)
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


    private class AvailableCommandsPlayer(player: ExoPlayer) : D_2(player) {
        override fun V2(): n1_2.g_2 {
            val original = super.V2()
            val builder = original.a()

            // Commands 9, 8, 7 and 6 are enabled only while W4().Y0()?.a is null or empty.
            val commands = original.a.b()
                .g(9, W4().Y0()?.a.isNullOrEmpty())
                .g(8, W4().Y0()?.a.isNullOrEmpty())
                .g(7, W4().Y0()?.a.isNullOrEmpty())
                .g(6, W4().Y0()?.a.isNullOrEmpty())
                .f()

            return builder.V(commands).Q()
        }
    }
}
