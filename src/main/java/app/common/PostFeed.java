/*
 * Keeps process-wide feed state in static fields and turns posts and voice ads into Media3
 * playlist items. mixFeed filters playable songs, drops repeated ids and converts each song to a
 * MediaItem. For non-VIP listeners it inserts an ad after every voiceAdValue songs, continuing the
 * count from items cached by earlier calls. Songs carry their id as media id and ads carry none,
 * and that difference lets later calls find the last ad in cachedItems. The other getters and
 * setters expose flags, paging and search values to other callers.
 */
package app.common;

import android.net.Uri;

import com.Zenrezo.MuzixPuzix.model.PostItem;
import com.Zenrezo.MuzixPuzix.model.VoiceAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import com.Zenrezo.MuzixPuzix.model.PostType;
import java.util.Date;

import kotlin.collections.CollectionsKt;

public final class PostFeed {
    public static final PostFeed instance = new PostFeed();

    /**
     * getRecentPosts returns this list itself, so callers see and can change the live contents.
     */
    private static ArrayList recentPosts = new ArrayList();
    private static boolean fromCache = false;
    private static boolean loading = false;

    /**
     * Every item returned by mixFeed is appended here so the next call can resume ad spacing;
     * passing true as the last argument clears it first.
     */
    private static ArrayList cachedItems = new ArrayList();
    private static int gridSize = 2;
    private static boolean autoPlay = true;

    private PostFeed() {
    }

    @NotNull
    public final ArrayList getRecentPosts() {
        return recentPosts;
    }

    public final void replaceRecent(@NotNull PostItem post, @NotNull List<PostItem> list) {
        // Clears and refills in place, keeping the same list object that getRecentPosts hands out.
        recentPosts.clear();
        recentPosts.addAll(list);
    }

    // Bit 16 of the mask marks the last argument as omitted.
    public static /* synthetic */ List mixFeed$default(
            PostFeed postFeed,
            List list,
            List list2,
            int i2,
            boolean z,
            boolean z2,
            int i3,
            Object obj) {
        if ((i3 & 16) != 0) z2 = false;
        return postFeed.mixFeed(list, list2, i2, z, z2);
    }

    /**
     * Returns only the items built by this call, songs and ads in play order, and also appends
     * them to cachedItems.
     */
    public final List<MediaItem> mixFeed(
            List<PostItem> songs,
            List<VoiceAd> ads,
            int voiceAdValue,
            boolean vip,
            boolean idk
    ) {
        List<MediaItem> result = new ArrayList();
        if (idk) {
            cachedItems.clear();
        }
        // Count of items already handed out, ads included.
        int totalItemsCount = cachedItems.size();

        // Ads carry an empty media id; find the last one already in the feed.
        int lastAdIndex;
        ListIterator<MediaItem> listIterator = cachedItems.listIterator(cachedItems.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                lastAdIndex = -1;
                break;

            } else if (listIterator.previous().mediaId.length() == 0) {
                // After previous(), nextIndex is the index of the element just returned, which
                // here is the last cached ad.
                lastAdIndex = listIterator.nextIndex();
                break;

            } else continue;
        }
        // With no ad cached, lastAdIndex is -1, so this becomes 0 and every cached item counts as
        // a song since the last ad.
        int previousTotalAds = lastAdIndex + 1;

        // Songs since the last ad, so the spacing carries across calls; cached items 3 and size 6
        // give 2 songs already counted.
        int itemCountForAd = totalItemsCount - previousTotalAds;

        List<PostItem> filteredSongs = new ArrayList();

        for (Object o : songs) {
            PostItem song = (PostItem) o;
            // VIP listeners also get songs flagged VIP and others do not. Both branches require a
            // positive id, a non-empty link and a link without .mp4.
            boolean checkVip = !vip;
            if (!checkVip) {
                if (song.getId() > 0L && song.getLink().length() > 0 && !song.getLink().contains(".mp4")) {
                    filteredSongs.add(song);
                }
            } else {
                if (song.getId() > 0L && song.getLink().length() > 0 && !song.getLink().contains(".mp4") && !song.getVip()) {
                    filteredSongs.add(song);
                }
            }


        }

        // Keeps the first song for each id in filtered order; later songs with the same id are
        // dropped.
        Set<Long> ids = new HashSet<>();
        List<PostItem> unique = new ArrayList();
        for (Object o : filteredSongs) {
            if (ids.add(((PostItem) o).getId())) unique.add((PostItem) o);
        }




        int songIndex = 0;
        for (Object o : unique) {
            PostItem song = (PostItem) o;
            int check = songIndex++;
            // songIndex only goes negative after passing Integer.MAX_VALUE, and then this throws
            // instead of wrapping.
            if (check < 0) CollectionsKt.throwIndexOverflow();
            result.add(instance.buildSongItem(song));
            itemCountForAd++;

            // Example: voiceAdValue 3, empty cache and five songs give counts 1, 2 and 3, then an
            // ad and a reset, then 1 and 2, so the result is s1 s2 s3 ad s4 s5. The next call then
            // needs one more song before its ad. A voiceAdValue of 0 or less puts an ad after
            // every song.
            if (!vip && itemCountForAd >= voiceAdValue && !ads.isEmpty()) {
                // Ads cycle by the song's position in this call's unique list, not in the whole
                // feed; with two ads and ads after indexes 2 and 5, adIndex is 0 then 1.
                int adIndex = check % ads.size();
                result.add(instance.buildAdItem(ads.get(adIndex)));
                itemCountForAd = 0;
            }
        }

        // Appended after building so the next call's backward scan finds these ads.
        cachedItems.addAll(result);
        return result;
    }

    /**
     * Unlike buildSongItem, no media id is set, which is what keeps ads distinguishable
     * in the backward scan. An empty title falls back to the content.
     */
    private final MediaItem buildAdItem(VoiceAd ad) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(ad.getLink());
        MediaMetadata.Builder meta = (new MediaMetadata.Builder())
                .setTitle(ad.getTitle().length() == 0 ? ad.getContent() : ad.getTitle())
                .setDisplayTitle(ad.getTitle().length() == 0 ? ad.getContent() : ad.getTitle())
                .setArtist(ad.getContent());

        if (ad.getImage().length() > 0) {
            meta.setArtworkUri(Uri.parse(ad.getImage()));
        }
        builder = builder.setMediaMetadata(meta.build());
        // Null content or action become empty strings in the tag; the metadata above uses
        // getContent as returned.
        String content = ad.getContent() == null ? "" : ad.getContent();
        String action = ad.getAction() == null ? "" : ad.getAction();
        // The tag is a PostItem with id 0 built from the ad's action, title, image and content.
        MediaItem build = builder.setTag(new PostItem(0L, action, ad.getTitle(), new Date(), ad.getImage(), ad.getTitle(), content, "", "", 0, 0, 0, false, new Date(), content, "", "", List.of(), List.of(), List.of(), "", false, false, false, 0, "", "", "", "", "", "", "", "", 0, 0, PostType.POST)).build();
        return build;
    }

    private final MediaItem buildSongItem(PostItem item) {
        // The media id is the post id as text and is never empty, which is what separates songs
        // from ads in the backward scan; the tag copies id, thumbnail, music name and singer name.
        MediaItem.Builder builder = new MediaItem.Builder().setUri(item.getLink()).setMediaId(String.valueOf(item.getId())).setTag(new PostItem(item.getId(), "", "", new Date(), item.getThumbnail(), item.getNameMusic(), item.getNameSinger(), "", "", 0, 0, 0, false, new Date(), "", "", "", List.of(), List.of(), List.of(), "", false, false, false, 0, "", "", "", "", "", "", "", "", 0, 0, PostType.POST));
        MediaMetadata.Builder meta = new MediaMetadata.Builder().setTitle(item.getNameMusic())
                .setDisplayTitle(item.getNameMusic())
                .setArtist(item.getNameSinger());
        if (item.getThumbnail().length() > 0) {
            meta.setArtworkUri(Uri.parse(item.getThumbnail()));
        }
        MediaItem build = (builder.setMediaMetadata(meta.build())).build();
        return build;
    }

    public final boolean getFromCache() {
        return fromCache;
    }

    public final boolean getLoading() {
        return loading;
    }

    @NotNull
    public final ArrayList getCachedItems() {
        return cachedItems;
    }

    public final int getGridSize() {
        return gridSize;
    }

    @NotNull
    public final String getSearchQuery() {
        return searchQuery;
    }

    @NotNull
    public final String getRegion() {
        return region;
    }

    @NotNull
    public final String getSortOrder() {
        return sortOrder;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final boolean getAutoPlay() {
        return autoPlay;
    }

    public final void setFromCache(boolean value) {
        fromCache = value;
    }

    public final void setLoading(boolean value) {
        loading = value;
    }

    public final void setAutoPlay(boolean value) {
        autoPlay = value;
    }

    public final void setGridSize(int grid) {
        gridSize = grid;
    }

    public final void setSearchQuery(@NotNull String txt) {
        searchQuery = txt;
    }

    public final void setRegion(@NotNull String reg) {
        region = reg;
    }

    public final void setSortOrder(@NotNull String s) {
        sortOrder = s;
    }

    public final void setPageCount(int pages) {
        pageCount = pages;
    }

    /**
     * These are set after the instance field is created, which does no harm because the
     * constructor reads none of them.
     */
    private static String searchQuery = "";
    private static String region = "";
    private static String sortOrder = "";
    private static int pageCount = 0;
}
