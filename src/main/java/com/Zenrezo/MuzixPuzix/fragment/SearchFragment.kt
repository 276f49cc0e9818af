/*
 * Runs a paged track search. Submitting a query resets the page and asks the activity-scoped view
 * model for page one, and results come back through the observed live data. Each completed page
 * goes to the adapter and advances the page counter. Unless pagination reports the last page, a
 * one-shot scroll listener then requests the next page. Loading and error states switch between
 * the loading view, the error layout and the adapter's loading item, depending on whether the list
 * is empty.
 */
package com.Zenrezo.MuzixPuzix.fragment

import adapter.PostAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import app.databinding.SearchBarBinding as FragmentSearchBinding
import com.Zenrezo.MuzixPuzix.model.PostContainer
import com.Zenrezo.MuzixPuzix.model.PostItem
import app.common.PostFeed
import app.common.UiExtensions
import app.common.UiHelper
import listener.FooterClickListener
import app.data.Resource
import app.user.MusicViewModel

class SearchFragment : SearchFragmentBase<FragmentSearchBinding>(FragmentSearchBinding::inflate), FooterClickListener {

    private val viewModel: MusicViewModel by activityViewModels()

    private var adapter: PostAdapter? = null
    private var query = ""
    private var page = 1

    private fun handlePostClick(posts: ArrayList<PostItem>, item: PostItem) {
        // Returns early when checkSubscriptionAndRedirect reports false for the item's vip flag,
        // so neither the feed nor the details screen is touched.
        if (!checkSubscriptionAndRedirect(item.vip)) return

        PostFeed.instance.replaceRecent(item, posts)

        // page has already been advanced past the last loaded page, so after page 1 has loaded the
        // details screen receives 2.
        UiHelper.openDetailActivity(requireContext(), item, "search", search = query, page = page)
    }

    private fun handleSearchState(state: Resource<*>) {
        when (state) {
            is Resource.DownloadCompleted<*> -> {
                hideProgress()
                UiExtensions.instance.hideView(binding.listLayout)

                // A null container skips both the adapter update and the page increment, so only
                // the error visibility below changes.
                val container = state.data as PostContainer?

                container?.let {
                    adapter?.setItems(it.data)
                    // Advancing here means the next loadPage asks for the following page: after
                    // page 1 arrives, page becomes 2.
                    page++
                    attachScrollListener(it.pagination.currentPage >= it.pagination.totalPages)
                }

                // When a load leaves zero items, as with a query that has no matches, the error
                // layout shows.
                setErrorVisible(adapter?.getItemCount() == 0)
            }

            is Resource.Error<*> -> {
                // With no items the error row with its retry button shows; otherwise the failure
                // is shown through the adapter's loading item.
                if (adapter?.getItemCount() == 0) {
                    showContent()
                } else {
                    adapter?.setLoadingItem(true)
                }
            }

            is Resource.Loading<*> -> {
                UiExtensions.instance.hideView(binding.listLayout)
                // The loading view appears only for an empty list, while later pages rely on the
                // footer set by the scroll listener.
                if (adapter?.getItemCount() == 0) showLoading()
            }
        }
    }

    /**
     * lateinit, so the query submit checks isInitialized before removing it, and each completed
     * page that is not the last replaces it.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private fun attachScrollListener(isLastPage: Boolean) {
        // On the last page no listener is added, so further scrolling requests nothing.
        if (isLastPage) return

        // Loads the next page once the last item has become visible
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val currentItemCount = recyclerView.layoutManager?.itemCount
                // Adding one turns the zero-based position into a count: with 20 items and
                // position 19 visible both sides are 20, and loading starts.
                val currentLastVisibleItem = findLastVisiblePosition() + 1

                if (currentItemCount != null && currentItemCount == currentLastVisibleItem) {
                    adapter?.setFooter(true)
                    // Removing itself makes the listener fire once per page, and the next
                    // completed page adds a new one.
                    recyclerView.removeOnScrollListener(scrollListener)
                    loadMore()
                }
            }
        }

        binding.includedBinding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun setupAdapter(list: ArrayList<PostItem>) {
        adapter = PostAdapter(
            requireContext(),
            list,
            "list",
            this
        ) { item -> handlePostClick(list, item as PostItem) }

        binding.includedBinding.recyclerView.adapter = adapter
    }

    private fun loadPage() {
        viewModel.searchTracks(query, page)
    }

    private fun findLastVisiblePosition(): Int {
        // The cast requires the recycler view to use a LinearLayoutManager.
        val layoutManager = binding.includedBinding.recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.findLastVisibleItemPosition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideProgress()

        binding.searchView.setQueryHint(resources.getString(R.string.search_hint))
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(q: String): Boolean {
                // Items are cleared even for a blank query, which then hides the error and returns
                // false.
                adapter?.clearItems()

                if (q.trim().isEmpty()) {
                    setErrorVisible(false)
                    return false
                }

                query = q
                page = 1
                // The listener of the previous query's pages goes, so only the new one loads more.
                if (::scrollListener.isInitialized) binding.includedBinding.recyclerView.removeOnScrollListener(scrollListener)

                binding.searchView.clearFocus()

                loadPage()

                return true
            }

            override fun onQueryTextChange(newText: String) = false
        })

        setupAdapter(ArrayList())
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.trackSearchLiveData.observe(viewLifecycleOwner) { state -> handleSearchState(state) }
    }

    override fun usesErrorLayout() = true

    override fun loadMore() {
        loadPage()
    }

    override fun onRetry() {
        super.onRetry()
        // Retries the same page, since page advances only when a page completes.
        loadPage()
    }

    override fun hasRetryButton() = true
}
