/*
 * Holds typed references to the views of the card_details layout, so callers can reach them
 * without doing their own lookups. Both inflate paths end in bind, and bind can also be called
 * directly on a tree that was inflated elsewhere. bind finds thirteen required children, wraps the
 * stats_section subtree in a RecyclerBinding and passes everything to the private constructor. The
 * instance keeps no state beyond these final references, all set at construction. A missing id
 * stops binding with a NullPointerException that names the id, so a partly filled binding is never
 * returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class CardDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed as ConstraintLayout to match the
     * cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    /**
     * This is a nested binding for the stats_section subtree, not a plain view, so its inner views
     * are reached through it.
     */
    @NonNull
    public final RecyclerBinding statsSection;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialTextView authorText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView tagsText;

    @NonNull
    public final MaterialTextView ratingText;

    @NonNull
    public final MaterialTextView countText;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null.
     */
    private CardDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull ExtendedFloatingActionButton fab,
            @NonNull RecyclerBinding statsSection, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView priceText, @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView dateText, @NonNull MaterialTextView descriptionText,
            @NonNull MaterialTextView authorText, @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView tagsText, @NonNull MaterialTextView ratingText,
            @NonNull MaterialTextView countText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.fab = fab;
        this.statsSection = statsSection;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.authorText = authorText;
        this.statusText = statusText;
        this.tagsText = tagsText;
        this.ratingText = ratingText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params suited
        // to that parent without adding the view yet.
        View root = inflater.inflate(R.layout.card_details, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added to it before
        // bind starts its lookups.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root itself must be a ConstraintLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            // Ids are checked in this fixed order, and the exception names the earliest missing
            // one. For example, if both date_text and count_text are absent, date_text is
            // reported.
            id = R.id.card;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.edit_fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.stats_section;
            View statsSection = ViewBindings.findChildViewById(rootView, id);
            if (statsSection == null) {
                break missingId;
            }
            // The included subtree is bound right after it is found, before later ids are checked.
            // Its inner views are resolved by RecyclerBinding.
            RecyclerBinding binding_statsSection = RecyclerBinding.bind(statsSection);

            id = R.id.title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.price_text;
            MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.date_text;
            MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.description_text;
            MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.author_text;
            MaterialTextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.status_text;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tags_text;
            MaterialTextView tagsText = ViewBindings.findChildViewById(rootView, id);
            if (tagsText == null) {
                break missingId;
            }

            id = R.id.rating_text;
            MaterialTextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.count_text;
            MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            return new CardDetailsBinding((ConstraintLayout) rootView, cardView, fab,
                    binding_statsSection, titleText, priceText, subtitleText, dateText,
                    descriptionText, authorText, statusText, tagsText, ratingText, countText);
        }
        // This is reached only through a break, with id still holding the lookup that failed.
        // getResourceName turns that id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
