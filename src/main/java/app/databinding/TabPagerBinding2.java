/*
 * Holds typed references to a TabLayout and a ViewPager2 under a ConstraintLayout root. inflate
 * inflates the layout and passes the root to bind, which looks up both children by ID and throws
 * on the first one absent, so a returned instance always has both. Connecting the tabs to the
 * pager is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    private TabPagerBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TabLayout tabs,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back instead of parent; parent only
        // supplies layout params.
        View root = inflater.inflate(2131558434, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the ID of the missing view.
        missingId: {
            id = 2131362541;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = 2131362691;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new TabPagerBinding2((ConstraintLayout) rootView, tabs, pager);
        }
        // Converts the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
