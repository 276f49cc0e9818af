/*
 * Abstract bottom sheet dialog fragment that builds its view from a three-argument inflater
 * function given to the constructor and keeps the resulting ViewBinding. onCreateView calls that
 * function and stores the binding, then passes the root view to bindViews, which finds the
 * progress bar, content layout, action button and footer. Subclasses decide which of those views
 * are looked up by overriding hasActionButton and hasFooter. A click on the action button calls
 * showLoading, which swaps the content for the progress bar. myUser is assigned from outside, for
 * example by BottomSheetFragmentSetters, and must be set before getMyUser or hasToken runs.
 */
package app.content;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Token;
import com.Zenrezo.MuzixPuzix.model.UserAction;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public abstract class ActionBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Called in onCreateView as (inflater, container, false) and expected to return a ViewBinding;
     * any other return type fails the cast there.
     */
    private final Function3 bindingInflater;
    public ViewBinding binding;
    private ViewBinding rootBinding;
    private LinearLayout contentLayout;
    private LinearLayout footerLayout;
    private ProgressBar progressBar;

    public ActionBottomSheetFragment(Function3 inflate) {
        super();
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        bindingInflater = inflate;
    }

    public UserAction myUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves the inflated root unattached, because the fragment framework
        // attaches the view returned from onCreateView itself.
        rootBinding = (ViewBinding) bindingInflater.invoke(inflater, container, false);
        if (rootBinding != null) {
            setBinding(rootBinding);
        }
        // If no binding was ever stored, no view is created and the views are not looked up.
        if (binding == null) return null;
        bindViews(getBinding().getRoot());
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootBinding = null;
    }

    /**
     * Throws Kotlin's uninitialized-property exception when read before onCreateView stored a
     * binding, so the null return is never reached.
     */
    public final ViewBinding getBinding() {
        ViewBinding localBinding = this.binding;
        if (localBinding != null) return localBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ViewBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        binding = viewBinding;
    }

    public final UserAction getMyUser() {
        UserAction localAction = this.myUser;
        if (localAction != null) return localAction;
        Intrinsics.throwUninitializedPropertyAccessException("myUser");
        return null;
    }

    /**
     * These fields stay null unless bindViews found them, which needs hasActionButton to return
     * true. The null checks then make the visibility swap do nothing.
     */
    private final void setLoading(boolean isLoading) {
        if (hasFooter() && footerLayout != null) {
            footerLayout.setVisibility(View.GONE);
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

    public void showLoading() {
        setLoading(true);
    }

    /**
     * Returns false by default, so the progress bar, content layout and button are looked up only
     * when a subclass overrides this.
     */
    public boolean hasActionButton() {
        return false;
    }

    public boolean hasFooter() {
        return true;
    }

    /**
     * The action button is searched only inside contentLayout, so a layout without contentLayout
     * gets no click listener.
     */
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (hasActionButton()) {
            progressBar = view.findViewById(R.id.progressBar);
            contentLayout = view.findViewById(R.id.contentLayout);
            MaterialButton actionButton;
            if (contentLayout != null && (actionButton = contentLayout.findViewById(R.id.action_btn)) != null) {
                actionButton.setOnClickListener((v) -> onButtonClicked(ActionBottomSheetFragment.this, v));
            }
        }
        if (hasFooter()) {
            footerLayout = view.findViewById(R.id.footerLayout);
        }
    }

    /**
     * Static target of the click lambda; it receives the fragment explicitly.
     */
    private static final void onButtonClicked(ActionBottomSheetFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showLoading();
    }

    /**
     * For example, a null Token gives false, a token string "" gives false, and "abc" gives true.
     * getMyUser throws first if myUser was never set.
     */
    public final boolean hasToken() {
        Token localToken = getMyUser().getToken();
        CharSequence localSequence = localToken != null ? localToken.getToken() : null;
        return !(localSequence == null || localSequence.length() == 0);
    }
}
