/*
 * Robolectric test that feeds a Firebase push intent straight to FirebaseMessagingReceiver. It
 * then checks that one notification with the pushed title is posted on the app's channel, and that
 * opening its tap intent clears the notification and starts an activity for the pushed URL.
 */
package com.Zenrezo.MuzixPuzix.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.activity.PushNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message as Firebase hands it to the app's receiver. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun aPushPostsANotificationOnTheAppsChannelWhoseTapCancelsItAndOpensItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = app.getString(R.string.notification_channel_id)
        assertTrue(notifications.getNotificationChannel(channel) != null)
        // The gcm.n. extras are the notification part of the message, while action and url are
        // plain data; the last assertion shows the url reaching the tap's target.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "New album").putExtra("gcm.n.body", "Listen now")
            .putExtra("gcm.n.tag", "album").putExtra("action", "open-url").putExtra("url", "https://example.org/album")
        FirebaseMessagingReceiver().onReceive(app, push)
        AppHarness.idle(2)
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals(channel, posted.channelId)
        assertEquals("New album", posted.extras.getString(android.app.Notification.EXTRA_TITLE))
        // savedIntent is the Intent inside the PendingIntent, so the activity can be started with
        // it directly instead of sending the PendingIntent.
        val tap = shadowOf(posted.contentIntent).savedIntent
        val screen = Robolectric.buildActivity(PushNotificationActivity::class.java, tap).setup().get()
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        assertEquals("https://example.org/album", shadowOf(screen).nextStartedActivity.dataString)
    }
}
