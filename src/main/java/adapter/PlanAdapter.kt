/*
 * Lists plans as cards and passes the select callback to every card holder. The caller marks one
 * plan as chosen, which flips the checked flag on the shared Plan objects themselves.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailCardBinding
import app.holder.PlanViewHolder
import com.Zenrezo.MuzixPuzix.model.Plan

/** The plans to buy; the chosen one is shown checked. */
class PlanAdapter(private val plans: List<Plan>, private val select: (Plan) -> Unit) :
    RecyclerView.Adapter<PlanViewHolder>() {

    /**
     * Plans are compared by id, so a copy of the chosen plan works. With duplicate ids, every
     * match is checked, and all rows are rebound afterwards.
     */
    fun selectPlan(plan: Plan) {
        plans.forEach { it.checked = it.id == plan.id }
        notifyDataSetChanged()
    }

    override fun getItemCount() = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlanViewHolder(DetailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), select)

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) = holder.bind(plans[position])
}
