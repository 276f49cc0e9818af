/*
 * Holds typed references to the views of one form layout: an app bar, two buttons, two edit fields
 * inside three text input layouts, an autocomplete dropdown, an image, two linear layouts, a
 * scroll view and a message text. Callers get an instance either from inflate, which inflates the
 * layout resource and then passes the new root to bind, or from bind on a view they already hold.
 * bind looks up each required child by ID in a fixed order and stops at the first one that is
 * absent, so any instance it returns has every field set. The root must be a ConstraintLayout, and
 * getRoot returns that same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are built only through the static bind, since the constructor is private, so no caller
 * can create one with missing views.
 */
public final class AutoCompleteFormBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract with
     * the narrower ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AutoCompleteTextView dropdown;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Only stores the references it is given; every check that they exist happens in bind before
     * this runs.
     */
    private AutoCompleteFormBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBar, @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton, @NonNull LinearLayout linearLayout,
            @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
            @NonNull ImageView imageView, @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout,
            @NonNull LinearLayout secondLinearLayout, @NonNull NestedScrollView scrollView,
            @NonNull AutoCompleteTextView dropdown, @NonNull MaterialTextView messageText) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.linearLayout = linearLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.imageView = imageView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.scrollView = scrollView;
        this.dropdown = dropdown;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AutoCompleteFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoCompleteFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching, and makes it return the inflated root itself rather than parent,
        // which is the view bind needs.
        View root = inflater.inflate(2131558438, parent, false);
        // Attaching is done by hand afterwards; when attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoCompleteFormBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to the single error path after it; the block
        // can only be left by a break or by the return at its end.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the ID of
            // the view that was not found.
            id = 2131361900;
            // If a view with this ID exists but has another type, the cast throws
            // ClassCastException instead of the missing-view error below.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131361944;
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131361952;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131362012;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362086;
            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131362092;
            TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131362219;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362231;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = 2131362237;
            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = 2131362254;
            TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = 2131362267;
            LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }

            id = 2131362468;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131362509;
            AutoCompleteTextView dropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (dropdown == null) {
                break missingId;
            }

            id = 2131362638;
            MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast only after all fourteen child lookups have passed, so a root that
            // is not a ConstraintLayout throws ClassCastException here, not earlier.
            return new AutoCompleteFormBinding((ConstraintLayout) rootView, appBar, firstButton,
                    secondButton, linearLayout, firstInput, secondInput, imageView, firstInputLayout,
                    secondInputLayout, thirdInputLayout, secondLinearLayout, scrollView, dropdown,
                    messageText);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message says
        // which required view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
