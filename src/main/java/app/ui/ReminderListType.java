/*
 * Gson type token that captures the generic type List of Reminder.
 */
package app.ui;

import java.util.List;

import app.database.entity.Reminder;

public class ReminderListType extends com.google.gson.reflect.TypeToken<List<Reminder>> {

    public ReminderListType(AppPreferences preferences) {
        super();
    }
}
