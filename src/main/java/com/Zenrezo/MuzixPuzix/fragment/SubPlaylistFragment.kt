/*
 * Shows the child playlists of the playlist in the navigation arguments as a three-column grid,
 * and loads more pages from the shared view model as the user scrolls to the end. setupList fills
 * the adapter with the argument's children, and onViewCreated observes newReleasesLiveData,
 * appending each downloaded PlaylistContainer. The scroll listener fires once, requests the
 * current page through loadMore, then removes itself. Each completed download advances page and
 * attaches a new listener until pagination reports the last page. Tapping a playlist opens another
 * sub-playlist screen when it has children, otherwise a list screen.
 */
package com.Zenrezo.MuzixPuzix.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.activity.MainActivity
import adapter.PlaylistAdapter
import app.content.SubPlaylistFragmentArgs
import app.user.MusicViewModel
import app.databinding.RecyclerBinding as FragmentSubPlaylistBinding
import listener.FooterClickListener
import com.Zenrezo.MuzixPuzix.model.Playlist
import app.data.Resource
import app.common.UiExtensions
import com.Zenrezo.MuzixPuzix.model.PlaylistContainer

class SubPlaylistFragment :
    SubPlaylistFragmentBase<FragmentSubPlaylistBinding>(FragmentSubPlaylistBinding::inflate),
    FooterClickListener {

    private val viewModel: MusicViewModel by activityViewModels()
    private val navArgs by navArgs<SubPlaylistFragmentArgs>()
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    var adapter: PlaylistAdapter? = null
        private set
    /**
     * Next page to request. With page = 2, the first loadMore asks for page 2, and the download
     * that answers it moves page to 3 for the following request.
     */
    private var page = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarView: Toolbar = (requireActivity() as MainActivity).getToolbarView()
        val title = navArgs.playlist?.name ?: getString(R.string.new_releases)
        toolbarView.title = title

        setupList()
        // The list starts again from the playlist's own first page, so paging does too.
        page = 2

        // Clearing the activity-scoped value before observing stops a result left from an earlier
        // screen from being appended here; the observer then receives null, which falls to the
        // else branch.
        viewModel.newReleasesLiveData.value = null

        viewModel.newReleasesLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> {
                    // The full loading state shows only for an empty list; later pages use the
                    // adapter's footer, which the scroll listener turns on.
                    if (adapter?.itemCount == 0) {
                        showLoading()
                    }
                }

                is Resource.DownloadCompleted -> {
                    val container = it.data as PlaylistContainer?
                    if (container != null) {
                        binding.recyclerView.run {
                            visibility = View.VISIBLE
                        }
                        // A new listener is attached only while pages remain. For example,
                        // currentPage 3 of totalPages 3 gives true, so no listener is added and
                        // paging stops.
                        page++
                        addScrollListener(
                            container.pagination.currentPage >= container.pagination.totalPages
                        )
                        adapter?.addPlaylists(container.data)
                    }
                }

                is Resource.Error -> {
                    // With items already shown, the error goes to the adapter through
                    // setLastPlaylistType; with none, the content view replaces the loading state.
                    if (adapter?.itemCount != 0) {
                        adapter?.setLastPlaylistType(true)
                    } else {
                        showContent()
                    }
                }

                else -> {}
            }
        }
    }

    override fun usesProgressBar(): Boolean {
        return false
    }

    override fun loadMore() {
        loadChildren()
    }

    private fun loadChildren() {
        viewModel.loadFeed(navArgs.playlist?.id ?: "", page)
    }

    private fun setupList() {
        val playlists = if (navArgs.playlist != null) navArgs.playlist?.children else
            emptyList()

        adapter = PlaylistAdapter(
            requireContext(),
            list = ArrayList(playlists ?: ArrayList()),
            footerListener = this,
            select = ::onPlaylistSelected
        )

        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        (viewModel.playlistDetailMap[navArgs.playlist?.id]?.value?.data as PlaylistContainer?)?.pagination?.let {
            // A cached detail result for this playlist id decides whether paging can start before
            // any new download arrives.
            addScrollListener(it.currentPage >= it.totalPages)
        }
    }

    private fun onPlaylistSelected(playlist: Playlist) {
        // A false result from checkSubscriptionAndRedirect for the playlist's vip flag stops
        // navigation here.
        if (checkSubscriptionAndRedirect(playlist.vip).not()) return

        // The navigation action depends on whether the current destination is newReleasesFragment;
        // any other destination uses the account-playlists action.
        val isPlaylist = findNavController().currentDestination?.id == R.id.newReleasesFragment

        if (playlist.children.isNotEmpty()) {
            val action = if (isPlaylist)
                R.id.action_newReleasesFragment_to_subPlaylistFragment
            else
                R.id.action_accountPlaylistsFragment_to_subPlaylistFragment

            UiExtensions.instance.navigateSafely(
                findNavController(),
                action,
                bundleOf("playlist" to playlist), null
            )
        } else {
            val action = if (isPlaylist)
                R.id.action_newReleasesFragment_to_listFragment
            else
                R.id.action_accountPlaylistsFragment_to_listFragment

            UiExtensions.instance.navigateSafely(
                findNavController(),
                action,
                bundleOf(
                    "type" to "cat_mob",
                    "key" to playlist.id,
                    "title" to playlist.name
                ), null
            )
        }
    }

    private fun addScrollListener(disposed: Boolean) {
        // disposed is true once the last page is reached, so the list gets no scroll listener.
        if (disposed) return
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                /*****
                 * check scroll end
                 */
                val totalItemCount = recyclerView.layoutManager?.itemCount
                // GridLayoutManager extends LinearLayoutManager, so this cast holds for the grid
                // set in setupList. Adding 1 turns the position into a count: with 12 items and
                // position 11 fully visible, 12 matches 12.
                val lastVisibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() + 1
                if (totalItemCount != null && totalItemCount == lastVisibleItem) {
                    adapter?.setLoadingFooter(true)
                    // Removing the listener before loading means one request per page; the next
                    // DownloadCompleted attaches a new one.
                    recyclerView.removeOnScrollListener(scrollListener)
                    loadMore()
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
    }
}
