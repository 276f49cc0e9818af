/*
 * Shows the invites held in the view model as a paged list. onViewCreated requests data with
 * loadSettings and passes every settingsState value to onInvitesLoaded, which appends invites and
 * chooses the list, progress or error view. A listener that ends its own scroll-triggered paging
 * is added only while currentPage is below totalPages, and each loaded page adds it again until
 * the last page.
 */
package com.Zenrezo.MuzixPuzix.fragment

import adapter.InviteAdapter
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import app.databinding.FramedListBinding as FragmentMyReferralBinding
import com.Zenrezo.MuzixPuzix.model.InviteContainer
import listener.FooterClickListener
import app.data.Resource
import app.user.UserViewModel

internal class MyReferralFragment :
    MyReferralFragmentBase<FragmentMyReferralBinding>(FragmentMyReferralBinding::inflate),
    View.OnClickListener,
    FooterClickListener {


    private lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * Resolved from the my_account_graph back stack entry, so this instance is shared with the
     * other screens in that graph.
     */
    private val viewModel: UserViewModel by hiltNavGraphViewModels(R.id.my_account_graph)
    private val adapter = InviteAdapter(this)
    private var page = 1

    override fun hasRetryButton(): Boolean = true

    override fun onRetry() {
        super.onRetry()
        loadInvites()
    }

    private fun loadInvites() {
        viewModel.loadSettings()
    }

    private fun setupRecyclerView() {
        binding.content.recyclerView.adapter = adapter
    }

    private fun onInvitesLoaded(c: Resource<*>?) {
        when (c) {
            is Resource.DownloadCompleted<*> -> {
                hideProgress()
                (c.data as InviteContainer?)?.let {
                    adapter.addInvites(it.data, true)
                    page++
                    setupScrollListener(hasReachedLastPage = it.paginate.currentPage >= it.paginate.totalPages)
                }
                // itemCount counts rows from every earlier page, so the error view appears only
                // when no invite has been loaded at all.
                setErrorVisible(adapter.itemCount == 0)
            }

            is Resource.Error<*> -> {
                // If no rows exist the content view replaces the progress, and otherwise the
                // adapter's loading flag is set while the rows stay.
                if (adapter.itemCount == 0) showContent() else adapter.setLoading(true)
            }

            else -> if (adapter.itemCount == 0) showLoading()
        }
    }

    private fun setupScrollListener(hasReachedLastPage: Boolean) {
        if (hasReachedLastPage) return
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val itemCount = recyclerView.layoutManager?.itemCount
                // Assumes a LinearLayoutManager. Adding 1 turns the zero-based position into a
                // count that can be compared with itemCount.
                val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition() + 1
                // Compares the item count with the last visible position plus one; e.g. 20 items
                // with position 19 last visible start a load.
                if (itemCount == lastVisibleItem) {
                    adapter.toggleLoader(true)
                    // The listener removes itself so that a single reach of the end starts only
                    // one request.
                    recyclerView.removeOnScrollListener(scrollListener)
                    loadMore()
                }
            }
        }
        binding.content.recyclerView.addOnScrollListener(scrollListener)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadInvites()
        viewModel.settingsState.observe(viewLifecycleOwner) {
            onInvitesLoaded(it)
        }
    }

    override fun onClick(view: View) {
    }

    override fun loadMore() {
        // Repeats the same loadSettings call used for the first load.
        loadInvites()
    }
}
