/*
 * The adapter inflates ProgressLayoutBinding and hands it in. The holder keeps it so getBinding
 * can reach its views, and bind only forces the progress bar visible.
 */
package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressLayoutBinding;

/**
 * The loading footer of a paged list: a progress bar shown while the next page loads.
 */
public final class LoaderViewHolder extends RecyclerView.ViewHolder {

    private final ProgressLayoutBinding binding;

    public LoaderViewHolder(ProgressLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ProgressLayoutBinding getBinding() {
        return this.binding;
    }

    public final void bind() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }
}
