/*
 * Runs the sign-in screen: it themes the form from splash data, validates the mobile number and
 * optional invite code, asks the user view model to load, and reacts to the feed state. A Loading
 * state shows the progress dialog. A completed state with a nonzero timeout starts
 * VerificationActivity through a result launcher, and that activity's RESULT_OK closes this
 * screen. Errors appear as a snackbar, and a zero timeout shows the server message as a toast.
 */
package com.Zenrezo.MuzixPuzix.activity;

import kotlin.Unit;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;

import com.Zenrezo.MuzixPuzix.App;
import com.Zenrezo.MuzixPuzix.R;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.Zenrezo.MuzixPuzix.model.UserContainer;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.common.BrowserLauncher;
import app.common.UiHelper;
import app.databinding.SettingsFormBinding;
import app.data.Resource;
import app.user.UserViewModel;

public final class LoginActivity extends LoginActivityBase {
    /**
     * Both public fields are only read in this class: splash supplies colors, images and the site
     * address, and progressDialog is shown and dismissed around the load.
     */
    public Splash splash;
    public AlertDialog progressDialog;
    private final kotlin.Lazy viewModel;
    private androidx.activity.result.ActivityResultLauncher resultLauncher;

    public LoginActivity() {
        super();

        final LoginActivity activity = this;
        // The view model is resolved lazily from this activity's store, factory and creation extras.
        this.viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new StoreProvider(activity), new FactoryProvider(activity),
                new ExtrasProvider(null, activity));

        // Activity result callers must be registered before the activity starts, so this happens
        // in the constructor; the callback forwards each result to onLoginResult.
        androidx.activity.result.ActivityResultLauncher registerForActivityResult = this
                .registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), (result) -> onLoginResult((androidx.activity.result.ActivityResult) result));

        this.resultLauncher = registerForActivityResult;

    }

    @Override
    protected Object getTitleSource() {
        return R.string.sign_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CharSequence authentication = this.getSplash().getColors().getAuthentication();
        // An empty or missing color leaves the layout's own background in place, since parseColor
        // would throw on an empty string.
        if (!(authentication == null || authentication.length() == 0)) {
            ((SettingsFormBinding) this.getBinding()).linearLayout.setBackgroundColor(
                    Color.parseColor(this.getSplash().getColors().getAuthentication()));
        }
        // The same drawable serves as both placeholder and error image, so a failed load still
        // shows a picture.
        Glide.with(this).load(
                        this.getSplash().getAppImage().getAuthentication())
                .placeholder(R.drawable.dialog_login_out).error(R.drawable.dialog_login_out)
                .into(((SettingsFormBinding) this.getBinding()).imageView);
        UiHelper uiHelper = UiHelper.INSTANCE;
        MaterialTextView txtPrivacy = ((SettingsFormBinding) this.getBinding()).secondText;
        // The highlighted phrase becomes clickable and opens the privacy-policy path appended to
        // the site address from splash.
        uiHelper.highlightText(txtPrivacy, R.color.indigo, "قوانین و شرایط استفاده", (OnClickListener) (new OnClickListener() {
            public final void onClick(View view) {
                BrowserLauncher launcher = BrowserLauncher.instance;
                LoginActivity activity = LoginActivity.this;
                launcher.launchUrl(activity,
                        LoginActivity.this.getSplash().getSiteData().getSiteCom() + "/privacy-policy");
            }
        }));
        ((SettingsFormBinding) this.getBinding()).switchView.setOnClickListener((OnClickListener) (new OnClickListener() {
            public final void onClick(View view) {
                View inputInvite = ((SettingsFormBinding) LoginActivity.this.getBinding()).firstInputLayout;
                // 0 and 8 are View.VISIBLE and View.GONE, so the invite field is shown only while
                // the switch is checked.
                inputInvite.setVisibility(((SettingsFormBinding) LoginActivity.this.getBinding()).switchView.isChecked() ? 0 : 8);
            }
        }));
        ((SettingsFormBinding) this.getBinding()).button.setOnClickListener((OnClickListener) (new OnClickListener() {
            public final void onClick(View view) {
                // The view model's token holds the mobile text and its country code holds the
                // invite-code text. Both are stored before validation so that submitLogin and the
                // verification intent can read them.
                LoginActivity.this.getViewModel().setToken(String.valueOf(
                        ((SettingsFormBinding) LoginActivity.this.getBinding()).secondInput.getText()));
                LoginActivity.this.getViewModel().setCountryCode(String.valueOf(
                        ((SettingsFormBinding) LoginActivity.this.getBinding()).firstInput.getText()));
                // Checks run in order and stop at the first failure: an empty mobile, then a wrong
                // mobile format, then a missing invite code while the switch is on.
                if (LoginActivity.this.getViewModel().getToken().length() == 0) {
                    TextInputEditText mobileInput = ((SettingsFormBinding) LoginActivity.this.getBinding()).secondInput;
                    mobileInput.setError(LoginActivity.this.getString(R.string.please_enter_mobile));
                    mobileInput.requestFocus();
                } else {
                    // The mobile number must start with "09" and have 11 digits.
                    if (LoginActivity.this.getViewModel().getToken().startsWith(
                            "09")
                            && LoginActivity.this.getViewModel().getToken().length()
                            == 11) {
                        if (((SettingsFormBinding) LoginActivity.this.getBinding()).switchView.isChecked() && LoginActivity.this.getViewModel().getCountryCode().length() == 0) {
                            TextInputEditText inviteInput = ((SettingsFormBinding) LoginActivity.this.getBinding()).firstInput;
                            inviteInput.setError(LoginActivity.this.getString(R.string.please_enter_invite_code));
                            inviteInput.requestFocus();
                        } else {
                            LoginActivity.this.submitLogin();
                        }
                    } else {
                        TextInputEditText mobileInput = ((SettingsFormBinding) LoginActivity.this.getBinding()).secondInput;
                        mobileInput.setError(LoginActivity.this.getString(R.string.please_enter_valid_mobile));
                        mobileInput.requestFocus();
                    }
                }
            }
        }));
    }

    @Override
    public SettingsFormBinding inflateBinding() {
        LayoutInflater inflater = this.getLayoutInflater();
        SettingsFormBinding formBinding = SettingsFormBinding.inflate(inflater);
        return formBinding;
    }

    // Closes the login screen once verification reports success.
    private void onLoginResult(androidx.activity.result.ActivityResult result) {
        // Any other result code, such as a cancelled verification, keeps the user on this form.
        if (result.getResultCode() == RESULT_OK) this.finish();
    }

    private UserViewModel getViewModel() {
        return (UserViewModel)this.viewModel.getValue();
    }

    private void submitLogin() {
        this.getViewModel().loadHomeFeed();
        // Each submit observes anew, so the observer of an earlier submit is removed first.
        this.getViewModel().getFeedState().removeObservers(this);
        // FunctionObserver wraps the lambda, and handleAuthState returns Unit so it fits a Kotlin
        // function shape. The observer stops with this activity's lifecycle.
        this.getViewModel().getFeedState().observe(this, new FunctionObserver(state -> handleAuthState(this, (Resource) state)));
    }


    /**
     * Maps each feed state to the UI. Loading shows the dialog. Error dismisses it and shows the
     * message in a snackbar on the form root. DownloadCompleted dismisses it and then branches on
     * the returned timeout. Any other state, including null, changes nothing.
     */
    private static final Unit handleAuthState(LoginActivity activity, Resource state) {
        if (state instanceof Resource.DownloadCompleted) {
            activity.getProgressDialog().dismiss();
            // A nonzero timeout leads to verification: a timeout of 2 is stored as the timer
            // minutes and sent on, while 0 keeps the user here and shows the server message.
            if (((UserContainer)((Resource.DownloadCompleted)state).getData()) == null
                    || ((UserContainer)((Resource.DownloadCompleted)state).getData()).getTimeout()
                    != 0) {
                activity.getViewModel().setTimerMinutes(((UserContainer)((Resource.DownloadCompleted)state).getData()).getTimeout());
                androidx.activity.result.ActivityResultLauncher launcher = activity.resultLauncher;
                // The extras carry the mobile, timer minutes, invite code and length under these
                // keys. Launching through resultLauncher routes the result back to onLoginResult.
                Intent intent = (new Intent(activity,
                        VerificationActivity.class))
                        .putExtra("mobile", activity.getViewModel().getToken())
                        .putExtra("timeout", activity.getViewModel().getTimerMinutes())
                        .putExtra("invite_code", activity.getViewModel().getCountryCode())
                        .putExtra("length", ((UserContainer)((Resource.DownloadCompleted)state).getData()).getLength());
                launcher.launch(intent);
            } else {
                App.Companion.showToast(((UserContainer)((Resource.DownloadCompleted)state).getData()).getMessage());
            }

            // Clearing the feed after a completed result keeps a later observer from receiving
            // this result again and relaunching verification.
            activity.getViewModel().getFeedState().setValue(null);
        } else if (state instanceof Resource.Error) {
            App.App_Helpers helpers = App.Companion;
            CoordinatorLayout root = ((SettingsFormBinding)activity.getBinding()).getRoot();
            helpers.showSnackbar(root, ((Resource.Error)state).getMessage());
            activity.getProgressDialog().dismiss();
        } else if (state instanceof Resource.Loading) {
            activity.getProgressDialog().show();
        }

        return Unit.INSTANCE;
    }


    public final Splash getSplash() {
        return this.splash;
    }


    public final AlertDialog getProgressDialog() {
        return this.progressDialog;
    }


}
