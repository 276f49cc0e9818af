/*
 * Shows each Department as a row whose android.R.id.text1 view holds the department's name. It
 * reuses a recycled row view when the list supplies one and inflates layoutId otherwise.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.Zenrezo.MuzixPuzix.model.Department

class DepartmentAdapter(
    private val mContext: Context,
    private val layoutId: Int,
    private val items: List<Department>
) : ArrayAdapter<Department?>(mContext, layoutId, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View?
        if ((null == convertView)) {
            val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating without a parent means the layout root's own layout parameters are not
            // applied here.
            view = layoutInflater.inflate(layoutId, null)
        } else {
            view = convertView!!
        }
        val item = items[position]
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView?.setText(item.name)
        return view
    }
}
