package app.holder;

import G5.l_2;

import i4.k_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Slide;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

public final class SlideViewHolder2 extends RecyclerView.ViewHolder {

    private final l_2 listener;
    private ShapeableImageView imageView;

    public SlideViewHolder2(LayoutInflater inflater, ViewGroup parent,l_2 select) {
        super(inflater.inflate(R.layout.list_slider, parent, false));
        listener = select;

        View findViewById = this.itemView.findViewById(R.id.img_john);
        this.imageView = (ShapeableImageView) findViewById;
    }

    public final void bind(Context context, Slide slide) {
        // The shape model is built from the top_corner_269 dimension on each bind, before the
        // image loads.
        k_2 model = new k_2().w(context.getResources().getDimension(R.dimen.top_corner_269));

        imageView.setShapeAppearanceModel(model);
        Glide.with(context).load(slide.getImage()).c0(R.color.gray_placeholder).m(R.color.gray_placeholder)
                .into(this.imageView);

        String link = slide.getLink();
        // A slide with a null link gets no click listener. The lambda reads getLink() again when
        // clicked instead of using the value checked here.
        if (link != null) {
            this.imageView.setOnClickListener(view -> {
                listener.b(slide.getLink());
            });
        }
    }
}
