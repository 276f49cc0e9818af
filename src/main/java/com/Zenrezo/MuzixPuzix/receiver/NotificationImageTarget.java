/*
 * Glide target that completes an image notification. When the bitmap arrives, it sets a
 * big-picture style on the builder prepared by FirebaseMessagingReceiver and posts it with the
 * receiver's current tag and id 0. The builder, manager and receiver are fixed at construction.
 */
package com.Zenrezo.MuzixPuzix.receiver;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class NotificationImageTarget extends CustomTarget<Bitmap> {
    final NotificationCompat.Builder builder;
    final NotificationManager notificationManager;
    final FirebaseMessagingReceiver receiver;

    NotificationImageTarget(NotificationCompat.Builder builder, NotificationManager notificationManager, FirebaseMessagingReceiver firebaseMessagingReceiver) {
        super();
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.receiver = firebaseMessagingReceiver;
    }

    /**
     * Left empty, so clearing the load leaves an already posted notification in place.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        showImageNotification(bitmap, transition);
    }

    public void showImageNotification(Bitmap bitmap, Transition transition) {
        // A null bitmap throws here before the builder is touched.
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        this.notificationManager.notify(FirebaseMessagingReceiver.getNotificationTag(this.receiver), 0, this.builder.build());
    }
}
