/*
 * Holds typed references to a screen whose root is a DrawerLayout: a bottom navigation bar, a
 * navigation view, a fragment container, a media3 PlayerControlView and a ConstraintLayout content
 * area. inflate inflates the layout and hands its root to bind, which finds each required child by
 * ID in order and throws on the first one that is absent. The root is stored twice, as the private
 * field returned by getRoot and as the public drawerContent field, so both refer to one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerControlView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerPlayerBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as drawerContent.
     */
    @NonNull
    private final DrawerLayout drawerLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * The root view itself, exposed publicly so callers can open or close the drawer without going
     * through getRoot.
     */
    @NonNull
    public final DrawerLayout drawerContent;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final PlayerControlView playerView;

    private DrawerPlayerBinding(@NonNull DrawerLayout drawerLayout,
            @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerContent,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull NavigationView navigationView, @NonNull PlayerControlView playerView) {
        this.drawerLayout = drawerLayout;
        this.bottomNavigation = bottomNavigation;
        this.drawerContent = drawerContent;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.navigationView = navigationView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    @NonNull
    public static DrawerPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root; parent, if present, only
        // supplies layout params.
        View root = inflater.inflate(2131558436, parent, false);
        // If attachToParent is true, parent must be non-null, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored before its lookup, so a break leaves id naming the view that could not
        // be found.
        missingId: {
            id = 2131361923;
            BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // Casting the root needs no lookup; a root that is not a DrawerLayout throws
            // ClassCastException here, after only the bottom navigation lookup has run.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = 2131362065;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362292;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = 2131362362;
            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = 2131362420;
            PlayerControlView playerView = (PlayerControlView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The first argument casts rootView again and the third is the local drawerLayout, so
            // getRoot and drawerContent both end up holding the root.
            return new DrawerPlayerBinding((DrawerLayout) rootView, bottomNavigation, drawerLayout,
                    contentLayout, fragmentContainer, navigationView, playerView);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
