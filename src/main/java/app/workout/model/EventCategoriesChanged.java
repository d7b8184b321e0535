package app.workout.model;

/**
 * Posted when a custom routine is saved or deleted; the Routines tab reloads its list on it.
 */
public class EventCategoriesChanged {
}
