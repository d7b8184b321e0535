/*
 * Presenter contract for a ReminderView: it loads the reminders and adds, saves, deletes or
 * switches a single Reminder on or off.
 */
package app.reminder.mvp;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.database.entity.Reminder;

public interface ReminderPresenterContract extends Presenter<ReminderView> {
    void setReminderEnabled(Reminder reminder, boolean checked);

    void deleteReminder(Reminder reminder);

    void insertReminder(Reminder reminder);

    void loadReminders();

    void saveReminder(Reminder reminder);
}
