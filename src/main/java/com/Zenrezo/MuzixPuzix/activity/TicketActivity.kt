/*
 * Shows tickets in a paged list, with a floating button that opens a form for a new ticket.
 * onCreate wires the button and adapter, asks the view model for the first load and then observes
 * postState, which handleTicketState turns into a progress view, an error or list rows. After each
 * completed page, a one-shot scroll listener is attached unless that page was the last. Reaching
 * the list end removes the listener, shows a footer and loads again. An OK result from the
 * new-ticket screen clears the list and reloads.
 */
package com.Zenrezo.MuzixPuzix.activity

import adapter.TicketAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.Ticket
import com.Zenrezo.MuzixPuzix.model.TicketContainer
import app.data.Resource
import app.databinding.FabCardBinding
import listener.FooterClickListener
import app.user.UserViewModel

class TicketActivity : TicketActivityBase<FabCardBinding>(), OnClickListener, FooterClickListener {

    private val viewModel: UserViewModel by viewModels()
    /**
     * Clicked items arrive untyped and are cast to Ticket, so any other item type would throw a
     * ClassCastException.
     */
    private val adapter = TicketAdapter(this) { openTicket(it as Ticket) }
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private var page = 1

    override fun getTitleSource() = R.string.support

    override fun hasProgressIndicator() = true

    override fun hasContentLayout() = true

    /**
     * Registering in a field initializer happens before the activity starts, which the activity
     * result API requires.
     */
    private val newTicketLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onNewTicketResult(it)
        }

    override fun inflateBinding() = FabCardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.fab.setOnClickListener(this)
        setupRecyclerView()
        loadTickets()
        viewModel.postState.observe(this) { handleTicketState(it as Resource<TicketContainer>) }
    }

    override fun retry() {
        super.retry()
        loadTickets()
    }

    override fun loadMore() {
        loadTickets()
    }

    override fun onClick(view: View?) {
        // Only the view with id fab_action starts the new-ticket screen; clicks from any other
        // view are ignored.
        if (view?.id == R.id.fab_action) newTicketLauncher.launch(Intent(this, NewTicketActivity::class.java))
    }

    private fun loadTickets() {
        viewModel.fetchArtists()
    }

    private fun setupRecyclerView() {
        binding.statsSection.recyclerView.adapter = adapter
    }

    private fun onNewTicketResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Clearing first makes the reloaded data replace the old rows instead of being
            // appended after them.
            adapter.clearTickets()
            loadTickets()
        }
    }

    private fun openTicket(ticket: Ticket) {
        startActivity(Intent(this, ShowTicketActivity::class.java).putExtra("ticket_id", ticket.id))
    }

    // Loads the next page once the last item has been scrolled into view.
    private fun addScrollListener(hasReachedMax: Boolean) {
        // True when the current page is at or past the total, e.g. page 3 of 3, so no listener is
        // attached and loading stops.
        if (hasReachedMax) return
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val adapter = recyclerView.layoutManager?.itemCount
                    // The position is zero-based, so adding 1 gives a count: with 20 rows and last
                    // visible position 19 both sides are 20.
                    val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1
                    if (adapter == visibleItemCount) {
                        this@TicketActivity.adapter.setFooter(true)
                        // Removing the listener before loading stops further scroll events from
                        // requesting the same page again; the next completed page attaches a fresh
                        // one.
                        recyclerView.removeOnScrollListener(scrollListener)
                        loadMore()
                }
            }
        }
        binding.statsSection.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun handleTicketState(state: Resource<TicketContainer>) {
        when (state) {
            is Resource.DownloadCompleted -> {
                hideProgress()
                binding.fab.extend()
                state.data?.let {
                    adapter.addTickets(it.data)
                    addScrollListener(it.pagination.currentPage >= it.pagination.totalPages)
                    page++
                    setContentVisible(adapter.itemCount == 0)
                }
            }
            is Resource.Error -> if (adapter.itemCount == 0) showError() else adapter.setLoadingItem(true)
            is Resource.Loading -> if (adapter.itemCount == 0) showProgress()
        }
    }
}
