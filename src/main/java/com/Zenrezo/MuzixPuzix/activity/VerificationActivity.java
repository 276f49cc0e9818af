/*
 * Verifies a code sent to the number given in the "mobile" extra. onCreate loads the extras into
 * UserViewModel, sizes the pin view, and starts the view model's timer on cancelButton. It also
 * registers an SmsReceiver before starting the SMS Retriever, so a delivered code is filled in and
 * confirmed. Pin entry keeps pinCode current. onClick either requests a new code, which
 * handleVerifyState handles, or submits pinCode through submitCode. handleSubmitState applies the
 * returned action, sets RESULT_OK and finishes. progressDialog and splash must be assigned before
 * onCreate and the state handlers use them.
 */
package com.Zenrezo.MuzixPuzix.activity;

import com.Zenrezo.MuzixPuzix.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.Zenrezo.MuzixPuzix.App;
import com.Zenrezo.MuzixPuzix.model.Splash;
import com.Zenrezo.MuzixPuzix.model.UserAction;
import com.Zenrezo.MuzixPuzix.model.UserContainer;
import com.goodiebag.pinview.Pinview;
import com.google.android.material.button.MaterialButton;

import app.common.SmsReceiver;
import app.data.Resource;
import app.databinding.ToolbarPinBinding;
import app.listener.SmsListener;
import app.user.UserViewModel;

import kotlin.Unit;

public final class VerificationActivity extends VerificationActivityBase implements View.OnClickListener, SmsListener {
   /**
    * Shown while a request loads and dismissed on its result; getProgressDialog throws if it was
    * never assigned.
    */
   public androidx.appcompat.app.AlertDialog progressDialog;
   /**
    * Supplies the authentication colour and image read in onCreate, so it must be set before then.
    */
   public Splash splash;
   /**
    * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
    */
   private SmsReceiver smsReceiver;
   private CountDownTimer countDownTimer;
   private final kotlin.Lazy viewModel;
   /**
    * Latest pin text, always a non-null String: it starts empty and is updated by the pin
    * listener, setPinCode and onSmsReceived.
    */
   private String pinCode;

   public VerificationActivity() {
      VerificationFactoryProvider factoryProvider = new VerificationFactoryProvider(this);
      // The extras provider gets a null producer, so the activity's default creation extras are
      // always used.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new VerificationStoreProvider(this), factoryProvider, new VerificationExtrasProvider(null, this));
      this.pinCode = "";
   }

   /**
    * Handles the request-code state. On completion with a timeout of 0 it only toasts the returned
    * message. Otherwise the returned timeout becomes the timer length, and the timer restarts on
    * cancelButton. In both cases the feed state is then cleared. An error shows a snackbar and
    * dismisses the dialog, loading shows the dialog, and null is ignored.
    */
   private static final Unit handleVerifyState(VerificationActivity activity, Resource state) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (state instanceof Resource.DownloadCompleted) {
         activity.getProgressDialog().dismiss();
         Resource completed = (Resource.DownloadCompleted) state;
         UserContainer container = (UserContainer) completed.getData();
         if (container != null && container.getTimeout() == 0) {
            App.Companion.showToast(((UserContainer) completed.getData()).getMessage());
         } else {
            UserViewModel viewModel = activity.getViewModel();
            Object data = completed.getData();
            Intrinsics.checkNotNull(data);
            viewModel.setTimerMinutes(((UserContainer) data).getTimeout());
            UserViewModel timerModel = activity.getViewModel();
            MaterialButton timerButton = ((ToolbarPinBinding) activity.getBinding()).cancelButton;
            Intrinsics.checkNotNullExpressionValue(timerButton, "btnTimer");
            timerModel.startTimer(timerButton);
         }

         // The null that this sets is handled by no branch. It keeps the completed result from
         // being handed again to an observer attached by a later requestCode call.
         activity.getViewModel().getFeedState().setValue(null);
      } else if (state instanceof Resource.Error) {
         App.App_Helpers helpers = App.Companion;
         CoordinatorLayout root = ((ToolbarPinBinding) activity.getBinding()).getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         helpers.showSnackbar(root, ((Resource.Error) state).getMessage());
         activity.getProgressDialog().dismiss();
      } else if (state instanceof Resource.Loading) {
         activity.getProgressDialog().show();
      }

      return Unit.INSTANCE;
   }

   /**
    * Starts the Play services SMS Retriever. A matching message then arrives as an SMS_RETRIEVED
    * broadcast to the receiver registered in onCreate.
    */
   private final void startSmsRetriever() {
      com.google.android.gms.auth.api.phone.SmsRetrieverClient client = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this);
      Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
      com.google.android.gms.tasks.Task task = client.startSmsRetriever();
      Intrinsics.checkNotNullExpressionValue(task, "startSmsRetriever(...)");
      task.addOnFailureListener(error -> onSmsRetrieverFailure(error));
   }

   private static final void onSmsRetrieverFailure(Exception exception) {
      Intrinsics.checkNotNullParameter(exception, "p0");
   }

   /**
    * Sends the code for checking and then observes the profile state. The request goes out first,
    * and LiveData hands the latest value to the new observer once the activity is started.
    */
   private final void submitCode(String code) {
      this.getViewModel().verifyToken(code);
      LiveData profileState = this.getViewModel().getProfileState();
      Function1 onState = state -> handleSubmitState(this, (Resource) state);
      // The observer of an earlier tap is removed, so each result is handled once.
      profileState.removeObservers(this);
      profileState.observe(this, new VerificationObserver(onState));
   }

   /**
    * Handles the verification result. Success with a non-null action applies it to the view model,
    * returns RESULT_OK (-1) to the caller and closes the screen. Success with null data only
    * dismisses the dialog. An error dismisses the dialog and toasts the message, loading shows the
    * dialog, and null is ignored.
    */
   private static final Unit handleSubmitState(VerificationActivity activity, Resource state) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (state instanceof Resource.DownloadCompleted) {
         activity.getProgressDialog().dismiss();
         UserAction action = (UserAction) ((Resource.DownloadCompleted) state).getData();
         if (action != null) {
            activity.getViewModel().applyAction(action);
            activity.setResult(-1);
            activity.finish();
         }
      } else if (state instanceof Resource.Error) {
         activity.getProgressDialog().dismiss();
         App.Companion.showToast(((Resource.Error) state).getMessage());
      } else if (state instanceof Resource.Loading) {
         activity.getProgressDialog().show();
      }

      return Unit.INSTANCE;
   }

   /**
    * Lets the anonymous pin listener in onCreate write the private pinCode; callers must pass a
    * non-null string.
    */
   public static final void setPinCode(VerificationActivity activity, String code) {
      activity.pinCode = code;
   }

   private final UserViewModel getViewModel() {
      return (UserViewModel) this.viewModel.getValue();
   }

   /**
    * Closes the screen without setting a result, so the caller gets the default cancelled result.
    */
   private static final void onBackClick(VerificationActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.finish();
   }

   /**
    * Triggers loadHomeFeed and observes the feed state. handleVerifyState turns the outcome into a
    * toast or a restarted timer.
    */
   private final void requestCode() {
      this.getViewModel().loadHomeFeed();
      LiveData feedState = this.getViewModel().getFeedState();
      Function1 onState = state -> handleVerifyState(this, (Resource) state);
      feedState.observe(this, new VerificationObserver(onState));
   }

   @Override
   protected Object getTitleSource() {
      return 2132017742;
   }

   // code delivered by the SMS receiver: fill it in and confirm
   @Override
   public void onSmsReceived(String code) {
      // A null code becomes "", keeping pinCode non-null. performClick sends the tap through
      // onClick, so the length check runs before anything is submitted.
      this.pinCode = code == null ? "" : code;
      ((ToolbarPinBinding) this.getBinding()).pinView.setValue(this.pinCode);
      ((ToolbarPinBinding) this.getBinding()).confirmButton.performClick();
   }

   @Override
   public void onClick(View view) {
      Integer id;
      if (view != null) {
         id = view.getId();
      } else {
         id = null;
      }

      // A null view gives a null id and does nothing. The first id requests a code again, and the
      // second checks and submits the entered code.
      if (id == null || id.intValue() != 2131361955) {
         if (id != null && id.intValue() == 2131361946) {
            // Submits only when the stored code is as long as the pin view's value. Otherwise a
            // snackbar message names how many digits the code has: the pin view's boxes.
            if (this.pinCode.length() != ((ToolbarPinBinding) this.getBinding()).pinView.getValue().length()) {
               String message = this.getString(2132017346);
               Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
               // replace swaps every literal "%s" for the pin length. With a length of 5, a
               // template reading "%s digits" becomes "5 digits"; no other format specifiers are
               // processed.
               this.showSnackbar(message.replace("%s", String.valueOf(((ToolbarPinBinding) this.getBinding()).pinView.getPinLength())));
            } else {
               this.submitCode(this.pinCode);
            }
         }
      } else {
         this.requestCode();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The background changes only for a non-empty colour string; Color.parseColor throws
      // IllegalArgumentException for text it cannot parse.
      CharSequence authentication = this.getSplash().getColors().getAuthentication();
      if (authentication != null && authentication.length() != 0) {
         ((ToolbarPinBinding) this.getBinding()).contentLayout.setBackgroundColor(Color.parseColor(this.getSplash().getColors().getAuthentication()));
      }

      // The placeholder drawable shows while the image loads and also when loading fails.
      com.bumptech.glide.Glide.with(this)
            .load(this.getSplash().getAppImage().getAuthentication()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(((ToolbarPinBinding) this.getBinding()).logoImage);
      UserViewModel mobileModel = this.getViewModel();
      String mobile = this.getIntent().getStringExtra("mobile");
      // Missing extras become empty strings, so the view model never receives null here.
      mobileModel.setToken(mobile == null ? "" : mobile);
      UserViewModel inviteModel = this.getViewModel();
      String inviteCode = this.getIntent().getStringExtra("invite_code");
      inviteModel.setCountryCode(inviteCode != null ? inviteCode : "");
      // Defaults apply when the extras are absent: a timeout of 1 and a pin length of 5.
      this.getViewModel().setTimerMinutes(this.getIntent().getIntExtra("timeout", 1));
      ((ToolbarPinBinding) this.getBinding()).pinView.setPinLength(this.getIntent().getIntExtra("length", 5));
      ((ToolbarPinBinding) this.getBinding()).pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
         @Override
         public void onDataEntered(Pinview pinview, boolean fromUser) {
            VerificationActivity activity = VerificationActivity.this;
            String value;
            if (pinview != null) {
               value = pinview.getValue();
            } else {
               value = null;
            }

            // Stores "" when there is no view or value, so the length check in onClick always has
            // a string to measure.
            VerificationActivity.setPinCode(activity, value == null ? "" : value);
         }
      });
      ((ToolbarPinBinding) this.getBinding()).hintText.setText("( " + this.getViewModel().getToken() + " )");
      ((ToolbarPinBinding) this.getBinding()).cancelButton.setOnClickListener(this);
      ((ToolbarPinBinding) this.getBinding()).confirmButton.setOnClickListener(this);
      // Captured for the title click listener, which closes the screen through onBackClick.
      VerificationActivity activity = this;
      ((ToolbarPinBinding) this.getBinding()).titleText.setOnClickListener(view -> onBackClick(activity, view));
      UserViewModel timerModel = this.getViewModel();
      MaterialButton timerButton = ((ToolbarPinBinding) this.getBinding()).cancelButton;
      Intrinsics.checkNotNullExpressionValue(timerButton, "btnTimer");
      // Starts the timer right away with the timeout from the intent; handleVerifyState restarts
      // it with the returned timeout after a new request.
      timerModel.startTimer(timerButton);
      (this.smsReceiver = new SmsReceiver()).setListener(this);
      SmsReceiver receiver = this.smsReceiver;
      if (receiver == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mSmsBroadcastReceiver");
         receiver = null;
      }

      // listen for the code delivered through the SMS Retriever API
      ContextCompat.registerReceiver(this, receiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), 2);
      // Called after registration, so the receiver is in place before any retrieved message can be
      // broadcast.
      this.startSmsRetriever();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The timer is cancelled only if one was stored, while the receiver is always unregistered.
      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }

      SmsReceiver receiver = this.smsReceiver;
      if (receiver == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mSmsBroadcastReceiver");
         receiver = null;
      }

      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
      // so onCreate must have reached its registration.
      this.unregisterReceiver(receiver);
   }

   @Override
   public ToolbarPinBinding inflateBinding() {
      ToolbarPinBinding binding = ToolbarPinBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   /**
    * Throws UninitializedPropertyAccessException when the dialog was never assigned, so the null
    * return is never reached.
    */
   public final androidx.appcompat.app.AlertDialog getProgressDialog() {
      androidx.appcompat.app.AlertDialog dialog = this.progressDialog;
      if (dialog != null) {
         return dialog;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
         return null;
      }
   }

   /**
    * Throws UninitializedPropertyAccessException when splash is unset, so the null return is never
    * reached.
    */
   public final Splash getSplash() {
      Splash current = this.splash;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("splash");
         return null;
      }
   }

   @Override
   public void onSmsTimeout() {
   }
}
