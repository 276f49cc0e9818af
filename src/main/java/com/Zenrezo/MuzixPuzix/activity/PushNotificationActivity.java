/*
 * Acts as a pass-through screen opened from a notification. It reads the tag, action and url
 * extras, cancels the matching notification, starts the target screen and finishes at once. An
 * "open-market" action views the url in the package chosen by UiHelper, "open-url" views it with
 * any handler, and any other action opens the main activity.
 */
package com.Zenrezo.MuzixPuzix.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.common.UiHelper;

import java.util.UUID;

public final class PushNotificationActivity extends PushNotificationActivityBase {
    public NotificationManager notificationManager;

    public final NotificationManager getNotificationManager() {
        return this.notificationManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to a random tag and empty strings, so the later equals and
        // parse calls never see null.
        String id = this.getIntent().getStringExtra("notification_tag");
        if (id == null) {
            id = UUID.randomUUID().toString();
        }

        String action = this.getIntent().getStringExtra("action");
        if (action == null) {
            action = "";
        }

        String url = this.getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }

        this.getNotificationManager().cancel(id, 0);
        Intent intent;
        if (action.equals("open-market")) {
            intent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse(url))
                    .setPackage(UiHelper.INSTANCE.getMarketPackage(url));
        } else if (action.equals("open-url")) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        this.startActivity(intent);
        this.finish();
    }
}
