/*
 * Feeds Firebase messages straight to the app's messaging service and inspects what the
 * notification manager holds. A message with a notification body posts one notification on the
 * default channel. It is titled with the app name, carries the body as text, and its content
 * intent opens PolicyActivity. A data-only message posts nothing.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.receiver.MyFirebaseMessagingService;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.splash.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void notificationMessageIsPostedAndOpensTheLauncher() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle fcm = new Bundle();
        // "gcm.n.body" is the key Firebase reads a notification body from, which makes this bundle
        // a notification message.
        fcm.putString("from", "/topics/all");
        fcm.putString("gcm.n.body", "Time for today's workout");
        service.onMessageReceived(new RemoteMessage(fcm));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // A single message yields exactly one notification.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals(service.getString(R.string.default_notification_channel_id), shown.getChannelId());
        assertEquals(service.getString(R.string.app_name), shadowOf(shown).getContentTitle().toString());
        assertEquals("Time for today's workout", shadowOf(shown).getContentText().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PolicyActivity.class.getName(), opens.getComponent().getClassName());
        // The pending intent must start an activity.
        assertTrue(shadowOf(shown.contentIntent).isActivity());

        // A data-only message posts nothing.
        manager.cancelAll();
        // This bundle has no notification keys, only a data entry.
        Bundle data = new Bundle();
        data.putString("workout", "day1");
        service.onMessageReceived(new RemoteMessage(data));
        // cancelAll emptied the manager just before, so 0 means the data message posted nothing.
        assertEquals(0, shadowOf(manager).size());
    }
}
