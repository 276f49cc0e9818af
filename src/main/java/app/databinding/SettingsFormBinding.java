/*
 * Holds typed references to a settings form under a CoordinatorLayout root: an app bar with a
 * toolbar, a button, two edit fields with their text input layouts, a switch, an image, a linear
 * layout and two text views. inflate inflates the layout and hands its root to bind; bind also
 * accepts a view inflated elsewhere. bind looks up the twelve children by ID in a fixed order and
 * throws at the first absent one, so any instance it returns has every field set. getRoot returns
 * the root view as a CoordinatorLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Constructed only by bind, so every public field comes from a successful lookup.
 */
public final class SettingsFormBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which narrows the ViewBinding return type to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton button;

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

    /**
     * A SwitchMaterial; callers read or set its checked state through this field.
     */
    @NonNull
    public final SwitchMaterial switchView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    /**
     * Only assigns fields; all validation of the views happens in bind before this is called.
     */
    private SettingsFormBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull MaterialButton button, @NonNull LinearLayout linearLayout,
            @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
            @NonNull ImageView imageView, @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout, @NonNull SwitchMaterial switchView,
            @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.button = button;
        this.linearLayout = linearLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.imageView = imageView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.switchView = switchView;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root rather than parent;
        // parent, when non-null, only supplies layout params.
        View root = inflater.inflate(2131558435, parent, false);
        // Attaching is done by hand, so parent must be non-null whenever attachToParent is true,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block to the single error path; otherwise the
        // block ends in the return.
        missingId: {
            // id is set before each lookup so that after a break it still holds the ID that was
            // not found.
            id = 2131361900;
            // A view with this ID that is not an AppBarLayout makes this cast throw
            // ClassCastException rather than reach the missing-view error.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131361946;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362012;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131362089;
            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131362091;
            TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131362219;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362234;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = 2131362236;
            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = 2131362539;
            // A view found under this ID must be a SwitchMaterial; a plain switch of another class
            // fails the cast here.
            SwitchMaterial switchView = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = 2131362593;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362645;
            MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362665;
            MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root cast happens only after all twelve lookups have passed, so a root that is
            // not a CoordinatorLayout throws ClassCastException here.
            return new SettingsFormBinding((CoordinatorLayout) rootView, appBar, button,
                    linearLayout, firstInput, secondInput, imageView, firstInputLayout,
                    secondInputLayout, switchView, toolbar, firstText, secondText);
        }
        // Converts the numeric ID to its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
