/*
 * Holds typed references to a tabbed screen whose root is a CoordinatorLayout: an app bar, tabs, a
 * ViewPager2 pager, a floating action button, a linear container, two plain views and a nested
 * FrameCardsBinding for an included content view. inflate inflates the layout and hands its root
 * to bind, which looks up each child by ID in order and throws on the first absent one. The root
 * appears twice, as the value returned by getRoot and as the coordinator field, and the content
 * view is wrapped in its own binding before the remaining lookups run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorTabsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Set from the root view itself, so it is the same object getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Wraps the included content view; its inner views are reached through this nested binding
     * rather than through fields here.
     */
    @NonNull
    public final FrameCardsBinding contentBinding;

    /**
     * Typed only as View, so callers must cast it themselves to use anything beyond View methods.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    private CoordinatorTabsBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinator, @NonNull FrameCardsBinding contentBinding,
            @NonNull View firstView, @NonNull View secondView, @NonNull FloatingActionButton fab,
            @NonNull LinearLayout linearContainer, @NonNull TabLayout tabs,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.contentBinding = contentBinding;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fab = fab;
        this.linearContainer = linearContainer;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CoordinatorTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root is not attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root; parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(2131558432, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorTabsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup records its ID before searching, so a break leaves id naming the missing
        // view.
        missingId: {
            id = 2131361899;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The root doubles as the coordinator field; this step needs no lookup, but the cast
            // throws ClassCastException right away if the root is not a CoordinatorLayout, before
            // the later lookups run.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = 2131362043;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The content view is bound as soon as it is found, so this nested bind runs even if a
            // later lookup in this method then fails.
            FrameCardsBinding contentBinding = FrameCardsBinding.bind(content);

            id = 2131362054;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = 2131362055;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = 2131362155;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = 2131362265;
            LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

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

            // The root is cast again here; it is the same object already stored in coordinator.
            return new CoordinatorTabsBinding((CoordinatorLayout) rootView, appBar, coordinator,
                    contentBinding, firstView, secondView, fab, linearContainer, tabs, pager);
        }
        // The numeric ID becomes its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
