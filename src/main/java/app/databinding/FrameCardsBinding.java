/*
 * Binds a tree whose root is a FrameLayout, holding three cards, three images and a nested
 * PlayerControlsBinding built from footer_section. Unlike the other bindings here it has no
 * inflate methods, so callers must obtain the view themselves and pass it to bind. bind checks
 * each id in turn and throws a NullPointerException naming the first missing one. Otherwise it
 * returns a binding whose fields are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

import com.google.android.material.card.MaterialCardView;

public final class FrameCardsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final MaterialCardView cardTwo;

    @NonNull
    public final MaterialCardView cardThree;

    /**
     * Refers to the same object as the root; it is not a separate child with its own id.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final PlayerControlsBinding footerSection;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    private FrameCardsBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardOne,
            @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView cardThree,
            @NonNull FrameLayout contentFrame, @NonNull PlayerControlsBinding footerSection,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.contentFrame = contentFrame;
        this.footerSection = footerSection;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a FrameLayout, because it is cast twice: once for contentFrame and once for
     * the constructor.
     */
    @NonNull
    public static FrameCardsBinding bind(@NonNull View rootView) {
        // Looks up each required child; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.frame_card_one;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.frame_card_two;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.frame_card_three;
            MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            // There is no lookup and no null check here; the root is cast directly. A root that is
            // not a FrameLayout throws ClassCastException at this point, before the image lookups
            // run.
            FrameLayout contentFrame = (FrameLayout) rootView;

            // Each image lookup still sets id first, so a failure reports the right name.
            id = R.id.image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            // footer_section is checked last. For example, if both image_two and footer_section
            // are missing, image_two is named.
            id = R.id.footer_section;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // The nested controls are bound only after all three images have been found.
            PlayerControlsBinding binding_footerSection = PlayerControlsBinding.bind(footerSection);

            // contentFrame and rootView are passed as the same object.
            return new FrameCardsBinding((FrameLayout) rootView, cardOne, cardTwo, cardThree,
                    contentFrame, binding_footerSection, imageOne, imageTwo, imageThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
