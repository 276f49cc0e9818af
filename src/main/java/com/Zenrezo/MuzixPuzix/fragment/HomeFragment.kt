/*
 * Builds the home screen as a vertical stack of sections created at run time from a list of Home
 * entries loaded through the activity-scoped MusicViewModel. loadHome observes the notifications
 * LiveData, onHomeDataChanged splits the result into chunks of splash.chunkItems, and renderHomes
 * draws one chunk at a time, moving it from playlistItems into favoriteItems. When the view is
 * recreated, the drawn chunks are replayed and the scroll offset saved in onPause is restored.
 * Reaching the bottom of the scroll view draws the next chunk. Section builders make horizontal
 * post or artist rows, sliders, carousels and banners, and their taps go through handleLink to
 * navigation, a detail screen or the browser.
 */
package com.Zenrezo.MuzixPuzix.fragment

import adapter.ArtistAdapter
import adapter.PostAdapter
import adapter.SlideAdapter
import adapter.SlideCarouselAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.activity.LoginActivity
import com.Zenrezo.MuzixPuzix.activity.MainActivity
import app.databinding.FramedRecyclerBinding as FragmentHomeBinding
import app.databinding.ProgressLayoutBinding
import app.databinding.RecyclerBinding
import app.databinding.ScrollCardBinding
import app.databinding.TabPagerBinding
import com.Zenrezo.MuzixPuzix.model.Artist
import com.Zenrezo.MuzixPuzix.model.ArtistContainer
import com.Zenrezo.MuzixPuzix.model.PostContainer
import com.Zenrezo.MuzixPuzix.model.Home
import com.Zenrezo.MuzixPuzix.model.Link
import com.Zenrezo.MuzixPuzix.model.Notify
import com.Zenrezo.MuzixPuzix.model.PostItem
import com.Zenrezo.MuzixPuzix.model.Slide
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import app.common.BrowserLauncher
import koleton.api.hideSkeleton
import koleton.api.loadSkeleton
import app.common.PostFeed
import app.common.Preferences
import app.common.UiHelper
import app.common.UiExtensions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.data.Resource
import app.user.MusicViewModel

/**
 * Takes its view binding inflater from FramedRecyclerBinding, imported under the
 * FragmentHomeBinding alias; row and scrollView on that binding are the section container and the
 * scrolling parent used throughout.
 */
class HomeFragment : HomeFragmentBase<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * The progress bar inside the footer that sits at the end of row while queued chunks remain;
     * null when no footer is present, and replaced on every call to setLoadingVisible2.
     */
    private var loadingBar: ProgressBar? = null
    /**
     * Read by getStoredStep during onViewCreated, so it must be assigned before the view is
     * created; reading an unset lateinit property throws.
     */
    lateinit var dataStore: Preferences
    /**
     * Every auto-scroll runnable is posted on this one main-thread handler, so onDestroyView can
     * cancel them all with a single call.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scoped to the activity, so the chunk queue, the drawn chunks and the saved scroll offset
     * outlive this fragment's view.
     */
    private val viewModel: MusicViewModel by activityViewModels()

    /**
     * Keeps a horizontal list advancing on its own: the first step runs after l ms, and each run
     * reposts itself. The carousel uses the default 6000 ms and the slider passes 5000 ms.
     */
    private fun startAutoScroll(view: RecyclerView, layout: TabLayout? = null, l: Long = 6000L) {
        val runnable = createAutoScrollTask(view, l)
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)
                // Keeps the indicator tab in step with the first visible item on every scroll
                // state change; with no TabLayout, as for the carousel, nothing is selected.
                val num = findFirstVisiblePosition(recyclerView)
                layout?.getTabAt(num)?.select()
                // A manual drag pauses the auto-scroll for twice the usual delay
                if (i == RecyclerView.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, l + l)
                }
            }
        })
        // For the carousel's default, the first automatic move happens 6000 ms after the list is
        // built.
        handler.postDelayed(runnable, l)
    }

    /**
     * Stores the step before showing anything, so the next onViewCreated goes to checkNotify even
     * if this dialog is closed without its button. Pressing the button dismisses it and then runs
     * checkNotify, so a pending notification dialog follows right after.
     */
    private fun showUpdateDialog() {
        saveStep()
        val binding = ScrollCardBinding.inflate(layoutInflater)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The title line is shown only when activeUpdateTextTile is set; its text is assigned
        // either way.
        val visibility = if (splash.activeUpdateTextTile) View.VISIBLE else View.GONE
        binding.bodyText.visibility = visibility
        binding.bodyText.text = splash.updateTextTitle
        // A text view built in code, despite its name, that holds the HTML update text at full
        // width inside the card's content layout.
        val context = MaterialTextView(requireContext())
        context.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        context.layoutParams = params
        UiExtensions.instance.setHtmlText(context, splash.updateText)
        binding.contentLayout.addView(context)
        val materialBuilder = MaterialAlertDialogBuilder(requireContext()).setView(binding.root)
            .create()
        materialBuilder.show()
        binding.actionButton.setOnClickListener {
            materialBuilder.dismiss()
            checkNotify()
        }
        // A color of 0 is fully transparent, so only the inflated card layout is visible and not
        // the dialog's default window background.
        materialBuilder.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Builds a section with a header, made of the section name and a view-all link to the keyed
     * list for postTypeName, above a horizontal row that loadArtistList fills.
     */
    private fun createPostTypeView(home: Home): View {
        val linearLayout = LinearLayout(requireContext())
        linearLayout.id = View.generateViewId()
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val inflate = layoutInflater.inflate(R.layout.item_home_text, linearLayout, false)
        val watch: TextView = inflate.findViewById<TextView>(R.id.watch)
        val view2: TextView = inflate.findViewById<TextView>(R.id.view_all)
        watch.text = home.name
        val bt = RecyclerBinding.inflate(layoutInflater).recyclerView
        bt.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        loadArtistList(home, bt)
        linearLayout.addView(inflate)
        linearLayout.addView(bt)
        view2.setOnClickListener {
            navigateToKeyedList(home.postTypeName, home.name)
        }
        return linearLayout
    }

    /**
     * Builds a horizontal carousel with a start padding and clipToPadding off, so items scroll
     * under the padding. The snap helper settles on one item per fling. Auto-scroll starts only
     * with more than one slide; with a single slide, each run would just scroll back to position
     * 0.
     */
    private fun createParallaxView(list: List<Slide>): View {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.clipToPadding = false
        recyclerView.id = View.generateViewId()
        recyclerView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        recyclerView.setPadding(
            recyclerView.resources.getDimensionPixelSize(R.dimen.dimen16),
            0,
            0,
            0
        )
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = SlideCarouselAdapter(requireActivity(), list) { link ->
            handleLink(link as Link)
        }
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView)
        if (list.size > 1) {
            startAutoScroll(recyclerView)
        }
        return recyclerView
    }

    /**
     * Same header and row layout as createPostTypeView, but the row is filled by loadPostList and
     * view-all goes through openTypedList. Used for the post-format, taxonomy and post-list types.
     */
    private fun createPostListView(home: Home): View {
        val linearLayout = LinearLayout(requireContext())
        linearLayout.id = View.generateViewId()
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val inflate = layoutInflater.inflate(R.layout.item_home_text, linearLayout, false)
        val watch: TextView = inflate.findViewById<TextView>(R.id.watch)
        val view2: TextView = inflate.findViewById<TextView>(R.id.view_all)
        watch.text = home.name
        val bt = RecyclerBinding.inflate(layoutInflater).recyclerView
        bt.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        loadPostList(home, bt)
        linearLayout.addView(inflate)
        linearLayout.addView(bt)
        view2.setOnClickListener {
            openTypedList(
                home
            )
        }
        return linearLayout
    }

    /**
     * Every "taxonomy" substring in the type becomes "category", so a taxonomy home opens as type
     * "category" while "post-list" passes through unchanged.
     */
    private fun openTypedList(home: Home) {
        val type = home.type.replace("taxonomy", "category")
        navigateToTypedList(type, viewKeyOf(home), home.name)
    }

    /**
     * Builds a rounded image with 16 side margins, 8 top and 12 bottom, and a minimum height from
     * dimen200. Glide shows the shape_stroke color while loading and when loading fails.
     */
    private fun createBannerView(slide: Slide): View {
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.dimen16)
        val imageView = ShapeableImageView(requireContext())
        imageView.id = View.generateViewId()
        imageView.minimumHeight = imageView.resources.getDimensionPixelSize(R.dimen.dimen200)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginEnd = dimensionPixelSize
        params.marginStart = dimensionPixelSize
        params.topMargin = imageView.resources.getDimensionPixelSize(R.dimen.dimen8)
        params.bottomMargin = imageView.resources.getDimensionPixelSize(R.dimen.dimen12)
        imageView.layoutParams = params
        imageView.shapeAppearanceModel =
            ShapeAppearanceModel().withCornerSize(imageView.resources.getDimension(R.dimen.dp12))

        val link = slide.link
        // The banner is clickable only when its slide carries a link.
        if (link != null) {
            imageView.setOnClickListener {
                handleLink(link)
            }
        }

        Glide.with(requireContext())
            .load(slide.image)
            .placeholder(R.color.shape_stroke)
            .centerInside()
            .error(R.color.shape_stroke)
            .into(imageView)
        return imageView
    }

    /**
     * Builds a paging slider with one indicator tab per slide, whose id is its index. This lets
     * startAutoScroll's listener select the tab at the first visible position.
     */
    private fun createSliderView(list: List<Slide>): View {
        val binding =
            TabPagerBinding.inflate(layoutInflater, binding.row, false)
        binding.root.id = View.generateViewId()
        binding.recyclerView.adapter =
            SlideAdapter(requireActivity(), list) { link ->
                handleLink(link as Link)
            }
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        list.indices.forEach { i ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply { setId(i) })
        }
        // Disabling the tab views stops taps from changing the selection, so the tabs only follow
        // the list.
        binding.tabLayout.touchables.forEach { it.isEnabled = false }
        if (list.size > 1) {
            startAutoScroll(
                binding.recyclerView,
                binding.tabLayout,
                5000L
            )
        }
        return binding.root
    }


    /**
     * Requests the artist items only when the cached LiveData value for postTypeName holds no
     * data, then observes that entry for the view's lifetime. A LiveData that already holds a
     * value delivers it to a new observer right away, so cached data fills the row at once. If the
     * map has no entry for the key after the request, the safe call skips observing and the row
     * stays empty.
     */
    private fun loadArtistList(artist: Home, view: RecyclerView) {
        val key = artist.postTypeName
        val containerResource = viewModel.trackLiveDataMap[key]?.value
        val artistContainer = containerResource?.data
        if (artistContainer == null) {
            viewModel.loadItems(key, true)
        }
        viewModel.trackLiveDataMap[key]?.observe(viewLifecycleOwner) { artistContainerResource ->
            when (artistContainerResource) {
                is Resource.DownloadCompleted -> {
                    val data = artistContainerResource.data
                    // A completed result with null data changes nothing, so any skeleton shown
                    // earlier stays.
                    data?.let { artistContainer ->
                        // Removes the loading skeleton
                        view.hideSkeleton()
                        view.adapter = ArtistAdapter(
                            requireContext(),
                            ArrayList((artistContainer as ArtistContainer).data), null
                        ) { item ->
                            onArtistClick(artist, item as Artist)
                        }
                    }
                }

                is Resource.Loading -> {
                    // Shows a skeleton of six items while loading
                    view.loadSkeleton(R.layout.item_sank_long) {
                    itemCount(6) }
                    
                }

                else -> Unit
            }
        }
    }

    /**
     * The list type is the post type name with an "s" added, for example "artist" becomes
     * "artists". The key is the artist's id.
     */
    private fun onArtistClick(artist: Home, artistItem: Artist) {
        navigateToTypedList(
            "${artist.postTypeName}s",
            artistItem.artistId.toString(),
            artistItem.title
        )
    }

    /**
     * Picks the request argument and the cache key from the home. A taxonomy home with tax "genre"
     * and id 12 requests "genre" under key "12". A post-format home requests "post-format" under
     * its tax value.
     */
    private fun loadPostList(home: Home, view: RecyclerView) {
        val tax = if (home.type == "taxonomy") home.tax else home.type
        val key = viewKeyOf(home)
        val containerResource = viewModel.playlistLiveDataMap[key]?.value
        val postContainer = containerResource?.data
        if (postContainer == null) {
            viewModel.loadPlaylist(tax, key)
        }

        viewModel.playlistLiveDataMap[key]?.observe(viewLifecycleOwner) { postContainerResource ->
            when (postContainerResource) {
                is Resource.DownloadCompleted -> {
                    val data = postContainerResource.data
                    data?.let { postContainer ->
                        // Removes the loading skeleton
                        view.hideSkeleton()
                        view.adapter = PostAdapter(
                            requireContext(),
                            ArrayList((postContainer as PostContainer).data), "grid", null
                        ) { item ->
                            openPost(item as PostItem, tax, key)
                        }
                    }
                }

                is Resource.Loading -> {
                    // The skeleton uses the item_post_horizontal layout with the library's default
                    // item count.
                    view.loadSkeleton(
                        
                            R.layout.item_post_horizontal
                                
                                
                        )
                }

                else -> Unit
            }
        }
    }

    /**
     * The cast assumes a LinearLayoutManager and throws otherwise. It returns
     * RecyclerView.NO_POSITION (-1) when nothing is visible, and the auto-scroll task then moves
     * to position 0.
     */
    private fun findFirstVisiblePosition(view: RecyclerView): Int {
        val layoutManager = view.layoutManager as LinearLayoutManager
        val num = layoutManager.findFirstVisibleItemPosition()
        return num
    }

    private fun loadHome() {
        viewModel.loadNotifications()
        // A retry observes anew, so the observer of the earlier load is removed first.
        viewModel.notificationsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.notificationsLiveData.observe(viewLifecycleOwner) { resource ->
            onHomeDataChanged(resource as Resource<List<Home>>)
        }
    }

    /**
     * On completion, clears row and replaces the chunk queue. For example, 10 homes with
     * chunkItems 4 give chunks of 4, 4 and 2; the first is drawn now and the rest wait for the
     * user to scroll. chunkItems must be positive, because chunked rejects zero or less.
     */
    private fun onHomeDataChanged(resource: Resource<List<Home>>) {

        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }

            is Resource.DownloadCompleted -> {
                hideProgress()
                binding.row.removeAllViews()
                resource.data?.let {
                    viewModel.playlistItems = ArrayList(it.chunked(splash.chunkItems))
                    if (viewModel.playlistItems.isNotEmpty()) {
                        renderHomes(viewModel.playlistItems[0] as List<Home>, true)
                    }
                }
            }

            is Resource.Error -> {
                // Only the error state is switched on here; Loading and DownloadCompleted go
                // through the progress helpers instead.
                setErrorVisible(true)
            }
        }
    }

    /**
     * Defaults to 1 when nothing is stored. That is below 58, so a first launch shows the update
     * dialog.
     */
    private fun getStoredStep(): Int {
        val key = dataStore.getInt(Preferences.Keys.step(), 1)
        return key
    }

    /**
     * Returns the stored notification version string, or an empty string when none was saved.
     */
    private fun getStoredNotifyVersion(): String {
        val key = dataStore.getString(Preferences.Keys.notifyVersion())
        return key ?: ""
    }

    /**
     * Writes 58, the same threshold that onViewCreated compares the stored step against.
     */
    private fun saveStep() {
        dataStore.putInt(Preferences.Keys.step(), 58)
    }

    /**
     * With b true, the chunk is the head of the queue: it is removed there and appended to
     * favoriteItems, so a recreated view can replay all drawn chunks with b false without touching
     * the queue. Any unknown type gets an empty View.
     */
    private fun renderHomes(list: List<Home>, b: Boolean) {
        if (b) {
            viewModel.playlistItems.removeAt(0)
            viewModel.favoriteItems.add(list)
        }

        for (home in list) {
            // Here view is the fragment's own view, because the local below is not yet declared.
            // Drawing stops if the view is gone, since delayed coroutines can resume after it is
            // destroyed.
            if (view == null) return
            val view = when (home.type) {
                "post-format" -> createPostListView(home)
                "post-type" -> createPostTypeView(home)
                "taxonomy" -> createPostListView(home)
                "post-list" -> createPostListView(home)
                "slider" -> if (home.parallax) createParallaxView(home.items) else createSliderView(
                    home.items
                )

                "banner" -> createBannerView(Slide(home.image, home.link))
                else -> View(requireContext())
            }
            binding.row.addView(view)
        }
        // After a queued chunk, a footer is added only if more chunks remain.
        if (b) setLoadingVisible2(viewModel.playlistItems.isNotEmpty())
    }

    /**
     * post-format uses tax, post-list uses key, and any other type uses the id as text; a taxonomy
     * home with id 12 gives "12".
     */
    private fun viewKeyOf(home: Home): String {
        val key = when (home.type) {
            "post-format" -> home.tax
            "post-list" -> home.key
            else -> home.id.toString()
        }
        return key
    }

    override fun hasRetryButton(): Boolean = true
    override fun onRetry() {
        super.onRetry()
        // Reloads the home list after the base class has handled the retry.
        loadHome()
    }

    /**
     * Always removes the current footer, which is the progress bar's parent inside row, and drops
     * the reference. Only when b is true does it add a new footer, whose bar starts hidden until
     * the scroll listener shows it at the bottom.
     */
    private fun setLoadingVisible2(b: Boolean) {
        loadingBar?.let { progressBar ->
            progressBar.parent?.let { parent ->
                binding.row.removeView(parent as ViewGroup)
            }
        }
        loadingBar = null
        if (!b) return
        val progressLayoutBinding =
            ProgressLayoutBinding.inflate(layoutInflater, binding.row, false)
        progressLayoutBinding.root.id = View.generateViewId()
        progressLayoutBinding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        loadingBar = progressLayoutBinding.progressBar
        loadingBar?.let { UiExtensions.instance.hideView(it) }
        binding.row.addView(progressLayoutBinding.root)
    }

    override fun onPause() {
        super.onPause()
        // Saves the vertical offset so a recreated view can scroll back to it after replaying the
        // drawn chunks.
        viewModel.currentPage = binding.scrollView.scrollY
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sliders' auto-scroll runs stop with their views; a new view starts its own.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).toolbarView.title = splash.appText.name
        // The menu is tied to the view's lifecycle and is present only while the fragment is at
        // least RESUMED.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The page color is applied only when non-empty; parseColor throws
        // IllegalArgumentException on an unparseable string.
        splash.colors.homePage?.takeIf { it.isNotEmpty() }?.let {
            binding.row.setBackgroundColor(Color.parseColor(splash.colors.homePage))
        }

        // The bottom is reached when scrollY is at least the content height minus the viewport
        // height. For example, 3000 and 1800 trigger at 1200 or more, and only while chunks remain
        // queued.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val isReachedBottom =
                scrollY >= (v.getChildAt(0).measuredHeight - v.measuredHeight) && viewModel.playlistItems.isNotEmpty()

            if (isReachedBottom) {
                // Stops the fling, shows the footer bar, and after 200 ms removes the footer and
                // draws the next chunk. The listener can fire several times while at the bottom,
                // so each job checks the queue again before drawing.
                binding.scrollView.stopNestedScroll()
                loadingBar?.let { UiExtensions.instance.showView(it) }
                lifecycleScope.launch {
                    delay(200)
                    setLoadingVisible2(false)
                    if (viewModel.playlistItems.isNotEmpty()) {
                        renderHomes(viewModel.playlistItems[0] as List<Home>, true)
                    }
                }
            }
        })

        // An empty favoriteItems means nothing has been drawn for this view model yet, so data is
        // loaded and one of the two dialogs is chosen. Otherwise the saved chunks are replayed
        // after 500 ms.
        if (viewModel.favoriteItems.isEmpty()) {
            loadHome()

            if (getStoredStep() >= 58) {
                checkNotify()
            } else {
                showUpdateDialog()
            }
        } else {
            lifecycleScope.launch {
                delay(500)
                binding.row.removeAllViews()

                viewModel.favoriteItems.forEach {
                    renderHomes(it as List<Home>, false)
                }

                // Posting the scroll with a delay lets the replayed sections lay out before the
                // saved offset is applied.
                binding.scrollView.postDelayed({
                    binding.scrollView.scrollTo(0, viewModel.currentPage)
                }, 50)
            }
        }
    }

    /**
     * Inflates card_menu. The fav item opens the favorites destination when hasToken is true and
     * LoginActivity otherwise. Returning true reports every item as handled, including ids other
     * than fav.
     */
    private val menuProvider: MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.card_menu, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.fav) {
                if (hasToken()) {
                    UiExtensions.instance.navigateSafely(findNavController(), R.id.fav_dest, null, null)
                } else {
                    startActivity(
                        Intent(
                            requireContext(),
                            LoginActivity::class.java
                        )
                    )
                }
            }
            return true
        }
    }

    /**
     * Shows the dialog only for a positive version that differs from the stored string; stored "3"
     * with version 4 shows it, stored "4" does not.
     */
    private fun checkNotify() {
        val notifyData = splash.notify
        if (notifyData.version > 0) {
            val version: String = getStoredNotifyVersion()

            if (version != notifyData.version.toString()) {
                showNotifyDialog(notifyData)
            }
        }
    }

    private fun showNotifyDialog(notifyData: Notify) {
        // The version is stored before the dialog appears, so each version is shown once however
        // the dialog is closed.
        dataStore.putString(Preferences.Keys.notifyVersion(), notifyData.version.toString())

        val binding = ScrollCardBinding.inflate(layoutInflater)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.bodyText.text = notifyData.title
        val typedValue = MaterialTextView(requireContext())
        typedValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        typedValue.layoutParams = params
        UiExtensions.instance.setHtmlText(typedValue, notifyData.lists)
        binding.contentLayout.addView(typedValue)
        val materialBuilder =
            MaterialAlertDialogBuilder(requireContext()).setView(binding.root).create()
        materialBuilder.show()
        binding.actionButton.setOnClickListener {
            materialBuilder.dismiss()
        }
        materialBuilder.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Opens the typed list with type, key and title arguments; title may be null, as it is for
     * links without one.
     */
    private fun navigateToTypedList(type: String, key: String, title: String?) {
        with(UiHelper) {
            UiExtensions.instance.navigateSafely(findNavController(),
                R.id.typed_list_dest,
                bundleOf("type" to type, "key" to key, "title" to title), null
            )
        }
    }

    /**
     * Opens the keyed list destination with key and title arguments.
     */
    private fun navigateToKeyedList(key: String, title: String) {
        with(UiHelper) {
            UiExtensions.instance.navigateSafely(findNavController(),
                R.id.list_dest,
                bundleOf("key" to key, "title" to title), null
            )
        }
    }

    private fun openPost(post: PostItem, type: String?, key: String?) {
        // Returns without opening anything when checkSubscriptionAndRedirect returns false for the
        // post's vip flag.
        if (!checkSubscriptionAndRedirect(post.vip)) return
        // When the key has a loaded container, its items are passed with the post to
        // PostFeed.replaceRecent; with no cached data, that step is skipped.
        viewModel.playlistLiveDataMap[key]?.value?.data?.let { container ->
            PostFeed.instance.replaceRecent(
                post,
                (container as PostContainer).data
            )
        }
        UiHelper.openDetailActivity(requireContext(), post, type, key)
    }

    /**
     * Sends a tapped slide or banner link by its type. "category" and the pluralized "artist" or
     * "degai" types open typed lists, and any other type opens link.url in the browser.
     */
    private fun handleLink(link: Link) {
        when (link.type) {
            "post" -> {
                // A minimal post built from the link's id, with an empty title when none is given.
                // It goes to the feed with an empty list and opens without type or key.
                val temp = PostItem(
                    id = link.id.toLong(),
                    title = link.title ?: ""
                )
                PostFeed.instance.replaceRecent(temp, ArrayList())
                openPost(temp, null, null)
            }

            "category" -> navigateToTypedList("category", link.id.toString(), link.title)

            "artist", "degai" -> navigateToTypedList(
                "${link.type}s", link.id.toString(), link.title
            )

            else -> BrowserLauncher.instance.launchUrl(requireActivity(), link.url)
        }
    }

    /**
     * Each run moves one item past the first visible one, wraps at the end, and reposts itself
     * after i ms, so the loop continues until a drag or onDestroyView removes it. With 4 slides,
     * first visible 3 scrolls to 0 and first visible 1 scrolls to 2.
     */
    private fun createAutoScrollTask(h: RecyclerView, i: Long) = object : Runnable {
        override fun run() {
            val num = findFirstVisiblePosition(h)
            val adapter = h.adapter
            // Wraps around to the first item after the last one
            if (adapter != null && adapter.itemCount == num + 1) {
                h.smoothScrollToPosition(0)
            } else {
                h.smoothScrollToPosition(num + 1)
            }
            handler.postDelayed(this, i)
        }
    }
}
