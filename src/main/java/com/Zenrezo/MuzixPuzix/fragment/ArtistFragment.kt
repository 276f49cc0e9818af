/*
 * Lists artists for a key taken from the navigation arguments, with a search box in the toolbar
 * that sends a query. Loads go through the activity-scoped view model's loadItems with the current
 * key, query and page. Results return through the LiveData kept for that key in queryLiveDataMap,
 * and handleArtistState renders them. Each completed page sets the next page number from its
 * pagination and, unless it was the last, attaches a one-shot listener that loads more at the list
 * end. Submitting or clearing a search resets to page 1, empties the adapter and reloads.
 */
package com.Zenrezo.MuzixPuzix.fragment

import adapter.ArtistAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.activity.MainActivity
import com.Zenrezo.MuzixPuzix.model.Artist
import com.Zenrezo.MuzixPuzix.model.ArtistContainer
import app.data.Resource
import app.databinding.RecyclerBinding as FragmentArtistBinding
import listener.FooterClickListener
import app.content.ArtistFragmentArgs
import app.content.BaseBindingFragment
import app.common.UiExtensions
import app.user.MusicViewModel

class ArtistFragment : BaseBindingFragment<FragmentArtistBinding>(
    FragmentArtistBinding::inflate
), FooterClickListener {

    private val viewModel: MusicViewModel by activityViewModels()
    private val args: ArtistFragmentArgs by navArgs()
    private var page = 1

    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private var searchView: SearchView? = null
    private var query = ""
    /**
     * Readable from outside but set only here; it stays null until onViewCreated calls
     * setupAdapter.
     */
    var adapter: ArtistAdapter? = null
        private set


    /**
     * Added with the view lifecycle and the RESUMED state in onViewCreated, so this menu exists
     * only while the view is resumed and is removed when the view is destroyed.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_search, menu)
            val searchItem: MenuItem = menu.findItem(R.id.search)
            searchView = searchItem.actionView as SearchView
            searchItem.isVisible = true

            searchView?.apply {
                queryHint = getString(R.string.search_hint)
                // Int.MAX_VALUE lets the expanded search view take the full toolbar width.
                maxWidth = Int.MAX_VALUE

                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // The query is stored before resetList, so the reload it starts already
                        // uses the new query.
                        this@ArtistFragment.query = query.toString()
                        resetList()
                        searchView?.clearFocus()
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Resets only when a search was active and the box turns blank, e.g. query
                        // "rock" then text "" or "  ", which restores the unfiltered list; typing
                        // without submitting loads nothing.
                        if (this@ArtistFragment.query.isNotEmpty() && newText != null && newText.trim().isEmpty()) {
                            this@ArtistFragment.query = ""
                            resetList()
                        }
                        return true
                    }
                })
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem) = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().apply {
            addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
            if (this is MainActivity) {
                // An empty title argument falls back to the artists string.
                toolbarView.title = args.title.ifEmpty { getString(R.string.artists) }
            }
        }
        // Starts with an empty list; rows are added only by handleArtistState.
        setupAdapter(arrayListOf())
        // The ViewModel is scoped to the activity, so data for this key can outlive the fragment's
        // view. A load happens when nothing has been downloaded for it yet, or when a new view's
        // list would show only a cached later page: then it loads again from the first.
        val cached = viewModel.queryLiveDataMap[args.key]?.value?.data as ArtistContainer?
        if (cached == null || cached.pagination.currentPage > 1) {
            page = 1
            loadArtists()
        }
        // LiveData hands its latest value to a new observer, so a cached first page is shown
        // without a new load; if the map has no entry for the key, nothing is observed.
        viewModel.queryLiveDataMap[args.key]?.observe(viewLifecycleOwner) { handleArtistState(it as Resource<ArtistContainer>) }
    }

    override fun hasRetryButton() = true

    override fun onRetry() {
        super.onRetry()
        loadArtists()
    }

    override fun loadMore() {
        loadArtists()
    }

    private fun loadArtists() {
        viewModel.loadItems(
            key = args.key,
            isList = false,
            query = query,
            page = page
        )
    }

    private fun resetList() {
        page = 1
        adapter?.clearArtists()
        // The listener is only created when more than one page exists.
        if (::scrollListener.isInitialized) binding.recyclerView.removeOnScrollListener(scrollListener)
        loadArtists()
    }

    private fun setupAdapter(artists: ArrayList<Artist>) {
        adapter = ArtistAdapter(requireContext(), artists, this) { openArtist(it as Artist) }
        binding.recyclerView.adapter = adapter
    }

    private fun openArtist(artist: Artist) {
        // The action depends on the current destination: tracksByRankFragment uses its own action,
        // and any other destination uses the genre action.
        UiExtensions.instance.navigateSafely(findNavController(),
            when (findNavController().currentDestination?.id) {
                R.id.tracksByRankFragment -> R.id.action_tracksByRankFragment_to_artistFragment
                else -> R.id.action_genreFragment_to_artistFragment
            },
            bundleOf(
                "type" to "${args.key}s",
                "key" to artist.artistId.toString(),
                "title" to artist.title
            ), null
        )
    }

    // Loads the next page once the last item has been scrolled into view.
    private fun addScrollListener(hasReachedMax: Boolean) {
        if (hasReachedMax) return
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val adapter = recyclerView.layoutManager?.itemCount
                val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1
                if (adapter == visibleItemCount) {
                    this@ArtistFragment.adapter?.setFooter(true)
                    // The listener removes itself before loading, so one scroll reaches loadMore
                    // only once per page; handleArtistState attaches a new listener when that page
                    // arrives.
                    recyclerView.removeOnScrollListener(scrollListener)
                    loadMore()
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun handleArtistState(state: Resource<ArtistContainer>) {
        when (state) {
            is Resource.DownloadCompleted -> {
                hideProgress()
                state.data?.let {
                    // Because setArtists receives only the new page's list, how rows accumulate
                    // across pages rests on the adapter.
                    adapter?.setArtists(it.data)
                    // The page follows the data, so a cached result that a new view observes again
                    // does not advance it twice.
                    page = it.pagination.currentPage + 1
                    // Page 2 of 5 attaches a listener; page 5 of 5 does not, which ends paging.
                    addScrollListener(it.pagination.currentPage >= it.pagination.totalPages)
                }
                // An empty list after a completed download shows the error view.
                setErrorVisible(adapter?.itemCount == 0)
            }
            is Resource.Error -> if (adapter?.itemCount == 0) showContent() else adapter?.setLoadingItem(true)
            is Resource.Loading -> if (adapter?.itemCount == 0) showLoading()
        }
    }
}
