package app.workout.model;

/**
 * Posted when a custom routine is saved for the first time (enabled); the Routines tab shows the
 * Scout trophy on it.
 */
public class EventScout {
	public boolean enabled;

	public EventScout(boolean enabled) {
		this.enabled = enabled;
	}
}
