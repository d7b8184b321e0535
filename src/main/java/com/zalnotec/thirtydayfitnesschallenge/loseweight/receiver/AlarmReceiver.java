/*
 * Reacts to broadcasts for reminders. A boot broadcast reschedules every reminder. An intent
 * carrying a Reminder as JSON in its "data" extra posts a notification, but only if that reminder
 * is enabled and the current hour, minute and weekday match it. After any "data" intent, all
 * reminders are scheduled again.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.receiver;

import common.app.util.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import app.database.entity.Reminder;
import com.google.gson.Gson;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.splash.PolicyActivity;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    public AlarmReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
        Log.e("Reminder", "Runing receiver"+intent);
        // A null intent does nothing: there is no rescheduling and no notification.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // On boot, Utils.scheduleReminders runs with the context, the same call App.onCreate makes.
        if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            Utils.scheduleReminders(context);
        }
        if (intent.hasExtra("data")) {
            Gson mapper = new Gson();
            // Gson returns null for a null or empty extra, and the null check below covers that.
            Reminder reminder = mapper.fromJson(intent.getStringExtra("data"), Reminder.class);
            if (reminder != null) {
                Calendar calendar = Calendar.getInstance();
                Log.e("Reminder: check Time: ", reminder.getHour()+":"+reminder.getMinutes()+"---"+reminder.getRepeats());
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is matched as a
                // substring of repeats. Example: a reminder at 7:30 with repeats "2,4,6" on a
                // Wednesday at 07:30 gives day 4; "4" is found, so the reminder is due. At 07:31
                // the minute differs and no notification is posted.
                boolean isDue = reminder.isEnable()
                        && calendar.get(Calendar.HOUR_OF_DAY) == reminder.getHour()
                        && calendar.get(Calendar.MINUTE) == reminder.getMinutes()
                        && reminder.getRepeats().contains(calendar.get(Calendar.DAY_OF_WEEK)+"");
                if (isDue) {
                    String title = context.getResources().getString(R.string.app_name);

                    String content = context.getResources().getString(R.string.remindernotification);
                    NotificationManager notificationManager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The channel is created on every fire from API 26 on. Creating a channel
                    // whose id already exists does not add a second one.
                    String channelId = "foreground_channel_id";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String channelName = context.getResources().getString(R.string.app_name);
                        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                        channel.enableVibration(true);
                        notificationManager.createNotificationChannel(channel);
                    }
                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    Intent pushNotificationIntent = new Intent(context, PolicyActivity.class);
                    pushNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // addParentStack places PolicyActivity's declared parent activities below it,
                    // so Back from the notification moves through them.
                    TaskStackBuilder tStackBuilder = TaskStackBuilder.create(context);
                    tStackBuilder.addParentStack(PolicyActivity.class);
                    tStackBuilder.addNextIntent(pushNotificationIntent);
                    PendingIntent contentIntent = tStackBuilder.getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setAutoCancel(true)
                            .setSound(alarmSound)
                            .setSmallIcon(R.drawable.ic_notifications_none_black_24dp)
                            .setContentIntent(contentIntent);
                    Notification notification = notificationBuilder.build();
                    // The fixed id 100 makes each new reminder notification replace the one before
                    // it.
                    notificationManager.notify(100, notification);
                    Log.e("Reminder: ", "Push notification");
                }
            }
            // Utils.scheduleReminders sets one-shot alarms, so the fired one is set again for its next
            // day.
            Utils.scheduleReminders(context);
        }
    }
}
