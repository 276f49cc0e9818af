/*
 * Wraps a generated binding for the fab layout so an adapter can reach its views; the binding's
 * root is the row view.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FabLayoutBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    private final FabLayoutBinding binding;

    public BindingViewHolder(FabLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final FabLayoutBinding getBinding() {
        return this.binding;
    }
}
