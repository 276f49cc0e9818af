/*
 * Binds the scroll_card layout, in which a NestedScrollView, a card, a content LinearLayout, a
 * body text and an action button sit under a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind looks up the five children by id and throws a NullPointerException naming the
 * first missing one. Otherwise it builds the binding from them, with every reference final and set
 * once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by scroll_action_button; the field of the same name in ProgressDialogBinding maps to a
     * different id.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView bodyText;

    /**
     * Found by scroll_content, not the content_layout id used in ProgressDialogBinding.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Every lookup starts from the root, so views nested inside the scroll view are found the same
     * way as direct children.
     */
    @NonNull
    public final NestedScrollView scrollView;

    private ScrollCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull MaterialTextView bodyText,
            @NonNull LinearLayout contentLayout, @NonNull MaterialCardView cardView,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params; attaching happens below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.scroll_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollCardBinding bind(@NonNull View rootView) {
        // Looks up each required child; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            // Lookups run in the order button, content, card, scroll view, body text. For example,
            // with scroll_view and body_text both missing, scroll_view is named.
            id = R.id.scroll_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.scroll_card;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.body_text;
            MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // The constructor takes bodyText second, ahead of contentLayout, unlike the lookup
            // order; arguments are matched by position.
            return new ScrollCardBinding((ConstraintLayout) rootView, actionButton, bodyText,
                    contentLayout, cardView, scrollView);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
