/*
 * Shows a ticket's messages followed by one footer row, all held in the caller's list. A Ticket of
 * type 2 or 3 is the footer, drawn as a spinner or a retry button; any other Ticket is a message,
 * placed by fromAdmin. Tapping retry runs onFooterClick, which turns the footer back into a
 * spinner through replaceLastTicket and then asks footerListener for more, so the list must keep
 * its footer last.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.model.Ticket
import app.databinding.FabLayoutBinding
import app.databinding.ImageCardBinding
import app.databinding.ProgressLayoutBinding
import app.holder.BindingViewHolder
import app.holder.LoaderViewHolder
import app.holder.TicketMessageViewHolder
import listener.FooterClickListener

class TicketMessageAdapter constructor(
    private val data: ArrayList<Ticket> = arrayListOf(),
    private val footerListener: FooterClickListener? = null,
    private val select: (Ticket) -> Unit
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun onFooterClick(view: View) {
        // Turns the retry footer back into a loading footer before notifying the listener, so a
        // progress row shows while the retry runs.
        replaceLastTicket(false)
        footerListener?.loadMore()
    }

    /**
     * Overwrites whatever element is last, so a message in that slot would be lost.
     */
    fun replaceLastTicket(bad: Boolean) {
        val index = data.size - 1
        // Replaces the last element with a new footer Ticket. The list must be non-empty, or index
        // -1 throws.
        data[index]= Ticket(type = if(bad) 3 else 2)
        // If the type switches between 2 and 3, the view type changes too, and RecyclerView
        // creates a holder of the new type instead of reusing the old one.
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = data.size

    // 2: loading footer, 3: retry footer, 4: message from admin, 5: own message
    override fun getItemViewType(position: Int): Int {
        return when(data[position].type) {
            2 -> 2
            3-> 3
            else-> if(data[position].fromAdmin) 4 else 5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the same view type that onCreateViewHolder used, so each cast matches the
        // holder built for it.
        when (getItemViewType(position)) {

            2 -> (holder as LoaderViewHolder).bind()
            // The click handler is set again on every bind, so a recycled retry row always points
            // at this adapter.
            3 -> (holder as BindingViewHolder).binding.fab.setOnClickListener(::onFooterClick)
            4,5 -> (holder as TicketMessageViewHolder).bind(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            2 -> LoaderViewHolder(ProgressLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            4, 5-> {
                val binding = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // With a spacing of 16px, an admin row gets margins 100, 16, 16, 0 (left, top,
                // right, bottom), and an own row gets 16, 16, 100, 0.
                val margin = binding.root.context.resources.getDimensionPixelSize(R.dimen.element_spacing)
                (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                    // Admin messages (4) get a 100px left margin and own messages (5) a 100px
                    // right margin, which pushes the two kinds of message toward opposite sides.
                    setMargins(if(viewType==4) 100 else margin, margin, if(viewType==5) 100 else margin, 0)
                }
                TicketMessageViewHolder(binding, select)
            }
            else -> BindingViewHolder(FabLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
