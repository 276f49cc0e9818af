/*
 * Binds the card_grid layout: three cards, an avatar image, caption, name, detail and badge texts,
 * and a nested ToolbarBinding2 built from the view with id toolbar. The inflate methods build the
 * tree and hand it to bind, which can also take a tree inflated elsewhere. bind either returns a
 * complete binding or throws a NullPointerException that names the first id it could not find. The
 * resulting object holds only final references fixed at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CardGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final MaterialCardView cardThree;

    /**
     * Built from the view with id toolbar, so this field's name and that id differ.
     */
    @NonNull
    public final ToolbarBinding2 labelSection;

    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * Typed as a plain TextView, as is badgeText, so only TextView members are available on it
     * without a cast.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView detailText;

    /**
     * Bound from the id footer_text.
     */
    @NonNull
    public final TextView badgeText;

    private CardGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
            @NonNull MaterialCardView cardThree, @NonNull ToolbarBinding2 labelSection,
            @NonNull ShapeableImageView avatarImage, @NonNull TextView captionText,
            @NonNull MaterialTextView nameText, @NonNull MaterialTextView detailText,
            @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.labelSection = labelSection;
        this.avatarImage = avatarImage;
        this.captionText = captionText;
        this.nameText = nameText;
        this.detailText = detailText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut that uses no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching; parent, if given, only shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.card_grid, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout for the cast at the end to succeed.
     */
    @NonNull
    public static CardGridBinding bind(@NonNull View rootView) {
        // Looks up each required child; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            // Lookup order differs from field order: caption_text is checked before avatar_image
            // and toolbar. So if caption_text and toolbar are both absent, the message names
            // caption_text.
            id = R.id.card_one;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.card_two;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.card_three;
            MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View labelSection = ViewBindings.findChildViewById(rootView, id);
            if (labelSection == null) {
                break missingId;
            }
            // Wrapped at once, so the nested binding's own lookups run before name_text is
            // checked.
            ToolbarBinding2 binding_labelSection = ToolbarBinding2.bind(labelSection);

            id = R.id.name_text;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            return new CardGridBinding((ConstraintLayout) rootView, cardOne, cardTwo, cardThree,
                    binding_labelSection, avatarImage, captionText, nameText, detailText,
                    badgeText);
        }
        // Here id is whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
