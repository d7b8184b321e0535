package app.workout.model;

/**
 * Empty class with nothing beyond what Object provides.
 */
public class ReservedEntry {
}
