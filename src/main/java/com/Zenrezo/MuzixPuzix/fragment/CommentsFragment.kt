/*
 * Creates the adapter and scroll listener, clears and observes the activity-wide comment LiveData,
 * then requests page 1. Each DownloadCompleted appends its comments, updates lastPage and advances
 * page. Reaching the bottom of the list requests the next page while no load is running.
 */
package com.Zenrezo.MuzixPuzix.fragment

import adapter.CommentAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.BaseBindingFragment
import app.data.Resource
import app.databinding.RecyclerBinding
import app.user.MusicViewModel
import com.Zenrezo.MuzixPuzix.model.CommentContainer
import listener.FooterClickListener

/** The comments tab of a post: its comments, a page at a time as the list is scrolled. */
class CommentsFragment : BaseBindingFragment<RecyclerBinding>(RecyclerBinding::inflate), FooterClickListener {
    private val viewModel: MusicViewModel by activityViewModels()
    private lateinit var adapter: CommentAdapter
    private var page = 1
    private var lastPage = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CommentAdapter(requireContext(), arrayListOf(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled fires many times at the bottom; the Loading check keeps those calls
                // from starting duplicate requests for the same page.
                if (!lastPage && !recyclerView.canScrollVertically(1) && viewModel.commentListLiveData.value !is Resource.Loading<*>) {
                    adapter.toggleLoader(true)
                    loadMore()
                }
            }
        })
        // The LiveData lives in the activity's ViewModel, so it may still hold a previous post's
        // result, which observe would deliver at once; clearing it first prevents that.
        viewModel.commentListLiveData.value = null
        viewModel.commentListLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.DownloadCompleted<*> -> (it.data as CommentContainer?)?.let { container ->
                    // Only the later pages, asked for at the end of the scroll, have a loader row.
                    if (page > 1) adapter.toggleLoader(false)
                    adapter.addComments(container.comments)
                    // Example: currentPage 3 with totalPages 3 sets lastPage to true, and
                    // scrolling stops requesting pages.
                    lastPage = container.pagination.currentPage >= container.pagination.totalPages
                    // page advances only when data is delivered, so after an error the next scroll
                    // asks for the same page again.
                    page++
                }
                is Resource.Error<*> -> adapter.setLoading(true)
                else -> Unit
            }
        }
        loadMore()
    }

    override fun usesProgressBar() = false

    override fun usesErrorLayout() = false

    /**
     * Needs the post_id argument that newInstance sets; without arguments, requireArguments
     * throws.
     */
    override fun loadMore() = viewModel.loadComments(requireArguments().getLong("post_id"), page)

    companion object {
        @JvmStatic
        fun newInstance(postId: Long) = CommentsFragment().apply { arguments = bundleOf("post_id" to postId) }
    }
}
