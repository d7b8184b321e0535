package app.workout.model;

/**
 * Empty class; it declares no state and no behaviour.
 */
public class ReservedStub {
}
