package app.workout.model;

/**
 * Mutable boolean holder; enabled is public and can change later.
 */
public class FlagHolder {
	public boolean enabled;

	public FlagHolder(boolean enabled) {
		this.enabled = enabled;
	}
}
