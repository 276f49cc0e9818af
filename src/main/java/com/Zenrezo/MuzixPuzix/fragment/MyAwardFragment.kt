/*
 * Shows the awards held in the view model as a paged list, and copies an award's code to the
 * clipboard when the adapter calls back with that award. onViewCreated starts a load with
 * fetchProfile and sends every likesState value through onAwardsLoaded, which adds the items and
 * picks the list, progress or error view. A scroll listener is added only while pages remain, and
 * it removes itself before requesting the next page.
 */
package com.Zenrezo.MuzixPuzix.fragment

import adapter.AwardAdapter
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import app.databinding.FramedContentBinding as FragmentMyAwardBinding
import com.Zenrezo.MuzixPuzix.model.Award
import com.Zenrezo.MuzixPuzix.model.AwardContainer
import app.common.UiExtensions
import app.common.UiHelper
import listener.FooterClickListener
import app.data.Resource
import app.user.UserViewModel

internal class MyAwardFragment :
    MyAwardFragmentBase<FragmentMyAwardBinding>(FragmentMyAwardBinding::inflate),
    View.OnClickListener,
    FooterClickListener {


    /**
     * Scoped to my_account_graph, so every fragment in that navigation graph gets the same
     * UserViewModel.
     */
    private val viewModel: UserViewModel by hiltNavGraphViewModels(R.id.my_account_graph)

    private var page = 1
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * The callback casts its argument to Award, so any other item type throws ClassCastException.
     */
    private val adapter = AwardAdapter(this) { showAwardCode(it as Award) }

    override fun hasRetryButton(): Boolean = true

    override fun onRetry() {
        super.onRetry()
        loadAwards()
    }

    private fun loadAwards() {
        viewModel.fetchProfile()
    }

    private fun setupRecyclerView() {
        binding.content.recyclerView.adapter = adapter
    }

    private fun onAwardsLoaded(c: Resource<*>?) {
        when (c) {
            is Resource.DownloadCompleted<*> -> {
                hideProgress()
                (c.data as AwardContainer?)?.let {
                    adapter.appendAwards(it.data, true)
                    page++
                    setupScrollListener(hasReachedLastPage = it.paginate.currentPage >= it.paginate.totalPages)
                }
                // The error view shows only when no rows exist, so an empty later page keeps the
                // earlier rows on screen.
                setErrorVisible(adapter.itemCount == 0)
            }

            is Resource.Error<*> -> {
                if (adapter.itemCount == 0) showContent() else adapter.setLoading(true)
            }

            else -> if (adapter.itemCount == 0) showLoading()
        }
    }

    private fun showAwardCode(it: Award) {
        UiHelper.copyToClipboard(requireContext(), it.code)
        UiExtensions.instance.showFragmentSnackbar(this, getString(R.string.copied))
    }

    private fun setupScrollListener(hasReachedLastPage: Boolean) {
        if (hasReachedLastPage) return
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val itemCount = recyclerView.layoutManager?.itemCount
                val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition() + 1
                // Triggers when the last item is visible, e.g. 20 items with position 19 last
                // visible.
                if (itemCount == lastVisibleItem) {
                    adapter.toggleLoader(true)
                    // Removing the listener first stops more scroll events from starting duplicate
                    // requests, until the next completed page adds a listener again.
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
        loadAwards()
        viewModel.likesState.observe(viewLifecycleOwner) { onAwardsLoaded(it) }
    }

    override fun onClick(view: View) {}

    override fun loadMore() {
        loadAwards()
    }
}
