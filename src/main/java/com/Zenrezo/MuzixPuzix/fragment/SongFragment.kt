/*
 * Shows a paged, searchable list of posts for the category named in the navigation arguments and,
 * above it, a header for the artist that comes with the first page. onViewCreated builds an empty
 * adapter, asks the activity-scoped MusicViewModel for page 1 and observes its search results.
 * Each completed result goes to the adapter, advances page and, unless it was the last page,
 * installs a scroll listener that requests the next page. Submitting or clearing a search resets
 * page to 1, clears the list and reloads. Follow taps go through UserViewModel, and the header's
 * follower count and button are updated locally once a response arrives.
 */
package com.Zenrezo.MuzixPuzix.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.App
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.activity.MainActivity
import adapter.PostAdapter
import app.common.PostFeed
import app.common.UiExtensions
import app.common.UiHelper
import app.user.MusicViewModel
import app.data.Resource
import app.user.UserViewModel
import app.content.SongArgs
import app.databinding.RecyclerListBinding as FragmentSongBinding
import app.databinding.HeaderBinding
import listener.FooterClickListener
import com.Zenrezo.MuzixPuzix.model.Artist
import com.Zenrezo.MuzixPuzix.model.Empty
import com.Zenrezo.MuzixPuzix.model.PostContainer
import com.Zenrezo.MuzixPuzix.model.PostItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton

/**
 * Passes itself to PostAdapter as the FooterClickListener, so the adapter's footer can call
 * loadMore.
 */
class SongFragment : SongFragmentBase<FragmentSongBinding>(FragmentSongBinding::inflate),
    FooterClickListener {

    /**
     * Kept as a field so the same provider instance is added each time a view is created.
     */
    private val menuProvider = SongMenuProvider()

    private var searchView: SearchView? = null
    /**
     * Held so refresh can detach the pending listener before reloading.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Must be assigned before a follow tap, because toggleFollow shows and dismisses it from the
     * taxonomyState observer.
     */
    lateinit var progressDialog: AlertDialog

    var adapter: PostAdapter? = null
        private set

    /**
     * Next page to request. It is set to 1 before a fresh load and incremented after each
     * completed result, so after page 1 arrives it holds 2.
     */
    private var page = 1

    /**
     * Current submitted search text. An empty string means no filter.
     */
    private var query = ""

    /**
     * Activity-scoped, so its LiveData keeps its last value across view recreation, and the
     * observers added in this fragment can receive that value right away.
     */
    private val artistViewModel: MusicViewModel by activityViewModels()

    private val songViewModel: UserViewModel by activityViewModels()

    private val navArgs: SongArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Tied to the view lifecycle at RESUMED, so the search menu is shown only while this
        // screen is resumed.
        activity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        if (activity is MainActivity) {
            // Falls back to the app name when no title was passed.
            activity.toolbarView.title = navArgs.title
                .ifEmpty { getString(R.string.app_name) }
        }

        // An empty adapter is installed before any request, so the first result always has a
        // target.
        setupAdapter(arrayListOf())
        // A new view starts from the first page, which also brings the header.
        page = 1
        loadPosts()

        // Observe paged posts; the first page also carries the artist for the header
        artistViewModel.searchLiveData.observe(viewLifecycleOwner) { resource ->
            onPostsResult(resource)
        }
    }

    private inner class SongMenuProvider : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_search, menu)

            val item = menu.findItem(R.id.item_search)
            // Kept so the submit handler can clear its focus.
            searchView = item.actionView as SearchView
            item.isVisible = true

            searchView?.apply {
                queryHint = getString(R.string.prompt_search_post)
                maxWidth = Int.MAX_VALUE
                setOnQueryTextListener(SearchQueryListener())
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = true
    }

    private inner class SearchQueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(search: String?): Boolean {
            // The submitted text becomes the filter, and the list restarts from page 1.
            query = search.toString()
            refresh()
            searchView?.clearFocus()
            return true
        }

        override fun onQueryTextChange(search: String?): Boolean {
            // Reloads only when a filter was active and the box is now blank. Typing new text does
            // not search until it is submitted.
            if (query.isNotEmpty() && search != null && search.trim().isEmpty()) {
                query = ""
                refresh()
            }
            return true
        }
    }

    private fun setupAdapter(posts: ArrayList<PostItem>) {
        // Item taps first pass the VIP check. The detail screen then gets the current id, name,
        // query and page so it works on the same listing.
        adapter = PostAdapter(requireContext(), posts, navArgs.id, this) { any -> val item = any as PostItem
            if (!checkSubscriptionAndRedirect(item.vip)) return@PostAdapter Unit
            PostFeed.instance.replaceRecent(item, posts)
            UiHelper.openDetailActivity(
                requireContext(),
                item,
                type = navArgs.id,
                key = navArgs.name,
                search = query,
                page = page
            )
        }

        binding.recyclerList.adapter = adapter
    }

    private fun loadPosts() {
        // Uses the current page and query. A caller that wants a fresh list must reset page first,
        // as refresh does.
        artistViewModel.searchCatalog(navArgs.id, navArgs.name, query, page)
    }

    private fun onPostsResult(resource: Resource<*>?) {
        when (resource) {
            is Resource.DownloadCompleted -> {
                hideProgress()
                val container = resource.data as PostContainer?
                if (container != null) {
                    adapter?.setItems(container.data)
                    // The header is bound only from a first-page result, once per view. Later pages
                    // carry posts only, and a new search keeps the header that is there.
                    if (container.artist != null && page == 1 && binding.contentView.findViewById<View>(R.id.header_avatar) == null) {
                        bindArtist(container.artist)
                    }
                    page++
                    val isLastPage = container.pagination.currentPage >= container.pagination.totalPages
                    setupScrollListener(isLastPage)
                }
                // The empty or error view is shown only when no rows are left after the result.
                val isEmpty = adapter != null && adapter!!.itemCount == 0
                setErrorVisible(isEmpty)
            }
            is Resource.Error -> {
                // With no rows, the content is shown instead of a loading screen. Otherwise the
                // adapter's loading item handles the failed page.
                if (adapter != null && adapter!!.itemCount == 0) showContent()
                else adapter?.setLoadingItem(true)
            }
            is Resource.Loading -> {
                // The full loading view appears only for an empty list, so loading a later page
                // does not hide rows already shown.
                if (adapter != null && adapter!!.itemCount == 0) showLoading()
            }
            else -> Unit
        }
    }

    private fun bindArtist(artist: Artist) {
        // Inflated without attaching. It is added to contentView at the end, after every view has
        // been filled.
        val header = HeaderBinding.inflate(layoutInflater, binding.contentView, false)

        // A second request for the same image at a 2-pixel size. Its drawable is set as the header
        // background by ImageLoadListener, so submit() needs no view target.
        Glide.with(requireContext()).asDrawable().load(artist.image)
            .override(2)
            .centerCrop()
            .listener(ImageLoadListener(header))
            .submit()

        Glide.with(requireContext()).load(artist.image).centerCrop().into(header.avatarImage)

        header.textOne.text = artist.title
        if (artist.tik) {
            UiExtensions.instance.setEndDrawable(
                header.textOne,
                R.drawable.ic_verified_badge_small,
                R.dimen.margin_medium,
                R.color.verification_badge_default,
            )
        }

        // Counts are converted to Int before formatting, and the newline puts each label under its
        // number.
        header.textTwo.text = "${UiExtensions.instance.formatNumber(artist.views.toInt())} \n ${getString(R.string.labelView)}"
        header.textThree.text = "${UiExtensions.instance.formatNumber(artist.followersCount.toInt())} \n ${getString(R.string.labelFollower)}"
        header.textFour.text = "${UiExtensions.instance.formatNumber(artist.postCount.toInt())} \n ${getString(R.string.labelPost)}"

        // The social action button appears when either an Instagram or a Telegram value is
        // present. Both branches wire the same navigation.
        if (!artist.instagram.isNullOrEmpty()) {
            binding.actionButton.setOnClickListener { onArtistNavigate(artist) }
            binding.actionButton.show()
        } else if (!artist.telegram.isNullOrEmpty()) {
            binding.actionButton.setOnClickListener { onArtistNavigate(artist) }
            binding.actionButton.show()
        }

        header.actionButton.setOnClickListener { onFollowClick(artist, header) }
        // Sets the first label and tint from the follow state the server sent.
        updateFollowButton(header.actionButton, artist.userHasFollow)

        binding.contentView.addView(header.root)

        observeArtist(artist)
    }

    private fun observeArtist(artist: Artist) {
        // Once the subscription fetch completes, its views value is copied onto this same Artist
        // instance.
        artistViewModel.fetchSubscription(artist.artistId)
        artistViewModel.subscriptionLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.DownloadCompleted -> {
                    val empty = resource.data as Empty?
                    if (empty != null) artist.catViews = empty.views
                }
                else -> Unit
            }
        }
    }

    // Requests the next page once the last item becomes visible
    private fun setupScrollListener(isLastPage: Boolean) {
        // No further pages, so nothing is left to request on scroll.
        if (isLastPage) return
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val itemCount = recyclerView.layoutManager?.itemCount
                // Adding 1 turns the last visible index into a count. With 20 items and index 19
                // visible, both sides equal 20 and the next page is requested.
                val lastVisibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1
                if (itemCount != null && itemCount == lastVisibleItem) {
                    adapter?.setFooter(true)
                    // The listener removes itself so one scroll triggers only one request. The
                    // next completed result installs a new one.
                    recyclerView.removeOnScrollListener(scrollListener!!)
                    loadMore()
                }
            }
        }
        binding.recyclerList.addOnScrollListener(scrollListener!!)
    }

    private class ImageLoadListener(private val bind: HeaderBinding) :
        RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            bind.root.background = resource
            // Returning true marks the drawable as consumed, since the background was already set
            // here.
            return true
        }
    }

    private fun onArtistNavigate(artist: Artist) {
        UiExtensions.instance.run {
            // The Artist goes to the social screen under the "artist" bundle key.
            navigateSafely(findNavController(), R.id.action_song_to_artist_social, bundleOf("artist" to artist), null)
        }
    }

    private fun refresh() {
        // Resetting page before loadPosts makes the request for page 1. Removing the old listener
        // stops a stale scroll from requesting the next page of the previous query. The existing
        // header stays, because onPostsResult binds one only when none is present.
        page = 1
        adapter?.clearItems()
        scrollListener?.let { binding.recyclerList.removeOnScrollListener(it) }
        loadPosts()
    }

    private fun toggleFollow(artist: Artist, bind: HeaderBinding) {
        // The current follow state decides which UserViewModel call is made.
        if (artist.userHasFollow) songViewModel.searchByTaxonomy(navArgs.id, artist.artistId)
        else songViewModel.loadTaxonomy(navArgs.id, artist.artistId)

        songViewModel.taxonomyState
            .observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.DownloadCompleted -> {
                        progressDialog.dismiss()
                        // Replacing the completed value with Success stops a later observer of
                        // this shared LiveData from applying the same toggle again.
                        songViewModel.taxonomyState.value = Resource.Success()
                        val responds = resource.data as Empty?
                        if (responds != null) {
                            // The toggle is applied locally only when a response body arrives. For
                            // example, 10 followers becomes 11 on a follow and goes back to 10 on
                            // an unfollow.
                            artist.userHasFollow = !artist.userHasFollow
                            if (artist.userHasFollow) artist.followersCount++ else artist.followersCount--
                            bind.textThree.text = "${UiExtensions.instance.formatNumber(artist.followersCount.toInt())} \n ${getString(
                                R.string.labelFollower
                            )}"
                            updateFollowButton(bind.actionButton, artist.userHasFollow)
                        }
                    }
                    is Resource.Error -> progressDialog.dismiss()
                    is Resource.Loading -> progressDialog.show()
                    else -> Unit
                }
            }
    }

    private fun updateFollowButton(button: MaterialButton, isFollowed: Boolean) {
        PostFeed.instance.setLoading(true)
        // A followed artist gets the unfollow label on a dark tint; otherwise it gets the follow
        // label on the secondary color.
        val labelRes: Int = if (isFollowed) R.string.labelUnFollow else R.string.labelFollow
        val bgColor: Int =
            if (isFollowed) R.color.black_70 else R.color.color_secondary
        button.text = getString(labelRes)
        button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), bgColor)
        )
    }

    private fun onFollowClick(artist: Artist, bind: HeaderBinding) {
        // Without a token, the user only sees a login prompt and no request is sent.
        if (hasToken()) {
            toggleFollow(artist, bind)
        } else {
            App.Companion.showToastResource(R.string.msg_login_first)
        }
    }

    /**
     * Called by the scroll listener and through FooterClickListener. It loads the page that page
     * already points to, with the current query.
     */
    override fun loadMore() {
        loadPosts()
    }
}
