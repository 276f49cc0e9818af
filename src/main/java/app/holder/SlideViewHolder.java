/*
 * Shows one slide image and, when the slide has a link, passes that link to the listener on a tap.
 * The holder keeps only the image view; bind loads the image with Glide and sets or clears the
 * click listener for each slide.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Slide;
import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

public final class SlideViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the slide's link, not the slide itself.
     */
    private final Function1 selectListener;
    private ImageView imageView;

    private static final void bind$lambda$1(SlideViewHolder slideViewHolder, Slide slide, View view) {
        Intrinsics.checkNotNullParameter(slideViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(slide, "$slide");
        slideViewHolder.selectListener.invoke(slide.getLink());
    }

    public SlideViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, Function1 function2) {
        super(layoutInflater.inflate(2131558540, viewGroup, false));
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(function2, "select");
        this.selectListener = function2;
        View findViewById = this.itemView.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;
    }

    public final void bind(Context context, Slide slide) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(slide, "slide");
        // A placeholder colour is shown while the image loads and if loading fails.
        Glide.with(context).load(slide.getImage()).centerCrop().placeholder(R.color.placeholder).error(R.color.placeholder).into(this.imageView);
        // A recycled holder drops the listener of the slide it showed before.
        this.imageView.setOnClickListener(null);
        // Only slides with a link get a listener, and the link is read again when the image is
        // clicked.
        if (slide.getLink() != null) {
            this.imageView.setOnClickListener(view -> bind$lambda$1(this, slide, view));
        }
    }
}
