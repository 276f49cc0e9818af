/*
 * Checks PostFeed.mixFeed, which turns a page of posts into MediaItems and puts a voice ad after a
 * set number of songs. Going by the calls, the arguments after the ads are the ad interval,
 * whether the user subscribes, and whether the ad count starts over.
 */
package app.common

import android.app.Application
import com.Zenrezo.MuzixPuzix.model.PostItem
import com.Zenrezo.MuzixPuzix.model.VoiceAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the shared play queue turns posts into media items and mixes voice ads in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostFeedTest {
    private fun song(id: Long, vip: Boolean = false, link: String = "http://h/$id.mp3") =
        PostItem(id = id, nameMusic = "song $id", vip = vip, linkdl128 = link)

    private val ads = listOf(VoiceAd(link = "http://h/ad1.mp3", title = "ad one"), VoiceAd(link = "http://h/ad2.mp3", title = "ad two"))

    /**
     * Ads carry no media id, so they are named by their title.
     */
    private fun ids(items: List<androidx.media3.common.MediaItem>) =
        items.map { it.mediaId.ifEmpty { it.mediaMetadata.title.toString() } }

    @Test
    fun dropsUnplayableRepeatedAndVipSongsAndAddsAnAdEveryThreeSongs() {
        val songs = listOf(song(1), song(0), song(2, link = ""), song(3, link = "http://h/v.mp4"), song(4, vip = true),
            song(5), song(1), song(6), song(7), song(8), song(9))

        val items = PostFeed.instance.mixFeed(songs, ads, 3, false, true)

        // In the expected list, id 0, the empty and .mp4 links, VIP song 4 and the second 1 are
        // left out. An ad follows every third kept song, taking the ads in turn.
        assertEquals(listOf("1", "5", "6", "ad one", "7", "8", "9", "ad two"), ids(items))
        assertEquals("http://h/1.mp3", items[0].localConfiguration!!.uri.toString())
        assertEquals(1L, (items[0].localConfiguration!!.tag as PostItem).id)
    }

    @Test
    fun adCountCarriesOverToTheNextPageAndStartsAgainOnReset() {
        PostFeed.instance.mixFeed(listOf(song(1), song(2)), ads, 3, false, true)

        val next = PostFeed.instance.mixFeed(listOf(song(4), song(5)), ads, 3, false, false)
        val fresh = PostFeed.instance.mixFeed(listOf(song(4), song(5)), ads, 3, false, true)

        // Songs 1 and 2 carry over, so 4 is the third song and an ad follows it. With the count
        // reset, two songs are too few for an ad.
        assertEquals(listOf("4", "ad one", "5"), ids(next))
        assertEquals(listOf("4", "5"), ids(fresh))
    }

    @Test
    fun subscribersKeepVipSongsAndHearNoAds() {
        val items = PostFeed.instance.mixFeed(listOf(song(1), song(2, vip = true), song(3)), ads, 1, true, true)

        assertEquals(listOf("1", "2", "3"), ids(items))
    }
}
