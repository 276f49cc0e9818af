/*
 * Holds one post as Gson decodes it from JSON. SerializedName maps server keys, including
 * alternate spellings, onto these properties. The class is Serializable, and a few fields are var
 * so callers can change like, favorite, category and type state in place. The computed link
 * property reduces the many link fields to one address.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and keys missing from the JSON keep these defaults.
 */
data class PostItem(
    @SerializedName("ID") val id: Long = 0L,
    @SerializedName("category_id") var  categoryId: String = "",
    @SerializedName(value = "title", alternate = ["post_title"]) val title: String = "",
    val date: Date = Date(),
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName(value = "name_music", alternate = ["namemusic"]) val nameMusic: String = "",
    @SerializedName(value = "name_singer", alternate = ["namesinger"]) val nameSinger: String = "",
    @SerializedName("linkdl128") val linkdl128: String = "",
    @SerializedName("linkdl320") val linkdl320: String = "",
    @SerializedName(value = "likes", alternate = ["_likes"]) val likes: Int = 0,
    val views: Int = 0,
    @SerializedName(value = "comments", alternate = ["comment_count"]) val comments: Int = 0,
    val vip: Boolean = false,
    @SerializedName("post_date") val postDate: Date = Date(),
    @SerializedName("post_content") val postContent: String = "",
    @SerializedName("comment_status") val commentStatus: String = "",
    @SerializedName("post_name") val postName: String = "",
    @SerializedName("online_links") val onlineLinks: List<DownloadLink> = emptyList(),
    @SerializedName("featured_downloads") val featuredDownloads: List<FeaturedLink> = emptyList(),
    @SerializedName("movie_links") val sections: List<MovieSeason> = emptyList(),
    @SerializedName("film_tizer") val filmTizer: String? = "",
    @SerializedName("deactive_download") val deactivateDownload: Boolean = false,
    @SerializedName("user_has_liked") var userHasLiked: Boolean = false,
    @SerializedName("user_has_favorited") var userHasFavorite: Boolean = false,
    @SerializedName("download_count") val downloadCount: Int = 0,

    @SerializedName("linkdl1080") val linkdl1080: String = "",
    @SerializedName("linkdl720") val linkdl720: String = "",
    @SerializedName("linkdl480") val linkdl480: String = "",

    @SerializedName("zzalbum128") val zzalbum128: String = "",
    @SerializedName("zzalbum320") val zzalbum320: String = "",
    @SerializedName("album128") val album128: String = "",
    @SerializedName("album320") val album320: String = "",
    @SerializedName("matnmusic") val matnmusic: String = "",

    var type: Int = 0,

    var iteration: Int = 0,
    var postType: PostType = PostType.POST
) : Serializable {

    val link: String get() {
        // The first non-empty source wins: teaser, then direct links from 128 up to 1080, then
        // online links. For example, with an empty teaser and only linkdl320 and linkdl720 set,
        // linkdl320 is returned.
        val link = when {
            filmTizer?.isNotEmpty() == true -> filmTizer
            linkdl128.isNotEmpty() -> linkdl128
            linkdl320.isNotEmpty() -> linkdl320
            linkdl480.isNotEmpty() -> linkdl480
            linkdl720.isNotEmpty() -> linkdl720
            linkdl1080.isNotEmpty() -> linkdl1080
            onlineLinks.isNotEmpty() -> {
                // Picks the first entry that has either quality, preferring its link128 over
                // link320; if no entry qualifies the result is an empty string.
                val link = onlineLinks.firstOrNull { it.link128.isNotEmpty() || it.link320.isNotEmpty() }
                link?.let {
                    if (it.link128.isEmpty()) it.link320
                    else it.link128
                }?: ""
            }
            else -> ""
        }
        // Only spaces are percent-encoded, so "a b.mp3" becomes "a%20b.mp3" while other characters
        // pass through unchanged.
        return link.replace(" ", "%20")
    }
}
