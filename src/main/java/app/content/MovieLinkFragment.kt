/*
 * Builds a collapsible list of link sections for one post: each season becomes a card header
 * followed by a RecyclerView of episode title rows, each followed by its quality links. The post
 * comes from setPost or, after re-creation, from the "post" argument, and onViewCreated hands its
 * sections to addSection in order. Every list starts hidden. Opening one through toggleSection
 * hides all the others, so at most one is open at a time. A link click either starts a download,
 * and on success removes the post's track from the shared view model, or opens the URL.
 */
package app.content

import adapter.FeaturedLinkMixAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.common.Downloader
import app.common.UiExtensions
import com.google.android.material.transition.MaterialSharedAxis
import app.user.MusicViewModel
import com.Zenrezo.MuzixPuzix.R
import app.databinding.SingleRowBinding as FragmentMovieLinkBinding
import com.Zenrezo.MuzixPuzix.model.FeaturedLink
import com.Zenrezo.MuzixPuzix.model.MovieEpisode
import com.Zenrezo.MuzixPuzix.model.MovieSeason
import com.Zenrezo.MuzixPuzix.model.PostItem
import com.google.android.material.card.MaterialCardView

class MovieLinkFragment : HiltFragmentBaseB<FragmentMovieLinkBinding>(FragmentMovieLinkBinding::inflate) {

    private val viewModel: MusicViewModel by activityViewModels()
    /**
     * Set through setPost, which newInstance also puts in the arguments for a re-created fragment.
     */
    private var post: PostItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field set by setPost wins; the serialized argument is the fallback for a re-created
        // fragment where setPost never ran. With neither, no sections are added and the container
        // stays empty.
        if (post == null) post = arguments?.getSerializable("post") as PostItem?
        val item = post ?: return
        addSections(item.sections)
    }

    fun setPost(post: PostItem?) { this.post = post }

    private fun addSection(title: String, episodes: List<MovieEpisode>) {
        // Inflated against binding.row only for its layout params and not attached yet; it is
        // added at the end together with its list, so each header sits directly above its own
        // RecyclerView.
        val header = layoutInflater.inflate(R.layout.row_header_with, binding.row, false) as MaterialCardView
        val titleView = header.findViewById<TextView>(R.id.textHeader)
        val toggle = header.findViewById<ImageView>(R.id.arrowImageView)
        titleView.text = title

        val rv = RecyclerView(requireContext()).apply {
            val lp = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp8))
            layoutParams = lp
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        // Flattens episodes into one list: an episode with three qualities yields [title row (type
        // 0), q0 with roundedTop, q1, q2 with roundedBottom]. A single quality gets both flags.
        // apply sets the flags on the existing quality objects themselves.
        val allQualities = episodes.flatMap { episode ->
            val header = FeaturedLink().apply { type = 0; this.title = episode.title }
            val qualities = episode.qualities.mapIndexed { idx, it ->
                it.apply {
                    roundedTop = idx == 0
                    roundedBottom = idx == episode.qualities.size - 1
                }
            }
            mutableListOf<FeaturedLink>().apply { add(header); addAll(qualities) }
        }

        rv.tag = title
        // Sections start collapsed; toggleSection relies on visibility alone to decide whether to
        // open or close.
        UiExtensions.instance.hideView(rv)
        // The callback's values are untyped: the second is the download flag and the first the
        // URL. startDownload's Boolean result decides whether the track with the post's id is
        // removed.
        rv.adapter = FeaturedLinkMixAdapter(allQualities) { url, isDownload ->
            if (isDownload as Boolean) Downloader.startDownload(requireActivity(), url as String, hasSubscription())
                .also { if (it) post?.let { item -> viewModel.removeTrack(item.id) } }
            else Downloader.openUrl(requireContext(), url as String?)
        }

        header.setOnClickListener { toggleSection(rv, toggle, it) }
        binding.row.addView(header)
        binding.row.addView(rv)
    }

    private fun toggleSection(rv: RecyclerView, toggle: ImageView, view: View) {
        // Collapsing animates only this list away and flips its arrow back to the expand icon.
        if (rv.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(
                binding.row,
                MaterialSharedAxis(MaterialSharedAxis.Y, true).addTarget(rv).setDuration(200)
            )
            UiExtensions.instance.hideView(rv)
            toggle.setImageResource(R.drawable.ic_expand)
        } else {
            // Walks every child of the container, headers and lists alike, and resets them. This
            // includes rv itself, which is then shown again below.
            for (i in 0 until binding.row.childCount) {
                val v = binding.row.getChildAt(i)
                when (v) {
                    is MaterialCardView -> v.findViewById<ImageView>(R.id.arrowImageView).setImageResource(R.drawable.ic_expand)
                    is RecyclerView -> UiExtensions.instance.hideView(v)
                }
            }
            // forward is false here and true when collapsing, so opening and closing slide in
            // opposite directions along Y.
            TransitionManager.beginDelayedTransition(
                binding.row,
                MaterialSharedAxis(MaterialSharedAxis.Y, false).addTarget(rv).setDuration(200)
            )
            UiExtensions.instance.showView(rv)
            toggle.setImageResource(R.drawable.ic_collapse)
        }
    }

    private fun addSections(sections: List<MovieSeason>) {
        sections.forEach { addSection(it.sectionTitle, it.episodes) }
    }

    companion object {
        /**
         * The field lets onViewCreated use the post at once. The argument copy, stored as a
         * Serializable to match the getSerializable read, is what survives re-creation.
         */
        fun newInstance(item: PostItem?) = MovieLinkFragment().apply { setPost(item); arguments = bundleOf("post" to item) }
    }
}
