/*
 * Shows a paged list of payments from the activity-scoped MusicViewModel. When the view is
 * created, the adapter is attached, the first request is made, and a LiveData observer reacts to
 * loading, completed and error states. Each completed page is appended to the adapter. Unless its
 * pagination reports the last page, a one-shot scroll listener is then attached that requests more
 * once the final item is shown. The footer callback and the retry button both lead back to the
 * same view-model request.
 */
package com.Zenrezo.MuzixPuzix.fragment

import adapter.PaymentAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.BaseBindingFragment
import app.databinding.FramedActionBinding as FragmentPaymentBinding
import app.user.MusicViewModel
import com.Zenrezo.MuzixPuzix.model.PaymentContainer
import com.Zenrezo.MuzixPuzix.model.Payment as PaymentData
import listener.FooterClickListener
import app.data.Resource

class PaymentFragment : BaseBindingFragment<FragmentPaymentBinding>(BindingInflater), View.OnClickListener, FooterClickListener {

    //region Fields
    private val viewModel by activityViewModels<MusicViewModel>()
    /**
     * Receives this fragment as its FooterClickListener, so footer actions reach loadMore.
     */
    private val adapter = PaymentAdapter(this)
    private var pageNumber = 1
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    //endregion

    private fun requestPayments() {
        // Every request goes through the view model, and its result arrives only through
        // libraryLiveData, not as a return value.
        viewModel.loadLibrary()
    }

    private fun showPayments(list: List<PaymentData>) {
        adapter.toggleLoader(false)
        adapter.addPayments(list)
        // An empty page passes true to setErrorVisible; any non-empty page passes false.
        setErrorVisible(list.isEmpty())
    }

    // Requests the next page once the last item becomes visible, then detaches itself
    private fun addScrollListener(hasReachedEnd: Boolean) {
        if (hasReachedEnd)
            return
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItem = recyclerView.layoutManager?.itemCount
                val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Matches only when the last visible position is the final index, e.g. 20 items
                // with position 19 visible; a null item count never matches.
                if (totalItem != null && totalItem == lastVisibleItem + 1) {
                    adapter.toggleLoader(true)
                    // Removing itself before loadMore stops later scroll events from requesting
                    // the same page again; a new listener is added when the next page completes.
                    recyclerView.removeOnScrollListener(scrollListener)
                    loadMore()
                }
            }
        }
        binding.content.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onClick(view: View?) {
    }

    override fun loadMore() = requestPayments()

    //region Life Cycle Methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.recyclerView.adapter = adapter
        requestPayments()
        viewModel.libraryLiveData.observe(viewLifecycleOwner, Observer<Resource<*>> {
            when (it) {
                is Resource.Loading -> {
                    // Only an empty list shows the full loading state; later pages rely on the
                    // adapter's loader row.
                    if (adapter.itemCount == 0)
                        showLoading()
                }
                is Resource.DownloadCompleted<*> -> {
                    hideProgress()
                    val responseContainer = it.data as PaymentContainer?
                    if (responseContainer != null) {
                        showPayments(responseContainer.data)
                        // Passes true when currentPage >= totalPages, e.g. page 3 of 3, so no
                        // further scroll listener is attached.
                        addScrollListener(responseContainer.pagination.currentPage >= responseContainer.pagination.totalPages)
                        pageNumber++
                    }
                }
                // A failed first page shows the error row with its retry button; a failed later
                // page turns the footer into its retry item.
                is Resource.Error -> if (adapter.itemCount == 0) showContent() else adapter.setLoading(true)
            }
        })
    }
    //endregion

    //region Optional Views Visibility Methods
    override fun hasRetryButton(): Boolean = true
    override fun onRetry() {
        super.onRetry()
        // Retry reissues the same view-model request used for the first load.
        requestPayments()
    }
    //endregion
}
