/*
 * Lists the user's followers in a three-column grid, paging them in from UserViewModel's
 * playerState. When the view is created, it requests page 1 unless a usable first page is already
 * cached, then observes playerState. Each completed page is appended and sets the next page number
 * from the page that arrived; unless it was the last page, it arms a one-shot scroll listener that
 * requests the next one. Tapping an item either runs a follow action through searchByTaxonomy and
 * taxonomyState, which then drops that follower from the list, or navigates to detailFragment with
 * the follower's taxonomy, id and name.
 */
package com.Zenrezo.MuzixPuzix.fragment

import adapter.FollowerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import app.common.PostFeed
import app.data.Resource
import app.databinding.FramedListBinding as FragmentFollowerBinding
import listener.FooterClickListener
import app.user.UserViewModel
import com.Zenrezo.MuzixPuzix.model.Follower
import com.Zenrezo.MuzixPuzix.model.FollowerContainer

class FollowerFragment : FollowerFragmentBase<FragmentFollowerBinding>(FragmentFollowerBinding::inflate),
    FooterClickListener {

    /**
     * Next page to request, kept at one past the last page received.
     */
    private var page: Int = 1
    private var adapter: FollowerAdapter? = null
    private val viewModel: UserViewModel by activityViewModels()
    /**
     * Rebuilt for each page and removed by itself once it fires, so each page can trigger only one
     * request.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private fun attachScrollListener(hasMaxPage: Boolean) {
        if (hasMaxPage) return
        // Loads the next page once the last item has been reached
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // GridLayoutManager extends LinearLayoutManager, so the cast holds; with 24
                // followers the test passes once position 23 is visible.
                if (recyclerView.layoutManager?.itemCount == (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1) {
                    adapter?.toggleLoader(true)
                    recyclerView.removeOnScrollListener(scrollListener)
                    loadMore()
                }
            }
        }
        binding.content.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun loadPage() {
        viewModel.loadFeed(page)
    }

    private fun setupAdapter(followers: ArrayList<Follower>) {
        // The adapter's click callback passes untyped values, cast here to a Follower and a
        // nullable title.
        adapter = FollowerAdapter(requireContext(), followers, this) { item, title ->
            onItemClick(item as Follower, title as String?)
        }

        binding.content.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.content.recyclerView.adapter = adapter
    }

    private fun onItemClick(item: Follower, title: String?) {
        // A non-empty title marks a follow tap; an empty or null one opens the follower's detail
        // screen.
        if (!title.isNullOrEmpty()) {
            followUser(item.taxonomy, item.id)
            return
        }
        // The id goes into the bundle as a string.
        val bundle = bundleOf(
            "type" to item.taxonomy,
            "key" to item.id.toString(),
            "title" to item.name,
        )
        findNavController().navigate(R.id.detailFragment, bundle)
    }

    private fun onFollowersLoaded(response: Resource<*>?) {
        when (response) {
            is Resource.DownloadCompleted<*> -> {
                hideProgress()
                val payload = response.data as FollowerContainer?
                if (payload != null) {
                    // Clearing the shared loading flag lets a later view reuse this cached page
                    // instead of reloading it.
                    PostFeed.instance.loading = false
                    adapter?.addFollowers(payload.data)
                    // Follows the page that arrived, so a retry after an error asks for the same
                    // page, and a cached page that a new view observes again does not skip one.
                    page = payload.pagination.currentPage + 1
                    // Page 2 of 3 sets page to 3 and arms the listener; page 3 of 3 arms nothing,
                    // so scrolling stops loading.
                    attachScrollListener(payload.pagination.currentPage >= payload.pagination.totalPages)
                }
                // An empty result shows the error view.
                setErrorVisible(adapter?.itemCount == 0)
            }

            is Resource.Error -> {
                // On an empty list the loading view gives way to content; otherwise the adapter's
                // setLoading(true) is called on the existing list.
                if (adapter?.itemCount == 0) showContent()
                else adapter?.setLoading(true)
            }

            is Resource.Loading -> {
                // Only an empty list shows the full loading view; later pages rely on the footer
                // set by the scroll listener.
                if (adapter?.itemCount == 0) showLoading()
            }
        }
    }

    private fun followUser(taxonomy: String, id: Int) {
        viewModel.searchByTaxonomy(taxonomy, id)
        // One observer, bound to this view, handles the latest follow action.
        viewModel.taxonomyState.removeObservers(viewLifecycleOwner)
        viewModel.taxonomyState.observe(viewLifecycleOwner) { resource ->
            onFollowResult(id, resource)
        }
    }

    private fun onFollowResult(id: Int, resource: Resource<*>?) {
        // Each completed result drops the follower with this id and shows the error view once the
        // list is empty.
        if (resource is Resource.DownloadCompleted<*>) {
            adapter?.removeFollower(id)
            setErrorVisible(adapter?.itemCount == 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter(ArrayList())
        // playerState lives in the activity-scoped view model, so it can still hold a page from an
        // earlier view.
        val cachedData = viewModel.playerState.value?.data as FollowerContainer?
        // A cached later page alone would leave the new list without the pages before it.
        if (cachedData == null || PostFeed.instance.loading || cachedData.pagination.currentPage > 1) {
            page = 1
            loadPage()
        }
        // When no reload was requested, the cached first page reaches onFollowersLoaded as the
        // current value LiveData hands a new observer.
        viewModel.playerState.observe(viewLifecycleOwner) { response -> onFollowersLoaded(response) }
    }

    override fun hasRetryButton(): Boolean {
        return true
    }

    override fun onRetry() {
        super.onRetry()
        // The page number only moves on a completed page, so this asks again for the page that
        // failed.
        loadPage()
    }

    override fun loadMore() {
        // Called by the scroll listener when the end of the list is reached.
        loadPage()
    }

}
