/*
 * Backs a RecyclerView of playlists that can end in one footer item, either a progress spinner or
 * a retry button. The caller adds the footer with setLoadingFooter, switches it to the retry form
 * with setLastPlaylistType, and appends pages with addPlaylists, which also drops any loading
 * footer. The type field on each Playlist picks the view holder. Tapping retry turns the footer
 * back into a spinner and asks footerListener for more.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.Playlist
import app.databinding.FabLayoutBinding
import app.databinding.ProgressLayoutBinding
import app.holder.BindingViewHolder
import app.holder.LoaderViewHolder
import app.holder.PlaylistViewHolder
import listener.FooterClickListener
import android.view.View

class PlaylistAdapter constructor(
    private val context: Context,
    private val list: ArrayList<Playlist>,
    private val itemSize: Int? = null,
    private val footerListener: FooterClickListener? = null,
    private val select: (Playlist) -> Unit,
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun onFooterClick(view: View) {
        // The footer goes back to a spinner before loadMore is called, so progress shows while the
        // next page is requested.
        setLastPlaylistType(false)
        footerListener?.loadMore()
    }

    private fun isPlainPlaylist(item: Playlist): Boolean {
        return item.type == 2
    }

    /**
     * Assumes the last item is the footer. On an empty list the index is -1 and the call throws.
     * For example, true on 10 items sets item 9 to type 3.
     */
    fun setLastPlaylistType(bad: Boolean) {
        val index = list.size - 1
        list[index].type = if(bad) 3 else 2
        notifyItemChanged(index)
    }

    fun setLoadingFooter(loading: Boolean) {
       if(loading) {
           list.add(Playlist(type = 2))
           notifyItemInserted(list.size - 1)
       }
        else{
            list.removeAt(list.size-1)
            // After the removal the size equals the old last index: 6 items become 5, and position
            // 5 is reported removed.
            notifyItemRemoved(list.size)
        }
    }

    fun addPlaylists(data: List<Playlist>) {
        list.removeAll {
            isPlainPlaylist(it) // drop the loading footer before appending
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    // 2: loading footer, 3: retry footer, 0: playlist
    override fun getItemViewType(position: Int): Int {
       return when(list[position].type) {
           2 -> 2
           3-> 3
           else-> 0
       }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            2 -> (holder as LoaderViewHolder).bind()
            3 -> (holder as BindingViewHolder).binding.fab.setOnClickListener(::onFooterClick)
            0 ->(holder as PlaylistViewHolder).bind(holder.itemView.context, list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            2 -> LoaderViewHolder(ProgressLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // When itemSize is given, each playlist cell is forced to an itemSize square with
            // padding_small margins on all sides; otherwise the inflated layout's size stands.
            0 -> PlaylistViewHolder(LayoutInflater.from(parent.context), parent, select).also {
                itemSize?.let { itemSize ->
                    (it.itemView.layoutParams as RecyclerView.LayoutParams).let { params->
                        params.width= itemSize
                        params.height= itemSize
                        val margin= context.resources.getDimensionPixelSize(R.dimen.padding_small)
                        params.setMargins(margin, margin, margin, margin)
                    }
                }
            }
            else -> BindingViewHolder(FabLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

}
