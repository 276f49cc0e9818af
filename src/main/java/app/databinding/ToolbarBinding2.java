/*
 * Wraps a view that is itself a MaterialToolbar; it has no inflate methods and no child lookups,
 * so instances come only from bind on a view the caller already holds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding2 implements ViewBinding {
    @NonNull
    private final MaterialToolbar rootToolbar;

    @NonNull
    public final MaterialToolbar toolbar;

    private ToolbarBinding2(@NonNull MaterialToolbar rootToolbar, @NonNull MaterialToolbar toolbar) {
        this.rootToolbar = rootToolbar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootToolbar;
    }

    @NonNull
    public static ToolbarBinding2 bind(@NonNull View rootView) {
        // Fails at once with the parameter name as the message when given null, before the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is made; the root must itself be a MaterialToolbar, or this cast throws
        // ClassCastException.
        MaterialToolbar toolbar = (MaterialToolbar) rootView;

        // toolbar and the value returned by getRoot() are the same object.
        return new ToolbarBinding2((MaterialToolbar) rootView, toolbar);
    }
}
