/*
 * Binds the progress_dialog layout: an action button, an icon, a content LinearLayout, a
 * ProgressBar and three text views for title, message and footer. Creation goes through inflate
 * into bind, or straight to bind for an existing tree. bind resolves all seven children in
 * declaration order. It either returns a complete binding or throws a NullPointerException naming
 * the first missing id. The binding adds no behaviour and only holds final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain framework widgets are used throughout, so no Material-specific API is reachable
     * through these fields.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound from the id dialog_title_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Uses the id footer_text, which CardGridBinding binds as badgeText. Each lookup is scoped to
     * its own root, so the two do not clash.
     */
    @NonNull
    public final TextView footerText;

    private ProgressDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull ImageView iconImage,
            @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull TextView titleText, @NonNull TextView messageText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; attachToRoot stays false.
        View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            // If action_button and footer_text are both absent, the message names action_button,
            // since it is checked first.
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.dialog_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout at the top of the layout.
            return new ProgressDialogBinding((ConstraintLayout) rootView, actionButton, iconImage,
                    contentLayout, progressBar, titleText, messageText, footerText);
        }
        // id still holds the lookup that broke out, and it is turned into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
