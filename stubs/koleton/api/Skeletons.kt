/*
 * Stand-in for the koleton library (not served by any registry): while a list loads, its
 * RecyclerView shows placeholder rows of a given layout; hideSkeleton puts the list back.
 */
package koleton.api

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

class RecyclerViewSkeletonOptions {
    internal var count = 3

    fun itemCount(count: Int) {
        this.count = count
    }
}

private class SkeletonAdapter(@LayoutRes private val layout: Int, private val count: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = count

    /**
     * Rows show the layout exactly as inflated, while koleton masks the layout's views with
     * coloured blocks that shimmer by default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}

private val hiddenAdapters = WeakHashMap<RecyclerView, RecyclerView.Adapter<*>?>()

fun RecyclerView.loadSkeleton(@LayoutRes layout: Int, options: RecyclerViewSkeletonOptions.() -> Unit = {}) {
    if (adapter !is SkeletonAdapter) hiddenAdapters[this] = adapter
    adapter = SkeletonAdapter(layout, RecyclerViewSkeletonOptions().apply(options).count)
}

fun View.hideSkeleton() {
    if (this is RecyclerView && adapter is SkeletonAdapter) adapter = hiddenAdapters.remove(this)
}
