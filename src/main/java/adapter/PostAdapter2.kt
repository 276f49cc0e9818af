/*
 * Backs a RecyclerView of PostItem rows that callers fill with addPosts, trim with removePost or
 * clear, and end with a footer item whose type setLoadingFooter and setLastPostType set. No view
 * types are defined, so every row, footer included, is a PostViewHolder2. Each holder receives its
 * item, the compactWidth flag and the select callback.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.PostItem
import app.holder.PostViewHolder2

class PostAdapter2 constructor(
    private val context: Context,
    private var list: ArrayList<PostItem> = arrayListOf(),
    private val compactWidth: Boolean = false,
    private val select: (PostItem, String?) -> Unit,
    ):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun removePost(id:Long){
    // Only the last post with a matching id is removed. When none matches, index is -1 and nothing
    // changes.
    val index=list.indexOfLast { it.id == id }
        if(index > -1){
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }
    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    fun setLastPostType(bad: Boolean) {
        // Requires a non-empty list. The codes 2 and 3 match PlaylistAdapter's footer codes and
        // are written to whichever item is last.
        val index = list.size - 1
        list[index].type = if(bad) 3 else 2
        notifyItemChanged(index)
    }



    fun setLoadingFooter(loading: Boolean) {
        if(loading) {
            list.add(PostItem(type = 2))
            notifyItemInserted(list.size - 1)
        }
        else{
            list.removeAt(list.size-1)
            // The size after removal is the removed position, e.g. 4 items become 3 and position 3
            // is reported.
            notifyItemRemoved(list.size)
        }
    }

     fun addPosts(data: List<PostItem>) {
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PostViewHolder2).bind(holder.itemView.context, list[position], compactWidth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = PostViewHolder2(LayoutInflater.from(parent.context), parent, select)
        // Compact rows wrap their content width and get padding_small margins.
        if(compactWidth) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).let {
                it.width = RecyclerView.LayoutParams.WRAP_CONTENT
                val spacing= context.resources.getDimensionPixelSize(R.dimen.padding_small)
                it.setMargins(spacing, spacing, spacing, spacing)
            }
        }
        return holder
    }

}
