/*
 * Screen contract that receives each reminder list loaded by the reminder presenter.
 */
package app.reminder.mvp;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.database.entity.Reminder;

import java.util.List;

public interface ReminderView extends BaseView{
    void showReminders(List<Reminder> reminders);
}
