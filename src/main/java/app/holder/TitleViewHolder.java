/*
 * Holds a caption binding and shows a single title string in its text view, with no click
 * handling.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CaptionTextBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    private final CaptionTextBinding binding;

    public TitleViewHolder(CaptionTextBinding captionTextBinding) {
        super(captionTextBinding.getRoot());
        Intrinsics.checkNotNullParameter(captionTextBinding, "binding");
        this.binding = captionTextBinding;
    }

    /**
     * The title must not be null; the check throws before any text is set.
     */
    public final void bind(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.binding.text.setText(str);
    }
}
