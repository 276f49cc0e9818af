/*
 * Holds typed references to a form with four edit fields, each with its own text input layout,
 * plus a button and a title text, all under a ConstraintLayout root. inflate inflates the layout
 * and passes its root to bind; bind can also be called on a view inflated elsewhere. bind looks up
 * the ten children by ID one after another and throws on the first that is absent, so a returned
 * instance never has a missing view. The edit fields and their layouts are separate fields, so
 * callers read text from the edit fields and set hints or errors on the layouts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind, because the constructor is private.
 */
public final class FormInputBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final TextInputEditText fourthInput;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Only stores the references; existence and type checks all happen in bind beforehand.
     */
    private FormInputBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton button,
            @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
            @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
            @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout,
            @NonNull MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FormInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent and no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater build layout params from it
        // while still returning the inflated root, which is the view bind needs.
        View root = inflater.inflate(2131558433, parent, false);
        // Attaching is done here by hand; parent must then be non-null, since addView is called on
        // it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormInputBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit to the error path below; the only
        // other way out is the return at its end.
        missingId: {
            // id is updated before each lookup so it still names the view being searched for when
            // a break jumps out.
            id = 2131361946;
            // If a view with this ID exists but is not a MaterialButton, this cast throws
            // ClassCastException instead of the missing-view error.
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362087;
            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131362088;
            TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131362090;
            TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = 2131362091;
            TextInputEditText fourthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = 2131362232;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = 2131362233;
            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = 2131362235;
            TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = 2131362236;
            TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) {
                break missingId;
            }

            id = 2131362645;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new FormInputBinding((ConstraintLayout) rootView, button, firstInput,
                    secondInput, thirdInput, fourthInput, firstInputLayout, secondInputLayout,
                    thirdInputLayout, fourthInputLayout, titleText);
        }
        // getResourceName turns the numeric ID into a readable resource name, so the exception
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
