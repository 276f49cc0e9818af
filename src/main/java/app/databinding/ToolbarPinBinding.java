/*
 * Binds the toolbar_pin layout under a CoordinatorLayout root. Its children are an app bar, a
 * toolbar, title, subtitle and hint texts, a logo, confirm and cancel buttons, a content
 * ConstraintLayout, a LinearLayout and a Pinview. inflate builds the tree and passes it to bind.
 * bind resolves the eleven children in a fixed order and returns the binding, or throws a
 * NullPointerException naming the first id not found. Only final view references are held; reading
 * input or handling the buttons is left to callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Zenrezo.MuzixPuzix.R;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarPinBinding implements ViewBinding {
    /**
     * The root here is a CoordinatorLayout, not a ConstraintLayout as in the other bindings, and
     * getRoot returns that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    /**
     * A ConstraintLayout child found by pin_content, separate from the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout pinLayout;

    /**
     * Typed as the Pinview widget; the binding only holds it.
     */
    @NonNull
    public final Pinview pinView;

    /**
     * Found by the id toolbar, the same id CardGridBinding uses for its nested ToolbarBinding2.
     * Here that view must itself be a MaterialToolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView hintText;

    private ToolbarPinBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView logoImage,
            @NonNull LinearLayout pinLayout, @NonNull Pinview pinView,
            @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView hintText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.pinLayout = pinLayout;
        this.pinView = pinView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; the view is attached below only on
        // request.
        View root = inflater.inflate(R.layout.toolbar_pin, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarPinBinding bind(@NonNull View rootView) {
        // Looks up each required child; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            // Checked in this order. For example, with pin_view and hint_text both missing,
            // pin_view is named.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.pin_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.pin_layout;
            LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }

            id = R.id.pin_view;
            // findChildViewById is generic, so the cast to Pinview happens at this assignment. A
            // view with this id but of another type throws ClassCastException instead of being
            // treated as missing.
            Pinview pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.pin_title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pin_subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout for this cast.
            return new ToolbarPinBinding((CoordinatorLayout) rootView, appBar, confirmButton,
                    cancelButton, contentLayout, logoImage, pinLayout, pinView, toolbar, titleText,
                    subtitleText, hintText);
        }
        // id holds the lookup that failed, and it is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
