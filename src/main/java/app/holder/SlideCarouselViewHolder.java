/*
 * Inflates list_slider and caches its ShapeableImageView. Each bind rounds the image's corners,
 * loads the slide picture through Glide and wires a tap that passes the slide's Link to a
 * one-argument listener.
 */
package app.holder;

import kotlin.jvm.functions.Function1;

import com.google.android.material.shape.ShapeAppearanceModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Slide;
import com.Zenrezo.MuzixPuzix.model.Link;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds no per-slide state; everything shown is reset in bind.
 */
public final class SlideCarouselViewHolder extends RecyclerView.ViewHolder {

    private final Function1 listener;
    private ShapeableImageView imageView;

    public SlideCarouselViewHolder(LayoutInflater inflater, ViewGroup parent,Function1 select) {
        super(inflater.inflate(R.layout.list_slider, parent, false));
        listener = select;

        View findViewById = this.itemView.findViewById(R.id.img_john);
        this.imageView = (ShapeableImageView) findViewById;
    }

    public final void bind(Context context, Slide slide) {
        // The shape model is built from the top_corner_269 dimension on each bind, before the
        // image loads.
        ShapeAppearanceModel model = new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(R.dimen.top_corner_269));

        imageView.setShapeAppearanceModel(model);
        // Placeholder and error share gray_placeholder, so a failed load looks the same as one
        // still in progress.
        Glide.with(context).load(slide.getImage()).placeholder(R.color.gray_placeholder).error(R.color.gray_placeholder)
                .into(this.imageView);

        Link link = slide.getLink();
        // A slide with a null link gets no click listener. The lambda reads getLink() again when
        // clicked instead of using the value checked here.
        this.imageView.setOnClickListener(null);
        // The listener is cleared just above because holders are recycled; without that, a slide
        // with no link would still open the link of the slide bound before it.
        if (link != null) {
            this.imageView.setOnClickListener(view -> {
                listener.invoke(slide.getLink());
            });
        }
    }
}
