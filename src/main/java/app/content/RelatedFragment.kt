/*
 * Shows a paged list of posts from a search on the "name" argument, leaving out the post whose id
 * is in "post_id". requestPage asks the activity-scoped view model for the current page, and
 * results arrive through trackSearchLiveData into handleState. On a completed download,
 * handleState fills the adapter, advances page and, unless the last page was reached, attaches a
 * one-shot scroll listener that requests the next page. Footer loadMore and onRetry re-request
 * whatever page is current.
 */
package app.content

import adapter.PostAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.PostFeed
import app.common.UiHelper
import app.user.MusicViewModel
import databinding.FragmentSocialDialogBinding as FragmentRelatedBinding
import com.Zenrezo.MuzixPuzix.model.PostContainer
import com.Zenrezo.MuzixPuzix.model.PostItem
import listener.FooterClickListener
import app.data.Resource

class RelatedFragment : HiltFragmentBaseD<FragmentRelatedBinding>(FragmentRelatedBinding::inflate), FooterClickListener {

    private val viewModel: MusicViewModel by activityViewModels()
    var adapter: PostAdapter? = null
        private set
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * Advanced only on a completed download, so a retry after an error asks for the same page
     * again.
     */
    private var page = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty adapter exists before any result, so the itemCount == 0 checks in handleState
        // treat the first load as having nothing shown.
        setupAdapter(arrayListOf())
        requestPage()
        // LiveData hands a new observer its latest value, so a result already held by the shared
        // view model is handled at once.
        viewModel.trackSearchLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state as Resource<PostContainer>?)
        }
    }

    override fun hasRetryButton() = true
    override fun usesErrorLayout() = true

    override fun loadMore() {
        requestPage()
    }

    override fun onRetry() {
        super.onRetry()
        requestPage()
    }

    private fun requestPage() {
        val query = arguments?.getString("name").toString()
        viewModel.searchTracks(query, page)
    }

    private fun setupAdapter(list: ArrayList<PostItem>) {
        adapter = PostAdapter(requireContext(), list, "list", this, ::onPostClicked)
        binding.includedBinding.recyclerView.adapter = adapter
    }

    private fun onPostClicked(item: PostItem) {
        // Does nothing when checkSubscriptionAndRedirect returns false for the item's vip flag.
        // Otherwise the current result list is passed to PostFeed.replaceRecent before the detail
        // screen opens.
        if (!checkSubscriptionAndRedirect(item.vip)) return
        (viewModel.trackSearchLiveData.value?.data as PostContainer?)?.data?.let { PostFeed.instance.replaceRecent(item, it) }
        UiHelper.openDetailActivity(requireContext(), item)
    }

    private fun handleState(state: Resource<PostContainer>?) {
        when (state) {
            is Resource.DownloadCompleted -> {
                hideProgress()
                // Without a "post_id" argument, getLong returns 0, so only an item with id 0 would
                // be dropped.
                state.data?.let { container ->
                    adapter?.setItems(container.data.filter { it.id != arguments?.getLong("post_id") })
                    // isLast is currentPage >= totalPages: page 3 of 3 attaches no listener, while
                    // page 2 of 3 does.
                    page++
                    attachScrollListener(container.pagination.currentPage >= container.pagination.totalPages)
                }
                // Shows the error layout when filtering left nothing, for example when the only
                // result was the current post.
                setErrorVisible(adapter?.itemCount == 0)
            }

            is Resource.Error -> {
                // Rows already shown stay in place and a retry row is added instead. With none, the
                // error row with its retry button shows.
                if (adapter?.itemCount == 0) {
                    showContent()
                } else adapter?.setLoadingItem(true)
            }

            is Resource.Loading -> { if (adapter?.itemCount == 0) showLoading() }
            else -> {}
        }
    }

    private fun attachScrollListener(isLast: Boolean) {
        // On the last page no listener is added, so scrolling to the end requests nothing more.
        if (isLast) return
        // Loads the next page once the last item has been scrolled into view
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val total = recyclerView.layoutManager?.itemCount
                // Adding 1 turns the index into a count. With 20 items and index 19 visible, last
                // is 20 and matches total.
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1
                if (total == last) {
                    adapter?.setLoadingItem(true)
                    // Removed right after firing, so one end-of-list scroll asks for one page
                    // only; handleState adds a fresh listener when that page arrives.
                    recyclerView.removeOnScrollListener(scrollListener)
                    loadMore()
                }
            }
        }
        binding.includedBinding.recyclerView.addOnScrollListener(scrollListener)
    }
}
