/*
 * Shows a three-column grid of recommended playlists and, beneath it, one horizontal row per fixed
 * category. onViewCreated starts the feed load only when the activity-scoped MusicViewModel has no
 * cached PlaylistContainer, then observes recommendedLiveData. On completion it fills the grid and
 * appends the category rows. Each row loads its own data through loadCategory: "degais" goes
 * through the catalog search as posts, and every other key goes through playlistDetailMap. Clicks
 * in the grid and rows go to openPlaylist, which checks the subscription before navigating.
 */
package com.Zenrezo.MuzixPuzix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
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
import app.common.UiExtensions
import app.common.UiHelper
import app.content.PlaylistFragmentArgs
import app.user.MusicViewModel
import app.databinding.FramedRecyclerBinding as FragmentPlaylistBinding
import app.databinding.RecyclerBinding
import com.Zenrezo.MuzixPuzix.model.Playlist
import com.Zenrezo.MuzixPuzix.model.PlaylistContainer
import com.Zenrezo.MuzixPuzix.model.PostContainer
import app.data.Resource
import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

class PlaylistFragment : PlaylistFragmentBase<FragmentPlaylistBinding>(PlaylistBindingInflater) {

    private lateinit var adapter: PlaylistAdapter

    private val contentViewModel by activityViewModels<MusicViewModel>()

    private val args: PlaylistFragmentArgs by navArgs()

    /**
     * Each pair is a key, used for loading and navigation, and the label shown as the row title;
     * list order is row order.
     */
    private val playlistCategories = listOf(
        "best" to "برترین پلی لیست ها",
        "latest" to "جدیدترین پلی لیست ها",
        "updated" to "به روز ترین پلی لیست ها",
        "top-user" to "برترین پلی لیست کاربران",
        "degais" to "برترین آهنگ های دیجی ها",
    )

    private fun addCategoryViews() {
        // Rows are built only while the fragment still has a view, since createCategoryRow and
        // binding need it.
        playlistCategories.forEach { (key, label) ->
            view?.let {
                binding.row.addView(createCategoryRow(key to label))
            }
        }
    }

    private fun loadCategory(
        key: String,
        recyclerView: RecyclerView,
        alertRowError: LinearLayout
    ) {
        // This key takes a separate path: a page-1 catalog search of type "degais" with key
        // "tops", whose results are posts rather than playlists.
        if (key == "degais") {
            contentViewModel.searchCatalog(type = "degais", key = "tops", page = 1)
            loadPosts(key, recyclerView, alertRowError)
        } else {
            // Detail is requested only when the map entry does not already hold a
            // PlaylistContainer, so cached rows are reused without a new request.
            if (
                contentViewModel.playlistDetailMap[key]
                    ?.value
                    ?.data
                    ?.let { playlists -> playlists as? PlaylistContainer } == null
            ) {
                contentViewModel.loadPlaylistDetail(key)
            }
            observePlaylists(key, recyclerView, alertRowError)
        }
    }

    private fun fetchPlaylists() {
        contentViewModel.loadFeed()
    }

    private fun showPlaylists(data: List<Playlist>?) {
        // When navigation arguments carry a playlist, its children replace the fetched data, so
        // the grid shows a parent's sub-playlists.
        val playlists = if (args.playlist == null) data else args.playlist?.children
        val recyclerView = binding.recyclerView
        recyclerView.hideSkeleton()
        // A new adapter is built on each result, and a null list becomes an empty one.
        adapter = PlaylistAdapter(
            requireContext(),
            ArrayList(playlists ?: emptyList())
        ) { playlist ->
            openPlaylist(playlist, "cat_mob")
        }
        binding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(), 3
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Loading shows nine skeleton cells, three full rows of the three-column grid.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
            val recyclerView = binding.recyclerView
            recyclerView.loadSkeleton(R.layout.layout_skeleton_playlist) {
                itemCount(9)
            }
        } else {
            binding.recyclerView.hideSkeleton()
            hideProgress()
        }
    }

    private fun openPlaylist(playlist: Playlist, type: String) {
        // When the subscription check returns false, nothing is opened.
        if (!checkSubscriptionAndRedirect(playlist.vip)) return

        // A playlist with children opens a list of playlists; the action id depends on whether the
        // current destination is the main playlist tab, because each screen has its own action.
        if (playlist.children.isNotEmpty()) {
            val nav = findNavController()
            UiExtensions.instance.navigateSafely(
                nav,
                if (nav.currentDestination?.id == R.id.TabPlaylistMain)
                    R.id.actionHomeToPlaylists
                else
                    R.id.actionPlaylistToPlaylists,
                bundleOf(
                    "playlist" to playlist
                ), null
            )
        } else {
            // A playlist without children opens a single playlist, passing type, id as "key" and
            // name as "title".
            val nav = findNavController()
            UiExtensions.instance.navigateSafely(
                nav,
                if (nav.currentDestination?.id == R.id.TabPlaylistMain)
                    R.id.actionHomeToPlaylist
                else
                    R.id.actionPlaylistsToPlaylist,
                bundleOf(
                    "type" to type,
                    "key" to playlist.id,
                    "title" to playlist.name
                ), null
            )
        }
    }

    private fun loadPosts(
        key: String,
        recyclerView: RecyclerView,
        alertRowError: LinearLayout
    ) {
        // When the search result holds no PostContainer, artistLiveData takes the search value;
        // the observer below then watches artistLiveData if it holds posts and searchLiveData
        // otherwise.
        if (contentViewModel.searchLiveData.value?.data?.let { posts -> posts as? PostContainer } == null)
            contentViewModel.artistLiveData.value = contentViewModel.searchLiveData.value

        (if (contentViewModel.artistLiveData.value?.data?.let { posts -> posts as? PostContainer } == null) contentViewModel.searchLiveData else contentViewModel.artistLiveData)
            .observe(viewLifecycleOwner) { dataResult ->
                when (dataResult) {
                    is Resource.DownloadCompleted -> {
                        // A result with no data, or data that is not a PostContainer, is ignored.
                        val posts =
                            dataResult.data?.let { posts -> posts as? PostContainer }?.data
                                ?: return@observe

                        // An empty result hides the whole row, since alertRowError is the row's
                        // container.
                        if (posts.isEmpty()) {
                            UiExtensions.instance.hideView(alertRowError)
                            return@observe
                        }

                        // Posts are mapped to Playlist objects (id as a string, title, thumbnail)
                        // so the same adapter can show them.
                        val playlists = ArrayList<Playlist>().apply {
                            posts.forEach { post ->
                                add(
                                    Playlist(
                                        post.id.toString(),
                                        post.title,
                                        post.thumbnail
                                    )
                                )
                            }
                        }

                        recyclerView.hideSkeleton()

                        val ctx = requireContext()

                        recyclerView.adapter = PlaylistAdapter(
                            ctx,
                            playlists,
                            resources.getDimensionPixelSize(R.dimen.cover_size),
                        ) { playlist ->
                            val post = posts.firstOrNull { it.id.toString() == playlist.id }
                            post?.let { UiHelper.openDetailActivity(requireContext(), post, key, "tops") }
                        }
                    }

                    is Resource.Loading -> {
                        // While loading, the row shows four post skeletons.
                        recyclerView.loadSkeleton(R.layout.layout_skeleton_post) {
                            itemCount(4)
                        }
                    }

                    // A failed row goes, as an empty one does.
                    is Resource.Error -> UiExtensions.instance.hideView(alertRowError)

                    else -> {}
                }
            }
    }

    private fun observePlaylists(
        key: String,
        recyclerView: RecyclerView,
        alertRowError: LinearLayout
    ) {
        // When the map has no entry for the key, no observer is attached and the row stays as
        // built.
        contentViewModel.playlistDetailMap[key]?.observe(viewLifecycleOwner) { dataResult ->
            when (dataResult) {
                is Resource.DownloadCompleted -> {
                    // A missing or non-PlaylistContainer result is ignored.
                    val playlists =
                        dataResult.data?.let { playlists -> playlists as? PlaylistContainer }?.data
                            ?: return@observe

                    // An empty list hides the whole row container.
                    if (playlists.isEmpty()) {
                        UiExtensions.instance.hideView(alertRowError)
                        return@observe
                    }

                    recyclerView.hideSkeleton()
                    // Row covers use the cover_size dimension, and clicks open with type
                    // "cat_mob".
                    recyclerView.adapter = PlaylistAdapter(
                        requireContext(),
                        ArrayList(playlists),
                        resources.getDimensionPixelSize(R.dimen.cover_size),
                    ) { playlist ->
                        openPlaylist(playlist, "cat_mob")
                    }
                }

                is Resource.Loading -> {
                    recyclerView.loadSkeleton(R.layout.layout_skeleton_post) {
                        itemCount(4)
                    }
                }

                is Resource.Error -> UiExtensions.instance.hideView(alertRowError)

                else -> {}
            }
        }
    }

    /**
     * Builds a vertical container holding the header and a horizontal list, then starts that row's
     * load.
     */
    private fun createCategoryRow(categoryPair: Pair<String, String>): View {
        val container = LinearLayout(requireContext()).apply {
            // A generated id gives each dynamically added row a distinct id.
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        val headerView = layoutInflater.inflate(
            R.layout.layout_sub_category_list,
            container,
            false
        )
        val titleView = headerView.findViewById<TextView>(R.id.tvTitle)
        val moreButton = headerView.findViewById<TextView>(R.id.btnMore)

        titleView.text = categoryPair.second

        // For "degais" the More button opens id "tops" with type "degais"; other keys use their
        // own key with "cat_mob". Children come from the cached detail for the key, so a loaded
        // category opens as a list of playlists and an unloaded one as a single playlist.
        moreButton.setOnClickListener {
            openPlaylist(
                Playlist(
                    if (categoryPair.first == "degais") "tops" else categoryPair.first,
                    categoryPair.second,
                    children = contentViewModel.playlistDetailMap[categoryPair.first]
                        ?.value
                        ?.data
                        ?.let { playlists ->
                            playlists as? PlaylistContainer
                        }?.data ?: emptyList()
                ),
                if (categoryPair.first == "degais") categoryPair.first else "cat_mob"
            )
        }

        val recyclerView = RecyclerBinding.inflate(layoutInflater).recyclerView

        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, false
        )

        // The container itself is passed as alertRowError, so an empty or failed load hides header
        // and list together.
        loadCategory(categoryPair.first, recyclerView, container)
        container.addView(headerView)
        container.addView(recyclerView)

        return container
    }

    /**
     * Hook for the base class, set to true here.
     */
    override fun hasRetryButton() = true

    /**
     * Hook for the base class, set to false here.
     */
    override fun usesProgressBar(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val main = requireActivity() as MainActivity
        // The toolbar shows the passed playlist's name, or the default playlist title when none
        // was passed.
        main.toolbarView.title = args.playlist?.name ?: getString(R.string.menu_playlist)

        // The feed is fetched only when no PlaylistContainer is cached yet.
        if (contentViewModel.recommendedLiveData.value?.data?.let { playlists -> playlists as? PlaylistContainer } == null) {
            fetchPlaylists()
        }

        contentViewModel.recommendedLiveData.observe(viewLifecycleOwner) { dataResult ->
            when (dataResult) {
                is Resource.DownloadCompleted -> {
                    // A result with no data, or data that is not a PlaylistContainer, is ignored.
                    val playlists =
                        dataResult.data?.let { playlists -> playlists as? PlaylistContainer }?.data
                            ?: return@observe
                    // The grid is filled before the category rows are appended below it.
                    showPlaylists(playlists)
                    addCategoryViews()
                }

                is Resource.Error -> setLoading(false)

                is Resource.Loading -> setLoading(true)

                else -> {}
            }
        }
    }

    companion object {
        /**
         * This inflater is handed to the base class constructor, which creates the binding.
         */
        private val PlaylistBindingInflater = { inflater: LayoutInflater, root: ViewGroup?, attachToParent: Boolean ->
            FragmentPlaylistBinding.inflate(inflater, root, attachToParent)
        }
    }
}
