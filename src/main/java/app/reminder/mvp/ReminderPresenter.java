/*
 * Presenter for the reminder list screen. It reads the reminder table as a live RxJava stream that
 * pushes each new list to the view, and it also inserts, updates, deletes and toggles reminders.
 * Each write that changes a row ends with Utils.scheduleReminders, so scheduling always runs
 * against the rows just stored.
 */
package app.reminder.mvp;

import common.app.util.Utils;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.database.dao.ReminderDaoImpl;
import app.database.dao.ReminderListCallable;
import app.database.entity.Reminder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;

import java.util.List;

public class ReminderPresenter extends BasePresenter<ReminderView> implements ReminderPresenterContract {

    public ReminderPresenter(Context context, ReminderView view) {
        super(context, view);
    }

    @Override
    public void saveReminder(Reminder reminder) {
        App.repository.updateReminder(reminder);
        Utils.scheduleReminders(context);
    }

    @Override
    public void loadReminders() {
        // The cast exposes the DAO's database and adapter fields, which the methods below drive
        // directly.
        ReminderDaoImpl dao = (ReminderDaoImpl) App.repository.database.reminderDao();
        // The query takes zero bind arguments, and "id desc" puts the highest id first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from reminder order by id desc", 0);
        // Observing the "reminder" table makes Room re-run the callable after every change to it,
        // so inserts and deletes reach the view without another call. The disposable is kept in
        // disposables. An error ends the stream with no view update.
        disposables.add(RxRoom.createObservable(dao.__db, false, new String[]{"reminder"}, new ReminderListCallable(dao, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemindersLoaded, ThrowableIgnorer.INSTANCE));
    }

    /**
     * Runs on the main thread because of observeOn above.
     */
    public void onRemindersLoaded(List<Reminder> list) {
        view.showReminders(list);
    }

    @Override
    public void insertReminder(Reminder reminder) {
        ReminderDaoImpl dao = (ReminderDaoImpl) App.repository.database.reminderDao();
        // insert inside a database transaction
        dao.__db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        // The exception then propagates, so no id is set and nothing is rescheduled.
        dao.__db.beginTransaction();
        long id;
        try {
            id = dao.__insertionAdapterOfReminder.insertAndReturnId(reminder);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        // The row id from the insert is narrowed to int before it is stored on the entity.
        reminder.setId((int) id);
        Utils.scheduleReminders(context);
    }

    @Override
    public void deleteReminder(Reminder reminder) {
        ReminderDaoImpl dao = (ReminderDaoImpl) App.repository.database.reminderDao();
        // delete inside a database transaction
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        try {
            dao.__deletionAdapterOfReminder.handle(reminder);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        // Scheduling runs only after the delete has committed.
        Utils.scheduleReminders(context);
    }

    @Override
    public void setReminderEnabled(final Reminder reminder, boolean isChecked) {
        // When the switch already matches the stored state, nothing is written and reminders are
        // not rescheduled.
        if (reminder.isEnable() == isChecked) {
            return;
        }
        reminder.setEnable(isChecked);
        App.repository.updateReminder(reminder);
        Utils.scheduleReminders(context);
    }

}
