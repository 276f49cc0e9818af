/*
 * Handles SMS Retriever broadcasts and forwards the result to a registered SmsListener. On success
 * it takes the first line that is all digits once non-digits are removed and passes it to
 * onSmsReceived. On timeout it logs and calls onSmsTimeout. Other actions and status codes produce
 * no callback, and neither does a broadcast that arrives before setListener.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.listener.SmsListener;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class SmsReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();
    /**
     * Null until setListener is called; both branches check it before using it.
     */
    private SmsListener listener;

    public static final class Companion {
        private Companion() {
        }
    }

    @NotNull
    private static final String TAG = "SmsBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) return;
        final Status status =
                (Status) UiExtensions.instance
                        .getParcelableExtraCompat(intent, "com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
        // A null status leaves statusCode null, which matches neither branch below.
        final Integer statusCode = status != null ? Integer.valueOf(status.getStatusCode()) : null;
        if (statusCode != null && statusCode == CommonStatusCodes.SUCCESS) {
            try {
                String message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                if (this.listener != null) {
                    // A missing message makes this throw, and the catch below swallows it, so no
                    // callback happens.
                    Objects.requireNonNull(message);
                    // keep only the digits of each line and pass on the first numeric one
                    List<String> lines = Arrays.asList(message.split("\n", -1));
                    ArrayList digitLines = new ArrayList(lines.size());
                    // Removes every run of non-digits, so "Code: 48213" becomes "48213" and a line
                    // of only text becomes an empty string.
                    for (String it : lines) digitLines.add(it.replaceAll("\\D+", ""));
                    ArrayList codes = new ArrayList();
                    for (Object element : (List<?>) digitLines) {
                        String line = (String) element;
                        // Only lines that parse as an Int are kept: empty strings fail, and so do
                        // digit runs above 2147483647.
                        if (StringsKt.toIntOrNull(line) != null) codes.add(element);
                    }
                    // No numeric line means no callback.
                    if (codes.isEmpty() ) return;
                    SmsListener listener = this.listener;
                    Objects.requireNonNull(listener);
                    listener.onSmsReceived((String) codes.get(0));
                }
            } catch (@SuppressWarnings("unused") Exception e) {
                // ignore
            }

        } else if (statusCode != null && statusCode == CommonStatusCodes.TIMEOUT) {
            // The log is written even when no listener is set.
            Log.d(TAG, "onReceive: failure");
            SmsListener listener2 = this.listener;
            if (listener2 != null) {
                Objects.requireNonNull(listener2);
                listener2.onSmsTimeout();
            }
        }
        return;
    }

    /**
     * Passing null stops both callbacks.
     */
    public final void setListener(@Nullable SmsListener listener) {
        this.listener = listener;
    }
}
