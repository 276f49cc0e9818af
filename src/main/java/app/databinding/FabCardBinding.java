/*
 * Binds the fab_card layout to its two parts: an extended floating action button found by
 * fab_action, and a RecyclerBinding wrapped around the stats_section subtree. Both inflate methods
 * lead into bind. bind either returns a full binding or throws a NullPointerException with the
 * name of the first missing id.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    /**
     * Uses the same stats_section id and nested binding type as CardDetailsBinding, but is bound
     * from this layout's own tree.
     */
    @NonNull
    public final RecyclerBinding statsSection;

    private FabCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExtendedFloatingActionButton fab,
            @NonNull RecyclerBinding statsSection) {
        this.rootView = rootView;
        this.fab = fab;
        this.statsSection = statsSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by hand below, and that needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fab_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabCardBinding bind(@NonNull View rootView) {
        // Looks up each required child; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.fab_action;
            // Found by fab_action, not by the edit_fab id that CardDetailsBinding uses for its
            // field of the same name.
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.stats_section;
            // Looked up as a plain View because it serves only as the root handed to
            // RecyclerBinding.bind.
            View statsSection = ViewBindings.findChildViewById(rootView, id);
            if (statsSection == null) {
                break missingId;
            }
            RecyclerBinding binding_statsSection = RecyclerBinding.bind(statsSection);

            // This cast requires the layout root to be a ConstraintLayout.
            return new FabCardBinding((ConstraintLayout) rootView, fab, binding_statsSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
