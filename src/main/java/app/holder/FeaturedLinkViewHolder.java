/*
 * Shows one featured download link as a card whose corner rounding, title, price line and button
 * label come from the bound FeaturedLink. bind rebuilds the card's shape on every call, so the
 * corners depend only on the current link's top and bottom flags and adjacent rows can join into
 * one rounded group. A button click passes the link to the listener, with a flag that tells
 * whether the action is a download, but only for links starting with "http".
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;


import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Zenrezo.MuzixPuzix.model.FeaturedLink;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class FeaturedLinkViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the download link and whether the link's action button value equals "download".
     */
    private final Function2 selectListener;

    private MaterialCardView card;
    private MaterialButton downloadButton;
    private MaterialTextView priceText;
    private MaterialTextView titleText;

    /**
     * These four corner-size callbacks each return 16 when their edge's flag is set and 0
     * otherwise, ignoring the card bounds.
     */
    private static final float topLeftRadius$lambda$1(FeaturedLink featuredLink, RectF rect) {
        Intrinsics.checkNotNullParameter(featuredLink, "$model");
        Intrinsics.checkNotNullParameter(rect, "it");
        return featuredLink.getRoundedTop() ? 16.0f : 0.0f;
    }

    private static final float topRightRadius$lambda$2(FeaturedLink featuredLink, RectF rect) {
        Intrinsics.checkNotNullParameter(featuredLink, "$model");
        Intrinsics.checkNotNullParameter(rect, "it");
        return featuredLink.getRoundedTop() ? 16.0f : 0.0f;
    }

    private static final float bottomLeftRadius$lambda$3(FeaturedLink featuredLink, RectF rect) {
        Intrinsics.checkNotNullParameter(featuredLink, "$model");
        Intrinsics.checkNotNullParameter(rect, "it");
        return featuredLink.getRoundedBottom() ? 16.0f : 0.0f;
    }

    private static final float bottomRightRadius$lambda$4(FeaturedLink featuredLink, RectF rect) {
        Intrinsics.checkNotNullParameter(featuredLink, "$model");
        Intrinsics.checkNotNullParameter(rect, "it");
        return featuredLink.getRoundedBottom() ? 16.0f : 0.0f;
    }

    /**
     * Clicks on links that do not start with "http" are ignored, so the listener only sees strings
     * with that prefix. The second argument is true only when the action button value is exactly
     * "download".
     */
    private static final void bind$lambda$6$lambda$5(FeaturedLink featuredLink, FeaturedLinkViewHolder featuredLinkViewHolder, View view) {
        Intrinsics.checkNotNullParameter(featuredLink, "$model");
        Intrinsics.checkNotNullParameter(featuredLinkViewHolder, "this$0");
        if (featuredLink.getDownloadLink().startsWith("http")) {
            featuredLinkViewHolder.selectListener.invoke(featuredLink.getDownloadLink(), Intrinsics.areEqual(featuredLink.getActionBtn(), "download"));
        }
    }

    /**
     * Looks up the card, title, price and button by numeric id; a missing view fails the not-null
     * check.
     */
    public FeaturedLinkViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, Function2 linkSelectListener) {
        super(layoutInflater.inflate(2131558532, viewGroup, false));
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(linkSelectListener, "select");
        this.selectListener = linkSelectListener;
        View findViewById = this.itemView.findViewById(2131361986);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.card = (MaterialCardView) findViewById;
        View findViewById2 = this.itemView.findViewById(2131362677);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleText = (MaterialTextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(2131362645);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.priceText = (MaterialTextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(2131361948);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.downloadButton = (MaterialButton) findViewById4;
    }

    public final void bind(FeaturedLink featuredLink) {
        Intrinsics.checkNotNullParameter(featuredLink, "model");
        Context context = this.itemView.getContext();
        // Starts from a default shape model so nothing from a previous bind carries over.
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel().toBuilder();
        Intrinsics.checkNotNullExpressionValue(builder, "toBuilder(...)");
        // Only the top corners of a group's first item and the bottom corners of its last item are rounded
        builder.setTopLeftCorner(0, rect -> topLeftRadius$lambda$1(featuredLink, rect)).setTopRightCorner(0, rect -> topRightRadius$lambda$2(featuredLink, rect)).setBottomLeftCorner(0, rect -> bottomLeftRadius$lambda$3(featuredLink, rect)).setBottomRightCorner(0, rect -> bottomRightRadius$lambda$4(featuredLink, rect));
        // For example, a link with only the bottom flag set gets square top corners and radius-16
        // bottom corners.
        this.card.setShapeAppearanceModel(builder.build());
        // The title is a fixed resource string followed by a space and the quality.
        this.titleText.setText(context.getString(2132017638) + " " + featuredLink.getQuality());
        // Price and capacity are joined with " , ", so a null value appears as the text null.
        this.priceText.setText(featuredLink.getPrice() + " , " + featuredLink.getCapacity());
        this.downloadButton.setText(featuredLink.getDownloadBtn());
        // The listener is replaced on each bind so a click always refers to the link currently
        // shown.
        this.downloadButton.setOnClickListener(view -> bind$lambda$6$lambda$5(featuredLink, this, view));
    }

}
