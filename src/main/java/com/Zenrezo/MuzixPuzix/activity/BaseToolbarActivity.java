/*
 * Base for screens built from a ViewBinding that may have a toolbar, a content area, a progress
 * bar and an error panel with a retry button. onCreate fixes the requested orientation, inflates
 * the subclass binding through inflateBinding, makes its root the content view, and then wires
 * views in initViews, gated by the hasToolbar, hasContentLayout and hasProgressIndicator hooks.
 * retry and showError switch between the progress bar and the error panel through setLoading.
 * setContentVisible hides the error panel and toggles the content area. binding, progress,
 * toolbarView and myUser are late-set, and their getters throw if they are read before assignment.
 */
package com.Zenrezo.MuzixPuzix.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.Zenrezo.MuzixPuzix.App;
import com.Zenrezo.MuzixPuzix.model.Token;
import com.Zenrezo.MuzixPuzix.model.UserAction;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class BaseToolbarActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Assigned only when both hasToolbar and hasContentLayout are true, and it may still be null
     * if the view is absent; each use null-checks it.
     */
    private LinearLayout contentLayout;
    /**
     * Looked up only when hasProgressIndicator is true and may be null, so each use null-checks
     * it.
     */
    private LinearLayout errorLayout;
    public VB binding;
    protected ProgressBar progress;
    /**
     * Never assigned in this class; getCurrentUser and hasValidToken throw until something else
     * sets it.
     */
    public UserAction myUser;
    public MaterialToolbar toolbarView;

    /**
     * Loading shows the progress bar and hides the error panel, and not loading does the reverse.
     * It needs progress to have been set in initViews, otherwise getProgress throws.
     */
    private final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.getProgress().setVisibility(0);
            if (this.errorLayout != null) {
                this.errorLayout.setVisibility(8);
            }
        } else {
            this.getProgress().setVisibility(8);
            if (this.errorLayout != null) {
                this.errorLayout.setVisibility(0);
            }
        }
    }

    private final void initViews() {
        if (this.hasProgressIndicator()) {
            this.setProgress((ProgressBar)this.findViewById(2131362427));
            this.errorLayout = (LinearLayout)this.findViewById(2131362273);
            if (this.errorLayout != null) {
                // The retry button is searched inside the error panel, so it gets a listener only
                // when that panel was found.
                View retryButton = (MaterialButton)this.errorLayout.findViewById(2131361938);
                if (retryButton != null) {
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Goes through retry(), so a subclass override replaces the default
                            // switch back to loading.
                            handleRetry(BaseToolbarActivity.this, it);
                        }
                    });
                }
            }
        }
        if (this.hasToolbar()) {
            if (this.hasContentLayout()) {
                this.contentLayout = (LinearLayout)this.findViewById(2131362275);
            }
            // With hasToolbar() true the layout must contain this view, and Intrinsics.c checks it before
            // the cast.
            View toolbar = this.findViewById(2131362593);
            Intrinsics.checkNotNull(toolbar);
            this.setupToolbar((MaterialToolbar)toolbar);
            // A String title is used as is, and an Integer is taken as a string resource id, with
            // 0 clearing the title. Any other type, null included, leaves the title untouched. For
            // example, VideoPlayerActivity returns "" when no title extra is present, which sets
            // an empty title.
            Object titleSrc = this.getTitleSource();
            if (titleSrc instanceof String) {
                this.setTitleText((String)titleSrc);
            } else if (titleSrc instanceof Integer) {
                String title;
                if (Intrinsics.areEqual(titleSrc, 0)) {
                    title = null;
                } else {
                    title = this.getString((Integer)titleSrc);
                }

                this.setTitleText(title);
            }
        }
    }

    private static final void handleRetry(BaseToolbarActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.retry();
    }

    private final void setTitleText(String title) {
        // Prefers the support action bar that setupToolbar installs. Otherwise the title goes
        // straight to toolbarView, which must already be set, or getToolbarView throws.
        if (this.getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setTitle(title);
        } else {
            this.getToolbarView().setTitle(title);
        }

    }

    /**
     * The toolbar becomes the support action bar with the up arrow enabled, and
     * onOptionsItemSelected handles the resulting item.
     */
    private final void setupToolbar(MaterialToolbar toolbar) {
        this.setToolbarView(toolbar);
        this.setSupportActionBar(this.getToolbarView());
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    public void showError() {
        this.setLoading(false);
    }

    protected final AppCompatActivity getActivityContext() {
        return this;
    }

    public final VB getBinding() {
        // Throws rather than returning null when read before onCreate has called setBinding; the
        // other late-set getters below follow the same rule.
        ViewBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return (VB) currentBinding;
    }

    public final UserAction getCurrentUser() {
        UserAction user = this.myUser;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myUser");
        }
        return user;
    }

    protected final ProgressBar getProgress() {
        ProgressBar bar = this.progress;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
        }
        return bar;
    }

    public final MaterialToolbar getToolbarView() {
        MaterialToolbar toolbar = this.toolbarView;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarView");
        }
        return toolbar;
    }

    protected abstract Object getTitleSource();

    /**
     * Throws if myUser is unset. A user with no Token, or one whose token text is null or "",
     * gives false.
     */
    public final boolean hasValidToken() {
        Token token = this.getCurrentUser().getToken();
        CharSequence tokenText;
        if (token != null) {
            tokenText = token.getToken();
        } else {
            tokenText = null;
        }

        return !(tokenText == null || tokenText.length() == 0);
    }

    public boolean hasContentLayout() {
        return true;
    }

    /**
     * progress is only assigned when this returns true, so a subclass that calls showProgress,
     * hideProgress, retry or showError must override it.
     */
    public boolean hasProgressIndicator() {
        return false;
    }

    public boolean hasToolbar() {
        return true;
    }

    public void hideProgress() {
        this.getProgress().setVisibility(8);
    }

    public abstract VB inflateBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation request is made before inflation. VideoPlayerActivity later replaces it
        // through applyFullscreen.
        this.setRequestedOrientation(14);
        // inflateBinding is called exactly once here, and the views initViews looks up must belong
        // to the layout it returns.
        this.setBinding(this.inflateBinding());
        this.setContentView(this.getBinding().getRoot());
        this.initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the one item id checked here is handled, by sending it to the back-pressed
        // dispatcher so that registered back callbacks run. Every other id returns false for the
        // caller to handle.
        if (item.getItemId() == 16908332) {
            this.getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    public void retry() {
        this.setLoading(true);
    }

    public final void setBinding(ViewBinding newBinding) {
        Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
        this.binding = (VB) newBinding;
    }

    /**
     * The error panel is hidden in both cases. The content area follows isVisible and is left
     * alone when it was never found.
     */
    public void setContentVisible(boolean isVisible) {
        if (this.errorLayout != null) {
            this.errorLayout.setVisibility(8);
        }

        if (isVisible) {
            if (this.contentLayout != null) {
                this.contentLayout.setVisibility(0);
            }
        } else if (this.contentLayout != null) {
            this.contentLayout.setVisibility(8);
        }

    }

    protected final void setProgress(ProgressBar bar) {
        Intrinsics.checkNotNullParameter(bar, "<set-?>");
        this.progress = bar;
    }

    @Override
    public void setTitle(int title) {
        // Resource titles take the same route as getTitleSource titles, to the action bar or the
        // toolbar.
        this.setTitleText(this.getString(title));
    }

    public final void setToolbarView(MaterialToolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "<set-?>");
        this.toolbarView = toolbar;
    }

    public void showProgress() {
        this.getProgress().setVisibility(0);
    }

    public final void showSnackbar(String msg) {
        // Anchors the snackbar on the binding root, so it may only be called after onCreate has
        // set the binding.
        App.Companion.showSnackbar(this.getBinding().getRoot(), msg);
    }

    /**
     * True while the device has a connection that reaches the internet.
     */
    public final boolean isNetworkAvailable() {
        android.net.ConnectivityManager manager = getSystemService(android.net.ConnectivityManager.class);
        // Only the INTERNET capability of the active network is tested, not whether the network
        // has been validated. A null capabilities result gives false.
        android.net.NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
