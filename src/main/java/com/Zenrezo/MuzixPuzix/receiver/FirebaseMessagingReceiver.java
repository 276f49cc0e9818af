/*
 * Turns incoming push broadcasts into system notifications. onReceive stores the context, wraps
 * the intent extras in a RemoteMessage and schedules handleRemoteMessage on the main thread. That
 * method reads the notification block and data fields, then calls showNotification, which builds a
 * notification whose tap opens PushNotificationActivity. With an image URL, Glide loads the
 * picture and NotificationImageTarget posts the notification; otherwise it is posted at once.
 * notificationTag is state shared by these steps and the image target, and the getters throw if
 * their fields were never assigned.
 */
package com.Zenrezo.MuzixPuzix.receiver;

import com.Zenrezo.MuzixPuzix.R;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.Zenrezo.MuzixPuzix.activity.PushNotificationActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.RemoteMessage;

import push.PushReceiver;

public final class FirebaseMessagingReceiver extends PushReceiver {
    private String notificationTag = "";
    public Context context;
    public NotificationManager notificationManager;

    /**
     * Lets NotificationImageTarget read the tag at the moment its bitmap arrives, not when the
     * load started.
     */
    public static final String getNotificationTag(FirebaseMessagingReceiver receiver) {
        return receiver.notificationTag;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            // Reading before setContext throws UninitializedPropertyAccessException, so the return
            // null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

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
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Without a context nothing can be built, so the message is dropped.
        if (context == null) {
            return;
        }
        this.setContext(context);
        RemoteMessage remoteMessage = new RemoteMessage(intent != null ? intent.getExtras() : null);
        String idExtra = (String) remoteMessage.getData().get("notification_id");
        // A message with no notification_id data entry gets an empty id.
        String notificationId = idExtra != null ? idExtra : "";
        // The notification is shown one second after the broadcast arrives.
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable captures remoteMessage and notificationId and runs on the main thread,
        // where handleRemoteMessage changes shared receiver state.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                FirebaseMessagingReceiver.handleRemoteMessage(remoteMessage, FirebaseMessagingReceiver.this, notificationId);
            }
        }, 1000L);
    }

    private final void showNotification(String notificationId, String title, String body, String imageUrl, String action, String url) {
        PendingIntent contentIntent = this.createContentIntent(notificationId, action, url);
        String channelName = this.getContext().getString(2132017438);
        Intrinsics.checkNotNullExpressionValue(channelName, "getString(...)");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getContext(), channelName).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(body).setContentIntent(contentIntent);
        Intrinsics.checkNotNullExpressionValue(builder, "setContentIntent(...)");
        // Without an image, the notification is posted at once under the current tag with id 0.
        if (imageUrl.length() > 0) {
            this.loadImageAndNotify(imageUrl, builder, this.getNotificationManager());
        } else {
            this.getNotificationManager().notify(this.notificationTag, 0, builder.build());
        }
    }

    private final void loadImageAndNotify(String imageUrl, NotificationCompat.Builder builder, NotificationManager notificationManager) {
        // Loading is asynchronous, and the notification is posted only from onResourceReady, so a
        // failed load posts nothing.
        Glide.with(this.getContext()).asBitmap().load(imageUrl).into(new NotificationImageTarget(builder, notificationManager, this));
    }

    private final PendingIntent createContentIntent(String notificationId, String action, String url) {
        Intent contentIntent = new Intent(this.getContext(), PushNotificationActivity.class);
        contentIntent.putExtra("notification_tag", this.notificationTag);
        contentIntent.putExtra("notification_id", notificationId);
        contentIntent.putExtra("action", action);
        contentIntent.putExtra("url", url);
        // A fresh action keeps Intent.filterEquals from matching an earlier intent, so each
        // notification gets its own PendingIntent despite the shared request code 0.
        contentIntent.setAction(this.newActionId());
        PendingIntent pendingIntent = PendingIntent.getActivity(this.getContext(), 0, contentIntent, 201326592);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(...)");
        return pendingIntent;
    }

    private final String newActionId() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static final void handleRemoteMessage(RemoteMessage remoteMessage, FirebaseMessagingReceiver receiver, String notificationId) {
        Intrinsics.checkNotNullParameter(remoteMessage, "$remoteMessage");
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        Intrinsics.checkNotNullParameter(notificationId, "$notificationId");
        // Messages with no notification block are ignored.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            // A missing tag becomes the text null. Any earlier notification under this tag is
            // cancelled before the new one is built.
            receiver.notificationTag = String.valueOf(notification.getTag());
            receiver.getNotificationManager().cancel(receiver.notificationTag, 0);
            String actionExtra = (String) remoteMessage.getData().get("action");
            // Defaults are action open-app, an empty url and an empty image, and an empty image
            // starts no load.
            String action = actionExtra != null ? actionExtra : "open-app";
            String urlExtra = (String) remoteMessage.getData().get("url");
            String url = urlExtra != null ? urlExtra : "";
            String imageExtra = (String) remoteMessage.getData().get("image");
            String imageUrl = imageExtra != null ? imageExtra : "";
            String bodyText = notification.getBody();
            // With no body nothing is shown, yet the tag has already changed and the earlier
            // notification is already cancelled.
            if (bodyText != null) {
                String body = bodyText;
                receiver.showNotification(notificationId, notification.getTitle(), body, imageUrl, action, url);
            }
        }

    }
}
