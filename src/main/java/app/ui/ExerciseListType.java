package app.ui;

import java.util.List;

import app.database.entity.Reminder;

/**
 * Subclass that fixes the type argument to List<Reminder>.
 */
public class ExerciseListType extends c.h.d.d0.a_2<List<Reminder>> {

    public ExerciseListType(AppPreferences preferences) {
        super();
    }
}
