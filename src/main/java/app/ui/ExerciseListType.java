package app.ui;

import java.util.List;

import app.database.entity.Reminder;

/**
 * Subclass that fixes the type argument to List<Reminder>.
 */
public class ExerciseListType extends com.google.gson.reflect.TypeToken<List<Reminder>> {

    public ExerciseListType(AppPreferences preferences) {
        super();
    }
}
