/*
 * Shows a fixed list of strings as caption rows: the row count is the list size, and row i is
 * bound to lines[i] through TitleViewHolder.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CaptionTextBinding
import app.holder.TitleViewHolder

/** The lines of the plans' description, one row each. */
class DescriptionAdapter(private val lines: List<String>) : RecyclerView.Adapter<TitleViewHolder>() {
    override fun getItemCount() = lines.size

    /**
     * Rows are inflated unattached because RecyclerView adds each row to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TitleViewHolder(CaptionTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) = holder.bind(lines[position])
}
