/*
 * Shows the user's favorite posts in a three-column grid, paging them in from MusicViewModel. The
 * view sets up an empty adapter and observes chartLiveData. onResume asks for page 1 when nothing
 * is loaded or PostFeed flags the feed as from cache. Each completed page is appended and advances
 * the page counter; unless it was the last page, it arms a one-shot scroll listener that requests
 * the next one. Tapping an item either removes it from favorites through loadAlbum and
 * albumDetailLiveData, or opens its detail screen.
 */
package com.Zenrezo.MuzixPuzix.fragment

import adapter.PostAdapter2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.PostFeed
import app.common.UiHelper
import app.data.Resource
import app.databinding.FramedListBinding as FragmentFavoriteBinding
import listener.FooterClickListener
import app.user.MusicViewModel
import com.Zenrezo.MuzixPuzix.model.PostContainer
import com.Zenrezo.MuzixPuzix.model.PostItem

class FavoriteFragment : FavoriteFragmentBase<FragmentFavoriteBinding>(FragmentFavoriteBinding::inflate),
    FooterClickListener {

    /**
     * Next page to request; it starts at 1, is reset to 1 on a reload and goes up by one for each
     * completed page.
     */
    private var page: Int = 1
    private var adapter: PostAdapter2? = null
    private val viewModel: MusicViewModel by activityViewModels()
    /**
     * Rebuilt for each page and removed by itself once it fires, so one scroll to the end triggers
     * at most one request.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private fun attachScrollListener(hasMaxPage: Boolean) {
        if (hasMaxPage) return
        // Loads the next page once the last item has been reached
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast holds because GridLayoutManager extends LinearLayoutManager. With 30
                // items the test passes once position 29 is visible, as 29 + 1 equals 30.
                if (recyclerView.layoutManager?.itemCount == (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1) {
                    adapter?.setLoadingFooter(true)
                    recyclerView.removeOnScrollListener(scrollListener)
                    loadMore()
                }
            }
        }
        binding.content.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun loadPage() {
        viewModel.loadCharts(page)
    }

    private fun setupAdapter(posts: ArrayList<PostItem>) {
        adapter = PostAdapter2(requireContext(), posts, select = { item, title ->
            onItemClick(posts,item, title)
        })

        binding.content.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.content.recyclerView.adapter = adapter
    }

    private fun onItemClick(posts: ArrayList<PostItem>,item: PostItem, title: String?) {
        // A non-empty title from the adapter marks a removal tap rather than an open tap.
        if (!title.isNullOrEmpty()) {
            removeFavorite(item.id)
            return
        }

        // For a vip item the subscription check may redirect instead, and then nothing opens.
        if (!checkSubscriptionAndRedirect(item.vip)) return
        // The tapped list is handed to PostFeed before the detail screen opens with the current
        // page.
        PostFeed.instance.replaceRecent(item, posts)
        UiHelper.openDetailActivity(requireContext(), item, "favorite", page = page)
    }

    private fun onPostsLoaded(response: Resource<*>?) {
        when (response) {
            is Resource.DownloadCompleted<*> -> {
                hideProgress()
                // A null payload adds nothing and leaves the page counter and scroll listener
                // unchanged.
                val payload = response.data as PostContainer?
                if (payload != null) {
                    PostFeed.instance.fromCache = false
                    adapter?.addPosts(payload.data)
                    page++
                    attachScrollListener(payload.pagination.currentPage >= payload.pagination.totalPages)
                }
                // With nothing listed the error view is shown, so an empty first page shows it
                // too.
                setErrorVisible(adapter?.itemCount == 0)
            }

            is Resource.Error -> {
                // An error on the first page clears the loading view; later errors only mark the
                // end of the existing list.
                if (adapter?.itemCount == 0) showContent()
                else adapter?.setLastPostType(true)
            }

            is Resource.Loading -> {
                // Only an empty list shows the full loading view; later pages rely on the footer
                // set by the scroll listener.
                if (adapter?.itemCount == 0) showLoading()
            }
        }
    }

    private fun removeFavorite(albumId: Long) {
        viewModel.loadAlbum(albumId)
        // One observer, bound to this view, handles the latest removal.
        viewModel.albumDetailLiveData.removeObservers(viewLifecycleOwner)
        viewModel.albumDetailLiveData.observe(viewLifecycleOwner) { resource ->
            onRemoveResult(albumId, resource)
        }
    }

    private fun onRemoveResult(albumId: Long, resource: Resource<*>?) {
        // Each completed result drops the post with this albumId and shows the error view once the
        // list is empty.
        if (resource is Resource.DownloadCompleted<*>) {
            adapter?.removePost(albumId)
            setErrorVisible(adapter?.itemCount == 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resource.Idle matches no branch of onPostsLoaded, so a later view observing
        // chartLiveData gets no old page replayed into its new adapter.
        viewModel.chartLiveData.value = Resource.Idle()
    }

    override fun onResume() {
        super.onResume()
        // The container kept in the activity-scoped view model decides whether returning to the
        // screen needs a reload from page 1.
        val cachedData = viewModel.chartLiveData.value?.data as PostContainer?
        if (cachedData == null || PostFeed.instance.fromCache) {
            page = 1
            adapter?.clear()
            loadPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts empty and fills only through onPostsLoaded.
        setupAdapter(ArrayList())
        viewModel.chartLiveData.observe(viewLifecycleOwner) { response -> onPostsLoaded(response) }
    }

    override fun hasRetryButton(): Boolean {
        return true
    }

    override fun onRetry() {
        super.onRetry()
        // The page number only moves on a completed page, so this asks again for the page that was
        // pending.
        loadPage()
    }

    override fun loadMore() {
        // Called by the scroll listener once the end of the list is reached.
        loadPage()
    }

}
