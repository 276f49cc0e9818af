package app.holder;

import intrinsics.KotlinIntrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CaptionTextBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    private final CaptionTextBinding binding;

    public TitleViewHolder(CaptionTextBinding captionTextBinding) {
        KotlinIntrinsics.checkNotNullParameter(captionTextBinding, "binding");
        super(captionTextBinding.getRoot());
        this.binding = captionTextBinding;
    }

    public final void bind(String str) {
        KotlinIntrinsics.checkNotNullParameter(str, "title");
        this.binding.text.setText(str);
    }
}
