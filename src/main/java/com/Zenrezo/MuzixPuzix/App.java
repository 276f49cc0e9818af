/*
 * Application subclass that records start-up timing around its own creation, publishes itself as a
 * static singleton and, on API 26 and newer, registers one notification channel. The nested
 * App_Helpers object, exposed as Companion, reads that singleton to show toasts from the
 * application context and styled snackbars on a given view. Any helper that needs the singleton
 * throws until onCreate has run, so none may be called earlier.
 */
package com.Zenrezo.MuzixPuzix;

import app.di.BaseApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import io.sentry.android.core.performance.AppStartMetrics;

import android.app.NotificationChannel;
import androidx.core.content.ContextCompat;

public final class App extends BaseApplication {
    public NotificationManager notificationManager;
    /**
     * Set in onCreate and null before then; App_Helpers.getInstance turns that null into an
     * exception.
     */
    private static App instance;
    public static final App_Helpers Companion  = new App_Helpers(null);

    public static final App getInstance() {
        return instance;
    }

    private final void createNotificationChannels() {
        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(this.getString(R.string.notification_channel_id),
                    this.getString(2132017439), 4 );
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            this.getNotificationManager().createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is null, so notificationManager
     * must already be assigned when onCreate reaches createNotificationChannels.
     */
    public final NotificationManager getNotificationManager() {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            return notificationManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
            return null;
        }
    }

    @Override
    public void onCreate() {
        // The start hook runs before super.onCreate and the post-create hook runs last, so the
        // measured span covers base-class setup and channel creation.
        AppStartMetrics.onApplicationCreate(this);
        super.onCreate();
        instance = this;
        this.createNotificationChannels();
        AppStartMetrics.onApplicationPostCreate(this);
    }

    public static final class App_Helpers {

        public final App getInstance() {
            App instance = App.getInstance();
            if (instance==null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");}
            return instance;
        }


        public final void showSnackbar(View view, String string) {
            Intrinsics.checkNotNullParameter(view, "view");
            // String.valueOf turns a null message into the text "null" instead of failing.
            Snackbar s = (Snackbar) Snackbar.make(view, String.valueOf(string), 0).setTextMaxLines(0);
            s.setBackgroundTint(ContextCompat.getColor(view.getContext(), R.color.snackbar_background)).show();
        }

        public final void showToastResource(int message) {
            byte duration = 0;
            this.showToastResourceWithDuration(message, duration);
        }

        public final void showToastResourceWithDuration(int string, int duration) {
            Toast.makeText(this.getInstance(), string, duration).show();
        }

        public final void showToast(String string) {
            // A null or empty message shows no toast.
            if (string == null)
                return;
            if (string.length() == 0)
                return;
            Toast.makeText(this.getInstance(), (CharSequence)string, Toast.LENGTH_SHORT).show();
        }


        private App_Helpers() {}

        public App_Helpers(DefaultConstructorMarker marker) {
            this();
        }
    }
}
