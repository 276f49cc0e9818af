/*
 * Base fragment that builds its view binding through a function the subclass supplies, then finds
 * optional progress, content and error views and switches their visibility for loading, content
 * and error states. onCreateView stores the binding and calls the onBindingReady hook before
 * bindViews, so the hook runs before the state views are found. The user, preferences and splash
 * fields are filled from outside through BaseBindingFragmentSetters. Until then, getMyUser,
 * getSplash and every method built on them throw, just as getBinding throws before onCreateView or
 * after onDestroyView.
 */
package app.content;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.common.Preferences;
import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.activity.PlanActivity;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.Zenrezo.MuzixPuzix.model.Token;
import com.Zenrezo.MuzixPuzix.model.UserAction;
import com.google.android.material.button.MaterialButton;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    public UserAction myUser;

    public Preferences viewState;

    public Splash splash;

    /**
     * Called with the inflater, the container and false, so the binding's root is not attached to
     * the container by the inflater itself.
     */
    private final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater;

    /**
     * Read by getBinding and set by setBinding from onCreateView; cleared again in onDestroyView.
     */
    public ViewBinding binding2;
    private LinearLayout contentLayout, errorLayout;

    private ProgressBar progressBar;

    private ViewBinding binding;

    public BaseBindingFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        this.inflater = inflate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = this.inflater.invoke(inflater, container, false);

        if (binding != null) {
            setBinding(binding);
        }

        // If the inflater returns null, the fragment has no view, and neither onBindingReady nor
        // bindViews runs.
        if (binding2 == null) return null;

        onBindingReady();

        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        bindViews(root);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both bindings are cleared, so the destroyed views are not kept.
        binding = null;
        binding2 = null;
    }

    private void bindViews(View view) {
        if (usesProgressBar()) {
            progressBar = view.findViewById(R.id.progressBar);
        }

        // contentLayout is looked up only when hasRetryButton is true, which it is not by default,
        // so by default the loading and error methods never touch the content view.
        if (hasRetryButton()) {
            contentLayout = view.findViewById(R.id.contentLayout);
            if (contentLayout != null) {
                MaterialButton retryButton = contentLayout.findViewById(R.id.retryButton);
                if (retryButton != null) {
                    retryButton.setOnClickListener(v -> onRetry());
                }
            }
        }

        if (usesErrorLayout()) {
            errorLayout = view.findViewById(R.id.errorLayout);
        }
    }

    public void onBindingReady() {
    }

    /**
     * Returns false and opens PlanActivity only when the splash does not hide subscriptions, the
     * user has no subscription and the argument is true. For example, not hidden, not subscribed
     * and true redirects, while flipping any one of the three returns true with no navigation.
     */
    public final boolean checkSubscriptionAndRedirect(boolean isFree) {
        if (!getSplash().getHideSubscription() && !hasSubscription() && isFree) {
            startActivity(new Intent(requireContext(), PlanActivity.class));
            return false;
        }
        return true;
    }

    public void showContent() {
        setLoadingVisible(false);
    }

    public void onRetry() {
        setLoadingVisible(true);
    }

    /**
     * When an error layout is used, it is hidden first on every call; true then shows the progress
     * bar and hides content, and false does the reverse. Views not found in the layout stay null
     * and are skipped.
     */
    private void setLoadingVisible(boolean isLoading) {
        if (usesErrorLayout()) {
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
        }
        if (isLoading) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (contentLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when no binding is held, so it never returns
     * null; the cast relies on the inflater having produced a VB.
     */
    public final VB getBinding() {
        ViewBinding viewBinding = binding2;
        if (viewBinding != null) return (VB) viewBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ViewBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        binding2 = viewBinding;
    }

    public final UserAction getMyUser() {
        UserAction userAction = myUser;
        if (userAction != null) return userAction;
        Intrinsics.throwUninitializedPropertyAccessException("myUser");
        return null;
    }

    public final Splash getSplash() {
        Splash splash = this.splash;
        if (splash != null) return splash;
        Intrinsics.throwUninitializedPropertyAccessException("splash");
        return null;
    }

    /**
     * Throws if myUser was never set; true only for a non-null token whose string is non-empty.
     */
    public final boolean hasToken() {
        Token token = getMyUser().getToken();
        return token != null && !TextUtils.isEmpty(token.getToken());
    }

    /**
     * These switches are read by bindViews when the view is created, which decides which state
     * views are looked up; usesErrorLayout is also checked on each setLoadingVisible call.
     */
    public boolean hasRetryButton() {
        return false;
    }

    public boolean usesProgressBar() {
        return true;
    }

    public boolean usesErrorLayout() {
        return true;
    }

    public final boolean hasSubscription() {
        return getMyUser().getHasSubscription();
    }

    /**
     * Hides only the progress bar and leaves the content and error layouts as they are, unlike
     * showContent.
     */
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        setLoadingVisible(true);
    }

    /**
     * Hides the content layout in both cases, then shows or hides the error layout. Unlike
     * setLoadingVisible, it skips the usesErrorLayout check and leaves the progress bar unchanged.
     */
    public void setErrorVisible(boolean isVisible) {
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
        if (isVisible) {
            if (errorLayout != null) errorLayout.setVisibility(View.VISIBLE);
        } else {
            if (errorLayout != null) errorLayout.setVisibility(View.GONE);
        }
    }
}
