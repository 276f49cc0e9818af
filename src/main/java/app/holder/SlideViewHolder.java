package app.holder;

import intrinsics.KotlinIntrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Slide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import functions.FunctionReference;

public final class SlideViewHolder extends RecyclerView.ViewHolder {
    private final FunctionReference selectListener;
    private ImageView imageView;

    private static final void bind$lambda$1(SlideViewHolder slideViewHolder, Slide slide, View view) {
        KotlinIntrinsics.checkNotNullParameter(slideViewHolder, "this$0");
        KotlinIntrinsics.checkNotNullParameter(slide, "$slide");
        slideViewHolder.selectListener.invoke(slide.getLink());
    }

    public SlideViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, FunctionReference function2) {
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        KotlinIntrinsics.checkNotNullParameter(function2, "select");
        super(layoutInflater.inflate(2131558540, viewGroup, false));
        this.selectListener = function2;
        View findViewById = this.itemView.findViewById(R.id.imageView);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;
    }

    public final void bind(Context context, Slide slide) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(slide, "slide");
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(slide.getImage()).d();
        RequestBuilder requestBuilder2 = (RequestBuilder) requestBuilder.c0(2131099819);
        ((RequestBuilder) requestBuilder2.m(2131099819)).into((ImageView) this.imageView);
        if (slide.getLink() != null) {
            this.imageView.setOnClickListener(view -> bind$lambda$1(this, slide, view));
        }
    }
}
